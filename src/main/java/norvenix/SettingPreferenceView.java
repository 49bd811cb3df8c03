/*
 * Builds a settings row from an inflated layout. The constructor reads styled attributes to set
 * the title text and colour, an optional icon and an optional coloured divider, and setTitle can
 * replace the title later.
 */
package norvenix;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.normetra.cameraorpcts.R;

public class SettingPreferenceView extends RelativeLayout {

    public TextView titleView;

    public SettingPreferenceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingPreferenceView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        inflate(context, R.layout.zt, this);
        // Attributes are read by index: 0 divider shown, 1 divider colour, 2 icon, 4 title, 5
        // title colour.
        TypedArray ta = context.obtainStyledAttributes(attrs, com.filter.camera.lite.R.styleable.SettingPreference);
        String titleStr = ta.getString(4);
        int titleColor = ta.getColor(5, ContextCompat.getColor(getContext(), org.lorvaria.mediation.ssp.R.color.white));
        titleView = findViewById(R.id.apg);
        titleView.setText(titleStr);
        titleView.setTextColor(titleColor);

        View divider = findViewById(R.id.apf);
        int dividerBackgroundColor = ta.getColor(1, ContextCompat.getColor(getContext(), R.color.gu));
        boolean showDivider = ta.getBoolean(0, false);

        ImageView iconView = findViewById(R.id.apd);
        // -1 is the "no icon given" default, in which case the icon is hidden with GONE.
        int iconRes = ta.getResourceId(2, -1);
        if (iconRes != -1) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(iconRes);
        } else {
            iconView.setVisibility(View.GONE);
        }

        // The divider values were already copied into locals, so they can still be applied after
        // the array is recycled.
        ta.recycle();

        if (showDivider) {
            divider.setVisibility(VISIBLE);
            divider.setBackgroundColor(dividerBackgroundColor);
        } else {
            divider.setVisibility(GONE);
        }
    }

    /**
     * A null or empty title is ignored and the current text is kept.
     */
    public void setTitle(String title) {
        if (titleView != null && !TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }
}
