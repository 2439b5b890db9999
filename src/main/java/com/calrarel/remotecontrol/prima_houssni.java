/*
 * Sets up an infrared remote-control screen: each button (and a switch) is bound to an
 * IrClickListener holding an IrPattern that parsePattern built from a hex pulse string. At click
 * time the listener vibrates, logs the pattern and, on KitKat or later, sends it through the
 * ConsumerIrManager kept in irManager, or shows a toast if there is no emitter. onCreate also
 * loads a banner ad that is made visible once it arrives.
 */
package com.calrarel.remotecontrol;

import android.hardware.ConsumerIrManager;
import android.os.Build;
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

public class prima_houssni extends AppCompatActivity {

    /**
     * Set in onCreate only on KitKat or later and otherwise stays null; listeners read it at click
     * time, so its assignment order relative to the listener setup does not matter for later
     * clicks.
     */
    public ConsumerIrManager irManager;

    public Switch  menuSwitch=null;

    /**
     * Carrier frequency in Hz plus on/off durations in microseconds, as computed by parsePattern;
     * the pulses array is stored as given.
     */
    public class IrPattern {
        public final int frequency;
        public final int[] pulses;

        public IrPattern(int freq, int[] pulses) {
            this.frequency = freq;
            this.pulses = pulses;
        }
    }

    public AdView adView;



    /**
     * Splits on single spaces, drops the first word, reads the second as the hex carrier word,
     * drops the next two, and turns every remaining word into a duration. Fewer than four words
     * makes a remove call throw, and any non-hex word throws NumberFormatException.
     */
    public final IrPattern parsePattern(String str) {
        final ArrayList<String> tokens = new ArrayList(Arrays.asList(str.split(" ")));
        tokens.remove(0);  // skip the leading format word

        // carrier frequency word, followed by the two sequence length words
        final double frequency = Integer.parseInt(tokens.remove(0), 16);
        // The two length words are discarded without being checked, so the pulse count is simply
        // however many words follow the header.
        tokens.remove(0);
        tokens.remove(0);
        // convert the Pronto frequency word to Hz
        int freq = (int) (1000000.0 / (frequency * 0.241246));
        // Microseconds per carrier cycle, truncated: word 0x75 = 117 gives freq = (int)(1000000 /
        // 28.2258) = 35428 and scale = 1000000 / 35428 = 28.
        int scale = 1000000/freq;


        int[] pulses = new int[tokens.size()];

        for (int i = 0 ; i < tokens.size() ; i++ ) {
            // Each word counts carrier cycles and is converted to microseconds, e.g. 0x10 = 16 ×
            // 28 = 448 and 0x3D = 61 × 28 = 1708 at scale 28.
            pulses[i]= Integer.parseInt(tokens.get(i),16) *scale;

        }

        return new IrPattern(freq, pulses);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prima);



        // The switch is not given a listener through any IR pattern field; it builds its pattern
        // inside onClick instead.
        this.menuSwitch = (Switch) findViewById(R.id.menu_houssni);




        // Each click transmits through an IrClickListener.
        this.menuSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // click menu / active sous menu
                if (menuSwitch.isChecked()){

                    // Both branches parse and send the same string, so the switch state does not
                    // change what is sent. The string is re-parsed on every click: word 0x6D = 109
                    // gives 38028 Hz and scale 26, and the seven words after the header become
                    // seven pulses, the first being 0x155 = 341 × 26 = 8866.
                    new IrClickListener(
                            parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040"
                                    + " 0015 0040 0015")).onClick(v);

                }else{

                    new IrClickListener(
                            parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040"
                                    + " 0015 0040 0015")).onClick(v);

                }

            }
        });





        MainActivity.statusFlag="false";
        adView = (AdView) findViewById(R.id.adView_page);

        // Initialises the ads SDK with the app id from resources before the request below is
        // loaded.
        MobileAds.initialize(this, getString(R.string.admob_app_id));

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The ad view is made visible only from onAdLoaded(). The other callbacks do nothing.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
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



        // Get a reference to IrManager for later use.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            // The cast relies on the system returning the consumer IR service for
            // CONSUMER_IR_SERVICE; below KitKat the field is left null.
            irManager = (ConsumerIrManager)getSystemService(CONSUMER_IR_SERVICE);
        }



        // Unlike the switch, each button's pattern is parsed once here and the same IrPattern is
        // sent on every click.
        findViewById(R.id.vol_down_houssni).setOnClickListener(new IrClickListener(
                parsePattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0016"
                        + " 0010 0015 0010 003D 0010 0016 0010 0015 0010 003D 0010 0016 0010 003D"
                        + " 0010 0016 0010 003D 0010 0015 0010 0016 0014 032B")));
        findViewById(R.id.vol_up_houssni).setOnClickListener(new IrClickListener(
                parsePattern("0000 0075 0000 0011 0010 003C 0010 003D 0010 003C 0010 0015 0010 0015"
                        + " 0010 0015 0010 003D 0010 0016 0010 0015 0010 003D 0010 0015 0010 0015"
                        + " 0010 0015 0010 003D 0010 0015 0010 0015 0014 032B")));


        findViewById(R.id.haut_houssni).setOnClickListener(new IrClickListener(
                parsePattern("0000 0075 0000 0011 0010 003C 0010 003D 0010 003C 0010 0015 0010 0015"
                        + " 0010 0015 0010 003D 0010 0015 0010 0015 0010 003D 0010 0015 0010 003C"
                        + " 0010 0015 0010 0015 0010 0015 0010 0015 0014 032B")));




        findViewById(R.id.bas_houssni).setOnClickListener(new IrClickListener(
                parsePattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0015 0010 0015"
                        + " 0010 0015 0010 003C 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015"
                        + " 0010 003D 0010 0015 0010 0015 0010 0015 0014 032A")));




        // This button and the arrow, D to G and index buttons below all send the same short 0x6D
        // pattern as the switch.
        findViewById(R.id.ok_houssni).setOnClickListener(new IrClickListener(
                parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040"
                        + " 0015 0040 0015")));





        // right/left/up/down

        findViewById(R.id.left_houssni).setOnClickListener(new IrClickListener(
                parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040"
                        + " 0015 0040 0015")));

        findViewById(R.id.right_houssni).setOnClickListener(new IrClickListener(
                parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040"
                        + " 0015 0040 0015")));

        findViewById(R.id.up_houssni).setOnClickListener(new IrClickListener(
                parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040"
                        + " 0015 0040 0015")));

        findViewById(R.id.down_houssni).setOnClickListener(new IrClickListener(
                parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040"
                        + " 0015 0040 0015")));


        findViewById(R.id.button_0_houssni).setOnClickListener(new IrClickListener(
                parsePattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0016"
                        + " 0010 0015 0010 003D 0010 0015 0010 003D 0010 0015 0010 0015 0010 003D"
                        + " 0010 0016 0010 0016 0010 0016 0010 0015 0014 032C")));
        findViewById(R.id.button_1_houssni).setOnClickListener(new IrClickListener(
                parsePattern("0000 0075 0000 0011 0010 003C 0010 003C 0010 003C 0010 0015 0010 0015"
                        + " 0010 0015 0010 003C 0010 0015 0010 0015 0010 0015 0010 0015 0010 0015"
                        + " 0010 0015 0010 0015 0010 0015 0010 0015 0014 032A")));
        findViewById(R.id.button_2_houssni).setOnClickListener(new IrClickListener(
                parsePattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0015 0010 0015"
                        + " 0010 0015 0010 003D 0010 0015 0010 0015 0010 0015 0010 0016 0010 003C"
                        + " 0010 0015 0010 0015 0010 0016 0010 0015 0014 032B")));
        findViewById(R.id.button_3_houssni).setOnClickListener(new IrClickListener(
                parsePattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0015"
                        + " 0010 0015 0010 003D 0010 0015 0010 0016 0010 0015 0010 0016 0010 0015"
                        + " 0010 003D 0010 0015 0010 0016 0010 0016 0014 032C")));
        // This pattern's carrier word is 0x74 rather than 0x75, so it transmits at 35734 Hz with
        // scale 27 instead of 35428 Hz with scale 28.
        findViewById(R.id.button_4_houssni).setOnClickListener(new IrClickListener(
                parsePattern("0000 0074 0000 0011 0010 003D 0010 003D 0010 003D 0010 0015 0010 0015"
                        + " 0010 0015 0010 003D 0010 0015 0010 0015 0010 0015 0010 0015 0010 003D"
                        + " 0010 003D 0010 0015 0010 0015 0010 0015 0014 032C")));
        findViewById(R.id.button_5_houssni).setOnClickListener(new IrClickListener(
                parsePattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0015"
                        + " 0010 0015 0010 003D 0010 0015 0010 0016 0010 0015 0010 0016 0010 0015"
                        + " 0010 0015 0010 003D 0010 0015 0010 0016 0014 032B")));
        findViewById(R.id.button_6_houssni).setOnClickListener(new IrClickListener(
                parsePattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0016"
                        + " 0010 0016 0010 003D 0010 0015 0010 0015 0010 0016 0010 0016 0010 003D"
                        + " 0010 0015 0010 003D 0010 0016 0010 0016 0014 032C")));
        findViewById(R.id.button_7_houssni).setOnClickListener(new IrClickListener(
                parsePattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0015"
                        + " 0010 0015 0010 003D 0010 0015 0010 0015 0010 0016 0010 0016 0010 0016"
                        + " 0010 003D 0010 003D 0010 0016 0010 0015 0014 032B")));
        findViewById(R.id.button_8_houssni).setOnClickListener(new IrClickListener(
                parsePattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0016"
                        + " 0010 0015 0010 003D 0010 0016 0010 0015 0010 0016 0010 0016 0010 003D"
                        + " 0010 003D 0010 003D 0010 0015 0010 0016 0014 032C")));
        findViewById(R.id.button_9_houssni).setOnClickListener(new IrClickListener(
                parsePattern("0000 0075 0000 0011 0010 003D 0010 003C 0010 003D 0010 0015 0010 0015"
                        + " 0010 0015 0010 003D 0010 0015 0010 003D 0010 0015 0010 0015 0010 0015"
                        + " 0010 0015 0010 0015 0010 0015 0010 0015 0014 032A")));


        // D E F G and index



        findViewById(R.id.d_houssni).setOnClickListener(new IrClickListener(
                parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040"
                        + " 0015 0040 0015")));

        findViewById(R.id.e_houssni).setOnClickListener(new IrClickListener(
                parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040"
                        + " 0015 0040 0015")));

        findViewById(R.id.f_houssni).setOnClickListener(new IrClickListener(
                parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040"
                        + " 0015 0040 0015")));
        findViewById(R.id.g_houssni).setOnClickListener(new IrClickListener(
                parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040"
                        + " 0015 0040 0015")));
        findViewById(R.id.index_houssni).setOnClickListener(new IrClickListener(
                parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040"
                        + " 0015 0040 0015")));


        // Uses the same 0x75 carrier as the digit and volume patterns, so its pulses are scaled by
        // 28.
        findViewById(R.id.exit_houssni).setOnClickListener(new IrClickListener(
                parsePattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0015 0010 0015"
                        + " 0010 0015 0010 003D 0010 0015 0010 0015 0010 0015 0010 003D 0010 003D"
                        + " 0010 0015 0010 0015 0010 0015 0010 0015 0014 032B")));



    }







    /**
     * An inner class, so it uses the activity's irManager field and system services at click time.
     */
    public class IrClickListener implements View.OnClickListener {
        public final IrPattern pattern;

        public IrClickListener(IrPattern pattern) {
            this.pattern = pattern;
        }

        @Override public void onClick(View view) {
            String tag = "Remote";
            // Vibrates for every click before any transmit attempt, including below KitKat, where
            // nothing else happens after logging.
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // Vibrate for 100 milliseconds
            vibrator.vibrate(100L);
            Log.v(tag, "frequency: " + pattern.frequency);
            StringBuilder sb = new StringBuilder("pattern: ");
            // Logs each pulse in microseconds, space-separated, for checking what is about to be
            // sent.
            for (int p : pattern.pulses) {
                sb.append(p);
                sb.append(" ");
            }
            Log.v(tag, sb.toString());
            // Below KitKat no transmission and no toast happen; on KitKat or later a null manager
            // or a device without an emitter both lead to the toast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (irManager != null && irManager.hasIrEmitter()) {
                    // Sends the carrier frequency in Hz and the alternating on/off durations in
                    // microseconds.
                    irManager.transmit(pattern.frequency, pattern.pulses);
                } else {
                    // no IR emitter device
                    Toast.makeText(prima_houssni.this, "IR emitter not available in your phone",
                            Toast.LENGTH_LONG).show();
                }
            }
        }
    }



}
