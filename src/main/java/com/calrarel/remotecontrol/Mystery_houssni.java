/*
 * Shows a remote-control screen whose buttons send infrared signals through the phone's consumer
 * IR emitter, and loads a banner ad. onCreate uses parseCode to turn each button's hex code string
 * into an IrPattern, which holds a carrier frequency and a pulse-duration array. It then attaches
 * an IrSender holding that pattern as the button's click listener; the menu switch instead parses
 * its code again on every click. When clicked, an IrSender logs and vibrates through IrUtils and
 * then transmits through irManager, which onCreate fetches only on KitKat (API 19) and above.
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

public class Mystery_houssni extends AppCompatActivity {
    /**
     * Banner view; the listener set in onCreate makes it visible once an ad has loaded.
     */
    public AdView adView;
    /**
     * Assigned in onCreate. Its click listener reads isChecked() at click time, after
     * CompoundButton has already toggled the state.
     */
    public Switch menuSwitch = null;
    /**
     * Stays null below KitKat, since onCreate only fetches the service there; IrSender checks for
     * null before using it.
     */
    public ConsumerIrManager irManager;
    /**
     * Pairs a carrier frequency with the on/off duration array passed to
     * ConsumerIrManager.transmit. The constructor keeps the caller's array reference as is, and
     * being private it is called from within Mystery_houssni, here by parseCode.
     */
    public class IrPattern {

        public final int frequency;
        public final int[] pattern;

        private IrPattern(int frequency, int[] pattern) {

            this.frequency = frequency;
            this.pattern = pattern;
        }
    }

    /**
     * Click listener bound to one fixed IrPattern. As an inner class it reads the activity's
     * irManager when clicked, so it works even though onCreate builds these listeners before
     * assigning irManager.
     */
    public class IrSender implements View.OnClickListener {

        public final IrPattern signal;

        public IrSender(IrPattern signal) {
            this.signal = signal;
        }
        @Override
        public void onClick(View v) {
            StringBuilder sb;
            // The IrUtils helpers get the vibrator service, a 100L duration and the label strings,
            // and return the StringBuilder that the next call appends the pattern to under the
            // Remote tag. This logging and vibration runs before the SDK check, whether or not
            // anything is transmitted.
            sb = IrUtils.logAndStartNext(IrUtils.vibrateAndStartLog((Vibrator) getSystemService(Context.VIBRATOR_SERVICE), 100L, "frequency: "), signal.frequency, "Remote", "pattern: ");
            IrUtils.appendPatternAndLog(signal.pattern, sb, "Remote");

            // Below KitKat a click does nothing more: no transmission and no toast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // hasIrEmitter is only asked once irManager is known to be non-null. A missing
                // service and a phone without an emitter both lead to the toast.
                if(irManager != null && irManager.hasIrEmitter()) irManager.transmit(signal.frequency, signal.pattern);
                else Toast.makeText(Mystery_houssni.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mystery_houssni);
        // The cast requires the layout's menu_houssni view to be a Switch, otherwise a
        // ClassCastException is thrown here.
        menuSwitch = (Switch) findViewById(R.id.menu_houssni);
        menuSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click sends the signal through an IrSender.
                if (menuSwitch.isChecked()) {
                    // Unlike the buttons below, a new IrSender with a freshly parsed pattern is
                    // built on every click, and its onClick is called directly with the switch as
                    // the view.
                    new IrSender(parseCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")).onClick(v);
                } else {
                    new IrSender(parseCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")).onClick(v);
                }
            }

        });

        MainActivity.statusFlag="false";
        adView = findViewById(R.id.adView_page);
        // Initializes the ads SDK with the app id from resources before the request below is
        // loaded.
        MobileAds.initialize(this,getString(R.string.admob_app_id));
        final AdRequest adRequest;
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The listener is attached after loadAd is called. Only onAdLoaded acts, by making the
        // banner visible; open, failure, leave and close events are ignored.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAdOpened() {
            }
            @Override
            public void onAdFailedToLoad(int i) {
            }
            @Override
            public void onAdLeftApplication() {
            }
            @Override
            public void onAdClosed() {
            }
        });
        // ConsumerIrManager and CONSUMER_IR_SERVICE exist only from KitKat on, so older devices
        // keep irManager null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            irManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
        }

        // Each button gets its own IrSender whose pattern is parsed here, once, while onCreate
        // runs. A malformed code string therefore throws when the screen is created rather than
        // when the button is clicked.
        findViewById(R.id.vol_down_houssni).setOnClickListener(new IrSender(parseCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0156 0055 0015 0E4C")));
        findViewById(R.id.vol_up_houssni).setOnClickListener(new IrSender(parseCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FC 0156 0055 0015 0E4C")));
        findViewById(R.id.haut_houssni).setOnClickListener(new IrSender(parseCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0156 0055 0015 0E4C")));
        findViewById(R.id.bas_houssni).setOnClickListener(new IrSender(parseCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4C")));


        // These navigation buttons each parse the same code string, so they all transmit identical
        // patterns.
        findViewById(R.id.ok_houssni).setOnClickListener(new IrSender(parseCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
        findViewById(R.id.left_houssni).setOnClickListener(new IrSender(parseCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
        findViewById(R.id.right_houssni).setOnClickListener(new IrSender(parseCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
        findViewById(R.id.up_houssni).setOnClickListener(new IrSender(parseCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
        findViewById(R.id.down_houssni).setOnClickListener(new IrSender(parseCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));


        findViewById(R.id.button_0_houssni).setOnClickListener(new IrSender(parseCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0156 0055 0015 0E4C")));
        findViewById(R.id.button_1_houssni).setOnClickListener(new IrSender(parseCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0156 0055 0015 0E4C")));
        findViewById(R.id.button_2_houssni).setOnClickListener(new IrSender(parseCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FC 0156 0055 0015 0E4C")));
        findViewById(R.id.button_3_houssni).setOnClickListener(new IrSender(parseCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FC 0155 0055 0015 0E4C")));
        findViewById(R.id.button_4_houssni).setOnClickListener(new IrSender(parseCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4C")));
        findViewById(R.id.button_5_houssni).setOnClickListener(new IrSender(parseCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0156 0055 0015 0E4C")));
        findViewById(R.id.button_6_houssni).setOnClickListener(new IrSender(parseCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4C")));
        findViewById(R.id.button_7_houssni).setOnClickListener(new IrSender(parseCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0156 0055 0015 0E4C")));
        findViewById(R.id.button_8_houssni).setOnClickListener(new IrSender(parseCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0155 0055 0015 0E4C")));
        findViewById(R.id.button_9_houssni).setOnClickListener(new IrSender(parseCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0156 0055 0015 0E4C")));

        // As with the navigation buttons, these all share one code string and send the same
        // pattern.
        findViewById(R.id.d_houssni).setOnClickListener(new IrSender(parseCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
        findViewById(R.id.e_houssni).setOnClickListener(new IrSender(parseCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
        findViewById(R.id.f_houssni).setOnClickListener(new IrSender(parseCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
        findViewById(R.id.g_houssni).setOnClickListener(new IrSender(parseCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
        findViewById(R.id.index_houssni).setOnClickListener(new IrSender(parseCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
        findViewById(R.id.exit_houssni).setOnClickListener(new IrSender(parseCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));


    }

    // Turns a space-separated hex IR code into a carrier frequency and a pulse pattern.
    public final IrPattern parseCode(String pronto) {
        // The ArrayList copy is needed because the fixed-size list from Arrays.asList rejects the
        // removals below. Splitting on single spaces means doubled or trailing spaces would leave
        // empty tokens, which make parseInt throw NumberFormatException.
        ArrayList<String> splitchacun = new ArrayList<String>(Arrays.asList(pronto.split(" ")));
        // Drops the first token without reading it.
        splitchacun.remove(0);
        // The next token is removed and handed to IrUtils.parseAndRemove with radix 16, together
        // with the list itself. The resulting double feeds the frequency calculation.
        double frequence = IrUtils.parseAndRemove(splitchacun.remove(0),16,splitchacun,0,0);
        // computeFrequency combines that value with the constants 0.241246 and 1000000d. The cast
        // truncates the result, and this int serves both as the transmit frequency and as the
        // divisor on the next line.
        int f = (int) IrUtils.computeFrequency(frequence,0.241246,1000000d);
        // Integer division gives one carrier period in microseconds when f is in hertz, truncated.
        // For f of 40000, r is 25; for 38000, r is 26 rather than 26.3. An f of zero throws
        // ArithmeticException, and an f above 1000000 makes r zero, so every duration becomes 0.
        int r = 1000000 / f;
        // Sized from whatever tokens remain in the list after the removals above, one duration per
        // token.
        int[] pattern=new int[splitchacun.size()];
        for(int i=0; i<splitchacun.size(); i++)
            pattern[i] = Integer.parseInt(splitchacun.get(i),16) * r;
        // Returns the truncated f, the same value r was derived from, so the frequency and the
        // durations stay consistent.
        return new IrPattern(f, pattern);
    }
}
