/*
 * Shows a remote-control screen whose buttons send infrared signals through the phone's
 * ConsumerIrManager. onCreate parses one hex word string per button with parseSignal into an
 * IrSignal, which holds a carrier frequency and a pattern of timings, and wraps it in an
 * IrClickListener. A click vibrates, logs the signal and transmits it, using the irManager field
 * that onCreate sets after the listeners exist. The menu switch picks one of two signals by its
 * checked state. onCreate also writes a static field on MainActivity and loads a banner ad.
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

public class Blaupunkt_houssni extends AppCompatActivity {
    /**
     * Banner view, shown only after an ad has loaded.
     */
    public AdView adView;
    public Switch menuSwitch = null;

    /**
     * Shared by every IrClickListener and assigned only at the end of onCreate; clicks read it
     * later, so the order in onCreate does not matter to them.
     */
    public ConsumerIrManager irManager;

    /**
     * An inner class, so each instance keeps a link to the activity. The pattern array is stored
     * as given, not copied.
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
     * An inner class, because onClick needs the activity's getSystemService and its irManager
     * field. One instance is made per button in onCreate, and a new one on each menu switch click.
     */
    public class IrClickListener implements View.OnClickListener {

        public final IrSignal signal;

        public IrClickListener(IrSignal signal) {
            this.signal = signal;
        }

        @Override
        public void onClick(View view) {
            // Runs on every click before the IR check, so the user feels the press even when
            // nothing is sent.
            Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // Vibrate for 100 milliseconds
            v.vibrate(100);

            // The two log lines let a transmitted signal be compared with what parseSignal
            // produced.
            Log.i("Remote", "frequency: " + signal.frequency);

            Log.i("Remote", "pattern: " + Arrays.toString(signal.pattern));

            // irManager is only assigned on API 19 and above, and is null there too on a phone with
            // no IR service. Below 19 the click does nothing beyond the vibration and logging, with no
            // toast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // hasIrEmitter is checked as well as null, because a phone can have the service
                // without the hardware.
                if (irManager != null && irManager.hasIrEmitter()) {

                    // ConsumerIrManager takes the carrier in hertz and a pattern of alternating on
                    // and off durations in microseconds, starting with on, which is the form
                    // parseSignal builds.
                    irManager.transmit(signal.frequency, signal.pattern);

                } else {
                    // The activity is passed as the context, since plain "this" here would be the
                    // listener.
                    Toast.makeText(Blaupunkt_houssni.this, "IR emitter not available in your phone",

                            Toast.LENGTH_LONG).show();

                }
            }
        }
    }

    /**
     * Converts a space-separated string of hex words into an IrSignal. The string must have at
     * least four words, or a remove(0) throws IndexOutOfBoundsException. Any word that is not hex,
     * including an empty token from a double space, throws NumberFormatException.
     */
    public final IrSignal parseSignal(String signalString) {
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and cannot
        // remove.
        ArrayList<String> list = new ArrayList<>(Arrays.asList(signalString.split(" ")));
        list.remove(0); // Remove the first zero
        // Calculate the carrier frequency
        double T = Integer.parseInt(list.remove(0), 16);
        // Drop the two header words that follow the frequency word
        list.remove(0);
        // After these four removals only the timing words are left, and each one is read as a
        // count of carrier periods.
        list.remove(0);
        // Example with the made-up input "0000 0064 0001 0001 0010 0020": T is 0x64 = 100, 100 ×
        // 0.241246 = 24.1246, and 1000000 / 24.1246 is about 41451.3, which the cast truncates to
        // 41451 Hz.
        final int frequency = (int) (1000000 / (T * 0.241246));

//         Convert the rest to an int array containing the delay ON - OFF and so on
        int period = 1000000 / frequency; // in microseconds
        // The period is truncated to whole microseconds. In the example, 1000000 / 41451 = 24.
        int[] pattern = new int[list.size()]; // We have list.size bursts

        // Each count times the period gives microseconds. In the example, 0x10 = 16 gives 384 and
        // 0x20 = 32 gives 768, so the pattern is [384, 768].
        for (int i = 0; i < list.size(); i++)
            pattern[i] = period * Integer.parseInt(list.get(i), 16);

        return new IrSignal(frequency, pattern);

    }

    @Override

    public void onCreate(Bundle savedInstanceState) {

        // setContentView has to run before any findViewById call below, or those calls would not
        // find the views.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_blaupunkt_houssni);
        // This handler replaces any IrClickListener for the switch; it builds one on each click
        // instead.
        this.menuSwitch = (Switch) findViewById(R.id.menu_houssni);
        // Each click sends the signal for the state the switch has just moved to.
        menuSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time the click is handled, isChecked already holds the new state. These
                // two strings are parsed on each click, not once at creation.
                if (menuSwitch.isChecked()) {
                    // This string is the same one used later for the index and exit buttons.
                    new IrClickListener(parseSignal("0000 007E 000B 0008 0011 0058 0011 0012 0011 0011")).onClick(v);
                } else {
                    new Blaupunkt_houssni.IrClickListener(parseSignal("0000 007E 000B 000A 0012 0057 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 028F 0012 0057 0011 0023 0023 0023 0011 0012 0011 0012 0011 0012 0011 0012 0011 0012 0011 0012 0012 0F0D")).onClick(v);

                }
            }
        });

        // Sets a static string on MainActivity to "false" each time this screen is created.
        MainActivity.e1 = "false";
        // 광고코드==============
        adView = (AdView) findViewById(R.id.adView_page);

        // The app id comes from string resources. The ad request is built right after
        // initialization.
        MobileAds.initialize(Blaupunkt_houssni.this, getString(R.string.admob_app_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The listener is set after loadAd is called. Only onAdLoaded acts, by showing the banner.
        // The other callbacks are left empty, so a failed load leaves the view's visibility
        // unchanged.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);

            }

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
            public void onAdOpened() {

            }

        });
        // IR란 赤外線(적외선)의 약자 - Infra red 의 줄임말야.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Before API 19 the field stays null, and IrClickListener skips sending on those
            // versions.
            irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        }
        // vol -
        findViewById(R.id.vol_down_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 007E 000B 000A 0011 0058 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 028D 0011 0057 0011 0012 0011 0023 0011 0012 0023 0023 0011 0012 0011 0012 0011 0012 0011 0012 0011 0F03")));
        // vol +
        findViewById(R.id.vol_up_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 007E 000B 000A 0012 0057 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 028E 0011 0057 0011 0023 0011 0012 0011 0012 0023 0023 0011 0012 0011 0012 0011 0012 0011 0012 0011 0F05")));
        // Haut
        findViewById(R.id.haut_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 007E 000B 0008 0011 0058 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 028F 0011 0058 0011 0023 0023 0023 0023 0023 0023 0023 0011 0012 0011 0012 0011 0F0E")));

        // bas
        findViewById(R.id.bas_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 007E 000B 0009 0012 0057 0012 0012 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0012 0011 0290 0011 0058 0011 0012 0011 0012 0011 0023 0023 0023 0023 0023 0011 0012 0011 0012 0011 0F10")));
        // ok
        findViewById(R.id.ok_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 007E 000B 000B 0011 0058 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 028F 0011 0058 0011 0023 0011 0012 0011 0012 0011 0012 0011 0012 0011 0012 0011 0012 0011 0012 0011 0012 0011 0F0A")));
        //left
        findViewById(R.id.left_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 007E 000B 000A 0011 0058 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 028E 0011 0058 0011 0012 0011 0023 0011 0012 0023 0023 0011 0012 0011 0012 0011 0012 0011 0012 0011 0F06")));
        //right
        findViewById(R.id.right_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 007E 000B 000A 0011 0057 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 028F 0011 0058 0011 0023 0011 0012 0011 0012 0023 0023 0011 0012 0011 0012 0011 0012 0011 0012 0011 0F0A")));
        //UP
        findViewById(R.id.up_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 007E 000B 000A 0011 0058 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 028F 0011 0058 0012 0023 0011 0012 0023 0012 0011 0023 0012 0012 0012 0012 0011 0012 0011 0012 0011 0F0D")));
        //Down
        findViewById(R.id.down_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 007E 000B 000A 0012 0058 0011 0013 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0290 0011 0058 0011 0012 0011 0023 0023 0012 0012 0023 0011 0012 0012 0012 0012 0012 0011 0012 0011 0F11")));
        // Every button signal below is parsed once, here in onCreate. A bad string would throw and
        // stop the screen from being created. Two strings start with 007F instead of 007E, so they
        // get a slightly different carrier and period.
        findViewById(R.id.button_0_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 007F 000B 000A 0011 0057 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0289 0011 0057 0011 0023 0011 0012 0011 0012 0011 0012 0022 0023 0011 0012 0011 0012 0011 0011 0011 0EEB")));

        // Digit buttons 1 to 9 follow the same pattern. Each gets its own listener and IrSignal,
        // so no state is shared between buttons beyond irManager.
        findViewById(R.id.button_1_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 007E 000B 000A 0012 0057 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 028C 0011 0057 0011 0012 0011 0023 0011 0012 0011 0012 0023 0023 0011 0012 0011 0012 0011 0012 0011 0EF9")));
        findViewById(R.id.button_2_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 007E 000B 0009 0012 0057 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 028A 0011 0057 0011 0023 0023 0023 0011 0012 0023 0023 0011 0012 0011 0012 0011 0012 0011 0EFB")));
        findViewById(R.id.button_3_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 007F 000B 000A 0011 0058 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 028B 0011 0057 0011 0012 0011 0012 0011 0023 0011 0012 0022 0023 0011 0012 0011 0011 0011 0012 0011 0EF4")));
        findViewById(R.id.button_4_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 007E 000B 0009 0011 0058 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 028F 0011 0058 0011 0023 0011 0012 0023 0023 0023 0023 0011 0012 0011 0012 0011 0012 0011 0F0B")));
        findViewById(R.id.button_5_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 007E 000B 0009 0012 0057 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 028E 0011 0057 0011 0012 0011 0023 0022 0023 0023 0023 0011 0012 0011 0012 0011 0012 0011 0F05")));
        findViewById(R.id.button_6_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 007E 000B 0009 0011 0058 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 028F 0011 0057 0011 0023 0023 0012 0011 0023 0023 0023 0011 0012 0011 0012 0011 0012 0011 0F0C")));
        findViewById(R.id.button_7_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 007F 000B 000A 0012 0056 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0287 0011 0056 0011 0012 0011 0011 0011 0011 0011 0023 0022 0023 0011 0011 0011 0011 0011 0011 0011 0EDB")));
        findViewById(R.id.button_8_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 007F 000B 000A 0012 0056 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0289 0011 0056 0011 0023 0011 0011 0011 0011 0022 0011 0011 0023 0011 0012 0011 0012 0011 0011 0011 0EE8")));
        findViewById(R.id.button_9_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 007F 000B 000A 0011 0056 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0289 0011 0057 0011 0012 0011 0023 0011 0012 0022 0012 0011 0023 0011 0012 0011 0012 0011 0012 0011 0EEB")));
        // The d to g buttons use the same parse-and-wrap step as the digits.
        findViewById(R.id.d_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 007E 000B 0009 0012 0057 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 028F 0011 0058 0011 0023 0023 0023 0023 0012 0011 0012 0011 0023 0012 0012 0012 0012 0011 0F0C")));
        findViewById(R.id.e_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 007E 000B 000A 0012 0057 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 028F 0011 0058 0011 0023 0023 0012 0012 0011 0011 0012 0011 0012 0011 0023 0012 0012 0011 0012 0011 0F0C")));
        findViewById(R.id.f_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 007E 000B 0009 0011 0058 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 028F 0011 0057 0011 0023 0023 0012 0011 0012 0011 0023 0023 0023 0011 0012 0011 0012 0011 0F0A")));
        findViewById(R.id.g_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 007E 000B 000A 0011 0058 0011 0013 0011 0013 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0290 0011 0058 0012 0012 0011 0012 0012 0023 0022 0012 0011 0012 0011 0023 0011 0012 0011 0012 0011 0F11")));
        // Index and exit get identical signals, the same one the menu switch sends when it is
        // checked.
        findViewById(R.id.index_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 007E 000B 0008 0011 0058 0011 0012 0011 0011")));
        findViewById(R.id.exit_houssni).setOnClickListener(new IrClickListener(parseSignal("0000 007E 000B 0008 0011 0058 0011 0012 0011 0011")));
    }
}
