/*
 * Keeps one process-wide loading indicator (a spinner and label in a box) and moves it between
 * activities. Factory.get creates the shared instance once from the application context, and the
 * constructor builds the view at once through a lazy delegate and keeps it behind a soft
 * reference. show detaches the view from any earlier parent, adds it to the activity's content
 * frame and fires the optional show callback; hide removes it and fires the optional hide
 * callback. Sizes are converted from dp and sp with the display metrics.
 */
package ui.loading.overlay;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.normetra.cameraorpcts.R;
import java.lang.ref.SoftReference;
import java.util.ArrayList;


import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoadingOverlay {
    /**
     * Read without a lock on the fast path of Factory.get; volatile makes a fully built overlay
     * visible to other threads once it is written.
     */
    public static volatile LoadingOverlay instance;
    public static final Factory factory = new Factory(null);
    /**
     * Holds the lazily built view tree; the constructor reads it, so buildView runs during
     * construction.
     */
    public final Lazy loadingView$delegate;
    /**
     * One params object, reused on every show, that stretches the overlay over the content frame.
     */
    public final Lazy matchParentParams$delegate;
    public final Lazy wrapContentParams$delegate;
    /**
     * Optional hooks run after the view is added or removed; while null, nothing extra runs.
     */
    public Function0<Unit> showCallback;
    public Function0<Unit> hideCallback;
    /**
     * show and hide do nothing once this reference reads null.
     */
    public SoftReference<View> viewRef;

    public LoadingOverlay(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        new SoftReference<>(context);
        // Defers buildView until the delegate's value is first read, passing the constructor's
        // context.
        final class ViewProvider extends Lambda<View> implements Function0<View> {
            @Override
            public final View invoke() {
                return LoadingOverlay.access$buildView(LoadingOverlay.this, context);
            }

            public ViewProvider() {
                super(0);
            }
        }
        this.loadingView$delegate = LazyKt.lazy(new ViewProvider());
        LazyKt.lazy(new InflaterProvider(context));
        this.matchParentParams$delegate = LazyKt.lazy(MatchParentParamsProvider.INSTANCE);
        this.wrapContentParams$delegate = LazyKt.lazy(WrapContentParamsProvider.INSTANCE);
        new ArrayList<>();
        // getView forces the delegate here, so the whole view tree exists before any show call.
        this.viewRef = new SoftReference<>(this.getView());
    }

    public static final LoadingOverlay getInstance() {
        return instance;
    }

    public static final void setInstance(LoadingOverlay overlay) {
        instance = overlay;
    }

    /**
     * Lets the local ViewProvider class call buildView on the enclosing overlay.
     */
    public static final View access$buildView(LoadingOverlay overlay, Context context) {
        return overlay.buildView(context);
    }

    public final View getView() {
        return (View)this.loadingView$delegate.getValue();
    }

    // Moves the loading view from any previous parent onto the activity's content frame.
    public final void show(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        View view = this.viewRef.get();
        if (view != null) {
            ViewParent parent = view.getParent();
            ViewGroup viewGroup;
            if (parent instanceof ViewGroup) {
                viewGroup = (ViewGroup)parent;
            } else {
                viewGroup = null;
            }

            ViewGroup it = viewGroup;
            if (it != null) {
                // A view can have only one parent, and adding it while still attached elsewhere
                // throws IllegalStateException, so a repeated show, or a show on another activity,
                // first detaches it.
                it.removeView(view);
            }

            // android.R.id.content is the frame that holds the activity's content view;
            // match-parent params stretch the transparent outer frame over it, so the box sits
            // centred on top.
            View content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            ((ViewGroup)content).addView(view, this.getMatchParentParams());
            Function0<Unit> callback = this.showCallback;
            if (callback != null) {
                callback.invoke();
            }

        }
    }

    public final void hide(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        View view = this.viewRef.get();
        if (view != null) {
            // Only this activity's content frame is touched, and the hide callback runs whether or
            // not the view was attached there.
            View content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            ((ViewGroup)content).removeView(view);
            Function0<Unit> callback = this.hideCallback;
            if (callback != null) {
                callback.invoke();
            }

        }
    }

    // A translucent box with a spinner and a label, centred in a full-size transparent frame.
    public final View buildView(Context context) {
        ProgressBar progressBar = new ProgressBar(context);
        // Tinting the indeterminate drawable needs API 21; on older versions the spinner keeps its
        // default look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            progressBar.setIndeterminateTintMode(PorterDuff.Mode.SRC_ATOP);
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorPrimary)));
        }

        TextView textView = new TextView(context);
        textView.setText(context.getString(R.string.loading));
        // spToPx already applies the scale, so the size is set in raw pixels; at scaledDensity 2,
        // 8sp becomes 16px.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.spToPx(context, (float)8));
        textView.setPadding(0, this.dpToPx(context, (float)6), 0, 0);
        textView.setTextColor(Color.WHITE);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setBackgroundColor(Color.parseColor("#73000000"));
        // The spinner is a fixed 48dp square, which is 96 by 96 pixels at density 2.0.
        box.addView((View)progressBar, this.dpToPx(context, (float)48), this.dpToPx(context, (float)48));
        box.addView((View)textView, this.getWrapContentParams());
        LinearLayout parent = new LinearLayout(context);
        parent.setGravity(Gravity.CENTER);
        // Colour 0 makes the outer frame fully transparent, so only the inner box is visible while
        // the frame spans the content.
        parent.setBackgroundColor(0);
        // At density 2.0 the box is 228 by 228 pixels.
        parent.addView((View)box, this.dpToPx(context, (float)114), this.dpToPx(context, (float)114));
        return (View)parent;
    }

    public final LinearLayout.LayoutParams getWrapContentParams() {
        return (LinearLayout.LayoutParams)this.wrapContentParams$delegate.getValue();
    }

    /**
     * applyDimension multiplies by the density and the cast truncates toward zero: 6dp at density
     * 0.75 gives 4.5 and then 4.
     */
    public final int dpToPx(Context context, float dp) {
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Stays a float so the text size is not rounded; it scales by scaledDensity, which includes
     * the user's font scale.
     */
    public final float spToPx(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public final LinearLayout.LayoutParams getMatchParentParams() {
        return (LinearLayout.LayoutParams)this.matchParentParams$delegate.getValue();
    }

    public static final class Factory {
        public Factory() {
        }

        // Double-checked creation of the shared overlay, bound to the application context.
        public final LoadingOverlay get(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            LoadingOverlay overlay = LoadingOverlay.getInstance();
            if (overlay == null) {
                // Locks on this factory, which callers using LoadingOverlay.factory share;
                // re-reading instance inside the lock keeps threads that raced past the first null
                // check from creating a second overlay.
                synchronized (this) {
                    overlay = LoadingOverlay.getInstance();
                    if (overlay == null) {
                        // The application context keeps the shared overlay and its views from
                        // being tied to the caller's activity, which may be destroyed while the
                        // singleton lives on.
                        Context applicationContext = context.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                        overlay = new LoadingOverlay(applicationContext);
                        Factory companion = LoadingOverlay.factory;
                        // Written only after construction finishes, so the unlocked read never
                        // sees a half-built overlay.
                        LoadingOverlay.setInstance(overlay);
                    }
                }
            }

            return overlay;
        }

        /**
         * Ignores its marker argument and delegates to the no-argument constructor; the static
         * field passes null.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
