/*
 * Builds an IR remote screen: onCreate binds each button view to an IrTransmitListener carrying an
 * IrSignal that parseSignal makes from a pronto hex string, loads a banner ad that appears once
 * loaded, and obtains the ConsumerIrManager from KITKAT upward. The menu switch instead parses one
 * of two codes on each click, picked by its checked state. On a click the listener passes the
 * vibrator and signal through IrUtils for logging, then, on KITKAT or later, transmits through
 * irManager or shows a toast if no emitter is available. IrSignal holds the carrier frequency and
 * microsecond pattern between parser and listener.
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import common.remote.ir.util.IrUtils;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;

public class saba_houssni extends AppCompatActivity {
    public AdView adView;
    /**
     * Stays null below KITKAT because onCreate assigns it only from that version up; the listener
     * reads it at click time and tests it for null before use.
     */
    public ConsumerIrManager irManager;
    public Switch menuSwitch = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saba_houssni);


        menuSwitch = findViewById(R.id.menu_houssni);
        menuSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click sends the code for the state the switch has just moved to.
                if(menuSwitch.isChecked()){
                    // Both strings are parsed anew on each click rather than once in onCreate as
                    // for the other buttons, so a parse error in either would surface only inside
                    // the click.
                    new IrTransmitListener(parseSignal("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0042 0011 0042 0011 0042 0011 0042 0011 056A")).onClick(view);
                }else{
                    new IrTransmitListener(parseSignal("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0095 0011 0420")).onClick(view);
                }
            }
        });

        // Writes "false" into a static string on MainActivity on every creation of this screen.
        MainActivity.sabaFlag="false";

        adView = findViewById(R.id.adView_page);
        // The ad SDK is initialized with the app id from string resources before the first request
        // is built and loaded.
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Below KITKAT this is skipped and irManager keeps its null;
            // IrTransmitListener.onClick repeats the version check, so on such devices a click
            // neither transmits nor shows the toast.
            irManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
        }


        // Every string bound on this screen begins with the same four words except
        // index_houssni's, which has a different second word and fewer words, so parseSignal gets
        // its timebase from a different word and builds a shorter pattern for it.
        findViewById(R.id.vol_down_houssni).setOnClickListener(new IrTransmitListener(parseSignal("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0095 0011 0042 0011 0095 0011 0042 0011 0095 0011 0042 0011 0473")));

        findViewById(R.id.vol_up_houssni).setOnClickListener(new IrTransmitListener(parseSignal("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0095 0011 0042 0011 0095 0011 0042 0011 0042 0011 0095 0011 0473")));

        findViewById(R.id.haut_houssni).setOnClickListener(new IrTransmitListener(parseSignal("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0095 0011 0042 0011 0042 0011 0095 0011 0042 0011 0095 0011 0473")));

        findViewById(R.id.bas_houssni).setOnClickListener(new IrTransmitListener(parseSignal("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0095 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0420")));

        findViewById(R.id.ok_houssni).setOnClickListener(new IrTransmitListener(parseSignal("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0095 0011 0095 0011 0042 0011 0042 0011 04C5")));

        //Left
        findViewById(R.id.left_houssni).setOnClickListener(new IrTransmitListener(parseSignal("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0095 0011 0095 0011 0042 0011 0095 0011 0095 0011 0095 0011 03CE")));

        //Right
        findViewById(R.id.right_houssni).setOnClickListener(new IrTransmitListener(parseSignal("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0095 0011 0095 0011 0042 0011 0095 0011 0095 0011 0042 0011 0420")));

        findViewById(R.id.up_houssni).setOnClickListener(new IrTransmitListener(parseSignal("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0095 0011 0042 0011 0095 0011 0095 0011 0473")));

        findViewById(R.id.down_houssni).setOnClickListener(new IrTransmitListener(parseSignal("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0095 0011 0095 0011 0042 0011 0095 0011 0473")));

        findViewById(R.id.button_0_houssni).setOnClickListener(new IrTransmitListener(parseSignal("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0473")));

        // button_1 sends the same code as the menu switch when it is checked.
        findViewById(R.id.button_1_houssni).setOnClickListener(new IrTransmitListener(parseSignal("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0042 0011 0042 0011 0042 0011 0042 0011 056A")));

        findViewById(R.id.button_2_houssni).setOnClickListener(new IrTransmitListener(parseSignal("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0095 0011 0042 0011 0042 0011 0042 0011 0518")));

        findViewById(R.id.button_3_houssni).setOnClickListener(new IrTransmitListener(parseSignal("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0095 0011 0042 0011 0042 0011 0042 0011 0042 0011 0518")));

        findViewById(R.id.button_4_houssni).setOnClickListener(new IrTransmitListener(parseSignal("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0042 0011 0042 0011 0042 0011 0095 0011 0518")));

        findViewById(R.id.button_5_houssni).setOnClickListener(new IrTransmitListener(parseSignal("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0095 0011 0042 0011 0042 0011 0095 0011 04C5")));

        findViewById(R.id.button_6_houssni).setOnClickListener(new IrTransmitListener(parseSignal("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0095 0011 0042 0011 0042 0011 0042 0011 0095 0011 04C5")));

        findViewById(R.id.button_7_houssni).setOnClickListener(new IrTransmitListener(parseSignal("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0042 0011 0042 0011 0095 0011 0042 0011 0518")));

        findViewById(R.id.button_8_houssni).setOnClickListener(new IrTransmitListener(parseSignal("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0095 0011 0042 0011 0095 0011 0042 0011 04C5")));

        findViewById(R.id.button_9_houssni).setOnClickListener(new IrTransmitListener(parseSignal("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0095 0011 0042 0011 0042 0011 0095 0011 0042 0011 04C5")));

        //Button "d"
        findViewById(R.id.d_houssni).setOnClickListener(new IrTransmitListener(parseSignal("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0095 0011 0420")));

        //Button "e"
        findViewById(R.id.e_houssni).setOnClickListener(new IrTransmitListener(parseSignal("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0095 0011 0095 0011 03CE")));

        //Button "f"
        findViewById(R.id.f_houssni).setOnClickListener(new IrTransmitListener(parseSignal("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0095 0011 0042 0011 0095 0011 0042 0011 0095 0011 0473")));

        //Button "g"
        findViewById(R.id.g_houssni).setOnClickListener(new IrTransmitListener(parseSignal("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0473")));

        //Button Index
        findViewById(R.id.index_houssni).setOnClickListener(new IrTransmitListener(parseSignal("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));

        //Button Exit
        findViewById(R.id.exit_houssni).setOnClickListener(new IrTransmitListener(parseSignal("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0095 0011 0095 0011 0095 0011 0095 0011 0095 0011 0042 0011 03CE")));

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
        // Truncated to int; a zero result would make the division below throw ArithmeticException,
        // and a smaller frequency yields a larger uSecPerCycle.
        int frequency = (int) IrUtils.computeFrequency(timebase, 0.241246, 1E06);
        // Microseconds per cycle
        int uSecPerCycle = 1000000 / frequency;
        // Build pattern of the rest of the infrared data
        int[] patternArray = new int[pronto.size()];
        // The pattern length equals the words left after the removals, and each call creates a new
        // array; irData of fewer than two words fails earlier, at the second remove, with
        // IndexOutOfBoundsException.
        for (int i = 0; i < pronto.size(); i++) {
            // Hex cycle count times uSecPerCycle gives microseconds, carrying the truncation into
            // each entry: if the frequency were 36000, uSecPerCycle would be 27 (from 27.78), so a
            // word of 0020 (32 cycles) would give 864 µs rather than about 889. A non-hex or empty
            // word throws NumberFormatException.
            patternArray[i] = Integer.parseInt(pronto.get(i), 16) * uSecPerCycle;
        }
        // Pack the results into an IrSignal object
        return new IrSignal(frequency, patternArray);
    }

    /**
     * Non-static inner listener tied to this activity for getSystemService, irManager and the
     * toast context; its IrSignal is fixed when constructed.
     */
    public class IrTransmitListener implements View.OnClickListener {
        public final IrSignal signal;

        public IrTransmitListener(IrSignal signal) {
            this.signal = signal;
        }

        @Override
        public void onClick(View v) {
            // The vibrator is fetched per click and given to IrUtils with 100L; the builder from
            // logAndStartNext carries on into appendPatternAndLog with the pattern, both tagged
            // "Remote".
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            StringBuilder sb = IrUtils.logAndStartNext(IrUtils.vibrateAndStartLog(vibrator, 100L, "frequency: "),
                    signal.frequency,
                    "Remote", "pattern: ");
            IrUtils.appendPatternAndLog(signal.pattern, sb, "Remote");
            // The IrUtils calls above run regardless of version; below KITKAT the click ends here
            // with no transmit and no toast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // getSystemService returns null when no IR service exists, so that is tested
                // before hasIrEmitter is called.
                if (irManager != null && irManager.hasIrEmitter()) {
                    // The frequency is in hertz and the pattern alternates on and off times in
                    // microseconds, matching what parseSignal built.
                    irManager.transmit(signal.frequency, signal.pattern);
                } else {
                    Toast.makeText(saba_houssni.this, "IR emitter not available in your phone",
                            Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Pairs a frequency with its pattern in final fields; the array reference is kept as given, so
     * its contents remain changeable by anyone holding it.
     */
    public class IrSignal {
        public final int frequency;
        public final int[] pattern;

        /**
         * Private, so only code inside saba_houssni can construct it; as a non-static inner class
         * it needs an activity instance, provided when parseSignal calls it.
         */
        private IrSignal(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }
}
