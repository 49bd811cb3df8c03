package app.common.core.base;

import android.os.Bundle;

import app.common.core.ui.overlay.base.BasePresenter;
import app.page.base.BaseFragment;

/**
 * Base of the pages that bind their views after creation: the layout is set and looked up in
 * onPostCreate, and the presenter set with setListener drives the page through the OverlayHost
 * members, whose progress calls reach the page's own loading panel.
 */
public abstract class StringDecoder extends BaseFragment {

    public BasePresenter listener;

    @Override
    public void onInitView(Bundle savedInstanceState) {
        onPostCreate(savedInstanceState);
    }

    /** Sets the layout (setContentView) and looks up the views. */
    public void onPostCreate(Bundle savedInstanceState) {
    }

    /** The page's presenter: attached to this page until the page is destroyed. */
    public final void setListener(BasePresenter presenter) {
        listener = presenter;
        if (presenter != null) {
            presenter.attach(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (listener != null) {
            listener.release();
        }
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    /**
     * Whether the page takes the back press itself (its host asks before closing); a page that
     * does not says no.
     */
    public boolean check() {
        return false;
    }

    public abstract void showLoading();

    public abstract void hideLoading();

    public abstract boolean isDismissible();
}
