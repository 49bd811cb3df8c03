package norvenix;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.QMUITopBar;

import app.base.StringProvider;
import com.normetra.cameraorpcts.R;
import app.ui2.BaseBindingActivity;
import app.ui2.DrawableIds;
import app.ui.binding2.ActivityAboutUsBinding;
import app2.album.ui.ui.TextSizeConverter;
import app2.album.ui.ui.ThrottledClickListener;
import app2.album.ui.ui.AppInfo;
import app2.common.ui.util.StatusBarUtils;

import common.utils.view.helper.SpanBuilder;

public final class AboutActivity2 extends BaseBindingActivity<ActivityAboutUsBinding> {

    /**
     * Single shared launcher, so callers write AboutActivity2.launcher.start(context) without
     * needing an activity instance.
     */
    public static final AboutActivity2.AboutLauncher launcher = new AboutActivity2.AboutLauncher();

    @Override
    public ActivityAboutUsBinding inflateBinding(LayoutInflater inflater) {
        ActivityAboutUsBinding binding = ActivityAboutUsBinding.inflate(inflater);
        return binding;
    }

    @Override
    public void initViews(ActivityAboutUsBinding binding, Bundle savedInstanceState) {
        // The status bar is set up first, then the top bar title gets the app name, black color
        // and a 19 sp size converted by the helper.
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightStatusBar(this);
        QMUITopBar topBar = binding.toolbar;
        QMUIQQFaceView textView = topBar.setTitle(AppInfo.getName());
        textView.setTextColor(ContextCompat.getColor(this, R.color.nc_base_color_black));
        textView.setTextSize(TextSizeConverter.sp(19f));
        topBar.setTitleGravity(Gravity.CENTER_VERTICAL);
        QMUIAlphaImageButton left = topBar.addLeftBackImageButton();
        left.setImageResource(DrawableIds.nc_base_ic_close_black);
        // The throttled listener routes taps to onClicked, where the close button simply finishes
        // the activity.
        left.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClicked(View view) {
                finish();
            }
        });
        binding.appIcon.setImageDrawable(AppInfo.getLogo());
        binding.appName.setText(AppInfo.getName());
        TextView version = binding.appVersion;
        StringProvider stringProvider = StringProvider.Companion.get();
        Application application = getApplication();
        String versionName = stringProvider.getVersionName(application);
        Application application2 = getApplication();
        // The label is the version name, a dot, then the version code; for name "2.1" and code 7
        // it reads "2.1.7".
        version.setText(versionName + "." + stringProvider.getVersionCode(application2));
        // The line is built from three appended pieces: the privacy policy link, the connector
        // word padded with a space on each side, and the user agreement link. Each piece is
        // followed by its own styling calls, all using the same grey color and size 13, and
        // build() runs only after the last piece.
        SpanBuilder spanBuilder = SpanBuilder.of(binding.userAgreementAndPrivacyPolicy);
        spanBuilder.append(getString(R.string.nc_base_about_us_privacy_policy));
        spanBuilder.clickable(ContextCompat.getColor(this, R.color.nc_base_color_66282837), false,
                it -> openPrivacyPolicy(this, it));
        spanBuilder.setTextSize(13, true);
        spanBuilder.append(" " + getString(R.string.nc_base_about_us_and) + " ");
        spanBuilder.setColor(ContextCompat.getColor(this, R.color.nc_base_color_66282837));
        spanBuilder.setTextSize(13, true);
        spanBuilder.append(getString(R.string.nc_base_about_us_user_agreement));
        spanBuilder.clickable(ContextCompat.getColor(this, R.color.nc_base_color_66282837), false,
                it -> openUserAgreement(this, it));
        spanBuilder.setTextSize(13, true);
        spanBuilder.build();
        binding.copyright.setText(getString(R.string.nc_base_copyright_template,
                StringProvider.Companion.get().getCopyright(this)));
    }

    /**
     * The tapped view is ignored; only the activity is used, to look up the URL and start the web
     * view. The user agreement helper below works the same way with the other URL.
     */
    public static final void openPrivacyPolicy(AboutActivity2 activity, View it) {
        WebViewActivity.Companion.start(activity, StringProvider.Companion.get().getPrivacyPolicyUrl(activity));
    }

    public static final void openUserAgreement(AboutActivity2 activity, View it) {
        WebViewActivity.Companion.start(activity, StringProvider.Companion.get().getUserAgreementUrl(activity));
    }

    public static final class AboutLauncher {

        public AboutLauncher() {
        }

        public final void start(Context context) {
            context.startActivity(new Intent(context, AboutActivity2.class));
        }
    }
}
