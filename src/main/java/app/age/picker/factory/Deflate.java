/*
 * A view holder for one option cell. The constructor looks up the picture, selected marker, name
 * and unlock views once, and bind fills the first three from an AgeOption and a selected flag.
 */
package app.age.picker.factory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.notch.BaseAdapter;
import app.ads.callbacks.ViewIds;
import app.avatar.function.AgeOption;

public final class Deflate extends BaseAdapter.ItemViewHolder {
    public final ImageView imageView;
    public final View selectView;
    public final View unlockView;
    public final TextView nameView;

    /**
     * The inflated view must contain iv_select, tv_name and iv_pic, because bind calls methods on
     * those three without checking them.
     */
    public Deflate(View view) {
        super(view);
        this.imageView = (ImageView) view.findViewById(ViewIds.iv_pic);
        this.selectView = view.findViewById(ViewIds.iv_select);
        this.nameView = (TextView) view.findViewById(ViewIds.tv_name);
        this.unlockView = view.findViewById(ViewIds.ll_unlock);
    }

    public final void bind(AgeOption bean, boolean isSelected) {
        // When the cell is not selected, its marker is GONE and not INVISIBLE.
        this.selectView.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        this.nameView.setText(bean.getName());
        this.imageView.setImageResource(bean.getImageRes());
    }
}
