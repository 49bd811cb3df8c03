/*
 * Runs a template panel that, in develop mode, offers two tabs: the online template picker and a
 * horizontal list of local template files; otherwise it shows a plain title and the picker only.
 * Tapping a local file unzips it asynchronously and loads its config into a TemplateWrapper. The
 * wrapper is then either bound to the operation or, if flagged selected, replaced by a rate
 * dialog. Picker selections, close and retry are all forwarded to the TemplatePanelOperation.
 * Static helpers build the confirm and rate dialogs and expose the view fields.
 */
package app.guide.cutout;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ui.tab.TabBarLayout;

import norvenix.StateLayout;
import norvenix.TemplateGroupView;

import com.normetra.cameraorpcts.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.widget.panel.BasePanel;
import app.ui.widget.registry.PanelItem;
import app.imaging.bitmap.DialogUtils;
import material.model.StickerMaterial;
import app.ui.dialog3.ResourceNotSupportDialog;
import app.sticker.edit.EditPanelRegistry;
import app.core.module.common.ui.guide.cutout.adapter.LocalTemplateAdapter;
import app.core.module.common.ui.guide.cutout.operation.StickerSelectListener;
import app.ui.view.TemplatePanelOperation;
import app.photo.complete.core.service.market.AppMarket;
import app.camera.util.TemplateFiles;
import app.editor.base.ui.guide.cutout.template.CutoutTemplateFiles;
import app.common.tab.entity.TabEntity;
import app.ui.res.attrs.ValueCallback;
import app.common.tab.listener.TabItem;

public class TemplateFragment extends BasePanel<TemplatePanelOperation> implements View.OnClickListener, StickerSelectListener {
    public TemplateGroupView templateView;
    public TabBarLayout tabLayout;
    public RecyclerView recyclerView;
    public TextView titleView;
    public LocalTemplateAdapter templateAdapter;
    public StateLayout stateLayout;

    @Override
    public int getLayoutId() {
        return R.layout.rv;
    }

    @Override
    public void initViews() {
        View close = rootView.findViewById(R.id.j9);
        View retry = rootView.findViewById(R.id.an0);
        titleView = rootView.findViewById(R.id.b0d);
        tabLayout = rootView.findViewById(R.id.f0);
        recyclerView = rootView.findViewById(R.id.amb);
        templateView = rootView.findViewById(R.id.qg);
        templateView.setOnTemplateHandleListener(this);

        stateLayout = rootView.findViewById(R.id.od);
        stateLayout.setReloadOnclickListener(this::refreshData);

        // Tabs and the local list are built only when EditPanelRegistry reports develop mode;
        // otherwise templateAdapter stays null.
        boolean showTabs = EditPanelRegistry.isDevelopMode();
        setShowTabs(showTabs);
        retry.setOnClickListener(this);
        close.setOnClickListener(this);
        // The title is applied here if an item already exists; setItem covers an item that arrives
        // after the views are built.
        PanelItem item = this.item;
        if (item != null) {
            titleView.setText(item.title);
        }

        refreshData();

        if (operation != null) {
            operation.onShow();
        }
    }

    public final void refreshData() {
        applyCurrentTemplate();
        templateView.setExceptionLayout(stateLayout);
        templateView.loadTemplates();
    }

    /**
     * With tabs, the title gives way to the tab bar, and the later tab choice decides between
     * picker and list; without tabs, the picker is shown and the list is hidden.
     */
    public final void setShowTabs(boolean showTabs) {
        TemplateFiles.helper.listTemplates();
        if (showTabs) {
            titleView.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
            // setupTabs runs before setupRecyclerView, so the tab listener reads templateAdapter,
            // which exists only once setupRecyclerView has run.
            setupTabs();
            setupRecyclerView();
        } else {
            titleView.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
            templateView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    public final void setupTabs() {
        ArrayList<TabItem> tabItems = new ArrayList<>();
        Resources resources = rootView.getContext().getResources();
        // Two tabs are created; position 0 maps to the online picker and any other position to the
        // local list.
        tabItems.add(new TabEntity(1, resources.getString(R.string.aod), 0, 0));
        tabItems.add(new TabEntity(2, resources.getString(R.string.a1c), 0, 0));
        tabLayout.setTabData(tabItems);
        tabLayout.setOnTabSelectListener(new ValueCallback() {
            @Override
            public void onTabSelect(int position) {
                // Position 0 shows the picker and refreshes its layout state. Any other position
                // hides the picker. An empty adapter then leaves the list hidden as well; a
                // non-empty one shows the list and sets the state layout to DATA.
                if (position == 0) {
                    recyclerView.setVisibility(View.GONE);
                    templateView.setVisibility(View.VISIBLE);
                    templateView.refreshLayoutState();
                } else {
                    templateView.setVisibility(View.GONE);
                    if (templateAdapter.getItemCount() == 0) {
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        stateLayout.setLayoutState(StateLayout.LayoutState.DATA);
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    public final void setupRecyclerView() {
        // A horizontal list, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext(), RecyclerView.HORIZONTAL, false));
        // The local files are listed once, here; later changes on disk do not reach this adapter.
        List templates = TemplateFiles.helper.listTemplates();
        templateAdapter = new LocalTemplateAdapter(rootView.getContext(), templates, template -> {
            // With no operation, a tap does nothing, not even the unzip.
            if (operation != null) {
                // A wrapper flagged selected opens the rating dialog instead of being passed to
                // the operation.
                CutoutTemplateFiles.unzipAsync(template, s -> {
                    // The config is read from whatever unzipAsync hands to its callback; wrapper
                    // is used without a null check, so loadConfig must return a wrapper.
                    TemplateWrapper wrapper = CutoutTemplateFiles.loadConfig(s);
                    if (wrapper.selected) {
                        // rootView is null after onDestroy, so an unzip that finishes after the
                        // panel is destroyed shows no dialog.
                        if (rootView != null) {
                            showRateDialog(rootView.getContext());
                        }
                    } else {
                        operation.bindPresenter(wrapper);
                    }
                });
            }

            return null;
        });
        recyclerView.setAdapter(templateAdapter);
    }

    public void setCurrentTemplate(final StickerMaterial template) {
        if (templateView != null && template != null) {
            templateView.setCurrentTemplate(template);
        }
    }

    /**
     * Unlike setCurrentTemplate, this calls operation and templateView without null checks, so it
     * needs both to exist.
     */
    public final void applyCurrentTemplate() {
        // A null bound view is passed on as is, while setCurrentTemplate skips null.
        StickerMaterial currentTemplate = operation.getBoundView();
        templateView.setCurrentTemplate(currentTemplate);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Close asks the operation to close and retry asks it to refresh; clicks on any other id
        // are ignored. Both do nothing when there is no operation.
        if (id == R.id.j9) {
            if (operation != null) {
                operation.close();
            }
        } else if (id == R.id.an0) {
            if (operation != null) {
                operation.refresh();
            }
        }
    }

    @Override
    public void onDestroy() {
        rootView = null;
    }

    @Override
    public void onStickerSelected(StickerMaterial template) {
        if (operation != null) {
            // Picker choices go to bindSticker, while local file choices go to bindPresenter.
            operation.bindSticker(template);
        }
    }

    @Override
    public int getMinDragHeight(View root) {
        // For example, a root 800 pixels high gives 800 * 30 / 100 = 240.
        return root.getHeight() * 30 / 100;
    }

    @Override
    public void setItem(PanelItem item) {
        this.item = item;
        // Before initViews, titleView is null, so only the item is stored and initViews applies
        // its title later.
        if (item != null && titleView != null) {
            titleView.setText(item.title);
        }
    }

    /**
     * Shows a ResourceNotSupportDialog whose confirm and close events go to the given listener.
     * The description and title image are set after DialogUtils.show is called.
     */
    public static void showConfirmDialog(Context context, ResourceNotSupportDialog.ResourceDialogListener PageResult) {
        ResourceNotSupportDialog dialog = new ResourceNotSupportDialog(context);
        dialog.setListener(PageResult);
        DialogUtils.show(dialog);
        dialog.setDescRes(R.string.aol);
        dialog.setTitleImageRes(R.drawable.a7o);
    }

    /**
     * Confirming asks AppMarket to open the market page for a fixed package name; closing does
     * nothing.
     */
    public static void showRateDialog(final Context context) {
        showConfirmDialog(context, new ResourceNotSupportDialog.ResourceDialogListener() {
            @Override
            public void onConfirm() {
                AppMarket.INSTANCE.openMarket(context, "com.normetra.cameraorpcts");
            }

            @Override
            public void onClose() {
            }
        });
    }

    /**
     * These accessors return the fields directly; they are null before initViews, and the adapter
     * stays null whenever tabs are off.
     */
    public static TemplateGroupView getTemplateView(TemplateFragment templateFragment) {
        return templateFragment.templateView;
    }

    public static LocalTemplateAdapter getTemplateAdapter(TemplateFragment templateFragment) {
        return templateFragment.templateAdapter;
    }

    public static RecyclerView getRecyclerView(TemplateFragment templateFragment) {
        return templateFragment.recyclerView;
    }

    public static StateLayout getStateLayout(TemplateFragment templateFragment) {
        return templateFragment.stateLayout;
    }
}
