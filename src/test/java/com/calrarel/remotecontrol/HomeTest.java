/*
 * Robolectric tests of the screens after the privacy step. They cover splash's timed hand-off to
 * ir_activity, and ir_activity's drawer items, store and share buttons, info menu action, back
 * handling, card and native ad slot. Each test reads the intent the activity started from the
 * shadow's record instead of launching the target. Each getNextStartedActivity call removes the
 * intent it returns, so successive drawerItem calls each see only their own intent.
 */
package com.calrarel.remotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.calrarel.remotecontrol";

    private ir_activity home() {
        ir_activity activity = Robolectric.buildActivity(ir_activity.class).setup().get();
        // Runs the work posted to the main looper during setup, so the screen is settled before
        // the test inspects it.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private Intent drawerItem(ir_activity activity, int id) {
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        // performIdentifierAction runs the item's selection handling just as a tap in the drawer
        // would.
        navigation.getMenu().performIdentifierAction(id, 0);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertShare(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("TV Remote Control", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The expected text has two spaces before the store page, and the comparison is exact, so
        // the spacing matters.
        assertEquals("Install this cool application:  " + STORE_PAGE, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void splashOpensHomeAfterThreeSeconds() {
        splash activity = Robolectric.buildActivity(splash.class).create().get();
        // At 2999 ms nothing has started; one more millisecond starts home. Together these pin the
        // delay to exactly 3000 ms.
        ShadowLooper.idleMainLooper(2999, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(activity).getNextStartedActivity());

        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ir_activity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawerItemsStartTheirIntents() {
        ir_activity activity = home();
        Intent privacy = drawerItem(activity, R.id.privacy);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(activity.getString(R.string.url_privacy), privacy.getDataString());

        Intent rate = drawerItem(activity, R.id.rate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE_PAGE, rate.getDataString());

        Intent store = drawerItem(activity, R.id.store);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE_PAGE, store.getDataString());

        assertShare(drawerItem(activity, R.id.share));
    }

    @Test
    public void storeAndShareButtonsStartTheirIntents() {
        ir_activity activity = home();
        activity.storeButton.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE_PAGE, store.getDataString());

        activity.shareButton.performClick();
        assertShare(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void infoActionShowsTheDialog() {
        ir_activity activity = home();
        assertFalse(activity.infoDialog.isShowing());

        shadowOf(activity).clickMenuItem(R.id.my_action);

        assertTrue(activity.infoDialog.isShowing());
        assertEquals(activity.infoDialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void backClosesAnOpenDrawerAndOtherwiseLeaves() {
        ir_activity activity = home();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // false opens the drawer without animation, so it is open at once.
        drawer.openDrawer(Gravity.START, false);

        activity.onBackPressed();
        // The close animation moves on only as the drawer is drawn.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        drawer.computeScroll();
        ShadowLooper.idleMainLooper();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        // The first back only closes the drawer; the activity stays.
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // With the drawer closed, back finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cardOpensTheBrandList() {
        ir_activity activity = home();
        activity.cardView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The card both opens the brand list and finishes home, so back from the list does not
        // return here.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nativeAdSlotIsFilled() {
        ir_activity activity = home();
        FrameLayout slot = activity.findViewById(R.id.id_native_ad);
        // After the looper idles, the slot must hold exactly one child, and that child must be the
        // native ad view.
        assertEquals(1, slot.getChildCount());
        assertTrue(slot.getChildAt(0) instanceof UnifiedNativeAdView);
    }
}
