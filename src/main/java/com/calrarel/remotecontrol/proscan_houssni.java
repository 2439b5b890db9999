/*
 * Drives an IR remote screen: onCreate inflates the layout, turns one hex signal string per
 * control into an IrCode with parseSignal, and binds each control to an IrClickListener that
 * vibrates, logs and sends that code through the ConsumerIrManager. parseSignal derives a carrier
 * frequency and a pattern of durations, each scaled by the whole-number carrier period. The switch
 * differs from the buttons: it picks one of two strings by its checked state and parses on every
 * click, while each button's code is parsed once during onCreate. irManager is the state all
 * listeners share; it is assigned late in onCreate but read only when a click is handled. A banner
 * ad is also requested and made visible when it loads.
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

public class proscan_houssni extends AppCompatActivity {
    public AdView adView;
    /**
     * Stays null until onCreate assigns it, and getSystemService can also leave it null;
     * IrClickListener checks for null before every transmit.
     */
    public ConsumerIrManager irManager;
    /**
     * Assigned in onCreate before its click listener is set, because that anonymous listener reads
     * this field rather than its View argument.
     */
    public Switch menuSwitch = null;

    /**
     * Holds one ready-to-send signal in the form ConsumerIrManager.transmit takes: a carrier
     * frequency in hertz and alternating on/off durations in microseconds.
     */
    public class IrCode {
        public final int frequency;
        /**
         * final fixes only the reference; the array itself is stored as given, not copied, and is
         * handed to transmit on every click.
         */
        public final int[] pattern;

        public IrCode(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }

    /**
     * An inner class, not a static one, because onClick needs the enclosing activity for
     * getSystemService, for irManager and as the Toast context, so it can only be created from an
     * activity instance.
     */
    public class IrClickListener implements View.OnClickListener {
        public final IrCode code;

        public IrClickListener(IrCode code) {
            this.code = code;
        }

        @Override
        public void onClick(View v) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // Passed unchanged to IrUtils together with the vibrator.
            long duration = 100;
            // vibrates, then logs the frequency and the pattern under the "Remote" tag
            StringBuilder builder = IrUtils.logAndStartNext(
                    IrUtils.vibrateAndStartLog(vibrator, duration, "frequency: "),
                    code.frequency, "Remote", "pattern: ");
            // Finishes the builder returned above, so the pattern is logged after the frequency.
            IrUtils.appendPatternAndLog(code.pattern, builder, "Remote");
            // Vibration and logging run before this check, so a phone with no IR service or no
            // emitter still gives feedback, followed by the toast instead of a transmission.
            if (irManager != null && irManager.hasIrEmitter()) {
                irManager.transmit(code.frequency, code.pattern);
            } else {
                Toast toast = Toast.makeText(proscan_houssni.this,
                        "IR emitter not available in your phone", Toast.LENGTH_LONG);
                toast.show();
            }
        }
    }

    /**
     * Parses a space-separated hex signal. The first token is dropped, the second goes to IrUtils
     * to get the frequency and drops the two count tokens, and every later token becomes one
     * pattern entry. Fewer than four tokens throws IndexOutOfBoundsException, and a non-hex or
     * empty token (for example from a double space) throws NumberFormatException.
     */
    public final IrCode parseSignal(String str) {
        // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList to allow the
        // removals below. Trailing empty strings are dropped by split, but a double space inside
        // the string still yields an empty token.
        ArrayList<String> codes = new ArrayList<>(Arrays.asList(str.split(" ")));
        // After this removal the former second token sits at index 0 and is removed next.
        codes.remove(0); // ignore
        // The list itself is handed over so the call can shorten it; the loop below then reads
        // pattern tokens from index 0.
        double value = IrUtils.parseAndRemove(codes.remove(0), 16, codes, 0, 0);
        // The cast truncates the double result toward zero.
        int freq = (int) IrUtils.computeFrequency(value, 0.241246, 1E06);
        // Integer division truncates: a frequency of 40000 gives a period of 25, and 38000 gives
        // 26 (26.3 truncated). A frequency of 0 throws ArithmeticException here, and one above
        // 1000000 gives a period of 0, making every pattern entry 0.
        int period = 1000000 / freq;

        // The pattern keeps every token after the first four, so its length is the token count
        // minus four.
        int[] pattern = new int[codes.size()];
        // Worked example with a period of 25: the token "001C" is 28, so its entry becomes 28 * 25
        // = 700.
        for (int i = 0; i < pattern.length; ++i) {
            // each hex count is scaled by the carrier period
            pattern[i] = Integer.parseInt(codes.get(i), 16) * period;
        }
        return new IrCode(freq, pattern);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById below, or those lookups return null and the
        // setOnClickListener calls fail.
        setContentView(R.layout.activity_proscan);


        menuSwitch = findViewById(R.id.menu_houssni);
        // Each click sends the signal for the state the switch has just moved to.
        menuSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches build a new listener and parse on each click, so a malformed
                // string here would throw only when the switch is clicked, not during onCreate.
                if (menuSwitch.isChecked() == true){
                    // This string has 56 tokens, so parseSignal yields a 52-entry pattern.
                    new IrClickListener(
                            parseSignal("0000 0047 0000 001A 00D5 00D5 001B 006B 001B 006B" +
                            " 001B 006B 001B 006B 001B 0035 001B 0035 001B 006B 001B 006B 001B 006B" +
                            " 001B 0035 001B 006B 001B 0035 001B 0035 001B 0035 001B 0035 001B 0035" +
                            " 001B 006B 001B 006B 001B 0035 001B 0035 001B 0035 001B 006B 001B 0035" +
                            " 001B 006B 001B 01AB")).onClick(v);

                }else {
                    // Same length as the other branch, 56 tokens and 52 entries; the two strings
                    // differ only in a few pattern tokens.
                    new IrClickListener(
                            parseSignal("0000 0047 0000 001A 00D5 00D5 001B 006B 001B 006B" +
                            " 001B 006B 001B 006B 001B 0035 001B 0035 001B 006B 001B 006B 001B 006B" +
                            " 001B 0035 001B 006B 001B 006B 001B 0035 001B 0035 001B 0035 001B 0035" +
                            " 001B 006B 001B 006B 001B 0035 001B 0035 001B 0035 001B 006B 001B 0035" +
                            " 001B 0035 001B 01AB")).onClick(v);
                }

            }
        });

        // Writes a static field of MainActivity each time this screen is created.
        MainActivity.stateFlag = "false";

         /* ########################################## ADS ############################################ */

        adView = findViewById(R.id.adView_page);
        // Initialised with the app id read from string resources before the first ad request.
        MobileAds.initialize(this, getString(R.string.admob_app_id));

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // onAdLoaded is the only callback with an effect: it makes the banner visible. The others
        // are empty, so a failed load leaves the view's visibility as it was.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() { }
            @Override
            public void onAdFailedToLoad(int i) { }
            @Override
            public void onAdLeftApplication() { }
            @Override
            public void onAdLoaded() { adView.setVisibility(View.VISIBLE); }
            @Override
            public void onAdOpened() { }
        });

        // The listeners built earlier in onCreate do not read irManager until a click, so its
        // assignment here is still in time.
        irManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);

        // Each button's code is parsed once, here, so a malformed string throws during onCreate
        // and the activity fails to start. Every string in this group has 56 tokens and gives a
        // 52-entry pattern.
        findViewById(R.id.vol_down_houssni).setOnClickListener(new IrClickListener(
                parseSignal("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072" +
                " 001C 0072 001C 0039 001C 0039 001C 0072 001C 0039 001C 0072 001C 0072 001C 0072" +
                " 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039" +
                " 001C 0072 001C 0039 001C 0039 001C 0039 001C 0072 001C 01C9")));

        findViewById(R.id.vol_up_houssni).setOnClickListener(new IrClickListener(
                parseSignal("0000 0048 0000 001A 00E4 00E4 001C 0072 001C 0072 001C 0072" +
                " 001C 0072 001C 0039 001C 0039 001C 0072 001C 0039 001C 0072 001C 0072 001C 0072" +
                " 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039" +
                " 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 020C")));

        findViewById(R.id.haut_houssni).setOnClickListener(new IrClickListener(
                parseSignal("0000 0048 0000 001A 00E4 00E4 001C 0072 001C 0072 001C 0072" +
                " 001C 0072 001C 0039 001C 0039 001C 0072 001C 0039 001C 0072 001C 0072 001C 0039" +
                " 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039" +
                " 001C 0072 001C 0039 001C 0039 001C 0072 001C 0039 001C 020C")));

        findViewById(R.id.bas_houssni).setOnClickListener(new IrClickListener(
                parseSignal("0000 0048 0000 001A 00E4 00E4 001C 0072 001C 0072 001C 0072" +
                " 001C 0072 001C 0039 001C 0039 001C 0072 001C 0039 001C 0072 001C 0072 001C 0039" +
                " 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039" +
                " 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 020C")));

        findViewById(R.id.ok_houssni).setOnClickListener(new IrClickListener(
                parseSignal("0000 0048 0000 001A 00E4 00E4 001C 0072 001C 0072 001C 0072" +
                " 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0039 001C 0039" +
                " 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0072" +
                " 001C 0072 001C 0039 001C 0072 001C 0072 001C 0072 001C 020C")));

        findViewById(R.id.left_houssni).setOnClickListener(new IrClickListener(
                parseSignal("0000 0048 0000 001A 00E4 00E4 001C 0072 001C 0072 001C 0072" +
                " 001C 0072 001C 0039 001C 0072 001C 0039 001C 0072 001C 0039 001C 0072 001C 0072" +
                " 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0039 001C 0072" +
                " 001C 0039 001C 0072 001C 0039 001C 0039 001C 0072 001C 020C")));

        // Each directional and OK string shares the same first four tokens and differs from the
        // others only in later pattern tokens.
        findViewById(R.id.right_houssni).setOnClickListener(new IrClickListener(
                parseSignal("0000 0048 0000 001A 00E4 00E4 001C 0072 001C 0072 001C 0072" +
                " 001C 0072 001C 0039 001C 0072 001C 0039 001C 0072 001C 0039 001C 0072 001C 0072" +
                " 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0039 001C 0072" +
                " 001C 0039 001C 0072 001C 0039 001C 0039 001C 0039 001C 020C")));

        findViewById(R.id.up_houssni).setOnClickListener(new IrClickListener(
                parseSignal("0000 0048 0000 001A 00E4 00E4 001C 0072 001C 0072 001C 0072" +
                " 001C 0072 001C 0039 001C 0072 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039" +
                " 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0039 001C 0072" +
                " 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 020C")));

        findViewById(R.id.down_houssni).setOnClickListener(new IrClickListener(
                parseSignal("0000 0048 0000 001A 00E4 00E4 001C 0072 001C 0072 001C 0072" +
                " 001C 0072 001C 0039 001C 0072 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039" +
                " 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0039 001C 0072" +
                " 001C 0039 001C 0039 001C 0072 001C 0072 001C 0072 001C 020C")));

        // The digit buttons follow the same layout: four leading tokens, then 52 pattern tokens
        // parsed into 52 durations.
        findViewById(R.id.button_0_houssni).setOnClickListener(new IrClickListener(
                parseSignal("0000 0048 0000 001A 00E4 00E4 001C 0072 001C 0072 001C 0072" +
                " 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0039" +
                " 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039" +
                " 001C 0039 001C 0072 001C 0072 001C 0072 001C 0072 001C 020C")));

        findViewById(R.id.button_1_houssni).setOnClickListener(new IrClickListener(
                parseSignal("0000 0048 0000 001A 00E4 00E4 001C 0072 001C 0072 001C 0072" +
                " 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0039" +
                " 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039" +
                " 001C 0039 001C 0072 001C 0072 001C 0072 001C 0039 001C 020C")));

        findViewById(R.id.button_2_houssni).setOnClickListener(new IrClickListener(
                parseSignal("0000 0048 0000 001A 00E4 00E4 001C 0072 001C 0072 001C 0072" +
                " 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072" +
                " 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039" +
                " 001C 0039 001C 0072 001C 0072 001C 0039 001C 0072 001C 020C")));

        findViewById(R.id.button_3_houssni).setOnClickListener(new IrClickListener(
                parseSignal("0000 0048 0000 001A 00E4 00E4 001C 0072 001C 0072 001C 0072" +
                " 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072" +
                " 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039" +
                " 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 020C")));

        findViewById(R.id.button_4_houssni).setOnClickListener(new IrClickListener(
                parseSignal("0000 0048 0000 001A 00E4 00E4 001C 0072 001C 0072 001C 0072" +
                " 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0072 001C 0039" +
                " 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039" +
                " 001C 0039 001C 0072 001C 0039 001C 0072 001C 0072 001C 020C")));

        findViewById(R.id.button_5_houssni).setOnClickListener(new IrClickListener(
                parseSignal("0000 0048 0000 001A 00E4 00E4 001C 0072 001C 0072 001C 0072" +
                " 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0072 001C 0039" +
                " 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039" +
                " 001C 0039 001C 0072 001C 0039 001C 0072 001C 0039 001C 020C")));

        findViewById(R.id.button_6_houssni).setOnClickListener(new IrClickListener(
                parseSignal("0000 0048 0000 001A 00E4 00E4 001C 0072 001C 0072 001C 0072" +
                " 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0072 001C 0072" +
                " 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039" +
                " 001C 0039 001C 0072 001C 0039 001C 0039 001C 0072 001C 020C")));

        findViewById(R.id.button_7_houssni).setOnClickListener(new IrClickListener(
                parseSignal("0000 0048 0000 001A 00E4 00E4 001C 0072 001C 0072 001C 0072" +
                " 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0072 001C 0072" +
                " 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039" +
                " 001C 0039 001C 0072 001C 0039 001C 0039 001C 0039 001C 020C")));

        findViewById(R.id.button_8_houssni).setOnClickListener(new IrClickListener(
                parseSignal("0000 0048 0000 001A 00E4 00E4 001C 0072 001C 0072 001C 0072" +
                " 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039" +
                " 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039" +
                " 001C 0039 001C 0039 001C 0072 001C 0072 001C 0072 001C 020C")));

        // As with every button, the IrCode is built once and reused by its listener on every
        // click.
        findViewById(R.id.button_9_houssni).setOnClickListener(new IrClickListener(
                parseSignal("0000 0048 0000 001A 00E4 00E4 001C 0072 001C 0072 001C 0072" +
                " 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039" +
                " 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039" +
                " 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 020C")));

        // This 11-token string leaves 7 pattern entries after the first four tokens. The same
        // string is used for this button and the five after it, each parsed into its own IrCode,
        // so all six send identical signals.
        findViewById(R.id.d_houssni).setOnClickListener(new IrClickListener(
                parseSignal("0000 006D 0022 0002 0155 00AA 0015 0040" +
                " 0015 0040 0015")));

        findViewById(R.id.e_houssni).setOnClickListener(new IrClickListener(
                parseSignal("0000 006D 0022 0002 0155 00AA 0015 0040" +
                " 0015 0040 0015")));

        findViewById(R.id.f_houssni).setOnClickListener(new IrClickListener(
                parseSignal("0000 006D 0022 0002 0155 00AA 0015 0040" +
                " 0015 0040 0015")));

        findViewById(R.id.g_houssni).setOnClickListener(new IrClickListener(
                parseSignal("0000 006D 0022 0002 0155 00AA 0015 0040" +
                " 0015 0040 0015")));

        findViewById(R.id.index_houssni).setOnClickListener(new IrClickListener(
                parseSignal("0000 006D 0022 0002 0155 00AA 0015 0040" +
                " 0015 0040 0015")));

        // Last binding in onCreate; once it returns, every control has a listener and irManager is
        // set.
        findViewById(R.id.exit_houssni).setOnClickListener(new IrClickListener(
                parseSignal("0000 006D 0022 0002 0155 00AA 0015 0040" +
                " 0015 0040 0015")));

    }
}
