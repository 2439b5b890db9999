/*
 * Builds a remote-control screen that sends infrared signals when buttons are tapped and shows a
 * banner ad. In onCreate, each button gets an IrClickListener that holds an IrSignal, built once
 * by parsePattern from a space-separated hex string. A click vibrates the phone, logs the signal
 * and sends it through the shared irManager field, or shows a toast when no emitter is found. A
 * malformed pattern string throws during onCreate, because every string is parsed before any
 * click.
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
import java.util.List;

public class oki_houssni extends AppCompatActivity {
    /**
     * Banner found in onCreate; it is made visible only from the onAdLoaded callback.
     */
    public AdView adView;

    /**
     * Pairs a carrier frequency in hertz with the on/off durations in microseconds passed to
     * ConsumerIrManager.transmit; the array is stored as given, not copied.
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
     * Click handler bound to one fixed signal; as an inner class it reaches the activity's
     * services and reads irManager at click time, not at construction.
     */
    public class IrClickListener implements View.OnClickListener {

        public final IrSignal signal;

        public IrClickListener(IrSignal signal) {
            this.signal = signal;
        }

        @Override
        public void onClick(View v) {
            // Vibration runs before the emitter check, so the phone vibrates for 100 ms even when
            // nothing is sent.
            final Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            final long vibrationTime = 100;
            vibrator.vibrate(vibrationTime);
            Log.i("Remote", "frequency: " + signal.frequency);
            Log.i("Remote", "pattern: " + Arrays.toString(signal.pattern));
            // Reads irManager on each click, so listeners built before it is assigned in onCreate
            // still see the manager once onCreate has finished.
            if (irManager != null && irManager.hasIrEmitter()) {
                irManager.transmit(signal.frequency, signal.pattern);
            }
            else {
                Toast.makeText(oki_houssni.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Set once near the end of onCreate; null means the system offered no consumer IR service,
     * which the click handler treats like a missing emitter.
     */
    public ConsumerIrManager irManager;

    /**
     * Holds the switch so the click handler can read its checked state.
     */
    public Switch myswitch = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_oki_houssni);

        // Same string as btn13Pattern, so the switch, index and exit controls all send one signal.
        final String basePattern = "0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015";

        myswitch = (Switch) findViewById(R.id.menu_houssni);
        myswitch.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Each click sends basePattern through an IrClickListener, whatever the switch
                // state.
                if (myswitch.isChecked()){
                    // The listener is built and parsed on every switch click and invoked directly
                    // rather than registered on a view.
                    new IrClickListener(parsePattern(basePattern)).onClick(v);
                }
                else {
                    new IrClickListener(parsePattern(basePattern)).onClick(v);
                }
            }
        });

        /***************************** AD *****************************/

        MainActivity.stop = "false";

        adView = findViewById(R.id.adView_page);

        // Initializes the ads SDK with the app id from resources before the first request is
        // built.
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The listener is attached after loadAd; only a successful load changes the UI, and the
        // other callbacks do nothing.
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded(){
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClosed(){}
            @Override
            public void onAdFailedToLoad(int code){}
            @Override
            public void onAdLeftApplication(){}
            @Override
            public void onAdOpened(){}

        });

        // Must run before any click reaches IrClickListener.onClick, which reads this field.
        irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);

        // Each string uses the layout parsePattern expects: a leading token, a hex carrier code,
        // two tokens that are skipped, then hex duration counts.
        final String volDownPattern = "0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0022 0A40";
        final String volUpPattern = "0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0A40";
        final String hautPattern = "0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0A40";
        final String basPattern = "0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0044 0022 0A40";
        final String okPattern = "0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0044 0044 0022 0A40";
        final String leftPattern = "0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0022 0A40";
        final String rightPattern = "0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0044 0A40";
        final String haut2Pattern = "0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0022 0022 0A40";
        final String bas2Pattern = "0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0022 0022 0A40";
        final String btn0Pattern = "0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0A40";
        final String btn1Pattern = "0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0A40";
        final String btn2Pattern = "0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0A40";
        final String btn3Pattern = "0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0A40";
        final String btn4Pattern = "0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0A40";
        final String btn5Pattern = "0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0A40";
        final String btn6Pattern = "0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0A40";
        final String btn7Pattern = "0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0A40";
        final String btn8Pattern = "0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0A40";
        final String btn9Pattern = "0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0A40";
        final String btnPattern = "0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0022 0022 0022 0022 0A40";
        final String btn10Pattern = "0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0022 0044 0A40";
        final String btn11Pattern = "0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0044 0022 0022 0A40";
        final String btn12Pattern = "0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0044 0044 0A40";
        final String btn13Pattern = "0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015";

        // Each button gets its own listener and pre-parsed signal, so parsing happens once per
        // screen creation, not per tap.
        findViewById(R.id.vol_down_houssni).setOnClickListener(new IrClickListener(parsePattern(volDownPattern)));
        findViewById(R.id.vol_up_houssni).setOnClickListener(new IrClickListener(parsePattern(volUpPattern)));
        findViewById(R.id.haut_houssni).setOnClickListener(new IrClickListener(parsePattern(hautPattern)));
        findViewById(R.id.bas_houssni).setOnClickListener(new IrClickListener(parsePattern(basPattern)));
        findViewById(R.id.ok_houssni).setOnClickListener(new IrClickListener(parsePattern(okPattern)));
        findViewById(R.id.left_houssni).setOnClickListener(new IrClickListener(parsePattern(leftPattern)));
        findViewById(R.id.right_houssni).setOnClickListener(new IrClickListener(parsePattern(rightPattern)));
        findViewById(R.id.up_houssni).setOnClickListener(new IrClickListener(parsePattern(haut2Pattern)));
        findViewById(R.id.down_houssni).setOnClickListener(new IrClickListener(parsePattern(bas2Pattern)));
        findViewById(R.id.button_0_houssni).setOnClickListener(new IrClickListener(parsePattern(btn0Pattern)));
        findViewById(R.id.button_1_houssni).setOnClickListener(new IrClickListener(parsePattern(btn1Pattern)));
        findViewById(R.id.button_2_houssni).setOnClickListener(new IrClickListener(parsePattern(btn2Pattern)));
        findViewById(R.id.button_3_houssni).setOnClickListener(new IrClickListener(parsePattern(btn3Pattern)));
        findViewById(R.id.button_4_houssni).setOnClickListener(new IrClickListener(parsePattern(btn4Pattern)));
        findViewById(R.id.button_5_houssni).setOnClickListener(new IrClickListener(parsePattern(btn5Pattern)));
        findViewById(R.id.button_6_houssni).setOnClickListener(new IrClickListener(parsePattern(btn6Pattern)));
        findViewById(R.id.button_7_houssni).setOnClickListener(new IrClickListener(parsePattern(btn7Pattern)));
        findViewById(R.id.button_8_houssni).setOnClickListener(new IrClickListener(parsePattern(btn8Pattern)));
        findViewById(R.id.button_9_houssni).setOnClickListener(new IrClickListener(parsePattern(btn9Pattern)));
        findViewById(R.id.d_houssni).setOnClickListener(new IrClickListener(parsePattern(btnPattern)));
        findViewById(R.id.e_houssni).setOnClickListener(new IrClickListener(parsePattern(btn10Pattern)));
        findViewById(R.id.f_houssni).setOnClickListener(new IrClickListener(parsePattern(btn11Pattern)));
        findViewById(R.id.g_houssni).setOnClickListener(new IrClickListener(parsePattern(btn12Pattern)));
        // The index and exit buttons share btn13Pattern and therefore send the same signal.
        findViewById(R.id.index_houssni).setOnClickListener(new IrClickListener(parsePattern(btn13Pattern)));
        findViewById(R.id.exit_houssni).setOnClickListener(new IrClickListener(parsePattern(btn13Pattern)));

    }

    /**
     * Turns a hex pattern string into an IrSignal; fewer than four tokens throws
     * IndexOutOfBoundsException, and a non-hex token throws NumberFormatException.
     */
    public final IrSignal parsePattern(String pattern) {
        // Copies into an ArrayList because the list from Arrays.asList is fixed-size and does not
        // support the remove calls below.
        List<String> patternList = new ArrayList<>(Arrays.asList(pattern.split(" ")));

        // Remove first number
        patternList.remove(0);

        // Carrier frequency code, followed by the two sequence lengths
        final double frequencyCode = Integer.parseInt(patternList.remove(0), 16);
        // Both sequence-length tokens are dropped unread, so every remaining token, whatever
        // section it belongs to, becomes one duration.
        patternList.remove(0);
        patternList.remove(0);

        // The code is treated as a period in units of 0.241246 microseconds; for a code of 100,
        // 1000000 / 24.1246 = 41451.46, truncated to 41451 Hz. A code of 0 divides by 0.0, giving
        // Infinity, which the cast turns into Integer.MAX_VALUE.
        final int frequency = (int) (1000000 / (frequencyCode * 0.241246));
        // Integer division gives a whole number of microseconds per carrier cycle; for 41451 Hz
        // this is 24, dropping the 0.12 remainder. A frequency above one million, such as the
        // Integer.MAX_VALUE case, yields 0 and makes every duration 0.
        int us = 1000000 / frequency;

        // Despite its name, the array holds microseconds, the unit transmit expects.
        final int[] patternInMs = new int[patternList.size()];
        for (int i = 0; i < patternList.size(); i++) {
            // Each count is a number of carrier cycles; with 24 us per cycle, token 0010 (16)
            // becomes 384. The product is int arithmetic.
            patternInMs[i] = us * Integer.parseInt(patternList.get(i), 16);
        }

        // The frequency is the truncated value from above, so signal and durations both come from
        // the same rounded carrier.
        return new IrSignal(frequency, patternInMs);
    }

}
