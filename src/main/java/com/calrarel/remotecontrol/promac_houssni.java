/*
 * Shows a remote-control screen in which each button sends one infrared pattern through the
 * phone's consumer IR emitter, and shows a banner ad once the ad loads. onCreate inflates the
 * layout and parses one hex-token string per button into an IrCommand with parseSignal. It wraps
 * each command in an IrSender click listener, while the menu switch parses its string again on
 * every click. On a click, IrSender passes the command and the vibrator to IrUtils helpers, then
 * transmits through irManager when an emitter is present or shows a toast when it is not.
 * irManager is assigned near the end of onCreate, and clicks can only arrive after onCreate
 * returns.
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

/**
 * Holds the emitter handle, the switch and the ad view as fields so the inner listener classes can
 * reach them through the enclosing activity instance.
 */
public class promac_houssni extends AppCompatActivity {
    /**
     * Stays null until onCreate looks it up, and the menu listener reads its checked state through
     * this field.
     */
    public Switch menuSwitch = null;
    /**
     * Assigned from getSystemService in onCreate, and may be null on devices without the IR
     * service, which IrSender checks before transmitting.
     */
    public ConsumerIrManager irManager;
    public com.google.android.gms.ads.AdView adView;


    /**
     * Inner, non-static listener, so it can call getSystemService, read irManager and build a
     * toast from the enclosing activity. Each instance is bound to one IrCommand for its whole
     * life.
     */
    public class IrSender implements View.OnClickListener {
        public final IrCommand signal;

        public IrSender(IrCommand signal) {
            this.signal = signal;
        }

        @Override
        public void onClick(View v) {
            // The vibrator and 100L go to IrUtils.vibrateAndStartLog, whose StringBuilder is
            // handed to logAndStartNext with the frequency, and the builder that returns goes to
            // appendPatternAndLog with the pattern. The three calls run in that order on every
            // click, whether or not an emitter exists.
            Vibrator vibr = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            StringBuilder builder = IrUtils.logAndStartNext(IrUtils.vibrateAndStartLog(vibr, 100L, "frequency: "), signal.frequency, "Remote", "pattern: ");
            IrUtils.appendPatternAndLog(signal.pattern, builder, "Remote");

            // Both checks guard transmit: irManager is null when the service lookup failed, and
            // hasIrEmitter is false on hardware that has the service but no emitter. transmit
            // receives the frequency and the pattern array exactly as parseSignal built them.
            if (irManager != null && irManager.hasIrEmitter()) {
                irManager.transmit(signal.frequency, signal.pattern);
            } else {
                // This branch only gives visible feedback, and the command is neither retried nor
                // queued.
                Toast.makeText(promac_houssni.this, "IR emitter not available in your phone",
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Turns a space-separated hex string into an IrCommand. The first token is dropped, and the
     * second goes to IrUtils.parseAndRemove together with timings and the literals 16, 0 and 0;
     * that result goes to computeFrequency. Whatever tokens remain in timings after that are each
     * read as hex and multiplied by the period. Example: if the frequency came out as 40000,
     * period = 1000000 / 40000 = 25, so a remaining token 000A (10) becomes 250.
     */
    public final IrCommand parseSignal(String signal) {
        // split uses a single space, so a doubled space would produce an empty token, and
        // Integer.parseInt rejects that with NumberFormatException.
        ArrayList<String> timings = new ArrayList<>(Arrays.asList(signal.split(" ")));
	    // A string with fewer than two tokens makes this remove or the next one throw
	    // IndexOutOfBoundsException. Every call except the menu switch's runs inside onCreate, so
	    // such a failure would stop the screen from starting.
	    timings.remove(0);
	    double frequencyWord = IrUtils.parseAndRemove(timings.remove(0), 16, timings, 0, 0);
	    // The int cast truncates the double toward zero.
	    int frequency = (int) IrUtils.computeFrequency(frequencyWord, 0.241246, 1E06);
	    // Integer division rounds the period down, and a frequency that casts to 0 makes this line
	    // throw ArithmeticException.
	    int period = 1000000 / frequency;
	
	    // Remaining timings are pulse and pause lengths
	    int[] pattern = new int[timings.size()];
	    for (int i = 0; i < timings.size(); i++) {
		    // Each slot keeps the position of its token, so the order of pulses and pauses in the
		    // string is the order passed to transmit.
		    pattern[i] = Integer.parseInt(timings.get(i), 16) * period;
	    }
	
	    // IrCommand stores this array as it is, so the command and this method hold the same array
	    // object.
	    return new IrCommand(frequency, pattern);
    }

    /**
     * Immutable pair of carrier frequency and timing array, produced by parseSignal and consumed
     * by IrSender. As an inner class, each instance keeps a reference to the activity.
     */
    public class IrCommand {
	    public final int frequency;
	    public final int[] pattern;
	
	    public IrCommand(int frequency, int[] pattern) {
		    this.frequency = frequency;
		    this.pattern = pattern;
	    }
    }

    /**
     * setContentView must come before any findViewById. The views found here are used without null
     * checks, so each id must exist in activity_promac.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promac);
        // The cast throws ClassCastException if the view with this id is not a Switch.
        menuSwitch = (Switch) findViewById(R.id.menu_houssni); //the MENU signal
        // Each click transmits. Both branches send the same pattern, so the switch state does not
        // change what is sent.
        menuSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other buttons, this one re-parses its string and builds a fresh
                // IrSender on every click, then calls its onClick directly with the clicked view.
                if (menuSwitch.isChecked()) {
                    new IrSender(
                            parseSignal("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")).onClick(v);
                } else {
                    new IrSender(
                            parseSignal("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")).onClick(v);
                }
            }
        });
        // Writes a static string on MainActivity each time this screen is created.
        MainActivity.flag = "false";
	    // The ad view keeps whatever visibility the layout gives it until onAdLoaded runs.
	    adView = (com.google.android.gms.ads.AdView) findViewById(R.id.adView_page);
	    // Initialization takes the app id from string resources, and the request below carries
	    // only the builder defaults.
	    MobileAds.initialize(this, getString(R.string.admob_app_id));
	    AdRequest adRequest = new AdRequest.Builder()
			    .build();

	    adView.loadAd(adRequest);
	    // Only onAdLoaded() has an effect: it makes the ad view visible. The other callbacks are
	    // intentionally empty.
	    adView.setAdListener(new AdListener() {
	        @Override
	        public void onAdClosed()
	        {
	        }
	
	        @Override
	        public void onAdFailedToLoad(int errorCode)
	        {
	        }
	
	        @Override
	        public void onAdLeftApplication()
	        {
	        }
	
	        @Override
	        public void onAdLoaded()
	        {
		        adView.setVisibility(View.VISIBLE);
	        }
	
	        @Override
	        public void onAdOpened()
	        {
	        }
        });

        // IrSender reads this field at click time, not at construction, so assigning it here still
        // reaches the listeners created both above and below this line.
        irManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);

        // Vol
        findViewById(  R.id.vol_down_houssni).setOnClickListener(new IrSender( //the Vol_down signal
                parseSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E51")));
        // Each remaining button gets one IrSender whose command is parsed here, once, while the
        // screen is created. A malformed string therefore throws during onCreate rather than on
        // the click.
        findViewById(  R.id.vol_up_houssni).setOnClickListener(new IrSender( //the Vol_up signal
                parseSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FF 0156 0055 0015 0E51")));
        // CH
        findViewById(  R.id.haut_houssni).setOnClickListener(new IrSender( //the plus signal
                parseSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FE 0156 0055 0015 0E51")));
        // Each lookup and listener pair is independent, so a button can be rebound by changing
        // only its own string without touching the others.
        findViewById(  R.id.bas_houssni).setOnClickListener(new IrSender( //the minus signal
                parseSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FE 0156 0055 0015 0E51")));
        findViewById(  R.id.ok_houssni).setOnClickListener(new IrSender( //the OK signal
                parseSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E51")));
        findViewById(  R.id.left_houssni).setOnClickListener(new IrSender( //the left signal
                parseSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FE 0156 0055 0015 0E51")));
        findViewById(  R.id.right_houssni).setOnClickListener(new IrSender( //the right signal
                parseSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FE 0156 0055 0015 0E51")));
        findViewById(  R.id.up_houssni).setOnClickListener(new IrSender( //the up signal
                parseSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FE 0156 0055 0015 0E51")));
        findViewById(R.id.down_houssni).setOnClickListener(new IrSender( //the down signal
                parseSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FE 0156 0055 0015 0E51")));
        // The digit buttons pair an id with a literal string only by their position in this code,
        // and nothing checks that the two match.
        findViewById(  R.id.button_0_houssni).setOnClickListener(new IrSender( //the 0 signal
                parseSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FF 0156 0055 0015 0E51")));
        findViewById(  R.id.button_1_houssni).setOnClickListener(new IrSender( //the 1 signal
                parseSignal("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FF 0156 0055 0015 0E51")));
        findViewById(  R.id.button_2_houssni).setOnClickListener(new IrSender( //the 2 signal
                parseSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E51")));
        findViewById(  R.id.button_3_houssni).setOnClickListener(new IrSender( //the 3 signal
                parseSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E51")));
        findViewById(  R.id.button_4_houssni).setOnClickListener(new IrSender( //the 4 signal
                parseSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FE 0156 0055 0015 0E51")));
        findViewById(  R.id.button_5_houssni).setOnClickListener(new IrSender( //the 5 signal
                parseSignal("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FF 0156 0055 0015 0E51")));
        findViewById(  R.id.button_6_houssni).setOnClickListener(new IrSender( //the 6 signal
                parseSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FE 0156 0055 0015 0E51")));
        findViewById(  R.id.button_7_houssni).setOnClickListener(new IrSender( //the 7 signal
                parseSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FE 0156 0055 0015 0E51")));
        findViewById(  R.id.button_8_houssni).setOnClickListener(new IrSender( //the 8 signal
                parseSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FE 0156 0055 0015 0E51")));
        // This is the last digit binding. Its command, like every other prebuilt one, lives as
        // long as the listener that holds it.
        findViewById(  R.id.button_9_houssni).setOnClickListener(new IrSender( //the 9 signal
                parseSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FE 0156 0055 0015 0E51")));
	
        // These four buttons, and the Index button below, are bound to the same short string the
        // menu switch uses, so each of them sends that identical pattern.
        findViewById(  R.id.d_houssni).setOnClickListener(new IrSender(
                parseSignal("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
        findViewById(  R.id.e_houssni).setOnClickListener(new IrSender(
                parseSignal("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
        findViewById(  R.id.f_houssni).setOnClickListener(new IrSender(
                parseSignal("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
        findViewById(  R.id.g_houssni).setOnClickListener(new IrSender(
                parseSignal("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
	
	    // Index, Exit
        findViewById(  R.id.index_houssni).setOnClickListener(new IrSender( //the Index signal
                parseSignal("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015")));
        // This is the last listener set up. After it, onCreate returns and clicks can reach the
        // IrSender instances.
        findViewById(  R.id.exit_houssni).setOnClickListener(new IrSender( //the Exit signal
                parseSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FF 0156 0055 0015 0E51")));
    }
}
