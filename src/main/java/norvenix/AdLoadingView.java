/*
 * Inflates a loading overlay into this LinearLayout, binds its child views and runs a Lottie
 * animation with a progress label. The constructor reads the animation file and the loading-text
 * flag from the CacheHolder singleton. That flag decides which text view setLoadingProgress shows.
 * showLoading adds a translucent background, shows the progress label and starts the animation.
 * setLoadingProgress then updates the label.
 */
package norvenix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import com.normetra.cameraorpcts.R;
import ad.flow.nativead.CacheHolder;
import ad.flow.nativead.ResourceIds;

public class AdLoadingView extends LinearLayout {

    public View lottieLayout;

    public TextView tvProcess;

    public TextView loadingText;

    public TextView tvMaybeSeeAd;

    public TextView adLoadingTips;

    public LottieAnimationView lottieView;

    public boolean loadingTextEnabled = false;

    public AdLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Delegates with defStyleAttr 0, so inflation and view binding happen only in the
        // three-argument constructor.
        this(context, attrs, 0);
    }

    public AdLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Passing this as root attaches the layout's views as children, which the findViewById
        // calls below depend on.
        inflate(context, R.layout.ad_loading_view, this);

        // Clears the flag that lets a ViewGroup skip its own drawing pass.
        setWillNotDraw(false);

        lottieLayout = findViewById(ResourceIds.lottie_layout);
        tvProcess = findViewById(ResourceIds.tv_process);
        loadingText = findViewById(ResourceIds.loading_text);
        tvMaybeSeeAd = findViewById(ResourceIds.tv_maybe_see_ad);
        adLoadingTips = findViewById(ResourceIds.ad_loading_tips);

        lottieView = findViewById(ResourceIds.lottie_view);
        // Lottie resolves images referenced by the animation from this assets folder.
        lottieView.setImageAssetsFolder("anim");
        lottieView.setAnimation(CacheHolder.getInstance().getAnimationFile());
        // Read once here, so later changes in CacheHolder do not affect this view.
        loadingTextEnabled = CacheHolder.getInstance().isAdLoadingTextEnabled();
    }

    public void setLoadingProgress (int progress) {
        // Zero or negative shows the preparing text and picks one of the two message views by the
        // flag. A positive value such as 45 only sets "45%" and leaves visibility as it was.
        if (progress <= 0) {
            tvProcess.setText(R.string.preparing);
            if (loadingTextEnabled) {
                tvMaybeSeeAd.setVisibility(GONE);
                loadingText.setVisibility(VISIBLE);
            } else {
                tvMaybeSeeAd.setVisibility(VISIBLE);
                loadingText.setVisibility(GONE);
            }
            adLoadingTips.setVisibility(GONE);
        } else {
            tvProcess.setText(progress + "%");
        }
    }

    public void setLoadingText (String text) {
        // Null is ignored and the previous text stays.
        if (text != null) {
            loadingText.setText(text);
        }
    }

    /**
     * The tips view is hidden in both branches; only loadingText depends on showText.
     */
    public void showLoading (boolean showText){
        if (showText) {
            loadingText.setVisibility(VISIBLE);
            adLoadingTips.setVisibility(GONE);
        } else {
            loadingText.setVisibility(GONE);
            adLoadingTips.setVisibility(GONE);
        }

        tvProcess.setVisibility(VISIBLE);

        setBackgroundColor(getResources().getColor(R.color.credit_black_40));

        // Skips the restart while already playing, so repeated calls do not jump the animation
        // back to its start.
        if(!lottieView.isAnimating()) {
            lottieView.playAnimation();
        }
    }
}
