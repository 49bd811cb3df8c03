package app.loading;

import app.config.remote.RemoteConfigFlags;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.normetra.cameraorpcts.R;

import app.common.util.StringDecoder;

import app.ui.ActivityHolder;
import app.ui.DisplayUtil;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingOverlay {
    public static final LoadingOverlay INSTANCE = new LoadingOverlay();
    public static String loadingText = StringDecoder.decode("");

    public static final String getLoadingText() {
        return loadingText;
    }

    public final void setLoadingText(String text) {
        Intrinsics.checkNotNullParameter(text, StringDecoder.decode(""));
        addOverlay();
        loadingText = text;
    }

    public final <T extends View> void addOverlay() {
        float displayW = DisplayUtil.getWidth();
        float targetWidth = 0.8F * displayW;
        float marginPx = displayW * 0.1F;
        // height keeps the overlay's 304:195 aspect ratio
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) targetWidth,
                (int) (195.0F * targetWidth / 304.0F));
        params.leftMargin = (int) marginPx;
        params.topMargin = (int) (2 * marginPx);
        View rootView = ActivityHolder.getActivity().findViewById(android.R.id.content);
        final ViewGroup decorView;
        if (rootView instanceof ViewGroup) {
            decorView = (ViewGroup) rootView;
        } else {
            decorView = null;
        }

        if (decorView != null) {
            decorView.post(() -> attachOverlay(rootView, params));
        }

    }

    public static final void attachOverlay(View view, FrameLayout.LayoutParams params) {
        Intrinsics.checkNotNullParameter(params, StringDecoder.decode(""));
        if ((view.findViewWithTag(StringDecoder.decode("")) == null)) {
            try {
                LoadingOverlay.LoadingView overlay = new LoadingOverlay.LoadingView(view.getContext());
                overlay.setTag(StringDecoder.decode(""));
                ViewGroup decorView = (ViewGroup) view;
                decorView.addView((View) overlay, (ViewGroup.LayoutParams) params);
                overlay.bringToFront();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

    public static final class LoadingView extends FrameLayout {
        public final TextView textView;
        public final ProgressBar progressBar;
        public final LottieAnimationView lottieView;
        public ValueAnimator animator;

        public LoadingView(Context context) {
            super(context);
            Intrinsics.checkNotNull(context);

            addView(LayoutInflater.from(getContext()).inflate(R.layout.a2, null),
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            View found = this.findViewById(R.id.uw);
            Intrinsics.checkNotNullExpressionValue(found,
                    StringDecoder.decode(""));
            this.textView = (TextView) found;
            found = this.findViewById(R.id.ut);
            Intrinsics.checkNotNullExpressionValue(found,
                    StringDecoder.decode(""));
            this.progressBar = (ProgressBar) found;
            found = this.findViewById(R.id.uu);
            Intrinsics.checkNotNullExpressionValue(found,
                    StringDecoder.decode(""));
            this.lottieView = (LottieAnimationView) found;

            final long duration = RemoteConfigFlags.getLongTimeoutMillis();
            ValueAnimator animator = ValueAnimator.ofInt(0, 100).setDuration(duration);
            Intrinsics.checkNotNullExpressionValue(animator,
                    StringDecoder.decode(""));
            this.animator = animator;
            this.animator.setInterpolator(new LinearInterpolator());
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(StringDecoder.decode(""));
            ForegroundColorSpan baseSpan = new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("")));
            ForegroundColorSpan highlightSpan = new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("")));
            stringBuilder.setSpan(baseSpan, 0, stringBuilder.length(), 18);
            stringBuilder.setSpan(highlightSpan, 5, 7, 18);
            this.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public final void onAnimationUpdate(ValueAnimator animation) {
                    LoadingOverlay.LoadingView.updateProgress(LoadingOverlay.LoadingView.this, animation);
                }
            });
            this.animator.addListener((Animator.AnimatorListener)(new Animator.AnimatorListener() {
                public void onAnimationStart(Animator animator) {
                    Intrinsics.checkNotNullParameter(animator, StringDecoder.decode(""));
                }

                public void onAnimationEnd(Animator animator) {
                    Intrinsics.checkNotNullParameter(animator, StringDecoder.decode(""));
                    final LoadingView _this_LoadingView = LoadingView.this;
                    _this_LoadingView.postDelayed((Runnable) (new Runnable() {
                        public final void run() {
                            removeFromParent(_this_LoadingView);
                        }

                    }), 2000L);
                }

                public void onAnimationCancel(Animator animator) {
                    Intrinsics.checkNotNullParameter(animator, StringDecoder.decode(""));
                }

                public void onAnimationRepeat(Animator animator) {
                    Intrinsics.checkNotNullParameter(animator, StringDecoder.decode(""));
                }

                public static final void removeFromParent(LoadingOverlay.LoadingView this$0) {
                    Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));

                    try {
                        if(this$0.getParent() != null) {
                            ViewParent parent = this$0.getParent();
                            if(parent == null) {
                                throw new NullPointerException(StringDecoder.decode(""));
                            } else {
                                ((ViewGroup) parent).removeView((View) this$0);
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } catch (Error er){
                        er.printStackTrace();
                    }
                }
            }));
        }

        public final ValueAnimator getValueAnimator() {
            return this.animator;
        }

        public final void setValueAnimator(ValueAnimator valueAnimator) {
            Intrinsics.checkNotNullParameter(valueAnimator, StringDecoder.decode(""));
            this.animator = valueAnimator;
        }

        @Override
        public void onAttachedToWindow()
        {
            super.onAttachedToWindow();
            // Start animator only here
            if (!animator.isStarted())
            {
                animator.start();
            }
        }

        @Override
        public void onDetachedFromWindow()
        {
            animator.cancel();
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            super.onDetachedFromWindow();
        }

        @Override
        public void onWindowVisibilityChanged(int visibility)
        {
            super.onWindowVisibilityChanged(visibility);
            Log.e(StringDecoder.decode(""),
                    (visibility == 0) + StringDecoder.decode(""));
        }

        public static final void updateProgress(LoadingOverlay.LoadingView this$0, ValueAnimator animation) {
            Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
            String updatedText = LoadingOverlay.getLoadingText() + animation.getAnimatedValue() + "%";
            this$0.textView.setText((CharSequence) updatedText);
            ProgressBar bar = this$0.progressBar;
            Object animatedValue = animation.getAnimatedValue();
            if(animatedValue == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            } else {
                bar.setProgress((Integer) animatedValue);
            }
        }
    }
}
