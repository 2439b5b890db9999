/*
 * Builds a second remote-control screen with the same structure: Pronto-style hex strings are
 * parsed by parseSignal into IrSignal objects holding a frequency in Hz and a microsecond on/off
 * pattern, and IrClickListener sends them through the consumer IR service. onCreate inflates its
 * own layout, hooks the menu switch, sets a flag on MainActivity, loads a banner, fetches the IR
 * service on KitKat and later, then gives each button a listener with a pre-parsed signal. The
 * irManager field is shared state read only inside onClick, so its late assignment in onCreate
 * still precedes any tap.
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

/**
 * Inner classes below are non-static so they can use irManager, getSystemService and Toast through
 * this activity.
 */
public class Mitsai_houssni extends AppCompatActivity {
    /**
     * Remains null on releases before KitKat; IrClickListener treats null the same as a missing
     * emitter.
     */
    public ConsumerIrManager irManager;
    public Switch menuSwitch = null;

    /**
     * Shown only after an ad has loaded, through the listener set in onCreate.
     */
    public AdView adView;

    /**
     * Holds one code ready for ConsumerIrManager.transmit: frequency in Hz and durations in
     * microseconds.
     */
    public class IrSignal {

        // The IR carrier signal frequency. For example, if it's 38kHz,
        // frequency should be 38000.
        public final int frequency;

        // The binary pattern that should be shown. Odd indexes are OFF, even are ON.
        // Unit is microseconds. This is the same format Android expects.
        // For example: ON for 100 microseconds, OFF 200 microseconds,
        // and ON for 100 microseconds again could be represented as "{100, 200, 100}"
        public final int[] pattern;

        /**
         * Stores the given array itself; callers sharing it would change the transmitted pattern.
         */
        public IrSignal(int f, int[] pat) {
            frequency = f;
            pattern = pat;
        }
    }

    /**
     * Ties one IrSignal to a view; each tap vibrates for 100 ms, logs, then transmits or shows a
     * toast.
     */
    public class IrClickListener implements View.OnClickListener {

        public final IrSignal signal;

        public IrClickListener(IrSignal s) {
            signal = s;
        }

        @Override
        public void onClick(View v) {

            // The vibrator is fetched on every tap rather than stored.
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(100);
            Log.v("Remote", "frequency: " + signal.frequency);
            // For the menu code the log shows [8866, 4420, 546, 1664, 546, 1664, 546], traced
            // under the parseSignal comment.
            Log.v("Remote", "pattern: " + Arrays.toString(signal.pattern));

            // On releases before KitKat the IR API is absent, so nothing is sent and no toast
            // appears.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                // Covers both a null manager and a device reporting no IR hardware; either case
                // shows the long toast.
                if (irManager != null && irManager.hasIrEmitter()) {
                    irManager.transmit(signal.frequency, signal.pattern);
                } else {
                    Toast.makeText(Mitsai_houssni.this,
                            "IR emitter not available in your phone",
                            Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Reads space-separated base-16 tokens, drops the four-word header and scales each remaining
     * count by one carrier period. With frequency word 006D (109): 109 × 0.241246 ≈ 26.296,
     * 1000000 / 26.296 truncates to 38028 Hz, and timeBase = 1000000 / 38028 = 26 µs.
     */
    public final IrSignal parseSignal(String signal) {
        // An empty token from a doubled space throws NumberFormatException, and a string with
        // fewer than four tokens throws IndexOutOfBoundsException on the header removals.
        ArrayList<String> list = new ArrayList<String>(Arrays.asList(signal.split(" ")));
        list.remove(0); // we can skip the first element
        // the next element is the Pronto frequency code
        int frequency = Integer.parseInt(list.remove(0), 16);
        // the two sequence length fields are not needed
        list.remove(0);
        // The two length fields are discarded unread, so every remaining token goes into the
        // pattern even when the fields disagree with the actual count.
        list.remove(0);
        // convert the Pronto frequency code to Hz
        frequency = (int) (1000000 / (frequency * 0.241246));
        // length of one carrier period in microseconds
        int timeBase = 1000000 / frequency;

        // Now we'll finally generate the array that we want.
        int[] pattern = new int[list.size()];

        // A frequency word of 0 would make the cast produce Integer.MAX_VALUE and timeBase 0,
        // leaving every duration at 0.
        for (int i = 0; i < list.size(); i++) {
            // Example for the menu code: 0155 (341) × 26 = 8866, 00AA (170) × 26 = 4420, 0015 (21)
            // × 26 = 546 and 0040 (64) × 26 = 1664 microseconds.
            pattern[i] = Integer.parseInt(list.get(i), 16) * timeBase;
        }

        // The frequency returned is the truncated Hz value, here 38028, not the hex word.
        return new IrSignal(frequency, pattern);
    }

    /**
     * Every listener built here keeps this activity instance reachable for as long as its view
     * holds it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mitsai_houssni);

        // The cast requires menu_houssni in this layout to be a Switch; a missing view gives null
        // and a NullPointerException on the next line.
        menuSwitch = (Switch) findViewById(R.id.menu_houssni);

        // Each click sends its code through a transmitting listener.
        menuSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Parsing happens inside the handler, so this code is re-parsed on every tap and
                // any format error surfaces only then.
                if (menuSwitch.isChecked()) {
                    // Creates a one-off IrClickListener and calls onClick itself to reuse the
                    // vibrate, log and transmit path.
                    new IrClickListener(parseSignal("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")).onClick(v); // menu on
                } else {
                    new IrClickListener(parseSignal("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")).onClick(v); // menu off
                }
            }
        });

        // Sets a static String field on MainActivity to "false" whenever this screen is created.
        MainActivity.mitsaiFlag = "false";

        // Loader Banner
        adView = (AdView) findViewById(R.id.adView_page);
        // The ads SDK is initialized with the resource app ID before the request is built and
        // loaded.
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Only onAdLoaded has an effect, revealing the banner; failures, clicks and closes leave
        // it as it is.
        adView.setAdListener(new AdListener() {

            public void onAdFailedToLoad(int error) {
            }

            public void onAdClosed() {

            }

            public void onAdLeftApplication() {
            }

            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            public void onAdOpened() {
            }
        });

        // Fetched after the switch listener is attached, which works because listeners look up
        // irManager only inside onClick.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        }

        // Parsed once during onCreate, so every button's signal is ready before the first tap and
        // a bad string throws here.
        findViewById(R.id.vol_down_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA8"))); // vol down
        findViewById(R.id.vol_up_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC8"))); // vol up

        // These codes put 0000 in the first length field and the word count in the second;
        // parseSignal ignores both, so placement does not matter.
        findViewById(R.id.haut_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"))); // haut
        findViewById(R.id.bas_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"))); // bas
        findViewById(R.id.ok_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 006D 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0CC8"))); // ok

        findViewById(R.id.left_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 006D 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0040 0CC8"))); // left
        findViewById(R.id.right_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0020 0CA8"))); // right
        findViewById(R.id.up_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 0CA8"))); // up
        findViewById(R.id.down_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0CC8"))); // down

        // The fourth header word runs from 000B to 000D across these buttons, which changes
        // nothing in parsing; only the token count after the header sets the pattern length.
        findViewById(R.id.button_0_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 006D 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"))); // 0
        findViewById(R.id.button_1_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 006D 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"))); // 1
        findViewById(R.id.button_2_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0CC8"))); // 2
        findViewById(R.id.button_3_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 006D 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0CA8"))); // 3
        findViewById(R.id.button_4_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0CC8"))); // 4
        findViewById(R.id.button_5_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0CA8"))); // 5
        findViewById(R.id.button_6_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0CC8"))); // 6
        findViewById(R.id.button_7_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 006D 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA8"))); // 7
        findViewById(R.id.button_8_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0CC8"))); // 8
        findViewById(R.id.button_9_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0CA8"))); // 9

        findViewById(R.id.d_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0CA8"))); // d
        findViewById(R.id.e_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 006D 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0CC8"))); // e
        findViewById(R.id.f_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 006D 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0040 0020 0020 0CC8"))); // f
        findViewById(R.id.g_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 006D 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0040 0CC8"))); // g

        // These two buttons use the short four-pair code format, which parses to the same
        // seven-value pattern traced above.
        findViewById(R.id.index_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
        findViewById(R.id.exit_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
    }
}
