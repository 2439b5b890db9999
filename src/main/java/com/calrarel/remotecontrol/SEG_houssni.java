/*
 * An activity that turns each on-screen button into an infrared remote key. In onCreate, every
 * fixed code string is parsed once by parseIrSignal into an IrSignal, and each IrSignal is bound
 * to a view through an IrButtonListener. When a button is clicked, the listener first passes the
 * signal to the IrUtils logging helpers. It then sends the signal through the ConsumerIrManager
 * that onCreate stored in mCIR, or shows a toast when no emitter can be used. onCreate also loads
 * a banner ad into mAdView and reveals it once it has loaded.
 */
package com.calrarel.remotecontrol;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import common.remote.ir.util.IrUtils;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;

public class SEG_houssni extends AppCompatActivity {
    public AdView mAdView;

    public Switch menuSwitch = null;

    /**
     * Stays null below KitKat, because onCreate only fetches the service on KitKat or later;
     * IrButtonListener checks for null before it uses this field.
     */
    public ConsumerIrManager mCIR;

    // Converts a hex IR code into a carrier frequency and a pulse pattern
    public final IrSignal parseIrSignal(String irPattern) {
        // Splitting on single spaces keeps the four-digit groups as separate tokens; a double
        // space would produce an empty token, and parsing it later would throw.
        ArrayList<String> parts = new ArrayList<String>(Arrays.asList(irPattern.split(" ")));
        // The leading token is dropped unread.
        parts.remove(0);
        // The list itself is passed along with the token, so IrUtils may remove further entries;
        // whatever is left in parts afterwards becomes the pattern.
        double rawFrequency = IrUtils.parseAndRemove(parts.remove(0), 16, parts, 0, 0);
        int frequency = (int) IrUtils.computeFrequency(rawFrequency, 0.241246, 1e6);
        // Integer division gives the length of one carrier cycle in microseconds, truncated: a
        // frequency of 38000 gives 26. A frequency of zero would throw ArithmeticException here.
        int pulse = 1000000 / frequency;
        int[] pattern = new int[parts.size()];
        for (int i = 0; i < parts.size(); i++) {
            // Each remaining hex token counts carrier cycles and becomes a duration in
            // microseconds. With a pulse of 26, the token "0010" (16) becomes 416. A token that is
            // not hex throws NumberFormatException.
            pattern[i] = Integer.parseInt(parts.get(i), 16) * pulse;
        }
        return new IrSignal(frequency, pattern);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s_e_g_houssni);
        menuSwitch =  findViewById(R.id.menu_houssni);
        menuSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each toggle builds a new listener and re-parses the string, then forwards the
                // click to it directly instead of registering it.
                if (menuSwitch.isChecked()){
                    new IrButtonListener(parseIrSignal("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")).onClick(v);
                }else {
                    new IrButtonListener(parseIrSignal("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")).onClick(v);
                }
            }
        });

        // Writes the string "false" into MainActivity's static stateFlag, which other screens
        // reading that field will see.
        MainActivity.stateFlag="false";

        mAdView = findViewById(R.id.adView_page);
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Only onAdLoaded acts, making the banner visible; the other callbacks are left empty.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }
        };
        // The listener is attached after loadAd has been called.
        mAdView.setAdListener(adListener);

        // Acquire the infrared transmitter service where the API is available
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Listeners read mCIR when they are clicked, not when they are built, so creating them
            // before or after this assignment makes no difference.
            this.mCIR = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        }

        // All key codes are parsed here at startup, so a malformed string fails in onCreate rather
        // than at the moment of a click. Each listener then reuses the same IrSignal arrays on
        // every press.
        findViewById(R.id.vol_down_houssni).setOnClickListener(new IrButtonListener(parseIrSignal("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0022 0022 0022 0022 0044 0022 0A40")));
        findViewById(R.id.vol_up_houssni).setOnClickListener(new IrButtonListener(parseIrSignal("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0022 0022 0022 0022 0022 0022 0A40")));
        findViewById(R.id.haut_houssni).setOnClickListener(new IrButtonListener(parseIrSignal("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0A40")));
        findViewById(R.id.bas_houssni).setOnClickListener(new IrButtonListener(parseIrSignal("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0A40")));
        findViewById(R.id.ok_houssni).setOnClickListener(new IrButtonListener(parseIrSignal("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0044 0044 0022 0A40")));
        findViewById(R.id.left_houssni).setOnClickListener(new IrButtonListener(parseIrSignal("0000 006D 000A 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0044 0044 0022 0A40")));
        findViewById(R.id.right_houssni).setOnClickListener(new IrButtonListener(parseIrSignal("0000 006D 000A 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0022 0022 0044 0A40")));
        findViewById(R.id.up_houssni).setOnClickListener(new IrButtonListener(parseIrSignal("0000 006D 000A 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0044 0022 0022 0A40")));
        findViewById(R.id.down_houssni).setOnClickListener(new IrButtonListener(parseIrSignal("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0022 0022 0044 0022 0022 0022 0A40")));

        findViewById(R.id.button_0_houssni).setOnClickListener(new IrButtonListener(parseIrSignal("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0A40")));
        findViewById(R.id.button_1_houssni).setOnClickListener(new IrButtonListener(parseIrSignal("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0A40")));
        findViewById(R.id.button_2_houssni).setOnClickListener(new IrButtonListener(parseIrSignal("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0044 0044 0A40")));
        findViewById(R.id.button_3_houssni).setOnClickListener(new IrButtonListener(parseIrSignal("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0A40")));
        findViewById(R.id.button_4_houssni).setOnClickListener(new IrButtonListener(parseIrSignal("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0044 0022 0022 0A40")));
        findViewById(R.id.button_5_houssni).setOnClickListener(new IrButtonListener(parseIrSignal("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0044 0044 0022 0A40")));
        findViewById(R.id.button_6_houssni).setOnClickListener(new IrButtonListener(parseIrSignal("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0022 0022 0044 0A40")));
        findViewById(R.id.button_7_houssni).setOnClickListener(new IrButtonListener(parseIrSignal("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0A40")));
        findViewById(R.id.button_8_houssni).setOnClickListener(new IrButtonListener(parseIrSignal("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0044 0022 0022 0022 0022 0A40")));
        findViewById(R.id.button_9_houssni).setOnClickListener(new IrButtonListener(parseIrSignal("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0044 0022 0022 0044 0022 0A40")));
        findViewById(R.id.d_houssni).setOnClickListener(new IrButtonListener(parseIrSignal("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0A40")));
        findViewById(R.id.e_houssni).setOnClickListener(new IrButtonListener(parseIrSignal("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0022 0022 0044 0A40")));
        findViewById(R.id.f_houssni).setOnClickListener(new IrButtonListener(parseIrSignal("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0044 0022 0022 0A40")));
        findViewById(R.id.g_houssni).setOnClickListener(new IrButtonListener(parseIrSignal("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0022 0022 0044 0044 0A40")));

        // These two keys send the same code string as the menu switch.
        findViewById(R.id.index_houssni).setOnClickListener(new IrButtonListener(parseIrSignal("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
        findViewById(R.id.exit_houssni).setOnClickListener(new IrButtonListener(parseIrSignal("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));


    }

    /**
     * Inner holder pairing the carrier frequency with the alternating on/off durations that
     * ConsumerIrManager.transmit expects, in hertz and microseconds. The array reference is stored
     * as given, so its contents can still change even though the field is final.
     */
    public class IrSignal {
        public final int frequency;
        public final int[] pattern;

        public IrSignal(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }
    /**
     * Non-static inner class, so onClick can reach the enclosing activity's getSystemService and
     * its mCIR field.
     */
    public class IrButtonListener implements View.OnClickListener {
        public final IrSignal signal;

        public IrButtonListener(IrSignal signal) {
            this.signal = signal;
        }

        @Override
        public void onClick(View v) {
            // Hands the vibrator service, a 100L duration and label text to IrUtils, then adds the
            // frequency under the tag "Remote"; the returned StringBuilder carries the text on to
            // the pattern logging below.
            StringBuilder builder = IrUtils.logAndStartNext(IrUtils.vibrateAndStartLog((Vibrator) getSystemService(Context.VIBRATOR_SERVICE),
                    100L, "frequency: "), signal.frequency, "Remote", "pattern: ");
            IrUtils.appendPatternAndLog(signal.pattern, builder, "Remote");

            // Below KitKat, the logging above still runs but nothing is transmitted and no toast
            // appears.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // The null check is evaluated first, so hasIrEmitter is never called on a missing
                // service.
                if (mCIR != null && mCIR.hasIrEmitter()) {
                    mCIR.transmit(signal.frequency, signal.pattern);
                } else {
                    Toast.makeText(SEG_houssni.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
