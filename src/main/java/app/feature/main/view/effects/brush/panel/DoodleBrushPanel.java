/*
 * A bottom panel for doodle drawing that forwards user input to an optional DoodleBrushOperation,
 * with every call guarded against a null operation. initViews finds the views, attaches this class
 * as click and slider listener, then calls setupTabs to build two tabs and a horizontal swatch
 * list from a resource int array, and finally starts the operation with initial values. Slider
 * progress is scaled before reaching setAngle, and the first tab selects Pen.HAND with swatches
 * shown while the second selects Pen.ERASER with them hidden. SwatchAdapter keeps one selected
 * position shared by all holders and passes a tapped swatch's color to setSize.
 */
package app.feature.main.view.effects.brush.panel;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ui.tab.TabBarLayout;

import com.normetra.cameraorpcts.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.widget.panel.BasePanel;
import app.ui.widget.animation.PanelAnimations;
import app.ui.widget.registry.PanelItem;
import app.rotate.listener.DoodleBrushOperation;
import app.imaging.bitmap.DensityUtils;
import editor.sticker.layer.BrushStroke;
import app.main.core.feature.graffiti.GraffitiView.Pen;
import app.common.tab.entity.TabEntity;
import app.common.tab.listener.TabItem;
import app.ui.res.attrs.ValueCallback;

public class DoodleBrushPanel extends BasePanel<DoodleBrushOperation>
        implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    public TabBarLayout tabLayout;
    public RecyclerView recyclerView;
    public SwatchAdapter adapter;
    /**
     * First entry of the color array, set in setupTabs and read by initViews, so setupTabs must
     * run before setSize(defaultValue).
     */
    public int defaultValue;

    @Override
    public void setItem(PanelItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // j9 slides the panel down and calls close only once that animation ends, while an0 calls
        // confirm at once with no animation.
        switch (v.getId()) {
            case R.id.j9:
                PanelAnimations.animateDownOut(rootView, () -> {
                    if (operation != null) {
                        operation.close();
                    }
                });
                break;
            case R.id.an0:
                if (operation != null) {
                    operation.confirm();
                }
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // scale the 0..100 progress onto the presenter's range, plus a minimum of 4
        int angle = progress * BrushStroke.sDiffSize / 100 + 4;
        // Multiplying before the integer division keeps precision: progress 0 gives 4 and progress
        // 100 gives sDiffSize + 4. fromUser is ignored, so programmatic setProgress calls reach
        // setAngle too.
        if (operation != null) {
            operation.setAngle(angle);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (operation != null) {
            // startDrag and stopDrag bracket one slider gesture around the setAngle calls it
            // produces.
            operation.startDrag();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (operation != null) {
            operation.stopDrag();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.rc;
    }

    @Override
    public int getMinDragHeight(View rootView) {
        // 180dp is converted to pixels for the current screen density.
        return DensityUtils.dpToPx(rootView.getContext(), 180.0F);
    }

    public final void setupTabs() {
        ArrayList<TabItem> tabs = new ArrayList<>();
        Resources rs = this.rootView.getContext().getResources();
        // The entities carry ids 1 and 2, but the selection listener below tests list position, 0
        // or 1.
        tabs.add(new TabEntity(1, rs.getString(R.string.rv), 0, 0));
        tabs.add(new TabEntity(2, rs.getString(R.string.d7), 0, 0));
        tabLayout.setTabData(tabs);
        int[] colors = rs.getIntArray(R.array.f);
        // Reads index 0 directly, so an empty array throws here.
        defaultValue = colors[0];
        adapter = new SwatchAdapter();
        // The adapter keeps its own presenter reference, taken from operation at this moment.
        adapter.setPresenter(operation);
        adapter.setColors(colors);
        recyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        tabLayout.setOnTabSelectListener(new ValueCallback() {
            @Override
            public void onTabSelect(int position) {
                // Position 0 means hand drawing and any other position means eraser; swatches are
                // hidden while erasing since color has no use there.
                if (position == 0) {
                    if (operation != null) {
                        operation.setPresenter(Pen.HAND);
                    }
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    if (operation != null) {
                        operation.setPresenter(Pen.ERASER);
                    }
                    recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void onShow() {
        // Visibility and pen are also set directly, matching the position-0 branch of the tab
        // listener.
        tabLayout.setCurrentTab(0);
        recyclerView.setVisibility(View.VISIBLE);
        if (operation != null) {
            operation.setPresenter(Pen.HAND);
        }

    }

    @Override
    public void onDestroy() {
        // Fades the root view out when the panel is destroyed.
        PanelAnimations.fadeOut(rootView);
    }

    @Override
    public void initViews() {
        View confirmView = this.rootView.findViewById(R.id.j9);
        View confirmView2 = this.rootView.findViewById(R.id.an0);
        tabLayout = (TabBarLayout) this.rootView.findViewById(R.id.f0);
        SeekBar slider = this.rootView.findViewById(R.id.ap9);
        slider.setOnSeekBarChangeListener(this);
        recyclerView = this.rootView.findViewById(R.id.aaf);
        confirmView2.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        // Must follow the findViewById calls, since setupTabs uses tabLayout and recyclerView.
        setupTabs();
        if (operation != null) {
            operation.start();
            // setProgress(10) below may itself fire onProgressChanged, which sends the scaled
            // value to setAngle.
            operation.setAngle(10);
            operation.setSize(defaultValue);
            slider.setProgress(10);
            operation.setPresenter(Pen.HAND);
        }
    }

    public static class SwatchAdapter extends RecyclerView.Adapter<SwatchAdapter.SwatchHolder> {
        public List<Integer> colors;
        /**
         * Adapter position of the highlighted swatch, 0 by default so the first color starts
         * marked.
         */
        public int selected;
        public DoodleBrushOperation presenter;

        public void setPresenter(DoodleBrushOperation presenter) {
            this.presenter = presenter;
        }

        @Override
        public SwatchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View rootView;
            rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rh, parent,
                    false);
            return new SwatchHolder(rootView);
        }

        @Override
        public void onBindViewHolder(@NonNull SwatchHolder holder, int position) {
            // Expects setColors to have run; getItemCount returns 0 while colors is null, so no
            // bind happens before then.
            holder.bind(position, colors.get(position));
        }

        public void setColors(@NonNull int[] colors) {
            // The list is created once and refilled on later calls, so old colors are dropped and
            // duplicates in the input are kept.
            if (this.colors == null) {
                this.colors = new ArrayList<>();
            }
            this.colors.clear();
            for (int c : colors) {
                this.colors.add(c);
            }
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public int getItemCount() {
            if (colors == null) {
                return 0;
            }
            return colors.size();
        }

        public class SwatchHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public ImageView colorView;
            public ImageView selectedView;
            public int color;

            public SwatchHolder(@NonNull View itemView) {
                super(itemView);
                colorView = itemView.findViewById(R.id.zy);
                selectedView = itemView.findViewById(R.id.zw);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // The position comes from the tag set in bind; notifyDataSetChanged then rebinds
                // every row so that only the new selection shows as selected.
                selected = (int) v.getTag();
                notifyDataSetChanged();
                if (presenter != null) {
                    // color is the value stored by the most recent bind of this holder.
                    presenter.setSize(color);
                }
            }

            public void bind(int position, int color) {
                colorView.setBackgroundColor(color);
                itemView.setTag(position);
                this.color = color;
                // Compared on every bind, so recycled holders never keep a stale highlight.
                selectedView.setSelected(selected == position);
            }
        }


    }


}
