/*
 * Shows a curve-editing panel whose close, apply, title and curve views come from the nh layout,
 * and relays their events to the panel's listener. initViews wires the buttons, asks the listener
 * to refresh, then attaches pointListener to the curve view and resets it. Each later point change
 * goes to the listener's onCropPoints with the changed index and all points. Apply calls
 * onCropEnd, and close animates the panel down with the listener's close as the animation
 * callback. Each listener call is skipped while the listener is null.
 */
package app.edit.page.ad.adjust.tools.curve;

import android.view.View;
import android.widget.TextView;

import norvenix.CurveTabLayout;

import com.normetra.cameraorpcts.R;

import app.rotate.listener.CropOverlayListener;
import app.imaging.bitmap.DensityUtils;
import app.ui.widget.animation.PanelAnimations;
import app.ui.widget.panel.BasePanel;
import app.ui.widget.registry.PanelItem;

public class CurveAdjustPanel extends BasePanel<CropOverlayListener> implements View.OnClickListener
{
    public View closeButton;
    public View applyButton;
    public TextView titleView;
    public CurveTabLayout curveView;

    @Override
    public void onClick(View view)
    {
        int id = view.getId();
        // Clicks from any view other than close and apply are ignored.
        if (id != R.id.j9)
        {
            if (id == R.id.an0)
            {
                if (operation != null)
                    operation.onCropEnd();
            }
        }
        else
        {
            // close is handed to the animation as its callback rather than called directly.
            PanelAnimations.animateDownOut(
                    rootView,
                    () ->
                    {
                        if (operation != null)
                            operation.close();
                    });
        }
    }

    @Override
    public void initViews()
    {
        closeButton = rootView.findViewById(R.id.j9);
        applyButton = rootView.findViewById(R.id.an0);
        titleView = rootView.findViewById(R.id.b0d);
        curveView = rootView.findViewById(R.id.qj);

        applyButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        if (operation != null)
            operation.refresh();

        bindCurve();

        // The title is set here and in setItem because either may run first; whichever runs
        // second finds both the item and the view.
        if (item != null && titleView != null)
            titleView.setText(item.title);
    }

    /**
     * Runs after the listener's refresh so the listener is notified before curve touches can reach it.
     */
    public final void bindCurve()
    {
        curveView.setITouchPointChangeListener(pointListener);
        curveView.reset();
    }

    public int getPanelWidth(View root)
    {
        // Fixed panel width of 252 dp, converted to pixels using the root view's context.
        return DensityUtils.dpToPx(root.getContext(), 252);
    }

    @Override
    public void setItem(PanelItem item)
    {
        this.item = item;
        if (item != null && titleView != null)
            titleView.setText(item.title);
    }

    @Override
    public void onDestroy()
    {
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.nh;
    }

    // Forwards curve point changes to the panel listener
    public CurvePointsListener pointListener = (index, points) ->
    {
        if (operation != null)
            operation.onCropPoints(index, points);
    };
}
