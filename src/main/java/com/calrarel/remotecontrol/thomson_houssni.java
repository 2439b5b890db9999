/*
 * Builds a remote-control screen whose buttons send fixed infrared codes through the phone's IR
 * emitter, with a banner ad. onCreate inflates the layout, wires the toggle switch, starts the ad
 * load and fetches the ConsumerIrManager. It then turns each hex code string into an IrCommand
 * with parsePattern and binds it to a button through IrButtonListener. A click vibrates and logs
 * through IrUtils, then transmits the command or shows a toast when no emitter is present. Button
 * codes are parsed once in onCreate, while the switch parses one of its two codes on every click.
 */
package com.calrarel.remotecontrol;

import android.content.Context;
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

public class thomson_houssni extends AppCompatActivity {

    /**
     * Stays null if the system returns no IR service; IrButtonListener checks for that before
     * transmitting.
     */
    public ConsumerIrManager consumerIrManager;
    public Switch menuSwitch = null;
    public AdView adView;
    /**
     * An inner class, so it can reach the activity's consumerIrManager and getSystemService at
     * click time; the switch also creates one on the fly and calls onClick directly.
     */
    public class IrButtonListener implements View.OnClickListener {
        public final IrCommand command;

        public IrButtonListener(IrCommand command) {
            this.command = command;
        }

        /**
         * The IrUtils calls run before the emitter check, with the StringBuilder from the first
         * two calls carrying the frequency text into the pattern log, so they run even when
         * nothing is transmitted.
         */
        @Override
        public void onClick(View v) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            StringBuilder builder = IrUtils.logAndStartNext(IrUtils.vibrateAndStartLog(vibrator, 100L, "frequency: "), command.frequency, "Remote", "pattern: ");
            IrUtils.appendPatternAndLog(command.pattern, builder, "Remote");
            // transmit takes the carrier frequency in hertz and the pattern as alternating on and
            // off durations in microseconds.
            if (consumerIrManager != null && consumerIrManager.hasIrEmitter()) {
                consumerIrManager.transmit(command.frequency, command.pattern);
            } else {
                Toast.makeText(thomson_houssni.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * The first token is discarded, the second goes to IrUtils.parseAndRemove as a base-16 value
     * and computeFrequency turns the result into the carrier frequency, and the remaining tokens
     * become the pattern. Fewer than two tokens throws IndexOutOfBoundsException, and a non-hex or
     * empty token, as from a double space, throws NumberFormatException.
     */
    public final IrCommand parsePattern(String input) {
        ArrayList<String> list = new ArrayList<String>(Arrays.asList(input.split(" ")));
        list.remove(0);
        // parseAndRemove also receives the list, so the pattern array below is sized from whatever
        // the list holds after this call.
        double frequencyCode = IrUtils.parseAndRemove(list.remove(0), 16, list, 0, 0);
        int preamble = (int) IrUtils.computeFrequency(frequencyCode, 0.241246, 1000000.0);
        // Integer division: a preamble of 40000 gives 25, and 38000 gives 26 after truncation; a
        // preamble above 1000000 gives 0, and a preamble of 0 throws ArithmeticException.
        int multiplier = 1000000 / preamble;
        int[] pattern = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            // Each token is read as hex and scaled, so with a multiplier of 25 the token 0011 (17)
            // becomes 425.
            pattern[i] = Integer.parseInt(list.get(i), 16) * multiplier;
        }

        return new IrCommand(preamble, pattern);
    }
    /**
     * Pairs a carrier frequency with its on and off pattern for ConsumerIrManager.transmit; only
     * the activity's parsePattern can create instances, and the pattern array is stored as passed
     * in.
     */
    public class IrCommand {
        public final int frequency;
        public final int[] pattern;

        private IrCommand(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }

    }
    /**
     * consumerIrManager is assigned before the button listeners are built, and clicks arrive only
     * after onCreate returns, so every listener sees the assigned value.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thomson_houssni);
        menuSwitch = findViewById(R.id.menu_houssni);

        menuSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A Switch toggles its checked state before calling the click listener, so
                // isChecked reports the state just chosen and each click sends the code for that
                // new state.
                if (menuSwitch.isChecked()) {
                    new IrButtonListener(parsePattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0042 0011 0042 0011 0042 0011 0042 0011 0042 0011 05BD")).onClick(v);
                } else {
                    new IrButtonListener(parsePattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0095 0011 0473")).onClick(v);
                }
            }
        });
        // Sets a static field on MainActivity that this screen does not read.
        MainActivity.flag = "false";
        // ADS
        adView = findViewById(R.id.adView_page);
        String appId = getString(R.string.admob_app_id);
        // The app id comes from string resources, and the request uses default settings.
        MobileAds.initialize(this, appId);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Only onAdLoaded acts, making the banner visible; a failed load leaves the visibility the
        // layout set.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdOpened() {
            }
        });
        consumerIrManager = (ConsumerIrManager) thomson_houssni.this.getSystemService(Context.CONSUMER_IR_SERVICE);
        // Each IrCommand here is built once, so a malformed string on any of these lines throws
        // from onCreate and the screen does not open.
        findViewById(R.id.vol_down_houssni).setOnClickListener(new IrButtonListener(parsePattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0042 0011 0042 0011 0095 0011 0042 0011 0095 0011 0042 0011 0095 0011 0042 0011 04C5")));
        findViewById(R.id.vol_up_houssni).setOnClickListener(new IrButtonListener(parsePattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0042 0011 0042 0011 0095 0011 0042 0011 0095 0011 0042 0011 0042 0011 0095 0011 04C5")));
        findViewById(R.id.haut_houssni).setOnClickListener(new IrButtonListener(parsePattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0042 0011 0042 0011 0095 0011 0042 0011 0042 0011 0095 0011 0042 0011 0095 0011 04C5")));
        findViewById(R.id.bas_houssni).setOnClickListener(new IrButtonListener(parsePattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0042 0011 0042 0011 0095 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0473")));
        findViewById(R.id.ok_houssni).setOnClickListener(new IrButtonListener(parsePattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0042 0011 0095 0011 0095 0011 0042 0011 0042 0011 0518")));
        findViewById(R.id.left_houssni).setOnClickListener(new IrButtonListener(parsePattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0042 0011 0042 0011 0095 0011 0095 0011 0042 0011 0095 0011 0095 0011 0042 0011 0473")));
        findViewById(R.id.right_houssni).setOnClickListener(new IrButtonListener(parsePattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0042 0011 0042 0011 0095 0011 0095 0011 0042 0011 0095 0011 0095 0011 0095 0011 0420")));
        findViewById(R.id.up_houssni).setOnClickListener(new IrButtonListener(parsePattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0042 0011 0095 0011 0042 0011 0095 0011 0095 0011 04C5")));
        findViewById(R.id.down_houssni).setOnClickListener(new IrButtonListener(parsePattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0042 0011 0095 0011 0095 0011 0042 0011 0095 0011 04C5")));
        findViewById(R.id.button_0_houssni).setOnClickListener(new IrButtonListener(parsePattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 04C5")));
        findViewById(R.id.button_1_houssni).setOnClickListener(new IrButtonListener(parsePattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0042 0011 0042 0011 0042 0011 0042 0011 0042 0011 05BD")));
        findViewById(R.id.button_2_houssni).setOnClickListener(new IrButtonListener(parsePattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0042 0011 0095 0011 0042 0011 0042 0011 0042 0011 056A")));
        findViewById(R.id.button_3_houssni).setOnClickListener(new IrButtonListener(parsePattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0095 0011 0042 0011 0042 0011 0042 0011 0042 0011 056A")));
        findViewById(R.id.button_4_houssni).setOnClickListener(new IrButtonListener(parsePattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0042 0011 0042 0011 0042 0011 0042 0011 0095 0011 056A")));
        findViewById(R.id.button_5_houssni).setOnClickListener(new IrButtonListener(parsePattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0042 0011 0095 0011 0042 0011 0042 0011 0095 0011 0518")));
        findViewById(R.id.button_6_houssni).setOnClickListener(new IrButtonListener(parsePattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0095 0011 0042 0011 0042 0011 0042 0011 0095 0011 0518")));
        findViewById(R.id.button_7_houssni).setOnClickListener(new IrButtonListener(parsePattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0042 0011 0042 0011 0042 0011 0095 0011 0042 0011 056A")));
        findViewById(R.id.button_8_houssni).setOnClickListener(new IrButtonListener(parsePattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0042 0011 0095 0011 0042 0011 0095 0011 0042 0011 0518")));
        findViewById(R.id.button_9_houssni).setOnClickListener(new IrButtonListener(parsePattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0095 0011 0042 0011 0042 0011 0095 0011 0042 0011 0518")));
        findViewById(R.id.d_houssni).setOnClickListener(new IrButtonListener(parsePattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0095 0011 0473")));
        findViewById(R.id.e_houssni).setOnClickListener(new IrButtonListener(parsePattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0095 0011 0095 0011 0420")));
        findViewById(R.id.f_houssni).setOnClickListener(new IrButtonListener(parsePattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0095 0011 0042 0011 0095 0011 0042 0011 0095 0011 04C5")));
        findViewById(R.id.g_houssni).setOnClickListener(new IrButtonListener(parsePattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 04C5")));
        // These shorter strings go through the same header handling, so their patterns hold only
        // the few tokens left, and index and exit send the same command.
        findViewById(R.id.index_houssni).setOnClickListener(new IrButtonListener(parsePattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0042")));
        findViewById(R.id.exit_houssni).setOnClickListener(new IrButtonListener(parsePattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0042")));


    }


}
