/*
 * Loading overlay that plays a Lottie animation, loaded from a raw resource with images from an
 * asset folder. Playback starts on construction, and the animation resumes whenever the view is
 * touched while idle.
 */
package app.camera.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.normetra.cameraorpcts.R;

import java.util.Objects;

import app.common.util.StringDecoder;

/** 显示 Lottie 加载动画的控件。**/
public final class LottieLoadingView extends LinearLayout {

	public LottieAnimationView animationView;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		resumeIfIdle();
		// Reporting the touch as unhandled without dispatching it means children never receive
		// touches.
		return false;
	}

	public LottieLoadingView(Context context) {
		super(context);
		View view = View.inflate(context, R.layout.a1h, this);
		animationView = view.findViewById(R.id.a96);
		initAnimation();
	}

	public final void resumeIfIdle() {
		// A null view yields a null result, which never equals false, so only an existing, idle
		// view is resumed.
		if (Objects.equals(animationView == null ? null : animationView.isAnimating(), false)) {
			if (animationView != null) {
				animationView.resumeAnimation();
			}
		}
	}

	public final void initAnimation() {
		if (animationView != null) {
			animationView.setImageAssetsFolder(StringDecoder.decode("AARQOA=="));
			animationView.setAnimation(R.raw.g);
			if (!animationView.isAnimating()) {
				if (animationView != null) {
					animationView.playAnimation();
				}
			}
		}
	}
}
