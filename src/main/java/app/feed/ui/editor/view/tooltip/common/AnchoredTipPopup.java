package app.feed.ui.editor.view.tooltip.common;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A one-off tip shown in a popup next to an anchor view: the given layout on a rounded coloured
 * background, its first text view showing the tip text.
 */
public class AnchoredTipPopup {

    public final PopupWindow popup;
    public final Builder builder;

    AnchoredTipPopup(Builder builder, PopupWindow popup) {
        this.builder = builder;
        this.popup = popup;
    }

    /** Shows the tip above the anchor for Gravity.TOP, below it otherwise, by the builder's margin. */
    public void show() {
        View anchor = builder.anchor;
        if (anchor == null || anchor.getWindowToken() == null) return;
        View content = popup.getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int margin = builder.marginRes == 0 ? 0
                : anchor.getResources().getDimensionPixelSize(builder.marginRes);
        int yOff = builder.gravity == Gravity.TOP
                ? -(anchor.getHeight() + content.getMeasuredHeight() + margin) : margin;
        popup.showAsDropDown(anchor, 0, yOff);
    }

    public void dismiss() {
        popup.dismiss();
    }

    public static class Builder {
        public final Context context;
        public View anchor;
        public int gravity = Gravity.BOTTOM;
        public int backgroundColor;
        public int layoutRes;
        public int titleRes;
        public int cornerRadius;
        public int padding;
        public boolean cancelable;
        public float alpha = 1.0f;
        public int marginRes;
        public boolean shadow;
        public boolean clippable = true;
        public boolean fullWidth;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setAnchor(View anchor) { this.anchor = anchor; return this; }

        /** Which side of the anchor the tip goes: Gravity.TOP above, anything else below. */
        public Builder setGravity(int gravity) { this.gravity = gravity; return this; }

        public Builder setBackgroundColor(int color) { this.backgroundColor = color; return this; }

        public Builder setLayout(int layoutRes) { this.layoutRes = layoutRes; return this; }

        public Builder setTitle(int titleRes) { this.titleRes = titleRes; return this; }

        public Builder setCornerRadius(int radius) { this.cornerRadius = radius; return this; }

        public Builder setPadding(int padding) { this.padding = padding; return this; }

        /** Whether a touch outside the tip closes it. */
        public Builder setCancelable(boolean cancelable) { this.cancelable = cancelable; return this; }

        public Builder setAlpha(float alpha) { this.alpha = alpha; return this; }

        /** Dimension resource of the gap between anchor and tip. */
        public Builder setMargin(int dimenRes) { this.marginRes = dimenRes; return this; }

        public Builder setShadow(boolean shadow) { this.shadow = shadow; return this; }

        public Builder setClippable(boolean clippable) { this.clippable = clippable; return this; }

        public Builder setFullWidth(boolean fullWidth) { this.fullWidth = fullWidth; return this; }

        public AnchoredTipPopup build() {
            View content = LayoutInflater.from(context).inflate(layoutRes, null);
            TextView text = findText(content);
            if (text != null && titleRes != 0) text.setText(titleRes);
            GradientDrawable background = new GradientDrawable();
            background.setColor(backgroundColor);
            background.setCornerRadius(cornerRadius);
            content.setBackground(background);
            content.setPadding(padding, padding, padding, padding);
            content.setAlpha(alpha);
            PopupWindow popup = new PopupWindow(content,
                    fullWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setOutsideTouchable(cancelable);
            popup.setClippingEnabled(clippable);
            if (shadow) popup.setElevation(padding);
            return new AnchoredTipPopup(this, popup);
        }

        static TextView findText(View view) {
            if (view instanceof TextView) return (TextView) view;
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    TextView found = findText(group.getChildAt(i));
                    if (found != null) return found;
                }
            }
            return null;
        }
    }
}
