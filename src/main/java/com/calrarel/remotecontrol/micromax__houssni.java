/*
 * Runs a remote control screen that sends infrared codes. onCreate gives each button an
 * IrClickListener holding an IrSignal that parsePattern builds once from a space-separated hex
 * code. The switch is the exception: it builds a new listener on every tap. A tap passes the
 * Vibrator and the signal's values to IrUtils helpers, then either transmits the frequency and
 * timing pattern through irManager or shows a toast. irManager is set near the end of onCreate and
 * read only when a button is clicked. The screen also loads a banner ad and writes
 * MainActivity.statusFlag.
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

public class micromax__houssni extends AppCompatActivity {
    /**
     * Null when the system offers no consumer IR service. onClick checks for that before
     * transmitting.
     */
    public ConsumerIrManager irManager;
    public AdView adView;
    public  Switch menuSwitch = null ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_micromax__houssni);
        menuSwitch = (Switch) findViewById(R.id.menu_houssni);

        // Each tap transmits through an IrClickListener. Both branches pass the same code.
        menuSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code string is parsed again inside this handler on every tap, unlike the
                // buttons below, whose signals are parsed once while onCreate runs.
                if (menuSwitch.isChecked()) {
                    new IrClickListener(parsePattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B")).onClick(v);

                } else {
                    new IrClickListener(parsePattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B")).onClick(v);
                }
            }

        });
        // Sets the static string held by MainActivity to "false" each time this screen is created.
        MainActivity.statusFlag= "false";

        adView = (AdView) findViewById(R.id.adView_page);
        // The SDK is initialized with the app id before the first banner request is loaded.
        MobileAds.initialize(this, getString(R.string.admob_app_id));

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Only onAdLoaded() has a body, and it makes the banner view visible. The other callbacks are
        // empty.
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdClosed() {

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

        irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);

        // Each button gets its own listener and signal, built now, so a tap does no parsing.
        // Several buttons share identical code strings and therefore send the same pattern.
        findViewById(R.id.vol_down_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 00BB 0006 011B 0006 00BB 0006 00BB 0006 076A")));
        findViewById(R.id.vol_up_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 064A")));
        findViewById(R.id.haut_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 011B 0006 00BB 0006 00BB 0006 070A")));
        findViewById(R.id.bas_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 011B 0006 00BB 0006 011B 0006 06AA")));
        findViewById(R.id.ok_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B")));
        findViewById(R.id.left_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 00BB 0006 011B 0006 00BB 0006 00BB 0006 076A")));
        findViewById(R.id.right_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 064A")));
        findViewById(R.id.up_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 011B 0006 00BB 0006 00BB 0006 070A")));
        findViewById(R.id.down_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 011B 0006 00BB 0006 011B 0006 06AA")));
        findViewById(R.id.button_0_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 011B 0006 00BB 0006 00BB 0006 00BB 0006 076A")));
        findViewById(R.id.button_1_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 00BB 0006 011B 0006 00BB 0006 00BB 0006 00BB 0006 07CB")));
        findViewById(R.id.button_2_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 00BB 0006 00BB 0006 00BB 0006 00BB 0006 07CB")));
        findViewById(R.id.button_3_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 00BB 0006 00BB 0006 00BB 0006 00BB 0006 011B 0006 07CB")));
        findViewById(R.id.button_4_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 00BB 0006 011B 0006 00BB 0006 00BB 0006 011B 0006 076A")));
        findViewById(R.id.button_5_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 00BB 0006 00BB 0006 00BB 0006 011B 0006 076A")));
        findViewById(R.id.button_6_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 00BB 0006 00BB 0006 00BB 0006 011B 0006 00BB 0006 07CB")));
        findViewById(R.id.button_7_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 00BB 0006 011B 0006 00BB 0006 011B 0006 00BB 0006 076A")));
        findViewById(R.id.button_8_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 00BB 0006 00BB 0006 011B 0006 00BB 0006 076A")));
        findViewById(R.id.button_9_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 070A")));
        findViewById(R.id.d_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 011B 0006 011B 0006 00BB 0006 00BB 0006 011B 0006 011B 0006 06AA")));
        findViewById(R.id.e_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 011B 0006 00BB 0006 00BB 0006 011B 0006 070A")));
        findViewById(R.id.f_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 011B 0006 00BB 0006 06AA")));
        findViewById(R.id.g_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 011B 0006 00BB 0006 011B 0006 00BB 0006 070A")));
        findViewById(R.id.index_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B")));
        findViewById(R.id.exit_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B")));


    }
    public class IrSignal {
        /**
         * Passed to transmit unchanged. ConsumerIrManager reads the carrier frequency in hertz.
         */
        public final int frequency;

        /**
         * Holds on/off durations in microseconds, as transmit expects. The array is stored as
         * given and not copied, so final fixes only the reference.
         */
        public final int[] pattern;

        public IrSignal(int frequency, int[] pattern) {

            this.frequency = frequency;

            this.pattern = pattern;

        }

    }

    // Turns a space-separated hex code into a carrier frequency and a timing pattern
    public final IrSignal parsePattern(String pattern) {

        // Splitting on single spaces means a double space produces an empty token, which
        // Integer.parseInt below rejects with NumberFormatException. The ArrayList copy is needed
        // because Arrays.asList is fixed-size and the next lines remove from it.
        List<String> list = new ArrayList<String>(Arrays.asList(pattern.split(" ")));

        // Drops the first token without reading it.
        list.remove(0);

        // The second token is taken off the list and given, with radix 16, to
        // IrUtils.parseAndRemove, which also receives the list. The loop below converts whatever
        // tokens the list still holds after this call.
        double timebase = IrUtils.parseAndRemove(list.remove(0), 16, list, 0, 0);

        // The cast truncates the computed frequency to whole hertz. A result that casts to 0 makes
        // the division on the next line throw ArithmeticException.
        int frequency = (int) IrUtils.computeFrequency(timebase, 0.241246, 1000000);

        // Microseconds per carrier cycle, using integer division. For a frequency of 40000 this
        // gives 25, and for 38000 it gives 26 rather than 26.3, so every duration below carries
        // that rounding.
        int period = 1000000 / frequency;

        int[] mpattern = new int[list.size()];

        for (int i = 0; i < list.size(); ++i) {

            // Each remaining hex token is a count of carrier cycles turned into microseconds. For
            // example, with a period of 25 the token "000A" becomes 10 * 25 = 250.
            mpattern[i] = Integer.parseInt(list.get(i), 16) * period;

        }

        return new IrSignal(frequency, mpattern);

    }

    public class IrClickListener implements View.OnClickListener {

        public final IrSignal signal;

        public IrClickListener(IrSignal signal) {

            this.signal = signal;

        }

        @Override

        public void onClick(View view) {

            // The Vibrator, the value 100L and the label strings go to IrUtils helpers that return
            // a StringBuilder. That builder then receives the signal's pattern under the "Remote"
            // tag, and this happens on every tap whether or not an emitter exists.
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

            StringBuilder sb = IrUtils.logAndStartNext(IrUtils.vibrateAndStartLog(v, 100L,
                    "frequency: "), signal.frequency, "Remote", "pattern: ");

            IrUtils.appendPatternAndLog(signal.pattern, sb, "Remote");

            // Transmits only when the service exists and reports an emitter. Otherwise the tap
            // ends with a long toast and nothing is sent.
            if (irManager != null && irManager.hasIrEmitter()) {

                irManager.transmit(signal.frequency, signal.pattern);

            } else {

                Toast.makeText(micromax__houssni.this,

                        "IR emitter not available in your phone",

                        Toast.LENGTH_LONG).show();

            }

        }

    }
}
