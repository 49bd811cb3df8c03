/*
 * Base for dialog fragments whose content comes from a subclass's layout id. onCreateView styles
 * the dialog window as a full-width, content-height, centred panel with a transparent background
 * and side padding, turns off the dialog's own cancelling, and routes every key event to the
 * static onKey. That handler reads the shared listener field, which setListener sets and
 * onDestroyView clears, to report back presses and dismissals. show forces DialogFragment's shown
 * flags by reflection and then adds the fragment through a state-loss-tolerant transaction.
 * isActivityGone lets callers check the host before acting.
 */
package app.ui.dialog3;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bramerel.edit.free.CameraApp;

import java.lang.reflect.Field;

import org.lorvaria.mediation.ssp.R;

import app.imaging.bitmap.DensityUtils;

import kotlin.jvm.internal.Intrinsics;

abstract public class BaseDialogFragment extends DialogFragment {

    /**
     * Layout resource that onCreateView inflates; it is inflated only when the dialog has a
     * window.
     */
    public abstract int getLayoutId();

    //侧边距
    public float getSidePadding() {
        // Used in dp for both the left and right padding of the window's decor view, converted
        // with DensityUtils.dp2px; top and bottom padding stay zero.
        return 30f;
    }

    /**
     * Read only through isCancelableByBack, so a subclass that overrides that method bypasses this
     * field.
     */
    public boolean dismissOnBackPress = true;

    /** Whether the back key closes the dialog (it does unless a subclass or this says otherwise). */
    public void setDismissOnBackPress(boolean dismiss) {
        this.dismissOnBackPress = dismiss;
    }

    //是否可以通过back键取消
    public boolean isCancelableByBack() {
        return dismissOnBackPress;
    }

    // Always consumes the key event
    public final static boolean onKey(BaseDialogFragment baseDialogFragment, DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        Intrinsics.checkNotNullParameter(baseDialogFragment, "this$0");
        // Any key other than back, and the back key's ACTION_DOWN, skip all of this but are still
        // reported as handled by the return below.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // onBackKey and the dismiss below both run only on ACTION_UP, so one press calls
            // onDismissed once.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (baseDialogFragment.listener != null) {
                    baseDialogFragment.listener.onBackKey();
                }
            }
            // With dismissOnBackPress false, releasing back still calls onBackKey, but neither
            // onDismissed nor the dismissal runs.
            if (event.getAction() == KeyEvent.ACTION_UP && baseDialogFragment.isCancelableByBack()) {
                if (baseDialogFragment.listener != null) {
                    baseDialogFragment.listener.onDismissed();
                }
                // Tolerates a host whose state is already saved, where a plain dismiss would
                // throw.
                baseDialogFragment.dismissAllowingStateLoss();
            }
        }
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Dialog dialog = getDialog();
        if (dialog != null) {
            // requestWindowFeature only works before the dialog's content view is set, and
            // DialogFragment sets it after onCreateView returns.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        Window window;
        if (getDialog() != null) {
            window = getDialog().getWindow();
        } else {
            window = null;
        }
        if (window == null) {
            // With no dialog or no window, nothing is inflated and the fragment has no view, so
            // onViewCreated is not called for it.
            return null;
        } else {
            View v = window.getDecorView();
            v.setPadding(DensityUtils.dp2px(CameraApp.Companion.getAppContext(), getSidePadding()), 0, DensityUtils.dp2px(CameraApp.Companion.getAppContext(), getSidePadding()), 0);
            android.view.WindowManager.LayoutParams params = window.getAttributes();
            params.windowAnimations = R.style.Animation_Design_BottomSheetDialog;
            // The side padding above is what keeps the content off the screen edges.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            // Colour 0 is fully transparent, so only the inflated layout draws anything.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setAttributes(params);
            if (getDialog() != null) {
                // With cancelling and cancel-on-outside-touch both off, back can close the dialog
                // only through the key listener set below.
                getDialog().setCancelable(false);
            }
            if (getDialog() != null) {
                getDialog().setCanceledOnTouchOutside(false);
            }
            if (getDialog() != null) {
                getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog1, int keyCode, KeyEvent event) {
                        return BaseDialogFragment.onKey(BaseDialogFragment.this, dialog1, keyCode, event);
                    }

                });
            }
            if (getDialog() != null) {
                // Clears any dismiss and cancel listeners already on the dialog, so closing it
                // calls no callback that was registered on it earlier.
                getDialog().setOnDismissListener(null);
            }
            if (getDialog() != null) {
                getDialog().setOnCancelListener(null);
            }
            return inflater.inflate(getLayoutId(), container, false);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Later onKey calls see null and skip both listener callbacks until setListener is called
        // again.
        listener = null;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        // Reset the superclass's dismissed/shown flags through reflection before adding
        try {
            // The lookup is on DialogFragment itself, which declares these fields, so it finds
            // them for any subclass.
            Field diss = DialogFragment.class.getDeclaredField("mDismissed");
            Field shown = DialogFragment.class.getDeclaredField("mShownByMe");
            if (diss != null) {
                diss.setAccessible(true);
            }

            if (shown != null) {
                shown.setAccessible(true);
            }

            if (diss != null) {
                diss.setBoolean(this, false);
            }

            if (shown != null) {
                shown.setBoolean(this, true);
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Runs whether or not the reflection succeeded; a missing field only prints a stack trace.
        FragmentTransaction ft = manager.beginTransaction();
        if (ft != null) {
            ft.add(this, tag);
        }

        if (ft != null) {
            // commitAllowingStateLoss lets show run after the host has saved its state without
            // throwing, at the cost that the addition can be lost on restore.
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Shared by setListener, onKey and onDestroyView; null means no callbacks are made.
     */
    public Listener2 listener;

    public void setListener(Listener2 listener) {
        this.listener = listener;
    }

    public interface Listener2 {
        void onDismissed();

        void onBackKey();

        final class DefaultImpls {
            /**
             * Only checks that the argument is non-null and does nothing else.
             */
            public static void onDismissed(Listener2 listener) {
                Intrinsics.checkNotNullParameter(listener, "this");
            }
        }
    }


    /**
     * Worked case: an activity that is finishing but not yet destroyed fails the first two checks
     * and returns true at the third.
     */
    public final boolean isActivityGone() {
        if (getActivity() == null) {
            return true;
        } else if (Intrinsics.areEqual(getActivity() == null ? null : getActivity().isDestroyed(), true)) {
            return true;
        } else if (Intrinsics.areEqual(getActivity() != null ? getActivity().isFinishing() : null, true)) {
            return true;
        } else {
            return false;
        }
    }


}
