/*
 * Android edit panel that lets the user pick a mask shape from a horizontal list and tune up to
 * two slider values, forwarding each choice and slider move to the inherited operation object.
 * initViews binds the views and listeners, asks operation to show, fetches its current ShapeParams
 * and then calls setupPanel. setupPanel builds the option list, restores the selection and slider
 * state, and attaches the slider listeners last. The items list is shared state: buildItems
 * refills it and indexOfType searches it, so lookups depend on a prior build.
 */
package app.camera.filter.edit.tool.view.panel;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normetra.cameraorpcts.R;

import java.util.ArrayList;
import java.util.List;

import app.camera.filter.panel.GuideConfig;
import app.camera.filter.panel.ShapeParams;
import app.ui.view.Panel;
import app.camera.filter.common.ui.edit.panel.adapter.EditPanelToolAdapter;
import app.ui.widget.animation.PanelAnimations;
import app.ui.widget.panel.BasePanel;
import app.ui.widget.registry.PanelItem;

public class ShapeMaskPanel extends BasePanel<Panel> implements
        View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    public View closeButton;
    public View applyButton;
    public TextView titleView;
    public RecyclerView recyclerView;
    public SeekBar firstSeekBar;
    public SeekBar secondSeekBar;
    public View firstSeekArea;
    public View secondSeekArea;
    /**
     * Shape fetched from operation in initViews; when it is null, setupPanel only sets the first
     * slider to 25 and leaves both slider areas hidden.
     */
    public ShapeParams shapeParams;


    /**
     * Reused across builds and returned by buildItems itself, so the adapter and indexOfType see
     * the same list instance.
     */
    public List<GuideConfig> items = new ArrayList<>();

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.j9) {
            // Close runs only after the slide-down animation ends, and operation is checked at
            // that moment; apply below runs at once with no animation.
            PanelAnimations.animateDownOut(rootView, () -> {
                if (operation != null) operation.close();
            });
        } else if (id == R.id.an0) {
            if (operation != null) operation.apply();
        }
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // The fromUser flag is ignored, so any progress change forwards a value, which is why
        // setupPanel attaches this listener only after restoring progress.
        if (operation == null) {
            return;
        }
        switch (seekBar.getId()) {
            case R.id.ap9:
                operation.setFirstValue(i);
                break;
            case R.id.ap_:
                operation.setSecondValue(i);
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (operation != null) operation.startTracking();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (operation != null) operation.stopTracking();
    }

    /**
     * Display order differs from type codes: positions 0 to 6 carry types 0, 1, 6, 2, 3, 4, 5, so
     * type 6 sits at position 2. Only the type 0 entry is marked touchable. With the two footer
     * entries appended, the list holds nine options instead of seven.
     */
    public final List<GuideConfig> buildItems() {
        PanelItem panelItem = null;
        if (operation != null) {
            panelItem = operation.getItem();
        }
        // Clearing first keeps repeated calls from duplicating entries.
        items.clear();
        GuideConfig config;
        config = new GuideConfig();
        config.setIcon(R.drawable.a8s);
        config.setText(rootView.getContext().getString(R.string.aal));
        config.setTouchable(true);
        config.setType(0);
        items.add(config);
        config = new GuideConfig();
        config.setIcon(R.drawable.a8n);
        config.setText(rootView.getContext().getString(R.string.y5));
        config.setType(1);
        items.add(config);
        config = new GuideConfig();
        config.setIcon(R.drawable.a8q);
        config.setText(rootView.getContext().getString(R.string.a0v));
        config.setType(6);
        items.add(config);
        config = new GuideConfig();
        config.setIcon(R.drawable.a8r);
        config.setText(rootView.getContext().getString(R.string.a3m));
        config.setType(2);
        items.add(config);
        config = new GuideConfig();
        config.setIcon(R.drawable.a8u);
        config.setText(rootView.getContext().getString(R.string.agi));
        config.setType(3);
        items.add(config);
        config = new GuideConfig();
        config.setIcon(R.drawable.a8v);
        config.setText(rootView.getContext().getString(R.string.agj));
        config.setType(4);
        items.add(config);
        config = new GuideConfig();
        config.setIcon(R.drawable.a8t);
        config.setText(rootView.getContext().getString(R.string.ac1));
        config.setType(5);
        items.add(config);

        // Two extra options only for item 21101
        if (panelItem != null && panelItem.level == 21101) {
            config = new GuideConfig();
            config.setIcon(R.drawable.a8p);
            config.setText(rootView.getContext().getString(R.string.eh));
            config.setFooter(true);
            config.setType(101);
            items.add(config);

            config = new GuideConfig();
            config.setIcon(R.drawable.a8o);
            config.setText(rootView.getContext().getString(R.string.a1_));
            config.setFooter(true);
            config.setType(102);
            items.add(config);
        }

        return items;
    }

    @Override
    public void onDestroy() {
        // Releases animation state tied to rootView when the panel is destroyed.
        PanelAnimations.release(rootView);
    }
    @Override
    public void detachListeners() {
        // Null checks let this run whether or not initViews has bound the sliders.
        if (firstSeekBar != null) firstSeekBar.setOnSeekBarChangeListener(null);
        if (secondSeekBar != null) secondSeekBar.setOnSeekBarChangeListener(null);
    }

    public final void setupPanel() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(rootView.getContext(),
                RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        EditPanelToolAdapter adapter = new EditPanelToolAdapter(rootView.getContext(), buildItems());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(item -> {
            // Type 0 hides both sliders, type 2 shows both, and every other type, including
            // footers 101 and 102, shows only the first; the type code is then passed to
            // operation.setTitleSize.
            switch (item.getType()) {
                case 0:
                    firstSeekArea.setVisibility(View.GONE);
                    secondSeekArea.setVisibility(View.GONE);
                    break;
                case 2:
                    firstSeekArea.setVisibility(View.VISIBLE);
                    secondSeekArea.setVisibility(View.VISIBLE);
                    break;
                default:
                    firstSeekArea.setVisibility(View.VISIBLE);
                    secondSeekArea.setVisibility(View.GONE);
                    break;

            }

            if (operation != null) operation.setTitleSize(item.getType());
        });
        if (this.shapeParams != null) {
            // The first slider takes size for every restored shape; the second slider is only set
            // from blurAngle when the type is 2.
            firstSeekBar.setProgress(shapeParams.size);
            switch (this.shapeParams.type) {
                case 0:
                    firstSeekArea.setVisibility(View.GONE);
                    secondSeekArea.setVisibility(View.GONE);
                    break;
                case 2:
                    firstSeekArea.setVisibility(View.VISIBLE);
                    secondSeekBar.setProgress(shapeParams.blurAngle);
                    secondSeekArea.setVisibility(View.VISIBLE);
                    break;
                default:
                    firstSeekArea.setVisibility(View.VISIBLE);
                    secondSeekArea.setVisibility(View.GONE);
                    break;

            }
            // A type missing from items yields index 0. The visibility below then overrides the
            // switch: for example, a restored type 7 first shows the first area through default,
            // then idx 0 hides it again.
            int idx = indexOfType(this.shapeParams);
            adapter.setSelectedPosition(idx);
            recyclerView.scrollToPosition(idx);
            if (idx == 0) {
                firstSeekArea.setVisibility(View.GONE);
            }else {
                firstSeekArea.setVisibility(View.VISIBLE);
            }
        } else {
            firstSeekBar.setProgress(25);
        }

        // Attached after the setProgress calls above, so restoring values does not send
        // setFirstValue or setSecondValue back to operation.
        firstSeekBar.setOnSeekBarChangeListener(this);
        secondSeekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void initViews() {
        closeButton = rootView.findViewById(R.id.j9);
        applyButton = rootView.findViewById(R.id.an0);
        titleView = rootView.findViewById(R.id.b0d);
        recyclerView = rootView.findViewById(R.id.aiq);
        applyButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        firstSeekBar = rootView.findViewById(R.id.ap9);
        secondSeekBar = rootView.findViewById(R.id.ap_);

        // Covers an item set before the views existed; setItem covers the opposite order once
        // titleView is bound.
        if (item != null) {
            titleView.setText(item.title);
        }
        firstSeekArea = rootView.findViewById(R.id.any);
        // Enlarges the first slider's touch target. Touches within 50 pixels above or below its
        // hit rect are rebuilt with Y at the rect's vertical centre, using integer halving of the
        // height. X is shifted by the rect's left edge and clamped to 0 through the width. For
        // example, with left 40 and width 600, x 20 becomes 0 and x 700 becomes 600.
        firstSeekArea.setOnTouchListener((view, event) -> {

            Rect seekBarRect = new Rect();
            firstSeekBar.getHitRect(seekBarRect);

            if (event.getY() >= (seekBarRect.top - 50) && event.getY() <= (seekBarRect.bottom + 50)) {


                // Calculate the touch event for the SeekBar
                float adjustedY = seekBarRect.top + seekBarRect.height() / 2;
                float adjustedX = event.getX() - seekBarRect.left;
                if (adjustedX < 0) {
                    adjustedX = 0;
                } else if (adjustedX > seekBarRect.width()) {
                    adjustedX = seekBarRect.width();
                }

                // Create a new MotionEvent with the adjusted coordinates
                MotionEvent adjustedEvent = MotionEvent.obtain(
                        event.getDownTime(),
                        event.getEventTime(),
                        event.getAction(),
                        adjustedX,
                        adjustedY,
                        event.getMetaState()
                );

                // Dispatch the adjusted event to the SeekBar
                boolean handled = firstSeekBar.onTouchEvent(adjustedEvent);
                // Only the obtained copy is recycled; the original event stays owned by the
                // framework.
                adjustedEvent.recycle();
                return handled;
            } else {
                // Touches outside the band are not consumed, so they pass on to other handlers.
                return false;
            }

        });
        // Both areas start hidden; setupPanel later decides which to show from the restored shape.
        firstSeekArea.setVisibility(View.GONE);

        secondSeekArea = rootView.findViewById(R.id.anz);
        // Same touch forwarding as the first area, aimed at the second slider with the same 50
        // pixel band and clamping.
        secondSeekArea.setOnTouchListener((view, event) -> {

            Rect seekBarRect = new Rect();
            secondSeekBar.getHitRect(seekBarRect);

            if (event.getY() >= (seekBarRect.top - 50) && event.getY() <= (seekBarRect.bottom + 50)) {


                // Calculate the touch event for the SeekBar
                float adjustedY = seekBarRect.top + seekBarRect.height() / 2;
                float adjustedX = event.getX() - seekBarRect.left;
                if (adjustedX < 0) {
                    adjustedX = 0;
                } else if (adjustedX > seekBarRect.width()) {
                    adjustedX = seekBarRect.width();
                }

                // Create a new MotionEvent with the adjusted coordinates
                MotionEvent adjustedEvent = MotionEvent.obtain(
                        event.getDownTime(),
                        event.getEventTime(),
                        event.getAction(),
                        adjustedX,
                        adjustedY,
                        event.getMetaState()
                );

                // Dispatch the adjusted event to the SeekBar
                boolean handled = secondSeekBar.onTouchEvent(adjustedEvent);
                adjustedEvent.recycle();
                return handled;
            } else {
                return false;
            }

        });
        secondSeekArea.setVisibility(View.GONE);

        // onShow and getShape run before setupPanel so the restore step sees the current shape;
        // without an operation, shapeParams keeps whatever value it already had.
        if (operation != null) {
            operation.onShow();
            this.shapeParams = operation.getShape();
        }
        setupPanel();
    }

    /**
     * Linear search returning the first entry whose type matches; with no match it returns 0, the
     * type 0 entry. Only called from setupPanel after a null check on params.
     */
    public final int indexOfType(ShapeParams params) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getType() == params.type) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void setItem(PanelItem item) {
        // The title is updated now only if views are already bound; otherwise initViews applies
        // it.
        this.item = item;
        if (item != null && titleView != null) {
            titleView.setText(item.title);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.qw;
    }


}
