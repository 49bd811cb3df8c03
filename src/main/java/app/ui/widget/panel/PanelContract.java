package app.ui.widget.panel;

import android.view.LayoutInflater;
import android.view.View;
import app.ui.widget.registry.PanelItem;

/**
 * Contract for a panel that owns a view, an operation of type IOperation and a PanelItem, and
 * follows start, resume, pause and destroy calls.
 */
public interface PanelContract<IOperation> {

    void setOperation(IOperation operation);

    IOperation getOperation();

    View onCreateView(LayoutInflater inflater);

    int getMinDragHeight(View root);

    void setItem(PanelItem item);

    PanelItem getItem();

    void onStart();

    void initViews();

    void onResume();

    void onPause();

    /**
     * Returns true when the panel handled the back press itself.
     */
    boolean onBackPressed();

    void onDestroy();

    boolean isConsumed();

    void setConsumed(boolean consumed);

    /** Marks the panel as the current one of a panel strip. */
    void setSelected(boolean selected);

    /** True while the panel is the current one; its title is shown highlighted. */
    boolean isHighlighted();
}
