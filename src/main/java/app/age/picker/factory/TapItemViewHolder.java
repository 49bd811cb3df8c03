/*
 * Binds one age option into an item view. It loads the icon from a URL, sets the title, and
 * highlights the container when the option's id matches the selected one. Taps on the container
 * report the position and option from the latest bind to the listener the adapter supplied when
 * the holder was created.
 */
package app.age.picker.factory;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.normetra.cameraorpcts.R;
import app.ads.callbacks.DrawableResources;
import app.ads.callbacks.ViewIds;
import app.avatar.function.AgeOption;
import app.ui.notch.BaseAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TapItemViewHolder extends BaseAdapter.ItemViewHolder {

    public final Function2<Integer, AgeOption, Unit> clickListener;
    public final FrameLayout iconContainer;
    public final ImageView icon;
    public final TextView title;


    public TapItemViewHolder(View v,
            Function2<? super Integer, ? super AgeOption, Unit> clickListener) {
        super(v);
        Intrinsics.checkNotNullParameter(v, "v");
        this.clickListener = (Function2<Integer, AgeOption, Unit>) clickListener;
        // Views are looked up once here; any that the layout lacks stay null, and bind skips them.
        iconContainer = (FrameLayout) this.itemView.findViewById(ViewIds.fl_icon_container);
        icon = (ImageView) this.itemView.findViewById(ViewIds.iv_icon);
        title = (TextView) this.itemView.findViewById(ViewIds.tv_title);
    }


    public final Function2<Integer, AgeOption, Unit> getClickListener() {
        return this.clickListener;
    }

    public final void bind(AgeOption bean, AgeOption selected, int position) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        // A null selection means no item is highlighted, and ids are compared case-sensitively.
        boolean isSelected = selected != null && StringsKt.equals(bean.getId(), selected.getId(), false);

        if (iconContainer != null) {
            iconContainer.setBackgroundResource(
                    isSelected ? DrawableResources.rectangle_ff4600_10dp : R.color.transparent);
        }

        if (icon != null) {
            // Glide is asked to load the image at 400 by 400 pixels, whatever width the item has.
            Glide.with(itemView).load(bean.getIconUrl()).override(400, 400).into(icon);

        }
        if (title != null) {
            title.setText(bean.getTitle());
        }

        if (iconContainer != null) {
            // The click handler is replaced on every bind, so a recycled holder reports its new
            // position and option, not those from an earlier bind.
            iconContainer.setOnClickListener((v) -> {
                this.onItemClick(this, position, bean, v);
            });
        }


    }

    /**
     * Does nothing when the holder was created without a listener.
     */
    public static final void onItemClick(TapItemViewHolder holder, int position, AgeOption bean, View it) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(bean, "$bean");
        Function2<Integer, AgeOption, Unit> listener = holder.getClickListener();
        if (listener != null) {
            listener.invoke(position, bean);
        }

    }
}
