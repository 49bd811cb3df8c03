package norvenix;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Two faces of one picture (before and after) stacked in one frame; once both are loaded and the
 * view is started, it turns from one face to the other and back until paused.
 */
public class BifacialView extends FrameLayout {
    /** How long each face stays on screen before the turn, in ms. */
    public static final long FACE_MILLIS = 1500L;

    public final ImageView front;
    public final ImageView back;
    public int loaded;
    public boolean paused;
    public boolean running;
    public boolean showingBack;

    public final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (!running || paused) {
                return;
            }
            showingBack = !showingBack;
            back.animate().alpha(showingBack ? 1f : 0f).setDuration(300L).start();
            postDelayed(this, FACE_MILLIS);
        }
    };

    public BifacialView(Context context) {
        this(context, null);
    }

    public BifacialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        front = new ImageView(context);
        back = new ImageView(context);
        front.setScaleType(ImageView.ScaleType.CENTER_CROP);
        back.setScaleType(ImageView.ScaleType.CENTER_CROP);
        back.setAlpha(0f);
        addView(front, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(back, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Loads the two faces at the given size; the view is ready once both have arrived. */
    public void setImages(String frontUrl, String backUrl, int width, int height) {
        removeCallbacks(turn);
        running = false;
        showingBack = false;
        back.setAlpha(0f);
        loaded = 0;
        load(frontUrl, front, width, height);
        load(backUrl, back, width, height);
    }

    private void load(String url, ImageView into, int width, int height) {
        Glide.with(into).load(url).override(width > 0 ? width : Target.SIZE_ORIGINAL,
                height > 0 ? height : Target.SIZE_ORIGINAL).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                        boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                           DataSource dataSource, boolean isFirstResource) {
                loaded++;
                return false;
            }
        }).into(into);
    }

    /** Both faces have loaded. */
    public boolean isReady() {
        return loaded >= 2;
    }

    /** Stops the turning without forgetting that the view was started; unpausing goes on. */
    public void setPaused(boolean paused) {
        this.paused = paused;
        removeCallbacks(turn);
        if (!paused && running) {
            postDelayed(turn, FACE_MILLIS);
        }
    }

    /** Starts turning between the faces. */
    public void start() {
        running = true;
        removeCallbacks(turn);
        if (!paused) {
            postDelayed(turn, FACE_MILLIS);
        }
    }

    /** Selecting starts the turning; unselecting stops it on the face it shows. */
    public void setSelectedState(boolean selected) {
        if (selected) {
            start();
        } else {
            running = false;
            removeCallbacks(turn);
        }
    }

    /** Whether the view is turning between its faces. */
    public boolean isSelectedState() {
        return running;
    }

    /** Stops the turning and shows the front face again. */
    public void reset() {
        setSelectedState(false);
        showingBack = false;
        back.animate().cancel();
        back.setAlpha(0f);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
