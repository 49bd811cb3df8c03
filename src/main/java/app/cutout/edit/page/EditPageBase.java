package app.cutout.edit.page;

import app.ui.widget.panel.BasePanel;

/**
 * Abstract base for edit pages; adds nothing to BasePanel itself.
 */
public abstract class EditPageBase<T> extends BasePanel<T> {

    /** A page that holds nothing to release (PageFragment) keeps this. */
    @Override
    public void onDestroy() {
    }
}
