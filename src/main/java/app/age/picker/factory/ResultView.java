/*
 * Shows a generated picture in a view whose panels switch between a loading state, a retry state
 * and a result state. loadResult schedules showLoadingState on the shared handler, then starts a
 * Glide load of the model URI with the holder bitmap as placeholder. Either Glide callback clears
 * all pending handler work, so a fast load never shows the loading panels. On success the function
 * type, checked through FusionConfig, decides whether the result replaces the picture or sits
 * beside the original; the loading, retry, reward and unlock panels are then hidden and the
 * listener is notified. On failure the retry state is shown instead.
 */
package app.age.picker.factory;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import norvenix.RetryLottieView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.ads.callbacks.ViewIds;
import app.ads.callbacks.FusionConfig;

public final class ResultView extends PreviewResultView {

    /**
     * Function type handed to the constructor; getFunctionType returns it, and the success
     * callback passes it to FusionConfig.isKnownMode to choose the display mode.
     */
    public final String functionType;

    public ResultView(Context context, String functionType) {
        super(context, functionType);

      
        // The field is set only after super returns, so any getFunctionType call made while the
        // superclass constructor runs sees null.
        this.functionType = functionType;
    }

    @Override
    public String getFunctionType() {
        return functionType;
    }
    /**
     * Static helper that takes the view explicitly, so the delayed runnable can call it with
     * ResultView.this. It keeps the picture visible, shows the half-screen loading panel and hides
     * the result, retry, reward and unlock panels. Each lookup is null-checked, so a layout
     * without one of these ids is skipped rather than failing.
     */
    public static final void showLoadingState(ResultView resultView) {
      
        View currentNormal = resultView.findViewById(ViewIds.rl_result_container);
        if (currentNormal != null) {
            currentNormal.setVisibility(View.GONE);
        }

        View originalTopView = resultView.findViewById(ViewIds.iv_pic);
        if (originalTopView != null) {
            originalTopView.setVisibility(View.VISIBLE);
        }

        View currentRetry = resultView.findViewById(ViewIds.rl_half_screen_retry_container);
        if (currentRetry != null) {
            currentRetry.setVisibility(View.GONE);
        }


        View stateA = resultView.findViewById(ViewIds.cl_half_loading_container);
        if (stateA != null) {
            stateA.setVisibility(View.VISIBLE);
        }

        // The found view is cast to RetryLottieView, so half_screen_loading must be that type or
        // the cast throws ClassCastException.
        View loading = resultView.findViewById(ViewIds.half_screen_loading);
        if (loading != null) {
            ((RetryLottieView) loading).playAnimation();
        }


        View s_reward = resultView.findViewById(ViewIds.cl_reward_container);
        if (s_reward != null) {
            s_reward.setVisibility(View.GONE);
        }


        View s_ads = resultView.findViewById(ViewIds.ll_vip_unlock);
        if (s_ads != null) {
            s_ads.setVisibility(View.GONE);
        }


      
    }



    @Override
    public void loadResult(final Bitmap holderBmp, final Bitmap originBmp,
                           String modelUri, final String desc) {
        // The loading state appears only if the image has not arrived within 500 ms;
        // both Glide callbacks cancel it.
        Handler handler = getMHandler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showLoadingState(ResultView.this);
            }
        }, 500);
        ImageView ivPic = findViewById(ViewIds.iv_pic);
        if (ivPic != null) {
            // The holder bitmap is the placeholder, so iv_pic shows it until the load ends.
            // DiskCacheStrategy.ALL stores both the fetched data and the decoded image, and the
            // memory cache stays enabled, so a repeated URI can load from cache.
            RequestBuilder<Drawable> requestBuilder = Glide.with(ResultView.this)
                    .load(modelUri)
                    .placeholder(new BitmapDrawable(ivPic.getResources(), holderBmp))
                    .skipMemoryCache(false)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // The listener must be attached before into() below, because into() starts the
            // request.
            requestBuilder.addListener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model,
                                            Target<Drawable> target, boolean isFirstResource) {
                    // The result flag is cleared before the retry view is shown, from the same
                    // holder bitmap used as placeholder.
                    setResultOk(false);
                    // Passing null removes every pending callback and message on this handler, not
                    // only the delayed loading runnable.
                    getMHandler().removeCallbacksAndMessages(null);

                 showRetry(holderBmp);
                    // Returning false lets Glide go on and hand the failure to the ImageView
                    // target as usual.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model,
                                               Target<Drawable> target, DataSource dataSource,
                                               boolean isFirstResource) {
                    setResultOk(true);
                    getMHandler().removeCallbacksAndMessages(null);
                    // Mode 1 shows the result in place of the picture; any other mode
                    // shows it in the result container next to the original.
                    if (FusionConfig.INSTANCE.isKnownMode(ResultView.this.getFunctionType()) == 1) {

                        View currentNormal = ResultView.this.findViewById(ViewIds.rl_result_container);
                        if (currentNormal != null) {
                            currentNormal.setVisibility(View.GONE);
                        }
                        View originalTopView = ResultView.this.findViewById(ViewIds.iv_pic);
                        if (originalTopView != null) {
                            originalTopView.setVisibility(View.VISIBLE);
                        }
                        if (resource != null) {
                            ImageView ivPic = ResultView.this.findViewById(ViewIds.iv_pic);
                            if (ivPic != null) {
                                ivPic.setImageDrawable(resource);
                            }
                        }
                    } else {
                       
                        View currentNormal = ResultView.this.findViewById(ViewIds.rl_result_container);
                        if (currentNormal != null) {
                            currentNormal.setVisibility(View.VISIBLE);
                        }
                        View originalTopView = ResultView.this.findViewById(ViewIds.iv_pic);
                        if (originalTopView != null) {
                            originalTopView.setVisibility(View.GONE);
                        }
                        if (resource != null) {
                            ImageView ivResult = ResultView.this.findViewById(ViewIds.iv_result);
                            if (ivResult != null) {
                                ivResult.setImageDrawable(resource);
                            }
                        }
                        if (originBmp != null) {
                            ImageView ivOrigin = ResultView.this.findViewById(ViewIds.iv_origin);
                            if (ivOrigin != null) {
                                ivOrigin.setImageBitmap(originBmp);
                            }
                        }
                        if (desc != null) {
                            TextView tvResultDesc = ResultView.this.findViewById(ViewIds.tv_result_desc);
                            if (tvResultDesc != null) {
                                tvResultDesc.setText(desc);
                            }
                        }
                    }


                    // The steps from here run in both modes and close out the loading state and
                    // any retry or offer panels left from earlier.
                    View currentRetry = ResultView.this.findViewById(ViewIds.rl_half_screen_retry_container);
                    if (currentRetry != null) {
                        currentRetry.setVisibility(View.GONE);
                    }

                    View s_reward = ResultView.this.findViewById(ViewIds.cl_reward_container);
                    if (s_reward != null) {
                        s_reward.setVisibility(View.GONE);
                    }


                    View stateA = ResultView.this.findViewById(ViewIds.cl_half_loading_container);
                    if (stateA != null) {
                        stateA.setVisibility(View.GONE);
                    }

                    View s_ads = ResultView.this.findViewById(ViewIds.ll_vip_unlock);
                    if (s_ads != null) {
                        s_ads.setVisibility(View.GONE);
                    }

                    // The animation started by showLoadingState is reset here so it does not keep
                    // running behind the hidden panel.
                    View loading = ResultView.this.findViewById(ViewIds.half_screen_loading);
                    if (loading != null) {
                        ((RetryLottieView) loading).reset();
                    }


                    // The listener is called only after every view has been updated, so it sees
                    // the final layout.
                    ResultListener mListener = ResultView.this.getMListener();
                    if (mListener != null) {
                        mListener.onResultLoaded();
                    }
                    // Returning true stops Glide from putting the resource into iv_pic itself. The
                    // mode branch above places it, so in the other mode iv_pic keeps the
                    // placeholder while iv_result shows the result.
                    return true;
                }
            });
            // This starts the request; if iv_pic is absent, no load is made.
            requestBuilder.into(ivPic);
        }
    }

}
