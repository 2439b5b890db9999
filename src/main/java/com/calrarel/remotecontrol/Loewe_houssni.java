/*
 * Runs a second remote screen built the same way, where each listed view is tied to a
 * TransmitListener holding an IrPattern parsed once in onCreate from a hex string. parsePattern
 * drops the first token, hands the second to IrUtils to obtain a carrier frequency, and multiplies
 * each remaining hex count by the whole-microsecond period. A click calls the IrUtils helpers,
 * then sends the pattern through ConsumerIrManager or shows a toast. The menu switch sends one of
 * two patterns depending on its checked state.
 */
package com.calrarel.remotecontrol;

import android.hardware.ConsumerIrManager;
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


/**
 * Its IrPattern and TransmitListener are distinct types from the same-named inner classes of
 * Konka_houssni, so instances can't be passed between the two activities.
 */
public class Loewe_houssni extends AppCompatActivity {

    /**
     * Found in onCreate and used by the ad listener, which makes it visible only after an ad
     * arrives.
     */
    public AdView adView;
    public Switch menu_switch =null;

    /**
     * A simple pojo for the pattern needed to transmit
     */
    public class IrPattern {
        /**
         * Holds the int that parsePattern truncated from a double; a zero never gets here, since
         * parsePattern would already have thrown dividing by it.
         */
        public final int frequency;
        /**
         * Durations in microseconds, each a whole multiple of the period computed in parsePattern.
         */
        public final int[] pattern;

        public IrPattern(final int frequency, final int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }

    public class TransmitListener implements View.OnClickListener {
        /**
         * Set once per listener; a new pattern needs a new listener.
         */
        public final IrPattern pattern;

        public TransmitListener(final IrPattern pattern) {
            this.pattern = pattern;
        }

        @Override
        public void onClick(View v) {
            // The vibrator is passed to IrUtils before the emitter check, so that step runs even
            // when nothing is sent.
            final Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // Vibrate, then log the frequency and the pattern
            StringBuilder sb = IrUtils.logAndStartNext(IrUtils.vibrateAndStartLog(vibrator, 100L, "frequency: "), this.pattern.frequency, "Remote", "pattern: ");
            IrUtils.appendPatternAndLog(this.pattern.pattern, sb, "Remote");

            // The null test must come first, since hasIrEmitter() is called on irManager only when
            // it exists.
            if (irManager != null && irManager.hasIrEmitter()) {
                irManager.transmit(pattern.frequency, pattern.pattern);
            } else {
                // Uses the outer activity as the context, since this inside the listener refers to
                // the listener, not a Context.
                Toast.makeText(Loewe_houssni.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Parses a pattern from our internal format to one that is usable
     * by Android's IR classes.
     *
     * @param patternString The string to parse
     * @return the IRPattern for transmission
     */
    public final IrPattern parsePattern(final String patternString) {
        // Parse data into array in integers
        final ArrayList<String> items = new ArrayList<>(Arrays.asList(patternString.split(" ")));
        // The split is on single spaces, so a double space would produce an empty token that fails
        // to parse later.
        items.remove(0); // Discard first unknown item
        // The second token and the list both go to IrUtils with radix 16; whatever the list holds
        // afterwards becomes the durations.
        final double p = IrUtils.parseAndRemove(items.remove(0), 16, items, 0, 0);
        // Same constant factor and 1E6 scale as the other screen, so equal header tokens yield
        // equal frequencies.
        final double m = IrUtils.computeFrequency(p, 0.241246, 1E6);
        final int f = (int) m;
        // For f = 36000 this is 27, since 1000000 / 36000 = 27.7 truncates; the rounding error
        // then scales with every duration.
        final int fd = 1000000 / f; // Period in µs
        final int[] pattern = new int[items.size()];
        for (int j = 0; j < items.size(); j++) {
            // For example "0020" is 32, and with fd = 27 it becomes 864 µs.
            pattern[j] = Integer.parseInt(items.get(j), 16) * fd;
        }
        return new IrPattern(f, pattern);
    }

    /**
     * Remains null until onCreate assigns it, which happens after the switch listener is set but
     * before any click can arrive.
     */
    public ConsumerIrManager irManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every id used below must exist in this layout, because lookups are not null-checked.
        setContentView(R.layout.activity_loewe_houssni);

        menu_switch=findViewById(R.id.menu_houssni);
        menu_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(menu_switch.isChecked()) {
                    // The two strings differ in length and content, so the two switch positions
                    // send different patterns; each is parsed again on every click.
                    new TransmitListener(parsePattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 09B7")).onClick(view);

                }
                else {
                    new TransmitListener(parsePattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0020 09B7")).onClick(view);

                }

            }
        });

        // Sets this screen's own static flag, loeweState, to the string "false" each time onCreate
        // runs.
        MainActivity.loeweState="false";

        adView=(AdView) findViewById(R.id.adView_page);
        // Needs the app id from string resources and runs before the request is loaded.
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        // The result is reported later through the listener attached below.
        adView.loadAd(adRequest);
        // Only onAdLoaded() has a body: it shows the ad view once called. The other overrides do nothing.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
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
        // Get an instance of the IR manager
        irManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
        // Get  buttons which will trigger the transmission
        findViewById(R.id.vol_down_houssni).setOnClickListener(
                new TransmitListener(parsePattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 09B7")));

        // Parsed once here, so editing a string only changes what is sent after the next onCreate.
        findViewById(R.id.vol_up_houssni).setOnClickListener(
                new TransmitListener(parsePattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 09B7")));

        findViewById(R.id.haut_houssni).setOnClickListener(
                new TransmitListener(parsePattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 09B7")));

        findViewById(R.id.bas_houssni).setOnClickListener(
                new TransmitListener(parsePattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0020 09B7")));

        findViewById(R.id.ok_houssni).setOnClickListener(
                new TransmitListener(parsePattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 09B7")));

        // Some strings use lower-case hex such as "09b7"; Integer.parseInt with radix 16 accepts
        // either case, so they parse the same as upper case.
        findViewById(R.id.left_houssni).setOnClickListener(
                new TransmitListener(parsePattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 09b7")));

        findViewById(R.id.right_houssni).setOnClickListener(
                new TransmitListener(parsePattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 09b7")));

        findViewById(R.id.up_houssni).setOnClickListener(
                new TransmitListener(parsePattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 09b7")));

        findViewById(R.id.down_houssni).setOnClickListener(
                new TransmitListener(parsePattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 09B7")));

        // The digit buttons share the same header tokens and differ only in their later durations
        // and in length.
        findViewById(R.id.button_0_houssni).setOnClickListener(
                new TransmitListener(parsePattern("0000 0073 000D 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 09b7")));

        findViewById(R.id.button_1_houssni).setOnClickListener(
                new TransmitListener(parsePattern("0000 0073 000D 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 09b7")));

        findViewById(R.id.button_2_houssni).setOnClickListener(
                new TransmitListener(parsePattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 09b7")));

        findViewById(R.id.button_3_houssni).setOnClickListener(
                new TransmitListener(parsePattern("0000 0073 000D 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 09b7")));

        findViewById(R.id.button_4_houssni).setOnClickListener(
                new TransmitListener(parsePattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 09b7")));

        findViewById(R.id.button_5_houssni).setOnClickListener(
                new TransmitListener(parsePattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 09b7")));

        findViewById(R.id.button_6_houssni).setOnClickListener(
                new TransmitListener(parsePattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 09b7")));

        findViewById(R.id.button_7_houssni).setOnClickListener(
                new TransmitListener(parsePattern("0000 0073 000D 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 09b7")));

        findViewById(R.id.button_8_houssni).setOnClickListener(
                new TransmitListener(parsePattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 09b7")));

        findViewById(R.id.button_9_houssni).setOnClickListener(
                new TransmitListener(parsePattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 09b7")));

        findViewById(R.id.d_houssni).setOnClickListener(
                new TransmitListener(parsePattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 09B7")));

        findViewById(R.id.e_houssni).setOnClickListener(
                new TransmitListener(parsePattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0040 09B7")));

        findViewById(R.id.f_houssni).setOnClickListener(
                new TransmitListener(parsePattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 09B7")));

        findViewById(R.id.g_houssni).setOnClickListener(
                new TransmitListener(parsePattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0020 09B7")));

        // Goes through the same parsePattern steps, so its frequency and period come from its own
        // second token, not from the other buttons.
        findViewById(R.id.index_houssni).setOnClickListener(
                new TransmitListener(parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));

                // Final listener set in onCreate; after it returns, any of these views can
                // transmit.
                findViewById(R.id.exit_houssni).setOnClickListener(
                        new TransmitListener(parsePattern("0000 0073 000D 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 09b7")));
    }
}
