/*
 * Frame layout holding a Lottie hint whose visibility follows a QualeNorFragment: it appears only
 * while the fragment reports a pending next flow, and confirming hands the dismissal back to the
 * fragment. Hiding also hides the supplied toolbar and sticker content views.
 */
package norvenix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.normetra.cameraorpcts.R;

import app.guide.cutout.QualeNorFragment;

public class EditorHintView extends FrameLayout {

    public EditorHintView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditorHintView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Shows the hint only when a fragment is given and it reports a pending next flow; if the view
     * is already shown, nothing changes.
     */
    public void show(@Nullable final QualeNorFragment fragment, final int step, @NonNull View view, @NonNull View view2) {
        if (hasFragment(fragment)) {
            if (fragment.isNextFlowPending()) {
                if (!isShown()) {
                    setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public boolean canShowHint(@Nullable QualeNorFragment fragment) {
        if (hasFragment(fragment)) {
            return fragment.isNextFlowPending();
        }
        return false;
    }

    public final boolean hasFragment(@Nullable QualeNorFragment fragment) {
        return fragment != null;
    }

    public final void initView() {
        // Runs from the constructor, so the Lottie child already has its image folder and
        // animation set before show is called; playback is not started here.
        LayoutInflater.from(getContext()).inflate(R.layout.ni, this);
        final LottieAnimationView lottieView = findViewById(R.id.a9_);
        lottieView.setImageAssetsFolder("anim");
        lottieView.setAnimation(R.raw.d);
    }

    public void confirm(@Nullable QualeNorFragment fragment) {
        if (hasFragment(fragment)) {
            fragment.onNextDismissed();
        }
    }

    public void hide(@Nullable QualeNorFragment fragment, @NonNull View toolbar, @NonNull View stickerContentView) {
        // isShown is false when this view or any ancestor is not visible, and then the toolbar and
        // sticker views are left untouched too.
        if (isShown()) {
            setVisibility(View.GONE);
            toolbar.setVisibility(View.GONE);
            stickerContentView.setVisibility(View.GONE);
            if (hasFragment(fragment)) {
                fragment.getDataAdapter();
            }
        }
    }
}
