package kotlinx.android.synthetic.main.ob.view

import android.view.View
import android.widget.ImageView
import com.bramerel.edit.free.view.FilterViewPager
import com.filter.camera.lite.R
import norvenix.CenterSnapRecyclerView
import norvenix.CircularRingLayout
import norvenix.DownloadProgressView
import norvenix.FilterProgressBar

/**
 * The views of layout `ob` (the camera filter panel), looked up by id under the view they were
 * inflated into (null where that view holds none), as the Kotlin Android Extensions' synthetic
 * properties gave them.
 */
val View.vp_cate_list: CenterSnapRecyclerView? get() = findViewById<CenterSnapRecyclerView>(R.id.vp_cate_list)
val View.vp_filter_list: FilterViewPager? get() = findViewById<FilterViewPager>(R.id.vp_filter_list)
val View.iv_filter_reset: ImageView? get() = findViewById<ImageView>(R.id.iv_filter_reset)
val View.v_shutter_progress: DownloadProgressView? get() = findViewById<DownloadProgressView>(R.id.v_shutter_progress)
val View.pb_filter_progress: FilterProgressBar? get() = findViewById<FilterProgressBar>(R.id.pb_filter_progress)
val View.v_shutter_none: View? get() = findViewById<View>(R.id.v_shutter_none)
val View.iv_shutter_filter: ImageView? get() = findViewById<ImageView>(R.id.iv_shutter_filter)
val View.fl_shutter: CircularRingLayout? get() = findViewById<CircularRingLayout>(R.id.fl_shutter)
val View.view_shadow: View? get() = findViewById<View>(R.id.view_shadow)
