/*
 * Hosts an editing page made of a horizontal strip of panel tabs above a container that holds one
 * panel's view at a time. Panels are registered through addPanel into the adapter, tab clicks go
 * to the ItemHolder set in initViews, and showPanel swaps the chosen panel's view into
 * panelContainer and records it as currentPanel. Page resume and pause are forwarded only to
 * currentPanel. initViews has to run before showPanel, isPanelShowing or the strip visibility
 * helpers, because it assigns the views they use.
 */
package app.panel.ui;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normetra.cameraorpcts.R;
import com.bramerel.edit.free.CameraApp;

import java.util.ArrayList;
import java.util.List;

import app.cutout.edit.page.EditPageBase;
import app.ui.view.ItemHolder;
import app.menu.home.MainMenu;
import app.imaging.bitmap.DensityUtils;
import app.ui.widget.marker.PanelMarker;
import app.ui.widget.panel.PanelContract;

public class PanelFragment extends EditPageBase<ItemHolder> {
    /**
     * Looked up in showPanel to find the PanelMarker for a panel's item.
     */
    public MainMenu panelFactory;
    public RecyclerView panelList;
    public FrameLayout panelContainer;
    /**
     * Created in the constructor, so addPanel works even before initViews has run.
     */
    public PanelAdapter panelAdapter;
    public FrameLayout contentContainer;
    /**
     * The panel whose view sits in panelContainer; null until showPanel first gets a non-null
     * panel.
     */
    public PanelContract currentPanel;

    public PanelFragment(MainMenu panelFactory) {
        this.panelFactory = panelFactory;
        this.panelAdapter = new PanelAdapter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.z_;
    }

    @Override
    public void initViews() {
        panelList = (RecyclerView) rootView.findViewById(R.id.f1);
        panelContainer = (FrameLayout) rootView.findViewById(R.id.a9q);
        contentContainer = (FrameLayout) rootView.findViewById(R.id.ar4);

        panelList.setLayoutManager(new LinearLayoutManager(rootView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        panelList.setAdapter(panelAdapter);
        panelAdapter.notifyDataSetChanged();
        // Until this runs the adapter's listener is null, so tab clicks are ignored.
        panelAdapter.setListener(operation);
    }

    public void showPanel(PanelContract panel) {
        panelList.setVisibility(View.VISIBLE);
        panelContainer.setVisibility(View.VISIBLE);
        // These visibility changes and the clearing of contentContainer happen even when panel is
        // null.
        contentContainer.setVisibility(View.INVISIBLE);
        contentContainer.removeAllViews();

        if(panel == null) return;
        panel.setSelected(true);

        // Showing the panel that is already current only resumes it; its view is not rebuilt.
        if(currentPanel == panel) {
            currentPanel.onResume();
            return;
        }
        if(currentPanel != null) {
            currentPanel.setSelected(false);
            // The old panel is paused only when its item id differs, so two panel objects sharing
            // one item id switch without a pause.
            if(currentPanel.getItem().id != panel.getItem().id)
                currentPanel.onPause();
        }


        LayoutInflater mInflater = LayoutInflater.from(rootView.getContext());
        PanelMarker operation = panelFactory.getMarker(panel.getItem());
        // A null marker leaves whatever operation the panel already had.
        if(operation != null) panel.setOperation(operation);

        // Cleared first so that only the new panel's view stays in the container.
        panelContainer.removeAllViews();
        View mView = panel.onCreateView(mInflater);
        if(mView != null) {
            // a reused view has to leave its old parent before it can be added here
            ViewParent parent = mView.getParent();
            // removeAllViews empties that whole parent, not only mView.
            if(parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeAllViews();
            }
            panelContainer.addView(mView);
        }
        // Recorded as current even when onCreateView returned null.
        currentPanel = panel;

        if(panelAdapter != null) {
            // Rebinds every tab so title colours follow each panel's isHighlighted state.
            panelAdapter.notifyDataSetChanged();
        }
    }

    public PanelContract getCurrentPanel() {
        return currentPanel;
    }

    @Override
    public void onResume() {
        if(currentPanel != null) {
            currentPanel.onResume();
        }
    }

    @Override
    public void onPause() {
        if(currentPanel != null) {
            currentPanel.onPause();
        }
    }

    public void hideRecyclerView() {
        panelList.setVisibility(View.INVISIBLE);
    }

    public void showRecyclerView() {
        panelList.setVisibility(View.VISIBLE);
    }

    public void addPanel(PanelContract panel) {
        panelAdapter.addItem(panel);
    }

    @Override
    public int getMinDragHeight(View parentView) {
        // The minimum drag height is the sum of two dimension resources truncated to int, e.g.
        // 40.5 + 12.7 = 53.2 gives 53.
        Resources resources = parentView.getContext().getResources();
        float itemWidth = resources.getDimension(R.dimen.cc) + resources.getDimension(R.dimen.cd);

        return (int)itemWidth;
    }


    public static class PanelAdapter extends RecyclerView.Adapter<PanelAdapter.PanelViewHolder> {
        public List<PanelContract> panels;
        public ItemHolder listener;
        // four items fill the screen width
        public int itemWidth = (int) (DensityUtils.getScreenWidth(CameraApp.getGlobalContext()) / 4.0f);

        public PanelAdapter() {
            super();
            panels = new ArrayList<>();
        }

        public class PanelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            public TextView titleView;

            public PanelViewHolder(View itemView) {
                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.b2z);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // The tag is set in bind, so a click yields the panel bound to that row most
                // recently.
                PanelContract panel = (PanelContract) view.getTag();
                if(listener != null) listener.bindContract(panel);
            }

            public void bind(PanelContract panel) {
                // Highlighted panels get one colour resource and all others the second.
                if(panel.isHighlighted()) {
                    titleView.setTextColor(titleView.getResources().getColor(R.color.f7));
                } else {
                    titleView.setTextColor(titleView.getResources().getColor(R.color.d4));
                }

                titleView.setText(panel.getItem().titleRes);
                itemView.setTag(panel);
            }

        }


        @Override
        public int getItemViewType(int position) {
            // Every row uses the same layout, so one view type is enough.
            return 0;
        }

        public void setListener(ItemHolder listener) {
            this.listener = listener;
        }

        @Override
        public PanelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.d0, parent, false);


            // Inflating with a parent but not attaching lets RecyclerView supply its own
            // LayoutParams, which makes this cast hold.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            // Each tab gets a fixed width, e.g. a 1080 px wide screen gives 270 px.
            params.width = itemWidth;

            itemView.setLayoutParams(params);

            PanelViewHolder vh = new PanelViewHolder(itemView);
            return vh;
        }

        @Override
        public void onBindViewHolder(PanelViewHolder holder, int position) {
            holder.bind(panels.get(position));
        }

        public void addItem(PanelContract panel) {
            // Duplicates are not checked, and the whole list is refreshed rather than just the new
            // row.
            panels.add(panel);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return panels.size();
        }


    }

    public boolean isPanelShowing(PanelContract panel) {
        // Visibility is checked first, then the panel is compared by reference with currentPanel.
        if(panelContainer.getVisibility() != View.VISIBLE) return false;
        return currentPanel == panel;
    }
}
