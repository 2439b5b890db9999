/*
 * Sends infrared remote-control commands from an Android phone. onCreate turns each hard-coded
 * Pronto hex string into an IrCode with buildPattern and attaches it to a view through an
 * IrClickListener. That listener vibrates, logs the code and hands it to the ConsumerIrManager
 * held in irManager. Most codes are parsed once at setup, but the two switch codes are parsed
 * again on every click. onCreate also loads a banner ad and writes the static MainActivity.y flag.
 * Listeners read irManager only when clicked, so assigning it late in onCreate still comes before
 * any transmission.
 */
package com.calrarel.remotecontrol;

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

public class sony_houssni extends AppCompatActivity {
    public AdView adView;
    public Switch menu_switch = null;

    // Parses a Pronto hex code: dummy word, carrier word, two sequence lengths, then the burst pairs
    public final IrCode buildPattern(String rawCode) {
        // Splits on single spaces only, so a doubled space yields an empty word that
        // Integer.parseInt rejects with NumberFormatException. A code with fewer than four words
        // fails on remove(0) with IndexOutOfBoundsException.
        List<String> result = new ArrayList<>(Arrays.asList(rawCode.split(" ")));
        result.remove(0);
        // The carrier word counts Pronto units of 0.241246 µs per carrier cycle; for "0068" it is
        // 104.
        double carrier = Integer.parseInt(result.remove(0), 16);
        result.remove(0);
        // Both length words are discarded, so the pattern length comes only from how many words
        // follow, not from the declared pair counts.
        result.remove(0);
        // Worked example: 104 × 0.241246 = 25.0896 µs, and 1000000 / 25.0896 ≈ 39857.2, which
        // truncates to 39857 Hz; "0067" (103) gives 40244 Hz. A carrier of 0 divides by zero in
        // floating point, and the cast turns the resulting infinity into Integer.MAX_VALUE.
        int frequency = (int) (1000000 / (carrier * 0.241246));
        // Integer division truncates the period: 1000000 / 39857 = 25 µs rather than 25.09, and
        // 1000000 / 40244 = 24 µs. With carrier 0 this gives 0, and so an all-zero pattern.
        int pulses = 1000000 / frequency;
        int[] pattern = new int[result.size()];
        for (int i = 0; i < result.size(); i++) {
            // Each word counts carrier cycles and is converted to microseconds, as
            // ConsumerIrManager.transmit expects. With a 25 µs period, "0060" (96) becomes 2400,
            // "0018" (24) becomes 600 and "0030" (48) becomes 1200. Upper-case hex such as "002F"
            // parses the same way.
            pattern[i] = Integer.parseInt(result.get(i), 16) * pulses;
        }
        return new IrCode(frequency, pattern);

    }

    public ConsumerIrManager irManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sony_houssni);

        menu_switch = findViewById(R.id.menu_houssni);

        // Each click sends the code for the state the switch has just moved to.
        menu_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menu_switch.isChecked()) {
                    // Unlike the buttons below, these two codes are parsed again on every click,
                    // and a fresh listener is built just to call its onClick with the switch as
                    // the view.
                    new IrClickListener(buildPattern("0000 0068 0000 000d 0060 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03f5")).onClick(view);
                } else {
                    new IrClickListener(buildPattern("0000 0068 0000 000d 0060 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03de")).onClick(view);

                }
            }
        });

        // Static string flag shared with MainActivity; splash.onDestroy sets it back to "true".
        MainActivity.y = "false";
        adView = (AdView) findViewById(R.id.adView_page);

        MobileAds.initialize(this, getString(R.string.admob_app_id));

        AdRequest request01 = new AdRequest.Builder().build();

        adView.loadAd(request01);

        // Only onAdLoaded() does anything here, making the banner visible; the other callbacks are empty.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Visibility changes only here, so a failed load leaves the banner at whatever
                // visibility the layout assigns.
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

        // getSystemService may return null when the service is unavailable; IrClickListener checks
        // for null before transmitting.
        irManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);

        // Each button's IrCode is parsed once here and kept by its listener for the life of the
        // activity, so a malformed string throws during onCreate. The header "000d" declares 13
        // pairs, which matches the 26 burst words that follow.
        findViewById(R.id.vol_down_houssni).setOnClickListener(new IrClickListener(buildPattern("0000 0068 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 040b")));
        findViewById(R.id.vol_up_houssni).setOnClickListener(new IrClickListener(buildPattern("0000 0068 0000 000d 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422")));
        findViewById(R.id.haut_houssni).setOnClickListener(new IrClickListener(buildPattern("0000 0068 0000 000D 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438")));
        findViewById(R.id.bas_houssni).setOnClickListener(new IrClickListener(buildPattern("0000 0068 0000 000D 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422")));
        findViewById(R.id.ok_houssni).setOnClickListener(new IrClickListener(buildPattern("0000 0068 0000 000D 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03E9")));
        findViewById(R.id.left_houssni).setOnClickListener(new IrClickListener(buildPattern("0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 040b")));
        findViewById(R.id.right_houssni).setOnClickListener(new IrClickListener(buildPattern("0000 0068 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03f5")));
        findViewById(R.id.up_houssni).setOnClickListener(new IrClickListener(buildPattern("0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03f5")));
        findViewById(R.id.down_houssni).setOnClickListener(new IrClickListener(buildPattern("0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03de")));
        findViewById(R.id.button_0_houssni).setOnClickListener(new IrClickListener(buildPattern("0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422")));
        findViewById(R.id.button_1_houssni).setOnClickListener(new IrClickListener(buildPattern("0000 0068 0000 000d 0061 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0465")));
        findViewById(R.id.button_2_houssni).setOnClickListener(new IrClickListener(buildPattern("0000 0068 0000 000d 0061 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438")));
        findViewById(R.id.button_3_houssni).setOnClickListener(new IrClickListener(buildPattern("0000 0068 0000 000d 0061 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438")));
        findViewById(R.id.button_4_houssni).setOnClickListener(new IrClickListener(buildPattern("0000 0068 0000 000d 0061 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422")));
        findViewById(R.id.button_5_houssni).setOnClickListener(new IrClickListener(buildPattern("0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438")));
        findViewById(R.id.button_6_houssni).setOnClickListener(new IrClickListener(buildPattern("0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422")));
        findViewById(R.id.button_7_houssni).setOnClickListener(new IrClickListener(buildPattern("0000 0068 0000 000d 0060 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422")));
        findViewById(R.id.button_8_houssni).setOnClickListener(new IrClickListener(buildPattern("0000 0068 0000 000d 0060 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 040b")));
        findViewById(R.id.button_9_houssni).setOnClickListener(new IrClickListener(buildPattern("0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438")));
        // "0010" declares 16 pairs, and 32 burst words follow. These codes use "0017"/"002F"
        // counts, which with a 25 µs period become 575 and 1175 µs.
        findViewById(R.id.d_houssni).setOnClickListener(new IrClickListener(buildPattern("0000 0068 0000 0010 0060 0017 002F 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 002F 0017 002F 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 031C")));
        findViewById(R.id.e_houssni).setOnClickListener(new IrClickListener(buildPattern("0000 0068 0000 0010 0060 0017 0017 0017 002F 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 002F 0017 002F 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 031C")));
        findViewById(R.id.f_houssni).setOnClickListener(new IrClickListener(buildPattern("0000 0068 0000 0010 0060 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 002F 0017 002F 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 0334")));
        findViewById(R.id.g_houssni).setOnClickListener(new IrClickListener(buildPattern("0000 0068 0000 0010 0060 0017 002F 0017 002F 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 002F 0017 002F 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 0304")));
        findViewById(R.id.index_houssni).setOnClickListener(new IrClickListener(buildPattern("0000 0068 0000 0010 0060 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0338")));
        // Carrier "0067" yields 40244 Hz and a 24 µs period, so "0018" becomes 576 µs here rather
        // than 600.
        findViewById(R.id.exit_houssni).setOnClickListener(new IrClickListener(buildPattern("0000 0067 0000 000D 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0450")));
    }

    /**
     * Pairs the carrier frequency in Hz with the on/off durations in µs. The array reference is
     * stored as passed, and buildPattern creates a new array per call, so no two IrCodes built
     * there share one.
     */
    public class IrCode {
        public final int frequency;
        public final int[] pattern;

        public IrCode(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }

    /**
     * Inner class, so onClick can reach the activity's getSystemService and read its irManager
     * field at click time.
     */
    public class IrClickListener implements View.OnClickListener {
        public final IrCode signal;

        public IrClickListener(IrCode signal) {
            this.signal = signal;
        }

        @Override
        public void onClick(View v) {
            Vibrator vib = (Vibrator) getSystemService(VIBRATOR_SERVICE);

            // The 100 ms vibration happens on every click, before the emitter check, so it also
            // fires when the toast is shown instead.
            vib.vibrate(100);

            Log.d("Remote", "frequency: " + signal.frequency);
            StringBuilder builder = new StringBuilder("pattern: ");
            for (int x : signal.pattern
                    ) {
                // Leaves a trailing space after the last duration; the text is used only for the
                // debug log.
                builder.append(x + " ");

            }
            Log.d("Remote", builder.toString());

            if (irManager != null && irManager.hasIrEmitter()) {
                // transmit reads the pattern as alternating on and off durations, starting with
                // on. Each of these codes therefore ends on its final gap word, e.g. "03f5" = 1013
                // cycles × 25 = 25325 µs off.
                irManager.transmit(signal.frequency, signal.pattern);
            } else {
                Toast.makeText(sony_houssni.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
            }
        }
    }

}
