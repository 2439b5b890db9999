/*
 * Screen of an infrared remote: each button in the layout is bound in onCreate to a listener that
 * holds one pre-parsed signal, and a click vibrates, logs and sends that signal through the
 * phone's IR emitter. Signals start as space-separated hex strings, which parsePattern turns into
 * an IrSignal holding a carrier frequency and on/off durations in microseconds. The menu switch
 * instead parses one of two strings on every click, picked by its checked state, and then reuses
 * the same listener code. onCreate also loads a banner ad and sets consumerIrManager, which every
 * listener reads when it transmits.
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

import com.google.android.gms.ads.MobileAds;
import common.remote.ir.util.IrUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Activity state is just the switch, the IR service handle and the ad view. Both inner classes are
 * non-static, so their code can reach consumerIrManager and this activity's getSystemService.
 */
public class sharp_houssni extends AppCompatActivity {

    /**
     * Set in onCreate; the click handler reads isChecked from this field rather than from the
     * clicked view.
     */
    public Switch menuSwitch = null;
    /**
     * Pairs the two arguments that ConsumerIrManager.transmit takes: frequency is the carrier in
     * hertz, and pattern alternates on and off durations in microseconds. The fields are final,
     * but the array is stored as passed, so its contents can still change.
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
     * Set in onCreate and read on every IrTransmitListener click; onClick checks it for null
     * before use.
     */
    public ConsumerIrManager consumerIrManager;
    /**
     * Kept as a field so the ad listener can make the view visible once an ad has loaded.
     */
    public AdView mAdView;

    /**
     * Consumes tokens from the front of a mutable list: the first is dropped, the next is turned
     * into a carrier frequency through IrUtils, and each token that remains becomes one duration.
     * A string with fewer than two tokens makes the removals throw IndexOutOfBoundsException, and
     * a non-hex duration token makes parseInt throw NumberFormatException.
     */
    public final IrSignal parsePattern(String pattern) {
        // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList to allow the
        // remove calls below. Splitting on a single space means two adjacent spaces produce an
        // empty token, which would then fail to parse.
        ArrayList<String> tokens = new ArrayList<String>(Arrays.asList(pattern.split(" ")));
        tokens.remove(0);  // Get rid of the leading 0000
        // Parse the frequency code, which follows the formula:
        //     frequency = 1 / (0.000241246 * code)
        double code = IrUtils.parseAndRemove(tokens.remove(0), 16, tokens, 0, 0);
        // The cast to int drops any fractional part of the computed frequency.
        int frequency = (int) IrUtils.computeFrequency(code, 0.241246, 1000000.0);

        // One carrier cycle in whole microseconds; integer division drops the remainder, so 38000
        // Hz gives 26 rather than about 26.3. A frequency of 0 here throws ArithmeticException.
        int microsPerPulse = 1000000 / frequency;

        // the pattern
        int[] irPattern = new int[tokens.size()];
        // Each duration in the string is a count of carrier cycles and is multiplied by the cycle
        // length; with 26 microseconds per cycle, token 001e (30) becomes 780. Because the cycle
        // length was already rounded down, every duration is slightly short.
        for (int i = 0; i < tokens.size(); i++) {
            // Radix-16 parsing accepts both 000a and 000A, so the mixed-case strings below parse
            // the same way.
            irPattern[i] = Integer.parseInt(tokens.get(i), 16) * microsPerPulse;
        }

        return new IrSignal(frequency, irPattern);  //carrier frequency and IR pulse pattern details
    }


    /**
     * setContentView must run before any findViewById, or those lookups return null. Every signal
     * except the switch's is parsed once here, so a malformed string fails when the screen opens
     * rather than on a click.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sharp_houssni);



        menuSwitch = findViewById(R.id.menu_houssni);

        // Each click sends the code for the state the switch has just moved to.
        menuSwitch .setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (menuSwitch.isChecked()) {
                    // Parsed again on every click, then handed to a throwaway listener whose
                    // onClick does the vibrate, log and transmit work. The view is passed only to
                    // fit the signature, because that onClick never reads it.
                    IrTransmitListener ls = new IrTransmitListener(parsePattern("0000 006D 0000 0020 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 0679 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 0679"));
                     ls.onClick(v);
                }
                else {
                    // Same path as the checked branch, but with the string for the unchecked
                    // state.
                    IrTransmitListener ls = new IrTransmitListener(parsePattern("0000 006D 0000 0020 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 0679 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 0679"));
                    ls.onClick(v);
                }
            }
        });

        // Writes the string "false", not a boolean, into a static field that MainActivity owns, so
        // the value is visible to any code that reads it through that class.
        MainActivity.mainActive = "false";

        mAdView = findViewById(R.id.adView_page);
        // The ad app ID comes from string resources and is given to the SDK before the first ad
        // request is built.
        String APP_ID = getString(R.string.admob_app_id);
        MobileAds.initialize(this, APP_ID);
        // Apply ad request for AdView
        AdRequest ar = new AdRequest.Builder().build();
        mAdView.loadAd(ar);
        // The listener is attached after loadAd. Within it, only onAdLoaded() changes the view, making the
        // ad visible.
        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(int codErreur) {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdLoaded() {
                // Visibility changes only when an ad arrives, so the view keeps its layout
                // visibility while nothing has loaded.
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdOpened() {

            }
        });
            // Fetched after the switch listener is attached. No click can run until onCreate
            // returns, so the order does not matter for that handler.
            consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        // One variable is reused, but each button gets a new listener instance holding its own
        // signal, so reassigning the variable never changes a listener that is already attached.
        IrTransmitListener listener;
        listener = new IrTransmitListener(parsePattern("0000 006D 0000 0020 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0679 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 0046 000a 0679"));
        // Each id must exist in activity_sharp_houssni; if findViewById returns null, the
        // setOnClickListener call throws NullPointerException while onCreate is running.
        findViewById(R.id.vol_down_houssni).setOnClickListener(listener);
            listener = new IrTransmitListener(parsePattern("0000 006D 0000 0020 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0679 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 0046 000a 0679"));
            findViewById(R.id.vol_up_houssni).setOnClickListener(listener);
            listener = new IrTransmitListener(parsePattern("0000 006D 0000 0020 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0679 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 0046 000a 0679"));
            findViewById(R.id.haut_houssni).setOnClickListener(listener);
            listener = new IrTransmitListener(parsePattern("0000 006D 0000 0020 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0679 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 0046 000a 0679"));
             findViewById(R.id.bas_houssni).setOnClickListener(listener);
             // Written in uppercase hex with 0009 on-times and different gap tokens than its
             // neighbours, but it goes through the same parse and multiply steps.
             listener = new IrTransmitListener(parsePattern("0000 006D 0000 0020 0009 0046 0009 001E 0009 001E 0009 001E 0009 001E 0009 0046 0009 0046 0009 0046 0009 001E 0009 0046 0009 0046 0009 0046 0009 0046 0009 0046 0009 001E 0009 06AD 0009 0046 0009 001E 0009 001E 0009 001E 0009 001E 0009 001E 0009 001E 0009 001E 0009 0046 0009 001E 0009 001E 0009 001E 0009 001E 0009 001E 0009 0046 0009 06AC"));
              findViewById(R.id.ok_houssni).setOnClickListener(listener);
              listener = new IrTransmitListener(parsePattern("0000 006D 0000 0020 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 0679 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0679"));
               findViewById(R.id.left_houssni).setOnClickListener(listener);
               listener = new IrTransmitListener(parsePattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0679"));
               findViewById(R.id.right_houssni).setOnClickListener(listener);
               listener = new IrTransmitListener(parsePattern("0000 006D 0000 0020 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 0679 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 0679"));
               findViewById(R.id.up_houssni).setOnClickListener(listener);
               listener = new IrTransmitListener(parsePattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 0679"));
               findViewById(R.id.down_houssni).setOnClickListener(listener);

              listener = new IrTransmitListener(parsePattern("0000 006D 0000 0020 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0679 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 0046 000a 0679"));
        // The digit buttons follow the same pattern as the ones above: a new listener and a new
        // parsed signal for each id.
        findViewById(R.id.button_0_houssni).setOnClickListener(listener);
              listener = new IrTransmitListener(parsePattern("0000 006D 0000 0020 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0679 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 0046 000a 0679"));
        findViewById(R.id.button_1_houssni).setOnClickListener(listener);
              listener = new IrTransmitListener(parsePattern("0000 006D 0000 0020 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0679 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 0046 000a 0679"));
         findViewById(R.id.button_2_houssni).setOnClickListener(listener);
              listener = new IrTransmitListener(parsePattern("0000 006D 0000 0020 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0679 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 0046 000a 0679"));
        findViewById(R.id.button_3_houssni).setOnClickListener(listener);
              listener = new IrTransmitListener(parsePattern("0000 006D 0000 0020 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0679 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 0046 000a 0679"));
        findViewById(R.id.button_4_houssni).setOnClickListener(listener);
              listener = new IrTransmitListener(parsePattern("0000 006D 0000 0020 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0679 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 0046 000a 0679"));
        findViewById(R.id.button_5_houssni).setOnClickListener(listener);
              listener = new IrTransmitListener(parsePattern("0000 006D 0000 0020 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0679 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 0046 000a 0679"));
        findViewById(R.id.button_6_houssni).setOnClickListener(listener);
              listener = new IrTransmitListener(parsePattern("0000 006D 0000 0020 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0679 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 0046 000a 0679"));
        findViewById(R.id.button_7_houssni).setOnClickListener(listener);
              listener = new IrTransmitListener(parsePattern("0000 006D 0000 0020 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0679 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 0046 000a 0679"));
           findViewById(R.id.button_8_houssni).setOnClickListener(listener);
              listener = new IrTransmitListener(parsePattern("0000 006D 0000 0020 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0679 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 0046 000a 0679"));
        findViewById(R.id.button_9_houssni).setOnClickListener(listener);
              listener = new IrTransmitListener(parsePattern("0000 006D 0000 0020 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 0679 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 0679"));
         findViewById(R.id.d_houssni).setOnClickListener(listener);
              listener = new IrTransmitListener(parsePattern("0000 006D 0000 0020 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 0679 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 0679"));
        findViewById(R.id.e_houssni).setOnClickListener(listener);
              listener = new IrTransmitListener(parsePattern("0000 006D 0000 0020 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 0679 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 0679"));
         findViewById(R.id.f_houssni).setOnClickListener(listener);
              listener = new IrTransmitListener(parsePattern("0000 006D 0000 0020 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 0679 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 0679"));
         findViewById(R.id.g_houssni).setOnClickListener(listener);
             listener = new IrTransmitListener(parsePattern("0000 006D 0000 0020 0009 0046 0009 001E 0009 001E 0009 001E 0009 001E 0009 001E 0009 001E 0009 001E 0009 0046 0009 0046 0009 0046 0009 0046 0009 0046 0009 0046 0009 001E 0009 06B3 0009 0046 0009 001E 0009 001E 0009 001E 0009 001E 0009 0046 0009 0046 0009 0046 0009 001E 0009 001E 0009 001E 0009 001E 0009 001E 0009 001E 0009 0046 0009 06B3"));
        findViewById(R.id.index_houssni).setOnClickListener(listener);
              listener = new IrTransmitListener(parsePattern("0000 006D 0000 0020 000a 0046 000a 001e 000a 001e 000a 001e"));
        findViewById(R.id.exit_houssni).setOnClickListener(listener);

    }//onCreate

    /**
     * One instance per bound button, with the signal fixed at construction and sent on every
     * click. onClick ignores its view argument, which lets the switch handler create one and call
     * it directly.
     */
    public class IrTransmitListener implements View.OnClickListener {

        public final IrSignal signal;

        public IrTransmitListener(IrSignal signal) {
            this.signal = signal;
        }

        /**
         * Vibration and logging run before the emitter check, so a phone without an IR emitter
         * still vibrates and logs before it shows the toast.
         */
        @Override
        public void onClick(View view) {

            // Vibrate for 100 milliseconds, then log the frequency and the pattern
            StringBuilder builder = IrUtils.logAndStartNext(IrUtils.vibrateAndStartLog((Vibrator) getSystemService(VIBRATOR_SERVICE),
                    100L, "frequency: "), signal.frequency, "Remote", "pattern: ");
            // Takes the StringBuilder returned by the previous call, so these two calls must stay
            // in this order; both log under the tag Remote.
            IrUtils.appendPatternAndLog(signal.pattern, builder, "Remote");

            // Only transmit if this device has an IR transmitter
            if (consumerIrManager != null && consumerIrManager.hasIrEmitter()) {
                // The frequency in hertz and durations in microseconds match the units
                // parsePattern produced. The call runs on the UI thread inside this click handler.
                consumerIrManager.transmit(signal.frequency, signal.pattern);
            } else {
                // The outer sharp_houssni.this is needed because a plain this here is the
                // listener, which is not a Context.
                Toast.makeText(sharp_houssni.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
            }
        }//onClick
    }//IrTransmitListener
}
