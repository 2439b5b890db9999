/*
 * Builds one screen of IR remote buttons. Each button gets a listener that holds a frame parsed
 * from a hex string, and a click vibrates the phone, logs the frame and sends it through the
 * consumer IR service. parseIrFrame turns a space-separated hex string into an IrFrame that holds
 * a carrier frequency in hertz and a list of on/off durations in microseconds. IrClickListener is
 * an inner class, so it reads the activity's irManager field when a click happens, not when the
 * listener is built. onCreate also requests a banner ad and reveals it only after it has loaded.
 */
package com.calrarel.remotecontrol;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * onCreate sets the public fields below, and the listeners read them later, after onCreate has
 * returned.
 */
public class asus_houssni extends AppCompatActivity {
    /**
     * Can be null, so IrClickListener checks both for null and for an emitter before it transmits.
     */
    public ConsumerIrManager irManager;
    /**
     * Stays null until onCreate finds the view; the click listener reads isChecked from it on
     * every tap.
     */
    public Switch menuSwitch = null;
    /**
     * Only onAdLoaded changes this view's visibility, so until an ad arrives the layout's initial
     * visibility applies.
     */
    public AdView adView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before setContentView and any findViewById call, because those
        // depend on the activity's window being set up.
        super.onCreate(savedInstanceState);
        // The layout must contain every id looked up below; for a missing id findViewById returns
        // null, setOnClickListener then throws, and the activity fails to be created.
        setContentView(R.layout.activity_asus_houssni);

        // menu
        menuSwitch = findViewById(R.id.menu_houssni);
        menuSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When onClick runs, isChecked already shows the new state, because a Switch
                // toggles itself before it notifies its click listener.
                if (menuSwitch.isChecked()) {
                    // Unlike the buttons below, this frame is parsed again on every tap, and the
                    // listener is built and called directly with the switch as its view, so a
                    // malformed string would fail only at tap time.
                    new IrClickListener(parseIrFrame(
                            "0000 006D 0022 0002 0155 00AB 0016 003F 0016 003F")).onClick(v);
                } else {
                    new IrClickListener(parseIrFrame(
                            "0000 006D 0022 0002 0155 00AB 0016 003F 0016 003F")).onClick(v);
                }
            }
        });
        // Writes a static String field on MainActivity; nothing in this class reads it back.
        MainActivity.y="false";
        adView = findViewById(R.id.adView_page);
        // Initialises the Mobile Ads SDK with the app id taken from string resources, before the
        // first ad request is built.
        MobileAds.initialize(this, this.getString(R.string.admob_app_id));
            AdRequest adRequest = new AdRequest.Builder().build();
            // loadAd returns at once, and the result arrives later through the listener callbacks.
            adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Reveals the banner only after a successful load; the other callbacks leave the
                // view as it is.
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdOpened() {

            }
        });


        // Each button below gets its own IrClickListener, and its frame is parsed here, once,
        // during onCreate, so a string that fails to parse throws out of onCreate. Frames are sent
        // exactly as parsed, so changing a button means replacing its whole string with one of the
        // same layout: a leading token, the carrier field, two counts, then the timings.
        irManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
        // vol_down
        findViewById(R.id.vol_down_houssni).setOnClickListener(new IrClickListener(parseIrFrame(
                "0000 006D 0022 0002 0155 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 05F4 0155 0055 0016 0E3D")));

        // vol_up
        findViewById(R.id.vol_up_houssni).setOnClickListener(new IrClickListener(parseIrFrame(
                "0000 006D 0022 0002 0156 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E45")));

        // haut
        findViewById(R.id.haut_houssni).setOnClickListener(new IrClickListener(parseIrFrame(
                "0000 006D 0022 0002 0156 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0055 0015 0E47")));

        // bas
        findViewById(R.id.bas_houssni).setOnClickListener(new IrClickListener(parseIrFrame(
                "0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F4 0155 0055 0016 0E3D")));

        // ok
        findViewById(R.id.ok_houssni).setOnClickListener(new IrClickListener(parseIrFrame(
                "0000 006D 0022 0002 0157 00AC 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0040 0016 0015 0016 0040 0016 0015 0015 0015 0016 003F 0016 0015 0016 0016 0015 0015 0016 0040 0016 0015 0016 003F 0016 05FA 0156 0055 0015 0E4A")));

        // left
        findViewById(R.id.left_houssni).setOnClickListener(new IrClickListener(parseIrFrame(
                "0000 006D 0022 0002 0155 00AA 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 05F1 0154 0055 0015 0E36")));

        // right
        findViewById(R.id.right_houssni).setOnClickListener(new IrClickListener(parseIrFrame(
                "0000 006D 0022 0002 0156 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 05F3 0155 0055 0016 0E39")));

        // up
        findViewById(R.id.up_houssni).setOnClickListener(new IrClickListener(parseIrFrame(
                "0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 05F7 0155 0055 0015 0E43")));

        // down
        findViewById(R.id.down_houssni).setOnClickListener(new IrClickListener(parseIrFrame(
                "0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0040 0015 0016 0015 0040 0015 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 05F6 0155 0055 0016 0E40")));

        // 0
        findViewById(R.id.button_0_houssni).setOnClickListener(new IrClickListener(parseIrFrame(
                "0000 006D 0022 0002 0156 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0016 0E48")));

        // 1
        findViewById(R.id.button_1_houssni).setOnClickListener(new IrClickListener(parseIrFrame(
                "0000 006D 0022 0002 0157 00AC 0015 0041 0015 0040 0015 0041 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0016 0015 0016 0016 0015 0016 0040 0016 0015 0015 0016 0015 0016 0016 0040 0016 0015 0016 0016 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0040 0016 003F 0016 0015 0016 0040 0016 0015 0015 0040 0015 0041 0015 0041 0015 05FD 0156 0055 0015 0E4C")));

        // 2
        findViewById(R.id.button_2_houssni).setOnClickListener(new IrClickListener(parseIrFrame(
                "0000 006D 0022 0002 0157 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E46")));

        // 3
        findViewById(R.id.button_3_houssni).setOnClickListener(new IrClickListener(parseIrFrame(
                "0000 006D 0022 0002 0154 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F2 0155 0055 0016 0E38")));

        // 4
        findViewById(R.id.button_4_houssni).setOnClickListener(new IrClickListener(parseIrFrame(
                "0000 006D 0022 0002 0155 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F5 0155 0055 0015 0E3F")));

        // 5
        findViewById(R.id.button_5_houssni).setOnClickListener(new IrClickListener(parseIrFrame(
                "0000 006D 0022 0002 0157 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E46")));

        // 6
        findViewById(R.id.button_6_houssni).setOnClickListener(new IrClickListener(parseIrFrame(
                "0000 006D 0022 0002 0156 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E45")));

        // 7
        findViewById(R.id.button_7_houssni).setOnClickListener(new IrClickListener(parseIrFrame(
                "0000 006D 0022 0002 0157 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E45")));

        // 8
        findViewById(R.id.button_8_houssni).setOnClickListener(new IrClickListener(parseIrFrame(
                "0000 006D 0022 0002 0157 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E47")));

        // 9
        findViewById(R.id.button_9_houssni).setOnClickListener(new IrClickListener(parseIrFrame(
                "0000 006D 0022 0002 0155 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F6 0155 0055 0015 0E40")));

        // d
        findViewById(R.id.d_houssni).setOnClickListener(new IrClickListener(parseIrFrame(
                "0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 05F8 0155 0055 0016 05F8")));

        // e
        findViewById(R.id.e_houssni).setOnClickListener(new IrClickListener(parseIrFrame(
                "0000 006D 0022 0002 0155 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 05F4 0154 0055 0016 05F4")));

        // f
        findViewById(R.id.f_houssni).setOnClickListener(new IrClickListener(parseIrFrame(
                "0000 006E 0022 0002 0154 00AA 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0016 0015 003F 0016 05F0 0155 0055 0016 05F0")));

        // g
        findViewById(R.id.g_houssni).setOnClickListener(new IrClickListener(parseIrFrame(
                "0000 006D 0022 0002 0154 00AA 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 05F3 0154 0055 0016 05F3")));

        // index

        findViewById(R.id.index_houssni).setOnClickListener(new IrClickListener(parseIrFrame(
                "0000 006D 0022 0002 0156 00AC 0015 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 05FB 0156 0055 0016 05FB")));

        // exit
        findViewById(R.id.exit_houssni).setOnClickListener(new IrClickListener(parseIrFrame(
                "0000 006D 0022 0002 0157 00AB 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 05F8 0156 0055 0015 0E46")));
    }
    /**
     * Being an inner, non-static class, every instance keeps a reference to the activity and calls
     * its getSystemService and irManager; one instance can serve repeated clicks because frame
     * never changes.
     */
    public class IrClickListener implements View.OnClickListener {
        public final IrFrame frame;
        public IrClickListener(IrFrame frame) {
            // The frame is parsed before the listener exists, so construction itself cannot fail
            // on a bad string.
            this.frame = frame;
        }
        @Override
        public void onClick(View view) {
            // The 100 ms vibration runs before the emitter check, so the phone buzzes whether or
            // not a signal is sent.
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            //noinspection deprecation
            v.vibrate(100);
            // Logs the computed carrier and the full duration array, which is the easiest place to
            // check the result of a parse.
            Log.d("Remote", "frequency: " + frame.frequency);
            Log.d("Remote", "pattern: " + Arrays.toString(frame.pattern));
            // Both checks are needed: irManager can be null, and hasIrEmitter reports whether the
            // hardware exists. transmit takes the frequency in hertz and durations in microseconds
            // that alternate on and off, starting with on.
            if (irManager != null && irManager.hasIrEmitter()) {
                irManager.transmit(frame.frequency, frame.pattern);
            } else {
                // Uses asus_houssni.this, the outer activity, as the Context, because a bare this
                // here would refer to the listener.
                Toast.makeText(asus_houssni.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
            }
        }
    }
        // Parses a Pronto hex code into a carrier frequency and a pattern in microseconds
        public final IrFrame parseIrFrame(String irFrameStr) {
            // Splits on single spaces only. Two spaces in a row produce an empty token, which
            // parseInt rejects with NumberFormatException, and fewer than four tokens make a later
            // remove(0) throw IndexOutOfBoundsException.
            String[] lst = irFrameStr.split(" ");
            // Copies into an ArrayList because Arrays.asList returns a fixed-size list, and its
            // remove throws UnsupportedOperationException.
            List<String> pattern = new ArrayList<>(Arrays.asList(lst));
            pattern.remove(0); // First element is always "0000"


            // Reads the carrier field as hex and multiplies it by 0.241246 to get the period in
            // microseconds. For example, 006D is 109, 109 × 0.241246 = 26.2958 µs, and 1,000,000 /
            // 26.2958 = 38028.87, which the cast truncates to 38028 Hz. A field of 0000 divides by
            // zero in double arithmetic, giving Infinity, which the cast turns into
            // Integer.MAX_VALUE.
            int frequency = (int) (1E06 / (Integer.parseInt(pattern.remove(0), 16) * 0.241246));
            // skip the two burst-pair counts that follow the carrier field
            pattern.remove(0);
            pattern.remove(0);
            // Whole microseconds per carrier cycle, by integer division: 1,000,000 / 38028 = 26,
            // and the .296 is dropped. In the Integer.MAX_VALUE case above this comes out as 0, so
            // every duration becomes 0.
            int pulses = 1000000 / frequency;
            // Sized to all remaining tokens; the two counts removed above are never used to check
            // or limit the length.
            int[] parsedPattern = new int[pattern.size()];
            // Every token left after the first four becomes one entry, in order, alternating on and
            // off times as transmit expects. Each is a count of carrier cycles.
            for (int i = 0; i < pattern.size(); i++) {
                // Multiplies the cycle count by whole microseconds per cycle: 0016 is 22, and 22 ×
                // 26 = 572 µs. For four-digit tokens the largest product is FFFF times pulses,
                // which stays within int range.
                parsedPattern[i] = Integer.parseInt(pattern.get(i), 16) * pulses;
            }
            // The frame keeps the same truncated frequency that pulses was derived from, so the
            // durations and the carrier match each other.
            return new IrFrame(frequency, parsedPattern);
        }
    /**
     * Holds a carrier frequency in hertz and durations in microseconds. Like IrClickListener it is
     * an inner class, so creating one needs an enclosing activity instance.
     */
    public class IrFrame {
        public final int frequency;
        public final int[] pattern;
        public IrFrame(int frequency, int[] pattern) {
            this.frequency = frequency;
            // The array is stored as given, not copied; final stops the field being reassigned but
            // not its elements being changed.
            this.pattern = pattern;  }     }    }
