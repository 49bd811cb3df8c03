/*
 * Shows a full-screen overlay that plays a looping hand-gesture hint until it is tapped. The
 * constructor inflates the hand, title and two background images and creates an orientation
 * listener. show() later attaches the overlay high in the activity's view tree, fades it in and
 * starts the loop. Each cycle, startGestureAnimation picks a slide-up or slide-right animation
 * from animationType and the latest rotation. When the hand animation ends, the next cycle is
 * posted while repeating is set. A tap fades the overlay out, and dismiss then disables the
 * listener and detaches the view.
 */
package app.gesture.overlay;

import android.app.Activity;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import app.page.res.ViewIds;
import app.resources.types.AnimRes;
import com.normetra.cameraorpcts.R;

/**
 * @Description: gesture hand view
 */
public class TagView extends FrameLayout {

    /**
     * Tag that show() searches for in parentView, so a second overlay is not added while one is
     * already attached.
     */
    private static final String VIEW_TAG = "HandGestureViewTag";

    /**
     * Assigned only in show() and used by dismiss() to detach this view.
     */
    public ViewGroup parentView;
    /**
     * Created in initViews and enabled in show(). It is disabled when the activity is finishing,
     * when a duplicate overlay exists, and on dismiss.
     */
    public OrientationEventListener orientationListener;
    public Activity activity;
    /**
     * bgView1 is the track for the upward slide and bgView2 the track for the rightward slide;
     * each start method hides the other track.
     */
    public ImageView handView, bgView1, bgView2;

    /**
     * text view
     */
    public TextView titleView;
    /**
     * Applied to titleView only during initViews, and only when non-null, so it has to be set
     * before that call.
     */
    public String text;

    /**
     * 0 : up
     * 1 : right
     */
    public int animationType = 0;

    /**
     * device rotation in degrees: 0, 90, 180 or 270
     */
    public int rotation;

    /**
     * Is the state of the show repeating
     */
    public boolean repeating = false;

    /**
     * for up rise animation
     */
    public AnimationSet slideUpSet, bgUpSet;

    /**
     * for right slide animation
     */
    public AnimationSet slideRightSet, bgRightSet;

    /**
     * Phase timings in ms. With 300/500/500, the hand fades in from 0 to 300, slides from 300 to
     * 800, rests while the track shrinks from 800 to 1300, and fades out from 1300 to 1800.
     */
    public int phase1Duration = 300;
    public int phase2Duration = 500;
    public int phase3Duration = 500;

    /**
     * Records the vertical start position chosen by the most recent startSlideUp or
     * startSlideRight call.
     */
    public float handTranslateY;
    /**
     * Posted by startRepeating for the first cycle only. Later cycles are posted from the hand
     * animation's end listener.
     */
    public Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            handView.setVisibility(View.VISIBLE);
            startGestureAnimation();
        }
    };

    /**
     * Used both as the delay before the overlay is attached and as the delay before the first
     * gesture. The first gesture therefore starts about 1000 ms after show().
     */
    public int showDelay = 500;

    /**
     * The slide distances are read from the track views' sizes, which are 0 before layout. For
     * that reason both animation pairs are rebuilt whenever the bounds change.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        //the animations depend on the measured view sizes
        if (changed) {
            setupSlideUpAnimations();
            setupSlideRightAnimations();
        }
    }

    /**
     * 向右滑动手势动画
     */
    public final void setupSlideRightAnimations() {
        // The hand shrinks from 1.1 to 1.0 around the parent's center while fading from 0.5 to 1.0
        // during phase 1.
        Animation handScaleUp = new ScaleAnimation(1.1f, 1.0f, 1.1f, 1.0f, Animation.RELATIVE_TO_PARENT, 0.5f, Animation.RELATIVE_TO_PARENT, 0.5f);
        Animation handAlphaUp = new AlphaAnimation(0.5f, 1.0f);

        // If this runs before layout, the width is 0 and the hand does not move; the rebuild in
        // onLayout corrects this.
        int bgWidth = bgView2.getWidth();

        //手势往右滑动
        Animation handSlideRight = new TranslateAnimation(0.0f, bgWidth, 0.0f, 0.0f);
        Animation handAlphaHide = new AlphaAnimation(1.0f, 0.0f);
        Animation handScaleHide = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, Animation.RELATIVE_TO_PARENT, 0.5f, Animation.RELATIVE_TO_PARENT, 0.5f);

        handScaleUp.setDuration(phase1Duration);
        handAlphaUp.setDuration(phase1Duration);

        handSlideRight.setStartOffset(phase1Duration);
        handSlideRight.setDuration(phase2Duration);

        // Offset 300 + 500*2 = 1300, so the hand holds at the right end while the track shrinks,
        // then fades and grows to 1.1.
        handAlphaHide.setStartOffset(phase1Duration + phase2Duration * 2);
        handAlphaHide.setDuration(phase3Duration);

        handScaleHide.setStartOffset(phase1Duration + phase2Duration * 2);
        handScaleHide.setDuration(phase3Duration);


        //手势动画
        slideRightSet = new AnimationSet(false);
        // Built with AnimationSet(false), so each child keeps its own interpolator and start
        // offset.
        slideRightSet.addAnimation(handAlphaUp);
        slideRightSet.addAnimation(handScaleUp);
        slideRightSet.addAnimation(handSlideRight);
        slideRightSet.addAnimation(handAlphaHide);
        slideRightSet.addAnimation(handScaleHide);

        //背景向右收缩显示
        bgRightSet = new AnimationSet(false);

        // Grows horizontally from the left edge as the hand slides (300 to 800). hideRight then
        // shrinks toward the right edge (800 to 1300), so the track appears to follow the hand.
        Animation showRight = new ScaleAnimation(0.0f, 1.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f);
        showRight.setStartOffset(phase1Duration);
        showRight.setDuration(phase2Duration);


        Animation hideRight = new ScaleAnimation(1.0f, 0.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f);
        hideRight.setStartOffset(phase1Duration + phase2Duration);
        hideRight.setDuration(phase2Duration);

        bgRightSet.addAnimation(showRight);
        bgRightSet.addAnimation(hideRight);
    }


    /**
     * execute later
     *
     * @param delay ms
     */
    public void startRepeating(int delay) {
        // Sets repeating so the end listeners keep posting further cycles.
        this.repeating = true;
        postDelayed(showRunnable, delay);
    }

    /**
     * start gesture hand animation slide up
     */
    public final void startSlideUp() {
        // Places the hand at bgView1's left edge, 10 px above its bottom. For example, y = 200 and
        // height = 400 give toY = 590, and the slide then lifts the hand by 400 to 190.
        float toX = ViewCompat.getX(bgView1);
        float toY = ViewCompat.getY(bgView1) + bgView1.getHeight() - 10;

        handTranslateY = toY;

        ViewCompat.setTranslationX(handView, toX);
        ViewCompat.setTranslationY(handView, toY);

        // Builds the sets here if onLayout has not built them yet.
        if (null == slideUpSet) {
            setupSlideUpAnimations();
        }
        handView.startAnimation(slideUpSet);

        // Only one track is shown per cycle, so the right-slide track is hidden.
        bgView2.setVisibility(INVISIBLE);
        bgView1.startAnimation(bgUpSet);

        // Each call installs a new listener that replaces the previous one. The track becomes
        // visible only while its animation runs.
        bgUpSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                bgView1.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bgView1.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        slideUpSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                handView.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // GONE and clearAnimation reset the hand between cycles; the next cycle's start
                // listener makes it visible again.
                handView.setVisibility(GONE);
                handView.clearAnimation();

                if (!repeating) return;

                // Posts the next cycle 1000 ms after the 1800 ms hand set ends, giving a period of
                // about 2.8 s with the default timings.
                handView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startGestureAnimation();
                    }
                }, 1000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * slide up and rotate up gesture animation
     */
    public final void setupSlideUpAnimations() {
        // Pivots at the parent's bottom center, unlike the right-slide version, which pivots at
        // the center.
        Animation handScaleUp = new ScaleAnimation(1.1f, 1.0f, 1.1f, 1.0f, Animation.RELATIVE_TO_PARENT, 0.5f,
                Animation.RELATIVE_TO_PARENT, 1.0f);

        Animation handAlphaUp = new AlphaAnimation(0.5f, 1.0f);

        int bgHeight = bgView1.getHeight();
        // A negative Y delta moves the hand upward by exactly the track's height.
        Animation handSlideUp = new TranslateAnimation(0.0f, 0.0f, 0.0f, -bgHeight);

        Animation handAlphaHide = new AlphaAnimation(1.0f, 0.0f);
        Animation handScaleHide = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, Animation.RELATIVE_TO_PARENT, 0.5f,
                Animation.RELATIVE_TO_PARENT, 1.0f);

        handScaleUp.setDuration(phase1Duration);
        handAlphaUp.setDuration(phase1Duration);

        handSlideUp.setStartOffset(phase1Duration);
        handSlideUp.setDuration(phase2Duration);

        handAlphaHide.setStartOffset(phase1Duration + phase2Duration * 2);
        handAlphaHide.setDuration(phase3Duration);

        handScaleHide.setStartOffset(phase1Duration + phase2Duration * 2);
        handScaleHide.setDuration(phase3Duration);


        //hand animation
        slideUpSet = new AnimationSet(false);
        slideUpSet.addAnimation(handAlphaUp);
        slideUpSet.addAnimation(handScaleUp);
        slideUpSet.addAnimation(handSlideUp);
        slideUpSet.addAnimation(handAlphaHide);
        slideUpSet.addAnimation(handScaleHide);


        //gesture hand bg view animation from 0.0f -> 1.0f -> 0.0f
        bgUpSet = new AnimationSet(false);
        // Grows vertically from the bottom edge during the slide (300 to 800). hideUp then
        // collapses toward the top edge (800 to 1300).
        Animation showUp = new ScaleAnimation(1.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
        showUp.setStartOffset(phase1Duration);
        showUp.setDuration(phase2Duration);

        Animation hideUp = new ScaleAnimation(1.0f, 1.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.0f);
        hideUp.setStartOffset(phase1Duration + phase2Duration);
        hideUp.setDuration(phase2Duration);

        bgUpSet.addAnimation(showUp);
        bgUpSet.addAnimation(hideUp);
    }

    /**
     * init views
     */
    public final void initViews() {
        // Inflating with attachToRoot true adds the layout's children to this FrameLayout, which
        // the following findViewById calls rely on.
        LayoutInflater.from(getContext()).inflate(R.layout.hand_gesture_guide_float_view, this, true);

        handView = findViewById(ViewIds.im_hand_view);
        titleView = findViewById(ViewIds.tv_title);
        if (null != text) titleView.setText(text);
        bgView1 = findViewById(ViewIds.iv_gesture_hand_bg);
        bgView2 = findViewById(ViewIds.iv_gesture_hand_bg2);
        // Uses the activity as its context, so the activity must be assigned before initViews
        // runs.
        orientationListener = new OrientationEventListener(activity,
                SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                // Only stores the quadrant. The choice takes effect at the next
                // startGestureAnimation call and does not affect the running animation.
                rotation = toRotation(orientation);
            }
        };
    }

    /**
     * slide right animation
     */
    public final void startSlideRight() {
        // Mirrors startSlideUp but anchors the hand to bgView2, which the slide then moves right
        // by bgView2's width.
        float toX = ViewCompat.getX(bgView2);
        float toY = ViewCompat.getY(bgView2) + bgView2.getHeight() - 10;

        handTranslateY = toY;

        ViewCompat.setTranslationX(handView, toX);
        ViewCompat.setTranslationY(handView, toY);

        if (null == slideRightSet) {
            setupSlideRightAnimations();
        }
        handView.startAnimation(slideRightSet);

        // Hides the up-slide track so only the horizontal track shows this cycle.
        bgView1.setVisibility(INVISIBLE);
        bgView2.startAnimation(bgRightSet);

        bgRightSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                bgView2.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bgView2.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        slideRightSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                handView.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                handView.setVisibility(GONE);
                handView.clearAnimation();

                if (!repeating) return;

                handView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startGestureAnimation();
                    }
                }, 1000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * fade out
     */
    public void fadeOut() {

        // When the fade ends, dismiss() removes the overlay. setFillAfter keeps the faded state
        // until removal so the view does not flash back.
        Animation animation = AnimationUtils.loadAnimation(activity, AnimRes.float_view_fade_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        animation.setFillAfter(true);
        startAnimation(animation);
    }

    /**
     * according to animation type to choice right animation
     */
    public final void startGestureAnimation() {
        // Type 0 slides up at rotations 0 and 180 and right at 90 and 270; type 1 is the reverse.
        // For example, type 1 at rotation 270 slides up. Any other type value starts nothing.
        if (animationType == 0) {
            if (rotation == 90 || rotation == 270) {
                startSlideRight();
            } else {
                startSlideUp();
            }
        } else if (animationType == 1) {
            if (rotation == 90 || rotation == 270) {
                startSlideUp();
            } else {
                startSlideRight();
            }
        }
    }

    /**
     * fadeIn animation
     */
    public final void fadeIn() {
        // Fill-after holds the final frame of the loaded fade-in once it finishes.
        Animation animation = AnimationUtils.loadAnimation(activity, AnimRes.float_view_fade_in);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        startAnimation(animation);
    }

    /**
     * dismiss view
     */
    public void dismiss() {
        // Stops sensor callbacks before detaching the view from parentView.
        orientationListener.disable();
        parentView.removeView(this);
    }

    /**
     * Builder that collects overlay options and passes them to the TagView constructor. The
     * defaults are a parsed ARGB background, repeating on, and type 0.
     */
    public static class StringDecoder {
        public Activity activity;
        public int backgroundColor;
        public boolean repeating;
        public String text;
        /**
         * 0 : up
         * 1 : right
         */
        public int type;

        public StringDecoder(@NonNull Activity activity) {
            this.backgroundColor = Color.parseColor("#8f000000");
            this.repeating = true;
            this.type = 0;
            this.activity = activity;
        }

        public StringDecoder setText(String text) {
            this.text = text;
            return this;
        }

        @NonNull
        public TagView build() {
            // Construction inflates the views immediately, so the activity supplied to the builder
            // is used at once.
            return new TagView(activity, backgroundColor, repeating, text, type);
        }

        public StringDecoder setType(int type) {
            this.type = type;
            return this;
        }
    }

    /**
     * Fields are assigned before initViews because it reads activity and text.
     */
    public TagView(Activity activity, int backgroundColor, boolean repeating, String text, int type) {
        super(activity);
        this.activity = activity;
        setBackgroundColor(backgroundColor);
        this.repeating = repeating;
        this.text = text;
        this.animationType = type;
        initViews();
    }

    /**
     * show view
     */
    public void show() {
        // Without an activity there is no view tree to attach to, so nothing is shown.
        if (null == activity) return;
        // Attaches to the view two levels above the activity's content frame rather than inside
        // it.
        parentView = (ViewGroup) activity.findViewById(android.R.id.content).getParent().getParent();

        // Runs after showDelay and abandons the show if the activity is finishing by then.
        parentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activity == null || activity.isFinishing()) {
                    orientationListener.disable();
                    return;
                }
                // A non-null result means an overlay is already attached. In that case this
                // instance is not added and its listener is disabled.
                TagView instance = parentView.findViewWithTag(VIEW_TAG);

                // Clickable so the full-screen overlay receives taps, which trigger fadeOut.
                setClickable(true);
                if( null == instance ) {
                    setTag(VIEW_TAG);
                    setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            fadeOut();
                        }
                    });
                    setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                    parentView.addView(TagView.this);
                    fadeIn();
                } else {
                    orientationListener.disable();
                }

                // The first gesture is delayed by another showDelay after attachment.
                if( repeating ) startRepeating(showDelay);
            }
        }, showDelay);

        // Enabled right away, so rotation is current by the time the first gesture starts.
        orientationListener.enable();
    }

    /**
     * @param orientation 实际方向
     * @return 旋转角度
     */
    public int toRotation(int orientation) {
        // Rounds raw degrees to the nearest quadrant: 100 gives 90 and 330 gives 0. -1 also gives
        // 0, because it is below 45.
        int rotation = 0;
        if (orientation >= 315 || orientation < 45) {
            rotation = 0;
        } else if (orientation >= 45 && orientation < 135) {
            rotation = 90;
        } else if (orientation >= 135 && orientation < 225) {
            rotation = 180;
        } else if (orientation >= 225 && orientation < 315) {
            rotation = 270;
        }
        return rotation;
    }
}
