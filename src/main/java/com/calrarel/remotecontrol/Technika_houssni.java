/*
 * Turns hexadecimal IR code strings into carrier frequencies and microsecond on/off patterns, and
 * sends them through the phone's ConsumerIrManager when buttons on a remote-control screen are
 * pressed. onCreate builds one IrCode per button through parseIrCode and wraps it in an
 * IrClickListener, while the menu switch parses its code again on every click. Each
 * IrClickListener reads the activity's irManager field at click time, so listeners attached before
 * the manager is fetched still see it. The same screen also loads a banner ad and shows it once
 * loaded.
 */
package com.calrarel.remotecontrol;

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
 * Activity whose fields are shared with the inner listener classes; menu and mAdView are bound in
 * onCreate.
 */
public class Technika_houssni extends AppCompatActivity {
    public Switch menu = null;
    /**
     * Assigned only on KITKAT and later, in onCreate; until then, and on older releases, it stays
     * null, which IrClickListener checks before transmitting.
     */
    public ConsumerIrManager irManager;
    public AdView mAdView;
    /**
     * Drops the first token, then hands the second to IrUtils.parseAndRemove along with 16, the
     * token list and two zeros, and turns the result into an integer frequency through
     * IrUtils.computeFrequency. Every token still in the list afterwards becomes one pattern
     * entry. Tokens must be hex separated by single spaces; an empty or non-hex token makes
     * Integer.parseInt throw NumberFormatException.
     */
    public final IrCode parseIrCode(String rawIrData) {
        List<String> rawIrTokens = new ArrayList<>(Arrays.asList(rawIrData.split(" ")));
        rawIrTokens.remove(0);
        double frequencyValue = IrUtils.parseAndRemove(rawIrTokens.remove(0), 16, rawIrTokens, 0, 0);
        int frequency = (int) IrUtils.computeFrequency(frequencyValue, 0.241246, 1E6);
        // Integer division truncates the period, and throws ArithmeticException if frequency is 0;
        // above 1000000 Hz the period becomes 0 and every duration collapses to 0. Example: 38000
        // Hz gives 1000000 / 38000 = 26 µs rather than 26.3, so each duration comes out slightly
        // short.
        final int periodMicroseconds = 1000000 / frequency;
        int[] patternMicroseconds = new int[rawIrTokens.size()];
        for (int i = 0; i < rawIrTokens.size(); i++) {
            // Each token is a count of carrier periods; with a 26 µs period, "0020" (32) becomes
            // 32 * 26 = 832 µs. The array length is however many tokens parseAndRemove left in the
            // list.
            patternMicroseconds[i] = Integer.parseInt(rawIrTokens.get(i), 16) * periodMicroseconds;
        }
        return new IrCode(frequency, patternMicroseconds);
    }
    /**
     * Pair handed to ConsumerIrManager.transmit: frequency in hertz and alternating on/off
     * durations in microseconds. The constructor stores the caller's array itself, so changing
     * that array later changes what is sent. As a non-static inner class it can only be created
     * from an activity instance.
     */
    public class IrCode {
        public final int frequency;
        public final int[] pattern;
        public IrCode(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }
    /**
     * Sends one fixed IrCode per click, using the outer activity for system services, the Toast
     * context and irManager.
     */
    public class IrClickListener implements View.OnClickListener {
        public final IrCode irCode;
        public IrClickListener(IrCode irCode) {
            this.irCode = irCode;
        }
        @Override
        public void onClick(View view) {
            // Before any transmission, the vibrator and 100L go to IrUtils.vibrateAndStartLog, and
            // the result is extended with the frequency and then the pattern under the tag
            // "Remote"; this runs even when no emitter exists.
            Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            StringBuilder log = IrUtils.logAndStartNext(IrUtils.vibrateAndStartLog(vibe, 100L, "frequency: "),
                    irCode.frequency, "Remote", "pattern: ");
            IrUtils.appendPatternAndLog(irCode.pattern, log, "Remote");
            // Below KITKAT the click ends after the logging, with no signal and no message,
            // because ConsumerIrManager is not available there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // A null irManager and a device without an emitter both lead to the toast instead
                // of a call to transmit.
                if (irManager != null && irManager.hasIrEmitter()) {
                    irManager.transmit(irCode.frequency, irCode.pattern);
                } else {
                    Toast.makeText(
                            Technika_houssni.this,
                            "IR emitter not available in your phone",
                            Toast.LENGTH_LONG
                    ).show();
                }
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or every lookup below returns null and the
        // first setOnClickListener throws.
        setContentView(R.layout.activity_technika_houssni);
        menu = findViewById(R.id.menu_houssni);
        menu.setOnClickListener(new View.OnClickListener() {
            // A fresh IrCode is parsed on every toggle, and the listener's onClick is called
            // directly with the switch as the view; both branches pass the same string.
            @Override
            public void onClick(View view) {
                // Each click transmits through an IrClickListener.
                if (menu.isChecked())
                    new IrClickListener(parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")).onClick(view);
                else
                    new IrClickListener(parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")).onClick(view);
            }
        });
        // AdMob
        MainActivity.statusFlag="false";
        mAdView = findViewById(R.id.adView_page);
        // MobileAds is initialized with the app id resource before the request is built and
        // loaded.
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Only onAdLoaded acts, making the banner visible; the other callbacks are empty, so a
        // failed load leaves the view's visibility as the layout set it.
        mAdView.setAdListener(new AdListener() {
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
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAdOpened() {
            }
        });
        // Runs after the switch listener is attached, but no click can be handled while onCreate
        // is still running, so the switch still reads the assigned manager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        // Each button's code is parsed once here, so a malformed string throws during onCreate
        // rather than on a click; the buttons share the outer irManager but each holds its own
        // IrCode.
        findViewById(R.id.vol_down_houssni).setOnClickListener(new IrClickListener(parseIrCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA8")));
        findViewById(R.id.vol_up_houssni).setOnClickListener(new IrClickListener(parseIrCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC8")));
        findViewById(R.id.haut_houssni).setOnClickListener(new IrClickListener(parseIrCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC8")));
        findViewById(R.id.bas_houssni).setOnClickListener(new IrClickListener(parseIrCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0CA8")));
        findViewById(R.id.ok_houssni).setOnClickListener(new IrClickListener(parseIrCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 0020 0020 0CA8")));
        findViewById(R.id.left_houssni).setOnClickListener(new IrClickListener(parseIrCode("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0040 0CC8")));
        findViewById(R.id.right_houssni).setOnClickListener(new IrClickListener(parseIrCode("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0040 0020 0020 0CC8")));
        findViewById(R.id.up_houssni).setOnClickListener(new IrClickListener(parseIrCode("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0040 0CC8")));
        findViewById(R.id.down_houssni).setOnClickListener(new IrClickListener(parseIrCode("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0040 0040 0020 0CA8")));
        findViewById(R.id.button_0_houssni).setOnClickListener(new IrClickListener(parseIrCode("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0CC8")));
        findViewById(R.id.button_1_houssni).setOnClickListener(new IrClickListener(parseIrCode("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0CA8")));
        findViewById(R.id.button_2_houssni).setOnClickListener(new IrClickListener(parseIrCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0CC8")));
        findViewById(R.id.button_3_houssni).setOnClickListener(new IrClickListener(parseIrCode("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0CA8")));
        findViewById(R.id.button_4_houssni).setOnClickListener(new IrClickListener(parseIrCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0CC8")));
        findViewById(R.id.button_5_houssni).setOnClickListener(new IrClickListener(parseIrCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0CA8")));
        findViewById(R.id.button_6_houssni).setOnClickListener(new IrClickListener(parseIrCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0CC8")));
        findViewById(R.id.button_7_houssni).setOnClickListener(new IrClickListener(parseIrCode("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA8")));
        findViewById(R.id.button_8_houssni).setOnClickListener(new IrClickListener(parseIrCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0CC8")));
        findViewById(R.id.button_9_houssni).setOnClickListener(new IrClickListener(parseIrCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0CA8")));
        // These six buttons and the menu switch all carry the same code string, so they send
        // identical signals.
        findViewById(R.id.d_houssni).setOnClickListener(new IrClickListener(parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
        findViewById(R.id.e_houssni).setOnClickListener(new IrClickListener(parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
        findViewById(R.id.f_houssni).setOnClickListener(new IrClickListener(parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
        findViewById(R.id.g_houssni).setOnClickListener(new IrClickListener(parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
        findViewById(R.id.index_houssni).setOnClickListener(new IrClickListener(parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
        findViewById(R.id.exit_houssni).setOnClickListener(new IrClickListener(parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
    }
}
