/*
 * Builds a remote-control screen whose buttons each send one fixed infrared pattern through the
 * phone's ConsumerIrManager. In onCreate each listed button gets a TransmitListener holding an
 * IrPattern that parsePattern builds once from a hex string. A click goes through the IrUtils
 * helpers and then either transmits or shows a toast when no emitter exists. The menu switch
 * instead parses its pattern on every click and runs a fresh TransmitListener by hand. Listeners
 * read the irManager field only at click time, and a banner ad view is made visible once an ad
 * loads.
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
 * IrPattern and TransmitListener are non-static inner classes, so they can only be created from an
 * instance of this activity, and TransmitListener reaches irManager and getSystemService through
 * that instance.
 */
public class Konka_houssni extends AppCompatActivity {

    public AdView adView;
    /**
     * Stays null until onCreate looks it up; the switch's click handler reads isChecked() from
     * this field rather than from the view it is given.
     */
    public Switch menu_switch =null;
    /**
     * A simple pojo for the pattern needed to transmit
     */
    public class IrPattern {
        /**
         * Carrier frequency in Hz as handed to ConsumerIrManager.transmit; parsePattern supplies
         * it already truncated from a double to an int.
         */
        public final int frequency;
        /**
         * The array is kept as given, not copied, so any later change to it changes what a click
         * sends.
         */
        public final int[] pattern;

        public IrPattern(final int frequency, final int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }

    public class TransmitListener implements View.OnClickListener {
        /**
         * Fixed when the listener is built, so every click on the same button sends the same
         * pattern and frequency.
         */
        public final IrPattern pattern;

        public TransmitListener(final IrPattern pattern) {
            this.pattern = pattern;
        }

        @Override
        public void onClick(View v) {
            // Looked up on each click rather than cached, and handed to the IrUtils helper before
            // any check of the emitter.
            final Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // Vibrate, then log the frequency and the pattern
            StringBuilder sb = IrUtils.logAndStartNext(IrUtils.vibrateAndStartLog(vibrator, 100L, "frequency: "), this.pattern.frequency, "Remote", "pattern: ");
            // Receives the StringBuilder returned by the previous call, so both helper calls work
            // on one buffer.
            IrUtils.appendPatternAndLog(this.pattern.pattern, sb, "Remote");

            // irManager is null when the service lookup in onCreate returned null, and
            // hasIrEmitter() is false on phones without the hardware; both cases end in the toast
            // instead of a transmit.
            if (irManager != null && irManager.hasIrEmitter()) {
                // Sends the whole pattern once at the stored frequency; the vibration and logging
                // above have already run whether or not this line is reached.
                irManager.transmit(pattern.frequency, pattern.pattern);
            } else {
                Toast.makeText(Konka_houssni.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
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
        items.remove(0); // Discard first unknown item
        // The second token goes to IrUtils with radix 16 together with the list; the loop below
        // treats every item still in the list as a duration.
        final double p = IrUtils.parseAndRemove(items.remove(0), 16, items, 0, 0);
        // Turns p into a frequency using the fixed factor 0.241246 and the 1E6 scale; only the
        // whole-number part survives the cast on the next line.
        final double m = IrUtils.computeFrequency(p, 0.241246, 1E6);
        final int f = (int) m;
        // Integer division: with f = 38000 this gives 26, not 26.3, so each duration is built from
        // that rounded period; an f of 0 would throw ArithmeticException here.
        final int fd = 1000000 / f; // Period in µs
        // One slot per remaining token, so a string with no durations left yields an empty array.
        final int[] pattern = new int[items.size()];
        for (int j = 0; j < items.size(); j++) {
            // Each token is parsed as hex and multiplied by the period, e.g. "000A" is 10, and
            // with fd = 26 it becomes 260 µs; a token that is not hex throws
            // NumberFormatException.
            pattern[j] = Integer.parseInt(items.get(j), 16) * fd;
        }
        // The frequency returned is the truncated f, the same value the period was derived from,
        // so frequency and durations stay consistent.
        return new IrPattern(f, pattern);
    }

    /**
     * Assigned in onCreate and read by every TransmitListener only when clicked; it may be null
     * where the system offers no IR service.
     */
    public ConsumerIrManager irManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id looked up below, because each findViewById result is
        // used without a null check.
        setContentView(R.layout.activity_konka_houssni);

        menu_switch=findViewById(R.id.menu_houssni);
        // Unlike the buttons below, this handler calls parsePattern on every click and builds a
        // throwaway TransmitListener, calling its onClick directly with the switch as the view.
        menu_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For a Switch the click has already toggled the state when this runs, so
                // isChecked() reports the new position.
                if(menu_switch.isChecked()) {
                    new TransmitListener(parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")).onClick(view);

                }
                else {
                    new TransmitListener(parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")).onClick(view);

                }

            }
        });


        // Writes the text "false", not a boolean, into a static field of MainActivity, which
        // outlives this screen.
        MainActivity.konkaState="false";

        adView=(AdView) findViewById(R.id.adView_page);
        // Initialisation runs with the app id from string resources before the request below is
        // loaded.
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        // The request carries no extra options; its outcome is reported later through the listener
        // set on the next line.
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            // The ad view is made visible only from onAdLoaded(). The other callbacks have empty bodies.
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
                        new TransmitListener(parsePattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 0061 0013 003A 0013 0098 0013 036E")));

                // Like every button here, its pattern is parsed once during onCreate, so a
                // malformed string fails when the screen opens rather than on the click.
                findViewById(R.id.vol_up_houssni).setOnClickListener(
                        new TransmitListener(parsePattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 0061 0013 0061 0013 0098 0013 036E")));

                findViewById(R.id.haut_houssni).setOnClickListener(
                        new TransmitListener(parsePattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 0061 0013 0098 0013 036D")));

                findViewById(R.id.bas_houssni).setOnClickListener(
                        new TransmitListener(parsePattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 0098 0013 036D")));

                findViewById(R.id.ok_houssni).setOnClickListener(
                        new TransmitListener(parsePattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 0061 0013 0061 0013 0061 0013 0061 0013 0098 0013 036D")));

                findViewById(R.id.left_houssni).setOnClickListener(
                        new TransmitListener(parsePattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 0061 0013 0061 0013 003A 0013 0061 0013 0098 0013 036D")));

                findViewById(R.id.right_houssni).setOnClickListener(
                        new TransmitListener(parsePattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 0061 0013 0061 0013 0061 0013 003A 0013 0098 0013 036D")));

                findViewById(R.id.up_houssni).setOnClickListener(
                        new TransmitListener(parsePattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 0061 0013 003A 0013 0061 0013 0061 0013 0098 0013 036D")));

                findViewById(R.id.down_houssni).setOnClickListener(
                        new TransmitListener(parsePattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 0061 0013 0061 0013 003A 0013 003A 0013 0098 0013 036D")));

                // The digit buttons each get their own IrPattern; their strings differ only in a
                // few duration tokens, not in the header tokens that set the frequency.
                findViewById(R.id.button_0_houssni).setOnClickListener(
                        new TransmitListener(parsePattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0098 0013 036D")));

                findViewById(R.id.button_1_houssni).setOnClickListener(
                        new TransmitListener(parsePattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 0098 0013 036D")));

                findViewById(R.id.button_2_houssni).setOnClickListener(
                        new TransmitListener(parsePattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 0098 0013 036D")));

                findViewById(R.id.button_3_houssni).setOnClickListener(
                        new TransmitListener(parsePattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 0061 0013 0098 0013 036D")));

                findViewById(R.id.button_4_houssni).setOnClickListener(
                        new TransmitListener(parsePattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 0098 0013 036D")));

                findViewById(R.id.button_5_houssni).setOnClickListener(
                        new TransmitListener(parsePattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 0061 0013 0098 0013 036D")));

                findViewById(R.id.button_6_houssni).setOnClickListener(
                        new TransmitListener(parsePattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 0061 0013 003A 0013 0098 0013 036D")));

                findViewById(R.id.button_7_houssni).setOnClickListener(
                        new TransmitListener(parsePattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 0061 0013 0061 0013 0098 0013 036D")));

                findViewById(R.id.button_8_houssni).setOnClickListener(
                        new TransmitListener(parsePattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 0098 0013 036D")));

                findViewById(R.id.button_9_houssni).setOnClickListener(
                        new TransmitListener(parsePattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 0061 0013 0098 0013 036D")));

                // These four buttons and index_houssni share one string with the menu switch, yet
                // each parse builds its own separate IrPattern and array.
                findViewById(R.id.d_houssni).setOnClickListener(
                        new TransmitListener(parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));

                findViewById(R.id.e_houssni).setOnClickListener(
                        new TransmitListener(parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));

                findViewById(R.id.f_houssni).setOnClickListener(
                        new TransmitListener(parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));

                findViewById(R.id.g_houssni).setOnClickListener(
                        new TransmitListener(parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));

        findViewById(R.id.index_houssni).setOnClickListener(
                new TransmitListener(parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));

                // Last listener attached; once onCreate returns, clicks on any of these views can
                // transmit.
                findViewById(R.id.exit_houssni).setOnClickListener(
                        new TransmitListener(parsePattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 0061 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 0098 0013 036D")));
    }
}
