/*
 * Binds one Grade into a list row. It highlights the row whose id matches the current selection
 * and loads the grade's icon string with Glide, or falls back to a bundled drawable chosen from
 * funcType, value and sex. Taps are forwarded to an ItemClickListener with the bound position.
 * Views are looked up once in the constructor, and every use checks them for null, so layouts
 * lacking any of them still bind.
 */
package app.camera.list;

import kotlin.text.StringsKt;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.normetra.cameraorpcts.R;

import app.ui.notch.BaseAdapter;

import app.core.util.Preconditions2;

public final class GradeViewHolder extends BaseAdapter.ItemViewHolder {
    public final FrameLayout container;
    public final ImageView icon;
    public final TextView titleView;
    public final View badge;
    public final String funcType;
    public final ItemClickListener listener;

    /**
     * funcType is fixed per holder and selects the icon table in getFusionIcon; listener may be
     * null, in which case taps do nothing.
     */
    public GradeViewHolder(View itemView, String funcType, ItemClickListener listener) {
        super(itemView);
        this.funcType = funcType;
        this.listener = listener;
        container = (FrameLayout) itemView.findViewById(R.id.rk);
        icon = (ImageView) itemView.findViewById(R.id.zt);
        titleView = (TextView) itemView.findViewById(R.id.b3f);
        badge = itemView.findViewById(R.id.a8l);
    }

    // local fallback icon for fusion items that have no remote icon
    public final int getFusionIcon(String funcType, String value, boolean isMale) {
        // Returned for unknown funcTypes and for younger_fusion female items with unmatched
        // values. Example: old_fusion, "-4", male gives aj6, while old_fusion "-5" falls to aj8 or
        // ahb. value must be non-null, since the switch dereferences it.
        int res = R.drawable.an_;
        if (Preconditions2.areEqual(funcType, "old_fusion")) {
            switch (value) {
                case "-2":
                    return isMale ? R.drawable.aj5 : R.drawable.ah8;
                case "-4":
                    return isMale ? R.drawable.aj6 : R.drawable.ah9;
                case "-6":
                    return isMale ? R.drawable.aj7 : R.drawable.ah_;
                default:
                    res = isMale ? R.drawable.aj8 : R.drawable.ahb;
                    break;
            }
        } else if (Preconditions2.areEqual(funcType, "younger_fusion")) {
            switch (value) {
                case "2":
                    return isMale ? R.drawable.ana : R.drawable.amo;
                case "4":
                    return isMale ? R.drawable.anb : R.drawable.amp;
                case "6":
                    return isMale ? R.drawable.anc : R.drawable.amq;
                default:
                    if (isMale) {
                        res = R.drawable.and;
                    }
                    break;
            }
        }
        return res;
    }

    public final ItemClickListener getListener() {
        return listener;
    }

    public final String getFuncType() {
        return funcType;
    }

    /**
     * The badge is hidden on every bind because holders are reused, and the selected background
     * applies only when current is non-null and its id matches case-sensitively.
     */
    public final void bind(Grade bean, Grade current, int position) {
        if (badge != null) {
            badge.setVisibility(View.GONE);
        }
        int background = current != null && StringsKt.equals(bean.getId(), current.getId(), false)
                ? R.drawable.n7 : R.color.sy;
        if (container != null) {
            container.setBackgroundResource(background);
            // The lambda captures position and bean from this bind, so a tap reports the values of
            // the most recent bind.
            container.setOnClickListener(view -> {
                ItemClickListener clickListener = getListener();
                if (clickListener != null) {
                    clickListener.onItemClick(position, bean);
                }
            });
        }
        if (icon != null) {
            if (!StringsKt.isBlank(bean.getIcon())) {
                // A non-blank icon string is loaded as an image source, sized to 400 by 400
                // pixels.
                Glide.with(itemView).load(bean.getIcon()).override(400, 400).into(icon);
            } else {
                icon.setImageResource(getFusionIcon(getFuncType(), bean.getValue(), bean.isMale()));
            }
        }
        if (titleView != null) {
            titleView.setText(bean.getTitle());
        }
    }
}
