/*
 * Builds a remote-control screen whose buttons send infrared codes. Each code is written as a
 * space-separated Pronto-style hex string, which parseSignal turns into an IrSignal holding a
 * carrier frequency in Hz and an on/off pattern in microseconds. onCreate inflates the layout,
 * wires a menu switch, sets a flag on MainActivity, starts a banner ad, looks up the consumer IR
 * service and then binds each button to an IrClickListener wrapping its parsed signal. Listeners
 * read the shared irManager field only when tapped, so the service lookup at the end of onCreate
 * is done before any press can arrive.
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
 * The listener and signal classes are non-static inner classes, so they can reach irManager and
 * call getSystemService and Toast through this activity instance.
 */
public class Medion_houssni  extends AppCompatActivity {
    /**
     * Set in onCreate only on KitKat and later; on older releases it stays null, which
     * IrClickListener checks before transmitting.
     */
    public ConsumerIrManager irManager;
    /**
     * Assigned from the layout in onCreate; its click handler reads isChecked at tap time to
     * choose the code to send.
     */
    public Switch menuSwitch = null;
    public AdView adView;

    /**
     * Pairs a carrier frequency with its timing pattern; parseSignal creates it and
     * IrClickListener passes both values straight to ConsumerIrManager.transmit.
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
         * Keeps the array reference as given, so any later write to the caller's array changes
         * what is sent.
         */
        public IrSignal(int f, int[] pat) {
            frequency = f;
            pattern = pat;
        }
    }

    /**
     * Click handler bound to one signal: every tap vibrates, logs the signal, then tries to
     * transmit it.
     */
    public class IrClickListener implements View.OnClickListener {

        public final IrSignal signal;

        public IrClickListener(IrSignal s) {
            signal = s;
        }

        @Override
        public void onClick(View v) {

            Vibrator vibrator = (Vibrator)  getSystemService(Context.VIBRATOR_SERVICE);
            // vibrate(long) takes milliseconds; it runs before the emitter check, so the user
            // feels feedback even when nothing is sent.
            vibrator.vibrate(100);
            // Verbose logs under the "Remote" tag; for a code with frequency word 0073 the pattern
            // prints as values such as 864 and 1728.
            Log.v("Remote","frequency: "+signal.frequency);
            Log.v("Remote","pattern: "+Arrays.toString(signal.pattern));

            // ConsumerIrManager exists only from KitKat on; below that a tap just vibrates and
            // logs, with no toast.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                // hasIrEmitter covers phones that provide the service but lack the hardware; both
                // that case and a null manager end in the toast.
                if (irManager != null && irManager.hasIrEmitter()) {
                    // transmit expects alternating durations in microseconds starting with an on
                    // burst, modulated at the given carrier frequency.
                    irManager.transmit(signal.frequency, signal.pattern);
                } else {
                    Toast.makeText(Medion_houssni.this,
                            "IR emitter not available in your phone",
                            Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Converts a Pronto hex string into an IrSignal: tokens are read as base-16, the first four
     * form the header and all the rest become the pattern. With frequency word 0073 (115): 115 ×
     * 0.241246 ≈ 27.743, 1000000 / 27.743 truncates to 36044 Hz, and timeBase = 1000000 / 36044 =
     * 27 µs.
     */
    public final IrSignal parseSignal(String signal) {
        // Splitting on a single space means a doubled space yields an empty token that
        // Integer.parseInt rejects; fewer than four tokens makes a remove(0) below throw
        // IndexOutOfBoundsException.
        ArrayList<String> list = new ArrayList<String>(Arrays.asList(signal.split(" ")));
        list.remove(0); // we can skip the first element
        // the next element is the Pronto frequency code
        int frequency = Integer.parseInt(list.remove(0), 16);
        // the two sequence length fields are not needed
        list.remove(0);
        // Every token left after the header is converted, whatever the two length fields say, so
        // the pattern length is just the count of remaining words.
        list.remove(0);
        // convert the Pronto frequency code to Hz
        frequency = (int) (1000000 / (frequency * 0.241246));
        // length of one carrier period in microseconds
        int timeBase = 1000000 / frequency;

        // Now we'll finally generate the array that we want.
        int[] pattern = new int[list.size()];

        // A frequency word of 0 makes the divisor 0.0, the double division gives Infinity, the
        // cast yields Integer.MAX_VALUE and timeBase becomes 0, so every duration would be 0.
        for (int i = 0; i < list.size(); i++) {
            // Because timeBase was truncated to whole microseconds, durations are exact multiples
            // of it: 0020 (32) × 27 = 864 rather than about 888.
            pattern[i] = Integer.parseInt(list.get(i),16) * timeBase;
        }

        return new IrSignal(frequency, pattern);
    }

    /**
     * Runs once per activity instance; every listener created here holds a reference back to it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medion_houssni);

        // If the layout has no menu_houssni view, findViewById returns null and the next call
        // throws NullPointerException.
        menuSwitch = (Switch) findViewById(R.id.menu_houssni);

        // Each click sends its code through a transmitting listener.
        menuSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the buttons below, the code is parsed anew on every click, so a malformed
                // string here fails only when tapped.
                if (menuSwitch.isChecked()) {
                    // Builds a throwaway IrClickListener and calls onClick directly to reuse its
                    // vibrate, log and transmit steps.
                    new IrClickListener(parseSignal("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020")).onClick(v); // menu on
                } else {
                    new IrClickListener(parseSignal("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020")).onClick(v); // menu off
                }
            }
        });

        // Writes the string "false", not a boolean, into a static field on MainActivity each time
        // this screen is created.
        MainActivity.medionFlag = "false";

        // Loader Banner
        adView = (AdView) findViewById(R.id.adView_page);
        // Initializes the ads SDK with the app ID from resources before the first request is
        // built.
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Attached after loadAd; only onAdLoaded acts, making the banner visible, while the other
        // callbacks ignore their events.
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

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        }

        // Each button gets its own listener whose signal is parsed once here, so a malformed
        // string throws from onCreate instead of at tap time.
        findViewById(R.id.vol_down_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0040 0020 09B7"))); // vol down
        findViewById(R.id.vol_up_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0020 0020 09B7"))); // vol up

        // The third header word varies between codes (000A, 000B, 000C), but parseSignal discards
        // it; only the number of following tokens sets the pattern length.
        findViewById(R.id.haut_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 09B7"))); // haut
        findViewById(R.id.bas_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 09B7"))); // bas
        findViewById(R.id.ok_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 09B7"))); // ok

        findViewById(R.id.left_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 0073 000A 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0040 0020 09B7"))); // left
        findViewById(R.id.right_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 0073 000A 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0040 09B7"))); // right
        findViewById(R.id.up_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 0073 000A 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0020 0020 09B7"))); // up
        findViewById(R.id.down_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 0020 0020 09B7"))); // down

        findViewById(R.id.button_0_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 09B7"))); // 0
        findViewById(R.id.button_1_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 09B7"))); // 1
        findViewById(R.id.button_2_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0040 09B7"))); // 2
        findViewById(R.id.button_3_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 09B7"))); // 3
        findViewById(R.id.button_4_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0040 0020 0020 09B7"))); // 4
        findViewById(R.id.button_5_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0040 0040 0020 09B7"))); // 5
        findViewById(R.id.button_6_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 09B7"))); // 6
        findViewById(R.id.button_7_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 09B7"))); // 7
        findViewById(R.id.button_8_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 0020 0020 09B7"))); // 8
        findViewById(R.id.button_9_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 0040 0020 09B7"))); // 9

        findViewById(R.id.d_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 09B7"))); // d
        findViewById(R.id.e_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0040 09B7"))); // e
        findViewById(R.id.f_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 09B7"))); // f
        findViewById(R.id.g_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0040 0040 09B7"))); // g

        findViewById(R.id.index_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 09B7")));  // index
        // Here the two length words are 0000 and 000A, the reverse placement of the others, yet
        // parseSignal skips both alike.
        findViewById(R.id.exit_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 0073 0000 000A 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0040 0040 0CC8")));

    }
}
