/*
 * Runs a screen of infrared remote buttons. onCreate binds views in the layout to IrClickListener
 * instances, and parseSignal turns each hex code string into a carrier frequency and a pattern of
 * microsecond durations. On click a listener vibrates and logs the signal. It then hands the
 * signal to the device's ConsumerIrManager, or shows a toast when no emitter is available. The
 * manager is looked up in onCreate and read by every listener at click time, and onCreate also
 * requests a banner ad and reveals it once one loads.
 */
package com.calrarel.remotecontrol;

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

public class sansui extends AppCompatActivity {
    /**
     * Null until onCreate looks up the IR service, and also null if that lookup returns nothing;
     * IrClickListener checks for that before transmitting.
     */
    public ConsumerIrManager irManager;
    public AdView adView;
     /**
      * Assigned in onCreate before its click handler is attached; the handler reads isChecked
      * through this field.
      */
     public Switch menuSwitch= null;
    /**
     * Reads a space-separated hex code: skips the first token, takes the second as the frequency
     * code, discards the next two and turns every remaining token into a duration. A double space
     * yields an empty token and parseInt throws NumberFormatException, as it does for any non-hex
     * token. With fewer than four tokens remove(0) throws IndexOutOfBoundsException, and exactly
     * four gives an empty pattern.
     */
    public final IrSignal parseSignal(final String irData) {
        final List<String> out = new ArrayList<>(Arrays.asList(irData.split(" ")));
        // The leading token is removed without being parsed, so its value has no effect on the
        // result.
        out.remove(0);
        // carrier frequency code, followed by the two sequence lengths
        final double frequencyCode = Integer.parseInt(out.remove(0), 16);
        // The two length tokens are dropped without being compared to anything, so the pattern
        // length comes from the number of tokens that follow.
        out.remove(0);
        out.remove(0);
        // convert the frequency code to Hz
        final int frequency = (int) (1000000 / (frequencyCode * 0.241246));
        // Integer division gives whole microseconds per carrier cycle: 1000000 / 38028 = 26,
        // dropping about 0.3, so every duration is scaled by the truncated value. Frequencies
        // above 1 MHz make step 0 and every duration 0, and a frequency that truncates to 0 makes
        // this line throw ArithmeticException.
        final int step = 1000000 / frequency;
        // each value is a count of carrier cycles; the pattern is scaled by the cycle length
        final int[] pattern = new int[out.size()];
        for (int i = 0; i < out.size(); ++i) {
            // With step 26: 0155 = 341 gives 8866 µs, 00AB = 171 gives 4446, 00AA = 170 gives
            // 4420, 0014 = 20 gives 520, 0015 = 21 gives 546, 0040 = 64 gives 1664.
            int duration = Integer.parseInt(out.get(i), 16) * step;
            pattern[i] = duration;
        }
        return new IrSignal(frequency, pattern);
    }

    /**
     * Pairs the carrier frequency in Hz with the microsecond durations passed to
     * ConsumerIrManager.transmit. The fields are final, but the array is stored as passed rather
     * than copied. As a non-static inner class, each instance also holds a reference to the
     * enclosing activity.
     */
    public class IrSignal {
        public final int frequency;
        public final int[] pattern;

        public IrSignal(final int frequency, final int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }
    /**
     * Click handler bound to one already-parsed signal; it reaches the activity through
     * sansui.this for the vibrator service, the IR manager and the toast context. It keeps no
     * per-click state, so one instance serves every click on its view.
     */
    public class IrClickListener implements View.OnClickListener {
        public final IrSignal signal;
        public IrClickListener(final IrSignal signal) {
            this.signal = signal;
        }
        @Override
        public void onClick(final View view) {
            ((Vibrator) sansui.this.getSystemService(VIBRATOR_SERVICE))
                    .vibrate(100);
            // Vibration and logging happen before the emitter check, so they occur even when
            // nothing is transmitted.
            Log.i("Remote", "frequency: " + signal.frequency);
            // Builds one log line of all durations, each followed by a space, including the last.
            String msg = "pattern: ";
            for (int idx = 0; idx < signal.pattern.length; idx++) {
                msg += signal.pattern[idx] + " ";
            }
            Log.i("Remote", msg);

            // Short-circuit order matters: hasIrEmitter is only called once the manager is known
            // to be non-null. transmit takes the pattern as alternating carrier-on and carrier-off
            // periods, starting with on.
            if (sansui.this.irManager != null && sansui.this.irManager.hasIrEmitter()) {
                sansui.this.irManager.transmit(signal.frequency, signal.pattern);
            } else {
                // The activity is passed as the Context, since the listener itself is not one.
                Toast.makeText(
                        sansui.this,
                        "IR emitter not available in your phone",
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // setContentView must come before every findViewById below, which would otherwise find no
        // views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sansui);
        // The cast requires menu_houssni to be a Switch; any other view type throws
        // ClassCastException here.
        menuSwitch= (Switch) findViewById(R.id.menu_houssni);

        // Each click transmits; the two branches send the same signal.
        menuSwitch.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                   // isChecked reads the state after this click has toggled it. Unlike the buttons
                   // below, the code here is parsed again on every click.
                   if(menuSwitch.isChecked()) {
                       // In this short code, 0022 and 0002 are discarded as the length pair,
                       // leaving seven durations: 8866, 4420, 546, 1664, 546, 1664, 546 µs, so the
                       // pattern ends on a carrier-on period.
                       new IrClickListener(parseSignal("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")).onClick(v);
                   }
                else  {
                    new IrClickListener(parseSignal("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")).onClick(v);

                   }
            }
        });
        MainActivity.flag="false";

        adView = (AdView) findViewById(R.id.adView_page);

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, getString(R.string.admob_app_id));

        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad is only made visible from onAdLoaded below, so a failed load leaves the view with
        // whatever visibility the layout gave it.
        adView.loadAd(adRequest);

        // The listener is attached after loadAd has been called, and onAdLoaded is the only
        // callback that does anything.
        adView.setAdListener(new AdListener() {


            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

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
            public void onAdOpened() {

            }
        });



        // Listeners read this field when clicked instead of capturing it, so assigning it after
        // the switch listener is attached still works. Clicks are dispatched on the main thread,
        // so none can arrive before onCreate returns.
        irManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);




        // Each button's code is parsed once here and kept by its listener, so a malformed string
        // throws during onCreate rather than at click time. These long codes begin 0000 006D 0000
        // 0022, and only the 006D is used. Their final value is 068D, 1677 × 26 = 43602 µs, or
        // 068E, 1678 × 26 = 43628 µs.
        findViewById(R.id.vol_down_houssni).setOnClickListener(
                new IrClickListener(parseSignal("0000 006D 0000 0022 0155 00AB 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 068D")));
        findViewById(R.id.vol_up_houssni).setOnClickListener(
                new IrClickListener(parseSignal("0000 006D 0000 0022 0155 00AB 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 068E")));
        findViewById(R.id.haut_houssni).setOnClickListener(
                new IrClickListener(parseSignal("0000 006D 0000 0022 0155 00AB 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 068D")));
        findViewById(R.id.bas_houssni).setOnClickListener(
                new IrClickListener(parseSignal("0000 006D 0000 0022 0155 00AB 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 068E")));
        findViewById(R.id.ok_houssni).setOnClickListener(
                new IrClickListener(parseSignal("0000 006D 0000 0022 0155 00AB 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 068E")));
        findViewById(R.id.left_houssni).setOnClickListener(
                new IrClickListener(parseSignal("0000 006D 0000 0022 0155 00AB 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 068D")));
        findViewById(R.id.right_houssni).setOnClickListener(
                new IrClickListener(parseSignal("0000 006D 0000 0022 0155 00AB 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 068E")));
        findViewById(R.id.up_houssni).setOnClickListener(
                new IrClickListener(parseSignal("0000 006D 0000 0022 0155 00AB 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 068E")));
        findViewById(R.id.down_houssni).setOnClickListener(
                new IrClickListener(parseSignal("0000 006D 0000 0022 0155 00AB 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 068E")));
        // The digit buttons use the same long form: after the 0155 00AB lead-in pair, the tokens
        // are 0014 and 0040, which map to 520 and 1664 µs.
        findViewById(R.id.button_0_houssni).setOnClickListener(
                new IrClickListener(parseSignal("0000 006D 0000 0022 0155 00AB 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 068E")));
        findViewById(R.id.button_1_houssni).setOnClickListener(
                new IrClickListener(parseSignal("0000 006D 0000 0022 0155 00AB 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 068E")));
        findViewById(R.id.button_2_houssni).setOnClickListener(
                new IrClickListener(parseSignal("0000 006D 0000 0022 0155 00AB 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 068D")));
        findViewById(R.id.button_3_houssni).setOnClickListener(
                new IrClickListener(parseSignal("0000 006D 0000 0022 0155 00AB 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 068E")));
        findViewById(R.id.button_4_houssni).setOnClickListener(
                new IrClickListener(parseSignal("0000 006D 0000 0022 0155 00AB 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 068D")));
        findViewById(R.id.button_5_houssni).setOnClickListener(
                new IrClickListener(parseSignal("0000 006D 0000 0022 0155 00AB 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 068D")));
        findViewById(R.id.button_6_houssni).setOnClickListener(
                new IrClickListener(parseSignal("0000 006D 0000 0022 0155 00AB 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 068E")));
        findViewById(R.id.button_7_houssni).setOnClickListener(
                new IrClickListener(parseSignal("0000 006D 0000 0022 0155 00AB 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 068D")));
        findViewById(R.id.button_8_houssni).setOnClickListener(
                new IrClickListener(parseSignal("0000 006D 0000 0022 0156 00AB 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 068D")));
        findViewById(R.id.button_9_houssni).setOnClickListener(
                new IrClickListener(parseSignal("0000 006D 0000 0022 0155 00AB 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 068E")));
        // d, e, f and g each send the same seven-duration signal as the menu switch, with a
        // separately parsed copy per listener.
        findViewById(R.id.d_houssni).setOnClickListener(
                new IrClickListener(parseSignal("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
        findViewById(R.id.e_houssni).setOnClickListener(
                new IrClickListener(parseSignal("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
        findViewById(R.id.f_houssni).setOnClickListener(
                new IrClickListener(parseSignal("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
        findViewById(R.id.g_houssni).setOnClickListener(
                new IrClickListener(parseSignal("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
        // Binding order among these buttons has no effect: each listener is independent, and
        // irManager is the only state they share.
        findViewById(R.id.index_houssni).setOnClickListener(
                new IrClickListener(parseSignal("0000 006D 0000 0022 0155 00AB 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 068E")));
        // Like the others, this code is parsed here in onCreate, so an error in it would stop
        // onCreate before it finished.
        findViewById(R.id.exit_houssni).setOnClickListener(
                new IrClickListener(parseSignal("0000 006D 0000 0022 0155 00AB 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 068E")));



    }
}
