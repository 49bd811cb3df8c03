/*
 * Panel that binds a spiral menu, a state layout and an on/off switch to the panel's operation.
 * initViews finds the views, shows the item title, and lets the operation drive the switch through
 * updateSwitchState. It then runs setupViews, which also serves as the state layout's reload
 * action. setupViews marks the layout as loading, preselects the operation's title, and routes
 * spiral taps, the close menu and the switch to the operation. The ready flag blocks spiral taps
 * outside the span between initViews and onDestroy.
 */
package app.vip.equity.spiral;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import norvenix.SpiralMenuView;
import norvenix.StateLayout;
import norvenix.SwitchView;

import com.normetra.cameraorpcts.R;

import java.util.ArrayList;

import app.ui.widget.panel.BasePanel;
import app.ui.widget.registry.PanelItem;
import app.common.tab.entity.TabEntity;
import app.filter.panel.EffectType;
import app.ui.view.Header;

public class SpiralMenuFragment extends BasePanel<Header> implements View.OnClickListener {
    public StateLayout stateLayout;
    public SwitchView switchView;
    public SpiralMenuView spiralMenuView;
    public TextView titleView;
    public LinearLayout switchContainer;

    /**
     * Spiral item taps are dropped while this is false.
     */
    public boolean ready = false;

    @Override
    public int getLayoutId() {
        return R.layout.ra;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.an0) {
            if (operation == null) return;
            operation.onTap();
        } else if (id == R.id.j9) {
            if (operation == null) return;
            operation.close();
        }
    }

    @Override
    public void onDestroy() {
        ready = false;
    }

    @Override
    public void initViews() {
        View close = rootView.findViewById(R.id.j9);
        View confirm = rootView.findViewById(R.id.an0);
        confirm.setOnClickListener(this);
        close.setOnClickListener(this);
        titleView = rootView.findViewById(R.id.b0d);
        spiralMenuView = rootView.findViewById(R.id.aq5);
        switchContainer = rootView.findViewById(R.id.a86);
        switchView = rootView.findViewById(R.id.arf);
        spiralMenuView.setMResourceType(EffectType.MASK);
        spiralMenuView.setLineVisible(false);
        spiralMenuView.setMaskGalleryClickListener(v -> {
            if (operation == null) return;
            operation.onClear();
        });
        stateLayout = rootView.findViewById(R.id.od);
        // Reloading reruns setupViews in full, so the layout goes back to LOADING and every
        // listener is registered anew.
        stateLayout.setReloadOnclickListener(this::setupViews);
        if (item != null) {
            titleView.setText(item.title);
        }
        if (operation != null) {
            operation.onShow();
            operation.setToggleListener(this::updateSwitchState);
        }
        setupViews();
        // Set last, so taps raised during setup are ignored.
        ready = true;
    }

    @Override
    public int getMinDragHeight(View panelParent) {
        // For an 800 px parent the minimum drag height is 240 px.
        return panelParent.getHeight() * 30 / 100;
    }

    @Override
    public void setItem(PanelItem item) {
        this.item = item;
        // Before initViews titleView is still null; initViews then applies the title itself.
        if (item != null && titleView != null) {
            titleView.setText(item.title);
        }
    }

    public final void setupViews() {
        // Only a count of -1 hides the switch; 0, 1 or any other value shows it.
        boolean isVisible = operation != null && operation.getCount() != -1;
        updateSwitchState(isVisible);
        spiralMenuView.initData(stateLayout, 0);
        stateLayout.setLayoutState(StateLayout.LayoutState.LOADING);
        spiralMenuView.setSpiralSelectId(operation.getTitle());
        spiralMenuView.setOnSpiralClick((o) -> {
            if (!ready) return null;
            if (operation != null) {
                operation.bindSticker(o, null);
            }
            return null;
        });
        spiralMenuView.setCloseMenu(() -> {
            if (operation != null) operation.close();
            return null;
        });
        ArrayList<TabEntity> mTabList = new ArrayList<>();
        Context context = rootView.getContext();
        Resources res = context.getResources();
        mTabList.add(new TabEntity(1, res.getString(R.string.ou), 0, 0));
        mTabList.add(new TabEntity(2, res.getString(R.string.akt), 0, 0));
        switchView.setOnClickCheckedListener(isChecked -> {
            if (operation != null) {
                // Checked sends visibility 1, unchecked sends 0.
                operation.setVisibility(isChecked ? 1 : 0);
            }
        });
    }

    public void updateSwitchState(boolean isVisible) {
        if (switchView != null) {
            // Shows the switch only when there is an operation and the argument is true; otherwise
            // it hides the switch and clears the spiral selection.
            if (operation != null && isVisible) {
                switchContainer.setVisibility(View.VISIBLE);
                // Applied 300 ms later from the count read at that time: 1 checks the switch, and
                // any other value unchecks it.
                switchContainer.postDelayed(() -> {
                    switchView.setChecked(operation.getCount() == 1);
                }, 300);
            } else {
                switchContainer.setVisibility(View.GONE);
                if (spiralMenuView != null) spiralMenuView.setSpiralSelectId(null);
            }
        }
    }
}
