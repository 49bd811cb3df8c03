/*
 * Binds one tag cell in a RecyclerView. The constructor looks up the container, icon and label
 * views once, and callers then chain setClickListener, setLabel and setTagState, since each
 * returns the holder. setTagState restyles the same three views for the selected and unselected
 * states. It picks text size, colour and a bottom underline drawable from an installed-app check
 * and the remote dark-theme flag.
 */
package app.ad.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.normetra.cameraorpcts.R;

import app.context.core.AppContextHolder;

import app.common.util.StringDecoder;
import app.config.remote.RemoteConfigFlags;
import app.common.util.PartnerAppHelper;
import app.camera.util.ScreenMetrics;

public class TagViewHolder extends RecyclerView.ViewHolder {

    /**
     * These are public so an adapter can reach them directly; initViews assigns them from the item
     * layout.
     */
    public ImageView icon;
    public TextView label;
    public ConstraintLayout container;

    public TagViewHolder(View itemView) {
        super(itemView);
        // The views are resolved here, so the fields are set before any setter runs.
        initViews();
    }

    public TagViewHolder setClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
        return this;
    }

    /**
     * Selected tags get a bold label with an underline drawable; unselected ones show the icon only when selectable.
     */
    public TagViewHolder setTagState(boolean isSelected, boolean isSelectable) {
        if (isSelected) {
            icon.setVisibility(View.GONE);
            // When the helper reports the checked app as installed, this branch uses a 15sp label
            // with a colour from an encoded string. The default branch uses 16sp, with black or
            // white text chosen by theme.
            if (PartnerAppHelper.isInstalled(PartnerAppHelper.PartnerApp.QINGHOU)) {
                container.setBackgroundResource(R.color.sy);
                setTextColor(label, StringDecoder.decode("QlkKZl5SWQ=="));
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                label.getPaint().setFakeBoldText(true);
                Drawable drawable = ContextCompat.getDrawable(AppContextHolder.getContext(), R.drawable.agu);
                // If the drawable is missing, the underline step is skipped, and the label keeps
                // any bottom drawable it already had.
                if (drawable != null) {
                    // setCompoundDrawables draws nothing without explicit bounds, so the size is
                    // set here: 14dp wide and 5dp high, converted with ScreenMetrics.dp2px.
                    drawable.setBounds(0, 0, ScreenMetrics.dp2px(AppContextHolder.getContext(), 14), ScreenMetrics.dp2px(AppContextHolder.getContext(), 5));
                    // This padding is in raw pixels, not dp, so the gap looks smaller on denser
                    // screens.
                    label.setCompoundDrawablePadding(5);
                    label.setCompoundDrawables(null, null, null, drawable);
                }
            } else {
                container.setBackgroundResource(R.color.sy);
                // The dark-theme flag gives black text; otherwise the text is white.
                label.setTextColor(RemoteConfigFlags.isDarkTheme() ? Color.BLACK : Color.WHITE);
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                label.getPaint().setFakeBoldText(true);
                Drawable drawable = ContextCompat.getDrawable(AppContextHolder.getContext(), RemoteConfigFlags.isDarkTheme() ? R.drawable.c2 : R.drawable.c1);
                if (drawable != null) {
                    drawable.setBounds(0, 0, ScreenMetrics.dp2px(AppContextHolder.getContext(), 14), ScreenMetrics.dp2px(AppContextHolder.getContext(), 5));
                    label.setCompoundDrawablePadding(5);
                    label.setCompoundDrawables(null, null, null, drawable);
                }
            }
        } else {
            container.setBackgroundResource(R.color.sy);
            setTextColor(label, StringDecoder.decode("QlIBbVVZUg=="));
            icon.setVisibility(isSelectable ? View.VISIBLE : View.GONE);
            label.getPaint().setFakeBoldText(false);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // Clearing all four compound drawables removes an underline left over from a selected
            // state.
            label.setCompoundDrawables(null, null, null, null);
        }
        return this;
    }

    public void initViews() {
        // findViewById returns null when the layout has no view with that id, so each field
        // depends on the item layout.
        container = itemView.findViewById(R.id.a6s);
        icon = itemView.findViewById(R.id.a1c);
        label = itemView.findViewById(R.id.axy);
    }

    public TagViewHolder setLabel(String labelText) {
        // Null or empty text clears the label, so a recycled holder does not show an earlier
        // item's text.
        if (!TextUtils.isEmpty(labelText)) {
            this.label.setText(labelText);
        } else {
            this.label.setText("");
        }
        return this;
    }

    /** A hidden colour that does not read as one (empty or still encoded) leaves the label's own colour. */
    private static void setTextColor(TextView label, String color) {
        // Color.parseColor throws IllegalArgumentException if the text after '#' is not a valid
        // colour.
        if (color.startsWith("#")) {
            label.setTextColor(Color.parseColor(color));
        }
    }
}
