/*
 * Turns hex remote codes written into the activity into a carrier frequency and an on/off timing
 * pattern, then sends them through the phone's infrared emitter when buttons in the layout are
 * tapped. onCreate runs parseSignal once per button and wraps each result in an IrButtonListener.
 * The menu switch is the exception: it parses its code again on every tap. Each listener vibrates,
 * logs the signal and transmits it through the irManager field, which onCreate fills in on KitKat
 * and later. onCreate also loads a banner ad into adView and shows it once loading succeeds.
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
import com.google.android.gms.ads.MobileAds;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;

public class Venturer_houssni extends AppCompatActivity {
    /**
     * Assigned in onCreate and made visible only from the ad listener's onAdLoaded callback.
     */
    public AdView adView;
    /**
     * Holds what parseSignal produces: frequency is the carrier in hertz and pattern the
     * alternating on/off durations passed to ConsumerIrManager.transmit. The constructor stores
     * the array reference as given, so later writes to the caller's array change the signal.
     */
    public class IrSignal {
        public final int frequency;
        public final int[] pattern;

        public IrSignal(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }

    /**
     * An inner (non-static) class, so onClick can call the activity's getSystemService and read
     * irManager. Each instance is bound to one button and keeps the same parsed signal for as long
     * as the listener exists.
     */
    public class IrButtonListener implements View.OnClickListener {
        public final IrSignal signal;

        public IrButtonListener(IrSignal signal) {
            this.signal = signal;
        }

        @Override
        public void onClick(View v) {
            // Runs before any emitter check, so the 100 ms vibration happens even when nothing is
            // transmitted.
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(100L);

            // For the short code used by the menu switch, these two log lines read "frequency:
            // 38028" and "pattern: [8866, 4420, 546, 1664, 546, 1664, 546]".
            StringBuilder builder = new StringBuilder();
            builder.append("frequency: ").append(signal.frequency);
            Log.i("Remote", builder.toString());
            builder = new StringBuilder();
            builder.append("pattern: ").append(Arrays.toString(signal.pattern));
            Log.i("Remote", builder.toString());

            // Below KitKat this block is skipped, so a tap only vibrates and logs, with no
            // transmission and no message. irManager is also only obtained on these versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // The null check covers a failed service lookup. If the service exists but
                // hasIrEmitter reports false, the user gets the toast instead of a transmission.
                if (irManager != null && irManager.hasIrEmitter()) {
                    irManager.transmit(signal.frequency, signal.pattern);
                } else {
                    Toast.makeText(Venturer_houssni.this,
                            "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Splits the code and treats the first four words as a header. The first word is discarded and
     * the second gives the carrier period. The third and fourth are discarded without being
     * compared to how many words follow, and every remaining word becomes one pattern entry. Fewer
     * than four words throws IndexOutOfBoundsException, and any word that is not valid hex throws
     * NumberFormatException.
     */
    public final IrSignal parseSignal(String signal) {
        // The copy into an ArrayList is needed because the list from Arrays.asList is fixed-size,
        // and remove(0) on it would throw UnsupportedOperationException. Splitting on one space
        // means a doubled space yields an empty word, which parseInt rejects.
        ArrayList<String> signalList = new ArrayList<>(Arrays.asList(signal.split(" ")));
        signalList.remove(0);  // remove 0000
        // Parsed as base 16, so "006D" becomes 109.
        double periodHex = Integer.parseInt(signalList.remove(0), 16);
        // drop the two sequence lengths
        signalList.remove(0);
        signalList.remove(0);
        // With 109 this gives 109 * 0.241246 = 26.2958.
        double period = periodHex * 0.241246;
        // Continuing the example, 1000000 / 26.2958 = 38028.9, which the cast truncates to 38028.
        // A period word of 0 makes this division infinite, and the int cast clamps that to
        // Integer.MAX_VALUE.
        int frequency = (int) (1000000 / period);
        // Integer division: 1000000 / 38028 = 26, the whole microseconds per carrier cycle. A
        // frequency that truncated to 0 would make this throw ArithmeticException. The
        // Integer.MAX_VALUE case instead yields 0, so every pattern entry becomes 0.
        int unitTime = 1000000 / frequency;
        int[] pattern = new int[signalList.size()];
        for (int i = 0; i < signalList.size(); i++) {
            // Each word is a cycle count, and multiplying by unitTime turns it into microseconds.
            // For example "0155" is 341, giving 341 * 26 = 8866, and "00AA" is 170, giving 4420.
            // Because unitTime is rounded down first, the rounding error grows with the count.
            int pulses = Integer.parseInt(signalList.get(i), 16);
            pattern[i] = pulses * unitTime;
        }
        return new IrSignal(frequency, pattern);
    }
    /**
     * Stays null below KitKat or when the service lookup returns null. Listeners check it only at
     * click time, so assigning it late in onCreate is enough.
     */
    public ConsumerIrManager irManager;
    public Switch  menuSwitch=null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_venturer_houssni);
        menuSwitch=(Switch)findViewById(R.id.menu_houssni);
        // Each tap transmits through an IR listener. Both branches send the same signal.
        menuSwitch.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                if(menuSwitch.isChecked()){
                    // A new listener is built and its onClick called directly, so the switch gets
                    // the same vibrate, log and transmit steps as the bound buttons. The code
                    // string is parsed again on each tap.
                    new Venturer_houssni.IrButtonListener(parseSignal("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")).onClick(v);
                }else{
                    new Venturer_houssni.IrButtonListener(parseSignal("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")).onClick(v);
                }

            }
        });
        // Sets the shared static field on MainActivity to the string "false" each time this
        // activity is created.
        MainActivity.flag="false";
        adView =(AdView)findViewById(R.id.adView_page);
        // Initialization uses the app id from string resources and comes before the first loadAd
        // call.
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Only onAdLoaded acts. A failed load, close, open or leave callback changes nothing, so
        // the view keeps whatever visibility the layout gave it.
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded(){
                adView.setVisibility(View.VISIBLE);            }
            @Override
            public void onAdClosed(){}
            @Override
            public void onAdFailedToLoad(int code ){}
            @Override
            public void onAdLeftApplication(){}
            @Override
            public  void  onAdOpened(){}
        });
        // Runs after the switch listener is set but before any tap can happen, so the listener
        // always reads the value assigned here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        }

        // Each button's code is parsed here, once, while the activity is created. A malformed
        // string would throw from onCreate, and the activity would fail to start rather than fail
        // on a tap.
        findViewById(R.id.vol_down_houssni).setOnClickListener(
                new Venturer_houssni.IrButtonListener(parseSignal("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 060B 0155 0055 0014 0E42")));

        findViewById(R.id.vol_up_houssni).setOnClickListener(
                new Venturer_houssni.IrButtonListener(parseSignal("0000 006D 0022 0002 0155 00AB 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 060B 0155 0055 0014 0E42")));

        findViewById(R.id.haut_houssni).setOnClickListener(
                new Venturer_houssni.IrButtonListener(parseSignal("0000 006D 0022 0002 0155 00AB 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 060B 0155 0055 0014 0E42")));

        findViewById(R.id.bas_houssni).setOnClickListener(
                new Venturer_houssni.IrButtonListener(parseSignal("0000 006D 0022 0002 0155 00AB 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 060B 0155 0055 0014 0E42")));

        findViewById(R.id.ok_houssni).setOnClickListener(
                new Venturer_houssni.IrButtonListener(parseSignal("0000 006D 0022 0002 0155 00AB 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 060B 0155 0055 0014 0E42")));

        findViewById(R.id.left_houssni).setOnClickListener(
                new Venturer_houssni.IrButtonListener(parseSignal("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 060B 0155 0055 0014 0E42")));

        findViewById(R.id.right_houssni).setOnClickListener(
                new Venturer_houssni.IrButtonListener(parseSignal("0000 006D 0022 0002 0155 00AB 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 060B 0155 0055 0014 0E42")));

        findViewById(R.id.up_houssni).setOnClickListener(
                new Venturer_houssni.IrButtonListener(parseSignal("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 060B 0155 0055 0014 0E42")));

        findViewById(R.id.down_houssni).setOnClickListener(
                new Venturer_houssni.IrButtonListener(parseSignal("0000 006D 0022 0002 0155 00AB 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 060B 0155 0055 0014 0E42")));

        findViewById(R.id.button_0_houssni).setOnClickListener(
                new Venturer_houssni.IrButtonListener(parseSignal("0000 006D 0022 0002 0155 00AB 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 060B 0155 0055 0014 0E42")));

        findViewById(R.id.button_1_houssni).setOnClickListener(
                new Venturer_houssni.IrButtonListener(parseSignal("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 060B 0155 0055 0014 0E42")));

        findViewById(R.id.button_2_houssni).setOnClickListener(
                new Venturer_houssni.IrButtonListener(parseSignal("0000 006D 0022 0002 0155 00AB 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 060B 0155 0055 0014 0E42")));

        findViewById(R.id.button_3_houssni).setOnClickListener(
                new Venturer_houssni.IrButtonListener(parseSignal("0000 006D 0022 0002 0155 00AB 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 060B 0155 0055 0014 0E42")));

        findViewById(R.id.button_4_houssni).setOnClickListener(
                new Venturer_houssni.IrButtonListener(parseSignal("0000 006D 0022 0002 0155 00AB 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 060B 0155 0055 0014 0E42")));

        findViewById(R.id.button_5_houssni).setOnClickListener(
                new Venturer_houssni.IrButtonListener(parseSignal("0000 006D 0022 0002 0155 00AB 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 060B 0155 0055 0014 0E42")));

        findViewById(R.id.button_6_houssni).setOnClickListener(
                new Venturer_houssni.IrButtonListener(parseSignal("0000 006D 0022 0002 0155 00AB 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 060B 0155 0055 0014 0E42")));

        findViewById(R.id.button_7_houssni).setOnClickListener(
                new Venturer_houssni.IrButtonListener(parseSignal("0000 006D 0022 0002 0155 00AB 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 060B 0155 0055 0014 0E42")));

        findViewById(R.id.button_8_houssni).setOnClickListener(
                new Venturer_houssni.IrButtonListener(parseSignal("0000 006D 0022 0002 0155 00AB 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 060B 0155 0055 0014 0E42")));

        findViewById(R.id.button_9_houssni).setOnClickListener(
                new Venturer_houssni.IrButtonListener(parseSignal("0000 006D 0022 0002 0155 00AB 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 060B 0155 0055 0014 0E42")));

        // The d, e, f, g and index buttons all send the same short code as the menu switch. It has
        // three words after the header counts, and it yields the seven-entry pattern shown in the
        // log example, ending on an on-duration.
        findViewById(R.id.d_houssni).setOnClickListener(
                new Venturer_houssni.IrButtonListener(parseSignal("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));

        findViewById(R.id.e_houssni).setOnClickListener(
                new Venturer_houssni.IrButtonListener(parseSignal("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));

        findViewById(R.id.f_houssni).setOnClickListener(
                new Venturer_houssni.IrButtonListener(parseSignal("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));


        findViewById(R.id.g_houssni).setOnClickListener(
                new Venturer_houssni.IrButtonListener(parseSignal("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));


        findViewById(R.id.index_houssni).setOnClickListener(
                new Venturer_houssni.IrButtonListener(parseSignal("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));


        // This header's period word is "006C" instead of "006D". 108 * 0.241246 = 26.0546 gives a
        // frequency of 38380, but 1000000 / 38380 still truncates to 26, so only the reported
        // carrier frequency differs from the other codes, not the per-cycle scale.
        findViewById(R.id.exit_houssni).setOnClickListener(
                new Venturer_houssni.IrButtonListener(parseSignal("0000 006C 0022 0002 0156 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EB 0156 0055 0015 0E42")));



    }
}
