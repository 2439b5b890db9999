/*
 * Builds a remote-control activity that maps on-screen buttons to fixed infrared codes and sends
 * them with the phone's ConsumerIrManager. onCreate parses every button's hex code string once
 * with parsePattern and wraps the resulting IrPattern in an IrClickListener, while the menu switch
 * parses its string on each click. On a click the listener vibrates, logs the carrier and
 * durations, and transmits through the shared irManager field, falling back to a toast if that
 * field is null or no emitter exists. onCreate also sets a static flag on MainActivity and
 * requests a banner ad that becomes visible once loaded.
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
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Arrays;

public class noblex_houssni extends AppCompatActivity {
    /**
     * Read by each IrClickListener only inside onClick, so its late assignment in onCreate still
     * reaches listeners that were built earlier.
     */
    public ConsumerIrManager irManager;
    public AdView adView;
    public Switch menu_switch = null;

    /**
     * Carrier in hertz plus alternating on/off durations in microseconds, the two arguments
     * ConsumerIrManager.transmit expects; the array reference is stored as passed.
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
     * Pairs one pre-parsed IrPattern with a click; being an inner class, it reaches the activity's
     * system services, toast context and irManager.
     */
    public class IrClickListener implements View.OnClickListener {
        public final IrPattern pattern;

        public IrClickListener(IrPattern pattern) {
            this.pattern = pattern;
        }

        @Override
        public void onClick(View v) {

            // Vibration comes first and does not depend on the emitter, so a phone without one
            // still buzzes for 100 ms before showing the toast.
            Vibrator vib = (Vibrator) getSystemService((Context.VIBRATOR_SERVICE));
            vib.vibrate(100);
            Log.d("Remote", "frequency: " + pattern.frequency);
            Log.d("Remote", "pattern: " + Arrays.toString(pattern.pattern));
            // irManager can be null if the service lookup returned nothing, and a non-null manager
            // may still report no emitter; both send control to the toast.
            if (irManager != null && irManager.hasIrEmitter())
                irManager.transmit(pattern.frequency, pattern.pattern);
            else
                Toast.makeText(noblex_houssni.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Converts a space-separated hex code into carrier and duration values. Word one is discarded,
     * word two sets the carrier, words three and four are skipped, and every later word becomes a
     * count of periods. Fewer than four words, a double space, or a non-hex word after the first
     * makes remove or parseInt throw; since every button's string is parsed in onCreate, such a
     * string prevents the activity from starting.
     */
    public final IrPattern parsePattern(String nec_signal) {
        ArrayList<String> signal = new ArrayList<>(Arrays.asList(nec_signal.split(" ")));
        signal.remove(0);
        // The word removed here is parsed as it is dropped; "0073" reads as 115 and "006D" as 109.
        final double frequency = Integer.parseInt(signal.remove(0), 16);
        // skip the two sequence length words of the Pronto code
        signal.remove(0);
        // Only the number of words left after this point sets the length of the duration array.
        signal.remove(0);
        // Traced for 0073: 115 * 0.241246 ≈ 27.7433, and 1000000 / 27.7433 ≈ 36044.7, cast down to
        // 36044. For 006D the result is 38028. A zero word yields infinity from the double
        // division, which the cast clamps to Integer.MAX_VALUE.
        final int pulses_per_bit = (int) (1000 * 1000 / (frequency * 0.241246));
        // Rounded down by integer division: 1000000 / 36044 = 27 and 1000000 / 38028 = 26. A
        // carrier of Integer.MAX_VALUE makes this 0, so every duration becomes 0.
        final int period = 1000 * 1000 / pulses_per_bit;
        final int[] pattern = new int[signal.size()];
        // With period 27, 0020 (32) gives 864, 0040 (64) gives 1728 and 0CA8 (3240) gives 87480
        // microseconds.
        for (int i = 0; i < signal.size(); i++)
            pattern[i] = Integer.parseInt(signal.get(i), 16) * period;


        // The stored frequency is the computed carrier, not the header word itself.
        return new IrPattern(pulses_per_bit, pattern);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noblex_houssni);

        menu_switch = findViewById(R.id.menu_houssni);

        // Each click transmits. Checked and unchecked states send the identical code.
        menu_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling onClick on a fresh listener reuses the vibrate, log and emitter checks
                // of the buttons; the string is re-parsed on every toggle instead of once during
                // onCreate.
                if (menu_switch.isChecked()){
                    new IrClickListener(parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")).onClick(v);
                } else
                    new IrClickListener(parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")).onClick(v);
            }
        });

        // Executed on each creation of this activity, setting a static String on MainActivity to
        // "false".
        MainActivity.noblexFlag = "false";
        adView = findViewById(R.id.adView_page);
        // Initialization uses the app id from string resources and is requested before the ad
        // request is built.
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The ad view is made visible only from onAdLoaded(). The remaining overrides are
                // intentionally empty.
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClosed() {}

            @Override
            public void onAdFailedToLoad(int errorCode) {}

            @Override
            public void onAdLeftApplication() {}

            @Override
            public void onAdOpened() {}
        });


        // Placed after the listeners are created, which works because they read this field only
        // when clicked; a null result routes every click to the toast.
        irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);


        // Every code in this group starts with the 0073 header, so it sends at 36044 Hz with
        // 27-microsecond periods and ends with 0CA8 or 0CC8, which becomes 87480 or 88344
        // microseconds. Some buttons share a string: vol_down with left, vol_up with right, haut
        // with up and bas with down, so editing one string does not change its twin.
        findViewById(R.id.vol_down_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 0073 0000 000A 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0CA8")));

        findViewById(R.id.vol_up_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 0073 0000 000A 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0CC8")));

        findViewById(R.id.haut_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 0073 0000 000B 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC8")));

        findViewById(R.id.bas_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 0073 0000 000B 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA8")));

        findViewById(R.id.ok_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 0073 0000 000B 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0020 0CA8")));

        findViewById(R.id.left_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 0073 0000 000A 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0CA8")));

        findViewById(R.id.right_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 0073 0000 000A 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0CC8")));

        findViewById(R.id.up_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 0073 0000 000B 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC8")));

        findViewById(R.id.down_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 0073 0000 000B 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA8")));

        // The digit codes use a longer word list than the others, but parsePattern sizes the array
        // from the words present, so any length works.
        findViewById(R.id.button_0_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0CC8")));

        findViewById(R.id.button_1_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0CA8")));

        findViewById(R.id.button_2_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0CC8")));

        findViewById(R.id.button_3_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0CA8")));

        findViewById(R.id.button_4_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0CC8")));

        findViewById(R.id.button_5_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0CA8")));

        findViewById(R.id.button_6_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0CC8")));

        findViewById(R.id.button_7_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA8")));

        findViewById(R.id.button_8_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0CC8")));

        findViewById(R.id.button_9_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0CA8")));

        findViewById(R.id.d_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 0073 0000 000A 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0020 0CA8")));

        findViewById(R.id.e_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 0073 0000 000A 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0CC8")));

        findViewById(R.id.f_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 0073 0000 000A 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0040 0CC8")));

        findViewById(R.id.g_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 0073 0000 000A 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0040 0020 0CA8")));

        // index and exit send the same 006D code as the menu switch: 38028 Hz with seven
        // durations, beginning 8866 and 4420 microseconds.
        findViewById(R.id.index_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));

        findViewById(R.id.exit_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
    }
}
