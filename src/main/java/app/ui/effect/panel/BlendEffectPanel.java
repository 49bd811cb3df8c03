/*
 * Lets the user pick a blend mode and an opacity for an effect chosen from a spiral menu, and
 * sends each change to the `operation` callback as a `BlendParams` request. `initViews` looks up
 * the views, wires the mode selector, seek bar and buttons, then calls `loadSpiral`. `loadSpiral`
 * restores saved params from `operation.getParams()` and installs the spiral click handling. The
 * selector, seek bar and spiral handlers all share `blendParams`, and whichever of them runs first
 * creates it. `isShown` gates spiral clicks: `initViews` sets it at its end and `detachListeners`
 * clears it.
 */
package app.ui.effect.panel;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import norvenix.HSelectView;
import norvenix.SpiralMenuView;
import norvenix.StateLayout;

import com.normetra.cameraorpcts.R;

import java.util.Arrays;
import java.util.List;

import app.blend.ui.dialog.BlendParams;
import app.filter.panel.EffectType;
import app.filter.panel.TemplateItem;
import app.ui.callback.ViewCallback;
import app.ui.widget.panel.BasePanel;
import app.ui.widget.registry.PanelItem;
import app.ui.view.ShowListener;

/**
 * 功能描述：混合面板
 */
public class BlendEffectPanel extends BasePanel<ShowListener> implements View.OnClickListener, ViewCallback {
    /**
     * Chooses which string array feeds the mode selector, and is passed to `BlendParams` whenever
     * a selector position and a blend index are converted.
     */
    public boolean useFirstArray;
    public TextView titleView;
    public TextView valueView;
    public SeekBar seekBar;
    public HSelectView hSelect;
    public SpiralMenuView spiralMenu;
    public BlendParams blendParams;
    /**
     * Last spiral item tapped; tapping the same item again toggles the options area instead of
     * re-selecting it.
     */
    public TemplateItem selectedItem = null;
    public StateLayout stateLayout;
    public LinearLayout optionsLayout;
    public boolean isShown = false;
    public BlendEffectPanel(boolean useFirstArray){
        this.useFirstArray = useFirstArray;
    }

    @Override
    public int getLayoutId() {
        return R.layout.r3;
    }

    @Override
    public void initViews() {
        View closeView = rootView.findViewById(R.id.j9);
        View applyView = rootView.findViewById(R.id.an0);
        titleView = rootView.findViewById(R.id.b0d);
        hSelect = rootView.findViewById(R.id.uz);
        spiralMenu = rootView.findViewById(R.id.aq5);
        spiralMenu.setMResourceType(EffectType.EFFECTS);
        stateLayout = rootView.findViewById(R.id.od);
        seekBar = rootView.findViewById(R.id.ap9);
        optionsLayout = rootView.findViewById(R.id.a6x);
        valueView = rootView.findViewById(R.id.b2e);
        // Retry reruns the whole of `loadSpiral`, so the spiral listeners are registered again and
        // the saved params are reapplied.
        stateLayout.setReloadOnclickListener(() -> {
            loadSpiral();
        });
        setupSelect();
        applyView.setOnClickListener(this);
        closeView.setOnClickListener(this);

        // The listener is attached only afterwards and updates the label only on change, so the
        // starting value is written here.
        valueView.setText(String.valueOf(seekBar.getProgress()));
        seekBar.setOnSeekBarChangeListener(baseScale);

        if (item != null) {
            titleView.setText(item.title);
        }
        if (operation != null) {
            operation.onShow();
        }
        // Runs after `onShow()` and after the seek bar listener is attached, so a restored opacity
        // that differs from the current progress also goes through `baseScale` and sends a
        // request.
        loadSpiral();
        isShown = true;
    }

    public void applyPending() {
        if (spiralMenu != null){
            spiralMenu.applyPendingItem();
        }
    }

    public final void setupSelect() {
        List<String> blendTypes;
        if (useFirstArray) {
            blendTypes = Arrays.asList(rootView.getContext().getResources().getStringArray(
                    R.array.g));
        } else {
            blendTypes = Arrays.asList(rootView.getContext().getResources().getStringArray(
                    R.array.h));
        }
        hSelect.setData(blendTypes);
        // Params are created here if absent, so a mode can be chosen before any opacity change;
        // the whole params object is sent each time.
        hSelect.setOnItemSelectListener(position -> {
            if (blendParams == null) {
                blendParams = new BlendParams();
            }
            blendParams.setBlendIndex(position, useFirstArray);
            if (operation != null) {
                operation.onRequest(blendParams);
            }
        });
    }

    public final void loadSpiral() {
        spiralMenu.initData(stateLayout,0);
        stateLayout.setLayoutState(StateLayout.LayoutState.LOADING);
        //item点击监听
        spiralMenu.setOnSpiralClick(it -> {
            // Drops taps between `detachListeners` and the next `initViews`.
            if (!isShown){
                return null;
            }
            // The "Original" entry clears the effect and hides the options. It is still recorded
            // as selected, so a later tap on a real item counts as a new selection.
            if ("Original".equals(it.getId())) {
                if (operation != null) {
                    operation.onClear();
                }
                selectedItem = it;
                optionsLayout.setVisibility(View.GONE);
                return null;
            }
            // Tapping the current item toggles the options area; tapping a different item always
            // opens it.
            if (it == selectedItem) {
                if (optionsLayout.getVisibility() == View.VISIBLE) {
                    optionsLayout.setVisibility(View.GONE);
                } else {
                    optionsLayout.setVisibility(View.VISIBLE);
                }
            } else {
                optionsLayout.setVisibility(View.VISIBLE);
                selectedItem = it;
            }

            if (operation != null) {
                operation.onItemClick(it);
                if (blendParams == null) {
                    blendParams = new BlendParams();
                }
                //设置模式为 屏幕， 透明度为100
                if (blendParams.blendIndex == 0 && blendParams.opacity == 100){
                    hSelect.setSelectItem(1);
                    blendParams.blendIndex = PorterDuff.Mode.SCREEN.ordinal();
                    operation.onRequest(blendParams);
                    seekBar.setProgress(blendParams.opacity);
                }
            }

            return null;
        });
        spiralMenu.setPayAdvanceMaterialClickListener(this);
        if (operation != null) {
            // Replaces the shared params with the operation's; when null, the selector and seek
            // bar keep their positions and params are recreated later on demand.
            blendParams = operation.getParams();
            if (blendParams != null) {
                int index = blendParams.getPosition(useFirstArray);
                hSelect.setSelectItem(index);
                seekBar.setProgress(blendParams.opacity);
            }
        }
        spiralMenu.setCloseMenu(() -> {
            if (operation != null) {
                operation.close();
            }
            return null;
        });
        if (operation != null){
            String id = operation.getTitle();
            // The operation's title is passed as the spiral's selected id.
            spiralMenu.setSpiralSelectId(id);
        }
    }

    /**
     * Fires for user and programmatic progress changes alike: the label always updates, but
     * opacity is stored and sent only while an operation is set.
     */
    public SeekBar.OnSeekBarChangeListener baseScale = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            valueView.setText(String.valueOf(progress));
            if (operation != null) {
                if (blendParams == null) {
                    blendParams = new BlendParams();
                }
                blendParams.opacity = progress;
                if (operation != null) {
                    operation.onRequest(blendParams);
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    /**
     * May run before `initViews`, while `titleView` is still null; `initViews` applies the title
     * in that case.
     */
    @Override
    public void setItem(PanelItem item) {
        this.item = item;
        if (item != null && titleView != null) {
            titleView.setText(item.title);
        }
    }

    /**
     * Only the selector listener is removed; the seek bar listener stays, and spiral taps are
     * silenced through `isShown`.
     */
    @Override
    public void detachListeners() {
        hSelect.setOnItemSelectListener(null);
        optionsLayout.setVisibility(View.GONE);
        isShown = false;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public int getMinDragHeight(View rootView) {
        // Integer arithmetic truncates, e.g. a 1000 px root gives 300 and 1001 gives 300.
        return rootView.getHeight() * 30 / 100;
    }

    /**
     * Dispatches on view id: the close view closes the operation and the apply view confirms it.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.j9) {
            if (operation != null) {
                operation.close();
            }
        } else if (id == R.id.an0) {
            if(operation != null  ){
                operation.onConfirm();
            }
        }
    }

    /**
     * Also reached through the spiral's paid-material listener registered in `loadSpiral`, and
     * forwards the action with this panel to `operation.bind`.
     */
    @Override
    public void onViewAction(String action, View view) {
        if (operation != null) {
            operation.bind(action, this);
        }
    }
}
