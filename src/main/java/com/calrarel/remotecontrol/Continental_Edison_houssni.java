/*
 * Builds a screen of remote-control buttons that each send one fixed infrared code through the
 * phone's ConsumerIrManager, and shows a banner ad once it has loaded. In onCreate, parseSignal
 * turns every code string into an IrPattern holding a carrier frequency and a timing array, and an
 * IrClickListener bound to one view wraps that pattern. A click vibrates and logs through IrUtils,
 * then transmits the pattern if the irManager field set in onCreate is non-null and reports an
 * emitter; otherwise a toast is shown. The menu switch parses at click time and picks one of two
 * codes by its checked state.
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
 * Its state sits in public fields filled by onCreate; the listeners created there read those
 * fields from this instance when they run, not when they are built.
 */
public class Continental_Edison_houssni extends AppCompatActivity {


    /**
     * Assigned in onCreate after the switch listener is installed; IrClickListener.onClick reads
     * it at click time and checks it for null, so listeners made earlier in onCreate still see the
     * assigned value.
     */
    public ConsumerIrManager irManager;
    public Switch menuSwitch =null;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_continental__edison_houssni);

        // The cast requires menu_houssni in this layout to be a Switch; any other widget type
        // makes onCreate throw ClassCastException.
        menuSwitch = (Switch)findViewById(R.id.menu_houssni);

        menuSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A Switch toggles itself before its click listener runs, so isChecked() here
                // already gives the new state: checked sends the first code, unchecked the second.
                if (menuSwitch.isChecked()){ //On

                    // A throwaway IrClickListener is built and its onClick called with the switch
                    // view, so the switch goes through the same vibrate, log, emitter check and
                    // toast path as the buttons; the string is parsed again on every click.
                    new IrClickListener(parseSignal("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0A40")).onClick(v);

                    }
                else {//Off
                    new IrClickListener(parseSignal("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0A40")).onClick(v);}

            }

        });
        // Writes "false" into the static MainActivity.remoteFlag each time this activity is
        // created, so the shared value changes whenever this screen opens.
        MainActivity.remoteFlag = "false";

        //admob
        adView = (AdView)findViewById(R.id.adView_page);
        // The ads SDK is initialised with the app-id string resource before the banner request
        // below is built and loaded.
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

            // Of the callbacks overridden here, only onAdLoaded() has a body, and it is the one place in
            // this class that makes the ad view visible.
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
        });
        //to here





        irManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
        // Each button below gets a listener holding a pattern parsed once, here in onCreate, so a
        // badly formed code string throws during creation rather than at click time.
        View volDownButton = findViewById(R.id.vol_down_houssni);
        volDownButton.setOnClickListener(new IrClickListener(parseSignal("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0022 0A40")));
        View volUpButton = findViewById(R.id.vol_up_houssni);
        volUpButton.setOnClickListener(new IrClickListener(parseSignal("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0A40")));

        View hautButton = findViewById(R.id.haut_houssni);
        hautButton.setOnClickListener(new IrClickListener(parseSignal("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0A40")));

        View basButton = findViewById(R.id.bas_houssni);
        basButton.setOnClickListener(new IrClickListener(parseSignal("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0044 0022 0A40")));


        View okButton = findViewById(R.id.ok_houssni);
        // Code strings differ in how many tokens they hold; parseSignal sizes each pattern array
        // from the tokens that remain, so no length is fixed here.
        okButton.setOnClickListener(new IrClickListener(parseSignal("0000 006D 000B 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0022 0022 0022 0A40")));

        View leftButton = findViewById(R.id.left_houssni);
        leftButton.setOnClickListener(new IrClickListener(parseSignal("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0022 0A40")));

        View rightButton = findViewById(R.id.right_houssni);
        rightButton.setOnClickListener(new IrClickListener(parseSignal("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0044 0A40")));

        View upButton = findViewById(R.id.up_houssni);
        upButton.setOnClickListener(new IrClickListener(parseSignal("0000 006D 000B 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0A40")));

        View downButton = findViewById(R.id.down_houssni);
        downButton.setOnClickListener(new IrClickListener(parseSignal("0000 006D 000B 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0022 0A40")));



        View button0 = findViewById(R.id.button_0_houssni);
        button0.setOnClickListener(new IrClickListener(parseSignal("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0A40")));
        View button1 = findViewById(R.id.button_1_houssni);
        button1.setOnClickListener(new IrClickListener(parseSignal("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0A40")));
        View button2 = findViewById(R.id.button_2_houssni);
        button2.setOnClickListener(new IrClickListener(parseSignal("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0A40")));
        View button3 = findViewById(R.id.button_3_houssni);
        button3.setOnClickListener(new IrClickListener(parseSignal("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0A40")));
        View button4 = findViewById(R.id.button_4_houssni);
        button4.setOnClickListener(new IrClickListener(parseSignal("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0A40")));
        View button5 = findViewById(R.id.button_5_houssni);
        button5.setOnClickListener(new IrClickListener(parseSignal("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0A40")));
        View button6 = findViewById(R.id.button_6_houssni);
        button6.setOnClickListener(new IrClickListener(parseSignal("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0A40")));
        View button7 = findViewById(R.id.button_7_houssni);
        button7.setOnClickListener(new IrClickListener(parseSignal("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0A40")));
        View button8 = findViewById(R.id.button_8_houssni);
        button8.setOnClickListener(new IrClickListener(parseSignal("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0A40")));
        View button9 = findViewById(R.id.button_9_houssni);
        button9.setOnClickListener(new IrClickListener(parseSignal("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0A40")));

        View d = findViewById(R.id.d_houssni);
        d.setOnClickListener(new IrClickListener(parseSignal("0000 006D 000A 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0022 0022 0022 0A40")));
        View e = findViewById(R.id.e_houssni);
        e.setOnClickListener(new IrClickListener(parseSignal("0000 006D 000A 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0044 0022 0022 0A40")));
        View f = findViewById(R.id.f_houssni);
        f.setOnClickListener(new IrClickListener(parseSignal("0000 006D 000A 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0022 0022 0044 0A40")));
        View g = findViewById(R.id.g_houssni);
        g.setOnClickListener(new IrClickListener(parseSignal("0000 006D 000A 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0044 0044 0022 0A40")));

        View index = findViewById(R.id.index_houssni);
        index.setOnClickListener(new IrClickListener(parseSignal("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0A40")));
        View exit = findViewById(R.id.exit_houssni);
        exit.setOnClickListener(new IrClickListener(parseSignal("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0022 0022 0044 0022 0A40")));

    }

    // Parses a space-separated hex IR code into a carrier frequency and a pulse pattern
    public final IrPattern parseSignal(String signal) {
        // Tokens must be separated by exactly one space: a doubled or leading space yields an
        // empty token that Integer.parseInt rejects with NumberFormatException. The ArrayList copy
        // is needed because the fixed-size list from Arrays.asList throws
        // UnsupportedOperationException on remove.
        ArrayList<String> pieces = new ArrayList<>(Arrays.asList(signal.split(" ")));

        // Remove the leading 0000 start code from the pieces list
        pieces.remove(0);

        // After the first token was dropped, this removes what was the second token and passes it,
        // radix 16 and the list itself to IrUtils.parseAndRemove; whatever tokens are still in
        // pieces afterwards become pattern entries.
        double frequencyCode = IrUtils.parseAndRemove(pieces.remove(0), 16, pieces, 0, 0);
        int frequency = (int) IrUtils.computeFrequency(
                frequencyCode,
                0.241246d,
                1000000d);
        // Integer division truncates the carrier period: if frequency were 30000, the unit would
        // be 1000000 / 30000 = 33, not 33.3. A frequency that casts to 0 makes this line throw
        // ArithmeticException.
        int patternUnit = 1000000 / frequency;

        int[] pattern = new int[pieces.size()];
        for (int i = 0; i < pieces.size(); i++) {
            // Each remaining token is read as hex and scaled by the unit, e.g. "0010" is 16 and
            // with a unit of 33 gives 528; ConsumerIrManager.transmit reads the array as
            // alternating on and off durations in microseconds, starting with on.
            pattern[i] = Integer.parseInt(pieces.get(i), 16) * patternUnit;
        }

        return new IrPattern(frequency, pattern);
    }

    /**
     * A non-static inner class, so it calls the enclosing activity's getSystemService and reads
     * its irManager; one instance holds one pattern and serves every click of its view.
     */
    public class IrClickListener implements View.OnClickListener {

        public final IrPattern signal;
        public IrClickListener(IrPattern signal) {
            this.signal = signal;
        }

        @Override
        public void onClick(View view) {
            // A vibrator is fetched on every click; the StringBuilder returned by
            // vibrateAndStartLog must be passed into logAndStartNext, and the builder that call
            // returns into appendPatternAndLog, in this order.
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            StringBuilder traceBuilder = IrUtils.vibrateAndStartLog(vibrator, 100L, "frequency: ");
            traceBuilder = IrUtils.logAndStartNext(traceBuilder, signal.frequency, "Remote", "pattern: ");
            IrUtils.appendPatternAndLog(signal.pattern, traceBuilder, "Remote");

            // The null check covers a missing IR service and hasIrEmitter covers a service without
            // hardware; either case shows a long toast instead of transmitting, after vibration
            // and logging have already run.
            if (irManager != null && irManager.hasIrEmitter()) {
                irManager.transmit(signal.frequency, signal.pattern);
            } else {
                Toast.makeText(Continental_Edison_houssni.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Pairs the carrier frequency in hertz with the microsecond timing array; both fields are
     * final, but the constructor stores the array it is given, so its elements can still be
     * changed through that reference.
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
