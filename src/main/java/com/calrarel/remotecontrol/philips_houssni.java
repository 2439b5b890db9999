/*
 * Turns IR pulse patterns, written as space-separated hex strings, into frequency-and-duration
 * commands and sends them through the phone's consumer IR emitter when on-screen remote buttons
 * are pressed. For each button, onCreate binds the layout, parses a hard-coded pattern once with
 * parsePattern and wraps the resulting IrCommand in an IrClickListener. The menu switch instead
 * parses one of two patterns on every click, depending on its checked state. IrClickListener reads
 * the activity's irManager field, which onCreate fills before any click can be dispatched, and
 * shows a toast instead of transmitting when no emitter is present. onCreate also starts a banner
 * ad and reveals its view from the onAdLoaded callback.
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
import java.util.List;

public class philips_houssni extends AppCompatActivity {

    /**
     * Obtained from the system in onCreate; may be null when the device offers no consumer IR
     * service, which the click handler checks before transmitting.
     */
    public ConsumerIrManager irManager;
    /**
     * Null until onCreate finds the switch view; the switch's own click handler reads it to choose
     * which menu pattern to send.
     */
    public Switch menuSwitch = null;
    public AdView adView;


    /**
     * Immutable pair of a carrier frequency and a list of on/off durations, created within this
     * class only by parsePattern, since the constructor is private. The pulses array is stored by
     * reference, so the caller's array and this field are the same object.
     */
    public class IrCommand {
        public final int frequency;
        public final int[] pulses;
        private IrCommand(int freq, int[] pulses) {
            this.frequency = freq;
            this.pulses = pulses;
        }
    }

    /**
     * Splits on single spaces, drops the first word and hands the second word to
     * IrUtils.parseAndRemove to get a frequency code. IrUtils.computeFrequency converts that code
     * to the int frequency. Every word still in the list is then read as a hex tick count and
     * multiplied by the tick length. Fewer than two words make remove(0) throw
     * IndexOutOfBoundsException, and doubled spaces yield empty words that make Integer.parseInt
     * throw NumberFormatException.
     */
    public final IrCommand parsePattern(String pattern) {
        String[] pulseCodes = pattern.split(" ");
        List<String> pulses = new ArrayList<String>(Arrays.asList(pulseCodes));
        // drop the leading format word
        pulses.remove(0);
        // The list itself is also passed in, so whatever words remain in it after this call are
        // the ones converted below as durations.
        double freqCode = IrUtils.parseAndRemove(pulses.remove(0), 16, pulses, 0, 0);
        int freq = (int) IrUtils.computeFrequency(freqCode, 0.241246, 1000000.0);
        // Integer division truncates: a frequency of 38000 gives 26, not 26.3. A frequency of zero
        // throws ArithmeticException here, and one above 1000000 gives 0, which turns every
        // duration into 0.
        int microsPerTick = 1000000 / freq;
        int[] pulseTimes = new int[pulses.size()];
        for (int i = 0; i < pulses.size(); i++) {
            // Each word is read in base 16, so a word "0010" is 16 ticks, and at 26 microseconds
            // per tick it becomes 416.
            pulseTimes[i] = Integer.parseInt(pulses.get(i), 16) * microsPerTick;
        }
        return new IrCommand(freq, pulseTimes);
    }

    /**
     * Holds one pre-parsed command and replays it on every click; the menu switch also calls
     * onClick directly on a new instance built around a freshly parsed command.
     */
    public class IrClickListener implements View.OnClickListener {
        public final IrCommand command;
        public IrClickListener(IrCommand command) {
            this.command = command;
        }
        @Override
        public void onClick(View view) {
            Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            // The StringBuilder returned by the first helper call is passed into the second, and
            // the builder that comes back is passed with the pulses to appendPatternAndLog.
            StringBuilder msg = IrUtils.logAndStartNext(IrUtils.vibrateAndStartLog(vib, 100L, "frequency: "),
                    this.command.frequency, "Remote", "pattern: ");
            IrUtils.appendPatternAndLog(this.command.pulses, msg, "Remote");
            // Both checks are needed: irManager is null when the system has no consumer IR
            // service, and hasIrEmitter is false when the service exists but the device has no
            // emitter.
            if (irManager != null && irManager.hasIrEmitter()) {
                irManager.transmit(this.command.frequency, this.command.pulses);
            } else {
                // Uses the outer activity as the Context because this inner listener is not a
                // Context itself.
                Toast.makeText(philips_houssni.this,
                        "IR emitter not available in your phone",
                        Toast.LENGTH_LONG).show();
            }
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_philips_houssni);


        // The cast assumes the layout's menu_houssni view is a Switch. Its handler parses a
        // pattern on each click, so a malformed menu pattern would throw when the switch is
        // pressed rather than during onCreate.
        menuSwitch = (Switch) findViewById(R.id.menu_houssni);
        // Each click sends the pattern for the state the switch has just moved to.
        menuSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuSwitch.isChecked()) {
                    // Switch is checked: send the pattern marked menu on.
                    new IrClickListener(parsePattern(
                            /* menu on */
                            "0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0CA8"
                    )).onClick(v);
                } else {
                    // Switch is unchecked: send the pattern marked menu off.
                    new IrClickListener(parsePattern(
                            /* menu off */
                            "0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0CA8"
                    )).onClick(v);
                }
            }
        });

        // Sets the static flag shared with MainActivity to the string "false" each time this
        // screen is created.
        MainActivity.flag = "false";
        adView = (AdView) findViewById(R.id.adView_page);

        // The ad SDK is initialized with the app id from resources before the banner request is
        // built and loaded.
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Only onAdLoaded acts, making the banner visible. The other callbacks are empty, so a
        // failed load, an opened or closed ad, or leaving the app changes nothing on this screen.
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

        // Fetched before any button listener is created, although the listeners only read the
        // field when clicked; a missing IR service leaves it null, which onClick handles with the
        // toast.
        irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);

        // Each remote button gets its own listener whose pattern is parsed once here, during
        // onCreate. A malformed string therefore throws while the screen is being created, and
        // later clicks reuse the same IrCommand and pulse array.
        findViewById(R.id.vol_down_houssni).setOnClickListener(new IrClickListener(parsePattern(
                /* volume- */
                "0000 0073 0000 0013 0060 0020 0010 0020 0010 0010 0010 0010 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0010 0010 0020 0BDD"
        )));

        findViewById(R.id.vol_up_houssni).setOnClickListener(new IrClickListener(parsePattern(
                /*volume + */
                "0000 0073 0000 0014 0060 0020 0010 0020 0010 0010 0010 0010 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0BCD"
        )));

        findViewById(R.id.haut_houssni).setOnClickListener(new IrClickListener(parsePattern(
                /*UP*/
                "0000 0073 0000 0014 0060 0020 0010 0020 0010 0010 0010 0010 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0BCD"
        )));

        findViewById(R.id.bas_houssni).setOnClickListener(new IrClickListener(parsePattern(
                /*DOWN*/
                "0000 0073 0000 0013 0060 0020 0010 0020 0010 0010 0010 0010 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0020 0BDD"
        )));

        findViewById(R.id.ok_houssni).setOnClickListener(new IrClickListener(parsePattern(
                /*OK*/
                "0000 0073 0000 0013 0060 0020 0010 0020 0010 0010 0010 0010 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0020 0010 0010 0010 0010 0020 0010 0010 0010 0BCD"
        )));

        findViewById(R.id.left_houssni).setOnClickListener(new IrClickListener(parsePattern(
                /*FLECHE VER LA GAUCHE < */
                "0000 0073 0000 0012 0060 0020 0010 0020 0010 0010 0010 0010 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0020 0010 0010 0020 0020 0020 0010 0BCD"
        )));

        findViewById(R.id.right_houssni).setOnClickListener(new IrClickListener(parsePattern(
                /*FLECHE VERS LA DROITE > */
                "0000 0073 0000 0012 0060 0020 0010 0020 0010 0010 0010 0010 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0020 0010 0010 0020 0020 0010 0010 0BDD"
        )));

        findViewById(R.id.up_houssni).setOnClickListener(new IrClickListener(parsePattern(
                /*HAUT ^ */
                "0000 0073 0000 0013 0060 0020 0010 0020 0010 0010 0010 0010 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0020 0010 0010 0020 0010 0010 0010 0010 0010 0BCD"
        )));

        findViewById(R.id.down_houssni).setOnClickListener(new IrClickListener(parsePattern(
                /*Bas V */
                "0000 0073 0000 0012 0060 0020 0010 0020 0010 0010 0010 0010 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0020 0010 0010 0020 0010 0010 0020 0BDD"
        )));

        // The digit buttons follow the same scheme: one hard-coded pattern per view id, parsed at
        // setup and sent unchanged on every press.
        findViewById(R.id.button_0_houssni).setOnClickListener(new IrClickListener(parsePattern(
                /* Number 0 */
                "0000 0073 0000 0015 0060 0020 0010 0020 0010 0010 0010 0010 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0BCD"
        )));

        findViewById(R.id.button_1_houssni).setOnClickListener(new IrClickListener(parsePattern(
                /* Number 1 */
                "0000 0073 0000 0014 0060 0020 0010 0020 0010 0010 0010 0010 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0BDD"
        )));

        findViewById(R.id.button_2_houssni).setOnClickListener(new IrClickListener(parsePattern(
                /* Number 2*/
                "0000 0073 0000 0014 0060 0020 0010 0020 0010 0010 0010 0010 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 0BCD"
        )));

        findViewById(R.id.button_3_houssni).setOnClickListener(new IrClickListener(parsePattern(
                /* Number 3 */
                "0000 0073 0000 0014 0060 0020 0010 0020 0010 0010 0010 0010 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0BDD"
        )));

        findViewById(R.id.button_4_houssni).setOnClickListener(new IrClickListener(parsePattern(
                /* Number 4 */
                "0000 0073 0000 0014 0060 0020 0010 0020 0010 0010 0010 0010 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0010 0BCD"
        )));

        findViewById(R.id.button_5_houssni).setOnClickListener(new IrClickListener(parsePattern(
                /* Number 5 */
                "0000 0073 0000 0013 0060 0020 0010 0020 0010 0010 0010 0010 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0020 0BDD"
        )));

        findViewById(R.id.button_6_houssni).setOnClickListener(new IrClickListener(parsePattern(
                /* Number 6 */
                "0000 0073 0000 0014 0060 0020 0010 0020 0010 0010 0010 0010 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0BCD"
        )));

        findViewById(R.id.button_7_houssni).setOnClickListener(new IrClickListener(parsePattern(
                /* Number 7 */
                "0000 0073 0000 0014 0060 0020 0010 0020 0010 0010 0010 0010 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0BDD"
        )));

        findViewById(R.id.button_8_houssni).setOnClickListener(new IrClickListener(parsePattern(
                /* Number 8 */
                "0000 0073 0000 0014 0060 0020 0010 0020 0010 0010 0010 0010 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0010 0010 0010 0BCD"
        )));

        findViewById(R.id.button_9_houssni).setOnClickListener(new IrClickListener(parsePattern(
                /* Number 9 */
                "0000 0073 0000 0013 0060 0020 0010 0020 0010 0010 0010 0010 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0020 0BDD"
        )));

        findViewById(R.id.d_houssni).setOnClickListener(new IrClickListener(parsePattern(
                /* D */
                "0000 0073 0000 0012 0060 0020 0010 0020 0010 0010 0010 0010 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0020 0020 0BDD"
        )));

        findViewById(R.id.e_houssni).setOnClickListener(new IrClickListener(parsePattern(
                /* E */
                "0000 0073 0000 0013 0060 0020 0010 0020 0010 0010 0010 0010 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0020 0010 0BCD"
        )));

        findViewById(R.id.f_houssni).setOnClickListener(new IrClickListener(parsePattern(
                /* F */
                "0000 0073 0000 0014 0060 0020 0010 0020 0010 0010 0010 0010 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0010 0010 0010 0010 0010 0BCD"
        )));

        findViewById(R.id.g_houssni).setOnClickListener(new IrClickListener(parsePattern(
                /* G */
                "0000 0073 0000 0013 0060 0020 0010 0020 0010 0010 0010 0010 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0BDD"
        )));

        // Patterns differ in word count, and parsePattern sizes the duration array from the words
        // that remain, so no fixed length is assumed for any button.
        findViewById(R.id.index_houssni).setOnClickListener(new IrClickListener(parsePattern(
                /* index */
                "0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0040 0CC8"
        )));

        findViewById(R.id.exit_houssni).setOnClickListener(new IrClickListener(parsePattern(
                /* Exit */
                "0000 0073 0000 0013 0060 0020 0010 0020 0010 0010 0010 0010 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0010 0010 0BDD"
        )));
    }
}
