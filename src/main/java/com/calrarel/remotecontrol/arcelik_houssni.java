/*
 * Turns a screen of buttons into an infrared remote. onCreate parses a fixed hex code string for
 * each button into a carrier frequency and a timing array, and attaches a listener that sends it
 * on click. parsePattern does this conversion once per button during setup and wraps the result in
 * an IrPattern held by an IrClickListener. Each click goes through the activity's shared
 * irManager, which is looked up only on KitKat and later; when it is null or the phone has no
 * emitter, a toast is shown instead. The activity also loads a banner ad and reveals it once
 * loaded.
 */
package com.calrarel.remotecontrol;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Build;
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
import java.util.List;

/**
 * Keeps the ad view and the IR service in fields so the inner listeners can still reach them after
 * onCreate returns.
 */
public class arcelik_houssni extends AppCompatActivity {

    public AdView adView;

    /**
     * Null below KitKat, because it is assigned only behind the SDK check in onCreate;
     * IrClickListener tests for null before sending.
     */
    public ConsumerIrManager irManager;
    /**
     * Assigned in onCreate; the switch's click handler reads isChecked through this field.
     */
    public Switch menuSwitch = null;
    /**
     * A lint annotation only; the KitKat-only IR service lookup is still guarded by the runtime
     * SDK check further down.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arcelik_houssni);

        menuSwitch = (Switch) findViewById(R.id.menu_houssni);
        menuSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click transmits. Both branches send the same IR code, so the checked state
                // makes no difference.
                if (menuSwitch.isChecked()) {
                    // onClick action when toggled ON
                    new IrClickListener(parsePattern("0000 006D 0000 000B 0022 0022 0044 0021 0022 0022 0022")).onClick(view);
                } else {
                    // onClick action when toggled OFF
                    new IrClickListener(parsePattern("0000 006D 0000 000B 0022 0022 0044 0021 0022 0022 0022")).onClick(view);
                }
            }
        });


        // Writes a shared static string on MainActivity each time this screen is created.
        MainActivity.statusFlag = "false";
        adView = (AdView) findViewById(R.id.adView_page);
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The banner becomes visible only in onAdLoaded. The other callbacks do nothing, so a
        // failed load leaves the view as the layout declared it.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }

        });
        // On older devices irManager stays null, and every button then falls through to the toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        }

        // Each pattern is parsed here rather than on click, so a malformed hex string throws
        // during onCreate, not when its button is pressed. Each listener gets its own IrPattern.
        findViewById(R.id.vol_down_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000B 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0043 0044 0043 0022 0D56")));
        findViewById(R.id.vol_up_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000B 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0043 0044 0021 0022 0D78")));

        findViewById(R.id.haut_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000C 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0022 0022 0044 0021 0022 0D78")));
        findViewById(R.id.bas_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000C 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0043 0022 0022 0022 0D56")));
        findViewById(R.id.ok_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000B 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0043 0044 0021 0022 0022 0022 0D78")));
        findViewById(R.id.left_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000B 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0043 0044 0043 0022 0D56")));
        findViewById(R.id.right_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000B 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0043 0044 0021 0022 0D78")));
        findViewById(R.id.up_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000C 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0022 0022 0044 0021 0022 0D78")));
        findViewById(R.id.down_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000C 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0043 0022 0022 0022 0D56")));

        findViewById(R.id.button_0_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000C 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0D78")));
        findViewById(R.id.button_1_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000C 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0043 0022 0D56")));
        findViewById(R.id.button_2_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000B 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0043 0044 0D78")));
        findViewById(R.id.button_3_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000C 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0043 0022 0022 0022 0D56")));
        findViewById(R.id.button_4_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000B 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0043 0044 0021 0022 0D78")));
        findViewById(R.id.button_5_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000B 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0043 0044 0043 0022 0D56")));
        findViewById(R.id.button_6_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000B 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0043 0022 0022 0044 0D78")));
        findViewById(R.id.button_7_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000C 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0043 0022 0022 0022 0022 0022 0D56")));
        findViewById(R.id.button_8_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000C 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0021 0022 0022 0022 0D78")));
        findViewById(R.id.button_9_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000C 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0021 0022 0043 0022 0D56")));

        findViewById(R.id.d_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000B 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0043 0022 0022 0044 0D78")));
        findViewById(R.id.e_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000B 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0043 0022 0022 0044 0021 0022 0D78")));
        findViewById(R.id.f_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000C 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0021 0022 0043 0022 0022 0022 0D56")));
        findViewById(R.id.g_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000B 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0043 0022 0022 0022 0022 0044 0D78")));

        findViewById(R.id.index_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000B 0022 0022 0044 0021 0022 0022 0022")));
        findViewById(R.id.exit_houssni).setOnClickListener(new IrClickListener(parsePattern("0000 006D 0000 000B 0022 0022 0044 0021 0022 0022 0022")));


    }

    // Converts a hex IR code into a carrier frequency and a timing pattern.
    public final IrPattern parsePattern(String pattern) {
        // Arrays.asList returns a fixed-size list, so the tokens are copied into an ArrayList to
        // allow the remove calls below. Splitting on a single space means a double space yields an
        // empty token, and parseInt then fails on it.
        List<String> splitted = new ArrayList<String>(Arrays.asList(pattern.split(" ")));
        // The leading token is dropped without being read. A string with fewer than two tokens
        // throws IndexOutOfBoundsException here or on the next remove.
        splitted.remove(0);

        String frequencyPattern = splitted.remove(0);
        // The removed second token is parsed as hex and handed to IrUtils together with the
        // remaining list. After the next call, the truncated result is what transmit receives as
        // the carrier frequency in hertz.
        double a = IrUtils.parseAndRemove(frequencyPattern, 16, splitted, 0, 0);
        double b = IrUtils.computeFrequency(a, 0.241246, 1000000);
        // The cast drops the fraction. A value below 1 becomes 0, and the division on the next
        // line then throws ArithmeticException.
        int frequency = (int) b;
        // This is one carrier cycle in whole microseconds, truncated. With a frequency of 40000 it
        // is 25, so a token 0022 (34) becomes 850. ConsumerIrManager.transmit expects the pattern
        // in microseconds, alternating on and off.
        int oneTime = 1000000 / frequency;

        // Every token after the first four becomes one duration, in the order given.
        int[] irPattern = new int[splitted.size()];

        for (int i = 0; i < splitted.size(); i++) {
            // Each count is multiplied by the already truncated cycle length, so the error grows
            // with long durations. At 38000 the cycle is 26 instead of about 26.3, and 0D78 (3448)
            // comes out as 89648 instead of about 90737.
            irPattern[i] = oneTime * Integer.parseInt(splitted.get(i), 16);
        }

        return new IrPattern(frequency, irPattern);
    }

    /**
     * This is an inner class, not a static one, so it can call the activity's getSystemService and
     * read irManager. It can only be created with an enclosing activity.
     */
    public class IrClickListener implements View.OnClickListener {

        public final IrPattern pattern;

        public IrClickListener(IrPattern pattern) {
            this.pattern = pattern;
        }

        @Override
        public void onClick(View v) {
            // The IrUtils helpers get the system vibrator, a 100L value and labels, and build a
            // log message with the frequency followed by the pattern under the tag Remote. This
            // runs on every click, whether or not anything is sent.
            StringBuilder builder = IrUtils.logAndStartNext(IrUtils.vibrateAndStartLog((Vibrator) getSystemService(VIBRATOR_SERVICE), 100L, "frequency: "),
                    pattern.frequency, "Remote", "pattern: ");
            IrUtils.appendPatternAndLog(pattern.pattern, builder, "Remote");
            // irManager is null below KitKat, and hasIrEmitter rules out phones without the
            // hardware. Either case shows the toast instead of sending.
            if (irManager != null && irManager.hasIrEmitter()) {
                irManager.transmit(pattern.frequency, pattern.pattern);
            } else {
                Toast.makeText(arcelik_houssni.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Pairs the carrier frequency with its timing array in final fields. The array reference is
     * kept as passed, and parsePattern builds a new array on each call, so no two listeners share
     * one.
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
