/*
 * Chooses how to react to a crop failure from flags kept in the "crop_failed_sp" preferences. The
 * first failure only clears "first_failed" and runs the callback. Later failures show a toast when
 * "never_show" is true, and otherwise a dialog whose action runs the callback through
 * ConfirmAction.
 */
package app.crop.ui;

import androidx.fragment.app.FragmentActivity;

import com.filter.camera.common.pref.CommonSharedPrefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CropFailureHelper {
    public static final CropFailureHelper INSTANCE = new CropFailureHelper();

    public final void show(FragmentActivity activity, final DoneCallback callback) {
        if (activity == null) return;
        // "first_failed" defaults to true and is written false before the callback runs, so later
        // calls fall through to the toast or dialog branches.
        if (CommonSharedPrefs.getBoolean("crop_failed_sp", activity, "first_failed", true)) {
            CommonSharedPrefs.putBoolean("crop_failed_sp", activity, "first_failed", false);
            if (callback != null) {
                callback.onDone();
            }
        } else if (CommonSharedPrefs.getBoolean("crop_failed_sp", activity, "never_show", false)) {
            // The toast branch never calls the callback.
            new CropFailedToast().showIn(activity);
        } else {
            CutoutFailedDialog fail = new CutoutFailedDialog();
            fail.setCutoutCallback(new ConfirmAction(callback));
            fail.showIn(activity);
        }
    }


    // Forwards the dialog's action to the given callback.
    private static final class ConfirmAction extends Lambda
            implements Function0 {

        private final DoneCallback actualUse;

        @Override
        public Object invoke() {
            invokeCallback();
            return Unit.INSTANCE;
        }

        public final void invokeCallback() {
            if (actualUse != null) {
                actualUse.onDone();
            }
        }

        ConfirmAction(DoneCallback trim) {
            super(0);
            actualUse = trim;
        }
    }

}
