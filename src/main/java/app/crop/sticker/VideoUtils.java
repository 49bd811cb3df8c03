/*
 * Provides the fixed sticker set as a list of twenty DrawableSticker values, each wrapping a
 * drawable resource from the app's R class.
 */
package app.crop.sticker;

import kotlin.collections.ArraysKt;
import android.content.Context;

import java.util.List;

import com.normetra.cameraorpcts.R;

import app.core.util.Preconditions2;

public final class VideoUtils {
    /**
     * Every call builds new DrawableSticker objects. They still compare equal to those from
     * earlier calls, because equality is by resource id. The context is only checked for null and
     * is not otherwise used. The list order follows the array below, so the third entry is
     * sticker_33. The result is a fixed-size list over the new array, so adding or removing
     * elements throws.
     */
    public static final List<DrawableSticker> getStickers(Context context) {
        Preconditions2.checkNotNullParameter(context, "context");
        return ArraysKt.asList(new DrawableSticker[]{
                new DrawableSticker(R.drawable.nc_camerax_sticker_1),
                new DrawableSticker(R.drawable.nc_camerax_sticker_2),
                new DrawableSticker(R.drawable.nc_camerax_sticker_33),
                new DrawableSticker(R.drawable.nc_camerax_sticker_4),
                new DrawableSticker(R.drawable.nc_camerax_sticker_5),
                new DrawableSticker(R.drawable.nc_camerax_sticker_6),
                new DrawableSticker(R.drawable.nc_camerax_sticker_7),
                new DrawableSticker(R.drawable.nc_camerax_sticker_8),
                new DrawableSticker(R.drawable.nc_camerax_sticker_9),
                new DrawableSticker(R.drawable.nc_camerax_sticker_10),
                new DrawableSticker(R.drawable.nc_camerax_sticker_11),
                new DrawableSticker(R.drawable.nc_camerax_sticker_12),
                new DrawableSticker(R.drawable.nc_camerax_sticker_13),
                new DrawableSticker(R.drawable.nc_camerax_sticker_14),
                new DrawableSticker(R.drawable.nc_camerax_sticker_15),
                new DrawableSticker(R.drawable.nc_camerax_sticker_16),
                new DrawableSticker(R.drawable.nc_camerax_sticker_17),
                new DrawableSticker(R.drawable.nc_camerax_sticker_18),
                new DrawableSticker(R.drawable.nc_camerax_sticker_19),
                new DrawableSticker(R.drawable.nc_camerax_sticker_20)
        });
    }
}
