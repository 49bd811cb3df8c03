/*
 * Shows one plain font row: a selected state when the item's key equals filterText, a marker for
 * priced items, the font name or FontUtils' default when blank, the item's own preview icon, and
 * the label set in that font. The typeface comes from the same lookup as in FontNameViewHolder:
 * the key's font id indexes the font name string array and FontListAdapter.Companion.getTypeface
 * loads it.
 */
package app.font.picker.item;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normetra.cameraorpcts.R;

import app.feed.holder.WatermarkBean;
import app.feed.holder.FontUtils;
import app.ui.notch.BaseAdapter;
import app.font.ui.picker.FontListAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * 字体
 *
 */
public final class FontSimpleViewHolder extends BaseAdapter.ItemViewHolder {
    public final LinearLayout container;
    public final ImageView icon;
    public final TextView label;
    public final ImageView preview;

    public FontSimpleViewHolder(View itemView) {
        super(itemView);
        this.preview = (ImageView)itemView.findViewById(R.id.a2a);
        this.container = (LinearLayout)itemView.findViewById(R.id.a4r);
        this.label = (TextView)itemView.findViewById(R.id.b0c);
        this.icon = (ImageView)itemView.findViewById(R.id.a27);
    }

    public final void bind(WatermarkBean item, String filterText) {

        // A null item leaves the views as the previous binding left them.
        if(null!=item){
            this.container.setSelected(Intrinsics.areEqual(item.getKey(),filterText));
            this.preview.setVisibility(item.getPrice()>0? View.VISIBLE:View.GONE);
            String fontName =FontUtils.INSTANCE.getFontName(item.getKey());
            label.setText(StringsKt.isBlank(fontName) ? FontUtils.INSTANCE.getDefaultFontName() : fontName);
            // The resource id comes from the item itself rather than a fixed drawable.
            icon.setImageResource(item.getIconPreviewResId());
            Context context = itemView.getContext();

            // The id is used as an index into the array, so it must be within its bounds.
            int fontId = FontUtils.INSTANCE.getFontId(item.getKey());
            String[] stringArray = context.getResources().getStringArray(R.array.e);
            Intrinsics.checkNotNullExpressionValue(stringArray, "context.resources.getStringArray(R.array.fontName)");

            Typeface typeface = FontListAdapter.Companion.getTypeface(context, stringArray[fontId]);
            // Only the label takes the typeface; a null result leaves the previous one in place.
            if(null!=typeface)
                label.setTypeface(typeface);
        }
    }
}
