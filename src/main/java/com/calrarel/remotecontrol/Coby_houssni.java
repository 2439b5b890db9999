/*
 * Turns fixed hex-encoded infrared code strings into timing patterns and sends one through the
 * phone's IR emitter when its button is tapped. onCreate parses each code with parseIrCode into an
 * IrPattern, wraps it in an IrClickListener and attaches that listener to the matching view. On a
 * click the listener vibrates, logs the frequency and durations, then transmits through the shared
 * irManager field, or shows a toast when no emitter is present. The screen also requests a banner
 * ad, which is made visible only after it has loaded.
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

public class Coby_houssni extends AppCompatActivity {

    /**
     * Stays null until onCreate looks it up; the switch's own click handler reads its checked
     * state through this field.
     */
    public Switch menuSwitch = null;
    /**
     * Assigned in onCreate; the ad listener reads it back to make the banner visible.
     */
    public AdView adView;

    /**
     * Holds the carrier frequency in hertz and the alternating durations in microseconds that
     * parseIrCode produces. Being an inner class, each instance keeps a reference to the enclosing
     * activity.
     */
    public class IrPattern {
        public final int frequency;
        public final int[] pattern;

        /**
         * Stores the caller's array reference itself, so the array must not be changed after
         * construction or every later transmit would see the change.
         */
        public IrPattern(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }

    /**
     * Binds one IrPattern to a click. It is attached directly as a view listener, and the menu
     * switch also calls onClick on a fresh instance, passing its own view.
     */
    public class IrClickListener implements View.OnClickListener {
        public final IrPattern pattern;

        public IrClickListener(IrPattern pattern) {
            this.pattern = pattern;
        }

        @Override
        public void onClick(View v) {
            StringBuilder sb = new StringBuilder();
            // The 100 ms vibration is feedback for the tap and happens before the emitter check,
            // so it also runs on phones without an emitter.
            Vibrator vibe = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibe.vibrate(100);
            sb.append("frequency: ");
            sb.append(pattern.frequency);
            Log.d("Remote", sb.toString());
            // A fresh builder keeps the second log line from repeating the frequency text; the
            // first line reads, for example, "frequency: 38028" for the 006D header word.
            sb = new StringBuilder();
            sb.append("pattern: ");
            for(int i = 0; i < pattern.pattern.length; ++i) {
                sb.append(pattern.pattern[i]).append(" ");
            }
            Log.d("Remote", sb.toString());

            // irManager is null when the system offers no IR service. Checking it together with
            // hasIrEmitter means phones without an emitter only get the toast, and transmit is
            // never reached there.
            if (irManager != null && irManager.hasIrEmitter()) {
                // The pattern goes out unchanged: frequency in hertz, durations in microseconds,
                // read as alternating on and off periods starting with on.
                irManager.transmit(pattern.frequency, pattern.pattern);
            } else {
                Toast.makeText(Coby_houssni.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
            }
        }
    }

    public ConsumerIrManager irManager;

    /**
     * Splits on single spaces. Java's split drops trailing empty strings, so a literal that ends
     * in a space yields no extra token, but two adjacent spaces would give an empty token that
     * parseInt rejects with NumberFormatException. The first four words are treated as a header
     * and every remaining word becomes a duration, so the counts in the header are not checked
     * against the real length. A string with fewer than four words makes remove throw.
     */
    public final IrPattern parseIrCode(String code) {
        List<String> bursts = new ArrayList<>(Arrays.asList(code.split(" ")));
        // Skip the first header word
        bursts.remove(0);
        // The second word sets the carrier. For 006D this is 109; 109 × 0.241246 ≈ 26.2958, and
        // 1000000 divided by that is about 38028.9, which the cast truncates to 38028 Hz.
        int frequencyHex = Integer.parseInt(bursts.remove(0), 16);
        // Convert the frequency word to a carrier frequency in Hz
        int frequency = (int) (1000000 / (frequencyHex * 0.241246));
        // Skip the two remaining header words
        bursts.remove(0);
        // The third and fourth words are thrown away, so nothing below depends on their values.
        bursts.remove(0);
        // Sized after the header is gone, so there is exactly one entry per remaining word, in
        // input order.
        int[] patternInt = new int[bursts.size()];
        // Whole microseconds per carrier cycle, with the fraction dropped by integer division:
        // 1000000 / 38028 = 26.
        int microsecondTime = (1000000 / frequency);
        for (int i = 0; i < bursts.size(); ++i) {
            int hexBurst = Integer.parseInt(bursts.get(i), 16);
            // Each word counts carrier cycles. For example 0157 = 343 cycles gives 343 × 26 = 8918
            // µs, 00AB = 171 gives 4446 µs, 0015 = 21 gives 546 µs and 0040 = 64 gives 1664 µs.
            int t = hexBurst * microsecondTime;
            patternInt[i] = t;
        }
        return new IrPattern(frequency, patternInt);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before any findViewById call below, or the lookups would find
        // nothing.
        setContentView(R.layout.activity_coby_houssni);

        menuSwitch = (Switch) findViewById(R.id.menu_houssni);
        // Each click sends the menu code. Both branches send the same code, so the checked state
        // makes no difference.
        menuSwitch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Send the menu code
                if (menuSwitch.isChecked()) {
                    // The code string is parsed again on every click and a new listener is built
                    // each time, unlike the buttons below, whose patterns are parsed once in
                    // onCreate.
                    new IrClickListener(parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0040 0015 0015 0016 ")).onClick(v);
                } else {
                    new IrClickListener(parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0040 0015 0015 0016 ")).onClick(v);
                }

            }
        });

        // Writes a static string field on MainActivity each time this screen is created; any other
        // code that reads that field sees the value set here.
        MainActivity.flag = "false";
        adView =(AdView) findViewById(R.id.adView_page);
        // The ads SDK is initialised with the app id from resources before the first request is
        // built.
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Attached after loadAd has been called; of all the callbacks, only onAdLoaded does
        // anything.
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdLoaded() {
                // The banner becomes visible only once an ad has loaded; a failed load leaves its
                // visibility as the layout set it.
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdOpened() {

            }

        });

        // May be null on devices without IR service. The listeners read this field only when
        // clicked, so assigning it after the menu switch listener was attached is enough, as long
        // as no click arrives before onCreate finishes.
        irManager = (ConsumerIrManager) this.getSystemService(CONSUMER_IR_SERVICE);
        // Reused for each button. Every block below parses its code once here, and the listener
        // keeps that same pattern for all later clicks.
        View buttonView;
        // Every code here starts with the same four header words, so all buttons share the 38028
        // Hz carrier and the 26 µs cycle unit; the words after the header alternate on and off
        // cycle counts.
        IrPattern ir_vol_down = parseIrCode("0000 006D 0022 0002 0156 00AC 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0041 0015 0040 0015 0015 0016 0016 0016 0015 0015 0040 0015 0040 0015 0016 0016 003F 0016 0016 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0040 0016 003F 0016 0040 0016 0624 0156 0055 0015 0E49");
        buttonView = findViewById(R.id.vol_down_houssni);
        buttonView.setOnClickListener(new IrClickListener(ir_vol_down));

        IrPattern ir_vol_up = parseIrCode("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0623 0156 0055 0015 0E47");
        buttonView = findViewById(R.id.vol_up_houssni);
        buttonView.setOnClickListener(new IrClickListener(ir_vol_up));

        IrPattern ir_up = parseIrCode("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0040 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0624 0156 0055 0015 0E49");
        buttonView = findViewById(R.id.haut_houssni);
        buttonView.setOnClickListener(new IrClickListener(ir_up));

        IrPattern ir_down = parseIrCode("0000 006D 0022 0002 0157 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0016 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0624 0156 0055 0015 0E48");
        buttonView = findViewById(R.id.bas_houssni);
        buttonView.setOnClickListener(new IrClickListener(ir_down));

        IrPattern ir_ok = parseIrCode("0000 006D 0022 0002 0157 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0623 0156 0055 0015 0E47");
        buttonView = findViewById(R.id.ok_houssni);
        buttonView.setOnClickListener(new IrClickListener(ir_ok));

        IrPattern ir_left = parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0015 0016 0015 0016 0016 0016 0015 0015 0040 0015 0041 0015 0015 0016 003F 0016 0040 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0016 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0040 0016 003F 0016 0040 0016 0015 0015 0041 0015 0625 0156 0055 0015 0E4A");
        buttonView = findViewById(R.id.left_houssni);
        buttonView.setOnClickListener(new IrClickListener(ir_left));

        IrPattern ir_right = parseIrCode("0000 006D 0022 0002 0156 00AC 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0041 0015 0040 0015 0016 0015 0015 0016 0016 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 003F 0016 003F 0016 0015 0016 0040 0016 0625 0156 0055 0016 0E4A");
        buttonView = findViewById(R.id.right_houssni);
        buttonView.setOnClickListener(new IrClickListener(ir_right));

        IrPattern ir_up_houssni = parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0015 0016 0015 0016 0015 0015 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 003F 0016 0015 0015 0016 0015 0015 0016 0040 0016 0040 0016 0015 0016 0015 0015 0015 0016 0016 0016 0015 0015 0016 0016 0015 0016 0040 0016 0015 0016 003F 0016 003F 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 003F 0016 0626 0156 0055 0015 0E4C");
        buttonView = findViewById(R.id.up_houssni);
        buttonView.setOnClickListener(new IrClickListener(ir_up_houssni));

        IrPattern ir_down_houssni = parseIrCode("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0041 0015 0016 0016 0016 0016 0015 0015 0040 0015 0041 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0016 0016 0016 0016 003F 0016 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0040 0016 0015 0016 003F 0016 0624 0156 0055 0015 0E49");
        buttonView = findViewById(R.id.down_houssni);
        buttonView.setOnClickListener(new IrClickListener(ir_down_houssni));

        // Parsing happens in onCreate, so a malformed literal in any of these calls would throw
        // while the screen is being created, not when its button is tapped.
        IrPattern ir_button_0_houssni = parseIrCode("0000 006D 0022 0002 0156 00AC 0016 0040 0016 0016 0016 0015 0015 0015 0016 0016 0016 0040 0016 0040 0016 0016 0015 0041 0015 0041 0015 0016 0016 0015 0016 0016 0016 0040 0016 0040 0015 0016 0015 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0015 0015 0015 0016 0015 0016 0040 0016 0015 0015 0041 0015 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0626 0156 0056 0015 0E4D");
        buttonView = findViewById(R.id.button_0_houssni);
        buttonView.setOnClickListener(new IrClickListener(ir_button_0_houssni));

        IrPattern ir_button_1_houssni = parseIrCode("0000 006D 0022 0002 0156 00AC 0016 0040 0016 0015 0016 0015 0015 0015 0016 0015 0016 0040 0016 003F 0016 0015 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 0040 0016 0016 0015 0041 0015 0015 0016 0015 0016 0015 0015 0041 0015 0016 0016 0016 0016 0016 0015 0017 0015 0040 0015 0040 0016 0040 0016 0015 0016 003F 0016 0040 0016 0040 0016 0625 0156 0055 0016 0E4B");
        buttonView = findViewById(R.id.button_1_houssni);
        buttonView.setOnClickListener(new IrClickListener(ir_button_1_houssni));

        IrPattern ir_button_2_houssni = parseIrCode("0000 006D 0022 0002 0157 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0624 0156 0055 0015 0E48");
        buttonView = findViewById(R.id.button_2_houssni);
        buttonView.setOnClickListener(new IrClickListener(ir_button_2_houssni));

        IrPattern ir_button_3_houssni = parseIrCode("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0623 0156 0055 0015 0E45");
        buttonView = findViewById(R.id.button_3_houssni);
        buttonView.setOnClickListener(new IrClickListener(ir_button_3_houssni));

        IrPattern ir_button_4_houssni = parseIrCode("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0623 0156 0055 0015 0E46");
        buttonView = findViewById(R.id.button_4_houssni);
        buttonView.setOnClickListener(new IrClickListener(ir_button_4_houssni));

        IrPattern ir_button_5_houssni = parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0016 0015 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0623 0156 0055 0015 0E47");
        buttonView = findViewById(R.id.button_5_houssni);
        buttonView.setOnClickListener(new IrClickListener(ir_button_5_houssni));

        IrPattern ir_button_6_houssni = parseIrCode("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0040 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0624 0156 0055 0015 0E49");
        buttonView = findViewById(R.id.button_6_houssni);
        buttonView.setOnClickListener(new IrClickListener(ir_button_6_houssni));

        IrPattern ir_button_7_houssni =  parseIrCode("0000 006D 0022 0002 0157 00AB 0016 003F 0016 0015 0015 0015 0016 0016 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0016 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0624 0156 0055 0015 0E48");
        buttonView = findViewById(R.id.button_7_houssni);
        buttonView.setOnClickListener(new IrClickListener(ir_button_7_houssni));

        IrPattern ir_button_8_houssni =  parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0040 0016 0015 0016 003F 0016 0040 0016 0015 0015 0016 0015 0016 0016 003F 0016 0040 0016 0015 0016 0015 0015 0015 0016 0015 0016 0040 0016 003F 0016 0015 0015 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0015 0015 0016 003F 0016 0040 0016 0040 0016 0625 0156 0056 0015 0E4B");
        buttonView = findViewById(R.id.button_8_houssni);
        buttonView.setOnClickListener(new IrClickListener(ir_button_8_houssni));

        IrPattern ir_button_9_houssni =  parseIrCode("0000 006D 0022 0002 0157 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0016 0015 0040 0015 0040 0015 0015 0016 0040 0016 003F 0016 0015 0016 0016 0015 0017 0015 0040 0016 003F 0016 0015 0016 003F 0016 0016 0016 0015 0015 0041 0015 0041 0015 0015 0016 0016 0016 0015 0015 0016 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0624 0156 0055 0015 0E49");
        buttonView = findViewById(R.id.button_9_houssni);
        buttonView.setOnClickListener(new IrClickListener(ir_button_9_houssni));

        // This code, like the three after it, ends in 0625 rather than a longer final word, so its
        // last off period is shorter; parseIrCode treats it like any other duration.
        IrPattern ir_d_houssni =  parseIrCode("0000 006D 0022 0002 0156 00AC 0016 0040 0016 0015 0016 0015 0015 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0015 0015 0016 0015 0016 0040 0016 003F 0016 0015 0015 0015 0016 0040 0016 0015 0016 003F 0016 0040 0016 0040 0016 0015 0015 0015 0016 0040 0016 0015 0016 0040 0016 0015 0015 0016 0015 0015 0016 0040 0016 0040 0016 0625 0157 0056 0016 0625");
        buttonView = findViewById(R.id.d_houssni);
        buttonView.setOnClickListener(new IrClickListener(ir_d_houssni));

        IrPattern ir_e_houssni =  parseIrCode("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0623 0157 0055 0015 0623");
        buttonView = findViewById(R.id.e_houssni);
        buttonView.setOnClickListener(new IrClickListener(ir_e_houssni));

        IrPattern ir_f_houssni =  parseIrCode("0000 006D 0022 0002 0157 00AC 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0015 0041 0015 0040 0015 0015 0016 0015 0016 0015 0015 0041 0015 0040 0015 0015 0016 003F 0016 0015 0016 0040 0016 0040 0016 0040 0016 003F 0016 0015 0015 0015 0016 0015 0016 0040 0016 0015 0015 0016 0015 0015 0016 0016 0016 0040 0016 003F 0016 0625 0157 0056 0015 0625");
        buttonView = findViewById(R.id.f_houssni);
        buttonView.setOnClickListener(new IrClickListener(ir_f_houssni));

        IrPattern ir_g_houssni =  parseIrCode("0000 006D 0022 0002 0156 00AC 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0015 0040 0015 0040 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0624 0157 0055 0015 0624");
        buttonView = findViewById(R.id.g_houssni);
        buttonView.setOnClickListener(new IrClickListener(ir_g_houssni));

        // The trailing space in this literal adds no token, because split drops trailing empty
        // strings.
        IrPattern ir_index_houssni =  parseIrCode("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0624 0156 0055 0016 0624 ");
        buttonView = findViewById(R.id.index_houssni);
        buttonView.setOnClickListener(new IrClickListener(ir_index_houssni));

        // This is the same string the menu switch sends. It has five durations after the
        // header, so the on/off pairs do not come out even.
        IrPattern ir_exit_houssni =  parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0040 0015 0015 0016 ");
        // The exit button and the menu switch send the same pattern, but this one is parsed once
        // here, while the switch parses its copy on each click.
        buttonView = findViewById(R.id.exit_houssni);
        buttonView.setOnClickListener(new IrClickListener(ir_exit_houssni));

    }
}
