/*
 * Shows a full-screen privacy-policy consent screen, unless the default shared preferences already
 * hold "Agreed" as true; in that case it starts splash and finishes. It builds a clickable policy
 * link without underlines from resource strings and hands the checkbox and accept button to
 * external listeners that receive this activity.
 */
package com.calrarel.remotecontrol;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.privacy.listener.AgreeCheckListener;
import app.privacy.listener.AcceptClickListener;

public class privacy_houssni extends AppCompatActivity {
    public TextView policyText;
    public CheckBox agreeCheckBox;
    public Button acceptButton;
    public RelativeLayout layout;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fullscreen flag is set before setContentView so the layout is inflated into a window
        // without the status bar.
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(R.layout.activity_privacy_houssni);

        layout = (RelativeLayout) findViewById(R.id.relative_layout_houssni);
        agreeCheckBox = (CheckBox) findViewById(R.id.checkbox_houssni);
        policyText = (TextView) findViewById(R.id.textview_houssni);
        acceptButton = (Button) findViewById(R.id.accept_btn_houssni);

        // A missing "Agreed" key counts as false, so first launches show the consent layout.
        boolean Agreed = PreferenceManager.getDefaultSharedPreferences(
                getApplicationContext()).getBoolean("Agreed", false);

        if(Agreed == true){
            // finish() does not return from onCreate, so the link and listener setup below still
            // run before the activity closes.
            startActivity(new Intent(privacy_houssni.this,splash.class));
            finish();
        }else{
            layout.setVisibility(View.VISIBLE);
        }

        String policyUrl = getResources().getString(R.string.url_privacy);
        // The label text, the anchor built from the policy URL and the policy title are joined
        // into one HTML string for Html.fromHtml.
        String linkText = getResources().getString(R.string.i_have_read_and_agree) + " <a href='"+ policyUrl + "'</a>"
                + getResources().getString(R.string.privacy_policy);
        policyText.setLinkTextColor(getResources().getColor(R.color.colorAccent));
        Spannable span = (Spannable) Html.fromHtml(linkText);
        // For each link span, an UnderlineSpan over the same range switches underlining off, so
        // the link shows only in the accent colour; with no link spans the loop does nothing.
        for (URLSpan u: span.getSpans(0, span.length(), URLSpan.class)) {
            span.setSpan(new UnderlineSpan() {
                             @Override
                             public void updateDrawState(TextPaint tp) {
                                 tp.setUnderlineText(false);
                             }
                         }, span.getSpanStart(u), span.getSpanEnd(u), 0);
        }
        policyText.setText(span);
        // LinkMovementMethod is what makes the URL spans respond to taps.
        policyText.setMovementMethod(LinkMovementMethod.getInstance());

        agreeCheckBox.setOnCheckedChangeListener(new AgreeCheckListener(this));
        acceptButton.setOnClickListener(new AcceptClickListener(this));
    }
    }
