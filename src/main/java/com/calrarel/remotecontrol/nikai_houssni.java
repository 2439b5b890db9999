/*
 * Builds a remote-control screen whose buttons each send a fixed infrared code through the phone's
 * ConsumerIrManager. During onCreate, each button gets an IrClickListener built from parsePattern,
 * which turns a space-separated hex code string into an IrPattern holding a carrier frequency and
 * a duration array. The menu switch instead parses its code again on every click. A click
 * vibrates, logs the pattern and transmits through the shared irManager field, or shows a toast
 * when that field is null or the device reports no emitter. onCreate also sets a flag on
 * MainActivity and loads a banner ad that is shown once it has loaded.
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

public class nikai_houssni extends AppCompatActivity {
    /**
     * Assigned near the end of onCreate and read by every IrClickListener when it is clicked, so
     * listeners created before the assignment still see the final value.
     */
    public ConsumerIrManager irManager;
    public AdView adView;
    public Switch menu_switch = null;

    /**
     * Pair handed to ConsumerIrManager.transmit, which reads frequency as the carrier in hertz and
     * pattern as alternating on/off durations in microseconds; the constructor keeps the given
     * array itself.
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
     * Holds one IrPattern parsed ahead of time; as an inner class it uses the enclosing activity
     * for the vibrator service, the toast context and irManager.
     */
    public class IrClickListener implements View.OnClickListener {
        public final IrPattern pattern;

        public IrClickListener(IrPattern pattern) {
            this.pattern = pattern;
        }

        @Override
        public void onClick(View v) {

            // The 100 ms vibration runs on every press, before the emitter check, so the user
            // feels feedback even when nothing is sent.
            Vibrator vib = (Vibrator) getSystemService((Context.VIBRATOR_SERVICE));
            vib.vibrate(100);
            Log.d("Remote", "frequency: " + pattern.frequency);
            Log.d("Remote", "pattern: " + Arrays.toString(pattern.pattern));
            // Both tests happen at click time: irManager can be null, and a device can expose the
            // service without an emitter. Either case falls through to the toast instead of
            // transmitting.
            if (irManager != null && irManager.hasIrEmitter())
                irManager.transmit(pattern.frequency, pattern.pattern);
            else
                Toast.makeText(nikai_houssni.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Turns a code such as "0000 006D 0022 0002 0155 ..." into transmit() units. The first word is
     * dropped, the second is read as hex to derive the carrier, the next two are skipped, and each
     * remaining hex word is multiplied by one period to give a duration. The string needs at least
     * four words separated by single spaces, every word after the first being hex; otherwise
     * remove or parseInt throws, and because onCreate calls this for every button, a bad string
     * stops the activity from starting.
     */
    public final IrPattern parsePattern(String nec_signal) {
        ArrayList<String> signal = new ArrayList<>(Arrays.asList(nec_signal.split(" ")));
        signal.remove(0);
        // remove(0) returns the word it drops, so this consumes and parses in one step; "006D"
        // gives 109.
        final double frequency = Integer.parseInt(signal.remove(0), 16);
        // skip the two sequence length words of the Pronto code
        signal.remove(0);
        // The array length below comes only from how many words remain, not from these two counts.
        signal.remove(0);
        // Worked example for 006D: 109 * 0.241246 ≈ 26.2958, and 1000000 / 26.2958 ≈ 38028.9,
        // truncated to 38028. For 0073 (115) the same steps give 36044. A zero word divides by
        // 0.0, giving infinity, which the cast turns into Integer.MAX_VALUE.
        final int pulses_per_bit = (int) (1000 * 1000 / (frequency * 0.241246));
        // Integer division rounds down: 1000000 / 38028 = 26 and 1000000 / 36044 = 27
        // microseconds. With Integer.MAX_VALUE from a zero word, the period and every duration
        // become 0.
        final int period = 1000 * 1000 / pulses_per_bit;
        final int[] pattern = new int[signal.size()];
        // Each word counts periods: with period 26, 0155 (341) becomes 8866 and 0015 (21) becomes
        // 546; with period 27, 0020 (32) becomes 864.
        for (int i = 0; i < signal.size(); i++)
            pattern[i] = Integer.parseInt(signal.get(i), 16) * period;


        // The derived carrier, not the raw header word, is what gets stored and later transmitted.
        return new IrPattern(pulses_per_bit, pattern);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nikai_houssni);

        menu_switch = findViewById(R.id.menu_houssni);

        // Each click transmits. Both switch states send the same code.
        menu_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new listener is built and its onClick called directly, so the switch vibrates,
                // logs and checks irManager exactly as a button does; the string is parsed on each
                // click rather than once in onCreate.
                if (menu_switch.isChecked()){
                    new IrClickListener(parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")).onClick(v);
                } else
                    new IrClickListener(parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")).onClick(v);
            }
        });


        // Runs on every creation of this activity, assigning the String "false" to a static field
        // of MainActivity.
        MainActivity.nikaiFlag = "false";
        adView = findViewById(R.id.adView_page);
        // The app id is read from string resources, and initialization is requested before the
        // first ad request is built.
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Only onAdLoaded() changes the ad view's visibility here. The other callbacks are left
                // empty on purpose so they do nothing.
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


        // Coming after all the listeners above is harmless, since IrClickListener reads this field
        // only when clicked. If it stays null, every click goes to the toast branch.
        irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);



        // Each pattern in this group is parsed once, here. All use the 0073 header, so they
        // transmit at 36044 Hz with 27-microsecond periods, and each ends with a 0CA8 or 0CC8
        // word, which becomes 87480 or 88344 microseconds.
        findViewById(R.id.vol_down_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0040 0020 0CA8")));

        findViewById(R.id.vol_up_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0020 0020 0CC8")));

        findViewById(R.id.haut_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC8")));

        findViewById(R.id.bas_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0CA8")));

        findViewById(R.id.ok_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0CA8")));

        findViewById(R.id.left_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 0073 0000 000A 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0040 0020 0CA8")));

        findViewById(R.id.right_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 0073 0000 000A 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0040 0CC8")));

        findViewById(R.id.up_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 0073 0000 000A 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0020 0020 0CC8")));

        findViewById(R.id.down_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 0020 0020 0CA8")));

        findViewById(R.id.button_0_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0CC8")));

        findViewById(R.id.button_1_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0CA8")));

        findViewById(R.id.button_2_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0040 0CC8")));

        findViewById(R.id.button_3_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0CA8")));

        findViewById(R.id.button_4_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0040 0020 0020 0CC8")));

        findViewById(R.id.button_5_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0040 0040 0020 0CA8")));

        findViewById(R.id.button_6_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0CC8")));

        findViewById(R.id.button_7_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA8")));

        findViewById(R.id.button_8_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 0020 0020 0CC8")));

        findViewById(R.id.button_9_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 0040 0020 0CA8")));

        findViewById(R.id.d_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0CA8")));

        findViewById(R.id.e_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0040 0CC8")));

        findViewById(R.id.f_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0CC8")));

        findViewById(R.id.g_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0040 0040 0CC8")));

        // index and exit use the same 006D code as the menu switch: 38028 Hz and seven durations,
        // starting at 8866 and 4420 microseconds.
        findViewById(R.id.index_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));

        findViewById(R.id.exit_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
    }
}
