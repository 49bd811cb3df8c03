/*
 * Holder whose item view is the material card itself, kept as adSource for later calls. bindItem
 * binds the material and then passes the position field. Callers therefore set position before
 * binding if the card should see the current row.
 */
package app.feed.ad.holder;

import android.content.Context;

import androidx.annotation.NonNull;

import app.common.core.ui.feed.widget.FeedMaterialCardView;
import app.content.material.MaterialBean;

public class FeedAdPresenter extends BaseAdHolder<MaterialBean> {

    public FeedMaterialCardView adSource;

    public FeedAdPresenter(@NonNull FeedMaterialCardView itemView) {
        super(itemView);
        adSource = itemView;
    }

    public static BaseAdHolder<MaterialBean> create(Context context) {
        return new FeedAdPresenter(new FeedMaterialCardView(context));
    }

    public void setSource(String first, String second) {
        adSource.setFromSource(first);
        // The source receives the first argument and the container receives the second.
        adSource.setContainer(second);
    }


    public void bindItem(MaterialBean data) {
        super.bind(data);

        adSource.bind(data);
        adSource.setPosition(position);
    }
}
