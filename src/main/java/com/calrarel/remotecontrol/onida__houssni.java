/*
 * Runs an on-screen infrared remote. onCreate binds each button in the layout to a fixed hex
 * notation string. parsePattern turns that string into a carrier frequency and a list of
 * durations. SignalClickListener then vibrates, logs and sends the result through the
 * ConsumerIrManager held in irManager, or shows a toast when no emitter is available. Button
 * strings are parsed once while the activity is created, but the ON/OFF switch parses one of its
 * two strings on every click and calls a new listener directly. The same onCreate also requests a
 * banner ad and shows its view only after an ad has loaded.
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

/**
 * Activity whose whole setup happens in onCreate. The inner classes below are non-static, so they
 * read this activity's irManager and call its getSystemService.
 */
public class onida__houssni extends AppCompatActivity {

    /**
     * Stays null until onCreate assigns it. If getSystemService returns null it stays null, and
     * the check in SignalClickListener.onClick then shows the toast instead of transmitting.
     */
    public ConsumerIrManager irManager;

    /**
     * Holds one ready-to-send signal: a carrier frequency and the duration array given to
     * ConsumerIrManager.transmit. The array reference is stored as passed, so the final modifier
     * fixes only the reference and not the entries.
     */
    public class IrSignal {
        public final int frequency;
        public final int[] pattern;

        public IrSignal(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }

    /**
     * Splits on single spaces, drops the first token, reads the second as the hex carrier value,
     * drops the next two, and turns every remaining hex token into a duration. Input with fewer
     * than four tokens makes remove(0) throw. A non-hex or empty token, such as one produced by a
     * double space, makes parseInt throw NumberFormatException.
     */
    public final IrSignal parsePattern(String notation) {
        List<String> number  = new ArrayList<>(Arrays.asList(notation.split(" ")));
        // The first token is discarded without being checked, so its value never affects the
        // result.
        number.remove(0);
        // Radix 16, so "006D" gives 109 and "006E" gives 110.
        int carrier = Integer.parseInt(number.remove(0), 16);
        // the two sequence lengths are not part of the pattern
        number.remove(0);
        number.remove(0);
        // Worked example for "006D": 109 * 0.241246 = 26.2958, and 1,000,000 / 26.2958 = 38028.9,
        // which the cast truncates to 38028. For "006E" the same steps give 37683.
        int frequency = (int) (1000 * 1000 / (carrier * 0.241246));
        // Integer division gives the length of one carrier cycle in the microsecond units transmit
        // expects. For 38028 this is 1,000,000 / 38028 = 26 after truncation, and for 37683 it is
        // also 26.
        int timebase = 1000 * 1000 / frequency;
        // One entry for each token left after the four header tokens were removed.
        int[] pattern = new int[number.size()];
        for (int i = 0; i < number.size(); ++i) {
            // Each token counts carrier cycles, so it is scaled by the truncated timebase. With
            // timebase 26, "0013" (19) becomes 494, "003D" (61) becomes 1586, and "0140" (320)
            // becomes 8320. The truncation makes every duration slightly shorter than token times
            // the exact cycle length.
            pattern[i] = Integer.parseInt(number.get(i), 16) * timebase;
        }
        return new IrSignal(frequency, pattern);
    }

    /// ON/OFF button  ///
    public Switch menuSwitch = null;

    /**
     * Wraps one pre-parsed IrSignal. It serves both as a normal view listener on the buttons and
     * as a helper whose onClick the switch handler calls directly.
     */
    public class SignalClickListener implements View.OnClickListener
    {
        /**
         * Parsed before the listener exists, so a click only sends and never parses.
         */
        public final IrSignal signal;

        public SignalClickListener(IrSignal irSignal) {
            signal = irSignal;
        }

        @Override
        public void onClick(View v)
        {
            // The 100 ms vibration happens on every click, before the emitter check, so the user
            // feels the press even when nothing is transmitted.
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(100);
            // Logs frequency and the full duration array under the tag "Remote", so the exact
            // values sent can be compared in logcat.
            Log.i("Remote", "frequency: " + signal.frequency);
            Log.i("Remote", "pattern: " + Arrays.toString(signal.pattern));
            // irManager is read at click time, not when the listener is built, so it only needs to
            // be assigned before the first click. hasIrEmitter separates a present service from
            // real hardware.
            if (irManager != null && irManager.hasIrEmitter())
                irManager.transmit(signal.frequency, signal.pattern);
            else
                Toast.makeText(onida__houssni.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
        }
    }
    public AdView adView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must run before any findViewById call below; otherwise those lookups find
        // no views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onida__houssni);

        // The cast requires the view with id menu_houssni to be a Switch in
        // activity_onida__houssni.
        menuSwitch = (Switch) findViewById(R.id.menu_houssni);
        // Each click sends the signal for the state the switch has just moved to.
        menuSwitch.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // isChecked picks which of the two strings is sent.
                if(menuSwitch.isChecked())
                {
                    // Parses the string and builds a new listener on every click, unlike the
                    // buttons below. The switch view is passed straight to onClick, so vibration,
                    // logging and the emitter check work exactly as for the buttons.
                    new SignalClickListener(parsePattern(
                            "0000 006D 0012 0011 0140 00A0 0014 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 0014 0013 003D 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 033F 0013 003D 0013 003D 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 0013 0013 003D 0013 003D 0014 003D 0013 0013 0013 0013 0013 0013 0013 033F")).onClick(v);
                }
                else {
                    // The off branch uses a different string whose leading pair is "0140 00A1".
                    // With timebase 26 the first two durations are 8320 and 4186.
                    new SignalClickListener(parsePattern(
                            "0000 006D 0012 0011 0140 00A1 0013 003E 0013 003E 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0013 0013 0014 0013 003E 0013 0014 0014 003E 0013 003E 0013 0013 0013 0013 0013 0013 0013 036B 0013 003E 0013 003E 0013 0014 0013 0014 0013 0014 0013 0014 0013 0013 0013 0013 0013 0014 0013 003E 0013 0013 0013 003E 0013 003D 0013 0014 0013 0013 0013 0014 0013 036B")).onClick(v);
                }
            }
        });
        MainActivity.flag = "false";
        // Kept in a field because the AdListener below refers back to it to change visibility.
        this.adView = ((AdView)findViewById(R.id.adView_page));
        // Passes the app id read from resources to MobileAds before the load request is made.
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        this.adView.loadAd(new AdRequest.Builder().build());
        // Of the five callbacks only onAdLoaded does anything. A failed, closed or opened ad
        // leaves the view as the layout defined it.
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
                // The banner is made visible only once an ad has actually arrived.
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdOpened() {
            }

        });
        // Must come before any click reaches SignalClickListener, because until this line
        // irManager is null and every press would show the toast.
        irManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);

        // Parsed here, during onCreate, so a malformed string throws before the activity finishes
        // starting. This string's carrier token "006E" gives 37683 instead of the 38028 that
        // "006D" gives, while its timebase is still 26.
        findViewById(R.id.vol_down_houssni).setOnClickListener(new SignalClickListener(parsePattern(
                "0000 006E 0012 0011 013F 00A0 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 003C 0014 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0314 0012 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0314")));
        // Like every button below, the listener keeps its parsed IrSignal for the life of the
        // activity, so nothing is parsed again on later clicks.
        findViewById(R.id.vol_up_houssni).setOnClickListener(new SignalClickListener(parsePattern(
                "0000 006D 0012 0011 013F 00A0 0013 003D 0013 003D 0013 0013 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 003D 0013 003D 0013 003D 0013 0013 0014 0013 0013 0013 0013 033E 0013 003D 0013 003D 0013 0013 0013 0013 0013 0014 0013 0014 0013 0014 0013 0013 0013 0013 0013 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 0014 0013 0014 0013 033E")));
        findViewById(R.id.haut_houssni).setOnClickListener(new SignalClickListener(parsePattern(
                "0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 0013 0013 0014 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0369 0012 003D 0013 003D 0013 0013 0013 0014 0013 0014 0013 0014 0013 0013 0013 0013 0013 003D 0013 0013 0013 0013 0013 003D 0013 003D 0013 0014 0013 0014 0013 0013 0013 0369")));
        findViewById(R.id.bas_houssni).setOnClickListener(new SignalClickListener(parsePattern(
                "0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 003D 0013 0014 0013 0013 0013 0013 0013 0394 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0014 0013 0014 0013 0014 0013 0013 0013 0013 0013 0013 0013 003D 0013 003D 0013 0013 0013 0014 0013 0014 0013 0394")));

        // Durations come out as whole multiples of 26. For example, the repeat gap "033D" (829)
        // becomes 21554.
        findViewById(R.id.ok_houssni).setOnClickListener(new SignalClickListener(parsePattern(
                "0000 006D 0012 0011 013F 00A0 0013 003D 0013 003D 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 003C 0014 003D 0013 003D 0013 003D 0013 0013 0013 0013 0013 033D 0012 003D 0013 003D 0013 0013 0013 0014 0013 0014 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 003D 0013 003D 0013 003D 0013 0014 0013 0014 0013 033D")));

        findViewById(R.id.left_houssni).setOnClickListener(new SignalClickListener(parsePattern(
                "0000 006D 0012 0011 0140 00A0 0014 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 003D 0014 0013 0013 003D 0013 003D 0013 0013 0013 003D 0013 0013 0013 0316 0012 003D 0013 003D 0013 0014 0013 0014 0013 0014 0013 0013 0013 0013 0013 0013 0013 003D 0013 003D 0013 0014 0013 003D 0013 003D 0013 0014 0013 003D 0013 0014 0013 0316")));
        findViewById(R.id.right_houssni).setOnClickListener(new SignalClickListener(parsePattern(
                "0000 006D 0012 0011 0140 00A0 0013 003D 0014 003C 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0014 0013 0013 003D 0013 003D 0013 0013 0013 003D 0013 0013 0013 033E 0012 003D 0013 003D 0013 0014 0013 0014 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 0014 0013 003D 0013 003D 0013 0014 0013 003D 0013 0014 0013 0340")));

        // The gap token "0316" (790) becomes 20540, with the same frequency of 38028 as the other
        // "006D" strings.
        findViewById(R.id.up_houssni).setOnClickListener(new SignalClickListener(parsePattern(
                "0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 0316 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 0013 0014 0013 0014 0013 0013 0013 003D 0013 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 0316")));
        findViewById(R.id.down_houssni).setOnClickListener(new SignalClickListener(parsePattern(
                "0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 0013 0013 003D 0013 003D 0013 0013 0013 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 02EE 0013 003D 0013 003D 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 0013 003D 0013 003D 0013 0014 0013 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 02EE")));

        findViewById(R.id.button_0_houssni).setOnClickListener(new SignalClickListener(parsePattern(
                "0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 0013 0013 0013 0013 03BE 0012 003D 0013 003D 0013 0014 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 0013 0014 0013 0014 0013 0013 0013 003D 0013 0013 0013 0013 0013 03BE")));
        findViewById(R.id.button_1_houssni).setOnClickListener(new SignalClickListener(parsePattern(
                "0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0014 0013 0013 0013 0013 0013 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0014 003C 0014 0013 0013 0013 0013 0393 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0014 0013 0014 0013 0014 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 0014 0013 0014 0013 0393")));
        // The leading pair here is "0141 00A1", so the first two durations are 321 * 26 = 8346 and
        // 161 * 26 = 4186.
        findViewById(R.id.button_2_houssni).setOnClickListener(new SignalClickListener(parsePattern(
                "0000 006D 0012 0011 0141 00A1 0013 003E 0013 003E 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0014 0014 0013 0014 0013 003E 0013 0014 0013 0014 0013 0014 0013 003E 0013 0014 0013 0014 0014 0397 0012 003E 0013 003E 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 003E 0013 0014 0013 0014 0013 0014 0013 003E 0013 0014 0013 0014 0013 0397")));
        findViewById(R.id.button_3_houssni).setOnClickListener(new SignalClickListener(parsePattern(
                "0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0014 003D 0013 0013 0013 0013 0013 0013 0013 003D 0013 0013 0013 0013 0013 0369 0012 003D 0013 003D 0013 0014 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 003D 0013 0014 0013 0014 0013 0014 0013 003D 0013 0013 0013 0013 0013 036B")));
        findViewById(R.id.button_4_houssni).setOnClickListener(new SignalClickListener(parsePattern(
                "0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0013 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 0013 0014 0013 0013 003D 0013 0013 0013 0013 0013 0393 0013 003D 0013 003D 0013 0013 0013 0013 0013 0014 0013 0014 0013 0014 0013 0013 0013 0013 0013 0013 0013 003D 0013 0013 0013 0014 0013 003D 0013 0014 0013 0014 0013 0393")));
        findViewById(R.id.button_5_houssni).setOnClickListener(new SignalClickListener(parsePattern(
                "0000 006D 0012 0011 0140 00A1 0013 003E 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 0014 0013 0013 003D 0013 0013 0013 003D 0013 0013 0013 0013 0013 003D 0013 0013 0013 0013 0013 036C 0012 003D 0013 003D 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 0013 003D 0013 0014 0013 003D 0013 0014 0013 0013 0013 003D 0013 0013 0013 0013 0013 036C")));
        findViewById(R.id.button_6_houssni).setOnClickListener(new SignalClickListener(parsePattern(
                "0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0014 0013 0013 0013 0013 0013 0013 0013 003D 0013 003D 0013 0013 0013 0013 0013 003D 0013 0013 0013 0014 0013 0369 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 0013 0014 0013 0014 0013 003D 0013 003D 0013 0013 0013 0013 0013 003D 0013 0013 0013 0013 0013 036B")));
        findViewById(R.id.button_7_houssni).setOnClickListener(new SignalClickListener(parsePattern(
                "0000 006D 0012 0011 0141 00A1 0013 003E 0013 003E 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0014 003D 0014 003E 0013 003E 0013 0014 0013 0014 0013 003E 0013 0014 0013 0014 0013 0344 0012 003E 0013 003E 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 003E 0013 003E 0013 003E 0013 0014 0013 0014 0013 003E 0013 0014 0013 0014 0013 0344")));
        findViewById(R.id.button_8_houssni).setOnClickListener(new SignalClickListener(parsePattern(
                "0000 006D 0012 0011 0140 00A1 0013 003D 0014 003C 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0015 0013 0013 0013 003E 0013 0013 0013 003D 0013 0013 0013 0013 0013 0395 0012 003E 0013 003D 0013 0014 0013 0014 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 0013 003D 0013 0014 0013 003D 0013 0013 0013 0013 0013 0395")));
        findViewById(R.id.button_9_houssni).setOnClickListener(new SignalClickListener(parsePattern(
                "0000 006D 0012 0011 0140 00A1 0013 003E 0013 003D 0013 0013 0013 0013 0013 0014 0013 0013 0013 0013 0013 0013 0013 003D 0013 0013 0013 0013 0013 003E 0013 0013 0013 003D 0013 0014 0013 0013 0013 036A 0013 003E 0013 003E 0013 0013 0013 0013 0013 0013 0013 0014 0013 0014 0013 0014 0013 003E 0013 0013 0013 0013 0013 003E 0013 0013 0013 003E 0013 0013 0013 0014 0013 036A")));

        // Only the hex string differs from the other buttons, so adding a new button means one
        // more line of this shape, with a view id from the layout.
        findViewById(R.id.d_houssni).setOnClickListener(new SignalClickListener(parsePattern(
                "0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 003D 0013 0013 0013 0013 0013 0014 0013 0013 0013 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 0013 0013 0316 0014 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 003D 0013 0013 0013 0013 0013 0013 0013 0014 0013 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 0013 0013 0316")));

        // The gap token "02C3" (707) gives 18382, the shortest gap among these strings.
        findViewById(R.id.e_houssni).setOnClickListener(new SignalClickListener(parsePattern(
                "0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 003D 0013 0013 0013 0014 0013 003D 0013 003D 0013 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 0013 0013 02C3 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 003D 0013 0013 0013 0013 0013 003D 0014 003D 0014 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 0013 0013 02C3")));

        findViewById(R.id.f_houssni).setOnClickListener(new SignalClickListener(parsePattern(
                "0000 006D 0012 0011 0140 00A1 0013 003D 0013 003D 0013")));


        findViewById(R.id.g_houssni).setOnClickListener(new SignalClickListener(parsePattern(
                "0000 006D 0012 0011 0140 00A1 0013 003D 0013 003E 0013 0013 0013 0013 0014 0013 0013 003D 0013 0013 0013 0013 0013 0013 0013 003D 0013 003E 0013 003D 0013 003D 0013 003D 0013 0013 0013 0013 0014 02EC 0013 003D 0013 003D 0013 0013 0013 0013 0013 0014 0014 003D 0014 0013 0013 0013 0013 0013 0013 003E 0013 003D 0013 003E 0013 003D 0013 003D 0013 0013 0013 0013 0013 02EE")));

        // The notation string here is identical to the one used for f_houssni, so both buttons
        // send the same durations at the same frequency.
        findViewById(R.id.index_houssni).setOnClickListener(new SignalClickListener(parsePattern(
                "0000 006D 0012 0011 0140 00A1 0013 003D 0013 003D 0013")));

        // Last listener set up in onCreate. Like the others, it reads irManager only when clicked.
        findViewById(R.id.exit_houssni).setOnClickListener(new SignalClickListener(parsePattern(
                "0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 0013 0013 0013 0013 003D 0013 003D 0013 0013 0013 0013 0013 003D 0013 003D 0013 003D 0013 0316 0012 003D 0013 003D 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 0013 0014 0013 003D 0013 003D 0013 0014 0013 0013 0013 003D 0013 003D 0013 003D 0013 0316")));
    }
}
