/*
 * Runs a bottom panel for choosing a crop type, linking done and cancel buttons and a
 * CropTypeSelector to the panel's operation. initViews sets both the selector and the operation to
 * free crop, and later changes on the selector are passed to the operation. Done plays a
 * slide-down animation and closes only when it ends, while cancel notifies the operation at once.
 * The title comes from the panel item and is applied by either initViews or setItem, whichever
 * runs once the views exist.
 */
package app.crop.ui.menu;

import android.view.View;
import android.widget.TextView;

import norvenix.CropTypeSelector;

import com.normetra.cameraorpcts.R;

import app.promo.ui.tab.model.CropType;
import app.ui.view.Resolver;
import app.imaging.bitmap.DensityUtils;
import app.widget.animation.CropRenderUtil;
import app.ui.widget.registry.PanelItem;
import app.ui.widget.panel.BasePanel;

public class CropMenuFragment extends BasePanel<Resolver> implements View.OnClickListener, CropTypeSelector.OnCropTypeChangeListener {

    public TextView titleView;

    @Override
    public int getLayoutId() {
        return R.layout.r1;
    }

    @Override
    public int getMinDragHeight(View rootView) {
        // Fixed at 136 dp, converted to pixels for the density of the view's display.
        return DensityUtils.dp(rootView.getContext(), 136);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.j9:
                // close runs in the animation's completion callback, so operation is read when the
                // slide-out finishes, not at click time.
                CropRenderUtil.animateDownOut(rootView, () -> {
                    if (operation != null) {
                        operation.close();
                    }
                });
                break;
            case R.id.an0:
                if (operation != null) {
                    operation.onCancel();
                }
                break;
        }
    }

    public void onRelease() {
    }

    @Override
    public void onDestroy() {
        CropRenderUtil.fadeOut(rootView);
    }

    @Override
    public void initViews() {
        View doneView = rootView.findViewById(R.id.j9);
        View cancelView = rootView.findViewById(R.id.an0);
        titleView = rootView.findViewById(R.id.b0d);
        CropTypeSelector selector = rootView.findViewById(R.id.l6);
        cancelView.setOnClickListener(this);
        doneView.setOnClickListener(this);
        selector.setOnCropTypeChangeListener(this);
        // The selector and the operation are both set to free crop here, so the UI and the
        // operation start from the same type.
        selector.setCropType(CropType.CROP_TYPE_FREE);
        if (item != null) {
            titleView.setText(item.title);
        }
        if (operation != null) {
            operation.setCropType(CropType.CROP_TYPE_FREE);
        }
    }

    @Override
    public void onCropTypeChanged(CropType cropType) {
        if (operation != null) {
            operation.setCropType(cropType);
        }
    }

    @Override
    public void setItem(PanelItem item) {
        this.item = item;
        // titleView stays null until initViews runs, and initViews then applies the stored item's
        // title itself.
        if (item != null && titleView != null) {
            titleView.setText(item.title);
        }
    }
}
