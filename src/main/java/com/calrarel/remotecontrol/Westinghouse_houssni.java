/*
 * Shows a remote-control screen where each button sends a fixed infrared code through the phone's
 * consumer IR emitter, with a banner ad underneath. onCreate turns each hex code string into an
 * IrPattern with parsePattern. The IrPattern holds a carrier frequency and a list of on/off
 * durations. onCreate wraps each pattern in an IrClickListener and attaches it to a view. On a
 * click the listener vibrates, logs the pattern, and sends it through the shared irManager field,
 * or shows a toast when no emitter is reported. irManager is read only at click time, so assigning
 * it after some listeners are attached in onCreate does no harm.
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


public class Westinghouse_houssni extends AppCompatActivity {

    /**
     * Kept as a field so the ad listener can make the banner visible once an ad has loaded.
     */
    public AdView adView;
    /**
     * Set once in onCreate and read by every IrClickListener on each click; onClick checks it for
     * null before use.
     */
    public ConsumerIrManager irManager;
    /**
     * Kept as a field so the click handler can read the checked state after the user toggles it.
     */
    public Switch menuSwitch = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_westinghouse_houssni);


        menuSwitch = (Switch) findViewById(R.id.menu_houssni);
        menuSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both branches build the same pattern, so the checked state does not change what
                // is sent. Here the string is parsed and a new listener built on every click, not
                // once at setup.
                if(menuSwitch.isChecked()) {
                    new IrClickListener(parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")).onClick(view);
                } else {
                    new IrClickListener(parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")).onClick(view);
                }
            }
        });



        // Sets the static stateFlag on MainActivity to the string "false" each time this screen is
        // created.
        MainActivity.stateFlag = "false";

        adView = (AdView) findViewById(R.id.adView_page);
        // The SDK is initialised with the app id from resources before the first request is built
        // and loaded.
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Only onAdLoaded() has a body: it makes the ad view visible. The other callbacks do nothing.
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

        irManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);

        // Each button gets its own listener, and its pattern is parsed once here. A malformed
        // string would therefore throw while the screen is created, not on click. Frequency word
        // 0067 (103) parses to a 40244 Hz carrier with a 24 µs cycle.
        findViewById(R.id.vol_down_houssni).setOnClickListener(new IrClickListener(parsePattern(
                ("0000 0067 0000 000D 005E 0018 002F 0018 002F 0018 0018 0018 0018 0018" +
                        " 002F 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018" +
                        " 0018 0403"))));

        findViewById(R.id.vol_up_houssni).setOnClickListener(new IrClickListener(parsePattern(
                ("0000 0067 0000 000D 005E 0018 0018 0018 002F 0018 0018 0018" +
                        " 0018 0018 002F 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018" +
                        " 0018 0018 0018 041B"))));

        findViewById(R.id.haut_houssni).setOnClickListener(new IrClickListener(parsePattern(
                ("0000 0067 0000 000D 005E 0018 0018 0018 0018 0018 0018 0018" +
                        " 0018 0018 002F 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018" +
                        " 0018 0018 0018 0432"))));

        findViewById(R.id.bas_houssni).setOnClickListener(new IrClickListener(parsePattern(
                ("0000 0067 0000 000D 005E 0018 002F 0018 0018 0018 0018 0018" +
                        " 0018 0018 002F 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018" +
                        " 0018 0018 0018 041B"))));

        findViewById(R.id.ok_houssni).setOnClickListener(new IrClickListener(parsePattern(
               ("0000 0067 0000 000D 005E 0018 002F 0018 0018 0018" +
                     " 002F 0018 0018 0018 0018 0018 002F 0018 002F 0018 002F 0018 0018 0018" +
                      " 0018 0018 0018 0018 0018 03ED"))));

        findViewById(R.id.left_houssni).setOnClickListener(new IrClickListener(parsePattern(
                ("0000 0067 0000 000D 005E 0018 0018 0018 0018 0018 002F 0018" +
                        " 0018 0018 002F 0018 002F 0018 0018 0018 002F 0018 0018 0018 0018" +
                        " 0018 0018 0018 0018 0404"))));

        findViewById(R.id.right_houssni).setOnClickListener(new IrClickListener(parsePattern(
                ("0000 0067 0000 000D 005E 0018 002F 0018 002F 0018 0018 0018" +
                        " 0018 0018 002F 0018 002F 0018 0018 0018 002F 0018 0018 0018 0018" +
                        " 0018 0018 0018 0018 03ED"))));

        findViewById(R.id.up_houssni).setOnClickListener(new IrClickListener(parsePattern(
                ("0000 0067 0000 000D 005E 0018 002F 0018 002F 0018 0018 0018" +
                        " 0018 0018 002F 0018 002F 0018 0018 0018 002F 0018 0018 0018 0018" +
                        " 0018 0018 0018 0018 03ED"))));

        findViewById(R.id.down_houssni).setOnClickListener(new IrClickListener(parsePattern(
                ("0000 0067 0000 000D 005E 0018 002F 0018 0018 0018" +
                        " 002F 0018 0018 0018 002F 0018 002F 0018 002F 0018 002F 0018 0018 0018" +
                        " 0018 0018 0018 0018 0018 03D6"))));

        findViewById(R.id.button_0_houssni).setOnClickListener(new IrClickListener(parsePattern(
               ("0000 0067 0000 000D 005E 0018 002F 0018 0018 0018" +
                     " 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 002F 0018 0018 0018" +
                     " 0018 0018 0018 0018 0018 041B"))));

        findViewById(R.id.button_1_houssni).setOnClickListener(new IrClickListener(parsePattern(
                ("0000 0067 0000 000D 005E 0018 0018 0018 0018 0018 0018 0018" +
                        " 0018 0018 0018 0018 0018 0018 0018 0018 002F 0018 0018 0018" +
                        " 0018 0018 0018 0018 0018 0449"))));

        findViewById(R.id.button_2_houssni).setOnClickListener(new IrClickListener(parsePattern(
                ("0000 0067 0000 000D 005E 0018 002F 0018 0018 0018 0018 0018" +
                        " 0018 0018 0018 0018 0018 0018 0018 0018 002F 0018 0018 0018" +
                        " 0018 0018 0018 0018 0018 0432"))));

        findViewById(R.id.button_3_houssni).setOnClickListener(new IrClickListener(parsePattern(
                ("0000 0067 0000 000D 005E 0018 0018 0018 002F 0018 0018 0018" +
                        " 0018 0018 0018 0018 0018 0018 0018 0018 002F 0018 0018 0018" +
                        " 0018 0018 0018 0018 0018 0432"))));

        findViewById(R.id.button_4_houssni).setOnClickListener(new IrClickListener(parsePattern(
                ("0000 0067 0000 000D 005E 0018 002F 0018 002F 0018 0018 0018" +
                        " 0018 0018 0018 0018 0018 0018 0018 0018 002F 0018 0018 0018" +
                        " 0018 0018 0018 0018 0018 041B"))));

        findViewById(R.id.button_5_houssni).setOnClickListener(new IrClickListener(parsePattern(
                ("0000 0067 0000 000D 005E 0018 0018 0018 0018 0018 002F 0018" +
                        " 0018 0018 0018 0018 0018 0018 0018 0018 002F 0018 0018 0018" +
                        " 0018 0018 0018 0018 0018 0432"))));

        findViewById(R.id.button_6_houssni).setOnClickListener(new IrClickListener(parsePattern(
                ("0000 0067 0000 000D 005E 0018 002F 0018 0018 0018" +
                        " 002F 0018 0018 0018 0018 0018 0018 0018 0018 0018 002F 0018 0018 0018" +
                        " 0018 0018 0018 0018 0018 041B"))));

        findViewById(R.id.button_7_houssni).setOnClickListener(new IrClickListener(parsePattern(
                ("0000 0067 0000 000D 005E 0018 0018 0018 002F 0018 002F 0018" +
                        " 0018 0018 0018 0018 0018 0018 0018 0018 002F 0018 0018 0018" +
                        " 0018 0018 0018 0018 0018 041B"))));

        findViewById(R.id.button_8_houssni).setOnClickListener(new IrClickListener(parsePattern(
               ("0000 0067 0000 000D 005E 0018 002F 0018 002F 0018 002F" +
                       " 0018 0018 0018 0018 0018 0018 0018 0018 0018 002F 0018 0018 0018" +
                      " 0018 0018 0018 0018 0018 0404"))));

        findViewById(R.id.button_9_houssni).setOnClickListener(new IrClickListener(parsePattern(
                ("0000 0067 0000 000D 005E 0018 0018 0018 0018 0018 0018 0018" +
                        " 002F 0018 0018 0018 0018 0018 0018 0018 002F 0018 0018 0018" +
                        " 0018 0018 0018 0018 0018 0432"))));

        // Buttons d, e, f, g and exit use frequency word 0068 (104). That parses to 1000000 / (104
        // * 0.241246) ≈ 39857 Hz with a 25 µs cycle, so their timings scale differently from the
        // 0067 codes.
        findViewById(R.id.d_houssni).setOnClickListener(new IrClickListener(parsePattern(
                ("0000 0068 0000 000D 005F 0017 0017 0017 0030 0017 0017 0017" +
                        " 0030 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017" +
                        " 0017 0017 0017 0017 0017 03F1"))));

        findViewById(R.id.e_houssni).setOnClickListener(new IrClickListener(parsePattern(
                ("0000 0068 0000 000D 005F 0017 0030 0017 0030 0017 0017 0017" +
                        " 0030 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017" +
                        " 0017 0017 0017 0017 0017 03D8"))));

        findViewById(R.id.f_houssni).setOnClickListener(new IrClickListener(parsePattern(
                ("0000 0068 0000 000D 005F 0017 0017 0017 0017 0017 0030 0017" +
                        " 0030 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017" +
                        " 0017 0017 0017 0017 0017 03F1"))));

        findViewById(R.id.g_houssni).setOnClickListener(new IrClickListener(parsePattern(
                ("0000 0068 0000 000D 005F 0017 0030 0017 0017 0017 0030 0017" +
                        " 0030 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017" +
                        " 0017 0017 0017 0017 0017 03D8"))));

        // Sends the same short string as the menu switch, which parses to a 38029 Hz carrier and
        // seven durations.
        findViewById(R.id.index_houssni).setOnClickListener(new IrClickListener(parsePattern(
                ("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015"))));

        findViewById(R.id.exit_houssni).setOnClickListener(new IrClickListener(parsePattern(
                ("0000 0068 0000 000D 0060 0018 0030 0018 0030 0018 0018 0018" +
                        " 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018" +
                        " 0018 0018 0018 0018 0018 03D8"))));
    }

    /**
     * A non-static inner class, so it can reach the activity's irManager, getSystemService and
     * context for the toast.
     */
    public class IrClickListener implements View.OnClickListener {
        /**
         * Parsed once when the listener is made and reused unchanged on every click.
         */
        public final IrPattern pattern;

        public IrClickListener(IrPattern pattern) {
            this.pattern = pattern;
        }

        @Override
        public void onClick(View v) {
            // Vibrates on every click before the emitter check, so the phone vibrates even when
            // nothing can be sent.
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(100L);
            // Logs the frequency and the full duration array under the tag "Remote", which lets
            // the parse result be checked in logcat.
            String s = "frequency: " + this.pattern.frequency;
            Log.d("Remote", s);
            s = "pattern: ";
            s += Arrays.toString(this.pattern.pattern);
            Log.d("Remote", s);
            // hasIrEmitter() is called only when the manager exists, so a missing service leads to
            // the toast instead of a NullPointerException.
            if (irManager != null && irManager.hasIrEmitter()) {
                // ConsumerIrManager.transmit takes the carrier in hertz and alternating on/off
                // durations in microseconds, starting with on.
                irManager.transmit(this.pattern.frequency, this.pattern.pattern);
            } else {
                Toast.makeText(Westinghouse_houssni.this,
                        "IR emitter not available in your phone",
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    // Converts a Pronto hex code into a carrier frequency and a pulse pattern
    public final IrPattern parsePattern(String command) {
        // Splits on single spaces and copies into an ArrayList, because the fixed-size list from
        // Arrays.asList would throw on remove.
        List<String> hex = new ArrayList<>(Arrays.asList(command.split(" ")));
        // The first word is dropped without being read.
        hex.remove(0);

        // The second word sets the carrier; for example "0067" parses to 103.
        double timeBase = Integer.parseInt(hex.remove(0), 16);
        // The third and fourth words are discarded, so every word after them becomes a duration
        // whatever those two words say.
        hex.remove(0);
        hex.remove(0);
        // Each unit of the word counts as 0.241246 µs of carrier period. For 103: 1000000 / (103 *
        // 0.241246) = 1000000 / 24.848 ≈ 40244.14 Hz. A word of 0 divides to infinity, which the
        // int cast turns into Integer.MAX_VALUE.
        timeBase = 1000000 / (timeBase * 0.241246);
        // The cast truncates, so 40244.14 becomes 40244.
        final int freq = (int) timeBase;

        // Integer division gives whole microseconds per carrier cycle: 1000000 / 40244 = 24.
        // Because it truncates, every duration is rounded down per cycle. Four hex digits give at
        // most FFFF, which is about 63 Hz, so freq is never 0 and this division cannot throw.
        final int period = 1000000 / freq;
        int[] converted = new int[hex.size()];
        for (int i = 0; i < hex.size(); i++) {
            // Each word is a count of carrier cycles. "0018" is 24 cycles, so 24 * 24 = 576 µs at
            // 40244 Hz, and "0403" is 1027 * 24 = 24648 µs. A non-hex word throws
            // NumberFormatException here.
            converted[i] = Integer.parseInt(hex.get(i), 16) * period;
        }

        // The stored frequency is the truncated value, and the durations are built from the
        // truncated period.
        return new IrPattern(freq, converted);
    }

    /**
     * Pairs a carrier frequency with its duration array; the private constructor means only code
     * in this activity, here parsePattern, creates one.
     */
    public class IrPattern {
        public final int frequency;
        /**
         * The reference is final but the array is not copied, so the same array is passed to
         * transmit on every click.
         */
        public final int[] pattern;

        private IrPattern(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }
}
