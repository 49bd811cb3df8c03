/*
 * Runs drag-and-drop of shortcut elements between a workspace and a top sheet, drawing a dashed
 * outline of where the dragged copy will land. startDrag records the pressed item, its info and
 * its on-screen rect, then adds a scaled copy that stays hidden until the bar's bounce finishes.
 * Moves reach moveDrag through onTouchEvent; moveDrag shifts the copy and chooses a sheet slot, a
 * workspace slot or the origin as the target. Up or cancel goes through cancelDrag to endDrag,
 * which drops into the sheet, animates onto an empty workspace slot, or animates back. The haptic
 * flag on elementBar serves as the "drag active" switch, so nothing draws or moves until setup has
 * supplied a bar and startDrag has enabled it.
 */
package norvenix

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import com.filter.camera.lite.R

import app.analytics.event.AnalyticsEvents
import app.camera.element.bar.ElementBar
import app.camera.element.bar.ShortcutItem
import app.camera.element.bar.ViewScaleUtils
import app.imaging.bitmap.DensityUtils

/**
 * The target rects, slot rects and the copy's translations are all treated as coordinates of this
 * overlay.
 */
class DragOverlayView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    // --------------- 成员变量 ---------------
    var dragView: DragItemView? = null
    /**
     * The item being dragged; it is made visible again when the drag returns or is dropped back
     * onto the workspace.
     */
    var sourceView: View? = null
    var elementInfo: ShortcutItem? = null

    /**
     * Last pointer position, not the press position: moveDrag overwrites it on every move, so each
     * delta is incremental.
     */
    var touchDownX = 0f
    var touchDownY = 0f

    /**
     * Seeded from the element's own flag in startDrag; afterwards it means "the pointer was over
     * the sheet at the last move".
     */
    var inTopSheet = false
    /**
     * Filled with the source's visible rect at start; sheet branches of moveDrag may replace it,
     * and it is where the copy returns to.
     */
    val targetRect = Rect()
    /**
     * Empty workspace slot under the pointer, or null; its presence decides between dropping and
     * returning.
     */
    var highlightRect: RectF? = null

    // 绘制 Paint
    val strokePaint = Paint()
    val fillPaint = Paint()

    // dp → px
    val insetPx: Float = DensityUtils.dp(context, 8f).toFloat()
    val cornerPx: Float = DensityUtils.dp(context, 6f).toFloat()
    val topSheetCornerPx = DensityUtils.dp(context, 20f).toFloat()

    // 依赖（外部注入）
    var cameraElementView: ElementListView? = null
    var elementBar: ElementBar? = null

    init {
        // A background, even a transparent one, keeps the framework calling onDraw on this
        // ViewGroup.
        setBackgroundColor(Color.TRANSPARENT)
        initPaints()
    }

    fun initPaints() {
        strokePaint.apply {
            // Translucent white dashed stroke, 2dp wide with 4dp dashes and 4dp gaps; fillPaint
            // adds a fainter white wash for the sheet.
            color = Color.parseColor("#66FFFFFF")
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = DensityUtils.dp(context, 2f).toFloat()
            pathEffect = DashPathEffect(
                floatArrayOf(
                    DensityUtils.dp(context, 4f).toFloat(),
                    DensityUtils.dp(context, 4f).toFloat()
                ),
                0f
            )
        }
        fillPaint.apply {
            color = Color.parseColor("#1AFFFFFF")
            isAntiAlias = true
            style = Paint.Style.FILL
        }
    }

    // --------------- 绘制虚线框 ---------------
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Outlines are drawn only while a drag is active.
        if (elementBar?.isHapticEnabled() != true) return

        // Precedence: a workspace slot first, then the whole sheet, then the return target.
        when {
            highlightRect != null -> {
                val base = highlightRect!!
                val rect = RectF(
                    base.left + insetPx,
                    base.top + insetPx,
                    base.right - insetPx,
                    base.bottom - insetPx
                )
                canvas.drawRoundRect(rect, cornerPx, cornerPx, strokePaint)
            }

            inTopSheet -> {
                // findViewById searches only this overlay's descendants, so the sheet must sit
                // inside it.
                val sheetView = findViewById<ClickThrottledSheet>(R.id.element_top_sheet)
                val rectF = sheetView?.getTopSheetRectF() ?: return
                canvas.drawRoundRect(rectF, topSheetCornerPx, topSheetCornerPx, strokePaint)
                canvas.drawRoundRect(rectF, topSheetCornerPx, topSheetCornerPx, fillPaint)
            }

            // elementInfo is non-null for the whole drag, so this draws the return target when no
            // other case applies.
            elementInfo != null && sourceView != null -> {
                val rect = RectF(
                    targetRect.left.toFloat() + insetPx,
                    targetRect.top + insetPx,
                    targetRect.right.toFloat() - insetPx,
                    targetRect.bottom.toFloat() - insetPx
                )
                canvas.drawRoundRect(rect, cornerPx, cornerPx, strokePaint)
            }
        }
    }

    // --------------- 触摸事件拦截 ---------------
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Recorded here so the first move's delta is measured from the press.
                touchDownX = ev.x
                touchDownY = ev.y
            }
            // Up or cancel ends the drag even while a child still receives the events.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> cancelDrag()
        }
        return try {
            val bar = elementBar
            // During a drag every event is intercepted and routed to onTouchEvent; otherwise the
            // default applies, and an exception from the bar yields no interception.
            bar?.isHapticEnabled() ?: super.onInterceptTouchEvent(ev)
        } catch (e: Exception) {
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                // Moves are consumed only during a drag; other moves fall through to the default
                // handling.
                if (elementBar?.isHapticEnabled() == true) {
                    moveDrag(ev)
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> cancelDrag()
        }
        return super.onTouchEvent(ev)
    }

    // --------------- 开始拖拽 ---------------
    fun startDrag(v: DragItemView): Boolean {
        // Without element info the drag is refused and no state changes.
        val info = v.getElementInfo() ?: return false
        elementBar?.enableHaptic()
        inTopSheet = info.isInTopSheet()
        elementInfo = info
        sourceView = v
        // targetRect now holds the source's rect, used both as the copy's start position and as
        // its return target.
        elementBar?.getVisibleRect(v, targetRect)

        // The copy is added GONE and becomes visible only when the bounce completes.
        elementBar?.playBounce(v, true) {
            dragView?.visibility = VISIBLE
        }
        addDragView(v, info)
        return true
    }

    // --------------- 重置状态 ---------------
    fun resetState() {
        // sourceView and targetRect are left as they are; the next startDrag overwrites them.
        elementInfo = null
        dragView = null
        highlightRect = null
        inTopSheet = false
    }

    // --------------- 抬起或取消时结束拖拽 ---------------
    fun cancelDrag() {
        // Both onInterceptTouchEvent and onTouchEvent may see the same UP; disabling the flag
        // first makes the second call a no-op.
        elementBar?.takeIf { it.isHapticEnabled() }?.let {
            elementBar?.disableHaptic()
            endDrag()
            // Sets the workspace's temporary id to 0, the same value moveDrag passes when the
            // element has no id.
            findViewById<WorkspaceLayout>(R.id.element_workspace)?.setTempValidRectElementId(0)
        }
    }

    // --------------- 添加拖拽视图 ---------------
    fun addDragView(view: View, info: ShortcutItem) {
        // The copy starts at the source's position, 1.2 times larger, with the same rotation and
        // size as the source.
        dragView = DragItemView(context).apply {
            setElementInfo(info)
            setIcon(info.getIcon())
            visibility = GONE
            translationX = targetRect.left.toFloat()
            translationY = targetRect.top.toFloat()
            scaleX = 1.2f
            scaleY = 1.2f
            rotation = view.rotation
        }
        addView(dragView, view.width, view.height)
    }

    // --------------- 注入依赖 ---------------
    fun setup(root: ElementListView, bar: ElementBar?) {
        this.cameraElementView = root
        this.elementBar = bar
    }

    // --------------- 拖拽移动逻辑 ---------------
    fun moveDrag(event: MotionEvent) {
        // Cleared on every move, so only the final branch below can set a slot highlight.
        highlightRect = null
        // Example: last point (100,200), event (110,195), so the copy moves by +10, −5.
        val deltaX = event.x - touchDownX
        val deltaY = event.y - touchDownY
        touchDownX = event.x
        touchDownY = event.y

        dragView?.apply {
            translationX += deltaX
            translationY += deltaY
        }

        val topSheetView = findViewById<ClickThrottledSheet>(R.id.element_top_sheet)
        // Tested with the already updated pointer position.
        val inSheet = topSheetView?.containsPoint(touchDownX, touchDownY) == true

        // Branches compare the previous move's sheet state (inTopSheet) with the current one
        // (inSheet).
        when {
            inTopSheet && inSheet -> {
                findViewById<ClickThrottledSheet>(R.id.element_top_sheet)
                    ?.moveToDropTarget(dragView, elementInfo)
            }

            // The pointer has just left the sheet. An element from outside retargets to the
            // sheet's temporary rect and registers its id with the workspace; a sheet element
            // retargets to its own sheet rect, but only when the horizontal edges differ.
            inTopSheet && !inSheet -> {
                if (elementInfo?.isInTopSheet() == false) {
                    topSheetView?.getTempDataRect()?.let {
                        targetRect.set(it)
                        findViewById<WorkspaceLayout>(R.id.element_workspace)
                            ?.setTempValidRectElementId(elementInfo?.getId() ?: 0)
                    }
                } else if (elementInfo?.isInTopSheet() == true) {
                    topSheetView?.getElementRect(elementInfo)?.let {
                        if (targetRect.left != it.left || targetRect.right != it.right) {
                            targetRect.set(it)
                        }
                    }
                }
            }

            // Entering the sheet from outside; only elements not already docked there are handed
            // to the sheet.
            !inTopSheet && inSheet -> {
                if (elementInfo?.isInTopSheet() == false) {
                    topSheetView?.moveSelectedToView(dragView)
                }
            }

            else -> {
                // Outside the sheet on both moves: a slot is kept only when the workspace reports
                // an empty touch at the event.
                highlightRect = findViewById<WorkspaceLayout>(R.id.element_workspace)
                    ?.findSlotAt(event.x, event.y)
                highlightRect?.let {
                    findViewById<WorkspaceLayout>(R.id.element_workspace)
                        ?.takeIf { ws -> !ws.isEmptyTouch(event) }
                        ?.let { highlightRect = null }
                }
            }
        }

        // Stored for the next move, and read by endDrag to choose the sheet drop.
        inTopSheet = inSheet
        postInvalidate()
    }

    // --------------- 结束拖拽 ---------------
    fun endDrag() {
        // Release over the sheet drops into it; no slot or an occupied slot returns the copy; an
        // empty slot drops onto the viewfinder.
        when {
            inTopSheet -> {
                dropOnMore()
                return
            }

            highlightRect == null -> {
                animateReturnToOrigin()
            }

            else -> {
                val empty = findViewById<WorkspaceLayout>(R.id.element_workspace)
                    ?.findElementAt(highlightRect!!) == null

                if (empty) {
                    dropOnViewfinder()
                } else {
                    animateReturnToOrigin()
                }
            }
        }
    }

    // --------------- 拖拽动画 ---------------
    fun animateReturnToOrigin() {
        val dragItem = dragView ?: return
        // Taken now, since a new drag may replace the fields before the animation ends.
        val dragInfo = elementInfo
        val dragSource = sourceView
        // All three animations last 200 ms and run together; only the scale animation's end does
        // the cleanup.
        val animX = ObjectAnimator.ofFloat(
            dragItem, "translationX", dragItem.translationX, targetRect.left.toFloat()
        ).apply { duration = 200 }

        val animY = ObjectAnimator.ofFloat(
            dragItem, "translationY", dragItem.translationY, targetRect.top.toFloat()
        ).apply { duration = 200 }

        // Undoes the 1.2 scale given by addDragView.
        val animScale = ValueAnimator.ofFloat(1.2f, 1.0f).apply {
            duration = 200
            addUpdateListener { updateDragScaleOnReturn(dragItem, it) }
        }

        animScale.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                val topSheet = this@DragOverlayView.findViewById<ClickThrottledSheet>(R.id.element_top_sheet)
                // If the sheet accepts the element, the workspace is rebuilt and saved; otherwise
                // the hidden source is shown again.
                if (topSheet?.replaceTempElement(dragInfo) == true) {
                    this@DragOverlayView.findViewById<WorkspaceLayout>(R.id.element_workspace)
                        ?.let {
                            it.rebuildElementViews()
                            it.requestLayout()
                        }
                    elementBar?.saveElements()
                } else {
                    dragSource?.visibility = VISIBLE
                }
                removeView(dragItem)
                // Reset only when no newer drag has replaced this copy.
                if (dragView === dragItem) resetDragStateOf(this@DragOverlayView)
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })

        animX.start()
        animY.start()
        animScale.start()
    }

    private fun updateDragScaleOnReturn(dragView: DragItemView, animation: ValueAnimator) {
        val s = animation.animatedValue as Float
        ViewScaleUtils.applyScale(dragView, s)
    }

    // --------------- 拖到 More ---------------
    fun dropOnMore() {
        logDragEvent("more")
        // An element already in the sheet just reshows its source; any other element is flagged
        // into the sheet, the workspace rebuilt and the sheet's temporary entry replaced. Either
        // way it saves and removes the copy at once, without animation.
        if (elementInfo?.isInTopSheet() == true) {
            sourceView?.visibility = VISIBLE
        } else {
            elementInfo?.setInTopSheet(true)
            findViewById<WorkspaceLayout>(R.id.element_workspace)?.let {
                it.rebuildElementViews()
                it.requestLayout()
            }
            findViewById<ClickThrottledSheet>(R.id.element_top_sheet)
                ?.replaceTempElement(elementInfo)
        }
        elementBar?.saveElements()
        removeView(dragView)
        resetState()
    }

    // --------------- 拖到 Viewfinder ---------------
    fun dropOnViewfinder() {
        val ws = findViewById<WorkspaceLayout>(R.id.element_workspace)
        // Logged before the guards, so the event is recorded even when no copy exists.
        logDragEvent(
            "viewfinder",
            ws?.getEdgeName(highlightRect)
        )
        val dragItem = dragView ?: return
        val dragInfo = elementInfo
        val dragSource = sourceView
        // Snapshot, because a new drag's moveDrag clears highlightRect before this animation ends;
        // with no slot nothing animates.
        val targetSnapshot = highlightRect ?: return
        // Overlap with the sheet is decided once, at release.
        val isOverlapTopSheet = findViewById<ClickThrottledSheet>(R.id.element_top_sheet)
            ?.containsSheetRect(targetSnapshot) == true

        val animX = ObjectAnimator.ofFloat(
            dragItem, "translationX", dragItem.translationX, targetSnapshot.left
        ).apply { duration = 200 }

        val animY = ObjectAnimator.ofFloat(
            dragItem, "translationY", dragItem.translationY, targetSnapshot.top
        ).apply { duration = 200 }

        val scaleAnim = ValueAnimator.ofFloat(1.2f, 1.0f).apply {
            duration = 200
            addUpdateListener { updateDragScale(dragItem, it) }
        }

        scaleAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                val ws = findViewById<WorkspaceLayout>(R.id.element_workspace)
                val desired = ws?.toLocalRect(targetSnapshot)
                // Fallback rounds outward: (10.4, 5.6, 50.2, 40.5) becomes (10, 5, 51, 41).
                val outRectCopy = desired ?: Rect().also { targetSnapshot.roundOut(it) }

                val originDockedInSheet = dragInfo?.isInTopSheet() == true
                val elementId = dragInfo

                // From the sheet to a free spot: the element gets its location, leaves the sheet
                // and the workspace is rebuilt. From the workspace: it gets its location, the
                // layout is requested and the source reshown. When the slot overlaps the sheet,
                // the model is left unchanged.
                if (originDockedInSheet && !isOverlapTopSheet) {
                    elementId?.getLocation()?.set(outRectCopy)
                    // An element leaving the sheet gets its temporary offset reset to 0 and is
                    // removed from the sheet.
                    elementId?.setPosition(0)
                    elementId?.setInTopSheet(false)

                    findViewById<WorkspaceLayout>(R.id.element_workspace)?.apply {
                        rebuildElementViews()
                        requestLayout()
                    }
                    findViewById<ClickThrottledSheet>(R.id.element_top_sheet)
                        ?.removeElement(dragInfo)

                } else if (!originDockedInSheet && !isOverlapTopSheet) {
                    elementId?.getLocation()?.set(outRectCopy)
                    elementId?.setInTopSheet(false)

                    findViewById<WorkspaceLayout>(R.id.element_workspace)
                        ?.requestLayout()
                    dragSource?.visibility = VISIBLE
                    findViewById<ClickThrottledSheet>(R.id.element_top_sheet)
                        ?.removeSelectedElement()
                }

                removeView(dragItem)
                if (dragView === dragItem) resetDragStateOf(this@DragOverlayView)
                // Saves in every case, after the copy is removed.
                elementBar?.saveElements()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })

        animX.start()
        animY.start()
        scaleAnim.start()
    }

    // --------------- 缩放 ----------------
    private fun updateDragScale(dragView: DragItemView, animation: ValueAnimator) {
        val scale = animation.animatedValue as Float
        ViewScaleUtils.applyScale(dragView, scale)
    }

    private fun resetDragStateOf(view: DragOverlayView) {
        view.resetState()
    }

    /**
     * The source label comes from the flag at logging time; dropOnMore logs before setting it, so
     * the label reflects where the drag began.
     */
    fun logDragEvent(action: String, detail: String? = null) {
        AnalyticsEvents.logNamedWithAction(
            "drag_icon", "camera_page", elementInfo?.getIdName(), null, detail, null,
            if (elementInfo?.isInTopSheet() == true) "more" else "viewfinder", null, null, null, action
        )
    }
}
