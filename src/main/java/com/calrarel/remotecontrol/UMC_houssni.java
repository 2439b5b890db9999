/*
 * Builds a remote-control screen in which each button sends one fixed infrared command through the
 * phone's consumer IR emitter. onCreate parses each hex code string with parseIrCode into an
 * IrCode, which holds a carrier frequency in hertz and a pattern of durations in microseconds, and
 * wraps it in an IrClickListener. A click vibrates the phone, logs the code and passes it to
 * ConsumerIrManager.transmit, or shows a toast when there is no emitter. The listeners read the
 * shared irManager field only when clicked, and onCreate assigns it before any click can run.
 * onCreate also loads a banner ad into adView.
 */
package com.calrarel.remotecontrol;

import android.content.Context;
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

public class UMC_houssni extends AppCompatActivity {

    /**
     * May be null if the IR service cannot be looked up; onClick treats null the same as a phone
     * that has no emitter.
     */
    public ConsumerIrManager irManager;
    /**
     * Assigned in onCreate; the switch's own click handler reads isChecked() through this field.
     */
    public Switch menuSwitch = null;
    /**
     * Kept as a field so the ad listener's onAdLoaded callback can reach the banner and make it
     * visible.
     */
    public AdView adView;


    /**
     * The pair of values passed straight to ConsumerIrManager.transmit: frequency is the carrier
     * in hertz, and pattern holds alternating on and off durations in microseconds, starting with
     * on.
     */
    public class IrCode {
        public final int frequency;
        public final int[] pattern;


        public IrCode(int frequency, int[] pattern) {
            this.frequency = frequency;
            // The array is stored as given, not copied, so whoever built it must not change it
            // afterwards.
            this.pattern = pattern;
        }
    }


    /**
     * Splits on single spaces, so words must be separated by exactly one space; a doubled space
     * gives an empty word, which Integer.parseInt rejects with NumberFormatException. The first
     * four words are header, and fewer than four makes remove(0) throw IndexOutOfBoundsException.
     * Each remaining word becomes one pattern entry, so a string of 4 + n words yields n
     * durations.
     */
    public final IrCode parseIrCode(String code) {
        ArrayList<String> pulses = new ArrayList<String>(Arrays.asList(code.split(" ")));
        // Discards the leading header word without reading it.
        pulses.remove(0);
        // carrier word, followed by the two sequence-length words which are dropped
        final double frequencyWord = Integer.parseInt(pulses.remove(0), 16);
        pulses.remove(0);
        pulses.remove(0);
        // Converts the carrier word to hertz, truncating toward zero. With a made-up word 0x0064 =
        // 100: 100 * 0.241246 = 24.1246, and 1000000 / 24.1246 ≈ 41451.46, which is stored as
        // 41451.
        final int frequency = (int) (1000000 / (frequencyWord * 0.241246));

        // The length of one carrier cycle in whole microseconds, with integer division dropping
        // the fraction: 1000000 / 41451 = 24 (from about 24.12). Every duration below is therefore
        // a whole multiple of this value.
        final int frequency_unit = 1000000 / frequency;

        int[] result = new int[pulses.size()];

        for (int i = 0; i < pulses.size(); i++) {
            // Each word is read as a count of carrier cycles; continuing the example, a word
            // 0x0010 = 16 with a unit of 24 gives 16 * 24 = 384 microseconds.
            result[i] = Integer.parseInt(pulses.get(i), 16) * frequency_unit;
        }

        return new IrCode(frequency, result);
    }


    /**
     * Holds one parsed code and transmits it on every click. As an inner class it reaches the
     * activity's irManager and context through UMC_houssni.this.
     */
    public class IrClickListener implements View.OnClickListener
    {
        public final IrCode code;


        public IrClickListener(IrCode code)
        {
            this.code = code;
        }


        /**
         * Vibrates for 100 ms before checking for the emitter, so the user gets feedback even when
         * nothing can be sent. It then logs the frequency and pattern under the tag "Remote".
         */
        @Override public void onClick(View view)
        {

            // Uses the enclosing activity as the Context, because the listener is not one itself.
            Vibrator vibrator = (Vibrator) UMC_houssni.this.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(100L);

            final String TAG = "Remote";
            Log.d(TAG, "frequency: " + code.frequency);
            Log.d(TAG, "pattern: " + Arrays.toString(code.pattern));

            // A missing service and a false hasIrEmitter() both lead to the same long toast
            // instead of a transmission.
            if(irManager != null && irManager.hasIrEmitter()){
                irManager.transmit(code.frequency, code.pattern);
            } else {
                Toast.makeText(UMC_houssni.this, "IR emitter not available in your phone",
                        Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * setContentView has to come first, because every findViewById below searches that layout.
     * Each button's code is parsed once here, and its IrCode is reused by every later click on
     * that button.
     */
    @Override public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_u_m_c_houssni);


        menuSwitch = (Switch) findViewById(R.id.menu_houssni);
        // Each click on the switch transmits. Both branches send the same code, so the checked
        // state does not change what is sent.
        menuSwitch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (menuSwitch.isChecked()){
                    // Unlike the other buttons, the switch parses the string again and builds a
                    // fresh IrClickListener on every click. It calls that listener's onClick
                    // directly, passing the switch as the view.
                    new IrClickListener(parseIrCode(
                            "0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")).onClick(v);
                }else{
                    new IrClickListener(parseIrCode(
                            "0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")).onClick(v);
                }

            }

        });



        //////////////////////////////////BANN////////////////////////////////////////////////////

        MainActivity.F0=("false");
        // Must run after setContentView, for the same reason as the button lookups.
        adView = (AdView) findViewById(R.id.adView_page);

        // Initializes the ads SDK with the app id from string resources before the first request
        // is built.
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
        // Only onAdLoaded() has an effect: it makes adView visible. The other callbacks are left empty.
        adView.setAdListener(new AdListener() {


            @Override  public void onAdClosed()
            {
            }


            @Override  public void onAdFailedToLoad(int errorCode)
            {
            }


            @Override  public void onAdLeftApplication()
            {
            }


            @Override  public void onAdLoaded()

            {
                adView.setVisibility(View.VISIBLE);
            }




            @Override  public void onAdOpened()
            {
            }
        });



        // Fetched after the switch's listener is registered. This order is harmless because
        // handlers read irManager only when clicked, and no click can run before onCreate returns.
        irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);

///////////////////////////Volume-/Volume+///////////////////////////////////////////////////

        View volDownButton = findViewById(R.id.vol_down_houssni);
        // Every code in this screen, this one included, starts with the same four header words.
        // parseIrCode therefore gives them all the same carrier frequency, and the codes differ
        // only in their pulse words.
        volDownButton.setOnClickListener(new IrClickListener(parseIrCode(
                "0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05FA 0156 0055 0015 0E49")
        ));

        View volUpButton = findViewById(R.id.vol_up_houssni);
        // Built once and kept by this listener, like the volume-down code above.
        volUpButton.setOnClickListener(new IrClickListener(parseIrCode(
                "0000 006D 0022 0002 0157 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0040 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0040 0016 0015 0015 0041 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FC 0156 0055 0015 0E4A")
        ));

////////////////////////////////////// UP  DOWN RIGHT LEFT ////////////////////////////////////////

        View topButton = findViewById(R.id.haut_houssni);
        // The direction and arrow buttons follow the same pattern: look up the view, then attach a
        // listener holding its own code parsed once.
        topButton.setOnClickListener(new IrClickListener(parseIrCode(
                "0000 006D 0022 0002 0157 00AC 0016 0015 0015 0016 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0041 0015 0040 0015 0040 0015 0040 0015 0041 0015 0015 0016 003F 0016 0040 0016 003F 0016 0040 0016 0015 0016 0040 0016 0016 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0040 0016 003F 0016 0040 0016 05FA 0156 0055 0015 0E4A")
        ));

        View bottomButton = findViewById(R.id.bas_houssni);
        bottomButton.setOnClickListener(new IrClickListener(parseIrCode(
                "0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0040 0016 003F 0016 0015 0015 0041 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0041 0015 05FA 0156 0055 0015 0E4A")
        ));

        View rightButton = findViewById(R.id.right_houssni);
        rightButton.setOnClickListener(new IrClickListener(parseIrCode(
                "0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0016 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0016 0E48")
        ));

        View leftButton = findViewById(R.id.left_houssni);
        leftButton.setOnClickListener(new IrClickListener(parseIrCode(
                "0000 006D 0022 0002 0157 00AC 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0040 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0040 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05FA 0156 0055 0015 0E49")
        ));

        View upButton = findViewById(R.id.up_houssni);
        upButton.setOnClickListener(new IrClickListener(parseIrCode(
                "0000 006D 0022 0002 0157 00AB 0015 0016 0016 0015 0016 0015 0015 0016 0015 0016 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0041 0015 0041 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0041 0015 0040 0015 0040 0015 05FC 0156 0055 0015 0E49")
        ));

        View downButton = findViewById(R.id.down_houssni);
        downButton.setOnClickListener(new IrClickListener(parseIrCode(
                "0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0015 0E48")
        ));

////////////////////////////////////////////// OK /////////////////////////////////////////////////////////////

        View okButton = findViewById(R.id.ok_houssni);
        // The OK button sends the same seven-entry code as the menu switch and the d, e, f, g,
        // index and exit buttons.
        okButton.setOnClickListener(new IrClickListener(parseIrCode(
                "0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")
        ));
//////////////////////////////////////////////// 0-9/////////////////////////////////////////////////////////////////


        View button_0 = findViewById(R.id.button_0_houssni);
        // Each digit button gets a code string of its own, parsed once here like the others.
        button_0.setOnClickListener(new IrClickListener(parseIrCode(
                "0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E45")
        ));
        View button_1 = findViewById(R.id.button_1_houssni);
        button_1.setOnClickListener(new IrClickListener(parseIrCode(
                "0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 05FB 0156 0055 0015 0E48")
        ));
        View button_2 = findViewById(R.id.button_2_houssni);
        button_2.setOnClickListener(new IrClickListener(parseIrCode(
                "0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E44")
        ));
        View button_3 = findViewById(R.id.button_3_houssni);
        button_3.setOnClickListener(new IrClickListener(parseIrCode(
                "0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 05FB 0156 0055 0015 0E47")
        ));
        View button_4 = findViewById(R.id.button_4_houssni);
        button_4.setOnClickListener(new IrClickListener(parseIrCode(
                "0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0016 0E45")
        ));
        View button_5 = findViewById(R.id.button_5_houssni);
        button_5.setOnClickListener(new IrClickListener(parseIrCode(
                "0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 05F8 0156 0055 0015 0E45")
        ));
        View button_6 = findViewById(R.id.button_6_houssni);
        button_6.setOnClickListener(new IrClickListener(parseIrCode(
                "0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0015 0E46")
        ));
        View button_7 = findViewById(R.id.button_7_houssni);
        button_7.setOnClickListener(new IrClickListener(parseIrCode(
                "0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0015 0E47")
        ));
        View button_8 = findViewById(R.id.button_8_houssni);
        button_8.setOnClickListener(new IrClickListener(parseIrCode(
                "0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0055 0015 0E47")
        ));
        View button_9 = findViewById(R.id.button_9_houssni);
        button_9.setOnClickListener(new IrClickListener(parseIrCode(
                "0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E45")
        ));

        View d_button = findViewById(R.id.d_houssni);
        // The buttons from d through exit each parse an identical string, so each holds its own
        // IrCode with equal contents rather than sharing one instance.
        d_button.setOnClickListener(new IrClickListener(parseIrCode(
                "0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")
        ));

        View e_button = findViewById(R.id.e_houssni);
        e_button.setOnClickListener(new IrClickListener(parseIrCode(
                "0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")
        ));

        View f_button = findViewById(R.id.f_houssni);
        f_button.setOnClickListener(new IrClickListener(parseIrCode(
                "0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")
        ));

        View g_button = findViewById(R.id.g_houssni);
        g_button.setOnClickListener(new IrClickListener(parseIrCode(
                "0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")
        ));

        View index_button = findViewById(R.id.index_houssni);
        index_button.setOnClickListener(new IrClickListener(parseIrCode(
                "0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")
        ));

        View exit_button = findViewById(R.id.exit_houssni);
        // Last listener attached. When onCreate returns, every button has its code and irManager
        // is set for the first click.
        exit_button.setOnClickListener(new IrClickListener(parseIrCode(
                "0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")
        ));


    }

}
