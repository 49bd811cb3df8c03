/*
 * A bottom panel that asks the user to confirm a purchase for a panel item. It inflates its
 * layout, tints the confirm icon and shows the item's title, then forwards confirm, cancel and
 * close clicks to the PurchaseCallback held in operation. The title can be filled either in
 * initViews or later in setItem, so it appears whichever of the two runs second. Close plays a
 * slide-down animation before calling back, while confirm and cancel call back at once.
 */
package app.edit.page.feature.content.frame.purchase;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.normetra.cameraorpcts.R;
import com.bramerel.edit.free.CameraApp;

import app.edit.page.feature.content.callback.PurchaseCallback;
import app.edit.page.feature.graphics.DrawableTinter;
import app.imaging.bitmap.DensityUtils;
import app.ui.widget.animation.PanelAnimations;
import app.ui.widget.panel.BasePanel;
import app.ui.widget.registry.PanelItem;

/**
 * 内容编辑，购买弹窗
 */
public class PurchaseDialog extends BasePanel<PurchaseCallback> implements View.OnClickListener {

    public TextView titleView;

    @Override
    public int getLayoutId() {
        return R.layout.rx;
    }

    @Override
    public void initViews() {
        View closeView = rootView.findViewById(R.id.j9);
        View cancelView = rootView.findViewById(R.id.an0);
        titleView = rootView.findViewById(R.id.b0d);
        TextView confirmView = rootView.findViewById(R.id.bv);
        Drawable mDrawable = DrawableTinter.getTintedDrawable(CameraApp.getGlobalContext(), R.drawable.a75, rootView.getContext().getResources().getColor(R.color.io));
        // Converts 18 dp to pixels and uses it as the icon's square bounds; setCompoundDrawables
        // draws with the drawable's current bounds, so they must be set first.
        int p = DensityUtils.dpToPx(CameraApp.getGlobalContext(), 18.0F);
        mDrawable.setBounds(0, 0, p, p);
        confirmView.setCompoundDrawables(mDrawable, null, null, null);
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        // Covers the case where the item was set before the views existed.
        if (item != null) {
            titleView.setText(item.title);
        }
    }


    @Override
    public void onShow() {

    }

    @Override
    public int getMinDragHeight(View parentView) {
        // The minimum drag height is a fifth of the parent, so a 1000 px parent gives 200.
        return parentView.getHeight() * 20 / 100;
    }

    @Override
    public void setItem(PanelItem item) {
        this.item = item;
        if (item != null && titleView != null) {
            titleView.setText(item.title);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bv) {
            if (operation != null) {
                operation.confirm();
            }
        } else if (id == R.id.j9) {
            // operation is checked inside the end callback, which runs only after the animation
            // finishes.
            PanelAnimations.animateDownOut(rootView, () -> {
                if (operation != null) {
                    operation.close();
                }
            });
        } else if (id == R.id.an0) {
            if (operation != null) {
                operation.cancel();
            }
        }
    }

    @Override
    public void onDestroy() {
        PanelAnimations.fadeOut(rootView);
    }
}
