/*
 * Sets up a panel around a template picker view: it finds the views, wires the close and retry
 * buttons and the reload action, then selects the first tab and starts the first load. refreshData
 * is the single load path, used both at start and on reload. It passes the operation's current
 * page to the picker, attaches the state layout, then asks the picker to load. Stickers picked in
 * the picker come back through onStickerSelected and are passed to the operation. Subclasses
 * supply selectTab and getDataAdapter.
 */
package app.guide.cutout;

import android.view.View;

import norvenix.StateLayout;
import norvenix.TemplateGroupView;

import com.normetra.cameraorpcts.R;

import app.ui.widget.panel.BasePanel;
import app.ui.widget.registry.PanelItem;
import material.model.StickerMaterial;
import app.core.module.common.ui.guide.cutout.operation.StickerSelectListener;
import app.ui.view.Pager;

public abstract class BaseTemplateFragment extends BasePanel<Pager> implements View.OnClickListener, StickerSelectListener {
    public TemplateGroupView templateView;
    public View closeView;
    public View retryView;
    public View loadingView;
    public View emptyView;
    public StateLayout stateLayout;

    @Override
    public int getLayoutId() {
        return R.layout.rw;
    }

    @Override
    public void initViews() {
        closeView = rootView.findViewById(R.id.aot);
        retryView = rootView.findViewById(R.id.an0);
        loadingView = rootView.findViewById(R.id.a7z);
        emptyView = rootView.findViewById(R.id.et);
        templateView = rootView.findViewById(R.id.qg);
        // The picker reports each chosen sticker back through onStickerSelected.
        templateView.setOnTemplateHandleListener(this);

        stateLayout = rootView.findViewById(R.id.od);
        stateLayout.setReloadOnclickListener(this::refreshData);

        retryView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        // The subclass's tab hook runs before the first load and before the operation is told the
        // panel is shown.
        selectTab(0);
        refreshData();

        if (operation != null) {
            operation.onShow();
            // Simple play follows whether the operation reports it is already loaded; with no
            // operation it is never set.
            templateView.setSimplePlay(operation.isLoaded());
        }
    }

    public final void refreshData() {
        applyTemplate();
        templateView.setExceptionLayout(stateLayout);
        templateView.loadTemplates();
    }

    public void applyTemplate() {
        if (operation != null) {
            StickerMaterial currentTemplate = operation.currentPage();
            templateView.setCurrentTemplate(currentTemplate);
        }
    }

    public abstract void getDataAdapter();

    public abstract void selectTab(int position);

    @Override
    public void onDestroy() {
        // Only rootView is cleared; templateView and the other view fields still hold their views.
        rootView = null;
    }

    @Override
    public void onStickerSelected(StickerMaterial template) {
        if (operation != null) {
            operation.showSticker(template);
        }
    }

    @Override
    public int getMinDragHeight(View root) {
        // Multiplying before dividing keeps the fraction: a root height of 1000 gives 1000 * 30 /
        // 100 = 300 pixels.
        return root.getHeight() * 30 / 100;
    }

    @Override
    public void setItem(PanelItem item) {
        this.item = item;
    }

    public void setCurrentTemplate(final StickerMaterial template) {
        // A null template is ignored, and so is any call made before initViews has assigned
        // templateView.
        if (templateView != null && template != null) {
            templateView.setCurrentTemplate(template);
        }
    }

    @Override
    public boolean onBackPressed() {

        return true;
    }
}
