/*
 * Keeps the camera screen's shortcut items and saves them as a JSON array under "saved_element" in
 * the "camera_element" preferences. Each item is either placed at a rect in the container or
 * listed in the top sheet by position. setup must run first: it records the container width and
 * item size, opens the preferences, and fills the list from the saved JSON or from built-in
 * defaults, then applies the two default toggles. toggleElement adds an item at a slot from
 * findFreeRect, or at the end of the top sheet, or removes it, and writes back through
 * saveElements. playBounce runs a press animation on an item's view, and the companion resets one
 * item's stored icon state off the caller's thread.
 */
package app.camera.element.bar

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Rect
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup

import bolts.Task

import com.normetra.cameraorpcts.R
import com.bramerel.edit.free.CameraApp

import java.util.ArrayList

import org.json.JSONArray

import app.config.remote.RemoteConfigFlags
import app.imaging.bitmap.DensityUtils

/**
 * rootView supplies the Context for preferences and for the dp conversion. With a null rootView,
 * setup and the top-row branch of findFreeRect throw IllegalArgumentException.
 */
class ElementBar(rootView: ViewGroup?) {
    companion object {
        /**
         * Within this file, only clearIconState writes this flag, and it sets it back to true.
         */
        var enabled: Boolean = true

        /**
         * The element view's hint (shown on a continue-shoot tap) is shown while this is pending;
         * showing it clears the flag, so it appears once per run.
         */
        @JvmField
        val hintState = HintState()

        /**
         * Passes the animator's current float to ViewScaleUtils.applyScale. For playBounce that
         * value is a scale factor moving between 1 and 0.8.
         */
        private fun updateAlpha(view: View, animation: ValueAnimator) {
            ViewScaleUtils.applyScale(view, animation.animatedValue as Float)
        }

        // Resets the saved icon state of element 20011 in the background.
        fun clearIconState() {
            enabled = true
            // Runs on a bolts background thread. The lambda ends with Unit because
            // callInBackground expects a returned value.
            Task.callInBackground {
                val prefs = CameraApp.instance().getSharedPreferences("camera_element", Context.MODE_PRIVATE)
                val json = prefs?.getString("saved_element", null)
                // Nothing is written while no JSON has been saved. Only the first object with id
                // 20011 is changed, and items already in memory in any ElementBar keep their old
                // iconState.
                if (!json.isNullOrBlank()) {
                    val array = JSONArray(json)
                    for (i in 0 until array.length()) {
                        val obj = array.optJSONObject(i)
                        val id = obj.optInt("id")
                        if (id == 20011) {
                            obj.put("iconState", 0)
                            break
                        }
                    }

                    // The array is written back even when no 20011 entry was found; apply()
                    // commits the write asynchronously.
                    prefs.edit().putString("saved_element", array.toString()).apply()
                }
                Unit
            }
        }
    }

    /**
     * Vertical shift subtracted in getVisibleRect, for example to map screen coordinates into a
     * container that starts lower on screen.
     */
    private var offsetY: Int = 0
    private var hapticEnabled: Boolean = false
    private var itemSize: Int = 0
    private var animator: ValueAnimator? = null
    private val items: ArrayList<ShortcutItem> = arrayListOf()
    private var viewGroup: ViewGroup? = rootView
    /**
     * Ids that always go to the top sheet when enabled, even if findFreeRect would find a slot.
     */
    private val hiddenIds: Array<Int> = arrayOf(20011)
    private var prefs: SharedPreferences? = null
    private var containerWidth: Int = 0

    fun setOffsetY(value: Int) {
        offsetY = value
    }

    fun getVisibleRect(view: View, outRect: Rect) {
        view.getGlobalVisibleRect(outRect)
        // With offsetY 50, a visible rect spanning 300 to 400 becomes 250 to 350. Empty rects are
        // left unshifted.
        if (offsetY != 0 && !outRect.isEmpty) outRect.offset(0, -offsetY)
    }

    private fun getContext(): Context = viewGroup?.context ?: throw IllegalArgumentException("must set rootView")

    fun getUnhiddenItems(): List<ShortcutItem> = items.filter { !it.inTopSheet }

    fun containsHiddenId(item: ShortcutItem): Boolean = hiddenIds.contains(item.id)

    fun getItems(): ArrayList<ShortcutItem> = items

    fun toggleElement(item: ShortcutItem, enabled: Boolean) {
        if (enabled) {
            // Enabling an id that is already present changes nothing in the list; only the save
            // check below still runs.
            val existingIndex = items.indexOfFirst { it.id == item.id }
            if (existingIndex == -1) {
                if (containsHiddenId(item)) {
                    // The new item goes after the current top-sheet items. With five of them it
                    // gets position 5.
                    val hiddenCount = countVisible()
                    item.inTopSheet = true
                    item.position = hiddenCount
                } else {
                    val freeRect = findFreeRect()
                    // A null or empty slot means no room in the container, so the item falls back
                    // to the top sheet.
                    if (freeRect != null && !freeRect.isEmpty) {
                        item.location = freeRect
                    } else {
                        val hiddenCount = countVisible()
                        item.inTopSheet = true
                        item.position = hiddenCount
                    }
                }
                items.add(item)
            }
            // Saves only when a saved list already exists, and only after setup has opened prefs.
            // Until then, adding an item changes only the in-memory list.
            val savedJson = prefs?.getString("saved_element", null)
            if (!savedJson.isNullOrBlank()) {
                saveElements()
            }
        } else {
            val removeIndex = items.indexOfFirst { it.id == item.id }
            if (removeIndex != -1) items.removeAt(removeIndex)
            val savedJson = prefs?.getString("saved_element", null)
            // This is a plain text search. Removing 20004 writes back whenever the digits "20004"
            // occur anywhere in the saved JSON.
            if (!savedJson.isNullOrBlank() && savedJson.contains(item.id.toString())) {
                saveElements()
            }
        }
    }

    /**
     * Counts the items in the top sheet, which toggleElement uses as the next free position.
     */
    fun countVisible(): Int = if (items.isEmpty()) 0 else items.filter { it.inTopSheet }.size

    fun setup(containerWidth: Int, itemSize: Int) {
        this.containerWidth = containerWidth
        this.itemSize = itemSize
        // The preferences are opened once and reused by toggleElement, loadElements and
        // saveElements.
        if (prefs == null) prefs = getContext().getSharedPreferences("camera_element", Context.MODE_PRIVATE)
        // Setup only fills the list the first time. If nothing is saved, defaults are used, and
        // the two default toggles are applied either way.
        if (items.isEmpty()) {
            loadElements()
            if (items.isEmpty()) resetElements()
            addDefaultItems()
        }
    }

    /**
     * Replaces the list with eight defaults: 20001 at the top-left, 20002 at the top-right with
     * 20003 under it, and five top-sheet items at positions 0 to 4. The rects depend on
     * containerWidth and itemSize. With width 1000 and size 100, 20003 sits at (900, 100, 1000,
     * 200). Nothing is saved here.
     */
    fun resetElements() {
        items.clear()

        ShortcutItem().apply {
            id = 20001
            icons = intArrayOf(R.drawable.ic_opt_off)
            lock = true
            location = Rect(0, 0, itemSize, itemSize)
        }.also { items.add(it) }

        ShortcutItem().apply {
            id = 20002
            icons = intArrayOf(R.drawable.ic_remote_on, R.drawable.ic_remote_off)
            lock = true
            location = Rect(containerWidth - itemSize, 0, containerWidth, itemSize)
        }.also { items.add(it) }

        ShortcutItem().apply {
            id = 20003
            icons = intArrayOf(R.drawable.ic_watermark, R.drawable.ic_watermark)
            location = Rect(containerWidth - itemSize, itemSize, containerWidth, itemSize * 2)
        }.also { items.add(it) }

        ShortcutItem().apply {
            id = 20005
            icons = intArrayOf(R.drawable.ic_zoom_open, R.drawable.ic_zoom_shutter)
            inTopSheet = true
            position = 0
        }.also { items.add(it) }

        ShortcutItem().apply {
            id = 20006
            icons = intArrayOf(R.drawable.ic_opt_none, R.drawable.ic_opt_on, R.drawable.ic_opt_on_1)
            inTopSheet = true
            position = 1
        }.also { items.add(it) }

        ShortcutItem().apply {
            id = 20007
            icons = intArrayOf(R.drawable.ic_black, R.drawable.ic_lut, R.drawable.ic_withe, R.drawable.ic_yellow)
            inTopSheet = true
            position = 2
        }.also { items.add(it) }

        ShortcutItem().apply {
            id = 20008
            icons = intArrayOf(R.drawable.aspect_standard, R.drawable.aspect_standard)
            inTopSheet = true
            position = 3
        }.also { items.add(it) }

        ShortcutItem().apply {
            id = 20009
            icons = intArrayOf(R.drawable.ic_set)
            inTopSheet = true
            position = 4
        }.also { items.add(it) }
    }

    /**
     * 20004 is always toggled off, so it is dropped from any loaded or default list. 20011 follows
     * the beta flag; when added, it is a hidden id, so it lands at the end of the top sheet.
     */
    fun addDefaultItems() {
        ShortcutItem().apply {
            id = 20004
            icons = intArrayOf(R.drawable.ic_data_off)
        }.also { toggleElement(it, false) }

        ShortcutItem().apply {
            id = 20011
            icons = intArrayOf(R.drawable.ic_play_off, R.drawable.ic_play_on, R.drawable.ic_play_on1)
        }.also { toggleElement(it, RemoteConfigFlags.isBetaEnabled()) }
    }

    /**
     * Top-sheet items in the order given by ItemWeightAscComparator. getUnhiddenItems returns the
     * complement, the placed items.
     */
    fun getHiddenItems(): List<ShortcutItem> {
        return items.filter { it.inTopSheet }.sortedWith(ItemWeightAscComparator())
    }

    // Looks for a free slot: right column first, then the top row, then the left column.
    fun findFreeRect(): Rect? {
        // An empty list yields null, which sends a newly enabled item to the top sheet.
        if (items.isEmpty()) return null

        val visible = getUnhiddenItems()
        var resultRect: Rect? = null
        val rect = Rect()

        // The right column is every placed item whose right edge touches the container's width.
        val rightSerial = visible.filter { it.location.right == containerWidth }.sortedWith(ItemTopComparator())

        if (rightSerial.size < 6) {
            // last() throws if the column is empty; the >= 6 branches use last() on their own
            // lists the same way.
            var target: ShortcutItem? = rightSerial.last()
            // The first pair where one item's top does not meet the previous item's bottom marks a
            // gap. The slot goes right under the upper item of that pair; without a gap, it goes
            // under the last item.
            for (i in 1 until rightSerial.size) {
                val current = rightSerial[i]
                val prev = rightSerial[i - 1]
                if (current.location.top != prev.location.bottom) {
                    target = prev
                    break
                }
            }
            // The slot copies the target's left and right edges. A target spanning 100 to 200,
            // with itemSize 100, gives a slot from 200 to 300.
            rect.set(target!!.location)
            rect.top = target.location.bottom
            rect.bottom = rect.top + itemSize
        } else {
            val topSerial = visible.filter { it.location.top == 0 }.sortedWith(ItemLeftComparator())

            if (topSerial.size < 5) {
                // horizontalGap is the spacing DensityUtils returns for 20 dp, and it is also kept
                // between neighbours in the new slot.
                val horizontalGap = DensityUtils.dpToPx(getContext(), 20f).toInt()
                var target: ShortcutItem? = topSerial.last()
                for (i in 1 until topSerial.size) {
                    val current = topSerial[i]
                    val prev = topSerial[i - 1]
                    // A gap counts as free only when it fits horizontalGap plus itemSize, the
                    // space the new slot takes.
                    if (current.location.left - prev.location.right >= horizontalGap + itemSize) {
                        target = prev
                        break
                    }
                }
                rect.set(target!!.location)
                // If horizontalGap is 60 and the target's right edge is 300, the slot spans 360 to
                // 460 horizontally, with the target's top and bottom.
                rect.left = target.location.right + horizontalGap
                rect.right = rect.left + itemSize
            } else {
                // The left column is used only once the right column holds 6 items and the top row
                // 5; it takes up to 3 items.
                val leftSerial = visible.filter { it.location.left == 0 }.sortedWith(ItemTopAscComparator())

                if (leftSerial.size < 3) {
                    var target: ShortcutItem? = leftSerial.last()
                    for (i in 1 until leftSerial.size) {
                        val current = leftSerial[i]
                        val prev = leftSerial[i - 1]
                        if (current.location.top != prev.location.bottom) {
                            target = prev
                            break
                        }
                    }
                    rect.set(target!!.location)
                    rect.top = target.location.bottom
                    rect.bottom = rect.top + itemSize
                }
            }
        }

        // rect starts empty. It stays empty when the left column is also full or when itemSize is
        // 0, and null is returned.
        if (!rect.isEmpty) resultRect = rect
        return resultRect
    }

    fun loadElements() {
        // With no saved JSON, the current list is left untouched. Malformed JSON makes JSONArray
        // throw JSONException.
        val json = prefs?.getString("saved_element", null) ?: return
        if (json.isBlank()) return

        items.clear()
        val array = JSONArray(json)
        (0 until array.length()).asSequence().map(JsonStringMapper(array)).forEach { item ->
            item.icons = when (item.id) {
                20001 -> intArrayOf(R.drawable.ic_opt_off)
                20002 -> {
                    item.iconState = 0
                    intArrayOf(R.drawable.ic_remote_on, R.drawable.ic_remote_off)
                }
                20003 -> intArrayOf(R.drawable.ic_watermark, R.drawable.ic_watermark)
                20004 -> intArrayOf(R.drawable.ic_data_off)
                20005 -> intArrayOf(R.drawable.ic_zoom_open, R.drawable.ic_zoom_shutter)
                20006 -> intArrayOf(R.drawable.ic_opt_none, R.drawable.ic_opt_on, R.drawable.ic_opt_on_1)
                20007 -> intArrayOf(R.drawable.ic_black, R.drawable.ic_lut, R.drawable.ic_withe, R.drawable.ic_yellow)
                20008 -> intArrayOf(R.drawable.aspect_standard, R.drawable.aspect_standard)
                20011 -> intArrayOf(R.drawable.ic_play_off, R.drawable.ic_play_on, R.drawable.ic_play_on1)
                else -> intArrayOf(R.drawable.ic_set)
            }
            items.add(item)
        }
        // Renumbers positions after loading, so gaps from the stored data disappear.
        updateItemWeights()
    }

    private fun updateItemWeights() {
        // Positions follow list order. Top-sheet items stored with positions 0, 2 and 5 become 0,
        // 1 and 2.
        items.asSequence().filter { it.inTopSheet }.forEachIndexed { idx, item -> item.position = idx }
    }

    fun saveElements() {
        val array = JSONArray()
        // Items whose rect.bottom is 0 are skipped unless they are hidden. Default hidden items
        // never receive a rect, so they are kept by their inTopSheet flag.
        items.sortedWith(ItemWeightComparator()).asSequence()
            .filter { it.inTopSheet || it.location.bottom != 0 }
            .map { it.toJson() }
            .forEach { array.put(it) }

        // An empty result leaves the earlier saved JSON in place, so removing every item is never
        // persisted.
        if (array.length() == 0) return

        prefs?.edit()?.putString("saved_element", array.toString())?.apply()
    }

    fun playBounce(view: View?, showToast: Boolean = false, onFinished: (() -> Unit)? = null) {
        if (view == null) return
        // Android delivers onAnimationEnd after a cancel. The previous bounce therefore clears
        // animator and, if it was started with showToast, still starts its follow-up.
        animator?.cancel()

        // Scales the view down to 0.8 and back to 1 over 200 ms.
        ValueAnimator.ofFloat(1f, 0.8f, 1f).apply {
            addUpdateListener { updateAlpha(view, it) }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    animator = null
                    if (showToast) {
                        // The haptic call ignores the system setting and does not check
                        // hapticEnabled.
                        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)

                        // This follow-up is not kept in animator, so a later playBounce cannot
                        // cancel it. onFinished is handed only to its listener, so without
                        // showToast the shown code never calls onFinished.
                        ValueAnimator.ofFloat(1f, 1.2f).apply {
                            addUpdateListener(AlphaUpdateListener(view))
                            addListener(FadeAnimatorListener(view, this@ElementBar, onFinished))
                            duration = 200L
                        }.also { it.start() }
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}
            })
            duration = 200L
        }.also {
            it.start()
            // Stored after start so the next playBounce can cancel this bounce.
            animator = it
        }
    }

    fun getContainerWidth(): Int = containerWidth
    fun getItemSize(): Int = itemSize
    /**
     * hapticEnabled starts false and changes only through enableHaptic and disableHaptic.
     */
    fun isHapticEnabled(): Boolean = hapticEnabled
    fun disableHaptic() { hapticEnabled = false }
    fun enableHaptic() { hapticEnabled = true }

    class HintState {
        /**
         * Starts true, so a fresh HintState treats the hint as still due.
         */
        var isPending: Boolean = true
    }
}
