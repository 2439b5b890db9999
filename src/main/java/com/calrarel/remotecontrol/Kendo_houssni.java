/*
 * Builds a screen of infrared remote buttons and sends a fixed code for each one through the
 * phone's consumer IR service. onCreate parses one hex code string per button into an IrPattern
 * and attaches an IrClickListener to that button. On each tap the listener vibrates, logs the
 * frequency and the durations, and transmits the pattern. parseIrPattern turns hex words into a
 * carrier frequency in hertz and burst durations in microseconds. Every listener reads the shared
 * irManager field only when tapped, so the field does not have to be set before the listeners are
 * attached.
 */
package com.calrarel.remotecontrol;

import android.content.Context;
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
import java.util.List;

/**
 * Activity that owns the IR manager shared by all of its listeners, the switch and the banner
 * view.
 */
public class Kendo_houssni extends AppCompatActivity {

    public AdView adView; //add mob baner
    public Switch switch_menu=null;



    /**
     * Pairs a carrier frequency in hertz with alternating on and off durations in microseconds;
     * the constructor stores the array reference as given.
     */
    public class IrPattern {
        public final int frequency;
        public final int[] pulses;

        public IrPattern(int frequency, int[] pulses) {
            this.frequency = frequency;
            this.pulses = pulses;
        }
    }

    public final IrPattern parseIrPattern(String pattern) {
        // Splits on single spaces, so a double space yields an empty token that makes parseInt
        // throw; the ArrayList copy is needed because the list from Arrays.asList cannot remove
        // elements.
        List<String> parts = new ArrayList<>(Arrays.asList(pattern.split(" ")));
        // The first word is dropped without being read.
        parts.remove(0);

        // The second word, read as hex, is a carrier word that the next steps turn into hertz;
        // fewer than four words makes one of these removals throw.
        int frequency = Integer.parseInt(parts.remove(0), 16);
        // skip the two sequence length fields
        parts.remove(0);
        parts.remove(0);
        // Converts the word to hertz with truncation: for example, 0x0064 (100) gives 1E06 /
        // 24.1246, which truncates to 41451. A zero word divides to infinity, which the cast
        // clamps to Integer.MAX_VALUE, so the unit becomes 0 and every pulse becomes 0.
        frequency = (int) (1E06 / (frequency * 0.241246));
        // One carrier period in whole microseconds, using integer division: 1000000 / 41451 = 24.
        int unit = 1000000 / frequency;

        int[] pulses = new int[parts.size()];
        for (int i = 0; i < parts.size(); i++) {
            // Each remaining word counts carrier periods, so 0x0010 (16) with a unit of 24 gives
            // 384 microseconds. The skipped length fields are not checked against the number of
            // words, so every word after the header becomes a pulse.
            pulses[i] = unit * Integer.parseInt(parts.get(i), 16);
        }

        return new IrPattern(frequency, pulses);
    }

    public ConsumerIrManager irManager;

    /**
     * Binds one pattern, parsed in advance, to a view, and sends it through the activity's
     * irManager on each tap.
     */
    public class IrClickListener implements View.OnClickListener {
        public final IrPattern pattern;

        public IrClickListener(IrPattern pattern) {
            this.pattern = pattern;
        }

        @Override
        public void onClick(View view) {
            // Vibrates for 100 ms as feedback before the emitter is checked, so the phone buzzes
            // even when nothing is sent.
            Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            v.vibrate(100);

            //ecrire le message frequence
            StringBuilder message = new StringBuilder();
            message.append("frequency: ");
            message.append(pattern.frequency);
            Log.d("Remote",message.toString());

            //ecrire le patron de message
            message = new StringBuilder();
            message.append("pattern: ");
            // Logs every duration in microseconds, separated by spaces, under the same tag as the
            // frequency line.
            for (int hertz : pattern.pulses) {
                message.append(' ');
                message.append(hertz);
            }
            Log.d("Remote",message.toString());

            //transmission
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Below KitKat this branch is never reached, so nothing is sent and no toast
                // appears. irManager is null on those versions because onCreate fetches it only on
                // KitKat and later.
                if (irManager != null && irManager.hasIrEmitter()) {
                    // transmit takes the frequency in hertz and a pattern of alternating on and
                    // off times in microseconds, starting with on.
                    irManager.transmit(pattern.frequency, pattern.pulses);
                } else {
                    Toast.makeText(Kendo_houssni.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those calls return null.
        setContentView(R.layout.activity_kendo_houssni);

        //configuration le switch
        switch_menu=(Switch)findViewById(R.id.menu_houssni);
        // Each tap transmits.
        switch_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(switch_menu.isChecked())
                {
                    // Unlike the buttons below, whose patterns are parsed once, this parses the
                    // string again on every tap, and the same string is sent whichever state the
                    // switch is in.
                    new IrClickListener(parseIrPattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")).onClick(view);
                }
                else
                {
                    new IrClickListener(parseIrPattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")).onClick(view);
                }


            }
        });

        MainActivity.h1="false";


        adView=(AdView)findViewById(R.id.adView_page);
        // The ads SDK is initialized with the app id from resources before the banner requests its
        // first ad.
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {

            @Override
            public void onAdLeftApplication() {}
            @Override
            public void onAdFailedToLoad(int i) {}
            @Override
            public void onAdClosed() {}
            @Override
            public void onAdLoaded() {       adView.setVisibility(View.VISIBLE);       }
            @Override
            public void onAdOpened() {}

        });



        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            // The switch listener above is attached before this assignment, but it reads irManager
            // only when tapped. By then onCreate has finished, and the field holds the service or
            // stays null on older versions.
            irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        }

        // Each button's pattern is parsed once here, while onCreate runs. A malformed string would
        // throw during creation and stop the activity from starting.
        findViewById(R.id.vol_down_houssni).setOnClickListener(
                new IrClickListener(parseIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0040 0020 0CA8"))
        );// VOL_DOWN


        findViewById(R.id.vol_up_houssni).setOnClickListener(
                new IrClickListener(parseIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 0CC8"))
        );//VOL_UP

        findViewById(R.id.haut_houssni).setOnClickListener(
                new IrClickListener(parseIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0CC8"))
        );//HAUT

        findViewById(R.id.bas_houssni).setOnClickListener(
                new IrClickListener(parseIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 0CA8"))
        );//BAS

        findViewById(R.id.ok_houssni).setOnClickListener(
                new IrClickListener(parseIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0CC8"))
        );//OK

        findViewById(R.id.left_houssni).setOnClickListener(
                new IrClickListener(parseIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0040 0020 0CA8"))
        );//LEFT

        findViewById(R.id.right_houssni).setOnClickListener(
                new IrClickListener(parseIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 0CC8"))
        );//RIGHT

        findViewById(R.id.up_houssni).setOnClickListener(
                new IrClickListener(parseIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0CC8"))
        );//UP

        findViewById(R.id.down_houssni).setOnClickListener(
                new IrClickListener(parseIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 0CA8"))
        );//DOWN

        // Uses the same code string that the switch sends.
        findViewById(R.id.exit_houssni).setOnClickListener(
                new IrClickListener(parseIrPattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015"))
        );//EXIT

        findViewById(R.id.button_0_houssni).setOnClickListener(
                new IrClickListener(parseIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC8"))
        );//BUTTON_0

        findViewById(R.id.button_1_houssni).setOnClickListener(
                new IrClickListener(parseIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA8"))
        );//BUTTON_1

        findViewById(R.id.button_2_houssni).setOnClickListener(
                new IrClickListener(parseIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0CC8"))
        );//BUTTON_2

        findViewById(R.id.button_3_houssni).setOnClickListener(
                new IrClickListener(parseIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0020 0CA8"))
        );//BUTTON_3

        findViewById(R.id.button_4_houssni).setOnClickListener(
                new IrClickListener(parseIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0CC8"))
        );//BUTTON_4

        findViewById(R.id.button_5_houssni).setOnClickListener(
                new IrClickListener(parseIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0CA8"))
        );//BUTTON_5

        findViewById(R.id.button_6_houssni).setOnClickListener(
                new IrClickListener(parseIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0CC8"))
        );//BUTTON_6

        findViewById(R.id.button_7_houssni).setOnClickListener(
                new IrClickListener(parseIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0020 0CA8"))
        );//BUTTON_7

        findViewById(R.id.button_8_houssni).setOnClickListener(
                new IrClickListener(parseIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0CC8"))
        );//BUTTON_8

        findViewById(R.id.button_9_houssni).setOnClickListener(
                new IrClickListener(parseIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0020 0CA8"))
        );//BUTTON_9

        findViewById(R.id.d_houssni).setOnClickListener(
                new IrClickListener(parseIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 0CC8"))
        );//d

        findViewById(R.id.e_houssni).setOnClickListener(
                new IrClickListener(parseIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0CC8"))
        );//e

        findViewById(R.id.f_houssni).setOnClickListener(
                new IrClickListener(parseIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0020 0020 0020 0CA8"))
        );//f

        findViewById(R.id.g_houssni).setOnClickListener(
                new IrClickListener(parseIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0040 0CC8"))
        );//g

        // Follows the same scheme as the buttons above: one parse at creation, then a vibration, a
        // log and a transmit on every tap.
        findViewById(R.id.index_houssni).setOnClickListener(
                new IrClickListener(parseIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0CC8"))
        );//index

    }//onCreate

}
