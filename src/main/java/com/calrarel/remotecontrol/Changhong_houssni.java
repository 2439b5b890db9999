/*
 * Turns a screen of remote buttons into infrared transmissions. onCreate inflates the layout,
 * parses each button's hex code once with parseSignal into an IrSignal (carrier frequency plus
 * on/off durations in microseconds), and attaches it to that button through a
 * TransmitClickListener. A click vibrates, logs the frequency and pattern through IrUtils, then
 * sends the pattern through the irManager field, or shows a toast when there is no emitter.
 * irManager is assigned near the end of onCreate, which still comes before any click because
 * clicks are dispatched only after onCreate returns. onCreate also requests an ad banner and shows
 * it once an ad loads.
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

/**
 * Holds the state shared by the inner listener classes: the switch, the IR manager and the banner
 * view, all public and all assigned in onCreate.
 */
public class Changhong_houssni extends AppCompatActivity {
    /**
     * Switch option menu
     */
    public Switch menuSwitch = null;



    /**
     * IR emitter
     */
    public ConsumerIrManager irManager;
    /**
     * Banner view looked up in onCreate; the ad listener's onAdLoaded callback makes it visible.
     */
    public AdView adView;

    /**
     * Immutable pair of carrier frequency and pattern, built only by parseSignal through the
     * private constructor. As a non-static inner class, each instance keeps a reference to the
     * activity that created it.
     */
    public class IrSignal {
        /**
         * Frequency in Hz
         */
        public final int frequency;
        /**
         * Pattern, alternating times for which the signal is sent and times for
         * which it's off (starting with turned on, and finishing with turned off).
         * The numbers are expressed in microseconds.
         */
        public final int[] pattern;

        /**
         * Stores the array as given, without copying, so it must not be changed afterwards;
         * parseSignal hands over a fresh array on each call.
         */
        private IrSignal(int freq, int[] pattern) {
            this.frequency = freq;
            this.pattern = pattern;
        }
    }

    /**
     * OnClickListener implementation for sending IR messages.
     */
    public class TransmitClickListener implements View.OnClickListener {
        /**
         * The signal sent on every click, fixed at construction.
         */
        public final IrSignal signal;

        public TransmitClickListener(IrSignal signal) {
            this.signal = signal;
        }

        /**
         * Feedback and logging run before the emitter check, so the vibration and the log entry
         * happen even when nothing is transmitted.
         */
        @Override
        public void onClick(View v) {
            // Haptic feedback, then the frequency and pattern are written out under the "Remote" tag
            StringBuilder builder = IrUtils.logAndStartNext(IrUtils.vibrateAndStartLog((Vibrator) getSystemService(VIBRATOR_SERVICE),
                    100L, "frequency: "), signal.frequency, "Remote", "pattern: ");
            // Reuses the builder returned by logAndStartNext, so the two IrUtils calls must run in
            // this order with the same tag.
            IrUtils.appendPatternAndLog(signal.pattern, builder, "Remote");

            // The null test must come before hasIrEmitter because getSystemService can return
            // null; hasIrEmitter then covers a service without hardware. Either failure shows a
            // long toast instead of sending.
            if (irManager != null && irManager.hasIrEmitter()) {
                // Sends the carrier at signal.frequency Hz with durations in microseconds, the
                // units ConsumerIrManager.transmit expects.
                irManager.transmit(signal.frequency, signal.pattern);
            } else
                Toast.makeText(Changhong_houssni.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds an IR signal from a space-separated hex code. The first word is
     * skipped, the second one is used to compute the frequency, the two
     * burst-pair counts after it are dropped, and the remaining words are durations counted in carrier periods, converted here
     * to microseconds.
     *
     * @param dump space-separated hex words describing the signal
     * @return IrSignal, frequency and pattern values of the IR signal to be
     * transmitted.
     */
    public final IrSignal parseSignal(String dump) {
        // Splitting on a single space means words must be separated by exactly one space: a double
        // space produces an empty word, which Integer.parseInt rejects with NumberFormatException
        // if it reaches the loop, and an empty dump leaves too few words for the remove calls
        // below, which then throw IndexOutOfBoundsException.
        ArrayList<String> irdata = new ArrayList<>(Arrays.asList(dump.split(" ")));
        // The first word is dropped unread, so its value never affects the result.
        irdata.remove(0);
        // The radix is passed to the helper for the carrier word only; the loop below parses the
        // duration words with a literal 16.
        int base = 16;
        // The second word is removed and handed to IrUtils.parseAndRemove along with the list
        // itself. Because irdata is passed in, everything left in it after this call becomes the
        // pattern, so the array size below must be read only after this line.
        double carrier_code = IrUtils.parseAndRemove(irdata.remove(0), base, irdata, 0,0);
        // IrUtils.computeFrequency turns the carrier code into a frequency using the constants
        // 0.241246 and 1E06. The cast to int drops any fraction, and this truncated value is both
        // the transmit frequency and the divisor below.
        int timebase = (int) IrUtils.computeFrequency(carrier_code, 0.241246, 1E06);
        // Sized after the header words are gone, so there is one slot per remaining word.
        int[] data = new int[irdata.size()];
        int n = 0;
        // Microseconds per carrier period, by integer division, so the fraction is lost. For
        // example, a timebase of 38029 gives 1000000 / 38029 = 26, and every duration below
        // becomes a multiple of 26. A timebase of 0 would throw ArithmeticException here, and one
        // above 1000000 would make this 0 and every duration 0.
        int msecDuration = 1000000 / timebase;

        // Every word after the four header words becomes one pattern entry, in order, so the array
        // length is the word count minus four.
        for (int i = 0; i < data.length; i++) {
            // Converts a count of carrier periods to microseconds: with the 26 above, word 0015
            // (21) gives 21 * 26 = 546 and 0040 (64) gives 1664. n always equals i, so entries
            // keep the order of the words.
            data[n] = Integer.parseInt(irdata.get(i), 16) * msecDuration;
            n++;
        }

        // Nothing is cached, so every call parses the string again from scratch.
        return new IrSignal(timebase, data);
    }


    /**
     * Every button gets a signal parsed right here, so a malformed code throws while the activity
     * is being created rather than on a click; only the switch listener parses on each click.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate and setContentView must run before the findViewById calls below, which
        // search the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changhong_houssni);

        // Every click transmits, whatever the switch state, because both branches send the same
        // signal.
        menuSwitch = findViewById(R.id.menu_houssni);
        // Unlike the buttons, this listener builds a new TransmitClickListener and parses the code
        // again on every click, then calls its onClick directly with the switch as the view.
        menuSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuSwitch.isChecked())
                    new Changhong_houssni.TransmitClickListener(parseSignal(
                            "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015")).onClick(view);
                else
                    new Changhong_houssni.TransmitClickListener(parseSignal(
                            "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015")).onClick(view);
            }
        });


        // Writes the string "false" to MainActivity's static flag each time this activity is
        // created; nothing in this class reads it.
        MainActivity.flag = "false";

        //initialisation de la  bannière
        adView = findViewById(R.id.adView_page);
        // Initialises the mobile ads SDK with the app id from string resources before the banner
        // request is built and loaded.
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Only onAdLoaded changes anything: it makes the banner visible. The other callbacks are
        // deliberately empty.
        adView.setAdListener(new AdListener() {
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
            public void onAdLoaded() {
                // Visibility changes only on a successful load; a failed load leaves the banner
                // with whatever visibility the layout gave it.
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdOpened() {
            }
        });

        // Get the system IR emitter.
        // Initialisation du champ irManager au démarrage de l’activité.
        irManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);



        // Each button gets one listener whose signal is parsed here, once, and reused for every
        // later click on that button.
        findViewById(R.id.vol_down_houssni).setOnClickListener(new Changhong_houssni.TransmitClickListener(
                parseSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4D")));
        findViewById(R.id.vol_up_houssni).setOnClickListener(new Changhong_houssni.TransmitClickListener(
                parseSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E4E")));
                findViewById(R.id.haut_houssni).setOnClickListener(new Changhong_houssni.TransmitClickListener(
                parseSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E")));
                findViewById(R.id.bas_houssni).setOnClickListener(new Changhong_houssni.TransmitClickListener(
                parseSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4D")));
                findViewById(R.id.ok_houssni).setOnClickListener(new Changhong_houssni.TransmitClickListener(
                parseSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4D")));
                findViewById(R.id.left_houssni).setOnClickListener(new Changhong_houssni.TransmitClickListener(
                parseSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4E")));
                findViewById(R.id.right_houssni).setOnClickListener(new Changhong_houssni.TransmitClickListener(
                parseSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4D")));
                findViewById(R.id.up_houssni).setOnClickListener(new Changhong_houssni.TransmitClickListener(
                parseSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E")));
                findViewById(R.id.down_houssni).setOnClickListener(new Changhong_houssni.TransmitClickListener(
                parseSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E")));
        // The numbered buttons button_0_houssni to button_9_houssni follow the same scheme: one
        // listener per view, each with its own code string parsed once.
        findViewById(R.id.button_0_houssni).setOnClickListener(new Changhong_houssni.TransmitClickListener(
                parseSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4D")));
        findViewById(R.id.button_1_houssni).setOnClickListener(new Changhong_houssni.TransmitClickListener(
                parseSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4E")));
        findViewById(R.id.button_2_houssni).setOnClickListener(new Changhong_houssni.TransmitClickListener(
                parseSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E")));
        findViewById(R.id.button_3_houssni).setOnClickListener(new Changhong_houssni.TransmitClickListener(
                parseSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4D")));
        findViewById(R.id.button_4_houssni).setOnClickListener(new Changhong_houssni.TransmitClickListener(
                parseSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E")));
        findViewById(R.id.button_5_houssni).setOnClickListener(new Changhong_houssni.TransmitClickListener(
                parseSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4D")));
        findViewById(R.id.button_6_houssni).setOnClickListener(new Changhong_houssni.TransmitClickListener(
                parseSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4E")));
        findViewById(R.id.button_7_houssni).setOnClickListener(new Changhong_houssni.TransmitClickListener(
                parseSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4D")));
        findViewById(R.id.button_8_houssni).setOnClickListener(new Changhong_houssni.TransmitClickListener(
                parseSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E")));
        findViewById(R.id.button_9_houssni).setOnClickListener(new Changhong_houssni.TransmitClickListener(
                parseSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E4E")));
        // The header words of this and the next three signals differ from the other buttons. Since
        // they are dropped like the others, only the words after them become pattern entries.
        findViewById(R.id.d_houssni).setOnClickListener(new Changhong_houssni.TransmitClickListener(
                parseSignal("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 04D8")));
        findViewById(R.id.e_houssni).setOnClickListener(new Changhong_houssni.TransmitClickListener(
                parseSignal("0000 006D 0000 0024 0157 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FD 0157 0055 0015 04D8")));
        findViewById(R.id.f_houssni).setOnClickListener(new Changhong_houssni.TransmitClickListener(
                parseSignal("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 04D8")));
        findViewById(R.id.g_houssni).setOnClickListener(new Changhong_houssni.TransmitClickListener(
                parseSignal("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 04D8")));
        // index_houssni and exit_houssni send the same short code as the switch; it goes through
        // the same header handling, so its pattern is just the few words left after the header.
        findViewById(R.id.index_houssni).setOnClickListener(new Changhong_houssni.TransmitClickListener(
                parseSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015")));
        findViewById(R.id.exit_houssni).setOnClickListener(new Changhong_houssni.TransmitClickListener(
                parseSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015")));


    }
}
