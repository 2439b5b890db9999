/*
 * Turns a screen of remote-control buttons into IR transmitters: onCreate binds each view to an
 * IrTransmitListener whose IrSignal parseSignal builds from a pronto-format hex string, starts a
 * banner ad that is shown once loaded, and fetches the ConsumerIrManager into irManager. Button
 * signals are parsed once at creation, while the menu switch parses its code anew on each click. A
 * click passes the vibrator and the signal through IrUtils for logging, then transmits via
 * irManager or shows a toast when there is no emitter. IrSignal carries the carrier frequency and
 * microsecond pattern from parser to listener.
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

public class rubin_houssni extends AppCompatActivity {
    public AdView adView;
    /**
     * Read inside IrTransmitListener.onClick at click time rather than captured when each listener
     * is built, so the menu-switch listener bound before this is assigned still sees it; it is
     * null until onCreate sets it, which the listener checks.
     */
    public ConsumerIrManager irManager;
    public Switch menuSwitch = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rubin_houssni);


        menuSwitch = findViewById(R.id.menu_houssni);
        // Each click transmits through an IrTransmitListener.
        menuSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches parse the same string, so the switch sends one identical code
                // whether it turns on or off; a fresh IrSignal is parsed on every click, unlike
                // the buttons below, whose signals are parsed once here in onCreate.
                if(menuSwitch.isChecked()){
                    new IrTransmitListener(parseSignal("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")).onClick(view);
                }else{
                    new IrTransmitListener(parseSignal("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")).onClick(view);
                }
            }
        });

        // Sets the static string field on MainActivity to "false" on every creation of this
        // activity, including each recreation.
        MainActivity.rubinFlag="false";

        adView = findViewById(R.id.adView_page);
        MobileAds.initialize(this,getString(R.string.admob_app_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad(int errorcode) {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLoaded() {
                // The ad view is made visible only from callback onAdLoaded(); the other callbacks leave
                // its visibility unchanged.
                adView.setVisibility(View.VISIBLE);
            }
        });

        // Get reference to the ConsumerIrManager
        irManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);


        // vol_down_houssni sends the exact string that left_houssni also uses, and vol_up_houssni
        // the one right_houssni uses; likewise haut/up and bas/down are identical pairs, so
        // editing one string of a pair leaves its twin unchanged.
        findViewById(R.id.vol_down_houssni).setOnClickListener(new IrTransmitListener(parseSignal("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0043 0022 0D56")));

        findViewById(R.id.vol_up_houssni).setOnClickListener(new IrTransmitListener(parseSignal("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0D78")));

        findViewById(R.id.haut_houssni).setOnClickListener(new IrTransmitListener(parseSignal("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0022 0022 0D78")));

        findViewById(R.id.bas_houssni).setOnClickListener(new IrTransmitListener(parseSignal("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0043 0022 0D56")));

        // ok_houssni, index_houssni and both menu-switch branches share this string, which is
        // shorter and starts differently from those of the other buttons, so parseSignal reads its
        // timebase from a different second word.
        findViewById(R.id.ok_houssni).setOnClickListener(new IrTransmitListener(parseSignal("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));

        //Left
        findViewById(R.id.left_houssni).setOnClickListener(new IrTransmitListener(parseSignal("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0043 0022 0D56")));

        //Right
        findViewById(R.id.right_houssni).setOnClickListener(new IrTransmitListener(parseSignal("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0D78")));

        findViewById(R.id.up_houssni).setOnClickListener(new IrTransmitListener(parseSignal("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0022 0022 0D78")));

        findViewById(R.id.down_houssni).setOnClickListener(new IrTransmitListener(parseSignal("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0043 0022 0D56")));

        findViewById(R.id.button_0_houssni).setOnClickListener(new IrTransmitListener(parseSignal("0000 006D 0000 000D 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0D78")));

        findViewById(R.id.button_1_houssni).setOnClickListener(new IrTransmitListener(parseSignal("0000 006D 0000 000D 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0D56")));

        findViewById(R.id.button_2_houssni).setOnClickListener(new IrTransmitListener(parseSignal("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0D78")));

        findViewById(R.id.button_3_houssni).setOnClickListener(new IrTransmitListener(parseSignal("0000 006D 0000 000D 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0022 0D56")));

        findViewById(R.id.button_4_houssni).setOnClickListener(new IrTransmitListener(parseSignal("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0D78")));

        findViewById(R.id.button_5_houssni).setOnClickListener(new IrTransmitListener(parseSignal("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0043 0022 0D56")));

        findViewById(R.id.button_6_houssni).setOnClickListener(new IrTransmitListener(parseSignal("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0D78")));

        findViewById(R.id.button_7_houssni).setOnClickListener(new IrTransmitListener(parseSignal("0000 006D 0000 000D 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0022 0022 0022 0D56")));

        findViewById(R.id.button_8_houssni).setOnClickListener(new IrTransmitListener(parseSignal("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0D78")));

        findViewById(R.id.button_9_houssni).setOnClickListener(new IrTransmitListener(parseSignal("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0043 0022 0D56")));

        //Button "d"
        findViewById(R.id.d_houssni).setOnClickListener(new IrTransmitListener(parseSignal("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0043 0022 0022 0022 0022 0022 0D56")));

        //Button "e"
        findViewById(R.id.e_houssni).setOnClickListener(new IrTransmitListener(parseSignal("0000 006D 0000 000B 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0043 0022 0022 0044 0D78")));

        //Button "f"
        findViewById(R.id.f_houssni).setOnClickListener(new IrTransmitListener(parseSignal("0000 006D 0000 000B 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0043 0044 0021 0022 0D78")));

        //Button "g"
        findViewById(R.id.g_houssni).setOnClickListener(new IrTransmitListener(parseSignal("0000 006D 0000 000B 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0021 0022 0043 0044 0D78")));

        findViewById(R.id.index_houssni).setOnClickListener(new IrTransmitListener(parseSignal("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));

        findViewById(R.id.exit_houssni).setOnClickListener(new IrTransmitListener(parseSignal("0000 006D 0000 000D 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0022 0022 0022 0022 0022 0D56")));

    }

    /**
     * Parses a string containing a pronto format code and returns it as an IrSignal.
     *
     * @param irData the pronto format code as a String
     * @return the signal as an IrSignal
     */

    public final IrSignal parseSignal(String irData) {
        // Split on spaces
        ArrayList<String> pronto = new ArrayList<String>(Arrays.asList(irData.split(" ")));
        // Ignore the first word
        pronto.remove(0);
        // Second word is the frequency: convert to Hz
        double timebase = IrUtils.parseAndRemove(pronto.remove(0), 16, pronto, 0, 0);
        // The (int) cast drops any fraction of the value computeFrequency returns for the timebase
        // with 0.241246 and 1E06; should it come out as 0, the integer division on the next line
        // throws ArithmeticException.
        int frequency = (int) IrUtils.computeFrequency(timebase, 0.241246, 1E06);
        // Microseconds per cycle
        int uSecPerCycle = 1000000 / frequency;
        // Build pattern of the rest of the infrared data
        int[] patternArray = new int[pronto.size()];
        // The pattern comes from whatever words remain in the list after the two removals and the
        // parseAndRemove call; a string of fewer than two words has already failed at the second
        // remove with IndexOutOfBoundsException.
        for (int i = 0; i < pronto.size(); i++) {
            // Each pronto word counts carrier cycles, so multiplying by uSecPerCycle yields the
            // microseconds ConsumerIrManager.transmit expects; since uSecPerCycle is truncated, at
            // a 38000 Hz carrier it is 26 instead of about 26.3, and a word of 0064 (100 cycles)
            // becomes 2600 rather than about 2632. A non-hex or empty word, as two adjacent spaces
            // would produce, throws NumberFormatException.
            patternArray[i] = Integer.parseInt(pronto.get(i), 16) * uSecPerCycle;
        }
        // Pack the results into an IrSignal object
        return new IrSignal(frequency, patternArray);
    }


    /**
     * Non-static inner listener: it keeps a reference to the activity, whose getSystemService,
     * irManager and context it uses on each click, while its IrSignal is fixed at construction.
     */
    public class IrTransmitListener implements View.OnClickListener {
        public final IrSignal signal;

        public IrTransmitListener(IrSignal signal) {
            this.signal = signal;
        }

        @Override
        public void onClick(View v) {
            // The vibrator service is fetched on every click and handed to IrUtils with 100L and
            // the label "frequency: "; the StringBuilder returned by logAndStartNext is then
            // passed to appendPatternAndLog with the pattern under the tag "Remote".
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            StringBuilder sb = IrUtils.logAndStartNext(IrUtils.vibrateAndStartLog(vibrator, 100L, "frequency: "),
                    signal.frequency,
                    "Remote", "pattern: ");
            IrUtils.appendPatternAndLog(signal.pattern, sb, "Remote");
            // The IrUtils calls above run before this check, so they happen on devices without an
            // emitter too; getSystemService returns null when the IR service does not exist, hence
            // the null test before hasIrEmitter.
            if (irManager != null && irManager.hasIrEmitter()) {
                // Pattern entries alternate on and off durations in microseconds, the unit
                // parseSignal produced, with the frequency in hertz.
                irManager.transmit(signal.frequency, signal.pattern);
            } else {
                Toast.makeText(rubin_houssni.this, "IR emitter not available in your phone",
                        Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Final references pairing a frequency with its pattern; the array is stored as passed, not
     * copied, so its contents stay writable through any holder.
     */
    public class IrSignal {
        public final int frequency;
        public final int[] pattern;

        /**
         * Private, but code anywhere in rubin_houssni may call it; being non-static, each IrSignal
         * needs an activity instance, which parseSignal supplies as an instance method.
         */
        private IrSignal(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }
}
