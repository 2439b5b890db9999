/*
 * Handles the accept tap on privacy_houssni: a tap while the agreement box is unchecked does
 * nothing, otherwise the "Agreed" preference is stored and splash replaces this screen.
 */
package app.privacy.listener;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import com.calrarel.remotecontrol.privacy_houssni;
import com.calrarel.remotecontrol.splash;

/**
 * With the agreement box checked, stores "Agreed" and moves on to splash.
 */
public class AcceptClickListener implements View.OnClickListener {
    public final privacy_houssni activity;

    public AcceptClickListener(privacy_houssni activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.agreeCheckBox.isChecked()) {
            return;
        }
        PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext())
                .edit().putBoolean("Agreed", true).apply();
        activity.startActivity(new Intent(activity, splash.class));
        // finish() takes the privacy screen off the back stack, so back from splash does not
        // return to it.
        activity.finish();
    }
}
