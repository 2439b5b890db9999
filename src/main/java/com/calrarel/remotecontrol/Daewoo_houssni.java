/*
 * Wires a screen of remote buttons to fixed infrared codes and shows an ad banner once it has
 * loaded. parseSignal turns each code string's hex tokens into an IrPattern: a carrier frequency
 * plus a timing array scaled by the carrier period. Each IrClickListener carries one such pattern.
 * On a click the listener vibrates and logs through IrUtils, then sends the pattern via the
 * activity's ConsumerIrManager, or shows a toast when no emitter is present. The menu switch is
 * the one control that parses its code at click time instead of during onCreate.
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
import com.google.android.gms.ads.MobileAds;
import common.remote.ir.util.IrUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * All fields are public and set during onCreate; the inner listener classes read them from the
 * activity instance when they run.
 */
public class Daewoo_houssni extends AppCompatActivity {


    /**
     * Stays null if getSystemService yields no IR service; listeners tolerate that by checking
     * before transmit.
     */
    public ConsumerIrManager irManager;
    public Switch menuSwitch =null;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daewoo_houssni);

        // menu_houssni must be a Switch in activity_daewoo_houssni, or this cast throws
        // ClassCastException and creation fails.
        menuSwitch = (Switch)findViewById(R.id.menu_houssni);

        menuSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Switch has already toggled when this listener runs, so isChecked() gives the
                // new state that picks the branch.
                if (menuSwitch.isChecked()){ //On

                    // A fresh listener is created and invoked directly with the switch as its
                    // view, reusing the vibrate, log and transmit path; parsing happens again on
                    // every toggle.
                    new IrClickListener(parseSignal("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013")).onClick(v);

                    }
                else {//Off
                    new IrClickListener(parseSignal("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013")).onClick(v);}

            }

        });
        // Writes "false" to the static MainActivity.remoteFlagDaewoo whenever this activity is
        // created; the value is shared with any other code reading that field.
        MainActivity.remoteFlagDaewoo = "false";

        //admob
        adView = (AdView)findViewById(R.id.adView_page);
        // MobileAds.initialize receives this activity and the app-id resource, and it runs before
        // the banner request is built.
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        AdRequest request = new AdRequest.Builder()
                .build();


        adView.loadAd(request);
        adView.setAdListener(new AdListener(){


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

            // Only onAdLoaded() has a body among these overrides, and it is the single place in this class
            // that makes the ad view visible.
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
        });
        //to here

        irManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
        // Every listener below holds a pattern parsed here, once, while onCreate runs, so a badly
        // formed string surfaces as an exception during creation, not at click time; separate
        // parseSignal calls give each listener its own IrPattern even where strings match.
        View volDownButton = findViewById(R.id.vol_down_houssni);
        volDownButton.setOnClickListener(new IrClickListener(parseSignal("0000 006D 0000 0013 0134 009D 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009D 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0371")));
        View volUpButton = findViewById(R.id.vol_up_houssni);
        volUpButton.setOnClickListener(new IrClickListener(parseSignal("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0039 0013 0039 0013 0013 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 034B")));

        View hautButton = findViewById(R.id.haut_houssni);
        hautButton.setOnClickListener(new IrClickListener(parseSignal("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0039 0013 0039 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0324")));

        View basButton = findViewById(R.id.bas_houssni);
        basButton.setOnClickListener(new IrClickListener(parseSignal("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0013 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0371")));


        View okButton = findViewById(R.id.ok_houssni);
        // Code strings vary in length; the pattern array is sized from the tokens left after
        // parsing, so short and long codes both work without changes here.
        okButton.setOnClickListener(new IrClickListener(parseSignal("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013")));

        View leftButton = findViewById(R.id.left_houssni);
        leftButton.setOnClickListener(new IrClickListener(parseSignal("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0371")));

        View rightButton = findViewById(R.id.right_houssni);
        rightButton.setOnClickListener(new IrClickListener(parseSignal("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0039 0013 0039 0013 0013 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 034B")));

        View upButton = findViewById(R.id.up_houssni);
        upButton.setOnClickListener(new IrClickListener(parseSignal("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0039 0013 0039 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0324")));

        View downButton = findViewById(R.id.down_houssni);
        downButton.setOnClickListener(new IrClickListener(parseSignal("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0013 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0371")));



        View button0 = findViewById(R.id.button_0_houssni);
        button0.setOnClickListener(new IrClickListener(parseSignal("0000 006D 0000 0013 0134 009D 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009D 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 03BD")));
        View button1 = findViewById(R.id.button_1_houssni);
        button1.setOnClickListener(new IrClickListener(parseSignal("0000 006D 0000 0013 0134 009D 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009D 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0397")));
        View button2 = findViewById(R.id.button_2_houssni);
        button2.setOnClickListener(new IrClickListener(parseSignal("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0397")));
        View button3 = findViewById(R.id.button_3_houssni);
        button3.setOnClickListener(new IrClickListener(parseSignal("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0371")));
        View button4 = findViewById(R.id.button_4_houssni);
        button4.setOnClickListener(new IrClickListener(parseSignal("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0397")));
        View button5 = findViewById(R.id.button_5_houssni);
        button5.setOnClickListener(new IrClickListener(parseSignal("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0371")));
        View button6 = findViewById(R.id.button_6_houssni);
        button6.setOnClickListener(new IrClickListener(parseSignal("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0371")));
        View button7 = findViewById(R.id.button_7_houssni);
        button7.setOnClickListener(new IrClickListener(parseSignal("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0039 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 034B")));
        View button8 = findViewById(R.id.button_8_houssni);
        button8.setOnClickListener(new IrClickListener(parseSignal("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0013 0013 0013 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0397")));
        View button9 = findViewById(R.id.button_9_houssni);
        button9.setOnClickListener(new IrClickListener(parseSignal("0000 006D 0000 0013 0134 009D 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009D 0013 0039 0013 0013 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0371")));

        View d = findViewById(R.id.d_houssni);
        d.setOnClickListener(new IrClickListener(parseSignal("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013")));
        View e = findViewById(R.id.e_houssni);
        e.setOnClickListener(new IrClickListener(parseSignal("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013")));
        View f = findViewById(R.id.f_houssni);
        f.setOnClickListener(new IrClickListener(parseSignal("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013")));
        View g = findViewById(R.id.g_houssni);
        g.setOnClickListener(new IrClickListener(parseSignal("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013")));

        View index = findViewById(R.id.index_houssni);
        index.setOnClickListener(new IrClickListener(parseSignal("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013")));
        View exit = findViewById(R.id.exit_houssni);
        exit.setOnClickListener(new IrClickListener(parseSignal("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013")));

    }

    // Parses a space-separated hex IR code into a carrier frequency and a pulse pattern
    public final IrPattern parseSignal(String signal) {
        // Tokens must be separated by exactly one space; an empty token from a doubled space
        // reaches Integer.parseInt and throws NumberFormatException. The ArrayList copy is needed
        // because the fixed-size list from Arrays.asList does not support remove.
        ArrayList<String> pieces = new ArrayList<>(Arrays.asList(signal.split(" ")));

        // Remove the leading 0000 start code from the pieces list
        pieces.remove(0);

        // pieces.remove(0) now takes what was the second token; it goes to IrUtils.parseAndRemove
        // in base 16 together with the list itself, and the tokens left in pieces afterwards make
        // up the pattern.
        double frequencyCode = IrUtils.parseAndRemove(pieces.remove(0), 16, pieces, 0, 0);
        int frequency = (int) IrUtils.computeFrequency(
                frequencyCode,
                0.241246d,
                1000000d);
        // Truncating integer division of one million by the frequency: a frequency of 30000 gives
        // 33, dropping the .3. If computeFrequency yields a value that casts to 0, this throws
        // ArithmeticException; the earlier (int) cast also drops any fraction of the frequency
        // itself.
        int patternUnit = 1000000 / frequency;

        int[] pattern = new int[pieces.size()];
        for (int i = 0; i < pieces.size(); i++) {
            // Each token is read as hex and multiplied by the unit: "0020" is 32, and 32 times 33
            // gives 1056. transmit treats the array as alternating on and off times in
            // microseconds, beginning with on, so entry order and count must be kept.
            pattern[i] = Integer.parseInt(pieces.get(i), 16) * patternUnit;
        }

        return new IrPattern(frequency, pattern);
    }

    /**
     * A non-static inner class: it calls the enclosing activity's getSystemService and reads its
     * irManager field at click time, so one instance can be reused for every click of its view.
     */
    public class IrClickListener implements View.OnClickListener {

        public final IrPattern signal;
        public IrClickListener(IrPattern signal) {
            this.signal = signal;
        }

        @Override
        public void onClick(View view) {
            // The IrUtils calls run as a chain: the StringBuilder from vibrateAndStartLog feeds
            // logAndStartNext, and the builder that call returns feeds appendPatternAndLog, both
            // tagged "Remote".
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            StringBuilder traceBuilder = IrUtils.vibrateAndStartLog(vibrator, 100L, "frequency: ");
            traceBuilder = IrUtils.logAndStartNext(traceBuilder, signal.frequency, "Remote", "pattern: ");
            IrUtils.appendPatternAndLog(signal.pattern, traceBuilder, "Remote");

            // Transmits only when a manager exists and reports an emitter; otherwise the user gets
            // a long toast. Vibration and logging have already happened in either case.
            if (irManager != null && irManager.hasIrEmitter()) {
                irManager.transmit(signal.frequency, signal.pattern);
            } else {
                Toast.makeText(Daewoo_houssni.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Holds one frequency in hertz and the microsecond timing array for
     * ConsumerIrManager.transmit; the array reference is stored as given, so its elements stay
     * mutable even though the field is final.
     */
    public class IrPattern {
        public final int frequency;
        public final int[] pattern;

        public IrPattern(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }
}
