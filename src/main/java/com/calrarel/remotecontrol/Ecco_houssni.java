/*
 * Shows a screen of buttons that each send a fixed infrared code through the phone's
 * ConsumerIrManager. In onCreate every button gets an IrClickListener built from a hex string,
 * which parsePattern turns into a carrier frequency and an array of durations, so each button's
 * string is parsed once at creation. The menu switch instead parses its string on each click. On a
 * click the listener first logs through IrUtils helpers, then transmits through the shared
 * irManager field, or shows a toast when there is no manager or emitter. onCreate also loads a
 * banner ad that is shown once it has loaded.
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

public class Ecco_houssni extends AppCompatActivity {

    /**
     * Read when a button is clicked, not when the listener is built, so assigning it late in
     * onCreate still reaches listeners created earlier. The listener checks for null, so a failed
     * service lookup leads to a toast rather than a crash.
     */
    public ConsumerIrManager irManager;
    /**
     * Kept as a field so the anonymous handler can read its checked state; it stays null until
     * onCreate calls findViewById.
     */
    public Switch menuSwitch = null;
    public AdView adView;

    // Converts a hex code into an IR frequency and pattern
    public final IrPattern parsePattern(String pattern) {
        // Splits on single spaces, so two spaces in a row leave an empty string in the list. The
        // list from Arrays.asList is fixed-size, and wrapping it in a new ArrayList is what lets
        // the remove calls below work instead of throwing UnsupportedOperationException.
        ArrayList<String> words = new ArrayList<>(Arrays.asList(pattern.split(" ")));
        // The first word is thrown away unread, and the next remove(0) then takes what was the
        // second word. A string with fewer than two words throws IndexOutOfBoundsException here or
        // on the next line.
        words.remove(0);
        // The second word goes to IrUtils.parseAndRemove with radix 16 and the remaining list,
        // which the call may shorten. The array below is sized after this call, so only words
        // still in the list become durations.
        double parsed = IrUtils.parseAndRemove(words.remove(0), 16, words, 0, 0);
        // The int cast truncates the double from computeFrequency, so any fraction is lost before
        // the value is stored and later passed to transmit.
        int frequency = (int) IrUtils.computeFrequency(parsed, 0.241246, 1000000);
        int[] p = new int[words.size()];
        // Integer division: a frequency of 38000 gives 26 rather than 26.3, so every duration
        // comes out slightly short. A frequency of 0 throws ArithmeticException, and one above
        // 1000000 gives 0, which zeroes every duration.
        int uSecondsPerPeriod = 1000000 / frequency;
        // Every word still in the list is scaled. The two count words that follow the frequency
        // word were dropped by parseAndRemove.
        for (int i = 0; i < words.size(); i++) {
            // Each word is a hex count of carrier periods, turned into microseconds, the unit
            // transmit takes. At 26 per period, 0022 (34) becomes 884. A word that is not valid
            // hex throws NumberFormatException.
            p[i] = Integer.parseInt(words.get(i), 16) * uSecondsPerPeriod;
        }
        return new IrPattern(frequency, p);
    }

    /**
     * Holds a frequency in hertz and alternating on/off durations in microseconds, the two
     * arguments of ConsumerIrManager.transmit. The array is kept as passed, not copied. As a
     * non-static inner class, it needs an activity instance to be created.
     */
    public class IrPattern {
        public final int frequency;
        public final int[] pattern;

        public IrPattern(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }

    /**
     * Binds one precomputed IrPattern to a view. The menu switch handler also creates one and
     * calls its onClick directly.
     */
    public class IrClickListener implements View.OnClickListener {
        public final IrPattern irPattern;

        public IrClickListener(IrPattern irPattern) {
            this.irPattern = irPattern;
        }

        @Override
        public void onClick(View v) {
            // Runs before the emitter check, so the IrUtils calls get the vibrator and 100L and
            // log under tag "Remote" even when nothing is sent. The first call returns the
            // StringBuilder that the next two calls extend with the frequency and the pattern.
            StringBuilder message = IrUtils.logAndStartNext(IrUtils.vibrateAndStartLog((Vibrator) getSystemService(Context.VIBRATOR_SERVICE),
                    100L, "frequency: "), irPattern.frequency, "Remote", "pattern: ");
            IrUtils.appendPatternAndLog(irPattern.pattern, message, "Remote");
            // The null check covers a missing IR service, and hasIrEmitter covers hardware without
            // an emitter. In both cases a toast takes the place of the transmission.
            if (irManager != null && irManager.hasIrEmitter()) {
                irManager.transmit(irPattern.frequency, irPattern.pattern);
            } else {
                Toast.makeText(Ecco_houssni.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecco_houssni);
        // If the layout lacks this id, findViewById returns null and the listener call below
        // throws NullPointerException.
        menuSwitch = findViewById(R.id.menu_houssni);
            // Each click transmits the code.
            menuSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both branches parse the same string, so the code sent does not depend on the
                    // checked state. Unlike the buttons below, the pattern is rebuilt on every
                    // click.
                    if (menuSwitch.isChecked()) {
                        new IrClickListener(parsePattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021")).onClick(v);
                    } else {
                        new IrClickListener(parsePattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021")).onClick(v);
                    }
                }
            });
        // Sets MainActivity's shared static string to "false" each time this activity is created,
        // including when a configuration change recreates it.
        MainActivity.eccoState = "false";
        adView = findViewById(R.id.adView_page);
        MobileAds.initialize(Ecco_houssni.this, getString(R.string.admob_app_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Only onAdLoaded does anything: it makes the banner visible. A failed load leaves the
        // visibility the layout gave it.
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
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdOpened() {
            }


        });
        irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        // Parsing happens here during onCreate, so a malformed string makes activity creation fail
        // rather than a later click.
        findViewById(R.id.vol_down_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0043 0022 0D56")));
        findViewById(R.id.vol_up_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0D78")));
        findViewById(R.id.haut_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000B 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0043 0022 0022 0044 0D78")));
        findViewById(R.id.bas_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000B 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0043 0044 0043 0022 0D56")));
        findViewById(R.id.ok_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000B 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0044 0043 0022 0022 0022 0022 0044 0D78")));
        findViewById(R.id.left_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0043 0022 0D56")));
        findViewById(R.id.right_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0D78")));
        findViewById(R.id.up_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000B 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0043 0022 0022 0044 0D78")));
        findViewById(R.id.down_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000B 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0043 0044 0043 0022 0D56")));
        findViewById(R.id.button_0_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000D 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0D78")));
        findViewById(R.id.button_1_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000D 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0D56")));
        findViewById(R.id.button_2_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0D78")));
        findViewById(R.id.button_3_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000D 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0022 0D56")));
        findViewById(R.id.button_4_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0D78")));
        findViewById(R.id.button_5_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0043 0022 0D56")));
        findViewById(R.id.button_6_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0D78")));
        findViewById(R.id.button_7_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000D 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0022 0022 0022 0D56")));
        findViewById(R.id.button_8_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0D78")));
        findViewById(R.id.button_9_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0043 0022 0D56")));
        // These six buttons share one short string and so transmit identical patterns.
        findViewById(R.id.d_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021")));
        findViewById(R.id.e_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021")));
        findViewById(R.id.f_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021")));
        findViewById(R.id.g_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021")));
        findViewById(R.id.index_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021")));
        findViewById(R.id.exit_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021")));
    }

}
