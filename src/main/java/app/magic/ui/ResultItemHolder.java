/*
 * Row view holder that finds its icon, title and root views once, in the constructor, from the row
 * view it is given. It exposes them through final fields and getters, so an adapter can bind each
 * row without looking the views up again.
 */
package app.magic.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.callbacks.ViewIds;
import app.ui.notch.BaseAdapter;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ResultItemHolder extends BaseAdapter.ItemViewHolder {

    @NotNull
    public final TextView title;
    @NotNull
    public final ImageView icon;
    @NotNull
    public final View root;

    @NotNull
    public final TextView getTitle() {
        return this.title;
    }

    @NotNull
    public final ImageView getIcon() {
        return this.icon;
    }

    @NotNull
    public final View getRoot() {
        return this.root;
    }

    public ResultItemHolder(@NotNull View view) {
        super(view);
        // A null row view is rejected here, before any of the id lookups below run.
        Intrinsics.checkNotNullParameter(view, "v");
        this.icon = (ImageView) view.findViewById(ViewIds.iv_icon);
        this.title = (TextView) view.findViewById(ViewIds.tv_title);
        this.root = view.findViewById(ViewIds.cl_root);
    }
}
