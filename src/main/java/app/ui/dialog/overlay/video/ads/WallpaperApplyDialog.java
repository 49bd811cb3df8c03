/*
 * Bottom-anchored dialog offering three wallpaper targets: lock screen, home wallpaper, or both.
 * Each choice first dismisses the dialog and then runs its matching callback, which the host sets
 * through the setters before showing. onActivityCreated pins the window to the bottom over a
 * transparent background, onCreateView inflates the layout, and onViewCreated binds the three text
 * views to the static click handlers. show adds the fragment through its own transaction and logs
 * a "pg_setbg" show event.
 */
package app.ui.dialog.overlay.video.ads;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.filter.camera.lite.R;

import app.analytics.event.AnalyticsEvents;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WallpaperApplyDialog extends DialogFragment {
    /**
     * All three callbacks may be null, in which case that option only dismisses the dialog.
     */
    public Function0<Unit> bothCallback;
    public Function0<Unit> lockScreenCallback;
    public Function0<Unit> wallpaperCallback;

    /**
     * Dismissal is requested before the callback runs, so whatever the callback does happens with
     * this dialog already on its way out.
     */
    public static final void onWallpaperClick(WallpaperApplyDialog wallpaperApplyDialog, View view) {
        Intrinsics.checkNotNullParameter(wallpaperApplyDialog, "this$0");
        wallpaperApplyDialog.dismissAllowingStateLoss();
        Function0<Unit> callback2 = wallpaperApplyDialog.getWallpaperCallback();
        if (callback2 != null) {
            callback2.invoke();
        }
    }

    /**
     * Same order as the other handlers: dismiss first, then the both-targets callback if one is
     * set.
     */
    public static final void onBothClick(WallpaperApplyDialog wallpaperApplyDialog, View view) {
        Intrinsics.checkNotNullParameter(wallpaperApplyDialog, "this$0");
        wallpaperApplyDialog.dismissAllowingStateLoss();
        Function0<Unit> callback2 = wallpaperApplyDialog.getBothCallback();
        if (callback2 != null) {
            callback2.invoke();
        }
    }

    /**
     * Same order as the other handlers: dismiss first, then the lock-screen callback if one is
     * set.
     */
    public static final void onLockScreenClick(WallpaperApplyDialog wallpaperApplyDialog, View view) {
        Intrinsics.checkNotNullParameter(wallpaperApplyDialog, "this$0");
        wallpaperApplyDialog.dismissAllowingStateLoss();
        Function0<Unit> callback2 = wallpaperApplyDialog.getLockScreenCallback();
        if (callback2 != null) {
            callback2.invoke();
        }
    }

    @Override  // androidx.fragment.app.Fragment
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Window setup happens after the base call because the dialog and its window exist by
        // then. A null dialog, window or attributes ends the method and keeps the default window
        // layout.
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        if (attributes == null) {
            return;
        }
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Pins the full-width, wrap-height window to the bottom of the screen.
        attributes.gravity = Gravity.BOTTOM;
        // The edited params are written back so the window applies the new size and gravity.
        window.setAttributes(attributes);
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
        // shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override  // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(com.normetra.cameraorpcts.R.layout.mw, viewGroup, false);
    }

    @Override  // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        View view2 = getView();
        ((TextView) (view2 == null ? null : view2.findViewById(R.id.tv_set_lock_screen))).setOnClickListener(view5 -> {
            onLockScreenClick(this, view5);
        });
        View view3 = getView();
        ((TextView) (view3 == null ? null : view3.findViewById(R.id.tv_set_as_wallpaper))).setOnClickListener(view5 -> {
            onWallpaperClick(this, view5);
        });
        View view4 = getView();
        ((TextView) (view4 != null ? view4.findViewById(R.id.tv_set_both) : null)).setOnClickListener(view5 -> {
            onBothClick(this, view5);
        });
    }

    @Override  // androidx.fragment.app.DialogFragment
    public void show(FragmentManager fragmentManager, String str) {
        Intrinsics.checkNotNullParameter(fragmentManager, "manager");
        // An instance that is already added returns here, so a repeated show call does nothing and
        // logs no second event.
        if (isAdded()) {
            return;
        }
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(beginTransaction, "manager.beginTransaction()");
        beginTransaction.add(this, str);
        // commitAllowingStateLoss lets the add proceed after the host has saved state, where a
        // plain commit would throw IllegalStateException. The commit is only scheduled, not run at
        // once.
        beginTransaction.commitAllowingStateLoss();
        // The event is logged as soon as the commit is queued, so it records the show request
        // rather than the moment the dialog becomes visible.
        AnalyticsEvents.logShow("pg_setbg", null, null, null, null, null, null, null, null, null, null, 2046,
                null);
    }

    public final Function0<Unit> getWallpaperCallback() {
        return this.wallpaperCallback;
    }

    public final void setLockScreenCallback(Function0<Unit> callback2) {
        this.lockScreenCallback = callback2;
    }

    public final void setWallpaperCallback(Function0<Unit> callback2) {
        this.wallpaperCallback = callback2;
    }

    public final void setBothCallback(Function0<Unit> callback2) {
        this.bothCallback = callback2;
    }

    public final Function0<Unit> getBothCallback() {
        return this.bothCallback;
    }

    public final Function0<Unit> getLockScreenCallback() {
        return this.lockScreenCallback;
    }
}
