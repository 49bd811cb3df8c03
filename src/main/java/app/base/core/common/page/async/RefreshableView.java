package app.base.core.common.page.async;

/** A host that can be told to reload what it shows. */
public interface RefreshableView {
    void notifyRefresh();
}
