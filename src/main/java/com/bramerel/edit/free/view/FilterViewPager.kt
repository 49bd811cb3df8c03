/*
 * Wraps a FilterPager in a RelativeLayout that sizes and offsets the pager so neighbouring filter
 * pages show beside the current one, and relays its page and touch events to a
 * FilterPagerListener. The init block reads the styled attributes before configuring the pager,
 * because visibleCount sets both the offscreen page limit and, in onMeasure, the page width. The
 * page-change subscription is re-added on attach and dropped on detach. scrollToCheck moves the
 * pager by raw pixel offsets instead of going through setCurrentItem.
 */
package com.bramerel.edit.free.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.AnticipateOvershootInterpolator
import android.widget.RelativeLayout
import androidx.annotation.Keep
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.camera.ui.FilterPagerListener
import app.common.util.StringDecoder
import app.imaging.bitmap.DensityUtils
import com.normetra.cameraorpcts.R
import com.filter.camera.lite.R.styleable

@Keep
class FilterViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs), ViewPager.OnPageChangeListener {

    private var visibleCount = 5
    private val viewPager = FilterPager(context, attrs)
    private val vpLayoutParams = LayoutParams(
        LayoutParams.WRAP_CONTENT,
        LayoutParams.WRAP_CONTENT
    )

    var listener: FilterPagerListener? = null
    private var isCube = false


    init {
        // Children of this layout are not clipped to their bounds, so the pager can draw pages
        // outside its own narrow frame.
        clipChildren = false
        val attr = context.obtainStyledAttributes(attrs, styleable.FilterViewPager)
        // Reads styleable indexes 1 and 0, with defaults of 5 and false when the attributes are
        // absent.
        visibleCount = attr.getInt(1, 5)
        isCube = attr.getBoolean(0, false)
        attr.recycle()
        viewPager.id = R.id.qe
        viewPager.offscreenPageLimit = visibleCount
        addView(viewPager)
        initListener()
        setViewPagerScrollSpeed()
    }

    private fun initListener() {
        viewPager.addOnPageChangeListener(this)
        viewPager.setOnTouchEvent {
            listener?.onViewPagerTouch()
        }
    }

    /**
     * Returns early if the margin is unchanged; otherwise it puts back the scrollX read before the
     * change, so the pager keeps its pixel position.
     */
    private fun setPageMargin(vp: ViewPager, margin: Int) {
        if (margin == vp.pageMargin) return

        val scrollX = vp.scrollX

        vp.pageMargin = margin
        vp.scrollTo(scrollX, vp.scrollY)
    }

    /**
     * Reflection puts a FixedSpeedScroller with zero duration into the private ViewPager field
     * named by the decoded string; any of the caught failures is ignored and the pager keeps its
     * default scrolling.
     */
    private fun setViewPagerScrollSpeed() {
        try {
            //利用反射来设置ViewPager的scroll速度
            val field = ViewPager::class.java.getDeclaredField(StringDecoder.decode("DDlaJwINBlwn"))
            field.isAccessible = true
            val mViewPagerScroller = FixedSpeedScroller(
                viewPager.context, AnticipateOvershootInterpolator()
            )
            //用我们自己的Scroller替换viewPager内部的Scroller
            field[viewPager] = mViewPagerScroller
            //滚动时长设置为0
            mViewPagerScroller.setDuration(0)
        } catch (e: NoSuchFieldException) {
        } catch (e: IllegalArgumentException) {
        } catch (e: IllegalAccessException) {
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing before adding prevents a second registration, since init already added this
        // listener.
        viewPager.removeOnPageChangeListener(this)
        viewPager.addOnPageChangeListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewPager.removeOnPageChangeListener(this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 宽高差为奇数时额外偏移
        val offset = if ((measuredWidth - measuredHeight) % 2 > 0) {
            2
        } else {
            0
        }
        // Reuses the pager's own RelativeLayout params when present, and otherwise falls back to
        // vpLayoutParams.
        val params = viewPager.layoutParams as? LayoutParams ?: vpLayoutParams
        // In cube mode pages are square; otherwise width 1080 with visibleCount 5 gives 216.
        params.width = if (isCube) (measuredHeight).toInt() else (measuredWidth / visibleCount)
        params.height = measuredHeight
        params.marginStart = (measuredWidth - measuredHeight) / 2 + offset
        viewPager.layoutParams = params
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decode("JwNVIQgTPFAwGjELXjAf")

        const val DEBUG = false
    }

    override fun onPageScrollStateChanged(state: Int) {
        listener?.onScrollStateChanged(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Reports only when the pager is within a tenth of a page of resting on position.
        if (positionOffset <= .1f) {
            listener?.onScrolled(position, viewPager.isUserAgent())
        }
    }

    override fun onPageSelected(position: Int) {
        listener?.onPageSelected(position)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Forwards touches anywhere on this layout, so touches outside the pager's frame still
        // drag it.
        return viewPager.onTouchEvent(event)
    }

    /**
     * The target is index × (measuredHeight + 12dp in pixels); for example, height 200, 36px and
     * index 2 give 472. A negative index gives 0. The pager scrolls only when the target is behind
     * it or less than 50px ahead.
     */
    fun scrollToCheck(index: Int) {
        var scrollToCheck = 0f
        if (index >= 0) {
            for (i in 0..index) {
                if (i == index) {
                    scrollToCheck += 0f
                } else {
                    scrollToCheck += 1f * measuredHeight + DensityUtils.dp2px(context, 12f)
                }
            }
        }
        val iScrollToCheck = scrollToCheck.toInt()
        if (iScrollToCheck <= viewPager.scrollX) {
            viewPager.scrollTo(iScrollToCheck, 0)
        } else if (iScrollToCheck > viewPager.scrollX && iScrollToCheck - viewPager.scrollX < 50) {
            viewPager.scrollTo(iScrollToCheck, 0)
        }
    }

    fun setAdapter(adapter: PagerAdapter?) {
        viewPager.adapter = adapter
    }

    fun setCurrentItem(position: Int, needScroll: Boolean = true) {
        viewPager.setCurrentItem(position, needScroll)
    }

    /**
     * Uses the same 12dp step that scrollToCheck adds per page.
     */
    fun setMargin() {
        setPageMargin(viewPager, DensityUtils.dp2px(context, 12f).toInt())
    }
}
