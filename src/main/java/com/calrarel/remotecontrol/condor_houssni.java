/*
 * Presents a remote-control screen whose buttons each send a fixed infrared code through the
 * phone's ConsumerIrManager. onCreate binds the views, starts an AdMob banner, stores the IR
 * service in irManager and gives each button a TransmitClickListener holding an IrPattern that
 * parsePattern built from a space-separated hex string. On click, a listener logs the pattern
 * through IrUtils, then transmits it or shows a toast when no emitter is found. Every listener
 * reads the shared irManager field, so transmitting relies on onCreate having assigned it first.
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

public class condor_houssni extends AppCompatActivity {
    /**
     * Stays null until onCreate binds it to the menu_houssni view; the click listener below reads
     * its checked state.
     */
    public Switch  sw = null;
    public com.google.android.gms.ads.AdView mAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_condor_houssni);
        sw= (Switch) findViewById(R.id.menu_houssni);

    // Each click transmits. Both branches send the same pattern.
    sw.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

                    // Unlike the buttons further down, this listener calls parsePattern again on
                    // every click instead of once in onCreate, so a parse failure would surface
                    // only when the switch is tapped.
                    if(sw.isChecked()){
                       new TransmitClickListener(parsePattern("0000 006D 0000 000B 0020 0020 0040 0020 0020 0020 0020")).onClick(v);}
                   else{
                         new TransmitClickListener(parsePattern("0000 006D 0000 000B 0020 0020 0040 0020 0020 0020 0020")).onClick(v);
                    }}
    });

        // Writes the string "false" into the static field y of MainActivity, state shared with
        // that activity rather than kept here.
        MainActivity.y = "false";
        mAdView = (AdView) findViewById(R.id.adView_page);
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Only onAdLoaded does anything, making the banner view visible once an ad arrives; the
        // other callbacks are left empty, so a failed load leaves the view as the layout set it.
        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdClosed() {
            }
        });

        // getSystemService can return null where the IR service is absent; TransmitClickListener
        // checks for null before transmitting, so no check is needed here.
        irManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);

        // Each button's pattern is parsed once here, so a malformed hex string throws during
        // onCreate, not on click. The d, e, f, g and index buttons all share the same short
        // pattern that the switch uses.
        findViewById(R.id.vol_down_houssni).setOnClickListener(new TransmitClickListener(parsePattern("0000 006D 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0CA8")));
        findViewById(R.id.vol_up_houssni).setOnClickListener(new TransmitClickListener(parsePattern("0000 006D 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0CC8")));
        findViewById(R.id.haut_houssni).setOnClickListener(new TransmitClickListener(parsePattern("0000 006D 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC8")));
        findViewById(R.id.bas_houssni).setOnClickListener(new TransmitClickListener(parsePattern("0000 006D 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA8")));
        findViewById(R.id.ok_houssni).setOnClickListener(new TransmitClickListener(parsePattern("0000 006D 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0020 0CA8")));
        findViewById(R.id.left_houssni).setOnClickListener(new TransmitClickListener(parsePattern("0000 006D 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0CA8")));
        findViewById(R.id.right_houssni).setOnClickListener(new TransmitClickListener(parsePattern("0000 006D 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0CC8")));
        findViewById(R.id.up_houssni).setOnClickListener(new TransmitClickListener(parsePattern("0000 006D 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC8")));
        findViewById(R.id.down_houssni).setOnClickListener(new TransmitClickListener(parsePattern("0000 006D 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA8")));
        findViewById(R.id.button_0_houssni).setOnClickListener(new TransmitClickListener(parsePattern("0000 006D 0000 000D 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0CC8")));
        findViewById(R.id.button_1_houssni).setOnClickListener(new TransmitClickListener(parsePattern("0000 006D 0000 000D 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0CA8")));
        findViewById(R.id.button_2_houssni).setOnClickListener(new TransmitClickListener(parsePattern("0000 006D 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0CC8")));
        findViewById(R.id.button_3_houssni).setOnClickListener(new TransmitClickListener(parsePattern("0000 006D 0000 000D 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0CA8")));
        findViewById(R.id.button_4_houssni).setOnClickListener(new TransmitClickListener(parsePattern("0000 006D 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0CC8")));
        findViewById(R.id.button_5_houssni).setOnClickListener(new TransmitClickListener(parsePattern("0000 006D 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0CA8")));
        findViewById(R.id.button_6_houssni).setOnClickListener(new TransmitClickListener(parsePattern("0000 006D 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0CC8")));
        findViewById(R.id.button_7_houssni).setOnClickListener(new TransmitClickListener(parsePattern("0000 006D 0000 000D 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA8")));
        findViewById(R.id.button_8_houssni).setOnClickListener(new TransmitClickListener(parsePattern("0000 006D 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0CC8")));
        findViewById(R.id.button_9_houssni).setOnClickListener(new TransmitClickListener(parsePattern("0000 006D 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0CA8")));
        findViewById(R.id.d_houssni).setOnClickListener(new TransmitClickListener(parsePattern("0000 006D 0000 000B 0020 0020 0040 0020 0020 0020 0020")));
        findViewById(R.id.e_houssni).setOnClickListener(new TransmitClickListener(parsePattern("0000 006D 0000 000B 0020 0020 0040 0020 0020 0020 0020")));
        findViewById(R.id.f_houssni).setOnClickListener(new TransmitClickListener(parsePattern("0000 006D 0000 000B 0020 0020 0040 0020 0020 0020 0020")));
        findViewById(R.id.g_houssni).setOnClickListener(new TransmitClickListener(parsePattern("0000 006D 0000 000B 0020 0020 0040 0020 0020 0020 0020")));
        findViewById(R.id.index_houssni).setOnClickListener(new TransmitClickListener(parsePattern("0000 006D 0000 000B 0020 0020 0040 0020 0020 0020 0020")));
        findViewById(R.id.exit_houssni).setOnClickListener(new TransmitClickListener(parsePattern("0000 006D 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0040 0020 0CA8")));

    }

    /**
     * Assigned in onCreate and read by every TransmitClickListener at click time through the
     * enclosing activity.
     */
    public ConsumerIrManager irManager;


    /**
     * Inner class, so each instance reaches the activity's irManager and getSystemService; it
     * holds one immutable reference to its IrPattern.
     */
    public class TransmitClickListener implements View.OnClickListener {


        public final IrPattern pattern;

        public TransmitClickListener(IrPattern pattern) {
            this.pattern = pattern;
        }

        @Override
        public void onClick(View v) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // The vibrator, the 100L value, the tag "Remote" and the frequency are handed to
            // IrUtils helpers that build up a StringBuilder, which the next call extends with the
            // timings.
            StringBuilder builder = IrUtils.logAndStartNext(IrUtils.vibrateAndStartLog(vibrator, 100L, "frequency: "), pattern.frequency, "Remote", "pattern: ");
            IrUtils.appendPatternAndLog(pattern.timings, builder, "Remote");
            // Both conditions are required: a null manager or a device without an emitter falls
            // through to the toast. transmit takes the carrier frequency in hertz and alternating
            // on/off durations in microseconds.
            if (irManager != null && irManager.hasIrEmitter()) irManager.transmit(pattern.frequency, pattern.timings);
            else {
                Toast.makeText(condor_houssni.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Parses a {@link IrPattern} from a Raw Pronto Hex string.
     *
     * @param s the string containing the Raw Pronto Hex pattern
     * @return the parsed IR pattern
     */
    public final IrPattern parsePattern(String s) {
        final String space = " ";
        // Splits on a single space, so two spaces in a row produce an empty token that later makes
        // Integer.parseInt throw NumberFormatException.
        ArrayList<String> list = new ArrayList<>(Arrays.asList(s.split(space)));
        // Drops the leading token without reading it; a string with fewer than two tokens throws
        // IndexOutOfBoundsException here or on the next line.
        list.remove(0);
        // The second token is removed and passed to IrUtils.parseAndRemove with radix 16 together
        // with the list itself, so the list may be shortened further before its size is read
        // below.
        double rawFrequency = IrUtils.parseAndRemove(list.remove(0), 16, list, 0, 0);
        final double frequencyConstant = 0.241246;
        // The parsed value, the constant 0.241246 and 1E06 go to IrUtils.computeFrequency; the
        // double result is truncated to whole hertz by the cast.
        final int carrierFreq = (int) IrUtils.computeFrequency(rawFrequency, frequencyConstant, 1E06);
        // Microseconds per carrier cycle, by integer division. For example, a carrierFreq of 38000
        // gives 26, not 26.3. A carrierFreq of zero would throw ArithmeticException, and one above
        // 1000000 gives 0, turning all timings into zero.
        int t = (1000000 / carrierFreq);
        // Sized after the header tokens are removed, so it holds exactly one entry per remaining
        // token.
        final int[] pattern = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            // Converts a count of carrier cycles to microseconds. For example, token 0020 is 32,
            // and with t of 26 it becomes 832.
            pattern[i] = Integer.parseInt(list.get(i), 16) * t;
        }
        return new IrPattern(carrierFreq, pattern);
    }

    /**
     * Pairs the carrier frequency with the timing array in the shape ConsumerIrManager.transmit
     * takes them.
     */
    public class IrPattern {
        public final int frequency;
        public final int[] timings;

        public IrPattern(int frequency, int[] timings) {
            this.frequency = frequency;
            // Stores the array reference as given, so any later change to the caller's array also
            // changes this pattern.
            this.timings = timings;
        }
    }
}
