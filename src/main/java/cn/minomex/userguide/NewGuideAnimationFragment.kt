/*
 * Shows a two-page horizontal Lottie guide whose pages can only be advanced with the next button,
 * because touches on the list are consumed. initView requests a rewarded ad load, builds the page
 * sources, wires the skip and next buttons and sizes the page indicator. Each next click moves
 * three things in step: the adapter's selected position, a smooth scroll of the list through
 * GuideLayoutManager, and the indicator. animIndex is the shared page state: the next handler
 * advances it and the skip handler reports it. On the last page, next asks a hosting
 * VipBuyActivity to open the VIP page.
 */
package cn.minomex.userguide

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.guide.ui.anim.LottieGuideAdapter
import app.guide.ui.data.LottieSource
import norvenix.IndicatorView as PageIndicator
import com.normetra.cameraorpcts.R
import com.filter.camera.lite.R as LiteR
import com.l.camera.lite.business.newcomer.NewcomerGuideAdsManager
import com.bramerel.edit.free.vip.VipBuyActivity
import app.analytics.event.AnalyticsEvents
import app.page.base.BaseFragment
import app2.common.core.util.ViewClickListener

class NewGuideAnimationFragment : BaseFragment() {

    companion object {
        /**
         * Every Log.e call in this class is gated on this flag, so with false nothing is logged.
         */
        private const val DEBUG = false

        val isDebug get() = DEBUG

        @SuppressLint("ClickableViewAccessibility")
        private fun onTouch(v: View, event: MotionEvent): Boolean {
            if (isDebug) {
                Log.e("NewGA->", "onTouch: 屏蔽")
            }
            // Swallow all touches so the guide can only be paged with the buttons
            return true
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsEvents.logGuideShowBasic("AI换脸动画引导1", null)
    }

    /**
     * Zero-based index of the page on screen. Only the next handler changes it, and it stays
     * within 0..animSources.size-1.
     */
    private var animIndex = 0
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        super.onInitView(savedInstanceState)
        setContentView(R.layout.b1)
    }

    /**
     * Reports the current page as text, e.g. "0" on the first page. The VIP page opens only when
     * the host activity is a VipBuyActivity; under any other host the click only logs.
     */
    private fun onSkipClick(view: View) {
        if (isDebug) {
            Log.e("NewGA->", "initView: 点击跳过")
        }
        AnalyticsEvents.logItemEventWithSource("跳过", animIndex.toString())
        (activity as? VipBuyActivity)?.openVipPage()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        //加载广告
        NewcomerGuideAdsManager.INSTANCE.loadUnsubscribeRewardedAd()
        // Both pages share the same name and raw animation and differ only in the drawable and the
        // two strings.
        val animSources = listOf(
            LottieSource(
                "vip_i",
                R.raw.u,
                R.drawable.apf,
                R.string.a9c,
                R.string.a9b
            ),
            LottieSource(
                "vip_i", R.raw.u, R.drawable.aph, R.string.a9g, R.string.a9f
            )
        )
        view?.findViewById<TextView>(LiteR.id.mBtnSkip)?.setOnClickListener { onSkipClick(it) }
        view?.findViewById<RecyclerView>(LiteR.id.guide_recycle)?.run {
            adapter = LottieGuideAdapter(animSources)
            layoutManager = GuideLayoutManager(this, this.context)
            // Because the listener returns true, drag scrolling is blocked. Programmatic smooth
            // scrolls from the next handler still move the list.
            setOnTouchListener { v, event -> onTouch(v, event) }
        }

        // One dot a page, the shown page's wider; the options start with no pages and no size.
        view?.findViewById<PageIndicator>(LiteR.id.points)?.run {
            // Dot size in pixels from 8 dp. At density 3 that is 24 px, which gives 24 px normal
            // and 48 px selected slider widths and a 12 px radius.
            val dot = 8 * resources.displayMetrics.density
            mIndicatorOptions.pageSize = animSources.size
            mIndicatorOptions.setSliderWidth(dot, 2 * dot)
            mIndicatorOptions.sliderRadius = dot / 2
            mIndicatorOptions.setSliderColor(Color.GRAY, Color.WHITE)
            notifyDataSetChanged()
        }

        view?.findViewById<TextView>(LiteR.id.next)?.setOnClickListener(object : ViewClickListener() {
            override fun onViewClicked(clicked: View?) {
                // With two sources this holds only at index 0. The first click moves to page 1,
                // and the second click takes the else branch.
                if (animIndex < animSources.size - 1) {
                    if (isDebug) {
                        Log.e("NewGA->", "initView: 当前动画为 $animIndex")
                    }
                    when (animIndex) {
                        0 -> AnalyticsEvents.logItemEventWithSource("AI换脸动画引导1", "下一步")
                        1 -> AnalyticsEvents.logItemEventWithSource("唱歌照片引导2", "下一步")
                    }
                    ((this@NewGuideAnimationFragment.view?.findViewById<RecyclerView>(LiteR.id.guide_recycle)?.adapter) as LottieGuideAdapter).setSelectedPosition(
                        ++animIndex
                    )
                    // The list and indicator are looked up again on each click rather than
                    // captured, so they come from the fragment's current view.
                    this@NewGuideAnimationFragment.view?.findViewById<RecyclerView>(LiteR.id.guide_recycle)
                        ?.smoothScrollToPosition(animIndex)
                    this@NewGuideAnimationFragment.view?.findViewById<PageIndicator>(LiteR.id.points)
                        ?.onPageSelected(animIndex)
                } else {
                    if (isDebug) {
                        Log.e("NewGA->", "initView: 动画引导结束，打开vip页")
                    }
                    AnalyticsEvents.logItemEventWithSource("时光相机引导3", "下一步")
                    (this@NewGuideAnimationFragment.activity as? VipBuyActivity)?.openVipPage()
                }
            }
        })
    }

    /**
     * A horizontal, non-reversed layout manager whose smooth scrolls use CenterSmoothScroller. The
     * view and state arguments are ignored, and the scroller is built from the captured
     * recyclerView's context.
     */
    private class GuideLayoutManager(
        private val recyclerView: RecyclerView,
        context: Context,
    ) :
        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
        override fun smoothScrollToPosition(
            view: RecyclerView?,
            state: RecyclerView.State?,
            position: Int,
        ) {
            val linearSmoothScroller: LinearSmoothScroller =
                object : CenterSmoothScroller(recyclerView.context) {}
            linearSmoothScroller.targetPosition = position
            startSmoothScroll(linearSmoothScroller)
        }

        override fun canScrollHorizontally(): Boolean {
            return true
        }

    }

    /**
     * Declared open so the anonymous subclass in GuideLayoutManager can extend it. Only the speed
     * is overridden, so where the target lands follows LinearSmoothScroller's own rules.
     */
    private open class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Milliseconds per pixel. At 480 dpi this is 0.25 ms, so a 1080 px page scroll takes
            // about 270 ms.
            return 120f / displayMetrics.densityDpi
        }
    }
}
