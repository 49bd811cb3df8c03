/*
 * Fragment base that runs onFirstResume exactly once, on the first onResume after the flag is set,
 * and skips it on later resumes.
 */
package app.ui;

import android.os.SystemClock;

import app.page.base.BaseFragment;

public abstract class FirstResumeBase extends BaseFragment {
    public boolean firstResume = true;

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the hook runs, so a resume triggered from inside
        // onFirstResume will not run the hook again.
        if (firstResume) {
            firstResume = false;
            SystemClock.elapsedRealtime();
            onFirstResume();
        }
    }

    /**
     * Passing true makes the next onResume call onFirstResume again.
     */
    public final void setFirstResume(boolean firstResume) {
        this.firstResume = firstResume;
    }

    public abstract void onFirstResume();
}
