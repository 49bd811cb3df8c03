package app.ui.dialog.overlay.util

import android.content.Context
import android.util.TypedValue

/** The pixel size of [dp] density-independent pixels on this context's display. */
fun Context.dpToPx(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
