/*
 * A composite age picker that shows a figure image over a SeekBar, swaps that image and a label to
 * match the chosen age, and slides the image horizontally with the bar. The constructor runs
 * initView, which inflates the layout, works out stepWidth and wires the seek listener. It also
 * forwards drags that start on the image area to the SeekBar, and records maxLeftMargin after the
 * first layout. After that, each progress change goes through onProgressChanged, which maps the
 * value to an age bucket, reports it and moves the content's left margin. updateAgeImage lets
 * callers jump to a preset age, and the sex it stores decides which image set later changes use.
 */
package norvenix

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import app.ads.callbacks.main.R
import app.imaging.bitmap.DensityUtils

/**
 * description: 自定义 seekbar, 主要作用是用于移动里面的人物图片
 */
class AgeSeekBar(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Receives the age bucket as a string, such as "5" or "80", each time onProgressChanged lands
     * in a mapped range.
     */
    interface OptProgressListener {
        fun onAgeSelected(age: String)
    }

    /**
     * Optional receiver for age changes; when it is null, selections only update the image and the
     * label.
     */
    var mOptProgressListener: OptProgressListener? = null

    private lateinit var mRootView: View
    private lateinit var mSeekBar: SeekBar
    private lateinit var mIvImage: ImageView
    private lateinit var mTvNum: TextView
    private lateinit var mContent: FrameLayout
    private lateinit var mContainer: View
    /**
     * Pixels of horizontal travel per progress unit, set once in initView from the screen width.
     */
    private var stepWidth = 0

    /**
     * Mirrors the last progress seen by onProgressChanged, and is used to compute the content's
     * left margin.
     */
    private var progress = 0

    /**
     * Stays 0 until the first global layout, and while it is 0 no clamping is applied to the
     * margin.
     */
    private var maxLeftMargin = 0

    /**
     * Only "male" or "female" select an image set; any other value leaves the current image as it
     * is.
     */
    private var sex: String? = null

    /**
     * The sex is stored before the progress is set, so the onProgressChanged branch that fires
     * picks images for the new sex. Only ages 10 and 60 are handled, and any other age changes
     * only the stored sex.
     */
    fun updateAgeImage(age: Int, sex: String?) {
        this.sex = sex
        if (sex == "male") {
            when (age) {
                10 -> {
                    // Progress 14 is the lowest value of the 14..22 bucket, so the listener
                    // reports age 10 if the progress actually changes.
                    mSeekBar.progress = 14
                    mIvImage?.setImageResource(R.drawable.icon_young_male_10)
                }

                60 -> {
                    mSeekBar.progress = 60
                    mIvImage?.setImageResource(R.drawable.icon_young_male_60)
                }
            }
        } else if (sex == "female") {
            when (age) {
                10 -> {
                    mSeekBar.progress = 14
                    mIvImage?.setImageResource(R.drawable.icon_young_female_10)
                }

                60 -> {
                    mSeekBar.progress = 60
                    mIvImage?.setImageResource(R.drawable.icon_young_female_60)
                }
            }
        }
    }

    /**
     * getDrawingRect gives the view's size in its own coordinates, and moving left and top to the
     * on-screen location while shifting right and bottom by the same amount turns it into screen
     * bounds. Those bounds are compared with raw event coordinates, and both edges count as
     * inside.
     */
    private fun isTouchInside(view: View, x: Int, y: Int): Boolean {
        val rect = Rect()
        view.getDrawingRect(rect)
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        rect.left = location[0]
        rect.top = location[1]
        rect.right += location[0]
        rect.bottom += location[1]
        return y in rect.top..rect.bottom && x in rect.left..rect.right
    }

    /**
     * 前5，10，20，30，40，50，60，70，80
     */
    private fun initView() {
        inflate(context, R.layout.layout_custom_seek_bar, this)

        mIvImage = findViewById<ImageView>(R.id.iv_image)!!
        mTvNum = findViewById<TextView>(R.id.tv_num)!!
        mSeekBar = findViewById<SeekBar>(R.id.seek_bar)!!
        mContainer = findViewById<View>(R.id.fl_container)!!
        mContent = findViewById<FrameLayout>(R.id.fl_content)!!
        mRootView = findViewById<View>(R.id.root_view)!!

        // If dpToPx returns 120 for 40f on a 1080-pixel-wide screen, then stepWidth is (1080 -
        // 120) / 100 = 9.6, which truncates to 9, so progress 50 gives a margin of 450.
        resources.displayMetrics?.widthPixels?.toFloat()?.also {
            stepWidth = ((it - DensityUtils.dpToPx(context, 40f)) / 100).toInt()
        }
        setupSeekBar()
        // Drags on the container are handed to the SeekBar, so the user can move the age by
        // dragging the figure as well as the bar itself.
        mContainer.setOnTouchListener(object : OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                event?.run {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // 点击事件不在图片区域，不做处理
                            if (!isTouchInside(mContent, event.rawX.toInt(), event.rawY.toInt())) {
                                // Returning false leaves a press outside the image area
                                // unconsumed, and the SeekBar never sees that gesture start.
                                return false
                            }

                            mSeekBar.onTouchEvent(event)
                        }

                        MotionEvent.ACTION_MOVE -> {
                            mSeekBar.onTouchEvent(event)
                        }

                        MotionEvent.ACTION_UP -> {
                            mSeekBar.onTouchEvent(event)
                        }
                    }
                    // Every event that is not rejected is reported as consumed, including a null
                    // event.
                    return true
                } ?: return true
            }
        })

        mRootView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first makes the margin limit get computed only once, from
                // the first layout pass.
                mRootView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // The margin is capped so the content's left edge stops where its right edge
                // reaches the root's right edge. For example, a root of 1000 and content of 200
                // give 800.
                maxLeftMargin = mRootView.width - mContent.width
            }
        })
    }


    /**
     * At this point progress is still 0, because the init block assigns 10 only after initView
     * returns. The listener is not yet attached, so this first assignment fires no callback.
     */
    private fun setupSeekBar() {
        // 设置 SeekBar 的初始进度
        mSeekBar.progress = progress

        // 监听 SeekBar 的变化
        mSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Each progress value maps to an age bucket that sets the image, the label and the
            // listener. Values above 83 match no branch, so those three keep the last age while
            // the margin still updates.
            override fun onProgressChanged(seekBar: SeekBar?, i: Int, z: Boolean) {
                // 根据 SeekBar 的进度变更设置图片
                progress = i

                when (i) {
                    in 0..5 -> {
                        // Progress 0..5 is pushed up to 6. Setting the progress re-enters this
                        // listener with 6, which takes the 6..13 branch, and the margin is then
                        // computed from 6.
                        mSeekBar.progress = 6
                    }
                    in 6..13 -> {
                        if (sex == "male") {
                            // 显示对应的图片
                            mIvImage?.setImageResource(R.drawable.icon_young_male_5)
                        } else if (sex == "female") {
                            // 显示对应的图片
                            mIvImage?.setImageResource(R.drawable.icon_young_female_5)
                        }
                        mTvNum?.text = context.getString(R.string.young_to_old, 5)
                        mOptProgressListener?.onAgeSelected("5".toString())
                    }

                    in 14..22 -> {
                        if (sex == "male") {
                            // 显示对应的图片
                            mIvImage?.setImageResource(R.drawable.icon_young_male_10)
                        } else if (sex == "female") {
                            // 显示对应的图片
                            mIvImage?.setImageResource(R.drawable.icon_young_female_10)
                        }
                        mTvNum?.text = context.getString(R.string.young_to_old, 10)
                        mOptProgressListener?.onAgeSelected(10.toString())
                    }

                    in 23..31 -> {
                        // 显示对应的图片
                        if (sex == "male") {
                            // 显示对应的图片
                            mIvImage?.setImageResource(R.drawable.icon_young_male_20)
                        } else if (sex == "female") {
                            // 显示对应的图片
                            mIvImage?.setImageResource(R.drawable.icon_young_female_20)
                        }
                        mTvNum?.text = context.getString(R.string.young_to_old, 20)
                        mOptProgressListener?.onAgeSelected("20".toString())
                    }

                    in 32..40 -> {
                        // 显示对应的图片
                        if (sex == "male") {
                            // 显示对应的图片
                            mIvImage?.setImageResource(R.drawable.icon_young_male_30)
                        } else if (sex == "female") {
                            // 显示对应的图片
                            mIvImage?.setImageResource(R.drawable.icon_young_female_30)
                        }
                        mTvNum?.text = context.getString(R.string.young_to_old, 30)
                        mOptProgressListener?.onAgeSelected("30".toString())
                    }

                    in 41..49 -> {
                        // 显示对应的图片
                        if (sex == "male") {
                            // 显示对应的图片
                            mIvImage?.setImageResource(R.drawable.icon_young_male_40)
                        } else if (sex == "female") {
                            // 显示对应的图片
                            mIvImage?.setImageResource(R.drawable.icon_young_female_40)
                        }
                        mTvNum?.text = context.getString(R.string.young_to_old, 40)
                        mOptProgressListener?.onAgeSelected("40".toString())
                    }

                    in 50..58 -> {
                        // 显示对应的图片
                        if (sex == "male") {
                            // 显示对应的图片
                            mIvImage?.setImageResource(R.drawable.icon_young_male_50)
                        } else if (sex == "female") {
                            // 显示对应的图片
                            mIvImage?.setImageResource(R.drawable.icon_young_female_50)
                        }
                        mTvNum?.text = context.getString(R.string.young_to_old, 50)
                        mOptProgressListener?.onAgeSelected("50".toString())
                    }

                    in 59..67 -> {
                        if (sex == "male") {
                            // 显示对应的图片
                            mIvImage?.setImageResource(R.drawable.icon_young_male_60)
                        } else if (sex == "female") {
                            // 显示对应的图片
                            mIvImage?.setImageResource(R.drawable.icon_young_female_60)
                        }
                        mTvNum?.text = context.getString(R.string.young_to_old, 60)
                        mOptProgressListener?.onAgeSelected("60".toString())
                    }

                    in 68..76 -> {
                        if (sex == "male") {
                            // 显示对应的图片
                            mIvImage?.setImageResource(R.drawable.icon_young_male_70)
                        } else if (sex == "female") {
                            // 显示对应的图片
                            mIvImage?.setImageResource(R.drawable.icon_young_female_70)
                        }
                        mTvNum?.text = context.getString(R.string.young_to_old, 70)
                        mOptProgressListener?.onAgeSelected("70".toString())
                    }

                    in 77..83 -> {
                        if (sex == "male") {
                            // 显示对应的图片
                            mIvImage?.setImageResource(R.drawable.icon_young_male_80)
                        } else if (sex == "female") {
                            // 显示对应的图片
                            mIvImage?.setImageResource(R.drawable.icon_young_female_80)
                        }
                        mTvNum?.text = context.getString(R.string.young_to_old, 80)
                        mOptProgressListener?.onAgeSelected("80".toString())
                    }
                }

                val params = mContent.layoutParams as MarginLayoutParams

                // Example with stepWidth 9 and maxLeftMargin 800: progress 90 gives 810, which is
                // clamped to 800, while progress 50 gives 450 and is used as is.
                if ((progress  * stepWidth) > maxLeftMargin && maxLeftMargin != 0) {
                    params.leftMargin = maxLeftMargin
                } else {
                    params.leftMargin = progress  * stepWidth
                }

                // Reassigning layoutParams requests a new layout, so the content moves to the new
                // margin.
                mContent.layoutParams = params
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        // 根据初始进度设置内容的左边距
        val params = mContent.layoutParams as MarginLayoutParams
        // Places the content at the starting margin. With progress at 0 here, that margin is 0.
        params.leftMargin = progress * stepWidth
        mContent.layoutParams = params
    }

    init {
        initView()
        // This assigns only the field, leaving the SeekBar and the margin unchanged, and the next
        // onProgressChanged overwrites it.
        progress = 10
    }
}
