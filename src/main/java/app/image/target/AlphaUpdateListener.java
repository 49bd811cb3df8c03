package app.image.target;

import norvenix.StateLayout;

import app.mine.presenter.async.MinePresenter;

/**
 * Retry callback that reloads the presenter's data with false, 1 and null as arguments.
 */
public final class AlphaUpdateListener implements StateLayout.Companion {
    public final MinePresenter $presenter;

    @Override
    public void onRetry() {
        MinePresenter.loadContentListDefault(this.$presenter, false, 1, null);
    }

    public AlphaUpdateListener(MinePresenter presenter) {
        this.$presenter = presenter;
    }
}
