package app.privacy.listener;

import android.widget.CompoundButton;

import com.calrarel.remotecontrol.privacy_houssni;

/**
 * Enables the accept button only while the agreement box is checked.
 */
public class AgreeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final privacy_houssni activity;

    public AgreeCheckListener(privacy_houssni activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.acceptButton.setEnabled(isChecked);
    }
}
