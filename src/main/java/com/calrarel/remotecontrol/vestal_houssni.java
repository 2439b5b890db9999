/*
 * Turns the phone into an infrared remote control. onCreate parses one hex code string per
 * on-screen button into a carrier frequency and a list of on/off durations. It attaches a listener
 * that vibrates, logs and sends that pattern through ConsumerIrManager on each click. The menu
 * switch instead parses one of two strings on each click, chosen by the state it has just moved
 * to. The activity also starts the mobile ads SDK and loads a banner that is made visible once it
 * has loaded.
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

/**
 * Holds the IR manager and views that the inner listener classes share; each TransmitListener
 * reaches the manager through the enclosing activity instance.
 */
public class vestal_houssni extends AppCompatActivity {
    public Switch menuSwitch = null;
    public AdView adView;

    /**
     * Splits on single spaces, drops the first word, reads the second as a hex frequency word,
     * drops the next two, and treats every remaining word as a hex count of carrier cycles
     * multiplied by the whole-number cycle length in microseconds. For frequency word 0073 (115):
     * 115 × 0.241246 ≈ 27.743, and 1000000 / 27.743 ≈ 36044.7, so frequency is 36044 and
     * cycleLength is 1000000 / 36044 = 27. A word 0020 (32) then becomes 864 and 0040 (64) becomes
     * 1728.
     */
    public final IrPattern parsePattern(String str) {
        ArrayList<String> arrayList = new ArrayList<String>(Arrays.asList(str.split(" ")));
        // Each remove(0) needs an element, so a string with fewer than four words throws
        // IndexOutOfBoundsException.
        arrayList.remove(0);
        // frequency word, followed by the two sequence length words
        double rawFrequency = Integer.parseInt(arrayList.remove(0), 16);
        // The two length words are discarded unchecked, so the timings array length is simply the
        // number of words left, whatever those words say.
        arrayList.remove(0);
        arrayList.remove(0);
        // A frequency word of zero makes this Infinity; the int cast below turns that into
        // Integer.MAX_VALUE, giving a cycleLength of 0 and all-zero timings.
        double carrierFrequency = 1000000.0d / (rawFrequency * 0.241246d);
        int[] timings = new int[arrayList.size()];
        int frequency = (int) carrierFrequency;
        // Integer division truncates, so every timing is a multiple of a rounded-down period
        // rather than the exact one.
        int cycleLength = 1000000 / frequency;
        for (int i = 0; i < arrayList.size(); i++) {
            // Non-hex words make parseInt throw NumberFormatException; with cycleLength 27, any
            // count above 79536431 overflows int.
            timings[i] = Integer.parseInt(arrayList.get(i), 16) * cycleLength;
        }
        return new IrPattern(frequency, timings);
    }


    /**
     * Inner, non-static holder pairing the carrier frequency in hertz with alternating on/off
     * durations in microseconds, the units ConsumerIrManager.transmit takes; the array reference
     * is stored as given.
     */
    public class IrPattern {
        public final int frequency;
        public final int[] timings;

        public IrPattern(int frequency, int[] timings) {
            this.frequency = frequency;
            this.timings = timings;
        }
    }

    /**
     * Stays null until onCreate fetches it, which is why TransmitListener tests it before use.
     */
    public ConsumerIrManager irManager;

    /**
     * Click handler bound to one pattern. onCreate builds one per button; the switch builds a
     * fresh one on every click and calls onClick directly.
     */
    public class TransmitListener implements View.OnClickListener {
        public final IrPattern pattern;

        public TransmitListener(IrPattern pattern) {
            this.pattern = pattern;
        }

        @Override
        public void onClick(View view) {
            ((Vibrator) vestal_houssni.this.getSystemService(VIBRATOR_SERVICE)).vibrate(100);
            // Logging happens before the emitter check, so patterns are logged even on phones that
            // cannot send them.
            Log.i("Remote", "frequency: " + this.pattern.frequency);
            Log.i("Remote", "pattern: " + Arrays.toString(this.pattern.timings));
            // Needs both a non-null service and a reported emitter; the early return keeps the
            // toast for the fallback path only.
            if (vestal_houssni.this.irManager != null && vestal_houssni.this.irManager.hasIrEmitter()) {
                vestal_houssni.this.irManager.transmit(this.pattern.frequency, this.pattern.timings);
                return;
            }
            Toast.makeText(vestal_houssni.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_vestal_houssni);
        menuSwitch = findViewById(R.id.menu_houssni);
        menuSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click sends the pattern for the state the switch has just moved to.
                if (menuSwitch.isChecked()) {
                    // Unlike the buttons, this pattern is reparsed on each click rather than once
                    // in onCreate.
                    new TransmitListener(parsePattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC8")).onClick(v);
                } else
                    new TransmitListener(parsePattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0CC8")).onClick(v);

            }
        });


        // 1 - Init the ad
        MainActivity.stateFlag = "false";
        adView = (AdView) findViewById(R.id.adView_page);
        MobileAds.initialize(vestal_houssni.this, getString(R.string.admob_app_id));
        // 2 - Instantiate the AdRequest
        AdRequest adRequest = new AdRequest.Builder().build();
        // 3 - Load the Ad
        adView.loadAd(adRequest);

        // 4 - Set the AdListener on the AdView
        adView.setAdListener(new AdListener() {
            // The banner keeps the visibility the layout gives it until a load succeeds; the other
            // callbacks leave it unchanged.
            @Override
            public void onAdLoaded() {
                // 5 - Display the AdView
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



        // Fetched after the switch listener is attached but before any click can run, so every
        // TransmitListener sees it; getSystemService can return null where the service is absent.
        irManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
        // Each button's pattern is parsed once here, so a malformed string would throw during
        // onCreate rather than on click.
        findViewById(R.id.vol_down_houssni).setOnClickListener(new TransmitListener(parsePattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA8")));
        findViewById(R.id.vol_up_houssni).setOnClickListener(new TransmitListener(parsePattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC8")));
        findViewById(R.id.haut_houssni).setOnClickListener(new TransmitListener(parsePattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC8")));
        findViewById(R.id.bas_houssni).setOnClickListener(new TransmitListener(parsePattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0CA8")));
        // These strings have a different fourth word and fewer words; parsePattern ignores the
        // former and sends one timing per remaining word.
        findViewById(R.id.ok_houssni).setOnClickListener(new TransmitListener(parsePattern("0000 0073 0000 000B 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0020 0CA8")));
        findViewById(R.id.left_houssni).setOnClickListener(new TransmitListener(parsePattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0CA8")));
        findViewById(R.id.right_houssni).setOnClickListener(new TransmitListener(parsePattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0CC8")));
        findViewById(R.id.up_houssni).setOnClickListener(new TransmitListener(parsePattern("0000 0073 0000 000B 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC8")));
        findViewById(R.id.down_houssni).setOnClickListener(new TransmitListener(parsePattern("0000 0073 0000 000B 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA8")));
        findViewById(R.id.button_0_houssni).setOnClickListener(new TransmitListener(parsePattern("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0CC8")));
        findViewById(R.id.button_1_houssni).setOnClickListener(new TransmitListener(parsePattern("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0CA8")));
        findViewById(R.id.button_2_houssni).setOnClickListener(new TransmitListener(parsePattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0CC8")));
        findViewById(R.id.button_3_houssni).setOnClickListener(new TransmitListener(parsePattern("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0CA8")));
        findViewById(R.id.button_4_houssni).setOnClickListener(new TransmitListener(parsePattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0CC8")));
        findViewById(R.id.button_5_houssni).setOnClickListener(new TransmitListener(parsePattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0CA8")));
        findViewById(R.id.button_6_houssni).setOnClickListener(new TransmitListener(parsePattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0CC8")));
        findViewById(R.id.button_7_houssni).setOnClickListener(new TransmitListener(parsePattern("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA8")));
        findViewById(R.id.button_8_houssni).setOnClickListener(new TransmitListener(parsePattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0CC8")));
        findViewById(R.id.button_9_houssni).setOnClickListener(new TransmitListener(parsePattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0CA8")));
        findViewById(R.id.d_houssni).setOnClickListener(new TransmitListener(parsePattern("0000 0073 0000 000A 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0020 0CA8")));
        findViewById(R.id.e_houssni).setOnClickListener(new TransmitListener(parsePattern("0000 0073 0000 000A 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0CC8")));
        findViewById(R.id.f_houssni).setOnClickListener(new TransmitListener(parsePattern("0000 0073 0000 000A 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0040 0CC8")));
        findViewById(R.id.g_houssni).setOnClickListener(new TransmitListener(parsePattern("0000 0073 0000 000A 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0040 0020 0CA8")));
        findViewById(R.id.index_houssni).setOnClickListener(new TransmitListener(parsePattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0CC8")));

        // Like the other buttons, exit only transmits a pattern; nothing here finishes the
        // activity.
        findViewById(R.id.exit_houssni).setOnClickListener(new TransmitListener(parsePattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0040 0020 0CA8")));

    }
}
