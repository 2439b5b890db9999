/*
 * Activity whose buttons each send a fixed infrared pattern through the device's
 * ConsumerIrManager, with a banner ad loaded next to them. onCreate binds each button to an
 * IrTransmitListener that holds an IrSignal, which parseSignal builds from a space-separated hex
 * string; the switch instead parses its string again on every click. parseSignal turns the second
 * token into a carrier frequency and scales every later token into a duration. On click the
 * listener runs the IrUtils vibrate and log calls, then transmits through the activity's irManager
 * field, or shows a toast when there is no manager or no emitter.
 */
package com.calrarel.remotecontrol;

import android.hardware.ConsumerIrManager;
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

/**
 * Both inner classes are non-static, so each listener can reach the activity's irManager and
 * getSystemService at click time.
 */
public class Wharfedale_housni extends AppCompatActivity {

    /**
     * Null until onCreate fetches it, and may stay null if the service lookup gives nothing;
     * IrTransmitListener checks for that before each transmit.
     */
    public ConsumerIrManager irManager;
    /**
     * Kept as a field so the onAdLoaded callback can reach the view it has to reveal.
     */
    public AdView adView;
    /**
     * Stays null until onCreate looks the switch up in the inflated layout.
     */
    public Switch menuSwitch = null;
    /**
     * Pairs a carrier frequency with the on/off durations handed to ConsumerIrManager.transmit.
     * The array is stored as given, but parseSignal always passes a freshly built one, so no two
     * signals share an array.
     */
    public class IrSignal {
        public final int frequency;
        public final int[] pattern;
        IrSignal(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }
    /**
     * Turns a hex string into an IrSignal: the first token is dropped, the second gives the
     * frequency, and each token left after that becomes one pattern entry.
     */
    public final IrSignal parseSignal(String s) {
        // The list is wrapped in an ArrayList because Arrays.asList is fixed-size, and the remove
        // calls below would throw UnsupportedOperationException on it. The split is on single
        // spaces, so a double space would give an empty token that later makes parseInt throw.
        ArrayList<String> parts = new ArrayList<String>(Arrays.asList(s.split(" ")));
        // first part is not used
        parts.remove(0);
        // second part defines the frequency
        double value = IrUtils.parseAndRemove(parts.remove(0), 16, parts, 0, 0);
        // The double result is truncated to an int, and that int becomes both the transmit
        // frequency and the divisor on the next line.
        int frequency = (int) IrUtils.computeFrequency(value, 0.241246, 1E06);
        // Integer division truncates. With a frequency of 38000 the factor would be 1000000 /
        // 38000 = 26. A frequency of 0 throws ArithmeticException, and anything above 1000000
        // gives a factor of 0 and an all-zero pattern.
        int conversionFactor = 1000000 / frequency;
        // Sized after the frequency step, so it holds exactly the tokens left in the list at that
        // point.
        int[] pattern = new int[parts.size()];
        // read array content
        for (int i=0; i<parts.size(); i++) {
            // Each token is read as base 16 and scaled by the whole microseconds per carrier
            // cycle, since transmit expects microseconds. For example, "0015" is 21, and with a
            // factor of 26 it becomes 546. A token that is not hex throws NumberFormatException.
            pattern[i] = Integer.parseInt(parts.get(i),16) * conversionFactor;
        }
        // The returned signal holds the truncated integer frequency, not the double computed
        // above.
        return new IrSignal(frequency, pattern);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before any findViewById call below, or every lookup would
        // return null and the setOnClickListener calls would throw.
        setContentView(R.layout.activity_wharfedale_housni);
        // This view's listener parses its string on each click, unlike the buttons below, whose
        // signals are parsed once here.
        menuSwitch = findViewById(R.id.menu_houssni);
        // Each click transmits, whatever the toggle state.
        menuSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Is the toggle on?
                boolean on = ((Switch) v).isChecked();

                if (on) {
                    new IrTransmitListener(parseSignal("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")).onClick(v);
                } else {
                    new IrTransmitListener(parseSignal("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")).onClick(v);
                }
            }
        });


        // Writes a shared static field on MainActivity each time this screen is created.
        MainActivity.statusFlag = "false";
        //Ads
        adView = (AdView) findViewById(R.id.adView_page);
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(Wharfedale_housni.this, getString(R.string.admob_app_id));
        // The ad load runs apart from the IR setup. A failed load only reaches the empty
        // onAdFailedToLoad callback, so the buttons keep working either way.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
        // Of these callbacks, only onAdLoaded has a body; the other overrides are empty.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdLeftApplication() {
            }

            // Of the ad callbacks, only onAdLoaded() does anything: it makes the ad view visible.
            @Override
            public void onAdLoaded() {
                    adView.setVisibility(View.VISIBLE);
                
            }
            @Override
            public void onAdOpened() {
            }
        };
        // The listener is attached after loadAd has already been called on the view.
        adView.setAdListener(adListener);
        // Fetched after the switch listener is attached, but listeners read irManager only when
        // clicked, so by then it holds whatever this lookup returned.
        irManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
        View vol_down_houssni = findViewById(R.id.vol_down_houssni);
        // parseSignal runs now, once per button, so a malformed string here would throw out of
        // onCreate before the remaining buttons are wired.
        vol_down_houssni.setOnClickListener(new IrTransmitListener(parseSignal("0000 006D 0022 0003 00B1 00AB 0015 0017 0015 0017 0015 0017 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0041 0015 0041 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0016 0015 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 05F0 00AE 00AC 0018 003F 0018 0E87")));

        View vol_up_houssni = findViewById(R.id.vol_up_houssni);
        vol_up_houssni.setOnClickListener(new IrTransmitListener(parseSignal("0000 006D 0022 0003 00B0 00AC 0015 0016 0015 0017 0015 0017 0015 0041 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0040 0015 0041 0015 0041 0015 0017 0015 0017 0015 0016 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0041 0015 0041 0015 05F2 00AE 00AC 0018 003F 0018 0E8A")));

        View haut_houssni = findViewById(R.id.haut_houssni);
        haut_houssni.setOnClickListener(new IrTransmitListener(parseSignal("0000 006D 0022 0003 00B0 00AC 0015 0016 0015 0017 0015 0017 0015 0041 0015 0017 0015 0017 0014 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0014 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0017 0014 0017 0015 0041 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0041 0015 0041 0015 0017 0015 0040 0015 0041 0015 0041 0015 0041 0015 05F1 00AF 00AC 0018 003F 0018 0E88")));

        View bas_houssni = findViewById(R.id.bas_houssni);
        bas_houssni.setOnClickListener(new IrTransmitListener(parseSignal("0000 006D 0022 0003 00B1 00AB 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0014 0017 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0014 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 0017 0015 0017 0015 0017 0015 0041 0015 0041 0014 0017 0015 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 05F0 00AF 00AC 0018 003F 0018 0E87")));


        View ok_houssni = findViewById(R.id.ok_houssni);
        // ok, d, e, f, g and exit parse the same short string as the switch, so they send
        // identical patterns, but each call still builds its own IrSignal and array.
        ok_houssni.setOnClickListener(new IrTransmitListener(parseSignal("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));

        View left_houssni = findViewById(R.id.left_houssni);
        left_houssni.setOnClickListener(new IrTransmitListener(parseSignal("0000 006D 0022 0003 00B1 00AB 0015 0017 0015 0017 0015 0017 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0014 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0041 0015 0041 0015 0041 0014 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0017 0014 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 05F0 00AF 00AC 0018 003F 0018 0E87")));
        View right_houssni = findViewById(R.id.right_houssni);
        right_houssni.setOnClickListener(new IrTransmitListener(parseSignal("0000 006D 0022 0003 00B0 00AC 0015 0017 0015 0017 0015 0016 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0041 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 0041 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0040 0015 0041 0015 05F2 00AF 00AC 0018 003F 0018 0E8A")));

        View up_houssni = findViewById(R.id.up_houssni);
        up_houssni.setOnClickListener(new IrTransmitListener(parseSignal("0000 006D 0022 0003 00B0 00AB 0015 0017 0015 0017 0015 0017 0015 0041 0015 0017 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0016 0015 0017 0015 0041 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0041 0015 0041 0015 0017 0015 0040 0015 0041 0015 0041 0015 0041 0015 05EE 00AF 00AC 0018 003F 0018 0E87")));

        View down_houssni = findViewById(R.id.down_houssni);
        down_houssni.setOnClickListener(new IrTransmitListener(parseSignal("0000 006D 0022 0003 00B1 00AB 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0041 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 0017 0015 0017 0015 0017 0015 0041 0015 0040 0015 0017 0015 0017 0015 0017 0015 0041 0015 0040 0015 0041 0015 05F1 00AF 00AC 0018 003F 0018 0E89")));

        View button_0_houssni = findViewById(R.id.button_0_houssni);
        button_0_houssni.setOnClickListener(new IrTransmitListener(parseSignal("0000 006D 0022 0003 00B1 00AC 0015 0018 0015 0018 0015 0018 0015 0042 0014 0018 0015 0017 0015 0018 0015 0017 0015 0017 0015 0017 0015 0016 0015 0042 0015 0017 0015 0018 0015 0017 0015 0018 0015 0016 0015 0042 0015 0017 0015 0042 0015 0017 0015 0016 0015 0018 0015 0018 0015 0042 0015 0017 0015 0042 0015 0016 0015 0042 0015 0042 0015 0042 0015 0041 0015 05F3 00AF 00AC 0018 003F 0018 0E8E")));


        View button_1_houssni = findViewById(R.id.button_1_houssni);
        button_1_houssni.setOnClickListener(new IrTransmitListener(parseSignal("0000 006D 0022 0003 00B0 00AB 0015 0017 0015 0017 0015 0017 0015 0041 0015 0017 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0041 0015 0041 0015 0041 0015 0040 0015 0041 0015 0041 0015 0041 0015 05EF 00AF 00AC 0018 003F 0018 0E89")));

        View button_2_houssni = findViewById(R.id.button_2_houssni);
        button_2_houssni.setOnClickListener(new IrTransmitListener(parseSignal("0000 006D 0022 0003 00B1 00AB 0015 0017 0015 0017 0015 0017 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0041 0015 0017 0015 0041 0015 0040 0015 0041 0015 0041 0015 0041 0015 0040 0015 05F1 00AF 00AC 0018 003F 0018 0E89")));

        View button_3_houssni = findViewById(R.id.button_3_houssni);
        button_3_houssni.setOnClickListener(new IrTransmitListener(parseSignal("0000 006D 0022 0003 00B0 00AC 0015 0018 0015 0017 0015 0017 0015 0041 0015 0017 0015 0016 0015 0017 0015 0017 0015 0018 0015 0018 0015 0018 0015 0040 0015 0017 0015 0017 0015 0017 0015 0018 0015 0018 0015 0018 0015 0040 0015 0018 0015 0042 0015 0018 0015 0017 0015 0017 0015 0042 0015 0042 0015 0017 0015 0042 0015 0016 0015 0041 0015 0041 0015 0042 0015 05F1 00AF 00AC 0018 003F 0018 0E8D")));

        View button_4_houssni = findViewById(R.id.button_4_houssni);
        button_4_houssni.setOnClickListener(new IrTransmitListener(parseSignal("0000 006D 0022 0003 00B0 00AD 0015 0018 0015 0017 0015 0017 0015 0042 0015 0018 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0018 0015 0042 0015 0017 0014 0017 0015 0018 0015 0017 0015 0017 0015 0017 0015 0042 0014 0018 0015 0018 0015 0018 0015 0018 0015 0017 0015 0042 0014 0042 0015 0018 0015 0042 0015 0042 0015 0041 0015 0042 0015 0042 0015 05F2 00AF 00AC 0018 003F 0018 0E8C")));

        View button_5_houssni = findViewById(R.id.button_5_houssni);
        button_5_houssni.setOnClickListener(new IrTransmitListener(parseSignal("0000 006D 0022 0003 00B0 00AC 0015 0017 0015 0017 0015 0016 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0041 0015 0017 0015 0017 0015 0016 0015 0017 0015 0041 0015 0017 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0041 0015 0041 0015 0041 0015 0040 0015 0041 0015 05F1 00AF 00AC 0018 003F 0018 0E89")));

        View button_6_houssni = findViewById(R.id.button_6_houssni);
        button_6_houssni.setOnClickListener(new IrTransmitListener(parseSignal("0000 006D 0022 0003 00B0 00AC 0015 0016 0015 0017 0015 0017 0015 0041 0015 0017 0015 0017 0014 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0014 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0014 0041 0015 0017 0015 0041 0015 0017 0015 0017 0015 0016 0015 0041 0015 0017 0015 0017 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 05F1 00AF 00AC 0018 003F 0018 0E88")));

        View button_7_houssni = findViewById(R.id.button_7_houssni);
        button_7_houssni.setOnClickListener(new IrTransmitListener(parseSignal("0000 006D 0022 0003 00B0 00AC 0015 0017 0015 0016 0015 0017 0015 0041 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0017 0015 0041 0015 0017 0015 0016 0015 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 0041 0015 0041 0015 05F2 00AF 00AC 0018 003F 0018 0E8A")));


        View button_8_houssni = findViewById(R.id.button_8_houssni);
        button_8_houssni.setOnClickListener(new IrTransmitListener(parseSignal("0000 006D 0022 0003 00B0 00AB 0015 0017 0015 0017 0015 0017 0015 0041 0015 0017 0014 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0041 0015 0017 0015 0017 0015 0017 0015 0016 0015 0041 0015 0041 0015 0041 0015 0017 0015 0040 0015 0041 0015 0041 0015 0041 0015 05EF 00AF 00AC 0018 003F 0018 0E89")));


        View button_9_houssni = findViewById(R.id.button_9_houssni);
        button_9_houssni.setOnClickListener(new IrTransmitListener(parseSignal("0000 006D 0022 0003 00B1 00AB 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0014 0017 0015 0017 0015 0041 0015 0017 0015 0017 0015 0017 0014 0017 0015 0017 0015 0017 0015 0041 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0041 0015 0040 0015 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 0041 0015 05F1 00AF 00AC 0018 003F 0018 0E89")));

        View d_houssni = findViewById(R.id.d_houssni);
        d_houssni.setOnClickListener(new IrTransmitListener(parseSignal("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));

        View e_houssni = findViewById(R.id.e_houssni);
        e_houssni.setOnClickListener(new IrTransmitListener(parseSignal("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));

        View f_houssni = findViewById(R.id.f_houssni);
        f_houssni.setOnClickListener(new IrTransmitListener(parseSignal("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));

        View g_houssni = findViewById(R.id.g_houssni);
        g_houssni.setOnClickListener(new IrTransmitListener(parseSignal("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));


        View index_houssni = findViewById(R.id.index_houssni);
        // Like the other long strings, this one is parsed once here; its pattern length is the
        // token count minus the two leading tokens, or whatever parseAndRemove leaves.
        index_houssni.setOnClickListener(new IrTransmitListener(parseSignal("0000 006D 0022 0003 00B1 00AB 0015 0017 0015 0017 0015 0017 0014 0042 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0014 0017 0015 0017 0015 0041 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 0041 0015 0017 0015 0041 0015 0040 0015 0041 0015 05F2 00AF 00AD 0018 003F 0018 05F2")));

        View exit_houssni = findViewById(R.id.exit_houssni);
        exit_houssni.setOnClickListener(new IrTransmitListener(parseSignal("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));


    }
    // pass the signal to the ConsumerIrManager when clicked
    public class IrTransmitListener implements View.OnClickListener {
        /**
         * Fixed at construction; the same signal is sent again on every click of the view it is
         * bound to.
         */
        public final IrSignal signal;

        @Override
        public void onClick(View v) {
            // The vibrator is looked up on each click through the enclosing activity, not cached.
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // Chains two IrUtils calls, passing the vibrator, 100L, the "Remote" tag, label
            // strings and the signal's frequency. The returned StringBuilder is handed to the next
            // call.
            StringBuilder message = IrUtils.logAndStartNext(IrUtils.vibrateAndStartLog(vibrator, 100L, "frequency: "), signal.frequency, "Remote", "pattern: ");
            // Runs before the emitter check, so these calls happen even when nothing is
            // transmitted.
            IrUtils.appendPatternAndLog(signal.pattern, message, "Remote");

            // Check if the device has an IR emitter.
            if (irManager != null && irManager.hasIrEmitter()) {
                // Transmit the pattern at the specified frequency.
                irManager.transmit(signal.frequency, signal.pattern);
            } else {
                // Show an error if the device does not have an IR emitter.
                Toast.makeText(
                        Wharfedale_housni.this, "IR emitter not available in your phone",
                        Toast.LENGTH_LONG).show();
            }
        }

        /**
         * Used both by the buttons in onCreate, which keep one instance each, and by the switch,
         * which makes a new one per click and calls onClick on it at once.
         */
        public IrTransmitListener(IrSignal signal) {
            this.signal = signal;
        }
    }
}
