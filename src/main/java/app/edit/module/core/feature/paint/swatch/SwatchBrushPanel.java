/*
 * Runs a bottom panel for a swatch brush: a seek bar sets the brush size, two tabs switch between
 * hand drawing and erasing, and a horizontal list picks the texture the brush paints with.
 * initViews finds the views, attaches the listeners and calls setupTabs, which builds the list and
 * samples a preview from the operation's source into the shared bitmap field. initViews then
 * passes that field to the operation, so setupTabs must run first. Every call into the operation
 * is skipped when it is null.
 */
package app.edit.module.core.feature.paint.swatch;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ui.tab.TabBarLayout;

import com.normetra.cameraorpcts.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.widget.animation.PanelAnimations;
import app.ui.widget.registry.PanelItem;
import app.ui.widget.panel.BasePanel;
import app.common.tab.listener.TabItem;
import app.ui.res.attrs.ValueCallback;
import app.common.tab.entity.TabEntity;
import app.edit.module.core.brush.bitmap.BitmapUtils;
import app.main.core.feature.graffiti.GraffitiView;
import app.rotate.listener.SwatchBrushOperation;
import app.imaging.bitmap.DensityUtils;
import app.edit.module.core.util.DrawableUtils;
import editor.sticker.layer.BrushStroke;

public class SwatchBrushPanel extends BasePanel<SwatchBrushOperation> implements  View.OnClickListener,
        SeekBar.OnSeekBarChangeListener {

    public RecyclerView recyclerView;
    public TabBarLayout tabLayout;

    public Bitmap bitmap;

    @Override
    public int getLayoutId() {
        return R.layout.rc;
    }

    public SwatchAdapter adapter;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.j9:
                // Cancel plays the slide-down animation first and closes the operation only once
                // it finishes, while done applies at once.
                PanelAnimations.animateDownOut(rootView, new Runnable() {
                    @Override
                    public void run() {
                        if (operation != null) {
                            operation.close();
                        }
                    }
                });
                break;
            case R.id.an0:
                if (operation != null) {
                    operation.apply();
                }
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // map the seek bar percentage onto the brush size
        int progress = i * BrushStroke.sDiffSize / 100 + 4;
        if (operation != null) {
            operation.setSize(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (operation != null) {
            operation.beginSizeChange();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (operation != null) {
            operation.endSizeChange();
        }
    }

    /**
     * Lists the swatches: position 0 shows previewBitmap, and every other position shows the
     * drawable resource stored in items at that index.
     */
    public static class SwatchAdapter extends RecyclerView.Adapter<SwatchAdapter.SwatchHolder> {

        public SwatchBrushOperation presenter;

        public List<Integer> items;

        public Bitmap previewBitmap;

        /**
         * Starts at 0, so the preview swatch is marked as selected until the user taps another
         * one.
         */
        public int selectedIndex;

        public void setPresenter(SwatchBrushOperation presenter) {
            this.presenter = presenter;
        }

        public void setItems(List<Integer> items) {
            this.items = items;
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public SwatchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rh, parent, false);
            return new SwatchHolder(view);
        }

        @Override
        public void onBindViewHolder(SwatchHolder holder, int position) {
            // Position 0 holds a 0 placeholder in items, so it binds the bitmap instead of a
            // resource id; if no operation was set the bitmap is null.
            if (position == 0) {
                holder.bindBitmap(position, previewBitmap);
            } else {
                holder.bindResource(position, items.get(position));
            }
        }

        public void setPreviewBitmap(Bitmap previewBitmap) {
            this.previewBitmap = previewBitmap;
        }

        @Override
        public int getItemCount() {
            // Until setItems is called the list stays empty, rather than failing on a null list.
            if (items == null) {
                return 0;
            }
            return items.size();
        }

        public class SwatchHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            public ImageView imageView;

            public ImageView indicator;

            /**
             * Set only by bindResource; onClick reads it only for positions above 0, so a value
             * left over from earlier binding is never used for the preview swatch.
             */
            public int resId;

            public SwatchHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.zy);
                indicator = itemView.findViewById(R.id.zw);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // The tag is the adapter position stored by the bind methods, so a click always
                // maps back to the index that was bound.
                int newIndex = (int) v.getTag();
                selectedIndex = newIndex;
                // Rebinding every holder lets each one compare its index with selectedIndex, so
                // the old indicator is cleared and the new one is set.
                SwatchAdapter.this.notifyDataSetChanged();
                if (presenter != null) {
                    if (newIndex == 0) {
                        presenter.setOverlay(previewBitmap);
                    } else {
                        presenter.setOverlay(null);
                        Bitmap bitmap;
                        // Context.getDrawable exists only from API 21, so older devices go through
                        // the deprecated Resources.getDrawable.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            bitmap = DrawableUtils.drawableToBitmap(itemView.getContext().getDrawable(resId));
                        } else {
                            bitmap = DrawableUtils.drawableToBitmap(itemView.getContext().getResources().getDrawable(resId));
                        }
                        presenter.setOverlay(bitmap);
                    }
                }
            }

            public void bindResource(int index, int resId) {
                itemView.setTag(index);
                imageView.setImageResource(resId);
                this.resId = resId;
                // Selection is shown through the indicator's selected state, which is worked out
                // again on every bind because recycled holders keep the last state.
                if (selectedIndex == index) {
                    indicator.setSelected(true);
                } else {
                    indicator.setSelected(false);
                }
            }

            public void bindBitmap(int index, Bitmap bitmap) {
                itemView.setTag(index);
                imageView.setImageBitmap(bitmap);
                if (selectedIndex == index) {
                    indicator.setSelected(true);
                } else {
                    indicator.setSelected(false);
                }
            }
        }
    }

    public final void setupTabs() {
        ArrayList<TabItem> mTabEntities = new ArrayList<>();
        Resources res = rootView.getContext().getResources();

        // The first tab draws with the selected swatch and the second erases; onTabSelect below
        // depends on this order.
        mTabEntities.add(new TabEntity(1, res.getString(R.string.s0), 0, 0));
        mTabEntities.add(new TabEntity(2, res.getString(R.string.d7), 0, 0));
        tabLayout.setTabData(mTabEntities);

        // The leading 0 holds position 0 for the sampled preview, so resource swatches start at
        // index 1.
        Integer[] resources = {
                0,
                R.drawable.aaa,
                R.drawable.aab,
                R.drawable.aa5,
                R.drawable.aac,
                R.drawable.aa_,
                R.drawable.aa6,
                R.drawable.aa7,
                R.drawable.aa8,
                R.drawable.aa9
        };

        adapter = new SwatchAdapter();
        adapter.setItems(Arrays.asList(resources));
        if (operation != null) {
            // Only a sampled copy of the source is kept, and it is shared by the preview swatch
            // and the later setBitmap call in initViews.
            bitmap = BitmapUtils.sampleBitmap(operation.getSource(), null, 10);
            adapter.setPreviewBitmap(bitmap);
        }
        adapter.setPresenter(operation);
        recyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);

        tabLayout.setOnTabSelectListener(new ValueCallback() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    if (operation != null) {
                        operation.setMode(GraffitiView.Pen.HAND);
                    }
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    if (operation != null) {
                        operation.setMode(GraffitiView.Pen.ERASER);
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
    public void onDestroy() {
        PanelAnimations.fadeIn(rootView);
    }

    @Override
    public void onShow() {
        // Resets to the drawing tab each time the panel opens, and sets the list visible directly
        // in case changing the tab does not fire the listener.
        tabLayout.setCurrentTab(0);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void initViews() {
        View cancel = rootView.findViewById(R.id.j9);
        View done = rootView.findViewById(R.id.an0);
        tabLayout = rootView.findViewById(R.id.f0);
        SeekBar seekBar = rootView.findViewById(R.id.ap9);
        // The listener is attached before setProgress below, so a change of progress there also
        // goes through onProgressChanged and sends the mapped size.
        seekBar.setOnSeekBarChangeListener(this);

        recyclerView = rootView.findViewById(R.id.aaf);
        done.setOnClickListener(this);
        cancel.setOnClickListener(this);
        // Must come before setBitmap, because setupTabs is what fills the bitmap field.
        setupTabs();
        if (operation != null) {
            operation.setBitmap(bitmap);
            operation.setSize(30);
            seekBar.setProgress(30);
            operation.setMode(GraffitiView.Pen.HAND);
        }
    }

    @Override
    public int getMinDragHeight(View parent) {
        // 180 dp is converted to pixels for the current screen density, so the limit keeps the
        // same physical height on every device.
        return DensityUtils.dpToPx(parent.getContext(), 180f);
    }

    @Override
    public void setItem(PanelItem item) {
        this.item = item;
    }

}
