/*
 * An Android screen that works as an infrared remote: onCreate inflates the layout, starts a
 * banner ad, gets the ConsumerIrManager on API 19 and up, and attaches a listener to each button.
 * Each listener holds an IrSignal that parseSignal builds once, at setup, from one of the hex
 * pattern constants at the end of the class. On a tap the listener vibrates, logs the signal, and
 * sends it through the activity's shared irManager, or shows a toast when no emitter can be used.
 * The menu switch and the d, e, f, g, index and exit buttons all send the same constant, I011,
 * while I1 to I19 each go to one button.
 */
package com.calrarel.remotecontrol;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Build;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.google.android.gms.ads.MobileAds;

/**
 * Every listener and parsed signal is an inner-class instance tied to this activity, so they read
 * its irManager field and call its getSystemService.
 */
public class Singer_houssni extends AppCompatActivity  {

    public AdView adView;
    /**
     * Stays null below API 19, because onCreate only fetches the service from KitKat on.
     */
    public ConsumerIrManager irManager;
    /**
     * Assigned in onCreate before its click listener is attached, so the listener never sees null.
     */
    public Switch menuSwitch = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_singer_houssni);
        menuSwitch = (Switch) findViewById(R.id.menu_houssni);
        // Unlike the other buttons, this listener builds a new IrClickListener and parses I011
        // again on every tap, then calls its onClick directly with the tapped view.
        menuSwitch.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (menuSwitch.isChecked()){
                    // Each tap transmits I011. Both branches send the same signal, so the checked
                    // state makes no difference.
                    new IrClickListener(parseSignal(I011)).onClick(v);
                }
                else {
                    new IrClickListener(parseSignal(I011)).onClick(v);
                }
            }
        });


        // Writes the static flag on MainActivity each time this screen is created, before the ad
        // setup below.
        MainActivity.flag = "false";
        adView = (AdView) findViewById(R.id.adView_page);


        // Initializes the ads SDK with the app id read from the string resources before the banner
        // request is built.
        MobileAds.initialize(Singer_houssni.this, Singer_houssni.this.getString(R.string.admob_app_id));


        // A default request with no extra targeting, loaded into the banner found in the layout.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The listener is attached after loadAd is called. Only onAdLoaded does anything: it makes
        // the banner visible. After a failed load the banner keeps whatever visibility the layout
        // gave it.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdOpened() {
            }
        });


        // ConsumerIrManager exists only from API 19, so on older devices irManager stays null and
        // no lookup is tried.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            irManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
        }

        // vol_down
        findViewById(R.id.vol_down_houssni)
                .setOnClickListener(new IrClickListener(parseSignal(I1)));

        // vol_up
        findViewById(R.id.vol_up_houssni)
                .setOnClickListener(new IrClickListener(parseSignal(I2)));

        // haut
        findViewById(R.id.haut_houssni)
                .setOnClickListener(new IrClickListener(parseSignal(I3)));

        // bas
        findViewById(R.id.bas_houssni)
                .setOnClickListener(new IrClickListener(parseSignal(I4)));

        // ok
        findViewById(R.id.ok_houssni)
                .setOnClickListener(new IrClickListener(parseSignal(I5)));

        // left
        findViewById(R.id.left_houssni)
                .setOnClickListener(new IrClickListener(parseSignal(I6)));

        // right
        findViewById(R.id.right_houssni)
                .setOnClickListener(new IrClickListener(parseSignal(I7)));


        // up
        findViewById(R.id.up_houssni)
                .setOnClickListener(new IrClickListener(parseSignal(I8)));


        // down
        findViewById(R.id.down_houssni)
                .setOnClickListener(new IrClickListener(parseSignal(I9)));

        // button_0

        findViewById(R.id.button_0_houssni)
                .setOnClickListener(new IrClickListener(parseSignal(I10)));

        // button_1
        findViewById(R.id.button_1_houssni)
                .setOnClickListener(new IrClickListener(parseSignal(I11)));

        // button_2
        findViewById(R.id.button_2_houssni)
                .setOnClickListener(new IrClickListener(parseSignal(I12)));

        // button_3
        findViewById(R.id.button_3_houssni)
                .setOnClickListener(new IrClickListener(parseSignal(I13)));

        // button_4
        findViewById(R.id.button_4_houssni)
                .setOnClickListener(new IrClickListener(parseSignal(I14)));

        // button_5
        findViewById(R.id.button_5_houssni)
                .setOnClickListener(new IrClickListener(parseSignal(I15)));

        // button_6
        findViewById(R.id.button_6_houssni)
                .setOnClickListener(new IrClickListener(parseSignal(I16)));

        // button_7
        findViewById(R.id.button_7_houssni)
                .setOnClickListener(new IrClickListener(parseSignal(I17)));

        // button_8
        findViewById(R.id.button_8_houssni)
                .setOnClickListener(new IrClickListener(parseSignal(I18)));

        // button_9
        findViewById(R.id.button_9_houssni)
                .setOnClickListener(new IrClickListener(parseSignal(I19)));

        // d
        findViewById(R.id.d_houssni)
                .setOnClickListener(new IrClickListener(parseSignal(I011)));

        // Like the d button above, e, f, g, index and exit all send I011. Each listener's signal
        // is parsed here in onCreate, so a malformed constant would throw while the screen is
        // being created, not when the button is tapped.
        findViewById(R.id.e_houssni)
                .setOnClickListener(new IrClickListener(parseSignal(I011)));

        findViewById(R.id.f_houssni)
                .setOnClickListener(new IrClickListener(parseSignal(I011)));

        findViewById(R.id.g_houssni)
                .setOnClickListener(new IrClickListener(parseSignal(I011)));

        findViewById(R.id.index_houssni)
                .setOnClickListener(new IrClickListener(parseSignal(I011)));

        findViewById(R.id.exit_houssni)
                .setOnClickListener(new IrClickListener(parseSignal(I011)));
    }


    /**
     * Binds one pre-parsed signal to a view. It is stateless apart from that signal, so one
     * instance could be shared by several views.
     */
    public class IrClickListener implements View.OnClickListener {
        /**
         * Final and set once in the constructor. The frequency and pattern are sent as they are on
         * every tap.
         */
        public final IrSignal signal;

        public IrClickListener(IrSignal signal) {
            this.signal = signal;
        }

        /**
         * Feedback and logging happen on every tap, whether or not the signal can be sent.
         */
        @Override
        public void onClick(View v) {
            // Vibrates for 100 ms before the IR check, so the phone gives feedback even when
            // nothing is transmitted.
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(100);
            String message = "frequency: " +
                    signal.frequency;
            // Logs at error level under the "Remote" tag, first the carrier frequency and then the
            // full duration array.
            Log.e("Remote", message);
            Log.e("Remote", "pattern: " + Arrays.toString(signal.pattern));

            // Below API 19 this block is skipped entirely, so the tap only vibrates and logs, with
            // no transmission and no toast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // irManager can be null even on newer devices if getSystemService returns no
                // service, so null is checked before hasIrEmitter.
                if (irManager != null && irManager.hasIrEmitter()) {
                    // transmit takes the carrier frequency in hertz and alternating on/off
                    // durations in microseconds, starting with an on period.
                    irManager.transmit(signal.frequency, signal.pattern);
                } else {
                    Toast.makeText(Singer_houssni.this,
                            "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Turns a space-separated string of hex words into a carrier frequency and a duration array.
     * The first four words are header: the first is dropped, the second sets the cycle time, and
     * the third and fourth are discarded. Every word after them becomes one pattern entry. Input
     * with fewer than four words throws IndexOutOfBoundsException, and a non-hex word throws
     * NumberFormatException.
     */
    public final IrSignal parseSignal(String patternString) {
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size, so the
        // remove calls below would throw UnsupportedOperationException.
        List<String> patternList = new ArrayList<String>(Arrays.asList(patternString.split(" ")));
        patternList.remove(0);  // should be "0000"
        // The second word, read as hex, becomes a double so that the product on the next step is
        // computed in floating point. For example, 0064 gives 100.0.
        double onceCycleTime = Integer.parseInt(patternList.remove(0), 16);
        // drop the two sequence length words
        patternList.remove(0);
        // The two length words are thrown away rather than used, so every remaining word goes into
        // the pattern, whatever those counts say.
        patternList.remove(0);
        // Worked example: a cycle word of 0064 gives 100 × 0.241246 = 24.1246, and 1000000 /
        // 24.1246 ≈ 41451.7, which is truncated to 41451. A cycle word of 0000 divides by zero as
        // a double, giving Infinity, which the cast turns into Integer.MAX_VALUE.
        int carrierFrequency = (int) (1000000 / (onceCycleTime * 0.241246));
        // Integer division truncates, so 1000000 / 41451 gives a period of 24 µs. With
        // Integer.MAX_VALUE as the frequency, the period becomes 0 and every duration below
        // becomes 0.
        int microSCycleTime = 1000000 / carrierFrequency;

        // After the four header words are removed, the list holds only duration words, so the
        // array has exactly their count.
        int[] pattern = new int[patternList.size()];
        for (int i = 0; i < patternList.size(); i++) {
            // Each word counts carrier cycles and is scaled to microseconds. With a period of 24,
            // a word of 000A (10) becomes 240 µs. Because the truncated period is used, the
            // rounding error grows with the number of cycles.
            pattern[i] = Integer.parseInt(patternList.get(i), 16) * microSCycleTime;
        }
        // Only the frequency and the scaled durations are kept. Nothing from the header words is
        // carried forward.
        return new IrSignal(carrierFrequency, pattern);
    }

    /**
     * Holds one parsed signal: the carrier in hertz and the on/off durations in microseconds, in
     * the form transmit expects.
     */
    public class IrSignal {

        public final int frequency;
        /**
         * The field is final, but the array is stored as it was passed in, so its entries can
         * still be changed by whoever holds it.
         */
        public final int[] pattern;

        public IrSignal(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }

    // VOL DOWN
    private static final String I1 = "0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 074C 00AB 00AB 0015 0040 0015 0E26";

    // VOL UP
    private static final String I2 = "0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 074C 00AB 00AB 0015 0040 0015 0E26";

    // UP
    private static final String I3 = "0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 074C 00AB 00AB 0015 0040 0015 0E26";

    // BAS
    private static final String I4 = "0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 074C 00AB 00AB 0015 0040 0015 0E26";

    // OK
    private static final String I5 = "0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 074C 00AB 00AB 0015 0040 0015 0E26";

    // LEFT
    private static final String I6 = "0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 074C 00AB 00AB 0015 0040 0015 0E26";


    // RIGHT
    private static final String I7 = "0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 074C 00AB 00AB 0015 0040 0015 0E26";



    // UP
    private static final String I8 = "0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 074C 00AB 00AB 0015 0040 0015 0E26";

    // DOWN
    private static final String I9 = "0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 074C 00AB 00AB 0015 0040 0015 0E26";

    // 0
    private static final String I10 = "0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 074C 00AB 00AB 0015 0040 0015 0E26";

    // 1
    private static final String I11 = "0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 074D 00AB 00AB 0015 0040 0015 0E26";

    // 2
    private static final String I12 = "0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 074C 00AB 00AB 0015 0040 0015 0E26";

    // 3
    private static final String I13 = "0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 074C 00AB 00AB 0015 0040 0015 0E26";

    // 4
    private static final String I14 = "0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 074C 00AB 00AB 0015 0040 0015 0E26";

    // 5
    private static final String I15 = "0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 074C 00AB 00AB 0015 0040 0015 0E26";

    // 6
    private static final String I16 = "0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 074C 00AB 00AB 0015 0040 0015 0E26";

    // 7
    private static final String I17 = "0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 074C 00AB 00AB 0015 0040 0015 0E26";

    // 8
    private static final String I18 = "0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 074C 00AB 00AB 0015 0040 0015 0E26";

    // 9
    private static final String I19 = "0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 074C 00AB 00AB 0015 0040 0015 0E26";

    /**
     * Shorter than I1 to I19: after parseSignal drops its four header words, seven duration values
     * remain. It is the signal sent by the switch and by the d, e, f, g, index and exit buttons.
     */
    private static final String I011 ="0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015";

}
