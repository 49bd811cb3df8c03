/*
 * Wraps one inflated filter row and looks up its text view once, so FilterAdapter can reach the
 * text view on each bind without searching the layout again.
 */
package app.gallery.preview2;

import android.view.View;
import android.widget.TextView;

import com.normetra.cameraorpcts.R;

import app.ui.notch.BaseAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class FilterViewHolder extends BaseAdapter.ItemViewHolder {
    public final TextView textView;

    public FilterViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "v");
        // This is null if the layout lacks the id, and the adapter checks for that.
        this.textView = (TextView) view.findViewById(R.id.ax4);
    }

    public final TextView getTextView() {
        return this.textView;
    }
}
