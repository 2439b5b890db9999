/*
 * Shows a remote-control screen that sends consumer infrared signals when its buttons are pressed,
 * and shows a banner ad once one loads. onCreate turns each button's hex code string into an
 * IrPattern through parsePattern and attaches an IrButtonListener that holds it. parsePattern
 * derives a carrier frequency and converts the remaining hex counts into microsecond durations. On
 * a click, the listener first runs the IrUtils vibrate-and-log chain, then transmits through
 * irManager. irManager is the one piece of state shared by every listener; onCreate fills it only
 * on KitKat or later, and listeners read it at click time, not when they are built.
 */
package com.calrarel.remotecontrol;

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

/**
 * Every listener and pattern class below is an inner class, so each instance keeps a reference to
 * this activity and reaches getSystemService and irManager through it.
 */
public class Shivaki_houssni extends AppCompatActivity {
    /**
     * Stays null below KitKat, or if the system service lookup returns null;
     * IrButtonListener.onClick checks for null before transmitting.
     */
    public ConsumerIrManager irManager;
    public AdView adView;
    /**
     * Assigned from the layout in onCreate and read again inside its own click handler to get the
     * checked state.
     */
    public Switch menu;
    /**
     * Pairs a carrier frequency with the durations that are passed unchanged to
     * ConsumerIrManager.transmit.
     */
    public class IrPattern {

        public final int frequency;
        /**
         * Stored as given, not copied, so changes made to the caller's array later show up in what
         * gets transmitted.
         */
        public final int[] pattern;

        public IrPattern (int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }

    /**
     * Expects space-separated hex tokens: a first token that is dropped, a second token that
     * yields the period, then one token per duration. Parsing happens once per call, so patterns
     * built in onCreate are parsed when the screen is created, not when a button is pressed.
     */
    public final IrPattern parsePattern(String line) {
        // Splitting on a single space means an empty token appears wherever two spaces meet, and
        // Integer.parseInt rejects an empty duration token with NumberFormatException. An empty
        // line splits into one empty token, so the first remove succeeds and the second throws
        // IndexOutOfBoundsException.
        ArrayList<String> hex =
                new ArrayList<>(Arrays.asList(line.split(" ")));

        // Skip beacon

        hex.remove(0);

        // Extract period

        double period = IrUtils.parseAndRemove(hex.remove(0), 16, hex, 0, 0);
        // The period comes from IrUtils.parseAndRemove, which gets the removed second token, radix
        // 16 and the list itself, so it may change the list too. computeFrequency turns that
        // period into a double, and the cast truncates it to int. The next multiplier uses integer
        // division of 1000000 by the frequency: 40000 gives 25, and 38000 gives 26 (26.3
        // truncated). A frequency of 0 throws ArithmeticException, and a frequency above 1000000
        // gives 0, which makes every duration 0.
        int frequency =
                (int)IrUtils.computeFrequency(period, 0.241246, 1000000);

        // Calculate multiplier

        int multiplier = 1000000 / frequency;

        // Build pattern

        int[] pattern = new int[hex.size()];

        // Each remaining token is scaled by the multiplier, which is microseconds per carrier
        // cycle, into the microseconds that transmit expects for its alternating on and off
        // durations. With a multiplier of 25, the token "000A" becomes 10 * 25 = 250. The array is
        // sized after parseAndRemove has run, so it holds exactly the tokens left at that point.
        for (int i = 0; i < hex.size(); i+=1) {
            pattern[i] = Integer.parseInt(hex.get(i), 16) * multiplier;
        }

        // The frequency returned is the truncated int, and the durations were built with a
        // truncated multiplier, so the total timing can be slightly shorter than exact arithmetic
        // would give.
        return new IrPattern(frequency, pattern);
    }

    /**
     * One instance serves one button, and the pattern it sends is fixed at construction, so
     * changing a button's signal means building a new listener.
     */
    public class IrButtonListener implements View.OnClickListener {

        public final IrPattern irPattern;

        public IrButtonListener(IrPattern irPattern) {
            this.irPattern = irPattern;
        }

        @Override
        public void onClick(View v) {
            // The IrUtils chain gets the vibrator service, 100L, the frequency, the pattern and
            // the tag "Remote". It returns the StringBuilder that appendPatternAndLog then
            // extends. This runs before the SDK and emitter checks, so it also happens on clicks
            // where nothing is transmitted.
            StringBuilder formattedLog =
                    IrUtils.logAndStartNext(IrUtils.vibrateAndStartLog((Vibrator)getSystemService(VIBRATOR_SERVICE), 100L,
                            "frequency: "), irPattern.frequency, "Remote", "pattern: ");
            IrUtils.appendPatternAndLog(irPattern.pattern, formattedLog, "Remote");

            int sdkVersionInt = Build.VERSION.SDK_INT;

            // Below KitKat the click ends here, with no transmission and no toast, since
            // ConsumerIrManager is not available on those versions.
            if (sdkVersionInt >= Build.VERSION_CODES.KITKAT) {
                // Check if the device has an Infrared Emitter:
                if (irManager != null && irManager.hasIrEmitter()) {
                    // The device has an Infrared Emitter!
                    // Let's send the Infrared Pulse!
                    irManager.transmit(irPattern.frequency, irPattern.pattern);
                } else {
                    // Reached when irManager is null or reports no emitter. The activity is the
                    // context, so the message appears on this screen.
                    Toast.makeText(Shivaki_houssni.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Order matters here: setContentView must come before any findViewById, or the lookups return
     * null and the casts and setOnClickListener calls fail.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shivaki_houssni);
        menu=(Switch)findViewById(R.id.menu_houssni);
        // Each click sends the signal through an IrButtonListener.
        menu.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Unlike the other buttons, the switch parses its code string on every click, so a
                // bad string here fails at press time rather than during onCreate. Both checked
                // states send the same string.
                if (menu.isChecked()) {
                    new IrButtonListener(parsePattern( // menu
                            "0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")).onClick(v); }
                else{
                    new IrButtonListener(parsePattern( // menu
                            "0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")).onClick(v); }
            }});
        // Writes the static field on MainActivity each time this screen is created. That value is
        // then visible wherever MainActivity.statusFlag is read.
        MainActivity.statusFlag="false";
        adView = (AdView) findViewById(R.id.adView_page);
        String app_id = getString(R.string.admob_app_id);
        // Uses the app id stored in the string resources, so switching ad accounts means changing
        // that resource, not this code.
        MobileAds.initialize(this, app_id);
        // The ad is requested only after MobileAds.initialize has been called with the app id.
        AdRequest adRequest = new AdRequest.Builder().build();
        // The listener is attached after loadAd is called. Its onAdLoaded is the only place that
        // makes adView visible.
        adView.loadAd(adRequest);
        // Of these callbacks only onAdLoaded() does anything: it makes adView visible. The others are empty
        // overrides.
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
        int sdkVersionInt = Build.VERSION.SDK_INT;

        // Assigning irManager after the listeners exist is fine, because each listener reads the
        // field only when clicked. Below KitKat it stays null, and the listeners skip sending.
        if (sdkVersionInt >= Build.VERSION_CODES.KITKAT) {
            // Get an instance of the SystemService
            irManager = (ConsumerIrManager) this.getSystemService(CONSUMER_IR_SERVICE);

        }
        // Each remaining button gets its pattern parsed here, once, during onCreate. A malformed
        // code string in any of these calls throws before the later buttons are wired, and the
        // activity fails to start.
        findViewById(R.id.vol_down_houssni).setOnClickListener(new IrButtonListener(parsePattern( // vol down
                "0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0748 00AA 00AA 0015 0040 0015 0E20")));
        findViewById(R.id.vol_up_houssni).setOnClickListener(new IrButtonListener(parsePattern( // vol up
                "0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0748 00AA 00AA 0015 0040 0015 0E20")));
        findViewById(R.id.haut_houssni).setOnClickListener(new IrButtonListener(parsePattern( // chaine +
                "0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0749 00AA 00AA 0015 0040 0015 0E20")));
        findViewById(R.id.bas_houssni).setOnClickListener(new IrButtonListener(parsePattern( //chaine -
                "0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 074B 00AB 00AB 0015 0040 0015 0E24")));
        findViewById(R.id.ok_houssni).setOnClickListener(new IrButtonListener(parsePattern( // ok
                "0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0749 00AA 00AA 0015 0040 0015 0E20")));
        findViewById(R.id.left_houssni).setOnClickListener(new IrButtonListener(parsePattern( // gauche
                "0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0749 00AA 00AA 0015 0040 0015 0E20")));
        findViewById(R.id.right_houssni).setOnClickListener(new IrButtonListener(parsePattern( // droite
                "0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0749 00AA 00AA 0015 0040 0015 0E20")));
        findViewById(R.id.up_houssni).setOnClickListener(new IrButtonListener(parsePattern( // haut
                "0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0749 00AA 00AA 0015 0040 0015 0E20")));
        findViewById(R.id.down_houssni).setOnClickListener(new IrButtonListener(parsePattern( // bas
                "0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0749 00AA 00AA 0015 0040 0015 0E20")));
        // The digit buttons share one code layout and differ only in the tokens in the middle.
        // When editing one, keep the token count, because the array length follows it.
        findViewById(R.id.button_0_houssni).setOnClickListener(new IrButtonListener(parsePattern( // 0
                "0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0749 00AA 00AA 0015 0040 0015 0E20")));
        findViewById(R.id.button_1_houssni).setOnClickListener(new IrButtonListener(parsePattern( // 1
                "0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0749 00AA 00AA 0015 0040 0015 0E20")));
        findViewById(R.id.button_2_houssni).setOnClickListener(new IrButtonListener(parsePattern( // 2
                "0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0749 00AA 00AA 0015 0040 0015 0E20")));
        findViewById(R.id.button_3_houssni).setOnClickListener(new IrButtonListener(parsePattern( // 3
                "0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0749 00AA 00AA 0015 0040 0015 0E20")));
        findViewById(R.id.button_4_houssni).setOnClickListener(new IrButtonListener(parsePattern( // 4
                "0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0749 00AA 00AA 0015 0040 0015 0E20")));
        findViewById(R.id.button_5_houssni).setOnClickListener(new IrButtonListener(parsePattern( // 5
                "0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0749 00AA 00AA 0015 0040 0015 0E20")));
        findViewById(R.id.button_6_houssni).setOnClickListener(new IrButtonListener(parsePattern( // 6
                "0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0749 00AA 00AA 0015 0040 0015 0E20")));
        findViewById(R.id.button_7_houssni).setOnClickListener(new IrButtonListener(parsePattern( // 7
                "0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0749 00AA 00AA 0015 0040 0015 0E20")));
        findViewById(R.id.button_8_houssni).setOnClickListener(new IrButtonListener(parsePattern( // 8
                "0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0749 00AA 00AA 0015 0040 0015 0E20")));
        findViewById(R.id.button_9_houssni).setOnClickListener(new IrButtonListener(parsePattern( // 9
                "0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0749 00AA 00AA 0015 0040 0015 0E20")));
        // The buttons from here to the end all reuse the same short code string as the menu
        // switch, so pressing any of them transmits that identical pattern.
        findViewById(R.id.d_houssni).setOnClickListener(new IrButtonListener(parsePattern( // d
                "0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
        findViewById(R.id.e_houssni).setOnClickListener(new IrButtonListener(parsePattern( // e
                "0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
        findViewById(R.id.f_houssni).setOnClickListener(new IrButtonListener(parsePattern( // f
                "0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
        findViewById(R.id.g_houssni).setOnClickListener(new IrButtonListener(parsePattern( // g
                "0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
        findViewById(R.id.index_houssni).setOnClickListener(new IrButtonListener(parsePattern( // index
                "0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
        findViewById(R.id.exit_houssni).setOnClickListener(new IrButtonListener(parsePattern( // exit
                "0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
    }
}
