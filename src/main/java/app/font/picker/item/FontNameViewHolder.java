/*
 * Shows one font row in which the font name is drawn in its own typeface, with a price marker and
 * a selected state. bind resolves the item's key through FontUtils to an index into the font name
 * string array, loads that typeface via FontListAdapter.Companion.getTypeface and sets the label
 * text. Two keys, "yourname1" and "yourname2", also reveal the name view and a divider and lay out
 * label, divider and name in code, stacked vertically for the first and in a row for the second.
 * Because holders are reused, the ordinary branch hides those views again and restores the label
 * params saved at construction.
 */
package app.font.picker.item;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normetra.cameraorpcts.R;

import app.feed.holder.WatermarkBean;
import app.feed.holder.FontUtils;
import app.ui.notch.BaseAdapter;
import app.imaging.bitmap.DensityUtils;
import app.font.ui.picker.FontListAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * 字体
 *
 */
public final class FontNameViewHolder extends BaseAdapter.ItemViewHolder {
    /**
     * Separator between label and name, shown and placed in code only for the two special keys.
     */
    public final View divider;
    public final RelativeLayout container;
    public final TextView label;
    /**
     * Second text view, visible only for the two special keys; it gets the same typeface as the
     * label.
     */
    public final TextView name;
    /**
     * Marker shown only for priced items.
     */
    public final ImageView preview;
    /** The label's layout params as inflated, which an ordinary row gets back. */
    public final RelativeLayout.LayoutParams labelParams;

    public FontNameViewHolder(View itemView) {
        super(itemView);
        this.preview = (ImageView)itemView.findViewById(R.id.a2a);
        this.container = (RelativeLayout)itemView.findViewById(R.id.a4r);
        this.label = (TextView)itemView.findViewById(R.id.b0c);
        this.name = (TextView)itemView.findViewById(R.id.awq);
        this.divider = itemView.findViewById(com.bytedance.sdk.openadsdk.R.id.line);
        // Copied at construction, before any bind has replaced the label's params, so it holds the
        // layout from the inflated XML.
        this.labelParams = new RelativeLayout.LayoutParams((RelativeLayout.LayoutParams) label.getLayoutParams());
    }

    /**
     * Does nothing for a null item, leaving the views as the previous binding left them.
     */
    public final void bind(WatermarkBean item, String filterText) {

        if(null!=item){
            // The row is selected when the key equals filterText, including when both are null.
            this.container.setSelected(Intrinsics.areEqual(item.getKey(),filterText));
            this.preview.setImageResource(R.drawable.alj);
            // A price above zero shows the marker; zero or a negative price hides it.
            this.preview.setVisibility(item.getPrice()>0? View.VISIBLE:View.GONE);

            Context context = itemView.getContext();
            // fontId is used directly as an index into the string array, so it must lie within the
            // array's range.
            int fontId = FontUtils.INSTANCE.getFontId(item.getKey());
            String[] stringArray = context.getResources().getStringArray(R.array.e);
            Intrinsics.checkNotNullExpressionValue(stringArray, "context.resources.getStringArray(R.array.fontName)");

            Typeface typeface = FontListAdapter.Companion.getTypeface(context, stringArray[fontId]);
            // On a null typeface both views keep the typeface they already had.
            if (typeface != null) {
                label.setTypeface(typeface);
                name.setTypeface(typeface);
            }
            String fontName =FontUtils.INSTANCE.getFontName(item.getKey());
            // A blank or empty name falls back to FontUtils' default name.
            label.setText(StringsKt.isBlank(fontName) ? FontUtils.INSTANCE.getDefaultFontName() : fontName);

           String content=item.getKey();
            // yourname1 字体
            if(Intrinsics.areEqual(content,"yourname1")){
                name.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams nameLayoutParams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                nameLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                nameLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                name.setLayoutParams(nameLayoutParams);

                divider.setVisibility(View.VISIBLE);
                // A horizontal rule 50 by 1 dp, with 4 dp of margin above and below.
                RelativeLayout.LayoutParams dividerLayoutParams=new RelativeLayout.LayoutParams(DensityUtils.dp(divider.getContext(), 50f), DensityUtils.dp(divider.getContext(),1f));
                dividerLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                // Anchors to the name's id, so the name must sit in the same RelativeLayout
                // parent.
                dividerLayoutParams.addRule(RelativeLayout.ABOVE, R.id.awq);
                dividerLayoutParams.topMargin=DensityUtils.dp(divider.getContext(),4f);
                dividerLayoutParams.bottomMargin=DensityUtils.dp(divider.getContext(),4f);
                divider.setLayoutParams(dividerLayoutParams);

                RelativeLayout.LayoutParams labelLayoutParams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                labelLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                // Refers to the same id the constructor used to find the divider, placing the
                // label on top of it.
                labelLayoutParams.addRule(RelativeLayout.ABOVE,com.bytedance.sdk.openadsdk.R.id.line);
                label.setLayoutParams(labelLayoutParams);

           }else if(Intrinsics.areEqual(content,"yourname2")){
                // Horizontal row: the name at the end, the divider just before it and the label
                // before the divider, all centred vertically.
                name.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams nameLayoutParams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                nameLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                nameLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                name.setLayoutParams(nameLayoutParams);

                divider.setVisibility(View.VISIBLE);
                // A vertical tick 1 dp wide and 6 dp tall, with 5 dp on each side.
                RelativeLayout.LayoutParams dividerLayoutParams=new RelativeLayout.LayoutParams(DensityUtils.dp(divider.getContext(),1f), DensityUtils.dp(divider.getContext(),6f));
                dividerLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                dividerLayoutParams.addRule(RelativeLayout.START_OF, R.id.awq);
                dividerLayoutParams.leftMargin=DensityUtils.dp(divider.getContext(),5f);
                dividerLayoutParams.rightMargin=DensityUtils.dp(divider.getContext(),5f);
                divider.setLayoutParams(dividerLayoutParams);

                // Fresh params replace any rules left over from an earlier binding of this holder.
                RelativeLayout.LayoutParams labelLayoutParams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                labelLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                labelLayoutParams.addRule(RelativeLayout.START_OF,com.bytedance.sdk.openadsdk.R.id.line);
                label.setLayoutParams(labelLayoutParams);

            }else {
               // Visibility is reset and the label gets back its inflated layout params; the params
               // a special row set on the name and the divider stay, as those views are hidden.
               divider.setVisibility(View.GONE);
               name.setVisibility(View.GONE);
               // Handing over a copy keeps labelParams itself off the view, so each restore starts
               // from the same inflated values.
               label.setLayoutParams(new RelativeLayout.LayoutParams(labelParams));
            }
        }
    }
}
