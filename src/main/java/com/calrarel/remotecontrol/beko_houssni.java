/*
 * Shows a remote-control screen whose buttons send fixed infrared codes through the phone's
 * consumer IR emitter, with a banner ad below. onCreate turns each hex pattern string into an
 * IrSignal with parseSignal, wraps it in an IrButtonListener and attaches it to a view. The switch
 * is the exception: it parses its string again on every click. On a click the listener vibrates
 * and logs through IrUtils, then passes the signal's frequency and pattern to ConsumerIrManager,
 * which onCreate fetches before any click can be handled.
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
import com.google.android.gms.ads.MobileAds;
import common.remote.ir.util.IrUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;

public class beko_houssni extends AppCompatActivity {
    public AdView adView;

    /**
     * Stays null until onCreate finds the switch view, so its click handler must only run after
     * that.
     */
    public Switch menuSwitch = null;

    /**
     * Left null below KitKat, because onCreate only asks for the service on API 19 and up; the
     * click handler checks for that null.
     */
    public ConsumerIrManager consumerIrManager;

    /**
     * Reads a space-separated hex string; it drops the first word, turns the second into a carrier
     * frequency, and turns each remaining word into a duration in microseconds. It throws
     * NumberFormatException on a non-hex word, or ArithmeticException if the frequency comes out
     * as 0.
     */
    public final IrSignal parseSignal(String pattern) {
        // The list is copied into an ArrayList because Arrays.asList is fixed-size and the remove
        // calls below would fail on it. String.split drops trailing empty strings, so the trailing
        // space in several patterns adds no token, but a double space inside one would yield an
        // empty token that parseInt rejects.
        ArrayList<String> values = new ArrayList<>(Arrays.asList(pattern.split(" ")));
        // parseAndRemove also drops the two count words, so every token after the first four
        // becomes a pattern entry.
        values.remove(0); // Skip the first item
        double frequencyWord = IrUtils.parseAndRemove(values.remove(0), 16, values, 0, 0); // Second item is the base for the frequency
        // The int cast truncates any fractional hertz before the frequency is used below and sent
        // to the emitter.
        int frequency = (int) IrUtils.computeFrequency(frequencyWord, 0.241246, 1000000f);
        // Integer division gives the length of one carrier cycle in whole microseconds. For a
        // frequency of 40000 the period is 25, and a frequency above 1000000 would make it 0 and
        // zero every duration.
        int period = 1000000 / frequency;
        int patternIR[] = new int[values.size()];
        for (int index = 0; index < values.size(); index++) {
            // Each word counts carrier cycles, so the result is a duration in microseconds. With a
            // period of 25, word 0022 (34) becomes 850 and 0A40 (2624) becomes 65600.
            patternIR[index] = Integer.parseInt(values.get(index), 16) * period;
        }
        return new IrSignal(frequency, patternIR);
    }

    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beko_houssni);
        menuSwitch = (Switch) findViewById(R.id.menu_houssni);
        // Each click transmits, the same signal whether the switch is checked or not.
        menuSwitch.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (menuSwitch.isChecked()) {
                    new IrButtonListener(parseSignal("0000 006D 000B 0000 0022 0022 0022 0022 0044")).onClick(v);
                }
                else {
                    new IrButtonListener(parseSignal("0000 006D 000B 0000 0022 0022 0022 0022 0044")).onClick(v);
                }
            }
        });


        MainActivity.f1 = "false";


        adView = (AdView) findViewById(R.id.adView_page);


        // The SDK is initialized with the app id from resources before the request for this
        // screen's banner is built and loaded.
        MobileAds.initialize(this, getString(R.string.admob_app_id));

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The banner is made visible only once an ad has loaded; the failure and other
                // callbacks leave its visibility unchanged.
                adView.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAdFailedToLoad(int i) {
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


        // Get the handle to the manager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // ConsumerIrManager and CONSUMER_IR_SERVICE exist only from API 19, hence the version
            // guard.
            consumerIrManager = (ConsumerIrManager) this.getSystemService(Context.CONSUMER_IR_SERVICE);
        }
        // These listeners are built once here, so every pattern is parsed at startup and a bad
        // string would make onCreate throw before the screen appears.
        View.OnClickListener volDownListener = new IrButtonListener(parseSignal("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022" +
                " 0022 0022 0022 0044 0044 0022 0022 0044 0044 0044 0022 0A40 "));
        View.OnClickListener volUpListener = new IrButtonListener(parseSignal(

                        "0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022" +
                        " 0022 0022 0022 0044 0044 0022 0022 0044 0044 0022 0022 0A40 "));


        View.OnClickListener hautListener = new IrButtonListener(parseSignal(
                "0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022" +
                        " 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0022 0022 0A40 "));
        View.OnClickListener basListener = new IrButtonListener(parseSignal(
                "0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022" +
                        " 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0022 0022 0A40"));
        View.OnClickListener okListener = new IrButtonListener(parseSignal(
                "0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022" +
                        " 0022 0022 0022 0044 0044 0044 0044 0022 0022 0022 0022 0A40"));




        findViewById(R.id.vol_down_houssni).setOnClickListener(volDownListener);
        findViewById(R.id.vol_up_houssni).setOnClickListener(volUpListener);
        findViewById(R.id.haut_houssni).setOnClickListener(hautListener);
        findViewById(R.id.bas_houssni).setOnClickListener(basListener);

        findViewById(R.id.ok_houssni).setOnClickListener(okListener);
        // The left, right, up and down buttons carry the same pattern strings as vol down, vol up,
        // haut and bas respectively, but each gets its own parsed IrSignal.
        findViewById(R.id.left_houssni).setOnClickListener(new IrButtonListener(parseSignal(
                "0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022" +
                        " 0022 0022 0022 0044 0044 0022 0022 0044 0044 0044 0022 0A40 ")));
        findViewById(R.id.right_houssni).setOnClickListener(new IrButtonListener(parseSignal(
                "0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022" +
                        " 0022 0022 0022 0044 0044 0022 0022 0044 0044 0022 0022 0A40"))
        );

        findViewById(R.id.up_houssni).setOnClickListener(new IrButtonListener(parseSignal(
                "0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022" +
                        " 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0022 0022 0A40"))
        );
        findViewById(R.id.down_houssni).setOnClickListener(new IrButtonListener(parseSignal(
                "0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022" +
                        " 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0022 0022 0A40"))
        );


        findViewById(R.id.button_0_houssni).setOnClickListener(new IrButtonListener(parseSignal(
                "0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022" +
                        " 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0A40"))
        );
        findViewById(R.id.button_1_houssni).setOnClickListener(new IrButtonListener(parseSignal(
                "0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022" +
                        " 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0022 0A40 "))
        );
        findViewById(R.id.button_2_houssni).setOnClickListener(new IrButtonListener(parseSignal(
                "0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022" +
                        " 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0044 0A40 "))
        );
        findViewById(R.id.button_3_houssni).setOnClickListener(new IrButtonListener(parseSignal(
                "0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022" +
                        " 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0022 0022 0A40"))
        );
        findViewById(R.id.button_4_houssni).setOnClickListener(new IrButtonListener(parseSignal(
                "0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022" +
                        " 0022 0022 0022 0022 0022 0044 0044 0044 0044 0022 0022 0A40 "))
        );
        findViewById(R.id.button_5_houssni).setOnClickListener(new IrButtonListener(parseSignal(
                "0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022" +
                        " 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0022 0A40 "))
        );
        findViewById(R.id.button_6_houssni).setOnClickListener(new IrButtonListener(parseSignal(
                "0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022" +
                        " 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0044 0A40 "))
        );
        findViewById(R.id.button_7_houssni).setOnClickListener(new IrButtonListener(parseSignal(
                "0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022" +
                        " 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0022 0022 0022 0A40"))
        );
        findViewById(R.id.button_8_houssni).setOnClickListener(new IrButtonListener(parseSignal(
                "0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022" +
                        " 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0022 0022 0A40 "))
        );
        findViewById(R.id.button_9_houssni).setOnClickListener(new IrButtonListener(parseSignal(
                "0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022" +
                        " 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0044 0022 0A40 "))
        );
        findViewById(R.id.d_houssni).setOnClickListener(new IrButtonListener(parseSignal(
                "0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022" +
                        " 0022 0022 0022 0044 0044 0022 0022 0044 0022 0022 0044 0A40 "))
        );
        findViewById(R.id.e_houssni).setOnClickListener(new IrButtonListener(parseSignal(
                "0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022" +
                        " 0022 0022 0022 0044 0044 0044 0022 0022 0044 0022 0022 0A40 "))
        );
        findViewById(R.id.f_houssni).setOnClickListener(new IrButtonListener(parseSignal(
                "0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022" +
                        " 0022 0022 0022 0044 0022 0022 0044 0022 0022 0044 0022 0022 0022 0A40 "))
        );
        findViewById(R.id.g_houssni).setOnClickListener(new IrButtonListener(parseSignal(
                "0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022" +
                        " 0022 0022 0022 0044 0044 0044 0022 0022 0022 0022 0044 0A40"))
        );

        // The index and exit buttons send the same short pattern as the switch.
        findViewById(R.id.index_houssni).setOnClickListener(new IrButtonListener(parseSignal(
                "0000 006D 000B 0000 0022 0022 0022 0022 0044"))
        );
        findViewById(R.id.exit_houssni).setOnClickListener(new IrButtonListener(parseSignal(
                "0000 006D 000B 0000 0022 0022 0022 0022 0044"))


        );

    }
    /**
     * As an inner class, it reads the activity's consumerIrManager field at click time rather than
     * when it is constructed, and it uses the activity's getSystemService.
     */
    public class IrButtonListener implements View.OnClickListener {

        public final IrSignal signal;

        public IrButtonListener(IrSignal signal) {
            this.signal = signal;
        }

        @Override
        public void onClick(View v) {
            // Vibration and logging run before the emitter checks, so they happen on every click
            // even when nothing can be transmitted.
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // Vibrates, logs the frequency and starts the pattern log line
            StringBuilder builder = IrUtils.logAndStartNext(IrUtils.vibrateAndStartLog(vibrator, 100L, "frequency: "),
                    signal.frequency, "Remote", "pattern: ");
            IrUtils.appendPatternAndLog(signal.pattern, builder, "Remote");
            // Below KitKat, nothing is sent and no toast is shown, since both branches sit inside
            // this check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // hasIrEmitter is checked because the service can exist on a phone with no IR
                // hardware; transmit is only called when an emitter is present.
                if (consumerIrManager != null && consumerIrManager.hasIrEmitter()) {
                    consumerIrManager.transmit(signal.frequency, signal.pattern);
                }
                else {
                    Toast.makeText(beko_houssni.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                }

            }
        }
    }

    /**
     * Holds one decoded code: frequency in hertz and alternating on/off durations in microseconds,
     * the units ConsumerIrManager.transmit takes.
     */
    public class IrSignal {
        public final int frequency;

        public final int[] pattern;


        public IrSignal(int frequency, int[] pattern) {
            this.frequency = frequency;
            // The array is stored as passed, not copied, so changes made to it later through the
            // caller's reference would alter what gets transmitted.
            this.pattern = pattern;
        }

    }
}
