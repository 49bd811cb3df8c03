package app.cache.pages.parser;

import app.cache.pages.parser.BaseFragment;

public abstract class BaseTabFragment extends BaseFragment {
    public boolean refreshEnabled;

    public final void setRefreshEnabled(boolean enabled) {
        this.refreshEnabled = enabled;
    }

    public final boolean isRefreshEnabled() {
            return this.refreshEnabled;
    }

    public abstract void onRefresh();
}
