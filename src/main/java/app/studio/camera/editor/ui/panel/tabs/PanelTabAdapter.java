/*
 * Supplies a RecyclerView with a fixed set of panel tabs, three or four, each drawn at one shared
 * width. The constructor builds the PanelItem list once. bind stores each item as its view's tag,
 * and a tap reads that tag back, wraps it in a DefaultPanel and hands it to loaderCallback. The
 * tap then raises the stored guide count and notifies tabClickListener. loaderCallback is used
 * without a null check, so setLoaderCallback must be called before any tab can be tapped.
 */
package app.studio.camera.editor.ui.panel.tabs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normetra.cameraorpcts.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.view.LoaderCallback;
import app.sticker.edit.EditPanelRegistry;
import app.ui.guide.util.QualeNorPrefs;
import app.ui.widget.panel.impl.DefaultPanel;
import app.ui.widget.registry.PanelItem;

public class PanelTabAdapter extends RecyclerView.Adapter<PanelTabAdapter.TabViewHolder> {

    public LoaderCallback loaderCallback;
    /**
     * Applied as the layout width of every inflated tab view, so all tabs share this one value.
     */
    public int width;
    public List<PanelItem> items;

    public OnTabClickListener tabClickListener;

    public interface OnTabClickListener {
        void onTabClick();
    }

    public PanelTabAdapter( int width) {
        this.width = width;
        items = new ArrayList<>();

        PanelItem item1 = new PanelItem(23103);
        item1.titleRes = R.string.al1;
        item1.iconRes = R.drawable.ahr;
        items.add(item1);

        PanelItem item2 = new PanelItem(23104);
        item2.titleRes = R.string.an7;
        item2.iconRes = R.drawable.ahs;
        items.add(item2);

        // The third tab exists only when EditPanelRegistry.hasImages is set at construction time, so the
        // count is three or four and is not updated if the flag changes later.
        if (EditPanelRegistry.hasImages) {
            PanelItem item3 = new PanelItem(23105);
            item3.titleRes = R.string.amq;
            item3.iconRes = R.drawable.ahu;
            items.add(item3);
        }

        PanelItem item4 = new PanelItem(23107);
        item4.titleRes = R.string.s2;
        item4.iconRes = R.drawable.ahv;
        items.add(item4);
    }

    public void setLoaderCallback(LoaderCallback listener) {
        this.loaderCallback = listener;
    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the view RecyclerView layout
        // params, which the cast on the next line relies on; the width from the layout file is
        // then replaced by the adapter's width.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rg, parent, false);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        params.width = width;
        view.setLayoutParams(params);
        return new TabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TabViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(OnTabClickListener listener) {
        this.tabClickListener = listener;
    }

    /**
     * Non-static inner class, so a tap can reach the adapter's loaderCallback and tabClickListener
     * directly.
     */
    public class TabViewHolder extends RecyclerView.ViewHolder implements android.view.View.OnClickListener {

        public TextView titleView;
        public ImageView iconView;

        public TabViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.b0d);
            iconView = itemView.findViewById(R.id.zy);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(android.view.View view) {

            // The tag holds the PanelItem set in bind, so a tap opens the panel for whichever item
            // is currently bound to this recycled view.
            DefaultPanel panel = new DefaultPanel((PanelItem) view.getTag());
            loaderCallback.attach(panel);

            // raise the stored count to at least 3
            int count = QualeNorPrefs.INSTANCE.getGuideTimes(titleView.getContext());
            // Only raises the stored count: a value of 5 stays 5, a value of 1 becomes 3.
            if (count < 3) {
                QualeNorPrefs.INSTANCE.setGuideTimes(titleView.getContext(), 3);
            }

            // The listener is optional and is called last, after the panel is attached and the
            // count is stored.
            if (tabClickListener != null) {
                tabClickListener.onTabClick();
            }
        }

        public void bind(PanelItem item) {
            this.titleView.setText(item.titleRes);
            this.iconView.setImageResource(item.iconRes);
            // Tagging the view here is what lets onClick learn which item was tapped, because the
            // holder keeps no item field.
            this.itemView.setTag(item);
        }
    }
}
