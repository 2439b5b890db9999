/*
 * Turns the phone into an infrared remote: button taps send fixed signals through the platform's
 * consumer IR service. Each signal is written as a Pronto hex string and is converted once, in
 * onCreate, into an IrPattern holding a carrier frequency and on/off durations in microseconds. An
 * IrClickListener holds one IrPattern; on a tap it vibrates, logs the pattern, and either
 * transmits it or shows a toast when no emitter exists. The irManager field is read only at tap
 * time, so its being assigned late in onCreate still reaches every listener. The activity also
 * loads a banner ad and sets a static flag in MainActivity.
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
 * Remote screen whose button ids all end in _houssni; every button is wired in onCreate and is
 * never rewired later.
 */
public class alba_houssni extends AppCompatActivity {
    public AdView adView ;
    public Switch menuSwitch = null;

    public ConsumerIrManager irManager;
    /**
     * Converted signal in the form ConsumerIrManager.transmit takes: a carrier in Hz plus
     * alternating on/off durations in microseconds. The constructor keeps the given array itself,
     * so anyone holding it shares it.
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
     * Pronto hex layout: the first four words are a header and every later word is a duration
     * counted in carrier cycles. A string with fewer than four words throws
     * IndexOutOfBoundsException, and a token that is not hex throws NumberFormatException. Because
     * every caller is in onCreate, either fault shows up as soon as the screen opens.
     */
    public final IrPattern parsePattern(String irPattern) {
        // Splitting on one space means two spaces in a row leave an empty token, and parseInt
        // rejects it.
        List<String> irPatternArray = new ArrayList<>(Arrays.asList(irPattern.split(" ")));
        irPatternArray.remove(0); // ignore pronto hex type (always 0000)
        // The frequency word is read as hex into a double so that the product on the next line is
        // not truncated early.
        double frequency = Integer.parseInt(irPatternArray.remove(0), 16);
        // Both burst pair counts are dropped without being checked, so every remaining word is
        // sent, whatever the counts say.
        irPatternArray.remove(0); // burst pair count of the first sequence
        irPatternArray.remove(0); // burst pair count of the second sequence
        // convert the pronto frequency code to a carrier frequency in Hz
        int carrierFrequency = (int) (1_000_000 / (frequency * 0.241246));
        // One carrier cycle in whole microseconds, truncated. Worked example for 0073: 115 ×
        // 0.241246 ≈ 27.743, 1,000,000 / 27.743 ≈ 36044 Hz, and 1,000,000 / 36044 ≈ 27.74, so
        // pulse becomes 27. If carrierFrequency came out as 0, this long division would throw
        // ArithmeticException.
        int pulse = (int) (1_000_000L / carrierFrequency);
        int[] pattern = new int[irPatternArray.size()];
        for (int i = 0; i < irPatternArray.size(); i++) {
            // Each count times the cycle length gives microseconds: 0020 is 32 × 27 = 864, 0040 is
            // 64 × 27 = 1728, and 0CA8 is 3240 × 27 = 87480. Input order is kept, so entries still
            // alternate on and off.
            pattern[i] = Integer.parseInt(irPatternArray.get(i), 16)*pulse;
        }
        return new IrPattern(carrierFrequency, pattern);
    }

    /**
     * Inner (non-static) class, so getSystemService, irManager and the toast context all come from
     * the enclosing activity.
     */
    public class IrClickListener implements View.OnClickListener {
        public final IrPattern signal;
        public IrClickListener(IrPattern irPattern) {
            signal = irPattern;
        }
        @Override
        public void onClick(View v) {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(100L);
            Log.d("Remote", "frequency: " + signal.frequency);
            Log.d("Remote", "pattern: " + Arrays.toString(signal.pattern));
            // irManager is null when the service lookup gave nothing or before onCreate assigns
            // it. hasIrEmitter covers devices that have the service but no emitter.
            if(irManager != null && irManager.hasIrEmitter()) {
                irManager.transmit(signal.frequency, signal.pattern);
            } else {
                // alba_houssni.this is needed because a bare this here is the listener, not a
                // Context.
                Toast.makeText(alba_houssni.this, "IR emitter not available in your phone"
                        ,Toast.LENGTH_LONG).show();
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alba_houssni);
        menuSwitch = (Switch) findViewById(R.id.menu_houssni);
        // The switch builds a new IrClickListener and parses the string again on every tap,
        // instead of holding one listener as the other buttons do.
        menuSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap transmits, and both branches build the same pattern, so the checked
                // state makes no difference.
                if (menuSwitch.isChecked())
                    new IrClickListener(parsePattern(
                            "0000 0073 0000 000A 0020 0020 0040 0020"
                                    + " 0020 0020 0020 0020")).onClick(v);
                    else new IrClickListener(parsePattern(
                            "0000 0073 0000 000A 0020 0020 0040 0020"
                                    + " 0020 0020 0020 0020")).onClick(v);
            }
        });
        // Writes the string "false" into a static field of MainActivity that other screens can
        // read.
        MainActivity.flag="false";
        //---------- Ads------------------
        adView = (AdView) findViewById(R.id.adView_page);
        // The app id comes from a string resource. The ad request on the next lines is built and
        // loaded right after.
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The listener is attached after loadAd has started, and only onAdLoaded acts, making the
        // banner visible.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // show the ad once it has loaded
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClosed() {
            }
            // On a failed load nothing happens, so the banner keeps the visibility the layout
            // gives it.
            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }
        });
        // Assigned after the switch listener exists, which is harmless because listeners read this
        // field only when tapped.
        irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);

        // Worked count for this button: 26 words minus the 4 header words leaves 22 durations, or
        // 11 on/off pairs, matching the 000B header count. The last entry, 0CA8, becomes a long
        // trailing off gap of 87480 µs.
        findViewById(R.id.vol_down_houssni).setOnClickListener(new IrClickListener(parsePattern(
                "0000 0073 0000 000B 0020 0020 0040 0020"
                        + " 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040" +
                        " 0040 0020 0020 0020 0020 0040 0020 0CA8")));
        findViewById(R.id.vol_up_houssni).setOnClickListener(new IrClickListener(parsePattern(
                "0000 0073 0000 000B 0020 0020 0040 0020" +
                        " 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040" +
                        " 0040 0020 0020 0020 0020 0020 0020 0CC8")));
        findViewById(R.id.haut_houssni).setOnClickListener(new IrClickListener(parsePattern(
                "0000 0073 0000 000C 0020 0020 0040 0020" +
                        " 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020" +
                        " 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC8")));
        findViewById(R.id.bas_houssni).setOnClickListener(new IrClickListener(parsePattern(
                "0000 0073 0000 000C 0020 0020 0040 0020" +
                        " 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020" +
                        " 0040 0020 0020 0020 0020 0020 0020 0040" +
                        " 0020 0CA8")));
        findViewById(R.id.ok_houssni).setOnClickListener(new IrClickListener(parsePattern(
                "0000 0073 0000 000B 0020 0020 0040 0020" +
                        " 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020" +
                        " 0020 0020 0040 0040 0040 0040 0020 0CA8")));
        findViewById(R.id.left_houssni).setOnClickListener(new IrClickListener(parsePattern(
                "0000 0073 0000 000A 0020 0020 0040 0020" +
                        " 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040" +
                        " 0040 0040 0040 0040 0020 0CA8")));
        findViewById(R.id.right_houssni).setOnClickListener(new IrClickListener(parsePattern(
                "0000 0073 0000 000A 0020 0020 0040 0020" +
                        " 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040" +
                        " 0040 0040 0020 0020 0040 0CC8")));
        findViewById(R.id.up_houssni).setOnClickListener(new IrClickListener(parsePattern(
                "0000 0073 0000 000A 0020 0020 0040 0020" +
                        " 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040" +
                        " 0040 0040 0040 0020 0020 0CC8")));
        findViewById(R.id.down_houssni).setOnClickListener(new IrClickListener(parsePattern(
                "0000 0073 0000 000B 0020 0020 0040 0020" +
                        " 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040" +
                        " 0040 0020 0020 0040 0020 0020 0020 0CA8")));
        // The digit buttons share the same 18-word prefix and differ only in their tail. The
        // header count 000B or 000C matches each tail's length.
        findViewById(R.id.button_0_houssni).setOnClickListener(new IrClickListener(parsePattern(
                "0000 0073 0000 000C 0020 0020 0040 0020" +
                        " 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020" +
                        " 0020 0020 0020 0020 0020 0020 0020 0020 0020 0CC8")));
        findViewById(R.id.button_1_houssni).setOnClickListener(new IrClickListener(parsePattern(
                "0000 0073 0000 000C 0020 0020 0040 0020" +
                        " 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020" +
                        " 0020 0020 0020 0020 0020 0020 0020 0040 0020 0CA8")));
        findViewById(R.id.button_2_houssni).setOnClickListener(new IrClickListener(parsePattern(
                "0000 0073 0000 000B 0020 0020 0040 0020" +
                        " 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020" +
                        " 0020 0020 0020 0020 0020 0040 0040 0CC8")));
        findViewById(R.id.button_3_houssni).setOnClickListener(new IrClickListener(parsePattern(
                "0000 0073 0000 000C 0020 0020 0040 0020" +
                        " 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020" +
                        " 0020 0020 0020 0020 0020 0040 0020 0020 0020 0CA8")));
        findViewById(R.id.button_4_houssni).setOnClickListener(new IrClickListener(parsePattern(
                "0000 0073 0000 000B 0020 0020 0040 0020" +
                        " 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020" +
                        " 0020 0020 0020 0040 0040 0020 0020 0CC8")));
        findViewById(R.id.button_5_houssni).setOnClickListener(new IrClickListener(parsePattern(
                "0000 0073 0000 000B 0020 0020 0040 0020" +
                        " 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020" +
                        " 0020 0020 0020 0040 0040 0040 0020 0CA8")));
        findViewById(R.id.button_6_houssni).setOnClickListener(new IrClickListener(parsePattern(
                "0000 0073 0000 000B 0020 0020 0040 0020" +
                        " 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020" +
                        " 0020 0020 0020 0040 0020 0020 0040 0CC8")));
        findViewById(R.id.button_7_houssni).setOnClickListener(new IrClickListener(parsePattern(
                "0000 0073 0000 000C 0020 0020 0040 0020" +
                        " 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020" +
                        " 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA8")));
        findViewById(R.id.button_8_houssni).setOnClickListener(new IrClickListener(parsePattern(
                "0000 0073 0000 000B 0020 0020 0040 0020" +
                        " 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020" +
                        " 0020 0040 0040 0020 0020 0020 0020 0CC8")));
        findViewById(R.id.button_9_houssni).setOnClickListener(new IrClickListener(parsePattern(
                "0000 0073 0000 000B 0020 0020 0040 0020" +
                        " 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020" +
                        " 0020 0040 0040 0020 0020 0040 0020 0CA8")));
        // Each button here parses its string once, when the activity is created, so a fault in any
        // string breaks onCreate rather than only that button.
        findViewById(R.id.d_houssni).setOnClickListener(new IrClickListener(parsePattern(
                "0000 0073 0000 000C 0020 0020 0040 0020" +
                        " 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020" +
                        " 0020 0020 0040 0040 0020 0020 0020 0020 0020 0CA8")));

        findViewById(R.id.e_houssni).setOnClickListener(new IrClickListener(parsePattern(
                "0000 0073 0000 000B 0020 0020 0040 0020" +
                        " 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020" +
                        " 0020 0020 0040 0040 0020 0020 0040 0CC8")));
        findViewById(R.id.f_houssni).setOnClickListener(new IrClickListener(parsePattern(
                "0000 0073 0000 000B 0020 0020 0040 0020" +
                        " 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020" +
                        " 0020 0020 0040 0040 0040 0020 0020 0CC8")));
        findViewById(R.id.g_houssni).setOnClickListener(new IrClickListener(parsePattern(
                "0000 0073 0000 000B 0020 0020 0040 0020" +
                        " 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020" +
                        " 0020 0020 0040 0020 0020 0040 0040 0CC8")));
        // Sends the same eight durations as the menu switch and ends without the long trailing gap
        // that the other buttons carry.
        findViewById(R.id.index_houssni).setOnClickListener(new IrClickListener(parsePattern(
                "0000 0073 0000 000A 0020 0020 0040 0020" +
                        " 0020 0020 0020 0020")));
        // 24 words leave 20 durations, or 10 pairs as 000A states. This is the last listener
        // wired, and nothing else in onCreate runs after it.
        findViewById(R.id.exit_houssni).setOnClickListener(new IrClickListener(parsePattern(
                "0000 0073 0000 000A 0020 0020 0040 0020" +
                        " 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020" +
                        " 0020 0040 0040 0040 0040 0CC8")));


    }
}
