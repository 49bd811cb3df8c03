package app.comic.feature.base;

import app.page.base.BaseFragment;

/**
 * Base of the tricks pages: each time the page comes back to the user it is told it is visible
 * and that it was shown (for tracking).
 */
public abstract class StringDecoder extends BaseFragment {

    @Override
    public void onResume() {
        super.onResume();
        onFragmentVisible();
        onPageShow();
    }

    /** The page is on screen again; resume what pauses with it. */
    public void onFragmentVisible() {
    }

    /** The page was shown to the user. */
    public void onPageShow() {
    }

    /** The page's view goes away: pages stop what runs on it (animations, receivers). */
    public void releaseView() {
    }

    @Override
    public void onDestroyView() {
        releaseView();
        super.onDestroyView();
    }

    /** A system dialog closed over the page; pages that wait on it override this. */
    public void onDone() {
    }
}
