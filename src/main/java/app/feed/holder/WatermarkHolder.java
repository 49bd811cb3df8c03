/*
 * Binds one WatermarkBean into a watermark-list row inside a RelativeLayout. It marks the row
 * selected by key, shows a badge for paid items and draws the name and owner text in the key's
 * font. It then lays out the name, divider line and owner text according to the key: "yourname1"
 * stacks them vertically, "yourname2" places them side by side, and any other key centres the name
 * alone. Every branch builds fresh layout params instead of editing the existing ones, so a row
 * rebound from one arrangement carries no rules from another.
 */
package app.feed.holder;

import android.text.TextUtils;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normetra.cameraorpcts.R;

import java.util.Objects;

import app.font.ui.picker.FontListAdapter;
import app.ui.notch.BaseAdapter;
import app.imaging.bitmap.DensityUtils;

public final class WatermarkHolder extends BaseAdapter.ItemViewHolder {
    public final ImageView imageView;
    public final RelativeLayout container;
    public final TextView nameText;
    public final TextView ownerText;
    /**
     * This view is looked up by an id from the ad SDK's R class, and the layout rules below refer
     * to the line by that same id, so both must match the row layout.
     */
    public final View lineView;

    public WatermarkHolder(View itemView) {
        super(itemView);
        this.imageView = itemView.findViewById(R.id.a2a);
        this.container = itemView.findViewById(R.id.a4r);
        this.nameText = itemView.findViewById(R.id.b0c);
        this.ownerText = itemView.findViewById(R.id.awq);
        this.lineView = itemView.findViewById(com.bytedance.sdk.openadsdk.R.id.line);
    }

    public final void bind(WatermarkBean it, String selectedId) {
        if (it != null) {
            // Objects.equals treats a null key and a null selectedId as a match, so such a row
            // counts as selected.
            this.container.setSelected(Objects.equals(it.getKey(), selectedId));
            this.imageView.setImageResource(R.drawable.alj);
            // The badge rule is the same as in FontHolder: a price above 0 shows it (0 is
            // VISIBLE), otherwise 8 hides it (GONE).
            this.imageView.setVisibility(it.getPrice() > 0 ? 0 : 8);
            int fontId = FontUtils.INSTANCE.getFontId(it.getKey());
            Context context = this.itemView.getContext();
            String[] stringArray = context.getResources().getStringArray(R.array.e);
            FontListAdapter.Companion typefaceLoader = FontListAdapter.Companion;
            // fontId indexes R.array.e directly, so an id past the array's end throws
            // ArrayIndexOutOfBoundsException.
            String string = stringArray[fontId];
            Typeface loadTypeface = typefaceLoader.getTypeface(context, string);
            // Both texts share one typeface, and if none loads, each keeps the typeface from its
            // previous bind.
            if (loadTypeface != null) {
                this.nameText.setTypeface(loadTypeface);
                this.ownerText.setTypeface(loadTypeface);
            }
            String fontName = FontUtils.INSTANCE.getFontName(it.getKey());
            TextView textView = this.nameText;
            String displayName = fontName;
            // A null or empty name falls back to the default font name.
            if (TextUtils.isEmpty(displayName)) {
                displayName = FontUtils.INSTANCE.getDefaultFontName();
            }
            textView.setText(displayName);
            String text = it.getKey();
            if (Objects.equals(text, "yourname1")) {
                // 竖向排列：名称、分隔线、署名
                this.ownerText.setVisibility(View.VISIBLE);
                // Rules 12 and 14 align the owner text to the parent's bottom
                // and centre it horizontally.
                RelativeLayout.LayoutParams ownerTextParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ownerTextParams.addRule(12);
                ownerTextParams.addRule(14);
                this.ownerText.setLayoutParams(ownerTextParams);
                this.lineView.setVisibility(View.VISIBLE);
                View lineView = this.lineView;
                Context context2 = lineView.getContext();
                // This builds a horizontal divider, 50dp wide and 1dp tall, with sizes converted
                // through the line's context.
                int lineWidth = DensityUtils.dp(context2, 50);
                View lineView2 = this.lineView;
                Context context3 = lineView2.getContext();
                RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(lineWidth, DensityUtils.dp(context3, 1));
                lineParams.addRule(14);
                // Rule 2 is ABOVE. The line sits above the owner text with 4dp margins, and the
                // name is then placed above the line, giving name, line, owner from top to bottom.
                lineParams.addRule(2, R.id.awq);
                View lineView3 = this.lineView;
                Context context4 = lineView3.getContext();
                lineParams.topMargin = DensityUtils.dp(context4, 4);
                View lineView4 = this.lineView;
                Context context5 = lineView4.getContext();
                lineParams.bottomMargin = DensityUtils.dp(context5, 4);
                this.lineView.setLayoutParams(lineParams);
                RelativeLayout.LayoutParams nameTextParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                nameTextParams.addRule(14);
                nameTextParams.addRule(2, com.bytedance.sdk.openadsdk.R.id.line);
                this.nameText.setLayoutParams(nameTextParams);
            } else if (Objects.equals(text, "yourname2")) {
                // 横向排列：名称、分隔线、署名
                this.ownerText.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams ownerTextParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Rule 21 is ALIGN_PARENT_END and rule 15 is CENTER_VERTICAL, so the owner text
                // sits at the end edge, centred vertically.
                ownerTextParams2.addRule(21);
                ownerTextParams2.addRule(15);
                this.ownerText.setLayoutParams(ownerTextParams2);
                this.lineView.setVisibility(View.VISIBLE);
                View lineView5 = this.lineView;
                Context context6 = lineView5.getContext();
                // This builds a vertical divider, 1dp wide and 6dp tall.
                int lineWidth2 = DensityUtils.dp(context6, 1);
                View lineView6 = this.lineView;
                Context context7 = lineView6.getContext();
                RelativeLayout.LayoutParams lineParams2 = new RelativeLayout.LayoutParams(lineWidth2, DensityUtils.dp(context7, 6));
                lineParams2.addRule(15);
                // Rule 16 is START_OF. The line sits just before the owner text with 5dp on each
                // side, and the name is then placed before the line, giving name, line, owner
                // along the row.
                lineParams2.addRule(16, R.id.awq);
                View lineView7 = this.lineView;
                Context context8 = lineView7.getContext();
                lineParams2.leftMargin = DensityUtils.dp(context8, 5);
                View lineView8 = this.lineView;
                Context context9 = lineView8.getContext();
                lineParams2.rightMargin = DensityUtils.dp(context9, 5);
                this.lineView.setLayoutParams(lineParams2);
                RelativeLayout.LayoutParams nameTextParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                nameTextParams2.addRule(15);
                nameTextParams2.addRule(16, com.bytedance.sdk.openadsdk.R.id.line);
                this.nameText.setLayoutParams(nameTextParams2);
            } else {
                // Hides both views and centres the name on its own in the parent (rule 13).
                this.lineView.setVisibility(View.GONE);
                this.ownerText.setVisibility(View.GONE);
                RelativeLayout.LayoutParams nameTextParams3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                nameTextParams3.addRule(13);
                this.nameText.setLayoutParams(nameTextParams3);
            }
        }
    }
}
