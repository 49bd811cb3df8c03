/*
 * Binds one WatermarkBean into a font-list row. It marks the row selected by key, shows a price
 * badge for paid items and draws the font's name in that font's own typeface.
 */
package app.feed.holder;

import android.text.TextUtils;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normetra.cameraorpcts.R;

import java.util.Objects;

import app.font.ui.picker.FontListAdapter;
import app.ui.notch.BaseAdapter;

public final class FontHolder extends BaseAdapter.ItemViewHolder {
    public final ImageView imageView;
    public final LinearLayout container;
    public final TextView nameText;
    public final ImageView iconView;

    public FontHolder(View itemView) {
        super(itemView);
        this.imageView = itemView.findViewById(R.id.a2a);
        this.container = itemView.findViewById(R.id.a4r);
        this.nameText = itemView.findViewById(R.id.b0c);
        this.iconView = itemView.findViewById(R.id.a27);
    }

    /**
     * A null bean leaves the row exactly as its previous bind left it.
     */
    public final void bind(WatermarkBean it, String selectedId) {
        if (it != null) {
            // The row is selected when the item's text equals selectedId, the same rule WatermarkHolder
            // uses.
            this.container.setSelected(Objects.equals(it.getKey(), selectedId));
            // 0 is View.VISIBLE and 8 is View.GONE, so a price of 3 shows the badge and a price of
            // 0 or less hides it.
            this.imageView.setVisibility(it.getPrice() > 0 ? 0 : 8);
            String fontName = FontUtils.INSTANCE.getFontName(it.getKey());
            TextView textView = this.nameText;
            String displayName = fontName;
            // A null or empty font name falls back to the default font name.
            if (TextUtils.isEmpty(displayName)) {
                displayName = FontUtils.INSTANCE.getDefaultFontName();
            }
            textView.setText(displayName);
            this.iconView.setImageResource(it.getIconPreviewResId());
            int fontId = FontUtils.INSTANCE.getFontId(it.getKey());
            Context context = this.itemView.getContext();
            String[] stringArray = context.getResources().getStringArray(R.array.e);
            FontListAdapter.Companion typefaceLoader = FontListAdapter.Companion;
            // fontId indexes R.array.e directly, so an id outside the array throws
            // ArrayIndexOutOfBoundsException.
            String string = stringArray[fontId];
            Typeface loadTypeface = typefaceLoader.getTypeface(context, string);
            // When no typeface loads, nameText keeps whatever typeface it already had.
            if (loadTypeface != null) {
                this.nameText.setTypeface(loadTypeface);
            }
        }
    }
}
