/*
 * Builds an Android remote-control screen that turns fixed hex code strings into infrared patterns
 * and sends them through ConsumerIrManager. onCreate gives each button a PatternClickListener
 * holding a pattern that parsePattern built once, while the switch parses one of two strings on
 * every click. A click first runs the IrUtils vibrate-and-log helpers, then transmits if an
 * emitter is present, or shows a toast. All listeners share the irManager field and read it only
 * when clicked, so it must be set in onCreate before any click arrives. A banner ad is also
 * requested, and the banner is made visible once it loads.
 */
package com.calrarel.remotecontrol;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Build;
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

public class Mitsubishi_houssni extends AppCompatActivity
{
    /**
     * Stays null until onCreate looks it up, so the switch handler must not run before the layout
     * is set.
     */
    public Switch menuSwitch = null;
    /**
     * Remains null on devices below KitKat, since onCreate only fetches the service there; onClick
     * checks for null before using it.
     */
    public ConsumerIrManager irManager;
    public AdView adView;

    /**
     * Pairs the carrier frequency given to transmit with the timing array; the constructor stores
     * the caller's array itself, so later writes to that array change what is sent.
     */
    public class IrPattern
    {
        public final int frequency;

        public final int[] timings;

        public IrPattern(int frequency, int[] timings)
        {
            this.frequency = frequency;
            this.timings = timings;
        }
    }

    /**
     * Being an inner class, each listener reads the enclosing activity's irManager and system
     * services at click time rather than capturing them when built.
     */
    public class PatternClickListener implements View.OnClickListener
    {
        public final IrPattern pattern;


        public PatternClickListener(IrPattern pattern)
        {
            this.pattern = pattern;
        }

        @Override
        public void onClick(View v)
        {
            // Vibrate and log the frequency and pattern before sending
            StringBuilder info = IrUtils.logAndStartNext(IrUtils.vibrateAndStartLog((Vibrator)getSystemService(Context.VIBRATOR_SERVICE), 100L, "frequency: "), pattern.frequency, "Remote", "pattern: ");
            // The builder returned by the first helper chain is handed on here, so the timings are
            // added after the frequency text.
            IrUtils.appendPatternAndLog(pattern.timings, info, "Remote");

            // The else below belongs to the inner if, so on devices below KitKat a click sends
            // nothing and shows no toast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            if (irManager != null && irManager.hasIrEmitter())

            {
                // Sends the same frequency and timing values that were just logged, with no copy
                // or rescaling.
                irManager.transmit(pattern.frequency, pattern.timings);
            }
            else
            {
                // Also reached when the service lookup returned null, not only when hasIrEmitter
                // is false.
                Toast.makeText(Mitsubishi_houssni.this,"IR emitter not available in your phone", Toast.LENGTH_LONG).show();
            }
        }
        }

        // Parses a hex IR code string into a carrier frequency and pulse timings
        public final IrPattern parsePattern(String input)
        {
            // Splits on single spaces only; a doubled space leaves an empty token, which
            // Integer.parseInt later rejects with NumberFormatException.
            String[] codes = input.split(" ");
            ArrayList<String> list = new ArrayList<String>(Arrays.asList(codes));
            // Drops the first token unchecked; an empty input or one with a single token throws
            // IndexOutOfBoundsException here or on the next remove.
            list.remove(0);
            // The second token is removed and passed, with the list itself, to the helper, so the
            // timings below come from whatever tokens that call leaves in the list.
            double code = IrUtils.parseAndRemove(list.remove(0), 16, list, 0, 0);
            // The cast truncates the helper's double result toward zero, and that whole number of
            // hertz is what transmit later receives.
            int frequency = (int) IrUtils.computeFrequency(code, 0.241246, 1E06);
            // Integer division gives the cycle length in microseconds; a frequency of 38000, for
            // example, gives 1000000 / 38000 = 26, and a frequency of zero would throw
            // ArithmeticException.
            int pulseLength = 1000000 / frequency;
            int[] timings = new int[list.size()];
            for (int i = 0; i < list.size(); ++i)
            {
                // Each remaining token is read as hex and scaled to microseconds; with a cycle
                // length of 26, the token 1e (30) becomes 30 * 26 = 780.
                timings[i] = (Integer.parseInt(list.get(i), 16) * pulseLength);
            }

            return new Mitsubishi_houssni.IrPattern(frequency, timings);
        }
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or the lookups return null.
        setContentView(R.layout.activity_mitsubishi_houssni);
        menuSwitch = (Switch) findViewById(R.id.menu_houssni);

        // Uses a click listener rather than a checked-change listener, so the send happens only
        // when the user taps, not when the state is set from code.
        menuSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PatternClickListener patternClickListener;
                // By the time onClick runs the switch has already toggled, so isChecked reports
                // the new state.
                if (menuSwitch.isChecked()) {
                    patternClickListener = new PatternClickListener(parsePattern("0000 007e 0000 0011 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 03a8"));
                } else {
                    patternClickListener = new PatternClickListener(parsePattern("0000 007e 0000 0011 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 03a8"));
                }
                // Every click sends the pattern for the state the switch has just moved to.
                patternClickListener.onClick(v);
            }

        });
        // Writes a string, not a boolean, into a static field on MainActivity, so other screens
        // that read it see the change at once.
        MainActivity.stateFlag = "false";
        adView = findViewById(R.id.adView_page);
        // The ad SDK is initialised with the app id from resources before the first request is
        // built.
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        AdRequest req = new AdRequest.Builder()
                .build();
        adView.loadAd(req);
        // The listener is attached after loadAd is called, so it depends on the load finishing
        // later rather than immediately.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int code) {
            }

            @Override
            public void onAdLoaded() {
                // Visibility is changed only in this callback; the failure and other callbacks
                // leave the banner as the layout set it.
                adView.setVisibility(View.VISIBLE);

            }


            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            // Fetched after the button listeners above were created, which is fine because they
            // read the field only when clicked.
            irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        }


        // Every pattern is parsed once here in onCreate, so a malformed string would throw during
        // start-up rather than on the first press.
        findViewById(R.id.vol_down_houssni).setOnClickListener(new PatternClickListener(parsePattern("0000 007e 0000 0011 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 03a8")));
        findViewById(R.id.vol_up_houssni).setOnClickListener(new PatternClickListener(parsePattern("0000 007e 0000 0011 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 03a8")));
        findViewById(R.id.haut_houssni).setOnClickListener(new PatternClickListener(parsePattern("0000 007e 0000 0011 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 03a8")));
        findViewById(R.id.bas_houssni).setOnClickListener(new PatternClickListener(parsePattern("0000 007e 0000 0011 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 03a8")));
        findViewById(R.id.ok_houssni).setOnClickListener(new PatternClickListener(parsePattern("0000 007e 0000 0011 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 03a8")));
        findViewById(R.id.left_houssni).setOnClickListener(new PatternClickListener(parsePattern("0000 007e 0000 0011 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 03a8")));
        findViewById(R.id.right_houssni).setOnClickListener(new PatternClickListener(parsePattern("0000 007e 0000 0011 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 03a8")));
        findViewById(R.id.up_houssni).setOnClickListener(new PatternClickListener(parsePattern("0000 007e 0000 0011 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 03a8")));
        findViewById(R.id.down_houssni).setOnClickListener(new PatternClickListener(parsePattern("0000 007e 0000 0011 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 03a8")));
        findViewById(R.id.button_0_houssni).setOnClickListener(new PatternClickListener(parsePattern("0000 007e 0000 0011 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 03a8")));
        findViewById(R.id.button_1_houssni).setOnClickListener(new PatternClickListener(parsePattern("0000 007e 0000 0011 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 03a8")));
        findViewById(R.id.button_2_houssni).setOnClickListener(new PatternClickListener(parsePattern("0000 007e 0000 0011 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 03a8")));
        findViewById(R.id.button_3_houssni).setOnClickListener(new PatternClickListener(parsePattern("0000 007e 0000 0011 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 03a8")));
        findViewById(R.id.button_4_houssni).setOnClickListener(new PatternClickListener(parsePattern("0000 007e 0000 0011 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 03a8")));
        findViewById(R.id.button_5_houssni).setOnClickListener(new PatternClickListener(parsePattern("0000 007e 0000 0011 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 03a8")));
        findViewById(R.id.button_6_houssni).setOnClickListener(new PatternClickListener(parsePattern("0000 007e 0000 0011 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 03a8")));
        findViewById(R.id.button_7_houssni).setOnClickListener(new PatternClickListener(parsePattern("0000 007e 0000 0011 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 03a8")));
        findViewById(R.id.button_8_houssni).setOnClickListener(new PatternClickListener(parsePattern("0000 007e 0000 0011 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 03a8")));
        findViewById(R.id.button_9_houssni).setOnClickListener(new PatternClickListener(parsePattern("0000 007e 0000 0011 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 03a8")));
        findViewById(R.id.d_houssni).setOnClickListener(new PatternClickListener(parsePattern("0000 007D 0000 0022 0009 0047 0009 0047 0009 0047 0009 001E 0009 001E 0009 001E 0009 0047 0009 001E 0009 0047 0009 0047 0009 001E 0009 001E 0009 001E 0009 0047 0009 001E 0009 001E 0009 0355 0009 0047 0009 0047 0009 0047 0009 001E 0009 001E 0009 001E 0009 0047 0009 001E 0009 0047 0009 0047 0009 001E 0009 001E 0009 001E 0009 0047 0009 001E 0009 001E 0009 2691")));
        findViewById(R.id.e_houssni).setOnClickListener(new PatternClickListener(parsePattern("0000 007D 0000 0022 0009 0047 0009 0047 0009 0047 0009 001E 0009 001E 0009 001E 0009 0047 0009 001E 0009 0047 0009 0047 0009 001E 0009 0047 0009 001E 0009 0047 0009 001E 0009 001E 0009 032D 0009 0047 0009 0047 0009 0047 0009 001E 0009 001E 0009 001E 0009 0047 0009 001E 0009 0047 0009 0047 0009 001E 0009 0047 0009 001E 0009 0047 0009 001E 0009 001E 0009 269B")));
        findViewById(R.id.f_houssni).setOnClickListener(new PatternClickListener(parsePattern("0000 007D 0000 0022 0009 0047 0009 0047 0009 0047 0009 001E 0009 001E 0009 001E 0009 0047 0009 001E 0009 0047 0009 0047 0009 001E 0009 0047 0009 0047 0009 0047 0009 001E 0009 001E 0009 0305 0009 0047 0009 0047 0009 0047 0009 001E 0009 001E 0009 001E 0009 0047 0009 001E 0009 0047 0009 0047 0009 001E 0009 0047 0009 0047 0009 0047 0009 001E 0009 001E 0009 2695")));
        findViewById(R.id.g_houssni).setOnClickListener(new PatternClickListener(parsePattern("0000 007D 0000 0022 0009 0047 0009 0047 0009 0047 0009 001E 0009 001E 0009 001E 0009 0047 0009 001E 0009 001E 0009 001E 0009 0047 0009 001E 0009 001E 0009 001E 0009 001E 0009 001E 0009 03A6 0009 0047 0009 0047 0009 0047 0009 001E 0009 001E 0009 001E 0009 0047 0009 001E 0009 001E 0009 001E 0009 0047 0009 001E 0009 001E 0009 001E 0009 001E 0009 001E 0009 269E")));
        // This string has fewer tokens than the others; parsePattern sizes the timing array from
        // the tokens left in its list, so shorter inputs simply give a shorter array.
        findViewById(R.id.index_houssni).setOnClickListener(new PatternClickListener(parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
        findViewById(R.id.exit_houssni).setOnClickListener(new PatternClickListener(parsePattern("0000 007D 0000 0022 0009 0047 0009 0047 0009 0047 0009 001E 0009 001E 0009 001E 0009 0047 0009 001E 0009 0047 0009 001E 0009 0047 0009 0047 0009 0047 0009 0047 0009 0047 0009 001E 0009 02E1 0009 0047 0009 0047 0009 0047 0009 001E 0009 001E 0009 001E 0009 0047 0009 001E 0009 0047 0009 001E 0009 0047 0009 0047 0009 0047 0009 0047 0009 0047 0009 001E 0009 26D2")));


    }

}
