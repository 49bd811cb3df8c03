/*
 * An edit page with a horizontal strip of thumbnails, one per added panel, and a container below
 * it that hosts the chosen panel's view. Panels enter the strip through addPage, and a tapped
 * thumbnail passes its panel to the selected ItemHolder through bindContract. showPage swaps a
 * panel's view into panelContainer, marks it consumed, pauses the previous panel and refreshes the
 * strip so the icons follow. Lifecycle calls go to primaryPage when it is set and otherwise to
 * currentPage. initViews must run before showPage, isCurrent or hidePanel, because those use the
 * views it looks up.
 */
package app.ui.page;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normetra.cameraorpcts.R;
import com.bramerel.edit.free.CameraApp;

import java.util.ArrayList;
import java.util.List;

import app.cutout.edit.page.EditPageBase;
import app.filter.progress.model.ProgressItemRegistry;
import app.imaging.bitmap.DensityUtils;
import app.ui.view.ItemHolder;
import app.ui.widget.marker.PanelMarker;
import app.ui.widget.panel.PanelContract;

public class PageFragment extends EditPageBase<ItemHolder> {


    public ThumbAdapter adapter;
    /**
     * Used by showPage to find the PanelMarker for a panel's item.
     */
    public ProgressItemRegistry registry;
    public FrameLayout panelContainer;
    /**
     * Made invisible and emptied on every showPage call.
     */
    public FrameLayout pageContainer;
    /**
     * When non-null it takes priority over currentPage in onResume; showPage pauses it and clears
     * it.
     */
    public PanelContract primaryPage;
    public PanelContract currentPage;
    public RecyclerView thumbList;

    public PageFragment(ProgressItemRegistry registry) {
        this.registry = registry;
        this.adapter = new ThumbAdapter();
    }

    @Override
    public void onResume() {
        if (primaryPage != null) {
            primaryPage.onResume();
        } else if (currentPage != null) {
            currentPage.onResume();
        }
    }

    public PanelContract getCurrentPage() {
        return this.currentPage;
    }

    public PanelContract getPrimaryPage() {
        return this.primaryPage;
    }

    /**
     * A null argument still pauses primaryPage and switches the containers, but leaves currentPage
     * and the panel view unchanged.
     */
    public void showPage(PanelContract panelContract) {
        if (this.primaryPage != null) {
            this.primaryPage.onPause();
            this.primaryPage = null;
        }
        this.thumbList.setVisibility(View.VISIBLE);
        this.panelContainer.setVisibility(View.VISIBLE);
        this.pageContainer.setVisibility(View.INVISIBLE);
        this.pageContainer.removeAllViews();
        if (panelContract != null) {
            panelContract.setConsumed(true);
            // Showing the panel that is already current only resumes it, with no new view and no
            // adapter refresh.
            if (this.currentPage == panelContract) {
                this.currentPage.onResume();
                return;
            }
            if (this.currentPage != null) {
                this.currentPage.setConsumed(false);
                // The old panel is paused only when its item id differs, so two panels sharing an
                // item id keep the old one running.
                if (this.currentPage.getItem().id != panelContract.getItem().id) {
                    this.currentPage.onPause();
                }
            }
            LayoutInflater layoutInflater = LayoutInflater.from(rootView.getContext());
            PanelMarker item = this.registry.getMarker(panelContract.getItem());
            // When the registry has no marker, the panel keeps whatever operation it already had.
            if (item != null) {
                panelContract.setOperation(item);
            }
            this.panelContainer.removeAllViews();
            View createView = panelContract.onCreateView(layoutInflater);
            if (createView != null) {
                // Detaches a reused view from its earlier parent so addView does not fail on a
                // child that already has a parent; note that this clears all of that parent's
                // children.
                ViewParent parent = createView.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeAllViews();
                }
                this.panelContainer.addView(createView);
            }
            this.currentPage = panelContract;
            // Rebinding every thumbnail makes the consumed flags set above show up as selected or
            // normal icons.
            if (this.adapter != null) {
                this.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onPause() {
        // Only currentPage is paused here, even when onResume resumed primaryPage instead.
        if (this.currentPage != null) {
            this.currentPage.onPause();
        }
    }

    /**
     * 初始化子控件
     */
    @Override
    public void initViews() {
        this.thumbList = rootView.findViewById(R.id.f1);
        this.panelContainer = rootView.findViewById(R.id.a9q);
        this.pageContainer = rootView.findViewById(R.id.ar4);
        // Orientation 0 is horizontal, not reversed.
        this.thumbList.setLayoutManager(new LinearLayoutManager(rootView.getContext(), 0, false));
        thumbList.setAdapter(adapter);
        this.adapter.notifyDataSetChanged();
        // The base page's operation becomes the receiver of thumbnail taps.
        this.adapter.setSelectedPage(this.operation);
    }

    public boolean isCurrent(PanelContract panelContract) {
        // Returns false whenever the panel is hidden, for example after hidePanel, even if the
        // panel is still current.
        if (this.panelContainer.getVisibility() != View.VISIBLE) {
            return false;
        }
        return this.currentPage == panelContract;
    }

    public void addPage(PanelContract panelContract) {
        this.adapter.addPage(panelContract);
    }

    @Override
    public int getMinDragHeight(View itemView) {
        Resources resources = itemView.getContext().getResources();
        // Both dimensions are in pixels and the sum is truncated, so 48.5 plus 20.0 gives 68.
        return (int) (resources.getDimension(R.dimen.cc) + resources.getDimension(R.dimen.cd));
    }

    public void hidePanel() {
        // Only hides the view; currentPage is neither cleared nor paused.
        this.panelContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yc;
    }

    public static class ThumbAdapter extends RecyclerView.Adapter<ThumbAdapter.ThumbViewHolder> {


        /**
         * Each holder adds its thumbnail view once when it is created; entries are never removed.
         */
        public ArrayList<View> imageViews;
        public List<PanelContract> pages;
        public ItemHolder selectedPage;
        /**
         * Computed once per adapter so that about 4.8 thumbnails fit across the screen; a 1080 px
         * wide screen gives 225.
         */
        public int thumbWidth = (int) (DensityUtils.getScreenWidth(CameraApp.getGlobalContext()) / 4.8);

        public class ThumbViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


            public ImageView thumbImage;
            public TextView titleText;

            public ThumbViewHolder(View itemView) {
                super(itemView);
                this.thumbImage = itemView.findViewById(R.id.zt);
                this.titleText = itemView.findViewById(R.id.b0c);
                itemView.setOnClickListener(this);
                if (!ThumbAdapter.this.imageViews.contains(this.thumbImage)) {
                    ThumbAdapter.this.imageViews.add(this.thumbImage);
                }
            }

            @Override
            public void onClick(View view) {
                // The tag is the panel that bind stored on this item; taps are ignored while no
                // selected page is set.
                PanelContract page = (PanelContract) view.getTag();
                if (ThumbAdapter.this.selectedPage != null) {
                    ThumbAdapter.this.selectedPage.bindContract(page);
                }
            }

            public void bind(PanelContract page) {
                // A consumed panel shows its selected icon with the accent color, and any other
                // panel shows its normal icon in white.
                if (page.isConsumed()) {
                    this.thumbImage.setImageResource(page.getItem().selectedIconRes);
                    this.titleText.setTextColor(this.itemView.getContext().getResources().getColor(R.color.es));
                } else {
                    this.thumbImage.setImageResource(page.getItem().iconRes);
                    this.titleText.setTextColor(this.itemView.getContext().getResources().getColor(org.lorvaria.mediation.ssp.R.color.white));
                }
                this.titleText.setText(page.getItem().titleRes);
                // Read back by onClick to find which panel was tapped.
                this.itemView.setTag(page);
            }
        }

        public ThumbAdapter() {
            this.imageViews = new ArrayList();
            this.pages = new ArrayList();
        }

        @Override
        public int getItemViewType(int i) {
            // Every row uses the same layout.
            return 0;
        }

        @Override
        public int getItemCount() {
            return this.pages.size();
        }

        @Override
        public void onBindViewHolder(ThumbViewHolder thumbViewHolder, int i) {
            thumbViewHolder.bind(this.pages.get(i));
        }

        public void addPage(PanelContract page) {
            // Duplicates are not checked, and the whole strip is rebound after each addition.
            this.pages.add(page);
            notifyDataSetChanged();
        }

        @Override
        public ThumbViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.yb, viewGroup, false);
            // The params are RecyclerView.LayoutParams because the row was inflated against the
            // RecyclerView parent; only the width is replaced.
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) inflate.getLayoutParams();
            layoutParams.width = this.thumbWidth;
            inflate.setLayoutParams(layoutParams);
            return new ThumbViewHolder(inflate);
        }

        public void setSelectedPage(ItemHolder panelBase) {
            this.selectedPage = panelBase;
        }
    }
}
