/*
 * Supplies list rows of TemplateItem for a filter panel, choosing one layout and view holder class
 * for the whole list from the current effect type. Creation switches on type rather than viewType,
 * so all rows share one holder kind. Binding then dispatches on the holder's class and passes each
 * row its item plus the selected index, leaving the holder to decide its own highlight.
 */
package app.camera.ui.edit.filter.spiral.panel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.normetra.cameraorpcts.R;

import app.editor.main.common.ui.panel.filter.GalleryViewHolder;
import app.editor.main.common.ui.panel.filter.OriginalViewHolder;
import app.filter.panel.EffectType;
import app.filter.panel.TemplateItem;
import app.filter.panel.TemplateViewHolder;
import app.ui.notch.BaseAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class EffectTemplateAdapter extends BaseAdapter<TemplateItem> {
    /**
     * Defaults to SPIRAL; any type not named in the switch below gets the same layout and holder
     * as SPIRAL.
     */
    public EffectType type = EffectType.SPIRAL;
    /**
     * Starts at -1, which matches no row position because positions start at 0.
     */
    public int selectedIndex = -1;

    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Rebinds every row so both the previous and the new selection are redrawn.
        notifyDataSetChanged();
    }

    public final void setType(EffectType type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        // No refresh happens here; holders already created keep the layout of the earlier type.
        this.type = type;
    }

    @Override
    public BaseAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // EFFECTS inflates layout r4 into TemplateViewHolder, MASK inflates rb into
        // GalleryViewHolder, and every other type inflates rs into OriginalViewHolder.
        switch (this.type) {
            case EFFECTS:
                Context context2 = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "parent.context");
                View view = getLayoutInflater(context2).inflate(R.layout.r4, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "view");
                return new TemplateViewHolder(view);
            case MASK:
                Context context3 = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "parent.context");
                View maskView = getLayoutInflater(context3).inflate(R.layout.rb, parent, false);
                Intrinsics.checkNotNullExpressionValue(maskView, "view");
                return new GalleryViewHolder(maskView);
            case SPIRAL:
                Context context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "parent.context");
                View spiralView = getLayoutInflater(context).inflate(R.layout.rs, parent, false);
                Intrinsics.checkNotNullExpressionValue(spiralView, "view");
                return new OriginalViewHolder(spiralView);
            default:
                Context context4 = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context4, "parent.context");
                View view2 = getLayoutInflater(context4).inflate(R.layout.rs, parent, false);
                Intrinsics.checkNotNullExpressionValue(view2, "view");
                return new OriginalViewHolder(view2);
        }
    }

    @Override
    public void onBindItemViewHolder(BaseAdapter.ItemViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // A holder of any other class is left unbound.
        if (viewHolder instanceof OriginalViewHolder) {
            ((OriginalViewHolder) viewHolder).bind(getData(position), selectedIndex);
            return;
        }
        if (viewHolder instanceof TemplateViewHolder) {
            ((TemplateViewHolder) viewHolder).bind(getData(position), selectedIndex);
            return;
        }
        if (viewHolder instanceof GalleryViewHolder) {
            ((GalleryViewHolder) viewHolder).bind(getData(position), selectedIndex);
        }
    }
}
