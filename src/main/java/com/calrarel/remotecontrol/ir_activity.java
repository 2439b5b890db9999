/*
 * Builds the app's start screen and routes its taps. onCreate runs once and does all of the setup.
 * It sets the toolbar and starts a native ad request whose loaded callback fills an inflated ad
 * layout and places it in the id_native_ad frame. It also wires the store, share and card views to
 * intents, starts a blink animation and links the drawer to the toolbar with a toggle. The back
 * key, drawer and options menu are handled by later overrides, which look up the drawer layout
 * again by id. infoDialog is created in onCreate and only shown later from the options menu, so
 * onCreate must run first.
 */
package com.calrarel.remotecontrol;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

import c.c.b.a.a.c_2;
import c.c.b.a.b.j.j;
import c.c.b.a.f.a.a22;
import c.c.b.a.f.a.d3;
import c.c.b.a.f.a.h22;
import c.c.b.a.f.a.j9;
import c.c.b.a.f.a.m22;
import c.c.b.a.f.a.m3;
import c.c.b.a.f.a.t22;
import c.c.b.a.f.a.t42;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.navigation.NavigationView;

/**
 * Main screen activity. It hosts the navigation drawer, one native ad slot, store and share
 * shortcuts, and a card that opens MainActivity. Drawer item clicks arrive in onNavigationItemSelected below.
 */
public class ir_activity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Created and given the info layout once in onCreate. onOptionsItemSelected only changes its
     * window background and shows it, so the dialog is not rebuilt on each tap.
     */
    public Dialog infoDialog;
    public LinearLayout storeButton;
    public LinearLayout shareButton;
    public ImageView irImage;
    public CardView cardView;

    @Override 
    public void onBackPressed() {
        // An open drawer takes the back press first: one press closes it. Only a press with the
        // drawer already closed reaches the default handling, which finishes the activity.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ir_activity);
        final  Toolbar   toolbar    = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        t42.a().a(this, null, null);

        // Build the native ad loader for the native ad unit
        String adUnitId = getString(R.string.admob_native_id);
        j.a(this, "context cannot be null");
        a22 adClient = m22.j.b;
        j9 adapterCreator = new j9();
        // This one builder receives the loaded listener in the first try below. It is then passed
        // through s0() into c_2, whose a() gets the AdRequest, so the listener is attached before
        // the request is made.
        t22 adLoaderBuilder = new h22(adClient, this, adUnitId, adapterCreator).a(this, false);

        c.c.b.a.a.n.j.b_2 nativeAdListener = new c.c.b.a.a.n.j.b_2() {

            // OnLoadedListener implementation.
            @Override
            public void a(c.c.b.a.a.n.j nativeAd) {
                // A fresh ad layout is inflated on every callback, so a view hidden with GONE for
                // a missing asset in one ad never stays hidden for the next. It is inflated with
                // no parent because the frame at the end of this callback takes it.
                @SuppressLint("InflateParams")
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ads_native, null);

                // Every asset view is registered with the ad view before any is filled or
                // setNativeAd is called. The getters below read these same views back.
                adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media_tv));
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline_tv));
                adView.setBodyView(adView.findViewById(R.id.ad_body_tv));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action_tv));
                adView.setIconView(adView.findViewById(R.id.ad_icon_tv));
                adView.setPriceView(adView.findViewById(R.id.ad_price_tv));
                adView.setStarRatingView(adView.findViewById(R.id.ad_rating_tv));
                adView.setStoreView(adView.findViewById(R.id.ad_store_tv));
                adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser_tv));

                TextView headlineView = (TextView) adView.getHeadlineView();
                String headline = null;
                // The headline is read through the d3 cast rather than the nativeAd interface, so
                // a nativeAd of another class would throw ClassCastException here. If the read
                // throws RemoteException, headline stays null and that null is what setText
                // receives.
                d3 nativeAdImpl = (d3) nativeAd;
                try {
                    headline = nativeAdImpl.a.b();
                } catch (RemoteException e) {
                    j.c("", e);
                }
                headlineView.setText(headline);

                // Each optional asset follows one rule: a null value hides its view with GONE,
                // otherwise the value is written into it. For example, an ad with no price leaves
                // the price view hidden while the others still show.
                if (nativeAd.b() == null) {
                    adView.getBodyView().setVisibility(View.GONE);
                } else {
                    ((TextView) adView.getBodyView()).setText(nativeAd.b());
                }
                if (nativeAd.c() == null) {
                    adView.getCallToActionView().setVisibility(View.GONE);
                } else {
                    ((Button) adView.getCallToActionView()).setText(nativeAd.c());
                }
                if (nativeAdImpl.c_4 == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(nativeAdImpl.c_4.b);
                }
                if (nativeAd.d() == null) {
                    adView.getPriceView().setVisibility(View.GONE);
                } else {
                    ((TextView) adView.getPriceView()).setText(nativeAd.d());
                }
                if (nativeAd.e() == null) {
                    adView.getStarRatingView().setVisibility(View.GONE);
                } else {
                    ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.e().floatValue());
                }
                if (nativeAd.f() == null) {
                    adView.getStoreView().setVisibility(View.GONE);
                } else {
                    ((TextView) adView.getStoreView()).setText(nativeAd.f());
                }
                if (nativeAd.a() == null) {
                    adView.getAdvertiserView().setVisibility(View.GONE);
                } else {
                    ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
                }
                // setNativeAd comes last, so the ad is bound to views that already hold their text
                // and visibility.
                adView.setNativeAd(nativeAd);

                FrameLayout frameLayout =
                        findViewById(R.id.id_native_ad);
                // Clearing the slot first keeps at most one ad view in it if the callback runs
                // more than once.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);

            }

        };

        try {
            adLoaderBuilder.a(new m3(nativeAdListener));
        } catch (RemoteException e) {
            j.d("Failed to add google native ad listener", e);
        }

        c_2 adLoader = null;
        try {
            adLoader = new c_2(this, adLoaderBuilder.s0());
        } catch (RemoteException e) {
            j.c("Failed to build AdLoader.", e);
        }
        adLoader.a(new AdRequest.Builder().build());

        infoDialog = new Dialog(this);
          infoDialog.setContentView(R.layout.info);



        storeButton = (LinearLayout) findViewById(R.id.store_houssni);

        storeButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        // Opens the store listing in whatever app handles ACTION_VIEW for this
                        // link. The package id is written into this string, while the share button
                        // below builds its link from getPackageName().
                        i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.calrarel.remotecontrol"));
                        startActivity(i);
                    }
                }
        );

        shareButton = (LinearLayout) findViewById(R.id.share_houssni);
        shareButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The subject is the app's label, read from the label resource id in the
                        // application info. The text pairs a fixed sentence with the store link
                        // for the running package.
                        int stringId = getApplicationInfo().labelRes;
                        String packagename = getPackageName();
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("text/plain");
                        share.putExtra(Intent.EXTRA_SUBJECT, getString(stringId));
                        String url = "https://play.google.com/store/apps/details?id=" + packagename;
                        share.putExtra(Intent.EXTRA_TEXT, "Install this cool application:  " + url);
                        // Wrapping the intent in a chooser makes the system show the list of share
                        // targets, with this title, on every tap instead of going to a saved
                        // default app.
                        startActivity(Intent.createChooser(share, "Share link:"));
                    }
                }
        );

        irImage = (ImageView) findViewById(R.id.ir);
        final Animation animation = AnimationUtils.loadAnimation( this, R.anim.blink_anim );
        // Resetting the animation and clearing any running one on the image makes the blink start
        // from its first frame.
        animation.reset();
        irImage.clearAnimation();
        irImage.startAnimation(animation);

        cardView = (CardView) findViewById(R.id.cardview);
        cardView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ir_activity.this, MainActivity.class);
                        startActivity(intent);
                        // finish() removes this screen after MainActivity starts, so going back
                        // from MainActivity does not return here.
                        finish();
                    }
                }
        );

        final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState makes the toolbar's drawer indicator match the drawer's current open or closed
        // state. Adding the toggle as a drawer listener just above keeps the indicator in step
        // afterwards.
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);

    }





    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        Intent i;
        int id = item.getItemId();

        // Rate and store open the same listing link, and share repeats the share button's intent.
        // An id with no branch opens nothing but still closes the drawer and returns true, marking
        // the item as handled.
        if (id == R.id.privacy) {
            i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("http://app-maker.example/privacy-policy.php"));
            startActivity(i);
        } else if (id == R.id.rate) {
            i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.calrarel.remotecontrol"));
            startActivity(i);
        } else if (id == R.id.store) {
            i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.calrarel.remotecontrol"));
            startActivity(i);
        } else if (id == R.id.share) {
            int stringId = getApplicationInfo().labelRes;
            String packagename = getPackageName();
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, getString(stringId));
            String url = "https://play.google.com/store/apps/details?id=" + packagename;
            share.putExtra(Intent.EXTRA_TEXT, "Install this cool application:  " + url);
            i = Intent.createChooser(share, "Share link:");
            startActivity(i);

        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.ir_activity, menu);
        // Returning true lets the inflated menu be displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.my_action) {
        // The dialog window's default background is replaced with a transparent one before it is
        // shown. The event then still goes on to super, and super's result is returned.
        infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT ));
              infoDialog.show();
          }

        return super.onOptionsItemSelected(item);
    }



}
