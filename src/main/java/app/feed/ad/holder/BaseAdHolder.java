/*
 * Base view holder for feed ad rows, typed by the data it binds; bind and release do nothing here,
 * so subclasses supply the behaviour.
 */
package app.feed.ad.holder;

import android.view.View;

import androidx.annotation.NonNull;

import app.ui.common.Releasable;
import app.ui.notch.BaseAdapter;

public class BaseAdHolder<T> extends BaseAdapter.ItemViewHolder implements Releasable {

    public int position;

    public BaseAdHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bind(T data) {
    }

    @Override
    public void release() {

    }
}
