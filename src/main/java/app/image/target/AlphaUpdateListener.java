/*
 * Reloads content when a StateLayout asks for it, by calling MinePresenter.loadContentListDefault
 * on the captured presenter with fixed arguments.
 */
package app.image.target;

import norvenix.StateLayout;

import app.mine.presenter.async.MinePresenter;

public final class AlphaUpdateListener implements StateLayout.OnReloadListener {
    public final MinePresenter $presenter;

    @Override
    public void onReload() {
        MinePresenter.loadContentListDefault(this.$presenter, false, 1, null);
    }

    public AlphaUpdateListener(MinePresenter presenter) {
        this.$presenter = presenter;
    }
}
