/*
 * Builds a screen of infrared remote buttons. Each button gets a pulse pattern that is parsed once
 * during onCreate from a Pronto-style hex string by parseSignal. The parsed signal is stored in
 * its own TransmitListener. On a click the listener vibrates, logs the frequency and pattern, and
 * sends the pattern through the activity's ConsumerIrManager. If there is no emitter, it shows a
 * toast instead. The activity also loads one banner ad and reveals it once loading succeeds.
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

/**
 * Owns the IR manager, ad view and switch that the inner listeners read. Those inner classes are
 * non-static, so they reach these fields and getSystemService directly.
 */
public class Durabrand_houssni extends AppCompatActivity {
    public AdView adView;
    /**
     * Listeners read this only when clicked. The switch listener is created before this field is
     * set, but it still sees the value, because any click comes after onCreate returns.
     */
    public ConsumerIrManager irManager ;
    public Switch s = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_durabrand_houssni);


        // The switch must be looked up after setContentView, or findViewById returns no view from
        // the inflated layout.
        s = findViewById(R.id.menu_houssni);
        // Each click on the switch transmits, the same signal in both states.
        s.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {

                // Both branches build a fresh listener from the same short string and reuse its
                // onClick, so the vibration, logging and emitter check all happen as for the
                // buttons.
                if(s.isChecked()){

                    new TransmitListener(parseSignal("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040")).onClick(view);
                }
                else{
                    new TransmitListener(parseSignal("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040")).onClick(view);
                }

            }
        });

        //*********************************Admob************************************
        MainActivity.W = "false";
        // The layout must contain this view, since it is used without a null check right below.
        adView = (AdView) findViewById(R.id.adView_page);
        // Initialises the ads SDK with the app id from resources before the first request is sent.
        MobileAds.initialize(this, getString(R.string.admob_app_id));

        //Create a default request to load the ad view with
        AdRequest adRequest = new AdRequest.Builder().build();

        //Start loading the ad in the background
        adView.loadAd(adRequest);
        // The listener is attached after loadAd has started, so it handles the callbacks that come
        // after this point.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                // Showing the banner only after a successful load keeps it hidden while loading or
                // after a failure. The remaining callbacks are left empty.
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClosed() {}

            @Override
            public void onAdFailedToLoad(int i) {}

            @Override
            public void onAdLeftApplication() {}

            @Override
            public void onAdOpened() {}

        });

        // Looked up once per activity. The null and hasIrEmitter check in TransmitListener covers
        // devices where this service or its emitter is absent.
        irManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);

        // Each string is parsed here, during onCreate. A malformed string, such as a non-hex
        // token, a double space or fewer than four words, throws before the screen finishes
        // creating. The volume down and volume up strings are identical, so both buttons send the
        // same pattern.
        findViewById(R.id.vol_down_houssni).setOnClickListener(new TransmitListener(parseSignal("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664")));
        findViewById(R.id.vol_up_houssni).setOnClickListener(new TransmitListener(parseSignal("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664")));

        findViewById(R.id.haut_houssni).setOnClickListener(new TransmitListener(parseSignal("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664")));
        findViewById(R.id.bas_houssni).setOnClickListener(new TransmitListener(parseSignal("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664")));

        // The ok, left, right, up and down buttons all use the same ten-word string. It parses to
        // six pattern entries.
        findViewById(R.id.ok_houssni).setOnClickListener(new TransmitListener(parseSignal("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040")));
        findViewById(R.id.left_houssni).setOnClickListener(new TransmitListener(parseSignal("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040")));
        findViewById(R.id.right_houssni).setOnClickListener(new TransmitListener(parseSignal("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040")));
        findViewById(R.id.up_houssni).setOnClickListener(new TransmitListener(parseSignal("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040")));
        findViewById(R.id.down_houssni).setOnClickListener(new TransmitListener(parseSignal("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040")));

        findViewById(R.id.button_0_houssni).setOnClickListener(new TransmitListener(parseSignal("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664")));
        findViewById(R.id.button_1_houssni).setOnClickListener(new TransmitListener(parseSignal("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664")));
        findViewById(R.id.button_2_houssni).setOnClickListener(new TransmitListener(parseSignal("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664")));
        findViewById(R.id.button_3_houssni).setOnClickListener(new TransmitListener(parseSignal("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664")));
        findViewById(R.id.button_4_houssni).setOnClickListener(new TransmitListener(parseSignal("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664")));
        findViewById(R.id.button_5_houssni).setOnClickListener(new TransmitListener(parseSignal("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664")));
        findViewById(R.id.button_6_houssni).setOnClickListener(new TransmitListener(parseSignal("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664")));
        findViewById(R.id.button_7_houssni).setOnClickListener(new TransmitListener(parseSignal("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664")));
        findViewById(R.id.button_8_houssni).setOnClickListener(new TransmitListener(parseSignal("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664")));
        findViewById(R.id.button_9_houssni).setOnClickListener(new TransmitListener(parseSignal("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664")));

        // The d, e, f, g and index buttons use that same short string, so each transmits an
        // identical pattern.
        findViewById(R.id.d_houssni).setOnClickListener(new TransmitListener(parseSignal("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040")));
        findViewById(R.id.e_houssni).setOnClickListener(new TransmitListener(parseSignal("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040")));
        findViewById(R.id.f_houssni).setOnClickListener(new TransmitListener(parseSignal("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040")));
        findViewById(R.id.g_houssni).setOnClickListener(new TransmitListener(parseSignal("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040")));

        findViewById(R.id.index_houssni).setOnClickListener(new TransmitListener(parseSignal("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040")));
        findViewById(R.id.exit_houssni).setOnClickListener(new TransmitListener(parseSignal("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0664")));
    }

    /**
     * Ties one pre-parsed signal to a click. The signal is final, so the pattern a button sends is
     * fixed when onCreate builds its listener.
     */
    public class TransmitListener implements View.OnClickListener {

        public final IrSignal signal;

        public TransmitListener(IrSignal signal) {
            this.signal = signal;
        }

        @Override
        public void onClick(View view) {
            // Gives a 100 ms haptic pulse on every press, whether or not an IR emitter exists.
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(100);

            StringBuilder builder = new StringBuilder();
            builder.append("frequency: ");
            builder.append(signal.frequency);
            // Logs the derived carrier frequency under the "Remote" tag, then the scaled pattern
            // below, so a transmitted signal can be compared with its source string.
            Log.d("Remote", builder.toString());

            builder = new StringBuilder();
            builder.append("pattern: ");
            for (int i : signal.pattern) {
                builder.append(i);
                builder.append(' ');
            }
            Log.d("Remote", builder.toString());

            // The null test comes first, so hasIrEmitter is never called on a missing manager.
            // Without an emitter the user sees a long toast, and nothing is transmitted.
            if (irManager != null && irManager.hasIrEmitter()) {
                // ConsumerIrManager takes the carrier in hertz and alternating on/off durations in
                // microseconds. parseSignal produces exactly these two values.
                irManager.transmit(signal.frequency, signal.pattern);
            } else {
                Toast.makeText(Durabrand_houssni.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Pairs a carrier frequency in hertz with alternating on/off durations in microseconds, as
     * produced by parseSignal.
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
     * Turns a space-separated Pronto hex string into an IrSignal. The first word is dropped, the
     * second sets the carrier, and the third and fourth are dropped. Every remaining word,
     * whatever the counts said, becomes one duration measured in carrier cycles.
     */
    public final IrSignal parseSignal(String pattern) {
        String[] array = pattern.split(" ");
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size, and the
        // remove calls below would throw UnsupportedOperationException on it.
        List <String> listOfIntegersAsStrings = new ArrayList<String>(Arrays.asList(array));
        listOfIntegersAsStrings.remove(0);
        // Each remove(0) shifts the list, so this reads the second word of the input. The parse is
        // base 16, so a word of 006D gives 109.
        int frequencyWord = Integer.parseInt(listOfIntegersAsStrings.remove(0),16);
        // skip the two Pronto burst pair counts
        listOfIntegersAsStrings.remove(0);
        listOfIntegersAsStrings.remove(0);
        // Converts the frequency word into hertz. For 109: 109 × 0.241246 = 26.2958, and 1000000 /
        // 26.2958 ≈ 38028.9, which the int cast truncates to 38028.
        int frequency = (int) (1000000 / (frequencyWord * 0.241246));
        // Length of one carrier cycle in whole microseconds, using integer division. For 38028 Hz
        // this is 1000000 / 38028 = 26, with the fraction discarded.
        int pulses = 1000000 / frequency;
        int[] patternArray = new int[listOfIntegersAsStrings.size()];
        for (int i = 0; i < listOfIntegersAsStrings.size(); i++) {
            // Scales each count of cycles to microseconds. For example, 0x15 = 21 cycles gives 21
            // × 26 = 546 µs, and 0x40 = 64 gives 1664 µs. The array keeps the input's order, so
            // entries alternate on and off starting with on.
            patternArray[i] = Integer.parseInt(listOfIntegersAsStrings.get(i),16) * pulses;
        }
        return new IrSignal(frequency,patternArray);
    }
}
