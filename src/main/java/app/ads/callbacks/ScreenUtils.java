package app.ads.callbacks;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Base of the face effect pages ({@link CartoonFaceFragment}): a page frees its ads, bitmaps and
 * registrations in {@link #releaseResources}, which runs when the page is destroyed.
 */
public abstract class ScreenUtils extends Fragment {

    /** Frees what the page holds; pages call the base first. */
    public void releaseResources() {
    }

    @Override
    public void onDestroy() {
        releaseResources();
        super.onDestroy();
    }

    /** Whether the page is still added to a screen that is not finishing. */
    public final boolean isFragmentAlive() {
        Activity activity = getActivity();
        return isAdded() && !isDetached() && !isRemoving() && activity != null && !activity.isFinishing();
    }
}
