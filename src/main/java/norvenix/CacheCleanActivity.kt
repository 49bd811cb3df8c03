/*
 * Shows a screen of alternative actions (clearing cache, a new-content prompt, closing ads, a
 * cutout editor, or continuing to a dialog) above a paged carousel of promotions. onCreate styles
 * the views, wires every click to onViewClicked, then calls loadPages, which fetches promotions
 * from PromotionManager, splits them into PageGroup pages and passes them to showPages. showPages
 * puts the pages in a PromotionPagerAdapter on the pager and keeps the page indicator in step with
 * it. With no promotions, retry and no-network views appear; retry disables itself and calls
 * checkPermission, which requests fresh data and then either rebuilds the pages or enables retry
 * again. Each user action logs an "unload_page" analytics event before it acts.
 */
package norvenix

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import app.statusbar.core.StatusBarStyler
import app.base.core.feed.BaseLayoutActivity
import app.analytics.event.AnalyticsEvents
import app.ads.dialog.FreeAdvertisingDialog
import app.camera.util.ScreenMetrics
import app.imaging.bitmap.DensityUtils
import app.common.core.toast.ToastUtil
import app.gallery.model.PickerConfig
import app.media.core.feed.CleanupRouter
import app.media.core.feed.home.core.core.PagerConfig
import app.media.core.feed.home.core.core.app.PromotionPagerAdapter
import app.media.core.feed.home.core.core.indicator.IndicatorStyles
import app.ads.recycler.BannerAdLoader
import app.ads.recycler.CameraTipController
import app.ads.recycler.NativeAdAdapter
import norvenix.PageGroup
import app.ads.recycler.OpenInEditorCallback
import app.promotion.PromotionManager
import com.filter.camera.lite.R
import com.bramerel.edit.free.CameraApp
import com.normetra.cameraorpcts.R as ColorRes
import org.lorvaria.mediation.ssp.R as HulkRes

class CacheCleanActivity : BaseLayoutActivity() {

    override fun getLayoutResId(): Int {
        return ColorRes.layout.bp
    }

    /**
     * Styles the status and navigation bars with light-bar mode off, calling apply() only after
     * every setter has run.
     */
    override fun setupWindow() {
        StatusBarStyler.from(this).apply {
            setStatusBarColor(ColorRes.color.sy)
            setLightStatusBar(false)
            setNavigationBarColor(HulkRes.color.colorAccent)
            setNavigationLightBar(false)
            apply()
        }
    }

    /**
     * initViews runs before loadPages so the page listener and indicator options are in place
     * before showPages sets the adapter and writes the page count into those options.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        bindClickListeners()
        loadPages()
        AnalyticsEvents.logShow("unload_page", null, null, null, null, null, null, null, null, null, null)
    }

    /**
     * Runs at creation and again after a successful refresh, so it must set the retry and
     * no-network views both ways, not only show them.
     */
    private fun loadPages() {
        val promotions = PromotionManager.getPromotions(11)
        if (promotions == null || promotions.isEmpty()) {
            // Retry is enabled here because tapping it disables it, and this empty path is one of
            // the two places that can turn it back on.
            findViewById<TextView>(R.id.tvRetry)!!.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvRetry)!!.isEnabled = true
            findViewById<TextView>(R.id.tvNoNetwork)!!.visibility = View.VISIBLE
            return
        }
        findViewById<TextView>(R.id.tvRetry)!!.visibility = View.GONE
        findViewById<TextView>(R.id.tvNoNetwork)!!.visibility = View.GONE

        // Split the promotions into pages; the last page takes the remainder
        var single = PagerConfig.pageSize()
        val groups: MutableList<PageGroup> = ArrayList()
        // pageSize must be positive, or the % and / throw ArithmeticException. Example with
        // pageSize 4 and 10 promotions: mod 2, pageCount 2 plus 1 = 3; with 8 promotions: mod 0,
        // pageCount stays 2.
        var mod = promotions.size % single
        var pageCount = promotions.size / single
        if (mod != 0 && mod < single) {
            pageCount += 1
        }
        var position = 0
        for (i in 0 until pageCount) {
            val group = PageGroup()
            // The last page takes everything from position to the end, so it holds either the
            // remainder or a full page; with 10 items and size 4 the pages are 0..4, 4..8 and
            // 8..10.
            if (i == pageCount - 1) {
                group.setItems(promotions.subList(position, promotions.size))
                position = promotions.size - 1
            } else {
                // subList gives a view backed by the promotions list, not a copy, so each group
                // shares elements with it.
                group.setItems(promotions.subList(position, position + single))
                position += single
            }
            groups.add(group)
        }

        showPages(groups)
    }

    private fun initViews() {
        // Logs an extra "make" show event only when the cutout entry is visible in the inflated
        // layout.
        if (findViewById<TextView>(R.id.tvCut)!!.visibility == View.VISIBLE) {
            AnalyticsEvents.logShow("unload_page", null, null, null, null, null, null, null, null, null, "make")

        }
        StatusBarStyler.setupStatusBar(this, findViewById<Space>(R.id.statusBar))

        // When the width-to-height value exceeds 1, a spacer 85dp tall is shown and view1's top
        // margin is set to 50dp.
        if (ScreenMetrics.getScreenWidth(this) / ScreenMetrics.getScreenHeight(this) > 1
        ) {
            findViewById<androidx.legacy.widget.Space>(R.id.space)!!.visibility = View.VISIBLE
            findViewById<androidx.legacy.widget.Space>(R.id.space)!!.layoutParams.height =
                DensityUtils.dpToPx(this, 85f)
            val layoutParams =
                findViewById<View>(R.id.view1)!!.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin =
                DensityUtils.dpToPx(this, 50f)
        }

        // The span end index is exclusive, so 4..7 colors three characters red.
        var spannableStringBuilder = SpannableStringBuilder("预计释放60%占用空间")
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF0000")),
            4,
            7,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        findViewById<TextView>(R.id.tvCleanCacheTips)!!.setText(spannableStringBuilder)

        // Indices 2..6 color four characters red, again with an exclusive end.
        spannableStringBuilder = SpannableStringBuilder("屏蔽100%非核心广告")
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF0000")),
            2,
            6,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        findViewById<TextView>(R.id.tvAdTips)!!.setText(spannableStringBuilder)

        setupPageListener(findViewById(R.id.vpPlay))

        findViewById<IndicatorView>(R.id.indicatorPlay)?.setIndicatorOptions(
            IndicatorStyles.defaultOptions(this))


    }

    private fun setupPageListener(viewPager: MaxHeightViewPager?) {
        // onPageSelected forwards the index to the indicator and logs a "slide" event; the other
        // two callbacks do nothing.
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
            override fun onPageSelected(index: Int) {
                findViewById<IndicatorView>(R.id.indicatorPlay)?.onPageSelected(index)
                AnalyticsEvents.logEvent("unload_page", null, null, null, null, null, null, null, null, null, "slide", null, null, null, null, null, null)

            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

    }

    fun showPages(groups: List<PageGroup>?) {
        if (groups == null || groups.isEmpty()) {
            findViewById<View>(R.id.vpPlay)?.visibility = View.GONE
        }

        findViewById<View>(R.id.vpPlay)?.visibility = View.VISIBLE

        // The lambda given to the adapter finishes this activity whenever the adapter invokes it.
        val adapter = PromotionPagerAdapter(true, groups) {
            finish()
        }
        findViewById<MaxHeightViewPager>(R.id.vpPlay)?.let {
            it.adapter = adapter
        }
        findViewById<IndicatorView>(R.id.indicatorPlay)?.let {
            // The indicator's page count is set to the number of groups, then it is refreshed and
            // reset to page 0 to match the newly set adapter, which starts on its first page.
            it.mIndicatorOptions.pageSize = groups!!.size
            it.notifyDataSetChanged()
            it.onPageSelected(0)
        }
    }

    /**
     * Every clickable view goes through one listener, and onViewClicked chooses the action by view
     * id.
     */
    fun bindClickListeners() {

        findViewById<TextView>(R.id.tvCleanCache)!!.setOnClickListener { view -> onViewClicked(view) }
        findViewById<TextView>(R.id.tvTry)!!.setOnClickListener { view -> onViewClicked(view) }
        findViewById<TextView>(R.id.tvContinueUnInstall)!!.setOnClickListener { view -> onViewClicked(view) }
        findViewById<ImageView>(R.id.ivBack)!!.setOnClickListener { view -> onViewClicked(view) }
        findViewById<TextView>(R.id.tvCloseAd)!!.setOnClickListener { view -> onViewClicked(view) }
        findViewById<TextView>(R.id.tvCut)!!.setOnClickListener { view -> onViewClicked(view) }
        findViewById<TextView>(R.id.tvRetry)!!.setOnClickListener { view -> onViewClicked(view) }
    }

    private fun onViewClicked(view: View) {
        when (view.id) {

            // Starts whatever activity class CleanupRouter returns, tagged with the "shortcutTag"
            // extra, and then finishes, so this screen leaves the back stack.
            R.id.tvCleanCache -> {
                AnalyticsEvents.logEvent("unload_page", null, null, "clear", null, null, null, null, null, null, null, null, null, null, null, null, null)
                val cleanupTarget = CleanupRouter.getActivityClass()
                val intent = Intent(this, cleanupTarget)
                intent.putExtra("shortcutTag", "shortCleanup")
                startActivity(intent)
                finish()
            }
            // Shows a toast, then closes the screen; nothing else changes.
            R.id.tvTry -> {
                AnalyticsEvents.logEvent("unload_page", null, null, "try", null, null, null, null, null, null, null, null, null, null, null, null, null)
                ToastUtil.show(
                    this@CacheCleanActivity,
                    "又上线了一大波新内容，快去发现吧！"
                )
                finish()
            }

            R.id.ivBack -> onBackClicked(view)
            // Like tvTry, it only shows a toast and finishes after logging "off_ad".
            R.id.tvCloseAd -> {
                AnalyticsEvents.logEvent("unload_page", null, null, "off_ad", null, null, null, null, null, null, null, null, null, null, null, null, null)
                ToastUtil.show(
                    this@CacheCleanActivity,
                    "已关闭部分广告，VIP可以关更多广告哦，快去畅玩吧！"
                )
                finish()
            }
            R.id.tvCut -> {
                AnalyticsEvents.logEvent("unload_page", null, null, null, null, null, null, null, null, null, "make", null, null, null, null, null, null)
                showCutoutTip()
            }
            // The isEnabled guard means repeated taps start a single request; the button stays
            // disabled until a failed refresh or an empty loadPages enables it again.
            R.id.tvRetry -> {
                AnalyticsEvents.logEvent("unload_page", null, null, null, null, null, null, null, null, null, "retry", null, null, null, null, null, null)
                if (view.isEnabled) {
                    view.isEnabled = false
                    checkPermission()
                }
            }
            // Unlike the other actions, this keeps the activity open and shows
            // FreeAdvertisingDialog over it.
            R.id.tvContinueUnInstall -> {
                AnalyticsEvents.logEvent("unload_page", null, null, "unload", null, null, null, null, null, null, null, null, null, null, null, null, null)
                val supportFragmentManager = supportFragmentManager
                val fragment = FreeAdvertisingDialog()
                fragment.showIfNotAdded(
                    supportFragmentManager
                )
            }
        }
    }

    /**
     * The result arrives through the callback; if requestPromotionData throws, the exception is
     * caught and ignored, and retry stays disabled.
     */
    fun checkPermission() {

        try {
            // Pages are rebuilt only when the refresh reports success; a failure enables the retry
            // button again.
            PromotionManager.requestPromotionData(CameraApp.getInstance()) {
                if (it) {
                    loadPages()
                } else {
                    findViewById<TextView>(R.id.tvRetry)!!.isEnabled = true
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Logs "back" and closes the screen without starting anything else.
     */
    private fun onBackClicked(view: View) {
        AnalyticsEvents.logEvent("unload_page", null, null, "back", null, null, null, null, null, null, null, null, null, null, null, null, null)
        finish()
    }

    // Opens the media picker for the cutout feature
    private fun showCutoutTip() {
        // The picker allows camera capture, a back button and videos, tags its source as "cutout",
        // hands the selection to OpenInEditorCallback for "cutout", takes banner, tip and native
        // ad helpers, and uses a page size of 4.
        MediaSelectActivity.launch(
            this, PickerConfig.Builder().apply {
                setShowCamera(true)
                setShowBack(true)
                setResultCallback(OpenInEditorCallback("cutout", false))
                setSource("cutout")
                setAllowVideo(true)
                setAdProvider(BannerAdLoader())
                setHost(CameraTipController())
                setAdView(NativeAdAdapter())
                setPageSize(4)
            }.build()

        )
    }
}
