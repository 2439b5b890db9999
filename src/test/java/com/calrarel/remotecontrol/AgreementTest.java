/*
 * Robolectric tests of the privacy screen. They cover the agreement flow from the check box
 * through the accept button to splash, the direct jump to splash when agreement was already
 * stored, and the single link in the policy text. Each test builds privacy_houssni fresh and reads
 * the "Agreed" flag from the default shared preferences of the test application.
 */
package com.calrarel.remotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AgreementTest {
    /**
     * setup() takes the activity through create, start and resume, so the listeners wired when it
     * is created are live before any click.
     */
    private privacy_houssni launch() {
        return Robolectric.buildActivity(privacy_houssni.class).setup().get();
    }

    /**
     * Defaults to false, so a test that never stores agreement reads false.
     */
    private boolean agreed() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getBoolean("Agreed", false);
    }

    @Test
    public void checkedBoxThenAcceptStoresAgreementAndOpensSplash() {
        privacy_houssni activity = launch();
        assertEquals(View.VISIBLE, activity.layout.getVisibility());
        assertFalse(activity.acceptButton.isEnabled());

        // performClick toggles the box and fires its checked-change listener, which enables the
        // accept button.
        activity.agreeCheckBox.performClick();
        assertTrue(activity.acceptButton.isEnabled());
        activity.acceptButton.performClick();

        assertTrue(agreed());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(splash.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void acceptWithBoxUncheckedDoesNothing() {
        privacy_houssni activity = launch();
        // Two clicks check and then uncheck the box, leaving the button disabled again.
        activity.agreeCheckBox.performClick();
        activity.agreeCheckBox.performClick();
        assertFalse(activity.acceptButton.isEnabled());

        // performClick runs a click listener even on a disabled view. This tap therefore exercises
        // the listener's own check-box guard, not just the button's disabled state.
        activity.acceptButton.performClick();

        assertFalse(agreed());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void onceAgreedTheLauncherGoesStraightToSplash() {
        // commit writes synchronously, so the flag is stored before the activity is built and
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("Agreed", true).commit();

        privacy_houssni activity = launch();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(splash.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theLinkCoversThePrivacyPolicyWordsAndOpensItsAddress() {
        privacy_houssni activity = launch();
        Spanned text = (Spanned) activity.policyText.getText();
        URLSpan[] links = text.getSpans(0, text.length(), URLSpan.class);

        assertEquals(1, links.length);
        // The span's start and end pick out exactly the linked characters, which must equal the
        // privacy_policy string, not a longer or shorter run of text.
        String covered = text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString();
        assertEquals(activity.getString(R.string.privacy_policy), covered);
        assertEquals(activity.getString(R.string.url_privacy), links[0].getURL());
    }
}
