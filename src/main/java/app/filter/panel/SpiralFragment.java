/*
 * Runs a bottom panel built around a spiral menu and forwards its events to an OnProcessListener.
 * initViews looks up the views, wires the close and confirm buttons, sets the title from item,
 * binds the spiral callbacks and only then reports onPanelShown. bindSpiralListeners loads the
 * menu with stateLayout and spiralIndex, sends template picks to onTemplateSelected and the menu's
 * own close to close, and is run again on reload. onDestroy resets the menu.
 */
package app.filter.panel;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import norvenix.StateLayout;
import norvenix.SpiralMenuView;

import com.normetra.cameraorpcts.R;

import app.ui.widget.panel.BasePanel;
import app.ui.widget.animation.PanelAnimations;
import app.imaging.bitmap.DensityUtils;
import app.rotate.listener.OnProcessListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Panel for displaying and handling spiral menu effects
 */
public final class SpiralFragment extends BasePanel<OnProcessListener> {
    // 状态布局（支持重新加载）
    public StateLayout stateLayout;
    // 标题文本视图
    public TextView titleView;
    // 螺旋菜单控件
    public SpiralMenuView spiralMenuView;

    // 当前螺旋菜单索引
    public int spiralIndex;

    /**
     * 设置当前螺旋菜单索引
     */
    public final void setSpiralIndex(int spiralIndex) {
        // Call this before initViews or before a reload, because the index is read only when
        // bindSpiralListeners passes it to initData.
        this.spiralIndex = spiralIndex;
    }

    /**
     * 返回布局资源 ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.rr;
    }

    /**
     * 初始化视图与交互
     */
    @Override
    public void initViews() {
        // 关闭面板（带动画）
        rootView.findViewById(R.id.j9).setOnClickListener(view -> {
            // The close button slides the panel out first; close is reported only once the
            // animation ends.
            confirmClose();
        });

        // 通知 Presenter 确认
        rootView.findViewById(R.id.an0).setOnClickListener(view -> {
            // Despite its name, closeSpiral sends confirm to the listener, not close.
            closeSpiral();
        });

        // 获取标题、螺旋菜单与状态布局控件
        titleView = rootView.findViewById(R.id.b0d);
        spiralMenuView = rootView.findViewById(R.id.aq5);
        stateLayout = rootView.findViewById(R.id.od);

        // 重载时重新绑定螺旋菜单
        if (stateLayout != null) {
            // A reload runs the whole binding again, so the menu is reloaded with the current
            // spiralIndex and its callbacks are set again.
            stateLayout.setReloadOnclickListener(new StateLayout.OnReloadListener() {
                @Override
                public void onReload() {
                    bindSpiralListeners();
                }
            });
        }

        // 设置标题
        if (item != null && titleView != null) {
            // The title comes from item only if an item was supplied before the views were built.
            titleView.setText(item.title);
        }

        // 绑定螺旋菜单监听
        bindSpiralListeners();

        // 通知面板显示
        OnProcessListener listener = operation;
        // The listener hears onPanelShown last, after every view and callback has been set up.
        if (listener != null) {
            listener.onPanelShown();
        }
    }

    /**
     * 绑定螺旋菜单状态与点击回调
     */
    public final void bindSpiralListeners() {
        // initData needs both stateLayout and the menu; without a state layout the menu still gets
        // its callbacks but no data.
        if (stateLayout != null) {
            SpiralMenuView view = spiralMenuView;
            if (view != null) {
                view.initData(stateLayout, spiralIndex);
            }
        }

        if (spiralMenuView != null) {
            // Kotlin function types expect a Unit result, so each adapter returns Unit.INSTANCE.
            spiralMenuView.setOnSpiralClick(new Function1<TemplateItem, Unit>() {
                @Override
                public Unit invoke(TemplateItem o) {
                    onSpiralClick(o);
                    return Unit.INSTANCE;
                }

                public final void onSpiralClick(TemplateItem it) {
                    // operation is read when the click happens, so a listener set after binding
                    // still gets picks, and a null listener drops them.
                    OnProcessListener listener = operation;
                    if (listener != null) {
                        listener.onTemplateSelected(it);
                    }
                }
            });
        }

        if (spiralMenuView != null) {
            spiralMenuView.setCloseMenu(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    handleClose();
                    return Unit.INSTANCE;
                }

                public final void handleClose() {
                    OnProcessListener listener = operation;
                    if (listener != null) {
                        // A close asked for by the menu itself skips the slide-out animation that
                        // confirmClose uses.
                        listener.close();
                    }
                }
            });
        }

        if (spiralMenuView != null) {
            // A null selected id is set on every bind, reloads included, after the callbacks above
            // are attached.
            spiralMenuView.setSpiralSelectId(null);
        }
    }

    /**
     * 带动画关闭面板
     */
    public final void confirmClose() {
        // close is sent from the animation's completion callback, so the listener sees it after
        // the panel has left the screen.
        PanelAnimations.animateDownOut(rootView, () -> {
            OnProcessListener listener = operation;
            if (listener != null) {
                listener.close();
            }
        });
    }

    /**
     * 通知 Presenter 确认
     */
    public final void closeSpiral() {
        OnProcessListener listener = operation;
        if (listener != null) {
            listener.confirm();
        }
    }

    /**
     * 面板高度：固定 160dp
     */
    @Override
    public int getMinDragHeight(View rootView) {
        Context context = rootView.getContext();
        // The drag height stays at 160 dp on every screen; at density 3 that is 480 px.
        return DensityUtils.dpToPx(context, 160.0F);
    }

    /**
     * 重置状态
     */
    @Override
    public void onDestroy() {
        // Only the menu is reset here; the listener gets no close or confirm.
        SpiralMenuView view = spiralMenuView;
        if (view != null) {
            view.reset();
        }
    }
}
