/*
 * Runs one remote-control screen that turns hex code strings into infrared transmissions and shows
 * a banner ad. onCreate inflates the layout and gives each key view a PatternClickListener built
 * by parsePattern. It also fetches the consumer IR service on API 19 and above and starts an ad
 * request. parsePattern splits a space-separated hex string into an IrPattern holding an integer
 * carrier frequency and a duration array, and each listener keeps one such pattern. On click, a
 * listener passes the vibrator and the pattern to IrUtils helpers, then sends the pattern through
 * the shared irManager field, or shows a toast when no emitter is reported.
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

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Every key listener is an inner class instance, so it reaches irManager and the system services
 * through this activity.
 */
public class viore_houssni extends AppCompatActivity {

    /**
     * Assigned in onCreate from the layout before its listener is attached; the listener reads it
     * rather than the clicked view.
     */
    public Switch toggleSwitch = null;
    /**
     * Stays null below API 19 because onCreate only fetches the service there;
     * PatternClickListener tests for null before calling transmit.
     */
    public ConsumerIrManager irManager;
    public com.google.android.gms.ads.AdView adView;
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viore_houssni);

        toggleSwitch = (Switch) findViewById(R.id.menu_houssni);
        // Each click transmits. Both switch states send the same pattern.
        toggleSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The toggle is enabled
                if (toggleSwitch.isChecked()) {
                    // A fresh IrPattern and listener are built on every click here, unlike the
                    // other keys, whose patterns are parsed once in onCreate; onClick is then
                    // called directly with the switch as the view.
                    new PatternClickListener(parsePattern(
                            "0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")).onClick(v);

                }

                // The toggle is disabled
                else {
                    new PatternClickListener(parsePattern(
                            "0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")).onClick(v);

                }

            }
        });




        // Sets the static flag field of MainActivity to the string "false" each time this screen
        // is created.
        MainActivity.flag = "false";

        adView = (com.google.android.gms.ads.AdView) findViewById(R.id.adView_page);
        // The ads SDK is initialized with the app id from string resources before the request
        // below is built and loaded.
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The listener is attached after loadAd is called; only onAdLoaded acts, so a failed load
        // leaves the ad view's visibility as the layout set it.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAdClosed() {}

            @Override
            public void onAdFailedToLoad(int i) {}

            @Override
            public void onAdLeftApplication() {}

            @Override
            public void onAdOpened() {}
        });


        // The ConsumerIrManager class and service exist only from KITKAT onward, so older devices
        // never assign irManager and their clicks transmit nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        }

        // Each key's string is parsed once here, so a malformed string throws during onCreate
        // rather than on the first press of that key.
        findViewById(R.id.vol_down_houssni).setOnClickListener(new PatternClickListener(parsePattern(
                "0000 006d 0022 0002 0155 00ab 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 05d5 0155 0055 0016 0e55")));
        findViewById(R.id.vol_up_houssni).setOnClickListener(new PatternClickListener(parsePattern(
                "0000 0067 0022 0002 0152 00ad 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0573 0152 0055 0016 0db7")));

        findViewById(R.id.haut_houssni).setOnClickListener(new PatternClickListener(parsePattern(
                "0000 006d 0022 0002 0155 00ab 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 05d5 0155 0055 0016 0e55")));
        findViewById(R.id.bas_houssni).setOnClickListener(new PatternClickListener(parsePattern(
                "0000 006d 0022 0002 0155 00ab 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 05d5 0155 0055 0016 0e55")));


        findViewById(R.id.ok_houssni).setOnClickListener(new PatternClickListener(parsePattern(
                "0000 0067 0022 0002 0152 00ad 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0573 0152 0055 0016 0db7")));
        findViewById(R.id.left_houssni).setOnClickListener(new PatternClickListener(parsePattern(
                "0000 006d 0022 0002 0155 00ab 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 05d5 0155 0055 0016 0e55")));
        findViewById(R.id.right_houssni).setOnClickListener(new PatternClickListener(parsePattern(
                "0000 006d 0022 0002 0155 00ab 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 05d5 0155 0055 0016 0e55")));
        findViewById(R.id.up_houssni).setOnClickListener(new PatternClickListener(parsePattern(
                "0000 006d 0022 0002 0155 00ab 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 05d5 0155 0055 0016 0e55")));
        findViewById(R.id.down_houssni).setOnClickListener(new PatternClickListener(parsePattern(
                "0000 006d 0022 0002 0155 00ab 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 05d5 0155 0055 0016 0e55")));
        findViewById(R.id.button_0_houssni).setOnClickListener(new PatternClickListener(parsePattern(
                "0000 006d 0022 0002 0155 00ab 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 05d5 0155 0055 0016 0e55")));
        findViewById(R.id.button_1_houssni).setOnClickListener(new PatternClickListener(parsePattern(
                "0000 0067 0022 0002 0152 00ad 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0573 0152 0055 0016 0db7")));
        findViewById(R.id.button_2_houssni).setOnClickListener(new PatternClickListener(parsePattern(
                "0000 006d 0022 0002 0155 00ab 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 05d5 0155 0055 0016 0e55")));
        findViewById(R.id.button_3_houssni).setOnClickListener(new PatternClickListener(parsePattern(
                "0000 006d 0022 0002 0155 00ab 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 05d5 0155 0055 0016 0e55")));
        findViewById(R.id.button_4_houssni).setOnClickListener(new PatternClickListener(parsePattern(
                "0000 0067 0022 0002 0152 00ad 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0573 0152 0055 0016 0db7")));
        findViewById(R.id.button_5_houssni).setOnClickListener(new PatternClickListener(parsePattern(
                "0000 006d 0022 0002 0155 00ab 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 05d5 0155 0055 0016 0e55")));
        findViewById(R.id.button_6_houssni).setOnClickListener(new PatternClickListener(parsePattern(
                "0000 0067 0022 0002 0152 00ad 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0573 0152 0055 0016 0db7")));
        findViewById(R.id.button_7_houssni).setOnClickListener(new PatternClickListener(parsePattern(
                "0000 0067 0022 0002 0152 00ad 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0573 0152 0055 0016 0db7")));
        findViewById(R.id.button_8_houssni).setOnClickListener(new PatternClickListener(parsePattern(
                "0000 006d 0022 0002 0155 00ab 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 05d5 0155 0055 0016 0e55")));
        findViewById(R.id.button_9_houssni).setOnClickListener(new PatternClickListener(parsePattern(
                "0000 006d 0022 0002 0155 00ab 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 05d5 0155 0055 0016 0e55")));

        // The d, e, f, g and index keys all share one identical pattern string, the same one the
        // switch sends in both states.
        findViewById(R.id.d_houssni).setOnClickListener(new PatternClickListener(parsePattern(
                "0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
        findViewById(R.id.e_houssni).setOnClickListener(new PatternClickListener(parsePattern(
                "0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
        findViewById(R.id.f_houssni).setOnClickListener(new PatternClickListener(parsePattern(
                "0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
        findViewById(R.id.g_houssni).setOnClickListener(new PatternClickListener(parsePattern(
                "0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
        findViewById(R.id.index_houssni).setOnClickListener(new PatternClickListener(parsePattern(
                "0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));

        // The exit key only transmits its pattern like the other keys; nothing here closes the
        // screen.
        findViewById(R.id.exit_houssni).setOnClickListener(new PatternClickListener(parsePattern(
                "0000 0067 0022 0002 0152 00ad 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0573 0152 0055 0016 0db7")));


    }

    // Converts a hex IR code into a carrier frequency and pulse durations.
    public final IrPattern parsePattern(String pattern) {
        // split(" ") makes one token per single space; two adjacent spaces would produce an empty
        // token, which Integer.parseInt below rejects with NumberFormatException.
        ArrayList<String> durationStrings = new ArrayList<>(Arrays.asList(pattern.split(" ")));
        // The first token is dropped unread. An empty input splits into a single empty token, so
        // the next remove(0) throws IndexOutOfBoundsException.
        durationStrings.remove(0);
        double frequency;
        // The second token is removed and passed with radix 16 and the remaining list to
        // IrUtils.parseAndRemove; the list is passed by reference, so the loop sees whatever
        // tokens it holds after that call.
        frequency = IrUtils.parseAndRemove(durationStrings.remove(0), 16, durationStrings, 0, 0);
        // The double returned by computeFrequency with these two constants is cast to int, which
        // drops any fractional part.
        int hz = (int) IrUtils.computeFrequency(frequency, 0.241246, 1E06);
        // One million divided by hz, using integer division, so with hz in hertz this is the
        // carrier period in microseconds, truncated. For example, hz of 38000 gives 26 rather than
        // 26.3. A zero hz throws ArithmeticException here.
        int ms = 1000000 / hz;
        // The array length equals the number of tokens left after the first two were removed and
        // after parseAndRemove has run.
        int[] durations = new int[durationStrings.size()];
        for (int i = 0; i < durationStrings.size(); ++i) {
            // Each hex token is scaled by the truncated period. For example, "0040" is 64, and
            // with a period of 26 it becomes 1664. Because the period was truncated first, the
            // error grows with the token value; a product beyond int range would wrap silently.
            durations[i] = Integer.parseInt(durationStrings.get(i), 16) * ms;
        }
        // The durations array is handed over without copying, so the IrPattern owns this exact
        // array.
        return new IrPattern(hz, durations);
    }

    /**
     * Non-static inner class, so each instance holds a reference to the activity. The fields are
     * final, but the contents of the durations array can still be changed by anyone holding it.
     */
    public class IrPattern {
        public final int frequency;
        public final int[] durations;

        /**
         * No validation happens here; parsePattern is the only place in this class that builds
         * one.
         */
        public IrPattern(int frequency, int[] durations) {
            this.frequency = frequency;
            this.durations = durations;
        }
    }

    /**
     * The pattern is fixed when the listener is constructed, so every click sends the same
     * frequency and the same array.
     */
    public class PatternClickListener implements View.OnClickListener {
        public final IrPattern pattern;

        public PatternClickListener(IrPattern pattern) {
            this.pattern = pattern;
        }

        @Override
        public void onClick(View v) {
            // The vibrator is fetched through the outer activity on each click rather than cached.
            Vibrator vib = (Vibrator)viore_houssni.this.getSystemService(Context.VIBRATOR_SERVICE);

            // vibrateAndStartLog receives the vibrator, 100L and a label. Its result goes to
            // logAndStartNext along with the frequency, a tag and a second label, and that call
            // returns the StringBuilder used below. These calls run before the SDK check, so they
            // happen on every click, even on devices that cannot transmit.
            final StringBuilder builder = IrUtils.logAndStartNext(IrUtils.vibrateAndStartLog(vib, 100L, "frequency: "),
                    pattern.frequency, "Remote", "pattern: ");
            // The durations go to IrUtils with the same builder and tag; the array itself is only
            // read here, then passed on unchanged to transmit.
            IrUtils.appendPatternAndLog(pattern.durations, builder,"Remote");
            // Below API 19 neither transmit nor the toast runs, so the click ends silently after
            // the IrUtils calls.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // The null test covers a service lookup that returned nothing. hasIrEmitter is
                // false on phones without IR hardware, which leads to the toast instead.
                if (irManager != null && irManager.hasIrEmitter()) {
                    // transmit takes the carrier frequency and alternating on and off durations in
                    // microseconds, the unit parsePattern produces when hz is in hertz.
                    irManager.transmit(pattern.frequency, pattern.durations);
                } else {
                    // Shown on the activity context with a long duration on each failed press, so
                    // repeated presses queue repeated toasts.
                    Toast.makeText(viore_houssni.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
