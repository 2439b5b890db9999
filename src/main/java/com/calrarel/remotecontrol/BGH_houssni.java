/*
 * Runs an on-screen infrared remote in which each button and the menu switch is tied to a fixed
 * hex code string. parsePattern turns that string into a carrier frequency and a list of on/off
 * durations, held together in an IrPattern. onCreate builds the layout, starts the banner ad and
 * fetches the ConsumerIrManager on API 19 and later. It parses each button's code once and hands
 * the result to a PatternClickListener, while the menu switch parses its code again on every
 * click. A click vibrates, logs the values and sends them through the shared irManager field, or
 * shows a toast when no emitter is found.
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

/**
 * Fields are filled in onCreate and read later by the click listeners, so onCreate must run before
 * any click can work.
 */
public class BGH_houssni extends AppCompatActivity {
    /**
     * Banner found in onCreate; only the onAdLoaded callback changes its visibility.
     */
    public AdView adView;
    /**
     * Stays null below API 19, or if the service lookup returns null, and the click listener
     * checks for that before it transmits.
     */
    public ConsumerIrManager irManager;
    public Switch menuSwitch = null;

    /**
     * Pair handed to ConsumerIrManager.transmit: carrier frequency in hertz, then alternating
     * on/off durations in microseconds, as that call expects. Only the array reference is final,
     * so its contents could still be changed after construction.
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
     * Non-static inner class, so it can reach the activity's system services and its irManager
     * field. Each button gets one instance holding a pattern parsed up front, while the menu
     * switch builds a new one per click and calls onClick directly.
     */
    public class PatternClickListener implements View.OnClickListener {
        public final IrPattern pattern;

        public PatternClickListener(IrPattern pattern) {
            this.pattern = pattern;
        }

        /**
         * Gives haptic feedback, logs the pattern, then transmits, in that order. Vibration and
         * logging happen on every click, even on devices that cannot send.
         */
        @Override
        public void onClick(View v) {

            // Vibration runs before any emitter check, so it still fires on a phone without IR
            // hardware.
            Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE) ;
            vibe.vibrate(100); //vibration time in Millisecond

            // Log lines are built by plain string concatenation and written at warning level under
            // the tag Remote, for example "frequency: 41451".
            String front_back_sequence = "frequency: ";
            front_back_sequence = front_back_sequence + pattern.frequency;
            Log.w("Remote", front_back_sequence);

            front_back_sequence = "pattern: ";
            // Each duration is followed by a space, so durations 240 and 480 log as "pattern: 240
            // 480 " with a trailing space.
            int [] pattern_count = pattern.pattern;
            for (int count_number = 0; count_number < pattern_count.length; count_number++) {
                front_back_sequence = front_back_sequence + pattern_count[count_number] + " ";
            }
            Log.w("Remote", front_back_sequence);

            // ConsumerIrManager exists only from API 19; on older versions nothing is sent and no
            // toast is shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // The null check covers both an old API level, where irManager is never assigned,
                // and a device where the service lookup gave null.
                boolean hasIrEmitter = irManager != null && irManager.hasIrEmitter();
                if (hasIrEmitter) {
                    // Values are sent as parsed: the frequency is the truncated integer from
                    // parsePattern and each duration is a whole number of microseconds.
                    irManager.transmit(pattern.frequency, pattern.pattern);
                } else
                    Toast.makeText(BGH_houssni.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
            }
        }
    }
    // parsePattern converts a hex IR sequence into a carrier frequency and a pattern of durations
    public final IrPattern parsePattern(String input) {
        // Splits on single spaces, so leading, trailing or doubled spaces leave empty tokens that
        // make a later Integer.parseInt throw NumberFormatException. The list is copied into an
        // ArrayList because the list from Arrays.asList does not support remove.
        ArrayList<String> arrayList = new ArrayList<String>(Arrays.asList(input.split(" ")));
        // The first token is dropped unread. This and the three removes below need at least four
        // tokens, or an IndexOutOfBoundsException is thrown.
        arrayList.remove(0);

        // Get the second element in the table
        String ir_second_element = arrayList.remove(0);

        // Read as base 16, so a token such as 0064 gives 100; a token that is not hex throws
        // NumberFormatException.
        int ir_second_element_dec = Integer.parseInt(ir_second_element, 16);

        // Drop the two sequence length elements
        arrayList.remove(0);
        // The two dropped counts are never compared with how many duration tokens follow; every
        // remaining token becomes a duration.
        arrayList.remove(0);

        // Calculate frequency from the frequency code
        int feq_frequency = (int) (1000000 / (ir_second_element_dec * 0.241246));

        // Duration of one carrier cycle in microseconds
        int feq_delay = 1000000 / feq_frequency;

        // One slot per remaining token, so the pattern length equals the token count minus the
        // four header tokens.
        int [] pattern_count = new int[arrayList.size()];

        // loop through the table and get delay by converting feq * ele
        for (int t = 0; t < arrayList.size(); t++ )
        {
            // Each token counts carrier cycles and is multiplied by the truncated cycle length.
            // For 0000 0064 0000 0001 000A 0014, code 100 gives 1000000 / 24.1246 = 41451 Hz after
            // truncation. The delay is 1000000 / 41451 = 24, so tokens 10 and 20 become 240 and
            // 480. A frequency code of zero casts infinity to Integer.MAX_VALUE, so the delay and
            // every duration become 0.
            pattern_count[t]= feq_delay * Integer.parseInt(arrayList.get(t),16);
        }


        //Return transmit sequence
        return new IrPattern(feq_frequency, pattern_count);
        }


        /**
         * Sets up in order: layout first, because every findViewById below depends on it, then the
         * menu switch, the banner ad, the IR manager and one listener per button. Button codes are
         * parsed here, so a malformed string throws during creation rather than on click.
         */
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // Must come before any findViewById call, which would otherwise return null for these
            // ids and fail on the next method call.
            setContentView(R.layout.activity_bgh_houssni);

            //Add the menu switch
            menuSwitch = (Switch) findViewById(R.id.menu_houssni);

            // Each click on the switch transmits the menu sequence
            menuSwitch.setOnClickListener(new View.OnClickListener() {
                // Parses the code string again on every click and drives a temporary
                // PatternClickListener by calling its onClick with the switch as the view.
                @Override
                public void onClick(View v) {

                    // Both branches send the same string, so the switch state does not change what
                    // is sent.
                    if (menuSwitch.isChecked()) {
                        // With the four header tokens removed, this short string leaves five
                        // durations to send.
                        new PatternClickListener(parsePattern("0000 006E 0000 0022 0153 00AA 0014 003F 0014")).onClick(v);
                    } else {
                        new PatternClickListener(parsePattern("0000 006E 0000 0022 0153 00AA 0014 003F 0014")).onClick(v);
                    }
                }
            });



            MainActivity.d1 = "false";


            //ADS Banner BEGIN

            adView = (AdView) findViewById(R.id.adView_page);
            // Starts the ads SDK with the application id taken from string resources before the
            // banner makes its request.
            MobileAds.initialize(this, this.getString(R.string.admob_app_id));


            // Create an ad request
            AdRequest adRequest = new AdRequest.Builder().build();

            // Load the banner ad
            adView.loadAd(adRequest);

            // Only onAdLoaded acts, by showing the banner. A failed load leaves the banner's
            // visibility as the layout set it, and the other callbacks do nothing.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    //make banner ad visible
                    adView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdFailedToLoad(int e) {
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdOpened() {
                }
            });


            // Listeners read irManager only when clicked, so assigning it after the menu switch
            // listener is attached still works for that switch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                irManager = (ConsumerIrManager) this.getSystemService(Context.CONSUMER_IR_SERVICE);
            }

            // Transmit pattern for each button on click
            // BUTTON volume down
            View volume_down = findViewById(R.id.vol_down_houssni);
            // Each button below follows the same steps: find the view by id, parse its fixed code
            // string once and attach a listener holding the result. A missing id would make
            // findViewById return null and setOnClickListener throw.
            volume_down.setOnClickListener(new PatternClickListener(parsePattern("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 05C4")));

            // BUTTON volume up
            View volume_up = findViewById(R.id.vol_up_houssni);
            // The listener keeps this IrPattern for the activity's lifetime, so every click
            // resends the same frequency and durations without parsing again.
            volume_up.setOnClickListener(new PatternClickListener(parsePattern("0000 006E 0000 0022 0153 00A9 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05C4")));

            // BUTTON haut
            View ch_up = findViewById(R.id.haut_houssni);
            // Every code string in this method starts with the same four header tokens, so all
            // buttons get the same frequency and cycle length and differ only in their durations.
            ch_up.setOnClickListener(new PatternClickListener(parsePattern("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 05C4")));

            // Button bas
            View ch_down = findViewById(R.id.bas_houssni);
            ch_down.setOnClickListener(new PatternClickListener(parsePattern("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 05C4")));

            // BUTTON OK
            View ok = findViewById(R.id.ok_houssni);
            ok.setOnClickListener(new PatternClickListener(parsePattern("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C4")));

            // BUTTON Left
            View left = findViewById(R.id.left_houssni);
            left.setOnClickListener(new PatternClickListener(parsePattern("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 05C4")));

            // BUTTON right
            View right = findViewById(R.id.right_houssni);
            right.setOnClickListener(new PatternClickListener(parsePattern("0000 006E 0000 0022 0153 00AA 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05C4")));

            // BUTTON up
            View up = findViewById(R.id.up_houssni);
            up.setOnClickListener(new PatternClickListener(parsePattern("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 05C4")));

            // BUTTON Down
            View down = findViewById(R.id.down_houssni);
            down.setOnClickListener(new PatternClickListener(parsePattern("0000 006E 0000 0022 0153 00AA 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05C4")));

            // BUTTON 0
            View button_0 = findViewById(R.id.button_0_houssni);
            // Token lists have different lengths across buttons, and each resulting array is as
            // long as its own list after the header.
            button_0.setOnClickListener(new PatternClickListener(parsePattern("0000 006E 0000 0022 0153 00A9 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 05C4")));

            // BUTTON 1
            View button_1 = findViewById(R.id.button_1_houssni);
            button_1.setOnClickListener(new PatternClickListener(parsePattern("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 05C4")));

            // BUTTON 2
            View button_2 = findViewById(R.id.button_2_houssni);
            button_2.setOnClickListener(new PatternClickListener(parsePattern("0000 006E 0000 0022 0153 00AA 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05C4")));

            // BUTTON 3
            View button_3 = findViewById(R.id.button_3_houssni);
            button_3.setOnClickListener(new PatternClickListener(parsePattern("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 05C4")));

            // BUTTON 4
            View button_4 = findViewById(R.id.button_4_houssni);
            button_4.setOnClickListener(new PatternClickListener(parsePattern("0000 006E 0000 0022 0153 00AA 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05C4")));

            // BUTTON 5
            View button_5 = findViewById(R.id.button_5_houssni);
            button_5.setOnClickListener(new PatternClickListener(parsePattern("0000 006E 0000 0022 0153 00A9 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05C4")));

            // BUTTON 6
            View button_6 = findViewById(R.id.button_6_houssni);
            button_6.setOnClickListener(new PatternClickListener(parsePattern("0000 006E 0000 0022 0153 00AA 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05C4")));

            // BUTTON 7
            View button_7 = findViewById(R.id.button_7_houssni);
            button_7.setOnClickListener(new PatternClickListener(parsePattern("0000 006E 0000 0022 0153 00AA 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05C4")));

            // BUTTON 8
            View button_8 = findViewById(R.id.button_8_houssni);
            button_8.setOnClickListener(new PatternClickListener(parsePattern("0000 006E 0000 0022 0153 00AA 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05C4")));

            // BUTTON 9
            View button_9 = findViewById(R.id.button_9_houssni);
            button_9.setOnClickListener(new PatternClickListener(parsePattern("0000 006E 0000 0022 0153 00AA 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05C4")));

            // BUTTON D
            View button_d = findViewById(R.id.d_houssni);
            button_d.setOnClickListener(new PatternClickListener(parsePattern("0000 006E 0000 0022 0153 00A9 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05C4")));

            // BUTTON E
            View button_e = findViewById(R.id.e_houssni);
            button_e.setOnClickListener(new PatternClickListener(parsePattern("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C4")));

            // BUTTON F
            View button_f = findViewById(R.id.f_houssni);
            button_f.setOnClickListener(new PatternClickListener(parsePattern("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 05C4")));

            // BUTTON G
            View button_g = findViewById(R.id.g_houssni);
            button_g.setOnClickListener(new PatternClickListener(parsePattern("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C4")));

            // BUTTON index
            View button_index = findViewById(R.id.index_houssni);
            button_index.setOnClickListener(new PatternClickListener(parsePattern("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 05C4")));

            // BUTTON Exit
            View button_exit = findViewById(R.id.exit_houssni);
            // Like the rest, this string is parsed while onCreate runs, so an unparsable token
            // here would throw before the activity finishes starting.
            button_exit.setOnClickListener(new PatternClickListener(parsePattern("0000 006E 0000 0022 0153 00A9 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 05C4")));


        }

    }
