/*
 * Builds an activity whose buttons each transmit a preset infrared code. Each code is a
 * space-separated hex string that parsePattern converts into a frequency and microsecond durations
 * once during onCreate. The converted pattern is wrapped in an IrClickListener for that button. A
 * click logs the pattern through IrUtils with vibrator feedback, then sends it with the irManager
 * field that onCreate fills in, or shows a toast if sending is impossible. The menu switch parses
 * its own string at click time, and a banner ad is requested and revealed when it loads.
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

public class Elekta_houssni extends AppCompatActivity {

    /**
     * Assigned near the end of onCreate but dereferenced only inside onClick, so listeners
     * attached before that line still see it. A null value is handled by showing a toast instead
     * of transmitting.
     */
    public ConsumerIrManager irManager;
    /**
     * Held so the switch's anonymous listener can query isChecked; it is null before onCreate
     * looks it up.
     */
    public Switch menuSwitch = null;
    public AdView adView;

    // Converts a hex code into an IR frequency and pattern
    public final IrPattern parsePattern(String pattern) {
        // Splitting on one space means repeated spaces produce empty entries. The copy into an
        // ArrayList matters, because remove on the fixed-size list from Arrays.asList throws
        // UnsupportedOperationException.
        ArrayList<String> words = new ArrayList<>(Arrays.asList(pattern.split(" ")));
        // Discards the leading word without reading it; afterwards index 0 holds the original
        // second word. Strings with under two words fail with IndexOutOfBoundsException here or
        // just after.
        words.remove(0);
        // Hands the second word, radix 16 and the rest of the list to IrUtils.parseAndRemove,
        // which may remove entries. Since the duration array is allocated afterwards, it has
        // exactly as many slots as words left over.
        double parsed = IrUtils.parseAndRemove(words.remove(0), 16, words, 0, 0);
        // Casting to int drops any fractional hertz from the computed value; the same truncated
        // number is used for timing and for transmit.
        int frequency = (int) IrUtils.computeFrequency(parsed, 0.241246, 1000000);
        int[] p = new int[words.size()];
        // With frequency 36000, 1000000 / 36000 is 27 in integer arithmetic, not 27.7. A zero
        // frequency throws ArithmeticException, and anything over 1000000 yields 0 and thus
        // all-zero durations.
        int uSecondsPerPeriod = 1000000 / frequency;
        // All remaining words are scaled. The two count words after the frequency word were
        // dropped by parseAndRemove.
        for (int i = 0; i < words.size(); i++) {
            // Converts a hex period count to microseconds, the unit transmit needs. At 27 per
            // period, 0130 (304) becomes 8208. Non-hex text throws NumberFormatException and
            // aborts the parse.
            p[i] = Integer.parseInt(words.get(i), 16) * uSecondsPerPeriod;
        }
        return new IrPattern(frequency, p);
    }

    /**
     * Couples a carrier frequency in hertz with on/off durations in microseconds, in the form
     * ConsumerIrManager.transmit accepts. The array reference is stored directly, without a copy.
     * Being an inner class, it is always tied to an enclosing activity.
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
     * Each instance sends one fixed IrPattern. Besides serving as a button listener, it is built
     * on the fly by the menu switch handler, which invokes onClick itself.
     */
    public class IrClickListener implements View.OnClickListener {
        public final IrPattern irPattern;

        public IrClickListener(IrPattern irPattern) {
            this.irPattern = irPattern;
        }

        @Override
        public void onClick(View v) {
            // The IrUtils calls receive the vibrator and 100L and log with tag "Remote" before any
            // emitter check, so they also run on devices that cannot transmit. The returned
            // StringBuilder carries the frequency text into the call that appends the pattern.
            StringBuilder message = IrUtils.logAndStartNext(IrUtils.vibrateAndStartLog((Vibrator) getSystemService(Context.VIBRATOR_SERVICE),
                    100L, "frequency: "), irPattern.frequency, "Remote", "pattern: ");
            IrUtils.appendPatternAndLog(irPattern.pattern, message, "Remote");
            // The two conditions separate a missing service (null) from a device without IR
            // hardware; both end in the long toast instead of a transmission.
            if (irManager != null && irManager.hasIrEmitter()) {
                irManager.transmit(irPattern.frequency, irPattern.pattern);
            } else {
                Toast.makeText(Elekta_houssni.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elekta_houssni);
        // A layout without this id makes findViewById return null, and the setOnClickListener call
        // below then throws.
        menuSwitch = findViewById(R.id.menu_houssni);
            // Each click transmits the code.
            menuSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checked and unchecked branches parse an identical string, so the toggle
                    // state changes nothing about what is sent. This pattern is parsed anew on
                    // each click rather than once.
                    if (menuSwitch.isChecked()) {
                        new IrClickListener(parsePattern("0000 006D 0000 0013 0130 0099 0013 0014 0013")).onClick(v);
                    } else {
                        new IrClickListener(parsePattern("0000 006D 0000 0013 0130 0099 0013 0014 0013")).onClick(v);
                    }
                }
            });
        // Writes "false" into MainActivity's static string every time onCreate runs, which
        // includes recreation after a configuration change.
        MainActivity.elektaState = "false";
        adView = findViewById(R.id.adView_page);
        MobileAds.initialize(Elekta_houssni.this, getString(R.string.admob_app_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Of the callbacks, only onAdLoaded has a body: it switches the banner to VISIBLE. On
        // failure the view keeps the visibility set by the layout.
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
        // Patterns are parsed while onCreate runs, so a bad string here stops the activity from
        // being created instead of failing on a click.
        findViewById(R.id.vol_down_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 0013 0130 0099 0013 0014 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0099 0013 003A 0013 0039 0013 0014 0013 003A 0013 0014 0013 0014 0013 0014 0013 0014 0013 0340")));
        findViewById(R.id.vol_up_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 0013 0130 0099 0013 0014 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0099 0013 003A 0013 0039 0013 003A 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0340")));
        findViewById(R.id.haut_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 0013 0131 0099 0013 0014 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0099 0013 0014 0013 0039 0013 0014 0013 0014 0013 003A 0013 0014 0013 0014 0013 0014 0013 0366")));
        findViewById(R.id.bas_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 0013 0130 0099 0013 0014 0013 0014 0013 003A 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0099 0013 003A 0013 003A 0013 0014 0013 003A 0013 003A 0013 0014 0013 0014 0013 0014 0013 031A")));
        // The ok, left, right and down buttons, and later d, e, f, g and exit, all use the same
        // short string as the menu switch, so they send the same pattern.
        findViewById(R.id.ok_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 0013 0130 0099 0013 0014 0013")));
        findViewById(R.id.left_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 0013 0130 0099 0013 0014 0013")));
        findViewById(R.id.right_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 0013 0130 0099 0013 0014 0013")));
        findViewById(R.id.up_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 0013 0130 0099 0013 0014 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0099 0013 0039 0013 003A 0013 0039 0013 0014 0013 003A 0013 0014 0013 0014 0013 0014 0013 031A")));
        findViewById(R.id.down_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 0013 0130 0099 0013 0014 0013")));
        findViewById(R.id.button_0_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 0013 0130 0099 0013 0014 0013 0014 0013 003A 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0099 0013 003A 0013 0014 0013 0014 0013 0014 0013 003A 0013 0014 0013 0014 0013 0014 0013 0364")));
        findViewById(R.id.button_1_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 0013 0130 0099 0013 0014 0013 0014 0013 003A 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0099 0013 0014 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0389")));
        findViewById(R.id.button_2_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 0013 0130 0099 0013 0014 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0098 0013 0039 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0364")));
        findViewById(R.id.button_3_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 0013 0130 0099 0013 0014 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0099 0013 0014 0013 003A 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0364")));
        findViewById(R.id.button_4_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 0013 0130 0099 0013 0014 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0099 0013 0014 0013 0014 0013 0014 0013 003A 0013 0014 0013 0014 0013 0014 0013 0014 0013 0389")));
        findViewById(R.id.button_5_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 0013 0130 0099 0013 0014 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0099 0013 003A 0013 0014 0013 0014 0013 003A 0013 0014 0013 0014 0013 0014 0013 0014 0013 0364")));
        findViewById(R.id.button_6_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 0013 0130 0099 0013 0014 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0099 0013 0014 0013 003A 0013 0014 0013 003A 0013 0014 0013 0014 0013 0014 0013 0014 0013 0364")));
        findViewById(R.id.button_7_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 0013 0130 0099 0013 0014 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0099 0013 0014 0013 0014 0013 0039 0013 003A 0013 0014 0013 0014 0013 0014 0013 0014 0013 0364")));
        findViewById(R.id.button_8_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 0013 0130 0099 0013 0014 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0099 0013 003A 0013 0014 0013 0039 0013 003A 0013 0014 0013 0014 0013 0014 0013 0014 0013 0340")));
        findViewById(R.id.button_9_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 0013 0130 0099 0013 0014 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0099 0013 0014 0013 0039 0013 0039 0013 003A 0013 0014 0013 0014 0013 0014 0013 0014 0013 033F")));
        findViewById(R.id.d_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 0013 0130 0099 0013 0014 0013")));
        findViewById(R.id.e_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 0013 0130 0099 0013 0014 0013")));
        findViewById(R.id.f_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 0013 0130 0099 0013 0014 0013")));
        findViewById(R.id.g_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 0013 0130 0099 0013 0014 0013")));
        // Differs from the other long strings in some words, and parses the same way as every
        // other string.
        findViewById(R.id.index_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 0013 0131 0099 0013 0014 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0014 0099 0013 003A 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0014 038B")));
        findViewById(R.id.exit_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 0013 0130 0099 0013 0014 0013")));
    }

}
