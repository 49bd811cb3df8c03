package app.media.core.feed.home.core.core.indicator;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.normetra.cameraorpcts.R;

import app.imaging.bitmap.DensityUtils;
import app.photo.edit.main.widget.indicator.options.IndicatorOptions;

/**
 * The page indicator's default look: 4dp dots, the current one 12dp wide, 4dp apart (as the guide
 * dialog's pager sets them).
 */
public final class IndicatorStyles {

    private IndicatorStyles() {
    }

    public static IndicatorOptions defaultOptions(Context context) {
        IndicatorOptions options = new IndicatorOptions();
        options.setSliderColor(ContextCompat.getColor(context, R.color.d6), ContextCompat.getColor(context, R.color.dz));
        options.setSliderWidth(DensityUtils.dp2px(context, 4.0f), DensityUtils.dp2px(context, 12.0f));
        options.setSliderRadius(DensityUtils.dp2px(context, 2.0f));
        options.setSlideMode(0);
        return options;
    }
}
