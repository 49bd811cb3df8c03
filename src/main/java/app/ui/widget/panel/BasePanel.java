package app.ui.widget.panel;

import android.view.LayoutInflater;
import android.view.View;
import app.common.R;
import app.ads.core.recycler.edit.EditSession;
import app.ui.widget.registry.PanelItem;

/**
 * Base panel that inflates its layout once and keeps it for reuse.
 */
public abstract class BasePanel<IOperation> implements PanelContract<IOperation> {

    public View rootView;

    public EditSession session;

    public IOperation operation;

    public PanelItem item;

    public int mode = -1;

    public int level = 0;

    public boolean consumed;

    public boolean highlighted;

    @Override
    public void setSelected(boolean selected) {
        this.highlighted = selected;
    }

    @Override
    public boolean isHighlighted() {
        return highlighted;
    }

    @Override
    public void setConsumed(boolean consumed) {
        this.consumed = consumed;
    }

    @Override
    public boolean isConsumed() {
        return consumed;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setSession(EditSession session) {
        this.session = session;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        // The view is inflated only on the first call; later calls reuse it but still run
        // initViews each time.
        if(rootView == null) {
            // a layout id of 0 means this panel has no view
            if (getLayoutId() == 0) {
                return null;
            } else {
                // Inflated with a null parent, so the caller must attach the view itself.
                rootView = inflater.inflate(getLayoutId(), null);
            }
        }
        // Runs after the view exists, on every call, so initViews must tolerate repeated calls.
        initViews();
        return rootView;
    }

    @Override
    public IOperation getOperation() {
        return operation;
    }

    @Override
    public void setOperation(IOperation operation) {
        this.operation = operation;
    }

    public abstract int getLayoutId();

    public int getLevel() {
        return level;
    }

    @Override
    public int getMinDragHeight(View root) {
        // The resource value is a percentage of the root height, e.g. a height of 1200 with 25
        // gives 300; a root not yet laid out has height 0 and gives 0.
        int percent = root.getContext().getResources().getInteger(R.integer.drag_min_height_percent);
        return root.getHeight() * percent / 100;
    }

    @Override
    public void setItem(PanelItem item) {
        this.item = item;
    }

    @Override
    public PanelItem getItem() {
        return item;
    }

    @Override
    public void onStart() {

    }

    /** Called when the panel comes on screen. */
    public void onShow() {

    }

    /** Drops the listeners the panel set on its views; a panel that set none keeps this. */
    public void detachListeners() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {
        PanelHelper.handlePause(this);
    }

    @Override
    public boolean onBackPressed() {
        return PanelHelper.handleBackPressed(this);
    }
}
