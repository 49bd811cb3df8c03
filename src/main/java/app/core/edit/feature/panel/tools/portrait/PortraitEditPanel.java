/*
 * Hosts a bottom tab bar and two tool views (a portrait menu and a blur tool) and passes their
 * callbacks on to the attached EditorListener operation inherited from BasePanel. initViews wires
 * the cancel and apply buttons and builds the tabs from the children of item. It then sets up the
 * portrait menu with the sub-menu of child 10210, resets the blur tool, and only then calls
 * operation.onStart. Selecting a tab shows at most one of the two tools and logs an analytics
 * event. The tool fields and operation are shared with every callback, and each use checks them
 * for null, so callbacks that arrive before initViews or with no operation attached do nothing.
 */
package app.core.edit.feature.panel.tools.portrait;

import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.view.View;

import com.ui.tab.TabBarLayout;

import norvenix.BlurToolView;
import norvenix.PortraitMenuView;

import com.normetra.cameraorpcts.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.widget.panel.BasePanel;
import app.ui.widget.registry.PanelItem;
import app.analytics.event.AnalyticsEvents;
import app.camera.overlay.MenuController;
import app.rotate.model.RotateParams;
import app.rotate.listener.EditorListener;
import app.imaging.bitmap.DensityUtils;
import app.ui.res.attrs.ValueCallback;
import app.common.tab.listener.TabItem;
import app.common.tab.entity.TabEntity;

import app.core.util.Preconditions2;

/**
 * Portrait edit panel with focus, portrait and blur tabs.
 */
public final class PortraitEditPanel extends BasePanel<EditorListener> 
        implements PortraitMenuView.PortraitListener, BlurToolView.BlurListener {

    /**
     * Required at construction and handed to the portrait menu in initViews, which is its only use
     * here.
     */
    public final MenuController editMenuManager;
    /**
     * This field and the two below stay null until initViews assigns them, which is why the tab
     * listener and callbacks check them before use.
     */
    public PortraitMenuView portraitPanel;
    public BlurToolView blurPanel;
    public TabBarLayout tabLayout;

    public PortraitEditPanel(MenuController editMenuManager) {
        super();
        // Throws at once on a null manager, so the portrait menu never receives null.
        Preconditions2.checkNotNullParameter(editMenuManager, "mEditMenuManager");
        this.editMenuManager = editMenuManager;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ri;
    }

    @Override
    public void initViews() {
        // Cancel button
        rootView.findViewById(R.id.j9)
            .setOnClickListener(v -> cancelEdit());

        // Apply button
        rootView.findViewById(R.id.an0)
            .setOnClickListener(v -> applyEdit());

        // Bottom tabs
        tabLayout = rootView.findViewById(R.id.f0);
        // Runs after tabLayout is set, because initTabs reads the field and returns early while it
        // is null. The two tool fields are still unassigned here, so a selection callback fired
        // during setup would skip its visibility changes.
        initTabs();

        // Portrait menu panel
        PortraitMenuView portraitPanel = rootView.findViewById(R.id.aeg);
        portraitPanel.setVisibility(View.VISIBLE);
        portraitPanel.setEditMenuManager(editMenuManager);
        portraitPanel.setPortraitListener(this);
        
        // Sub-menu of the portrait tab (id 10210)
        List<PanelItem> beautyMenuItems = null;
        // Takes the children of the first child with id 10210. If item is null, has no children or
        // has no such child, the menu gets a null sub-menu.
        if (item != null && item.children != null) {
            for (PanelItem child : item.children) {
                if (child.id == 10210) {
                    beautyMenuItems = child.children;
                    break;
                }
            }
        }
        portraitPanel.setSubMenu(beautyMenuItems);
        this.portraitPanel = portraitPanel;

        // Blur panel
        BlurToolView blurPanel = rootView.findViewById(R.id.en);
        // Hidden at start while the portrait menu is visible, which matches the portrait tab that
        // initTabs selects by default.
        blurPanel.setVisibility(View.GONE);
        blurPanel.setBlurListener(this);
        // Sets the blur tool to its defaults before the operation can read or change it.
        blurPanel.resetDefault();
        this.blurPanel = blurPanel;

        // The operation is told last, so both tool fields are already assigned when it reacts.
        EditorListener operation = this.operation;
        if (operation != null) {
            operation.onStart();
        }
    }

    /**
     * Initialize bottom tabs
     */
    public final void initTabs() {
        TabBarLayout tl = tabLayout;
        if (tl == null) return;
        
        // Get tabs from panel item structure
        List<PanelItem> tabs = (item != null && item.children != null) 
            ? item.children : CollectionsKt.emptyList();
        // With no tabs, no tab data or listener is installed and no tab is selected.
        if (tabs.isEmpty()) return;

        ArrayList<TabItem> customTabData = new ArrayList<>();
        for (PanelItem tab : tabs) {
            // Each tab keeps its PanelItem id and its title string resolved from titleRes, with
            // both extra fields set to zero.
            TabEntity tabEntity = new TabEntity(
                tab.id,
                rootView.getResources().getString(tab.titleRes),
                0, 0
            );
            customTabData.add(tabEntity);
        }

        tl.setTabData(customTabData);
        tl.setOnTabSelectListener(new ValueCallback() {
            @Override
            public void onTabSelect(int position) {
                // Reads item at selection time and indexes its children by position, so the tab
                // order set above must match item.children.
                PanelItem tab = PortraitEditPanel.this.item;
                PanelItem panelItem = null;
                if (tab != null) {
                    List children = tab.children;
                    if (children != null) {
                        panelItem = (PanelItem)children.get(position);
                    }
                }

                PanelItem target = panelItem;
                if (target == null) {
                    return;
                }

                String string;
                // Id 10209 hides both tools, 10210 shows only the portrait menu and 10211 shows
                // only the blur tool. Any other id returns before logging, so unknown tabs send no
                // event.
                switch(target.id) {
                case 10209: {
                    PortraitMenuView portraitMenu = PortraitEditPanel.this.portraitPanel;
                    if (portraitMenu != null) {
                        portraitMenu.setVisibility(View.GONE);
                    }

                    BlurToolView blurTool = PortraitEditPanel.this.blurPanel;
                    if (blurTool != null) {
                        blurTool.setVisibility(View.GONE);
                    }

                    string = "tab_focus";
                    break;
                }
                case 10210: {
                    PortraitMenuView portraitMenu = PortraitEditPanel.this.portraitPanel;
                    if (portraitMenu != null) {
                        portraitMenu.setVisibility(View.VISIBLE);
                    }

                    BlurToolView blurTool = PortraitEditPanel.this.blurPanel;
                    if (blurTool != null) {
                        blurTool.setVisibility(View.GONE);
                    }

                    string = "tab_portrait";
                    break;
                }
                case 10211: {
                    PortraitMenuView portraitMenu = PortraitEditPanel.this.portraitPanel;
                    if (portraitMenu != null) {
                        portraitMenu.setVisibility(View.GONE);
                    }

                    BlurToolView blurTool = PortraitEditPanel.this.blurPanel;
                    if (blurTool != null) {
                        blurTool.setVisibility(View.VISIBLE);
                    }

                    string = "tab_blur";
                    break;
                }
                default:
                    return;
                }

                // The tab key goes in a different argument slot than the "apply" and "cancel"
                // values logged by the action methods, and it is sent with a different numeric
                // argument.
                AnalyticsEvents.logEvent("edit_portrait_function",
                null, null, string, null, null, null, 
                null, null, null, null, null, null, null,
                null, null, null, 131062, null);
            }

            @Override
            public void onTabReselect(int position) {
                // Nothing to do on reselect
            }
        });

        // Select the portrait tab (id 10210), -1 if absent
        int beautyTabIndex = -1;
        // Searches the same tabs list used to build the tab data, so the index lines up with the
        // tab positions.
        for (int i = 0; i < tabs.size(); i++) {
            PanelItem tab = tabs.get(i);
            if (tab.id == 10210) {
                beautyTabIndex = i;
                break;
            }
        }
        
        // Gets -1 when no tab has id 10210.
        tl.setCurrentTab(beautyTabIndex);
        
    }

    public int getItemWidth(View itemView) {
        Context context = itemView != null ? itemView.getContext() : null;
        // A null view, or a view with no context, gives a width of 0.
        if (context == null) return 0;
        // Integer arithmetic in pixels. For a 1080 px screen at density 3, 52 dp is 156 px and 132
        // dp is 396 px, so (1080 − 156) / 4 = 231 and the result is 231 + 396 = 627.
        return (DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 52f)) / 4 + DensityUtils.dp2px(context, 132f);
    }

    @Override
    public void onSizeChanged(int value) {
        // The blur size is passed unchanged to the operation as progress.
        EditorListener operation = this.operation;
        if (operation != null) {
            operation.onProgress(value);
        }
    }

    @Override
    public void onTypeSelected(int type) {
        // Uses a local copy so the null check and the call see the same reference.
        PortraitMenuView portraitMenuView = portraitPanel;
        if (portraitMenuView != null) {
            // Clears the menu state before the operation applies the new type.
            portraitMenuView.resetState();
        }

        EditorListener operation = this.operation;
        if (operation != null) {
            operation.onStepChanged(type);
        }
    }

    @Override
    public void onAutoMode() {
        EditorListener operation = this.operation;
        if (operation != null) {
            // The operation is reset first, then the blur tool goes back to its defaults.
            operation.onCancel();
        }
        
        // Also reset blur panel
        if (blurPanel != null) {
            // Runs even when no operation is attached, so the blur tool still returns to its
            // defaults.
            blurPanel.resetDefault();
        }
    }

    @Override
    public void onTrackingStart() {
        // Starting a track resets the menu state and then tells the operation that a step
        // finished.
        if (portraitPanel != null) {
            // Clears the menu state before the operation hears of it.
            portraitPanel.resetState();
        }

        EditorListener operation = this.operation;
        if (operation != null) {
            operation.onStepFinished();
        }
    }

    @Override
    public void onTrackingStop() {
        // Stopping a track only asks the operation to refresh and leaves the tool views as they
        // are.
        EditorListener operation = this.operation;
        if (operation != null) {
            operation.refresh();
        }
    }

    @Override
    public RotateParams getParams() {
        EditorListener operation = this.operation;
        // Gives null when no operation is attached.
        return operation != null ? operation.getParams() : null;
    }

    @Override
    public void onParamChanged(RotateParams params) {
        // Throws when params is null, before the operation sees it.
        Preconditions2.checkNotNullParameter(params, "adjustBean");
        EditorListener operation = this.operation;
        if (operation != null) {
            operation.onParamsChanged(params);
        }
    }

    @Override
    public void onDestroy() {
        // No action needed
    }

    // ============ Actions ============

    public final void applyEdit() {
        // Logs the apply action before the operation confirms the edit.
        AnalyticsEvents.logEvent("edit_portrait_function",
            null, null, null, null, null, null,
            null, null, "apply", null, null, null, null,
            null, null, null, 130558, null);
        EditorListener operation = this.operation;
        if (operation != null) {
            // The operation is the only thing that commits the edit, so with none attached, apply
            // just logs.
            operation.onEnd();
        }
    }

    public final void cancelEdit() {
        AnalyticsEvents.logEvent("edit_portrait_function",
            null, null, null, null, null, null,
            null, null, "cancel", null, null, null, null,
            null, null, null, 130558, null);
        // The menu is restored before the operation closes the panel.
        if (portraitPanel != null) {
            // Calls reset rather than the resetState used by the tracking and type callbacks.
            portraitPanel.reset();
        }
        EditorListener operation = this.operation;
        if (operation != null) {
            // Runs even when the portrait menu is null, so cancel still reaches the operation.
            operation.close();
        }
    }
}
