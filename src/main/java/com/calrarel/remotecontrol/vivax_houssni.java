/*
 * Builds a remote-control screen that sends infrared codes through the phone's consumer IR
 * emitter. onCreate inflates the layout, loads a banner ad, fetches the IR manager and binds each
 * button to a fixed Pronto-style hex string. parseSignal turns each string into an IrSignal, and
 * IrClickListener wraps it: it vibrates, logs the signal, then transmits it or shows a toast when
 * no emitter is present. The irManager field is shared state that listeners read only at click
 * time, so a null value leads to the toast.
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

public class vivax_houssni extends AppCompatActivity {
    /**
     * Assigned in onCreate; the switch's own listener reads isChecked on each click.
     */
    public Switch menuSwitch = null;
    public ConsumerIrManager irManager;
    public AdView adView;

    /**
     * Immutable pair of a carrier frequency in hertz and alternating on/off durations in
     * microseconds, the form ConsumerIrManager.transmit takes; the timings array reference is
     * stored as passed.
     */
    public static class IrSignal {
        public final int frequency;
        public final int[] timings;

        public IrSignal(int frequency, int[] timings) {
            this.frequency = frequency;
            this.timings = timings;
        }
    }

    /**
     * Non-static so it can call the activity's getSystemService and read the current irManager
     * field; toggleListener binds one instance per button, reused for every press.
     */
    public class IrClickListener implements View.OnClickListener {
        public final IrSignal signal;

        public IrClickListener(IrSignal signal) {
            this.signal = signal;
        }

        @Override
        public void onClick(View v) {
            // Vibration runs first as touch feedback, so it happens even when nothing can be
            // transmitted.
            Vibrator mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            mVibrator.vibrate(100L);
            Log.i("Remote", "frequency: " + signal.frequency);
            Log.i("Remote", "pattern: " + Arrays.toString(signal.timings));
            // Both checks are needed: irManager is null when the service lookup returns nothing,
            // and a non-null manager can still report no emitter.
            if (irManager != null && irManager.hasIrEmitter()) {
                irManager.transmit(signal.frequency, signal.timings);
            } else {
                Toast.makeText(vivax_houssni.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
            }

        }
    }

    // Parses a Pronto hex code: marker word, frequency word, two sequence lengths, then burst pairs
    public final IrSignal parseSignal(final String ir) {
        // Splitting on a single space means a double space yields an empty word, which makes
        // parseInt throw NumberFormatException; a string with fewer than four words makes one of
        // the remove(0) calls throw IndexOutOfBoundsException.
        ArrayList<String> fullpattern = new ArrayList<String>(Arrays.asList(ir.split(" ")));

        // The leading word is dropped without being checked.
        fullpattern.remove(0);

        // For the common word 006D this gives 109.
        int freq = Integer.parseInt(fullpattern.remove(0), 16);
        // The two sequence-length words are discarded, so every remaining word, across both
        // sequences, becomes a timing.
        fullpattern.remove(0);
        fullpattern.remove(0);
        // For 109: 109 * 0.241246 ≈ 26.2958, and 1000000 / 26.2958 ≈ 38028.9, truncated to 38028
        // Hz. A frequency word of 0 divides by 0.0, giving Infinity, which the int cast turns into
        // Integer.MAX_VALUE.
        int frequency = (int) (1000000 / (freq * 0.241246));
        // Integer division gives whole microseconds per carrier cycle: 1000000 / 38028 = 26,
        // losing the fraction. With frequency at Integer.MAX_VALUE this is 0, and every timing
        // becomes 0.
        int pulse = 1000000 / frequency;
        int[] pattern = new int[fullpattern.size()];
        for (int i = 0; i < fullpattern.size(); i++) {
            // Each word counts carrier cycles, so 0x0013 = 19 becomes 19 * 26 = 494 microseconds.
            pattern[i] = Integer.parseInt(fullpattern.get(i), 16) * pulse;
        }

        return new IrSignal(frequency, pattern);
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vivax_houssni);

        menuSwitch = (Switch) findViewById(R.id.menu_houssni);
        // Each click re-parses the code string and builds a fresh IrClickListener only to run its
        // onClick once.
        menuSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click transmits. Both switch states send the same pattern.
                if (menuSwitch.isChecked()){
                    new IrClickListener(
                            parseSignal("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")).onClick(v);

                }else {
                    new IrClickListener(
                            parseSignal("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")).onClick(v);

                }
            }
        });

        MainActivity.statusFlag = "false";
        adView = (AdView) this.findViewById(R.id.adView_page);
        // MobileAds is initialized with the app id from resources before the first ad request is
        // built.
        MobileAds.initialize(this, this.getString(R.string.admob_app_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Only onAdLoaded acts, showing the banner; the listener is attached after loadAd has been
        // called, and the other callbacks do nothing.
        adView.setAdListener(
                new AdListener() {

                    @Override
                    public void onAdLoaded() {
                        adView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdFailedToLoad(int error) {
                    }

                    @Override
                    public void onAdLeftApplication() {
                    }

                    @Override
                    public void onAdOpened() {
                    }
                });


        // The switch listener above is registered before this lookup, which works because
        // listeners read irManager only when a press happens.
        irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);

        // Every code string is parsed here during onCreate, so a malformed string throws while the
        // screen is being created rather than on the press.
        toggleListener(R.id.vol_down_houssni, "0000 006D 0000 0013 0072 0073 0013 0039 0013 003A 0013 0039 0013 003A 0013 0039 0013 003A 0013 005F 0013 003A 0013 0039 0013 003A 0013 0039 0013 0060 0013 0039 0013 003A 0013 005F 0013 003A 0013 0095 0013 036B");
        toggleListener(R.id.vol_up_houssni, "0000 006D 0000 0013 0072 0072 0013 0039 0013 0039 0013 003A 0013 0039 0013 003A 0013 0039 0013 0060 0013 0039 0013 003A 0013 0039 0013 0039 0013 0060 0013 003A 0013 0039 0013 005F 0013 005F 0013 0095 0013 036A");
        toggleListener(R.id.haut_houssni, "0000 006D 0000 0013 0072 0073 0013 0039 0013 003A 0013 0039 0013 0039 0013 0039 0013 0039 0013 0060 0013 0039 0013 0039 0013 0039 0013 003A 0013 0060 0013 0039 0013 0039 0013 0039 0013 0060 0013 0095 0013 0369");
        toggleListener(R.id.bas_houssni, "0000 006D 0000 0013 0072 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0060 0013 003A 0013 003A 0013 003A 0013 0039 0013 0060 0013 003A 0013 0039 0013 003A 0013 003A 0013 0095 0013 036B");
        toggleListener(R.id.ok_houssni, "0000 006D 0000 0013 0072 0073 0013 0039 0013 0039 0013 0039 0013 003A 0013 0039 0013 0039 0013 0060 0013 003A 0013 0039 0013 0039 0013 0060 0013 003A 0013 0060 0013 005F 0013 0060 0013 005F 0013 0095 0013 0368");
        toggleListener(R.id.left_houssni, "0000 006D 0000 0013 0072 0073 0013 0039 0013 003A 0013 0039 0013 0039 0013 003A 0013 0039 0013 005F 0013 0039 0013 003A 0013 0039 0013 0060 0013 0039 0013 0060 0013 0060 0013 003A 0013 0060 0013 0095 0013 036A");
        toggleListener(R.id.right_houssni, "0000 006D 0000 0013 0071 0073 0013 003A 0013 0039 0013 0039 0013 003A 0013 0039 0013 0039 0013 0060 0013 003A 0013 0039 0013 0039 0013 0060 0013 003A 0013 0060 0013 0060 0013 0060 0013 0039 0013 0095 0013 036A");
        toggleListener(R.id.up_houssni, "0000 006D 0000 0013 0072 0073 0013 003A 0013 0039 0013 0039 0013 003A 0013 003A 0013 0039 0013 005F 0013 003A 0013 003A 0013 0039 0013 005F 0013 003A 0013 0060 0013 0039 0013 0060 0013 0060 0013 0095 0013 0369");
        toggleListener(R.id.down_houssni, "0000 006D 0000 0013 0072 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0060 0013 003A 0013 0039 0013 003A 0013 0060 0013 003A 0013 0060 0013 0060 0013 003A 0013 003A 0013 0095 0013 0369");
        toggleListener(R.id.button_0_houssni, "0000 006D 0000 0013 0072 0073 0013 003A 0013 003A 0013 003A 0013 0039 0013 003A 0013 003A 0013 0060 0013 0039 0013 003A 0013 003A 0013 0039 0013 003A 0013 003A 0013 0039 0013 003A 0013 003A 0013 0095 0013 0369");
        toggleListener(R.id.button_1_houssni, "0000 006D 0000 0013 0072 0073 0013 0039 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0060 0013 003A 0013 003A 0013 003A 0013 0039 0013 003A 0013 003A 0013 003A 0013 003A 0013 0060 0013 0095 0013 036B");
        toggleListener(R.id.button_2_houssni, "0000 006D 0000 0013 0072 0072 0013 003A 0013 0039 0013 003A 0013 003A 0013 003A 0013 003A 0013 0060 0013 003A 0013 003A 0013 003A 0013 003A 0013 0039 0013 003A 0013 003A 0013 0060 0013 0039 0013 0095 0013 036B");
        toggleListener(R.id.button_3_houssni, "0000 006D 0000 0013 0072 0073 0013 0039 0013 003A 0013 0039 0013 0039 0013 0039 0013 0039 0013 005F 0013 0039 0013 0039 0013 0039 0013 0039 0013 0039 0013 003A 0013 0039 0013 0060 0013 0060 0013 0095 0013 0368");
        toggleListener(R.id.button_4_houssni, "0000 006D 0000 0013 0072 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0060 0013 003A 0013 003A 0013 0039 0013 0039 0013 003A 0013 003A 0013 0060 0013 003A 0013 003A 0013 0095 0013 036B");
        toggleListener(R.id.button_5_houssni, "0000 006D 0000 0013 0072 0072 0013 0039 0013 0039 0013 003A 0013 0039 0013 003A 0013 0039 0013 0060 0013 0039 0013 003A 0013 0039 0013 003A 0013 0039 0013 003A 0013 005F 0013 003A 0013 005F 0013 0095 0013 0368");
        // This code alone uses frequency word 006E = 110: 110 * 0.241246 ≈ 26.537, giving 37683
        // Hz, and 1000000 / 37683 still gives a 26-microsecond cycle.
        toggleListener(R.id.button_6_houssni, "0000 006E 0000 0013 0072 0072 0013 003A 0013 0039 0013 003A 0013 0039 0013 003A 0013 0039 0013 0060 0013 0039 0013 003A 0013 0039 0013 003A 0013 0039 0013 0039 0013 005F 0013 0060 0013 0039 0013 0095 0013 0367");
        toggleListener(R.id.button_7_houssni, "0000 006D 0000 0013 0072 0073 0013 0039 0013 0039 0013 003A 0013 0039 0013 0039 0013 0039 0013 0060 0013 0039 0013 0039 0013 0039 0013 0039 0013 0039 0013 003A 0013 0060 0013 0060 0013 0060 0013 0095 0013 036A");
        toggleListener(R.id.button_8_houssni, "0000 006D 0000 0013 0072 0073 0013 003A 0013 003A 0013 0039 0013 0039 0013 003A 0013 0039 0013 005F 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0060 0013 003A 0013 0039 0013 003A 0013 0095 0013 0368");
        toggleListener(R.id.button_9_houssni, "0000 006D 0000 0013 0072 0073 0013 0039 0013 003A 0013 0039 0013 0039 0013 003A 0013 0039 0013 0060 0013 0039 0013 0039 0013 0039 0013 003A 0013 0039 0013 0060 0013 0039 0013 003A 0013 005F 0013 0095 0013 0369");
        // The d, e, f, g and index buttons share one identical code, the same string the menu
        // switch sends.
        toggleListener(R.id.d_houssni, "0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015");
        toggleListener(R.id.e_houssni, "0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015");
        toggleListener(R.id.f_houssni, "0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015");
        toggleListener(R.id.g_houssni, "0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015");
        toggleListener(R.id.index_houssni, "0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015");
        toggleListener(R.id.exit_houssni, "0000 006D 0000 0013 0072 0073 0013 0039 0013 003A 0013 0039 0013 003A 0013 0039 0013 0039 0013 005F 0013 003A 0013 0039 0013 0039 0013 005F 0013 0060 0013 0039 0013 003A 0013 0039 0013 003A 0013 0095 0013 0368");

    }

    /**
     * Parses once per button and attaches a single reusable listener. findViewById returns null
     * when the id is absent from the inflated layout, and calling setOnClickListener on it then
     * throws NullPointerException.
     */
    private void toggleListener(int id, String irHex) {
        findViewById(id).setOnClickListener(new IrClickListener(
                parseSignal(irHex)));
    }

}
