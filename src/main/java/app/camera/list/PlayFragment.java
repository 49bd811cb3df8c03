/*
 * Runs a screen where the user picks two images, accepts an agreement and starts a generation,
 * passing each step to a presenter created in onCreate. onPostCreate sets the layout, and then
 * initViews looks up the views and wires the back, confirm and two picker controls. Each picker
 * opens a media picker with its own request code. onActivityResult uses that code to send the
 * returned data string to the matching presenter method. The PlayView and overlay methods show
 * images, toggle the loading panel and show the agreement layer, whose agree button stores consent
 * and starts generation.
 */
package app.camera.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import norvenix.FragmentHostActivity;
import norvenix.MediaSelectActivity;
import norvenix.RetryLottieView;

import com.normetra.cameraorpcts.R;
import com.filter.camera.common.pref.CommonSharedPrefs;

import java.util.Map;

import app.main.play.baby.prediction.BabyPredictionPresenter;
import app.main.play.baby.prediction.GenerateListener;
import app.common.core.base.StringDecoder;
import app.common.util.ImageLoader;
import app.camera.touch.ConditionCheck;
import app.common.core.toast.ToastUtil;
import app.ads.recycler.AppOpsHelper;
import app.ads.recycler.BannerAdLoader;
import app.ads.recycler.NativeAdAdapter;
import app.ui.policy.AgreementLinks;
import app.gallery.model.PickerConfig;

public final class PlayFragment extends StringDecoder implements PlayView, ConditionCheck {

    public View baseScale;
    public View panelView;
    public ImageView backgroundView;
    public RetryLottieView retryView;
    public TextView titleView;
    public ImageView previewImage;
    public View placeholderView;
    public View previewHintView;
    public View agreeButton;
    public View disagreeButton;
    public View cancelButton;
    public FragmentHostActivity host;
    public GenerateListener generateListener;
    public boolean firstLoad = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // host stays null when the context is not a FragmentHostActivity; back, picker, setup and
        // page navigation then do nothing.
        host = context instanceof FragmentHostActivity ? (FragmentHostActivity) context : null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One presenter is both the listener registered with the base class and generateListener,
        // so clicks and picker results reach the same object.
        BabyPredictionPresenter presenter = new BabyPredictionPresenter();
        setListener(presenter);
        this.generateListener = presenter;
    }

    public final void initViews() {
        baseScale = findViewById(R.id.aff);
        agreeButton = findViewById(R.id.axl);
        disagreeButton = findViewById(R.id.ax2);
        cancelButton = findViewById(R.id.ra);
        titleView = (TextView) findViewById(R.id.axy);
        backgroundView = (ImageView) findViewById(R.id.a30);
        previewImage = (ImageView) findViewById(R.id.y6);
        placeholderView = findViewById(R.id.al7);
        previewHintView = findViewById(R.id.ajv);
        panelView = findViewById(R.id.s7);
        retryView = (RetryLottieView) findViewById(R.id.a90);
        // findViewById returns null when an id is missing from the layout, so each control wired
        // below is checked before its listener is set.
        ImageView v = (ImageView) findViewById(org.lorvaria.mediation.ssp.R.id.iv_back);
        if (v != null) {
            v.setOnClickListener((View val) -> onBackClick(this, val));
        }

        TextView tv = (TextView) findViewById(R.id.b2l);
        if (tv != null) {
            tv.setOnClickListener((View val) -> onConfirmClick(this, val));
        }

        View view = findViewById(R.id.se);
        if (view != null) {
            view.setOnClickListener((View v1) -> onPickBackgroundClick(this, v1));
        }

        View view2 = findViewById(R.id.r6);
        if (view2 != null) {
            view2.setOnClickListener((View v1) -> onPickPhotoClick(this, v1));
        }

        if (panelView != null) {
            // A do-nothing click listener makes the loading panel clickable, so taps on it are
            // consumed instead of reaching the views beneath.
            panelView.setOnClickListener(PlayFragment::consumeClick);
        }

        if (host != null) {
            AppOpsHelper.INSTANCE.setup(host, 1);
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The layout must be set before initViews runs, or every lookup would return null and no
        // control would be wired.
        setContentView(R.layout.p3);
        initViews();
    }

    public static final void onBackClick(PlayFragment this$0, View view) {
        FragmentHostActivity host = this$0.host;
        if (host != null) {
            host.onBackPressed();
        }
    }

    // Opens the media picker; the request code comes back in onActivityResult.
    public final void openPicker(int type) {
        // The same type value is stored as the config's request code and passed to
        // startActivityForResult, which keeps the two equal; without a host nothing opens.
        if (host != null) {
            MediaSelectActivity.Companion companion = MediaSelectActivity.Companion;
            PickerConfig.Builder builder = new PickerConfig.Builder();
            builder.setRequestCode(type);
            builder.setShowCamera(true);
            builder.setShowBack(true);
            builder.setEnabled(false);
            builder.setSource("camera");
            builder.setAdView(new NativeAdAdapter());
            builder.setAdProvider(new BannerAdLoader());
            builder.setPickType(1);
            PickerConfig config = builder.build();

            host.startActivityForResult(companion.getIntent(host, config), type);
        }
    }

    public static final void onConfirmClick(PlayFragment this$0, View view) {
        GenerateListener generateListener = this$0.generateListener;
        if (generateListener != null) {
            generateListener.onGenerateClick();
        }
    }

    public static final void onPickBackgroundClick(PlayFragment this$0, View view) {
        // onActivityResult routes code 10010 to onBabySelected.
        this$0.openPicker(10010);
    }

    public static final void onPickPhotoClick(PlayFragment this$0, View view) {
        // onActivityResult routes code 10020 to onTargetSelected.
        this$0.openPicker(10020);
    }

    @Override
    public void hideLoading() {
        if (panelView != null) {
            panelView.setVisibility(View.GONE);
        }
        if (retryView != null) {
            retryView.pausePlay();
        }
    }

    @Override
    public void showLoading() {
        if (panelView != null) {
            panelView.setVisibility(View.VISIBLE);
        }
        // The first call loads the animation from the anim asset folder. Later calls only resume
        // the animation that hideLoading paused.
        if (firstLoad) {
            if (retryView != null) {
                retryView.setImageAssetsFolder("anim");
                retryView.setAnimation(R.raw.i);
            }
            firstLoad = false;
        } else if (retryView != null) {
            retryView.resumePlay();
        }
    }

    @Override
    public boolean isDismissible() {
        // Returns a constant, so the overlay always reports itself as not dismissible.
        return false;
    }

    @Override
    public void setOverlayAlpha(int alpha) {

    }

    @Override
    public void setBackgroundImage(String url) {
        if (backgroundView != null) {
            ImageLoader.loadImage(backgroundView, url, 0, 0, null, false, false, 62, null);
        }
        // The placeholder is hidden even when backgroundView was not found.
        if (placeholderView != null) {
            placeholderView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For example, a result from the background picker carries 10010 and reaches
        // onBabySelected, while any other request code is ignored. When data is null, null is
        // forwarded instead of a data string.
        if (requestCode == 10020) {
            if (generateListener != null) {
                generateListener.onTargetSelected(data != null ? data.getDataString() : null);
            }
        } else if (requestCode == 10010) {
            if (generateListener != null) {
                generateListener.onBabySelected(data != null ? data.getDataString() : null);
            }
        }
    }

    @Override
    public void bindListeners() {
        // The agreement layer gets a click-consuming listener so taps do not fall through to the
        // screen behind it.
        if (this.baseScale != null) {
            baseScale.setOnClickListener(PlayFragment::ignoreClick);
            baseScale.setVisibility(View.VISIBLE);
        }

        AgreementLinks.setAgreementText(getContext(), titleView);
        if (agreeButton != null) {
            agreeButton.setOnClickListener((View v1) -> onAgreeClick(this, v1));
        }
        if (disagreeButton != null) {
            disagreeButton.setOnClickListener((View v1) -> onDisagreeClick(this, v1));
        }
        if (cancelButton != null) {
            cancelButton.setOnClickListener((View v1) -> onCancelClick(this, v1));
        }
    }

    public static final void ignoreClick(View v) {
    }

    @Override
    public void setPreviewImage(String url) {
        if (previewImage != null) {
            ImageLoader.loadImage(previewImage, url, 0, 0, null, false, false, 62, null);
        }
        if (previewHintView != null) {
            // As with the background, the hint is hidden even when previewImage was not found.
            previewHintView.setVisibility(View.GONE);
        }
    }

    public static final void consumeClick(View v) {
    }

    public static final void onAgreeClick(PlayFragment this$0, View view) {
        View baseScale = this$0.baseScale;
        if (baseScale != null) {
            baseScale.setVisibility(View.GONE);
        }
        // Consent is saved before generation starts, so the flag is already stored by the time the
        // presenter runs.
        CommonSharedPrefs.putBoolean("sp_play_game_name", this$0.getContext(), "key_user_privacy", Boolean.TRUE.booleanValue());
        GenerateListener generateListener = this$0.generateListener;
        if (generateListener != null) {
            generateListener.onGenerateClick();
        }
    }

    public static final void onDisagreeClick(PlayFragment this$0, View view) {
        // Disagree and cancel only hide the layer; neither writes the preference or starts
        // generation.
        View baseScale = this$0.baseScale;
        if (baseScale != null) {
            baseScale.setVisibility(View.GONE);
        }
    }

    public static final void onCancelClick(PlayFragment this$0, View view) {
        View baseScale = this$0.baseScale;
        if (baseScale != null) {
            baseScale.setVisibility(View.GONE);
        }
    }

    public final boolean dismissIfShowing(boolean animate) {
        // While the loading panel is visible this returns true without hiding anything, so the
        // panel stays up. Otherwise a visible agreement layer is hidden and true is returned.
        // False means neither was showing.
        if (!(panelView == null || panelView.getVisibility() != View.VISIBLE)) {
            return true;
        }
        if (baseScale == null || baseScale.getVisibility() != View.VISIBLE) {
            return false;
        }
        baseScale.setVisibility(View.GONE);
        return true;
    }

    @Override
    public void showMessage(String title) {
        ToastUtil.show(host, title);
    }

    @Override
    public void openPage(String route, Map<String, String> data) {
        if (host != null) {
            // Navigation is passed to the host activity, so nothing happens when there is no host.
            host.showSecondaryFragment(route, data);
        }
    }
}
