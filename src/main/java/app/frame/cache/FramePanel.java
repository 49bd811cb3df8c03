/*
 * Builds the frame-picking panel and routes its user actions to the inherited PreviewListener.
 * initViews wires the close and back controls, the title from the panel item and a reload handler,
 * then binds the menu and calls onShow. Tapping a frame forwards it to onPreviewReady; the menu's
 * close action and the animated close button both end in close, while back only reports
 * onPreviewCancel. setPosition has to run before the menu is bound for the position to reach
 * bindStateLayout.
 */
package app.frame.cache;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import norvenix.FrameMenuView;
import norvenix.StateLayout;

import com.normetra.cameraorpcts.R;

import app.rotate.listener.PreviewListener;
import app.imaging.bitmap.DensityUtils;
import app.ui.widget.panel.BasePanel;
import app.ui.widget.animation.PanelAnimations;
import app.ui.widget.registry.PanelItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 边框面板：标题、关闭/返回按钮与边框菜单
 */
public final class FramePanel extends BasePanel<PreviewListener> {
    public StateLayout stateLayout;
    public TextView titleView;
    public FrameMenuView menuView;
    /**
     * Passed to the menu when it binds the state layout; defaults to 0.
     */
    public int position;

    public final void setPosition(int pos){
        this.position=pos;
    }
    @Override
    public int getLayoutId() {
        return R.layout.r8;
    }

    @Override
    public int getMinDragHeight(View rootView) {
        Intrinsics.checkNotNullParameter(rootView,"rootView");
        Context context = rootView.getContext();
        // The minimum drag height is the result of DensityUtils.dp2px for 160 with the root view's
        // context.
        return DensityUtils.dp2px(context,160.0F);
    }

    @Override
    public void initViews(){
        rootView.findViewById(R.id.j9).setOnClickListener(v -> onCloseClick(this, v));
        rootView.findViewById(R.id.an0).setOnClickListener(v -> onBackClick(this, v));
        titleView=rootView.findViewById(R.id.b0d);
        menuView=rootView.findViewById(R.id.sx);

        StateLayout state=rootView.findViewById(R.id.od);
        this.stateLayout=state;
        // Reload is wired only when the layout holds a state view; it re-runs bindMenu, which
        // binds the state layout again and installs fresh frame-click and close handlers.
        if(stateLayout!=null){
            final class ActionReload implements StateLayout.OnReloadListener{
                @Override
                public void onReload() {
                    reloadMenu(FramePanel.this);
                }
            }
            stateLayout.setReloadOnclickListener(new ActionReload());
        }

        PanelItem panelItem=item;
        if(panelItem!=null && titleView!=null){
            titleView.setText(panelItem.title);
        }
        // The menu is bound after the title is set and before the listener hears onShow.
        bindMenu();

        PreviewListener listener=this.operation;
        if(listener!=null){
            listener.onShow();
        }
    }

    public final void bindMenu(){
        if(stateLayout!=null && menuView!=null){
            // Both views must be present; the current position goes along with the state layout.
            menuView.bindStateLayout(stateLayout,position);
        }

        if(menuView!=null){

            final class FrameClickAction extends Lambda implements Function1{
                FrameClickAction() {
                    super(1);
                }
                @Override
                public Object invoke(Object p1) {
                    onFrameClick((Frame)p1);
                    return Unit.INSTANCE;
                }
                public final void onFrameClick(Frame t){
                    Intrinsics.checkNotNullParameter(t, "it");
                    // The listener is looked up on each click, so a listener set after binding
                    // still receives frames, and a null listener drops the click.
                    PreviewListener listener=FramePanel.this.operation;
                    if(listener!=null){
                        listener.onPreviewReady(t);
                    }
                }
            }

            menuView.setOnFrameClick(new FrameClickAction());
        }

        if(menuView!=null){
            final class CloseAction extends Lambda implements Function0{
                CloseAction() {
                    super(0);
                }
                @Override
                public Object invoke() {
                    close();
                    return Unit.INSTANCE;
                }
                public final void close(){
                    PreviewListener listener=FramePanel.this.operation;
                    if(listener!=null){
                        listener.close();
                    }
                }
            }
            final CloseAction actClose=new CloseAction();
            menuView.setCloseMenu(actClose);
        }
    }
    /**
     * The close button slides the panel out first and tells the listener only when the animation
     * finishes, unlike the menu's close action, which calls close at once.
     */
    public static final void onCloseClick(FramePanel thisObj, View v){
        thisObj.animateClose();
    }
    public static final void onBackClick(FramePanel thisObj, View v){
        thisObj.notifyBack();
    }
    public final void notifyBack() {
        PreviewListener l = operation;
        if (l != null) l.onPreviewCancel();
    }

    @Override
    public void onDestroy(){
        // Only the menu view is reset on destroy.
        if(menuView!=null){
            menuView.reset();
        }
    }

    public final void animateClose(){
        PanelAnimations.animateDownOut(rootView,()->closeListener(FramePanel.this));
    }
    public static final void closeListener(FramePanel thisObj){
        PreviewListener l = thisObj.operation;
        if(l!=null){
            l.close();
        }
    }

    public static final void reloadMenu(FramePanel thisObj){
        thisObj.bindMenu();
    }

    /**
     * Static accessor for the inherited listener.
     */
    public static final Object listenerOf(FramePanel thisObj){
        return thisObj.operation;
    }
}
