/*
 * Drives a remote-control screen: onCreate binds each button in the layout to a fixed string of
 * space-separated hex tokens, which parsePattern turns into an IrSignal holding a carrier
 * frequency and a microsecond on/off pattern. Clicks go to IrButtonListener, which vibrates, logs
 * the signal through IrUtils and then sends it through the ConsumerIrManager kept in irManager, or
 * shows a toast if no emitter is present. Button listeners parse their strings once during
 * onCreate, while the menu switch parses on every click. A banner ad is requested in the same
 * onCreate and shown only once it has loaded.
 */
package com.calrarel.remotecontrol;

import android.content.Context;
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

public class Magnavox_houssni extends AppCompatActivity {

    /**
     * Banner view, kept in a field because the anonymous AdListener needs it to reveal the banner
     * after loading.
     */
    public AdView adView;
    /**
     * Set in onCreate and read by each IrButtonListener at click time; it stays null if the system
     * returns no IR service, which onClick checks before transmitting.
     */
    public ConsumerIrManager irManager;
    /**
     * The switch's listener reads isChecked through this field, so the field must be assigned
     * before that listener is attached.
     */
    public Switch menuSwitch = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call below, or those lookups return null.
		setContentView(R.layout.activity_magnavox_houssni);


		// The view with this id must be a Switch, or this cast throws ClassCastException.
		menuSwitch = (Switch) findViewById(R.id.menu_houssni);
        // Unlike the buttons below, this listener parses its pattern on every click and builds a
        // fresh IrButtonListener each time. The first string ends in a space, but String.split
        // drops trailing empty strings, so that space adds no token.
        menuSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click sends the pattern for the state the switch has just moved to.
                if(menuSwitch.isChecked())
                    new IrButtonListener(parsePattern("0000 0073 0000 0013 0060 0020 0010 0020 0010 0010 0010 0010 0030 0030 0010 0010 0010 0010 0010 0010 0010 ")).onClick(v);
                else
                    new IrButtonListener(parsePattern("0000 0073 0000 0013 0060 0020 0010 0020 0010 0010 0010 0010 0030 0030 0010 0010 0010 0010 0010 0010 0010")).onClick(v);
            }
        });

        // Writes a shared static field of MainActivity each time this screen is created; the value
        // is stored as a String, not a boolean.
        MainActivity.statusFlag = "false";

        // Ads

        adView = (AdView) findViewById(R.id.adView_page);
        // Initializes the Mobile Ads SDK with the app id from resources before the first ad
        // request is built.
        MobileAds.initialize(this,getString(R.string.admob_app_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Only onAdLoaded acts: it makes the banner visible, so if loading fails the view keeps
        // whatever visibility the layout gives it.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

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
            public void onAdOpened() {
            }
        });

        // The listeners read irManager when clicked, not when created, so assigning it here still
        // covers the switch listener attached earlier.
        irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);

        // Each pattern below is parsed here, once, when the screen is created, so a malformed
        // token would throw from onCreate rather than on a click.
        findViewById(R.id.vol_down_houssni).setOnClickListener(
                new IrButtonListener(parsePattern("0000 0073 0000 0013 0060 0020 0010 0020 0010 0010 0010 0010 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0010 0010 0020 0BDD"))
        );

        findViewById(R.id.vol_up_houssni).setOnClickListener(
                new IrButtonListener(parsePattern("0000 0073 0000 0014 0060 0020 0010 0020 0010 0010 0010 0010 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0BCD"))
        );

        findViewById(R.id.haut_houssni).setOnClickListener(
                new IrButtonListener(parsePattern("0000 0073 0000 0014 0060 0020 0010 0020 0010 0010 0010 0010 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0BCD"))
        );

        findViewById(R.id.bas_houssni).setOnClickListener(
                new IrButtonListener(parsePattern("0000 0073 0000 0013 0060 0020 0010 0020 0010 0010 0010 0010 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0020 0BDD"))
        );

        findViewById(R.id.ok_houssni).setOnClickListener(
                new IrButtonListener(parsePattern("0000 0073 0000 0013 0060 0020 0010 0020 0010 0010 0010 0010 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0020 0010 0010 0010 0010 0020 0010 0010 0010 0BCD"))
        );

        findViewById(R.id.left_houssni).setOnClickListener(
                new IrButtonListener(parsePattern("0000 0073 0000 0012 0060 0020 0010 0020 0010 0010 0010 0010 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0020 0010 0010 0020 0020 0020 0010 0BCD"))
        );

        findViewById(R.id.right_houssni).setOnClickListener(
                new IrButtonListener(parsePattern("0000 0073 0000 0012 0060 0020 0010 0020 0010 0010 0010 0010 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0020 0010 0010 0020 0020 0010 0010 0BDD"))
        );

        findViewById(R.id.up_houssni).setOnClickListener(
                new IrButtonListener(parsePattern("0000 0073 0000 0013 0060 0020 0010 0020 0010 0010 0010 0010 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0020 0010 0010 0020 0010 0010 0010 0010 0010 0BCD"))
        );

        findViewById(R.id.down_houssni).setOnClickListener(
                new IrButtonListener(parsePattern("0000 0073 0000 0012 0060 0020 0010 0020 0010 0010 0010 0010 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0020 0010 0010 0020 0010 0010 0020 0BDD"))
        );

        findViewById(R.id.button_0_houssni).setOnClickListener(
                new IrButtonListener(parsePattern("0000 0073 0000 0015 0060 0020 0010 0020 0010 0010 0010 0010 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0BCD"))
        );

        findViewById(R.id.button_1_houssni).setOnClickListener(
                new IrButtonListener(parsePattern("0000 0073 0000 0014 0060 0020 0010 0020 0010 0010 0010 0010 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0BDD"))
        );

        findViewById(R.id.button_2_houssni).setOnClickListener(
                new IrButtonListener(parsePattern("0000 0073 0000 0014 0060 0020 0010 0020 0010 0010 0010 0010 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 0BCD"))
        );

        findViewById(R.id.button_3_houssni).setOnClickListener(
                new IrButtonListener(parsePattern("0000 0073 0000 0014 0060 0020 0010 0020 0010 0010 0010 0010 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0BDD"))
        );

        findViewById(R.id.button_4_houssni).setOnClickListener(
                new IrButtonListener(parsePattern("0000 0073 0000 0014 0060 0020 0010 0020 0010 0010 0010 0010 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0010 0BCD"))
        );

        findViewById(R.id.button_5_houssni).setOnClickListener(
                new IrButtonListener(parsePattern("0000 0073 0000 0013 0060 0020 0010 0020 0010 0010 0010 0010 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0020 0BDD"))
        );

        findViewById(R.id.button_6_houssni).setOnClickListener(
                new IrButtonListener(parsePattern("0000 0073 0000 0014 0060 0020 0010 0020 0010 0010 0010 0010 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0BCD"))
        );

        findViewById(R.id.button_7_houssni).setOnClickListener(
                new IrButtonListener(parsePattern("0000 0073 0000 0014 0060 0020 0010 0020 0010 0010 0010 0010 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0BDD"))
        );

        findViewById(R.id.button_8_houssni).setOnClickListener(
                new IrButtonListener(parsePattern("0000 0073 0000 0014 0060 0020 0010 0020 0010 0010 0010 0010 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0010 0010 0010 0BCD"))
        );

        findViewById(R.id.button_9_houssni).setOnClickListener(
                new IrButtonListener(parsePattern("0000 0073 0000 0013 0060 0020 0010 0020 0010 0010 0010 0010 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0020 0BDD"))
        );

        findViewById(R.id.d_houssni).setOnClickListener(
                new IrButtonListener(parsePattern("0000 0073 0000 0014 0060 0020 0010 0020 0010 0010 0010 0010 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0010 0010 0BDD"))
        );

        findViewById(R.id.e_houssni).setOnClickListener(
                new IrButtonListener(parsePattern("0000 0073 0000 0012 0060 0020 0010 0020 0010 0010 0010 0010 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0020 0020 0010 0010 0020 0020 0010 0BCD"))
        );

        findViewById(R.id.f_houssni).setOnClickListener(
                new IrButtonListener(parsePattern("0000 0073 0000 0012 0060 0020 0010 0020 0010 0010 0010 0010 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0BDD"))
        );

        findViewById(R.id.g_houssni).setOnClickListener(
                new IrButtonListener(parsePattern("0000 0073 0000 0012 0060 0020 0010 0020 0010 0010 0010 0010 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0020 0020 0010 0010 0020 0010 0010 0BDD"))
        );

        // This string is shorter than the others and has no final long token; parsePattern turns
        // however many tokens are left into the pattern.
        findViewById(R.id.index_houssni).setOnClickListener(
                new IrButtonListener(parsePattern("0000 0073 0000 0013 0060 0020 0010 0020 0010 0010 0010 0010 0030 0030 0010 0010 0010 0010 0010 0010 0010"))
        );

        findViewById(R.id.exit_houssni).setOnClickListener(
                new IrButtonListener(parsePattern("0000 0073 0000 0012 0060 0020 0010 0020 0010 0010 0010 0010 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0020 0020 0010 0010 0010 0BCD"))
        );

    }

    /**
     * Inner class, so it reaches the activity's irManager and getSystemService; each instance
     * wraps one IrSignal built before the click.
     */
    public class IrButtonListener implements View.OnClickListener {
        public final IrSignal signal;

        public IrButtonListener(IrSignal signal)
        {
            this.signal = signal;
        }

        @Override
        public void onClick(View v) {
            // Looked up on each click rather than cached.
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // Vibrate briefly and log frequency and pattern under the "Remote" tag
            StringBuilder strB = IrUtils.logAndStartNext(IrUtils.vibrateAndStartLog(vibrator, 100L, "frequency: "), signal.frequency, "Remote", "pattern: ");
            IrUtils.appendPatternAndLog(signal.pattern, strB, "Remote");
            // Checks both that the service exists and that the hardware has an emitter; transmit
            // takes the carrier in hertz and alternating on/off durations in microseconds,
            // starting with on.
            if (irManager != null && irManager.hasIrEmitter()) {
                irManager.transmit(signal.frequency, signal.pattern);
            } else {
                // Nothing is sent in this branch, but the vibration and log above have already
                // happened.
                Toast.makeText(Magnavox_houssni.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Holds the two transmit arguments; the array reference passed in is stored as is, so changing
     * that array later changes what is sent.
     */
    public class IrSignal {
        public final int frequency;
        public final int[] pattern;

        public IrSignal(int frequency, int[] pattern)
        {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }


    /**
     * Turns a string of single-space-separated hex tokens into an IrSignal. The first token is
     * discarded, the second yields the carrier, and each token left in the list afterwards becomes
     * one pattern entry. Tokens must be separated by exactly one space: a double space yields an
     * empty token and Integer.parseInt throws NumberFormatException.
     */
    public final IrSignal parsePattern(String pronto)
	{
        // Copied into an ArrayList because Arrays.asList is fixed-size and the remove calls below
        // would throw UnsupportedOperationException on it.
        ArrayList<String> list = new ArrayList<>(Arrays.asList(pronto.split(" ")));
        // Drops the first token without reading it; the next remove then returns what was the
        // second token.
        list.remove(0);
        int irFreq;

        String codesrc = list.remove(0);
        // The list is passed in as well, and the array below is sized from list.size() only after
        // this call, so the pattern length is whatever remains once it returns.
        double carrier = IrUtils.parseAndRemove(codesrc, 16, list, 0, 0);
        // The cast truncates any fraction of the computed value.
        irFreq = (int) IrUtils.computeFrequency(carrier, 0.241246, 1E6);

        // Length in microseconds of one carrier cycle, by integer division: a frequency of 38000
        // would give 1000000 / 38000 = 26, dropping the remainder. irFreq must be nonzero, or this
        // division throws ArithmeticException.
        int irOneLength = 1000000 / irFreq;
        // There is one entry for every token after the fourth: the third and fourth, the two
        // count tokens, were dropped by parseAndRemove.
        int irRawFreq[] = new int[list.size()];
        for (int i=0; i<list.size(); i++)
        {
            // Each token is read as hex and scaled by the cycle length: with a cycle of 26, token
            // 0010 is 16 and becomes 416 microseconds, and 0BDD is 3037 and becomes 78962.
            int len = Integer.parseInt(list.get(i), 16);
            irRawFreq[i] = len * irOneLength;
        }
        return new IrSignal(irFreq, irRawFreq);
    }
}
