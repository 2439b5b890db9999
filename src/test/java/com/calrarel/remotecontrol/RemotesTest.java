/*
 * Drives every remote screen against a registered IR emitter and checks what it transmits. Each
 * button and the menu switch must send one signal whose carrier is in range and whose durations
 * are whole carrier periods. Three Pronto codes must decode to exact values, and the menu switch
 * must alternate codes. A missing IR service or emitter must give a toast instead. A fresh emitter
 * is registered before each test. The loops over REMOTES collect failures per class and assert
 * once, so one run reports every failing remote.
 */
package com.calrarel.remotecontrol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import device.IrEmitter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RemotesTest {
    /**
     * Every remote layout must hold each of these ids. If findViewById returns null, the click
     * throws, and that remote is recorded as a fault.
     */
    private static final int[] BUTTONS = {
            R.id.vol_down_houssni, R.id.vol_up_houssni, R.id.haut_houssni, R.id.bas_houssni,
            R.id.ok_houssni, R.id.left_houssni, R.id.right_houssni, R.id.up_houssni, R.id.down_houssni,
            R.id.button_0_houssni, R.id.button_1_houssni, R.id.button_2_houssni, R.id.button_3_houssni,
            R.id.button_4_houssni, R.id.button_5_houssni, R.id.button_6_houssni, R.id.button_7_houssni,
            R.id.button_8_houssni, R.id.button_9_houssni, R.id.d_houssni, R.id.e_houssni, R.id.f_houssni,
            R.id.g_houssni, R.id.index_houssni, R.id.exit_houssni};

    private IrEmitter emitter;

    @Before
    public void registerEmitter() {
        emitter = AppStart.registerIrEmitter();
    }

    /** Opens the remote at position in the brand list, as a tap on it does. */
    private Activity openFromList(int position) throws Exception {
        // Builds a fresh list for each call, so its started-activity record holds only this tap.
        MainActivity list = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView brands = list.findViewById(R.id.brand_list);
        // A null row view is accepted because MainActivity's listener uses only the position; the
        // id passed is the position too.
        brands.performItemClick(null, position, position);
        Intent intent = shadowOf(list).getNextStartedActivity();
        // Built from the list's own intent, so the test covers the same launch that a tap makes.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private IrEmitter.Transmission tap(Activity remote, int id) {
        // Counting before and after the click makes each press send exactly one transmission; zero
        // or two fails.
        int before = emitter.transmissions.size();
        remote.findViewById(id).performClick();
        assertEquals(remote.getResources().getResourceEntryName(id) + " transmissions",
                before + 1, emitter.transmissions.size());
        return emitter.transmissions.get(before);
    }

    private static void checkSignal(String what, IrEmitter.Transmission sent) {
        // The carrier must be between 30 and 60 kHz inclusive.
        assertTrue(what + " carrier " + sent.frequency, sent.frequency >= 30000 && sent.frequency <= 60000);
        // Integer division: 38028 Hz gives 1000000 / 38028 = 26 µs, the period used in
        // prontoCodesAreDecodedExactly.
        int period = 1000000 / sent.frequency;
        for (int duration : sent.pattern) {
            assertTrue(what + " duration " + duration + " of " + Arrays.toString(sent.pattern),
                    duration > 0 && duration % period == 0);
        }
    }

    @Test
    public void everyRemoteInTheListSendsFromEachButtonAndTheMenuSwitch() throws Exception {
        List<String> faults = new ArrayList<>();
        for (int i = 0; i < MainActivity.REMOTES.length; i++) {
            String name = MainActivity.REMOTES[i].getSimpleName();
            try {
                Activity remote = openFromList(i);
                // Confirms that row i opens REMOTES[i], so labels and targets stay in step.
                assertEquals(MainActivity.REMOTES[i], remote.getClass());
                for (int id : BUTTONS) {
                    checkSignal(name + " " + remote.getResources().getResourceEntryName(id), tap(remote, id));
                }
                // menu_houssni is checked apart from BUTTONS because it is the menu switch tested
                // by theMenuSwitchSendsTheCodeOfTheStateItMovesTo.
                checkSignal(name + " menu", tap(remote, R.id.menu_houssni));
            } catch (Throwable e) {
                faults.add(name + ": " + e);
            }
        }
        // The joined faults form the failure message, one remote per line.
        assertEquals(String.join("\n", faults), 0, faults.size());
    }

    private IrEmitter.Transmission volumeDown(Class<? extends Activity> type) {
        // Built directly rather than through the brand list.
        return tap(Robolectric.buildActivity(type).setup().get(), R.id.vol_down_houssni);
    }

    @Test
    public void prontoCodesAreDecodedExactly() {
        // Carrier word 0x006D: 1000000 / (109 * 0.241246) = 38028 Hz, a period of 26 µs.
        IrEmitter.Transmission haier = volumeDown(Haier_houssni.class);
        assertEquals(38028, haier.frequency);
        // Only the first words are compared, e.g. 0x156 = 342 periods × 26 µs = 8892 µs for the
        // first burst.
        assertArrayEquals(new int[] {0x156 * 26, 0xA9 * 26, 0x14 * 26}, Arrays.copyOf(haier.pattern, 3));
        assertEquals(136, haier.pattern.length);

        IrEmitter.Transmission changhong = volumeDown(Changhong_houssni.class);
        assertEquals(38028, changhong.frequency);
        assertArrayEquals(new int[] {0x156 * 26, 0xAB * 26, 0x15 * 26}, Arrays.copyOf(changhong.pattern, 3));

        // The two burst-pair count words after the carrier word are not durations.
        IrEmitter.Transmission asus = volumeDown(asus_houssni.class);
        assertEquals(38028, asus.frequency);
        // 8866 and 4446 are 341 and 171 periods of 26 µs. If the count words were kept, they would
        // lead the pattern instead.
        assertArrayEquals(new int[] {8866, 4446}, Arrays.copyOf(asus.pattern, 2));
        assertEquals(72, asus.pattern.length);
    }

    @Test
    public void theMenuSwitchSendsTheCodeOfTheStateItMovesTo() {
        Activity sony = Robolectric.buildActivity(sony_houssni.class).setup().get();
        IrEmitter.Transmission on = tap(sony, R.id.menu_houssni);
        IrEmitter.Transmission off = tap(sony, R.id.menu_houssni);
        // The first and second presses differ, and the third repeats the first, so the switch
        // alternates between two codes.
        assertFalse(Arrays.equals(on.pattern, off.pattern));
        assertArrayEquals(on.pattern, tap(sony, R.id.menu_houssni).pattern);
    }

    @Test
    public void withoutTheIrServiceEveryRemoteShowsTheToast() {
        // Makes the IR service unavailable for every remote built afterwards in this test.
        ShadowServiceManager.setServiceAvailability(Context.CONSUMER_IR_SERVICE, false);
        List<String> faults = new ArrayList<>();
        for (Class<?> type : MainActivity.REMOTES) {
            try {
                Activity remote = Robolectric.buildActivity(type.asSubclass(Activity.class)).setup().get();
                // Counted just before the tap, so only the toast from this press is measured.
                int shown = ShadowToast.shownToastCount();
                remote.findViewById(R.id.vol_up_houssni).performClick();
                assertEquals(shown + 1, ShadowToast.shownToastCount());
                assertEquals("IR emitter not available in your phone", ShadowToast.getTextOfLatestToast());
            } catch (Throwable e) {
                faults.add(type.getSimpleName() + ": " + e);
            }
        }
        assertEquals(String.join("\n", faults), 0, faults.size());
    }

    @Test
    public void withoutAnEmitterATapShowsTheToastAndSendsNothing() {
        // The IR service stays registered; only the emitter's present flag is cleared.
        emitter.present = false;
        Activity remote = Robolectric.buildActivity(Haier_houssni.class).setup().get();
        remote.findViewById(R.id.vol_up_houssni).performClick();

        assertEquals("IR emitter not available in your phone", ShadowToast.getTextOfLatestToast());
        assertEquals(0, emitter.transmissions.size());
    }

    @Test
    public void theBannerShowsOnceLoaded() {
        // create() only, so the banner is checked while still GONE, before queued main-looper work
        // runs. Idling the looper then makes it visible.
        Activity remote = Robolectric.buildActivity(Changhong_houssni.class).create().get();
        View banner = remote.findViewById(R.id.adView_page);
        assertEquals(View.GONE, banner.getVisibility());

        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }
}
