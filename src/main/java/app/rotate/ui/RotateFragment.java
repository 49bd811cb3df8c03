/*
 * Rotation panel whose buttons and scroll wheel forward to the presenter in operation, and each
 * call is skipped when no presenter is set. The presenter reports angles back through
 * rotateListener, which refreshTitle registers with it, and onRotate writes them into degreeText.
 * View fields stay null until initViews runs, and initViews reapplies any item that setItem stored
 * earlier.
 */
package app.rotate.ui;

import android.view.View;
import android.widget.TextView;

import norvenix.ScrollWheelView;

import com.normetra.cameraorpcts.R;

import java.util.Locale;

import app.rotate.listener.RotatePresenter;
import app.ui.widget.panel.BasePanel;
import app.ui.widget.registry.PanelItem;
import app.view.image.rotate.RotateController;
import app.widget.animation.CropRenderUtil;

public class RotateFragment extends BasePanel<RotatePresenter> implements View.OnClickListener {
    /**
     * Filled by initViews and null before it, which is why setItem and refreshTitle test
     * titleView.
     */
    public View confirmButton;
    public View closeButton;
    public View leftButton;
    public View rightButton;
    public TextView degreeText;
    public TextView titleView;
    public ScrollWheelView rotateWheel;
    @Override
    public int getLayoutId() {
        return R.layout.re;
    }

    // The panel takes 28% of the container height.
    @Override
    public int getMinDragHeight(View view) {
        // Multiplying before dividing keeps the result under integer math: a height of 1000 gives
        // 28000 / 100 = 280, while computing 28 / 100 first would give 0.
        return view.getHeight() * 28 / 100;
    }

    public void onHide() {

    }

    @Override
    public void initViews() {
        closeButton = rootView.findViewById(R.id.j9);
        confirmButton = rootView.findViewById(R.id.an0);
        leftButton = rootView.findViewById(R.id.a5b);
        rightButton = rootView.findViewById(R.id.ajd);
        degreeText = rootView.findViewById(R.id.asn);
        // Starts in the same leading-space format that onRotate uses for non-negative angles.
        degreeText.setText(" 0.0°");
        rotateWheel = rootView.findViewById(R.id.alg);
        titleView = rootView.findViewById(R.id.b0d);
        confirmButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        rotateWheel.setScrollingListener(new ScrollWheelView.ScrollingListener() {
            @Override
            public void onScroll(float delta, float total) {
                // A scroll delta of 84 becomes rotateBy(2.0f), so the image turns with each
                // incremental step of the wheel.
                if (operation != null) {
                    // Scale the wheel's scroll distance down to degrees.
                    operation.rotateBy(delta / 42f);
                }
            }

            @Override
            public void onScrollStart() {
                if (operation != null) {
                    operation.onScrollBegin();
                }
            }

            @Override
            public void onScrollEnd() {
                if (operation != null) {
                    operation.onScrollFinish();
                }
            }
        });
        // Applies any item set before the views existed and registers rotateListener with the
        // presenter.
        refreshTitle();
    }

    public final void refreshTitle() {
        if (item != null && titleView != null) {
            titleView.setText(item.titleRes);
        }
        if (operation != null) {
            operation.setDisplayParams(rotateListener);
        }
    }

    @Override
    public void setItem(PanelItem panelItem) {
        // Stores the item even when the views are not inflated yet, and refreshTitle applies its
        // title later.
        this.item = panelItem;
        if (panelItem != null && titleView != null) {
            titleView.setText(panelItem.titleRes);
        }
    }

    @Override
    public void onDestroy() {
        // Stops any animation CropRenderUtil runs on the root view when the panel is torn down.
        CropRenderUtil.cancelAnimation(rootView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.an0:
                if (operation != null) {
                    // Confirm asks the presenter to refresh, a method inherited by RotatePresenter
                    // rather than declared in it.
                    operation.refresh();
                }
                return;
            case R.id.a5b:
                if (operation != null) {
                    operation.rotateLeft();
                }
                return;
            case R.id.ajd:
                if (operation != null) {
                    operation.rotateRight();
                }
                return;
            case R.id.j9:
                // Close slides the panel down first and calls operation.close from the animation's
                // callback, checking again at that point for a presenter.
                CropRenderUtil.animateDownOut(this.rootView, () -> {
                    if (operation != null) {
                        operation.close();
                    }
                });
                return;
            default:
                return;
        }
    }

    /**
     * Receives angles from the presenter and shows them with one decimal in the default locale's
     * number format.
     */
    public RotateController.RotateListener rotateListener = new RotateController.RotateListener() {
        @Override
        public void onRotate(float angle) {
            // Avoid showing "-0.0°" for tiny negative angles.
            if (angle > -0.1F && angle <= 0.0f) {
                // For example, -0.05 becomes 0 and shows " 0.0°", but exactly -0.1 fails the
                // strict check and shows "-0.1°".
                angle = 0.0f;
            }
            if (degreeText != null) {
                // Non-negative values get a leading space to line up with the minus sign.
                if (angle >= 0.0f) {
                    // For example, 12.0 gives " 12.0°", and in some locales the decimal point
                    // prints as a comma.
                    degreeText.setText(String.format(Locale.getDefault(), " %.1f°", angle));
                } else {
                    // For example, -2.34 rounds to "-2.3°".
                    degreeText.setText(String.format(Locale.getDefault(), "%.1f°", angle));
                }
            }
        }

        @Override
        public void onRotateStart() {


        }

        @Override
        public void onRotateEnd(float angle) {

        }
    };
}
