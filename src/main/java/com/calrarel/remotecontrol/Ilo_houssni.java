/*
 * Turns the screen's buttons into an infrared remote. onCreate parses each hard-coded hex string
 * once with parsePattern and attaches the resulting IrPattern to its button through an
 * IrSendListener; the switch instead parses its string again on every click. A click vibrates,
 * logs the carrier frequency and durations, and transmits through the shared irManager field,
 * which onCreate fills only on KitKat or later. onCreate also clears a static flag on MainActivity
 * and loads a banner ad that is shown once it has loaded.
 */
package com.calrarel.remotecontrol;

import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import common.remote.ir.util.IrUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;

public class Ilo_houssni extends AppCompatActivity {

    /**
     * Holds a carrier frequency in hertz and the durations passed unchanged to
     * ConsumerIrManager.transmit. The array is stored as given, not copied, so a later change to
     * it would show in every later send. As an inner class, each instance keeps a reference to the
     * enclosing activity.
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
     * Click handler bound to one fixed IrPattern. It reads the activity's irManager when clicked,
     * not when built, so it sees whatever onCreate stored there.
     */
    public class IrSendListener implements View.OnClickListener {
        public final IrPattern signal;

        public IrSendListener(IrPattern signal) {
            this.signal = signal;
        }

        @Override
        public void onClick(View v) {
            // Vibrate for 100 milliseconds
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // This runs before the emitter check, so the phone vibrates even when nothing can be
            // sent.
            vibrator.vibrate(100);
            String frequency = "frequency: " + signal.frequency;
            // Builds a debug line such as "pattern: 16,32," for a two-element pattern, with the
            // trailing comma left in.
            String pattern = "pattern: ";
            for (int i : signal.pattern) {
                pattern += i + ",";
            }
            Log.d("Remote", frequency);
            Log.d("Remote", pattern);
            // Below KitKat the send is skipped silently, with neither a transmit nor a toast. This
            // matches onCreate, which fetches irManager only on KitKat or later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // irManager is null when onCreate ran below KitKat or when getSystemService
                // returned nothing. hasIrEmitter covers devices that have the service but no
                // emitter.
                if (irManager != null && irManager.hasIrEmitter()) {
                    irManager.transmit(signal.frequency, signal.pattern);
                } else {
                    Toast.makeText(Ilo_houssni.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Written once in onCreate and read by every IrSendListener on each click. It stays null below
     * KitKat.
     */
    public ConsumerIrManager irManager;
    public AdView adView;
    public Switch menuSwitch = null;

    /**
     * Parses a space-separated hex string into an IrPattern. The first token is dropped, and the
     * second is passed with the rest of the list to IrUtils.parseAndRemove, whose result goes
     * through IrUtils.computeFrequency to give the carrier frequency. Every token still in the
     * list afterwards is read as hex and scaled by div. A string with fewer than two tokens throws
     * from list.remove, and a token that is not hex throws NumberFormatException.
     */
    public final IrPattern parsePattern(String patternStr) {
        // The copy into an ArrayList is needed because the fixed-size list from Arrays.asList
        // throws UnsupportedOperationException on remove.
        ArrayList<String> list = new ArrayList<>(Arrays.asList(patternStr.split(" ")));
        list.remove(0); // don't need the 1st one
        // Frequency derived from the header word
        double carrier = IrUtils.parseAndRemove(list.remove(0), 16, list, 0, 0);
        // The cast truncates toward zero, so any fractional hertz is dropped. The result is used
        // both as the transmit frequency and as the divisor below.
        int divisor = (int) IrUtils.computeFrequency(carrier, 0.241246, 1E06);
        // Gives whole microseconds per carrier cycle. For example, a divisor of 38000 gives
        // 1000000 / 38000 = 26, with the remainder discarded. A divisor of 0 throws
        // ArithmeticException, and one above 1000000 makes div 0, so every duration becomes 0.
        int div = 1000000 / divisor;
        int[] data = new int[list.size()];
        for (int i = 0; i < data.length; i++) {
            // Turns a cycle count into microseconds, the unit transmit takes. For example, token
            // "0010" is 16, and with div 26 it becomes 416.
            data[i] = Integer.parseInt(list.get(i), 16) * div;
        }
        return new IrPattern(divisor, data);
    }

    /**
     * The button patterns are parsed here, during creation, so a malformed string makes the
     * activity fail to start instead of failing on a single click.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ilo_houssni);

        // Code pour l'interrupteur
        menuSwitch = (Switch) findViewById(R.id.menu_houssni);
        // Each click sends the pattern through an IrSendListener.
        menuSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuSwitch.isChecked()) {
                    // This string is parsed again on every toggle, unlike the buttons below, whose
                    // patterns are parsed once.
                    new IrSendListener(parsePattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B")).onClick(view);
                } else {
                    new IrSendListener(parsePattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B")).onClick(view);
                }
            }
        });

        // Reset the Ilo flag on MainActivity
        MainActivity.iloFlag = "false";

        // find the view adview to display.
        adView = findViewById(R.id.adView_page);

        MobileAds.initialize(this, getString(R.string.admob_app_id));

        // Build the request and hand it to the ad view.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Listener that makes the AdView visible.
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
                // This is the only callback with a body. A failed, closed or opened ad leaves the
                // view's visibility as it was.
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdOpened() {

            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // ConsumerIrManager exists only from KitKat on. Below that, irManager stays null and
            // IrSendListener also skips the send.
            irManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);}

        // Each button gets its own IrSendListener with a pattern parsed once here, so every later
        // click reuses the same IrPattern and array.
        findViewById(R.id.vol_down_houssni).setOnClickListener(new IrSendListener(parsePattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 00BB 0006 011B 0006 00BB 0006 00BB 0006 076A")));
        findViewById(R.id.vol_up_houssni).setOnClickListener(new IrSendListener(parsePattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 064A")));
        findViewById(R.id.haut_houssni).setOnClickListener(new IrSendListener(parsePattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 011B 0006 00BB 0006 00BB 0006 070A")));
        findViewById(R.id.bas_houssni).setOnClickListener(new IrSendListener(parsePattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 011B 0006 00BB 0006 011B 0006 06AA")));
        findViewById(R.id.ok_houssni).setOnClickListener(new IrSendListener(parsePattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B")));
        findViewById(R.id.left_houssni).setOnClickListener(new IrSendListener(parsePattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 00BB 0006 011B 0006 00BB 0006 00BB 0006 076A")));
        findViewById(R.id.right_houssni).setOnClickListener(new IrSendListener(parsePattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 064A")));
        findViewById(R.id.up_houssni).setOnClickListener(new IrSendListener(parsePattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 011B 0006 00BB 0006 00BB 0006 070A")));
        findViewById(R.id.down_houssni).setOnClickListener(new IrSendListener(parsePattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 011B 0006 00BB 0006 011B 0006 06AA")));
        findViewById(R.id.button_0_houssni).setOnClickListener(new IrSendListener(parsePattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 011B 0006 00BB 0006 00BB 0006 00BB 0006 076A")));
        findViewById(R.id.button_1_houssni).setOnClickListener(new IrSendListener(parsePattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 00BB 0006 011B 0006 00BB 0006 00BB 0006 00BB 0006 07CB")));
        findViewById(R.id.button_2_houssni).setOnClickListener(new IrSendListener(parsePattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 00BB 0006 00BB 0006 00BB 0006 00BB 0006 07CB")));
        findViewById(R.id.button_3_houssni).setOnClickListener(new IrSendListener(parsePattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 00BB 0006 00BB 0006 00BB 0006 00BB 0006 011B 0006 07CB")));
        findViewById(R.id.button_4_houssni).setOnClickListener(new IrSendListener(parsePattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 00BB 0006 011B 0006 00BB 0006 00BB 0006 011B 0006 076A")));
        findViewById(R.id.button_5_houssni).setOnClickListener(new IrSendListener(parsePattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 00BB 0006 00BB 0006 00BB 0006 011B 0006 076A")));
        findViewById(R.id.button_6_houssni).setOnClickListener(new IrSendListener(parsePattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 00BB 0006 00BB 0006 00BB 0006 011B 0006 00BB 0006 07CB")));
        findViewById(R.id.button_7_houssni).setOnClickListener(new IrSendListener(parsePattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 00BB 0006 011B 0006 00BB 0006 011B 0006 00BB 0006 076A")));
        findViewById(R.id.button_8_houssni).setOnClickListener(new IrSendListener(parsePattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 00BB 0006 00BB 0006 011B 0006 00BB 0006 076A")));
        findViewById(R.id.button_9_houssni).setOnClickListener(new IrSendListener(parsePattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 070A")));
        findViewById(R.id.d_houssni).setOnClickListener(new IrSendListener(parsePattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 011B 0006 011B 0006 00BB 0006 00BB 0006 011B 0006 011B 0006 06AA")));
        findViewById(R.id.e_houssni).setOnClickListener(new IrSendListener(parsePattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 011B 0006 00BB 0006 00BB 0006 011B 0006 070A")));
        findViewById(R.id.f_houssni).setOnClickListener(new IrSendListener(parsePattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 011B 0006 00BB 0006 06AA")));
        findViewById(R.id.g_houssni).setOnClickListener(new IrSendListener(parsePattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 011B 0006 00BB 0006 011B 0006 00BB 0006 070A")));
        findViewById(R.id.index_houssni).setOnClickListener(new IrSendListener(parsePattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B")));
        findViewById(R.id.exit_houssni).setOnClickListener(new IrSendListener(parsePattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B")));
    }
}
