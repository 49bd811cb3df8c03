/*
 * Wraps an album row's title text view and writes a given string into it on bind.
 */
package album.adapter;

import android.view.View;
import android.widget.TextView;

import app.ui.notch.BaseAdapter;
import album.ViewIds;

public final class TitleHolder extends BaseAdapter.ItemViewHolder {
    public final TextView titleView;

    public TitleHolder(View v, ItemActionListener albumItemActionListener) {
        super(v);
        titleView = v.findViewById(ViewIds.titleView);
    }

    public final void bind(String bean) {
        // Skipped when the layout has no view with this id.
        if (titleView != null) {
            titleView.setText(bean);
        }
    }
}
