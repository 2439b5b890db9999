/*
 * Shows a remote-control screen and ties each of its views to one fixed infrared pattern, sent
 * through the phone's ConsumerIrManager. Each pattern is written as space-separated hex tokens,
 * which parsePattern turns into a carrier frequency and an array of microsecond durations held in
 * an IrPattern. An IrClickListener wraps one IrPattern; on a tap it passes the data and the
 * vibrator service to IrUtils helpers, then transmits it, or shows a toast when no emitter is
 * available. The switch builds a fresh listener on every click, while each button's listener is
 * built once in onCreate. irManager is the one piece of shared state: onCreate sets it and every
 * listener reads it.
 */
package com.calrarel.remotecontrol;

import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MobileAds;
import common.remote.ir.util.IrUtils;

/**
 * Every pattern is parsed inside this activity, and every transmission goes through the single
 * irManager field below.
 */
public class Kogan_houssni extends AppCompatActivity {
    /**
     * Stays null below KitKat. On KitKat and later, IrClickListener.onClick checks it for null
     * before use, so a missing service leads to the toast rather than an exception.
     */
    public ConsumerIrManager irManager;
    /**
     * Kept as a field so the anonymous click handler can read isChecked() from it.
     */
    public Switch houssniSwitch = null;
    /**
     * A field rather than a local so the AdListener callback can change its visibility when the
     * load completes.
     */
    public AdView adView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById below. Without it the lookups return null and the
        // setOnClickListener calls throw.
        setContentView(R.layout.activity_kogan_houssni);
        houssniSwitch = findViewById(R.id.menu_houssni);
        // Each click sends the pattern through an IrClickListener.
        houssniSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches build the same pattern, so what is sent does not depend on
                // isChecked.
                if(houssniSwitch.isChecked()) {
                    // Parsed again on every click rather than once, and calling onClick directly
                    // runs the listener's logging and transmit path at once. The resulting string
                    // is the same one index_houssni sends.
                    new IrClickListener(parsePattern("0000 006D 0022 0002 0155 00AA"
                            + " " + "0015" + " " + "0040"
                            + " " + "0015" + " " + "0040" + " " + "0015")).onClick(v);
                } else {
                    new IrClickListener(parsePattern("0000 006D 0022 0002 0155 00AA"
                            + " " + "0015" + " " + "0040"
                            + " " + "0015" + " " + "0040" + " " + "0015")).onClick(v);
                }
            }
        });

        // Sets the static statusFlag on MainActivity to the string "false" each time this screen
        // is created.
        MainActivity.statusFlag ="false";
        adView=findViewById(R.id.adView_page);
        // The app id comes from string resources and is read before the first ad request is built.
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Only onAdLoaded() acts: it shows the ad view. The other callbacks are left empty.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdLoaded() {
                // Only a successful load changes visibility. A failed load leaves the view as the
                // layout set it.
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {
            }
        });


        // ConsumerIrManager is only looked up on KitKat and later. Below that, onClick's own
        // version check skips both transmission and the toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            irManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
        }
        // Each button gets its own listener built here, so every pattern string is parsed during
        // onCreate, and a malformed one would throw now rather than on a tap. The pieces joined in
        // this line and the next form one single-space-separated string, in the same layout as the
        // plain literals that follow.
        findViewById(R.id.vol_down_houssni).setOnClickListener(new IrClickListener(parsePattern("0000" + " " + "006E" + " " + "0022" + " " + "0002" + " " + "0155" + " " + "00AA" + " " + "0015" + " " + "0015" + " " + "0016" + " " + "0015" + " " + "0016" + " " + "0015" + " " + "0015" + " " + "0015" + " " + "0016" + " " + "0015" + " " + "0016" + " " + "0015" + " " + "0015" + " " + "0016" + " " + "0015" + " " + "0015" + " " + "0016" + " " + "003F" + " " + "0016" + " " + "003F" + " " + "0016" + " " + "003F" + " " + "0016" + " " + "003F" + " " + "0016" + " " + "003F" + " " + "0016" + " " + "003F" + " " + "0016" + " " + "003F" + " " + "0016" + " " + "003F" + " " + "0016" + " " + "003F" + " " + "0016" + " " + "003F" + " " + "0016" + " " + "003F" + " " + "0016" + " " + "0015" + " " + "0015" + " " + "0016" + " " + "0015" + " " + "0015" + " " + "0016" + " " + "003F" + " " + "0016" + " " + "0015" + " " + "0016" + " " + "0015" + " " + "0015" + " " + "0015" + " " + "0016" + " " + "0015" + " " + "0016" + " " + "003F" + " " + "0016" + " " + "003F" + " " + "0016" + " " + "003F" + " " + "0016" + " " + "0015" + " " + "0015" + " " + "0040" + " " + "0015" + " " + "05F0" + " " + "0154" + " " + "0055" + " " + "0016" + " " + "05F0")));
        findViewById(R.id.vol_up_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 " + "006D" + " " + "0022" + " " + "0002" + " " + "0156" + " " + "00AB" + " " + "0016" + " " + "0015" + " " + "0016" + " " + "0015" + " " + "0015" + " " + "0015" + " " + "0016" + " " + "0015" + " " + "0016" + " " + "0015" + " " + "0015" + " " + "0015" + " " + "0016" + " " + "0015" + " " + "0016" + " " + "0015" + " " + "0016" + " " + "003F" + " " + "0016" + " " + "003F" + " " + "0016" + " " + "003F" + " " + "0015" + " " + "0040" + " " + "0015" + " " + "0040" + " " + "0015" + " " + "0040" + " " + "0015" + " " + "0040" + " " + "0015" + " " + "0040" + " " + "0015" + " " + "0040" + " " + "0015" + " " + "0015" + " " + "0016" + " " + "003F" + " " + "0016" + " " + "003F" + " " + "0016" + " " + "003F" + " " + "0016" + " " + "0015" + " " + "0016" + " " + "0015" + " " + "0016" + " " + "0015" + " " + "0015" + " " + "0015" + " " + "0016" + " " + "003F" + " " + "0016" + " " + "0015" + " " + "0016" + " " + "0015" + " " + "0015" + " " + "0015" + " " + "0016" + " " + "003F" + " " + "0016" + " " + "003F" + " " + "0016" + " " + "003F" + " " + "0016" + " " + "05F8" + " " + "0156" + " " + "0055" + " " + "0015" + " " + "0E47")));
        findViewById(R.id.haut_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006E 0022 0002 0155 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 05F6 0155 0055 0016 0E3D")));
        findViewById(R.id.bas_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 05F6 0155 0055 0015 0E41")));
        findViewById(R.id.ok_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 05F7 0157 0055 0015 05F7")));
        findViewById(R.id.left_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 05F7 0156 0055 0015 0E46")));
        findViewById(R.id.right_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 05F8 0157 0055 0016 05F8")));
        findViewById(R.id.up_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0016 05F8")));
        findViewById(R.id.down_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0157 0055 0015 05F8")));
        findViewById(R.id.button_0_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006E 0022 0002 0155 00AA 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05EE 0154 0055 0015 0E30")));
        findViewById(R.id.button_1_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0155 0055 0015 0E46")));
        findViewById(R.id.button_2_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006E 0022 0002 0155 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F4 0155 0055 0016 0E3C")));
        findViewById(R.id.button_3_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 0040 0015 0040 0015 0040 0015 0016 0015 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E42")));
        findViewById(R.id.button_4_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F6 0155 0055 0016 05F6")));
        findViewById(R.id.button_5_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0022 0002 0156 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0155 0055 0016 05F7")));
        findViewById(R.id.button_6_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F4 0154 0055 0016 0E38")));
        findViewById(R.id.button_7_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0016 05F8")));
        findViewById(R.id.button_8_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0022 0002 0155 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F8 0155 0055 0016 05F8")));
        findViewById(R.id.button_9_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F0 0154 0055 0015 0E2D")));
        findViewById(R.id.d_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 0040 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 05F8 0157 0055 0015 05F8")));
        findViewById(R.id.e_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 05F8 0157 0055 0015 05F8")));
        findViewById(R.id.f_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0054 0016 05F7")));
        findViewById(R.id.g_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0157 0055 0015 05F9")));
        // Sends exactly the string the switch handler builds, so tapping this view and toggling
        // the switch transmit identical data.
        findViewById(R.id.index_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
        findViewById(R.id.exit_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 003F 0016 05F1 0154 0055 0016 0E34")));
    }

    /**
     * Pairs a carrier frequency with its timing array. It is a non-static inner class, so each
     * instance belongs to an activity instance.
     */
    public class IrPattern {
        /**
         * Passed unchanged to transmit as its carrier frequency in hertz.
         */
        public final int frequency;
        /**
         * Alternating durations in microseconds, as built by parsePattern. The constructor keeps
         * the caller's array reference, so changing that array later would change what is sent.
         */
        public final int[] pattern;

        public IrPattern(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }
    /**
     * Turns a space-separated hex string into an IrPattern. Token 0 is discarded, token 1 is the
     * frequency field, and the tokens left afterwards become durations. The input needs at least
     * two tokens with single spaces between them: remove(0) on a shorter list throws
     * IndexOutOfBoundsException, and a double space yields an empty token that Integer.parseInt
     * rejects with NumberFormatException.
     */
    public final IrPattern parsePattern(String patternStr) {
        final String[] splited = patternStr.split(" ");
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and calling
        // remove on it would throw UnsupportedOperationException.
        ArrayList<String> codes = new ArrayList<>(Arrays.asList(splited));
        // Drops the leading token without reading it.
        codes.remove(0);
        // After the first removal, the frequency token sits at index 0, so this call takes the
        // second token of the original string.
        final String hexFreq = codes.remove(0);
        // codes is passed in as well, so whatever parseAndRemove leaves in the list is exactly
        // what the loop below converts. The frequency token is handed over with radix 16.
        final double hexValue = IrUtils.parseAndRemove(hexFreq, 16, codes, 0, 0);
        // The cast truncates to int. The result must be at least 1, because zero makes the next
        // division throw ArithmeticException, and any value above 1000000 makes unit 0 and every
        // duration 0.
        final int frequency = (int) IrUtils.computeFrequency(hexValue, 0.241246, 1E06);
        // This is the length of one carrier cycle in whole microseconds, truncated by integer
        // division. For 40000 Hz it is 1000000/40000 = 25; for 38000 Hz it is 26 rather than 26.3,
        // so each duration comes out slightly short.
        final int unit = 1000000/frequency;
        // One entry per remaining token, so the array length follows the token count with no check
        // for an even number of entries.
        int[] pattern = new int[codes.size()];
        for (int i=0; i<codes.size(); i++) {
            // Each token is a hex multiplier of unit. With unit 25, the token "0010" (16) becomes
            // 25 * 16 = 400 microseconds. A token that is not valid hex throws
            // NumberFormatException and the whole parse fails.
            pattern[i] = unit * Integer.parseInt(codes.get(i), 16);
        }
        return new IrPattern(frequency, pattern);
    }
    /**
     * Owns one pre-parsed IrPattern. It reads irManager and the vibrator service from the
     * enclosing activity at click time, not at construction, so it sees whatever irManager holds
     * when the tap happens.
     */
    public class IrClickListener implements View.OnClickListener {
        /**
         * Shared by every click on the view, so the same frequency and array are passed to
         * transmit each time.
         */
        public final IrPattern pattern;
        public IrClickListener(IrPattern pattern) {
            this.pattern = pattern;
        }
        @Override
        public void onClick(View view) {
            // Runs before any version or emitter check, so the IrUtils helpers receive the
            // vibrator, the value 100L and the frequency under the "Remote" tag even on devices
            // that end up sending nothing.
            StringBuilder builder = IrUtils.logAndStartNext(
                    IrUtils.vibrateAndStartLog((Vibrator) getSystemService(VIBRATOR_SERVICE), 100L, "frequency: "),
                    pattern.frequency, "Remote", "pattern: ");
            // Adds the duration array to the same builder that the previous call returned, under
            // the same tag.
            IrUtils.appendPatternAndLog(pattern.pattern, builder, "Remote");
            // transmit and hasIrEmitter exist only from KitKat on. Below that, the click ends
            // after the IrUtils calls above, with no toast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // A null manager and a device without an emitter both lead to the toast.
                if (irManager != null && irManager.hasIrEmitter()) {
                    // The frequency and microsecond durations go straight from the parsed pattern,
                    // with no further checks here.
                    irManager.transmit(pattern.frequency, pattern.pattern);
                } else {
                    // Kogan_houssni.this is needed because plain this here is the listener, which
                    // is not a Context.
                    Toast.makeText(Kogan_houssni.this,"IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
