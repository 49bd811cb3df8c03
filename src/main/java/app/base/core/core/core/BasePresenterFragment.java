package app.base.core.core.core;

import app.common.core.ui.overlay.base.BasePresenter;
import app.page.base.BaseFragment;

/**
 * Base of the feed pages: a fragment that owns one presenter from its creation to its end, and
 * runs onFirstResume on the first resume after setFirstResume(true).
 */
public abstract class BasePresenterFragment extends BaseFragment {
    public BasePresenter presenter;
    public boolean firstResume;

    /** The page is the presenter's host from now on; the presenter is released with the page. */
    public final void setPresenter(BasePresenter presenter) {
        this.presenter = presenter;
        presenter.attach(this);
    }

    public final void setFirstResume(boolean firstResume) {
        this.firstResume = firstResume;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before the hook runs, so a resume from inside it does not run it twice.
        if (firstResume) {
            firstResume = false;
            onFirstResume();
        }
    }

    public void onFirstResume() {
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.release();
        }
        super.onDestroy();
    }
}
