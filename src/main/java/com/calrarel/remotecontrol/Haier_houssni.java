/*
 * Turns taps on a screen of remote buttons into infrared transmissions, and also loads a banner
 * ad. In onCreate each button and the switch gets an IrClickListener. Each listener holds an
 * IrPattern that parsePattern builds once from a hex code string: the carrier word becomes a
 * frequency in hertz, and each later word becomes a duration in microseconds. On click the
 * listener vibrates, logs the frequency and durations, and sends them through the activity's
 * irManager, or shows a toast if no emitter is found. onCreate assigns irManager before any click
 * can reach a listener.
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

public class Haier_houssni extends AppCompatActivity {
    /**
     * Stays null until the system service lookup in onCreate. Listeners read it only when clicked
     * and treat null as no emitter, so listeners created before the lookup, such as the switch's,
     * still see the assigned value.
     */
    public ConsumerIrManager irManager;
    public Switch menuSwitch = null;
    public AdView adView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_haier_houssni);
        menuSwitch = findViewById(R.id.menu_houssni);
        // Every click transmits, and the checked state does not matter because both branches send
        // the same pattern.
        menuSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuSwitch.isChecked())
                {new IrClickListener( parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")).onClick(view);}
                else
                {new IrClickListener( parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")).onClick(view);}
            }
        });
        //lancer banner
        MainActivity.w0="false";
        // The banner is made visible only from onAdLoaded. If loading fails, the view keeps
        // whatever visibility the layout gave it, because the other callbacks do nothing.
        adView = findViewById(R.id.adView_page);
        // The app id comes from a string resource, so changing the ad account means editing
        // resources, not this code.
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            public void onAdLoaded() {adView.setVisibility(View.VISIBLE);}
            public void onAdClosed() {}
            public void onAdOpened() {}
            public void onAdLeftApplication() {}
            public void onAdFailedToLoad(int i) {}
        });
        //fin banner
        irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        // Each pattern is parsed once here during onCreate, not on every click. A malformed code
        // string throws here and stops the activity from starting, not when the button is pressed.
        findViewById(R.id.vol_down_houssni).setOnClickListener(new IrClickListener( parsePattern("0000 006D 0022 0022 0156 00A9 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 05A4 0156 00A9 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 05A4")));
        findViewById(R.id.vol_up_houssni).setOnClickListener(new IrClickListener( parsePattern("0000 006D 0022 0022 0156 00A9 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 05A4 0156 00A9 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 05A4")));
        findViewById(R.id.haut_houssni).setOnClickListener(new IrClickListener( parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
        findViewById(R.id.bas_houssni).setOnClickListener(new IrClickListener( parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
        findViewById(R.id.ok_houssni).setOnClickListener(new IrClickListener( parsePattern("0000 006D 0022 0022 0156 00A9 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 05A4 0156 00A9 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 05A4")));
        findViewById(R.id.left_houssni).setOnClickListener(new IrClickListener( parsePattern("0000 006D 0022 0022 0156 00A9 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 05A4 0156 00A9 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 05A4")));
        findViewById(R.id.right_houssni).setOnClickListener(new IrClickListener( parsePattern("0000 006D 0022 0022 0156 00A9 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 05A4 0156 00A9 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 05A4")));
        findViewById(R.id.up_houssni).setOnClickListener(new IrClickListener( parsePattern("0000 006D 0022 0022 0156 00A9 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 05A3 0156 00A9 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 05A3")));
        findViewById(R.id.down_houssni).setOnClickListener(new IrClickListener( parsePattern("0000 006D 0022 0022 0156 00A9 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 05A4 0156 00A9 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 05A4")));
        findViewById(R.id.button_0_houssni).setOnClickListener(new IrClickListener( parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
        findViewById(R.id.button_1_houssni).setOnClickListener(new IrClickListener( parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
        findViewById(R.id.button_2_houssni).setOnClickListener(new IrClickListener( parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
        findViewById(R.id.button_3_houssni).setOnClickListener(new IrClickListener( parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
        findViewById(R.id.button_4_houssni).setOnClickListener(new IrClickListener( parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
        findViewById(R.id.button_5_houssni).setOnClickListener(new IrClickListener( parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
        findViewById(R.id.button_6_houssni).setOnClickListener(new IrClickListener( parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
        findViewById(R.id.button_7_houssni).setOnClickListener(new IrClickListener( parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
        findViewById(R.id.button_8_houssni).setOnClickListener(new IrClickListener( parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
        findViewById(R.id.button_9_houssni).setOnClickListener(new IrClickListener( parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
        findViewById(R.id.d_houssni).setOnClickListener(new IrClickListener( parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
        findViewById(R.id.e_houssni).setOnClickListener(new IrClickListener( parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
        findViewById(R.id.f_houssni).setOnClickListener(new IrClickListener( parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
        findViewById(R.id.g_houssni).setOnClickListener(new IrClickListener( parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
        findViewById(R.id.index_houssni).setOnClickListener(new IrClickListener( parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
        findViewById(R.id.exit_houssni).setOnClickListener(new IrClickListener( parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
    }
    /**
     * Reads a space-separated list of four-digit hex words. The first word is dropped, the second
     * is the carrier code, and the next two are skipped. Every remaining word becomes one
     * duration. It needs at least four words, or remove throws IndexOutOfBoundsException. Any word
     * that is not hex throws NumberFormatException. For example, "0000 006D 0022 0002 0155 ..."
     * gives 38028 Hz and a first duration of 8892 µs.
     */
    public final IrPattern parsePattern(String str) {
        // The split is on a single space only, so two spaces in a row produce an empty word, and
        // parsing that word fails.
        ArrayList<String> array = new ArrayList<>(Arrays.asList(str.split(" ")));
        // The leading word is discarded without being read, so its value never affects the result.
        array.remove(0);
        // The carrier code is parsed into a double so that the next multiplication is done in
        // floating point. For example, 006D is 109.
        double carrierCode = Integer.parseInt(array.remove(0), 16);
        // skip the two burst-pair counts that follow the carrier code
        array.remove(0);
        array.remove(0);
        // 109 × 0.241246 ≈ 26.296 µs per carrier cycle, and 1,000,000 / 26.296 ≈ 38028.9, which
        // the cast truncates to 38028 Hz. A carrier code of 0 divides by 0.0 and gives Infinity,
        // which the cast turns into Integer.MAX_VALUE.
        int frequency = (int) (1000000 / (carrierCode * 0.241246));
        // Integer division: 1,000,000 / 38028 = 26. So each word is counted as 26 whole
        // microseconds, not about 26.3. With a carrier code of 0 this is 0, and every duration
        // becomes 0.
        int intervalMicrosec = 1000000 / frequency;
        // The length comes from the words left over, not from the two counts just skipped. The
        // short code in onCreate therefore yields 7 durations, whatever its counts say.
        int[] pattern = new int[array.size()];
        for (int i = 0; i < array.size(); i++) {
            // Each word is scaled by the cycle length. For example, 0156 = 342 → 8892 µs, 0014 =
            // 20 → 520 µs, 0040 = 64 → 1664 µs, and 05A4 = 1444 → 37544 µs.
            pattern[i] = Integer.parseInt(array.get(i), 16) * intervalMicrosec;
        }
        return new IrPattern(frequency, pattern);
    }
    /**
     * This is an inner class, not a static one, so it can reach the activity's getSystemService,
     * its irManager field and Haier_houssni.this for the toast. The pattern is fixed at
     * construction, so the same instance sends the same signal on every click.
     */
    public class IrClickListener implements View.OnClickListener {
        public final IrPattern pattern;
        public IrClickListener(IrPattern pattern) {
            this.pattern = pattern;
        }
        @Override
        public void onClick(View v) {
            {
                // The 100 ms vibration happens before the emitter check, so the user gets feedback
                // on every click, even when nothing is transmitted.
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(100);
            }
            // Logs the frequency and the full duration array under the "Remote" tag. This makes it
            // possible to compare what parsePattern produced with what was sent.
            Log.i("Remote", "frequency: " + pattern.frequency);
            StringBuilder patternString = new StringBuilder().append("pattern: ");
            patternString.append(Arrays.toString(pattern.pattern));
            Log.i("Remote", patternString.toString());
            // The null check comes first, so hasIrEmitter is never called on a missing service.
            // When there is no usable emitter, the code falls through to the toast instead of
            // transmitting.
            if (irManager != null && irManager.hasIrEmitter()) {
                // ConsumerIrManager takes the carrier in hertz and alternating on/off durations in
                // microseconds, starting with on. These are exactly the two values parsePattern
                // computed.
                irManager.transmit(pattern.frequency, pattern.pattern);
            }
            else {
                Toast.makeText(Haier_houssni.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Pairs a carrier frequency in hertz with its on/off durations in microseconds. The array is
     * stored as passed, so the listener sends the very array parsePattern filled.
     */
    public class IrPattern {
        public final int frequency;
        public final int[] pattern;
        public IrPattern(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }
}
