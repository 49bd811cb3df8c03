/*
 * Shows local templates as RecyclerView rows, each with an image, a name label and a selection
 * marker, with at most one row marked at a time. onCreateViewHolder inflates a row and wraps it in
 * LocalTemplateViewHolder, which looks up its child views once. onBindViewHolder fills the row
 * from the list item and shows either the marker or the name. A click stores the row's position in
 * selectedIndex, hands the item to the callback and redraws every row so the marker moves.
 */
package app.core.module.common.ui.guide.cutout.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.normetra.cameraorpcts.R;

import java.util.List;

import app.guide.cutout.LocalTemplateBean;
import app.common.util.ImageLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LocalTemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<LocalTemplateBean> dataList;
    public final Context context;
    public final Function1<LocalTemplateBean, Unit> onItemClick;
    /**
     * Starts at -1, which matches no row position, so every row shows its name until the first
     * click.
     */
    public int selectedIndex;

    public LocalTemplateAdapter(Context mContext, List<? extends LocalTemplateBean> list, Function1<? super LocalTemplateBean, Unit> click) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(click, "click");
        this.context = mContext;
        // The list is kept by reference through an unchecked cast and may be null; getItemCount
        // then reports zero rows.
        this.dataList = (List<LocalTemplateBean>) list;
        this.onItemClick = (Function1<LocalTemplateBean, Unit>) click;
        this.selectedIndex = -1;
    }

    @Override
    public int getItemCount() {
        if (dataList == null) {
            return 0;
        }
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int pos) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof LocalTemplateViewHolder) {
            // Both views are set in each branch because holders are recycled; a holder last bound
            // as selected would otherwise keep its marker on another row.
            if (selectedIndex == pos) {
                ((LocalTemplateViewHolder) holder).getSelectView().setVisibility(View.VISIBLE);
                ((LocalTemplateViewHolder) holder).getNameView().setVisibility(View.GONE);
            } else {
                ((LocalTemplateViewHolder) holder).getSelectView().setVisibility(View.GONE);
                ((LocalTemplateViewHolder) holder).getNameView().setVisibility(View.VISIBLE);
            }
            // Fails fast on a null list, but with a null list getItemCount returns zero, so
            // binding is not reached.
            Intrinsics.checkNotNull(dataList);
            final LocalTemplateBean dataBean = dataList.get(pos);
            ((LocalTemplateViewHolder) holder).getNameView().setText(dataBean.getName() != null ? dataBean.getName() : "");
            // The image address is built from the item's name, so the name drives both the label
            // and the picture.
            Glide.with(context).load(ImageLoader.toWebpUrl(dataBean.getName())).into(((LocalTemplateViewHolder) holder).getImageView());
            ((LocalTemplateViewHolder) holder).getRootView().setOnClickListener(view -> {
                // pos is captured at bind time. The new index is stored before the callback runs
                // and before the redraw. Example: with row 1 selected, clicking row 3 sets 3, and
                // the full redraw clears row 1's marker.
                selectedIndex = pos;
                onItemClick.invoke(dataBean);
                notifyDataSetChanged();
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.qj, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inflate(\n                R.layout.item_local_template,\n                parent,\n                false\n            )");

        return new LocalTemplateViewHolder(inflate);
    }

    /**
     * The child views are looked up once per inflated row and are reused on every later bind of
     * this holder.
     */
    public static final class LocalTemplateViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public final View selectView;
        public final ImageView imageView;
        public final TextView nameView;

        public LocalTemplateViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.rootView = view;
            this.imageView = view.findViewById(R.id.zy);
            this.selectView = view.findViewById(R.id.acg);
            this.nameView = view.findViewById(R.id.axv);
        }

        public final TextView getNameView() {
            return this.nameView;
        }

        public final ImageView getImageView() {
            return this.imageView;
        }

        public final View getSelectView() {
            return this.selectView;
        }

        public final View getRootView() {
            return this.rootView;
        }
    }
}
