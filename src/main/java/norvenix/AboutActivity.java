/*
 * Shows the about screen: onCreate looks up the views, wires their click handlers, fills in a
 * fixed version string, underlines the two policy entries and hides the extra link. The privacy
 * and user-agreement entries each open a fixed policy page in WebViewActivity, but only when
 * ClickThrottle allows the click, so rapid repeat taps do not stack several web screens.
 */
package norvenix;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.normetra.cameraorpcts.R;

import app.camera.util.ClickThrottle;
import app.ui.notch.NotchAwareActivity;

public class AboutActivity extends NotchAwareActivity {
    public TextView footerText;
    public TextView hiddenLink;
    public TextView privacyView;
    public TextView userAgreementView;
    public TextView versionText;


    public final void findViews() {
        this.versionText = (TextView) findViewById(R.id.b5_);
        this.privacyView = (TextView) findViewById(R.id.b10);
        this.userAgreementView = (TextView) findViewById(R.id.b38);
        this.hiddenLink = (TextView) findViewById(R.id.awd);
        this.footerText = (TextView) findViewById(R.id.d_);
    }

    public final void setListeners() {
        this.privacyView.setOnClickListener(view -> openPrivacyPolicy());
        this.hiddenLink.setOnClickListener(view -> onHiddenLinkClick());
        this.userAgreementView.setOnClickListener(view -> onUserAgreementClick());
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // findViews must run before setListeners and the lines below, since those use the fields
        // it fills; a missing view id would surface as a NullPointerException here.
        findViews();
        setListeners();
        this.versionText.setText("1.0.0.101.1004");
        this.privacyView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        this.userAgreementView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The link is hidden here and nothing in this class shows it again, so its click handler
        // cannot be reached by a tap on this screen.
        this.hiddenLink.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a3;
    }

    public void onHiddenLinkClick() {
        ClickThrottle.isAllowed();
    }

    public void onUserAgreementClick() {
        // Delegates to openUserPrivacy, which applies the click throttle itself.
        openUserPrivacy();
    }

    public void openUserPrivacy() {
        if (!ClickThrottle.isAllowed()) {
            return;
        }
        WebViewActivity.Companion.start(this, "https://www.policy-docs.example/policy/camera_app/user_privacy.html");
    }

    public void openPrivacyPolicy() {
        if (!ClickThrottle.isAllowed()) {
            return;
        }
        WebViewActivity.Companion.start(this, "https://www.policy-docs.example/policy/camera_app/privacy.html");
    }
}
