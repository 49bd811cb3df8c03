/*
 * Runs the camera screen: on view creation it reads launch arguments, starts the CameraXView with
 * settings read from the ElementListView, wires the FilterPanelView shutter and filter callbacks,
 * and starts orientation tracking. A shutter press clears selectedItems and calls takePicture,
 * whose delay depends on timerMode and the burst setting. Each result comes back through
 * cameraActionCallback, which either schedules the next burst shot or passes selectedItems and
 * currentLayoutIndex to MediaPickerActivity.showPreview. ShortcutCallback methods handle toolbar
 * actions and log each one through AnalyticsEvents tagged with formSource. Views are looked up
 * through view on each use, so every step is skipped silently once the view is gone.
 */
package app.photo.common.feature.photo.camera

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Size
import android.view.OrientationEventListener
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import app.filter2.FilterCache
import app.filter2.FilterInfo
import app.model.Item
import app.ads.recycler.BannerAdLoader
import app.ads.recycler.PuzzleEditorLauncher
import app.ads.recycler.ShareHelper
import app.media.AspectRatio
import app.gallery.model.PickerConfig
import app.page.base.BaseFragment as AdSettings
import app.analytics.event.AnalyticsEvents
import app.callback2.IntListener as OrientationCallback
import app.camera.control.callback.ShotCallback as DialogCallback
import app.filter.view.ItemActionListener
import app.camera.element.bar.ShortcutCallback
import app.filter.view.PlayerStateListener
import app.orientation.OrientationListener
import app.photo.common.feature.system.StatusBarHelper
import app.photo.common.feature.system.StatusBarSupport
import app.camera.util.CameraUtil
import app.beauty.core.media.util.FileUtils
import app.common.core.toast.ToastUtil
import norvenix.CameraGuideView
import norvenix.FilterPanelView
import norvenix.ElementListView
import norvenix.MediaPickerActivity
import norvenix.MediaSelectActivity
import com.filter.camera.lite.R
import com.bramerel.edit.free.view.CameraXView
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import kotlin.math.abs

class CameraPageFragment : AdSettings(), ShortcutCallback {

    /**
     * Passed as the last argument of every analytics call on this page; null when the arguments
     * lack "form_source".
     */
    private var formSource: String? = null

    /**
     * fromType and extraId pick the initial filter or category in setupCaptureButton; -1 means
     * none was given.
     */
    private var fromType: Int = -1
    private var extraId: Int = -1
    /**
     * currentRotation is the running angle handed to the rotation animations, kept within (-360,
     * 360) by the % 360 in rotateTo; lastRotation is the last snapped orientation (0, 90, 180 or
     * 270).
     */
    private var currentRotation = 0f
    private var lastRotation = 0f
    /**
     * Stays -1 until the first onFilterChanged; because it lives on the fragment instance, a
     * recreated view restores it through applyFilterId.
     */
    private var filterState: Int = -1
    private var fromGallery = false

    override fun onInitView(savedInstanceState: Bundle?)  {
        super.onInitView(savedInstanceState)
        setContentView(com.normetra.cameraorpcts.R.layout.om)
    }

    /**
     * 处理返回键逻辑
     */
    fun onBackPressed(): Boolean {
        // 各组件都允许返回时才记录返回事件
        val cameraView = view?.findViewById<CameraXView>(R.id.cameraXView)
        // Components are asked in order and the first one not returning true stops the chain, so
        // later ones are not asked and nothing is logged; a missing view also counts as not true.
        if (cameraView?.handleBackPressed() != true) {
            return false
        }

        val guideView = view?.findViewById<CameraGuideView>(R.id.guide_preview)
        if (guideView?.handleBack() != true) {
            return false
        }

        val elementGroup = view?.findViewById<ElementListView>(R.id.camera_element_view_group)
        if (elementGroup?.canProceed() != true) {
            return false
        }

        val captureButton = view?.findViewById<FilterPanelView>(R.id.camera_capture_button)
        if (captureButton?.collapseIfExpanded() != true) {
            return false
        }

        // Reached only after all four components accepted the back press.
        AnalyticsEvents.logNamedWithAction("back", "camera_page", null, null, null, null, null, null, null, null, formSource)

        return true
    }

    override fun onViewCreated(view: View, args: Bundle?) {
        super.onViewCreated(view, args)
        // Arguments must be read before setupCaptureButton, which depends on fromGallery, extraId
        // and fromType.
        formSource = arguments?.getString("form_source")
        extraId = arguments?.getInt("extra_id", -1) ?: -1
        // Bundle.getInt without a default gives 0 for a missing key, so -1 results only when
        // arguments itself is null.
        fromType = arguments?.getInt("extra_type") ?: -1
        fromGallery = arguments?.getBoolean("extra_arg1", false) ?: false
        AnalyticsEvents.logNamedTimedWithSource("camera_page", formSource)
        setupCaptureButton()
        // Only creates rotationListener; it is first enabled in onResume, which runs after
        // onViewCreated.
        setupOrientationListener()

    }

    override fun onStart() {
        super.onStart()
        // Restores the controls whenever the fragment becomes visible again, including after a
        // capture was interrupted.
        setCaptureVisible(true)
    }


    @SuppressLint("MissingPermission")
    private fun setupCaptureButton() {

        // Runs first so the camera starts with the restored element states and layout ratio before
        // the filter panel is wired.
        applyCameraSettings()
        view?.findViewById<ElementListView>(R.id.camera_element_view_group)?.setElementClickListener(this)

        view?.findViewById<FilterPanelView>(R.id.camera_capture_button)?.apply {

            setProgressBackground(2)
            // Applies the first filter only while no filter has been chosen on this fragment
            // instance.
            if (filterState == -1) {
                setFilterIndex(0)
            }
            mListener = object : PlayerStateListener {

                private var currentFilter: FilterInfo? = null
                override fun onStarted() {
                    // currentFilter stays null until onFilterChanged fires, giving "not_enable";
                    // the original filter is logged as "none".
                    val filterName: String = if (currentFilter == null) {
                        "not_enable"
                    } else if (currentFilter == FilterCache.INSTANCE.getOriginalFilter()) {
                        "none"
                    } else {
                        currentFilter?.name ?: "none"
                    }
                    AnalyticsEvents.logNamedWithAction("shutter", "camera_page", filterName, null, null, null, null, null, null, null, formSource)
                    // Clearing here starts every shutter press as a fresh burst, which also lets
                    // takePicture apply its burst start delay.
                    selectedItems.clear()
                    takePicture()
                }

                override fun onFilterChanged(
                    selected: FilterInfo,
                    state: Int,
                    fromLong: Boolean,
                    autoHide: Boolean
                ) {
                    currentFilter = selected
                    filterState = selected.filterState
                    val isDefaultFilter = selected == FilterCache.INSTANCE.getOriginalFilter()

                    // The title row is shown only for a non-original filter with autoHide set;
                    // every other case hides it and stops its animation.
                    if (!isDefaultFilter && autoHide) {
                        // Types 1 and 4 below sortOrder 100 show a fixed title with an empty
                        // category, type 3 a fixed category with an empty title, all others the
                        // filter name and group.
                        if ((selected.type == 1 || selected.type == 4) && selected.sortOrder < 100) {
                            view?.findViewById<TextView>(R.id.tv_filter_title)?.text = context.getString(com.normetra.cameraorpcts.R.string.amw)
                            view?.findViewById<TextView>(R.id.tv_filter_cate)?.text = ""
                        } else if (selected.type == 3) {
                            view?.findViewById<TextView>(R.id.tv_filter_title)?.text = ""
                            view?.findViewById<TextView>(R.id.tv_filter_cate)?.text = context.getString(com.normetra.cameraorpcts.R.string.amy)
                        } else {
                            view?.findViewById<TextView>(R.id.tv_filter_title)?.text = selected.name
                            view?.findViewById<TextView>(R.id.tv_filter_cate)?.text = selected.group
                        }

                        // 显示 filter_title 视图
                        view?.findViewById<LinearLayout>(R.id.ll_filter_title)?.apply {
                            visibility = View.VISIBLE
                            // A long-press change shows the title without the entry animation.
                            if (!fromLong) {
                                setAnimation(
                                    AnimationUtils.loadAnimation(context, com.normetra.cameraorpcts.R.anim.by)
                                )
                            }
                        }
                    } else {
                        // 默认滤镜或无需提示时，隐藏 filter_title 视图
                        view?.findViewById<LinearLayout>(R.id.ll_filter_title)?.apply {
                            clearAnimation()
                            visibility = View.GONE
                        }
                    }
                }

                override fun onCompleted() {
                    // 不处理
                }

                override fun onFilterSelected(filter: FilterInfo) {
                    view?.findViewById<CameraXView>(R.id.cameraXView)?.setFilter(filter)
                }

                override fun onPaused() {
                    // 隐藏 filter_title 视图并清除动画
                    view?.findViewById<LinearLayout>(R.id.ll_filter_title)?.apply {
                        clearAnimation()
                        visibility = View.GONE
                    }
                }
            }

            setValueChangeListener(object : ItemActionListener {

                override fun onItemChanged(value: Int) {
                    view?.findViewById<CameraXView>(R.id.cameraXView)?.setFilterPercent(value)
                }

                override fun onItemMoved(value: Int) {

                }

                override fun onItemRemoved() {

                }
            })
            // With an extraId, fromType 2 selects a category and 1 a filter; any other type leaves
            // the selection as is. Without one, filterState is restored, which is -1 on the first
            // run.
            if(extraId>-1){
                if(fromType==2){
                    setCategoryId(extraId)
                }else if(fromType==1){
                    setFilterId(extraId)
                }
            }else{
                applyFilterId(filterState)
            }

        }

        // orientationHelper is enabled here and disabled in onDestroyView, unlike
        // rotationListener, which follows onResume and onPause.
        orientationHelper = OrientationListener(activity, orientationCallback)
        orientationHelper?.enable()
        // The top sheet is hidden while the guide is visible and shown again when it hides.
        view?.findViewById<CameraGuideView>(R.id.guide_preview)?.setOnVisibilityChange {
            view?.findViewById<ElementListView>(R.id.camera_element_view_group)?.setTopSheetVisible(!it)
        }
    }

    /**
     * Property initializers run at construction, so this callback, cameraActionCallback and
     * cameraStatusListener exist before setup code uses them, even though they are declared
     * further down.
     */
    private val orientationCallback = OrientationCallback { newRotation ->
        view?.findViewById<CameraXView>(R.id.cameraXView)?.setOrientation(newRotation)
    }

    private fun setupOrientationListener() {

        rotationListener = object : OrientationEventListener(context) {
            override fun onOrientationChanged(orientation: Int) {
                // -1 is the unknown orientation reported when the device lies flat; angles in the
                // gaps between ranges change nothing, so the UI holds its angle until the device
                // is clearly in a new quadrant.
                when (orientation) {
                    -1 -> rotateTo(0f)
                    in 0..30 -> rotateTo(0f)
                    in 60..120 -> rotateTo(90f)
                    in 150..210 -> rotateTo(180f)
                    in 240..300 -> rotateTo(270f)
                    in 330..359 -> rotateTo(0f)
                }
            }
        }
    }

    /**
     * Skips repeats, so each range only triggers an animation when the snapped orientation
     * actually changes.
     */
    private fun rotateTo(event: Float) {
        if (lastRotation == event) return

        val endRotation = event
        val diff = abs(endRotation - lastRotation)
        // The shortest turn between quadrants: 0 to 270 gives diff 270, corrected to 90; 0 to 180
        // stays 180.
        val corrDiff = if (diff > 90) 360 - diff else diff

        // 0 与 270 之间按相邻角度处理
        val direction = if ((endRotation == 0f && lastRotation == 270f) ||
            (!(lastRotation == 0f && endRotation == 270f) && endRotation > lastRotation)
        ) {
            -1
        } else {
            1
        }

        // direction -1 subtracts the turn, 1 adds it. Trace from currentRotation 0: 0 to 90 gives
        // -90; 90 back to 0 gives +90; 0 to 270 is special-cased as +90, and 270 to 0 as -90.
        val r = if (direction == -1) {
            currentRotation - corrDiff
        } else {
            currentRotation + corrDiff
        }

        // Both animations receive the same start and end angles so the toolbar and the camera info
        // view turn together.
        view?.findViewById<ElementListView>(R.id.camera_element_view_group)?.onSheetSlide(currentRotation, r)
        view?.findViewById<CameraXView>(R.id.cameraXView)?.animateInfoView(currentRotation, r)

        // 更新当前旋转值
        lastRotation = event
        // Kotlin % keeps the sign, so -450 becomes -90 and the accumulated angle stays within one
        // turn in either direction.
        currentRotation = r % 360
    }

    private var rotationListener: OrientationEventListener? = null

    override fun onPause() {
        super.onPause()
        view?.findViewById<CameraGuideView>(R.id.guide_preview)?.pauseAnim()
        // Orientation events stop while the page is paused and resume in onResume.
        rotationListener?.disable()

    }

    override fun onResume() {
        super.onResume()
        view?.findViewById<CameraGuideView>(R.id.guide_preview)?.resumeAnim()

        rotationListener?.enable()

    }



    private var orientationHelper: OrientationListener? = null

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Pairs with the enable call in setupCaptureButton.
        orientationHelper?.disable()
    }

    private val cameraActionCallback = object : DialogCallback {

        override fun onFinished() {
            // onStart hides the controls for the duration of a capture and onFinished shows them
            // again.
            setCaptureVisible(true)
        }

        override fun onStart() {
            setCaptureVisible(false)
        }

        override fun onResult(result: Item) {
            // Each captured item is appended; the list is cleared only when the shutter is pressed
            // again.
            selectedItems.add(result)
            val elementCount = elementCount()
            if (elementCount != 0) {
                val captureButton =
                    view?.findViewById<FilterPanelView>(R.id.camera_capture_button)
                captureButton?.setSelectedRingCount(selectedItems.size)
                // && binds tighter than ||: a 3-shot burst (1) continues while fewer than 3 items
                // exist, a 5-shot burst (2) while fewer than 5. With setting 1, the third result
                // makes the size 3, so the preview opens.
                if (elementCount == 1 && selectedItems.size< 3 || elementCount == 2 && selectedItems.size < 5) {
                    // The next shot waits 500 ms, then resumes the camera and captures again with
                    // no delay, because selectedItems is no longer empty.
                    view?.findViewById<ElementListView>(R.id.camera_element_view_group)?.postDelayed(
                        {
                            view?.findViewById<CameraXView>(R.id.cameraXView)?.resumeCamera()
                            // 继续拍摄
                            takePicture()
                        },
                        500
                    )
                    return
                }
            }

            // 显示结果页面
            val activity = activity
            // With any other host activity the results are kept but nothing is shown.
            if (activity is MediaPickerActivity) {
                activity.showPreview(selectedItems, currentLayoutIndex)
            }
        }
    }


    private val selectedItems: ArrayList<Item> = ArrayList()
    private var timerMode: Int = 0
    /**
     * Element states are read as counts by id, and a count of 1 is used as an on flag; without the
     * element group this returns before the camera is started.
     */
    private fun applyCameraSettings() {
        val elementGroup = view?.findViewById<ElementListView>(R.id.camera_element_view_group) ?: return
        val isFront = elementGroup.getElementCount(20003) == 1
        val isFlashOn = elementGroup.getElementCount(20005) == 1
        val isGridVisible = elementGroup.getElementCount(20008) == 1
        applyRatio(elementGroup.getElementCount(20007))
        // 定时器状态
        timerMode = elementGroup.getElementCount(20006)

        // All settings are applied before startCamera, and bindLifecycle ties the camera to this
        // fragment.
        val camera = view?.findViewById<CameraXView>(R.id.cameraXView)
        camera?.apply {
            setFromGallery(this@CameraPageFragment.fromGallery)
            setCameraFront(isFront)
            setGridViewVisible(isGridVisible)
            bindLifecycle(this@CameraPageFragment)
            setFlashMode(isFlashOn)
            setCameraViewStatusListener(cameraStatusListener)
            startCamera()
        }
    }




    // 连拍设置：0 关闭，1 三张，2 五张
    private fun elementCount(): Int {
        // Returns 0 when the view or the element group is missing, so burst is treated as off.
        return view?.findViewById<ElementListView>(R.id.camera_element_view_group)?.getElementCount(20011) ?: 0
    }



    /**
     * With burst on, the shutter stays visible but is disabled and gets its ring count; with burst
     * off the whole button is hidden during capture.
     */
    private fun setCaptureVisible(visible: Boolean) {

        val elementCount = elementCount()
        if (visible) {
            view?.findViewById<ElementListView>(R.id.camera_element_view_group)?.visibility = View.VISIBLE
            if (elementCount != 0) {
                view?.findViewById<FilterPanelView>(R.id.camera_capture_button)?.enableShutter()
            } else {
                view?.findViewById<FilterPanelView>(R.id.camera_capture_button)?.visibility = View.VISIBLE
            }

            view?.findViewById<FilterPanelView>(R.id.camera_capture_button)?.reloadFilters()

        } else {
            view?.findViewById<ElementListView>(R.id.camera_element_view_group)?.visibility = View.INVISIBLE

            if (elementCount != 0) {
                view?.findViewById<FilterPanelView>(R.id.camera_capture_button)?.disableShutter()

                view?.findViewById<FilterPanelView>(R.id.camera_capture_button)?.apply {
                    // Setting 1 gives 3 rings and any other non-zero setting gives 5.
                    setRingCount(if (elementCount == 1) 3 else 5)
                }


            } else {
                view?.findViewById<FilterPanelView>(R.id.camera_capture_button)?.visibility = View.INVISIBLE
            }
            view?.findViewById<LinearLayout>(R.id.ll_filter_title)?.apply {
                clearAnimation()
                visibility = View.INVISIBLE
            }
        }

    }

    private fun toggleFlash() {
        view?.findViewById<CameraXView>(R.id.cameraXView)?.toggleFlash()
    }

    private fun takePicture() {
        // A timer delay applies to every shot. With no timer, the first shot of a burst waits 3000
        // ms and later shots (selectedItems not empty) or single shots take 0 ms.
        val delayMillis = when (timerMode) {
            1 -> 3000L
            2 -> 5000L
            else -> if (elementCount() == 0 || selectedItems.isNotEmpty()) 0L else 3000L
        }
        view?.findViewById<CameraXView>(R.id.cameraXView)?.apply {

            val outputDirectory =
                File(FileUtils.getOutputDirectoryPath())
            val photoFile =
                createOutputFile(outputDirectory )
            // The burst flag is passed with each capture request, and the output is a file URI in
            // the FileUtils output directory.
            requestCapture(delayMillis, Uri.fromFile(photoFile),
                cameraActionCallback, elementCount() != 0
            )
        }

    }

    /**
     * Names the file by the current time from year down to milliseconds with hyphens, using
     * Locale.US so the digits stay ASCII, plus ".jpg".
     */
    private fun createOutputFile(outputDirectory: File): File {
        val timestamp = System.currentTimeMillis()
        val name = SimpleDateFormat(
            "yyyy-MM-dd-HH-mm-ss-SSS",
            Locale.US
        ).format(timestamp)
        val photoFile = File(outputDirectory, name + ".jpg")
        return photoFile
    }

    override fun onPositionChanged(count: Int) {

        // Only logs the choice; the burst setting itself is read live from the element group
        // through elementCount.
        val shootCount: String = if (count == 1) {
            "3"
        } else if (count == 2) {
            "5"
        } else {
            "off"
        }
        AnalyticsEvents.logNamedWithAction("continue_shoot", "camera_page", shootCount, null, null, null, null, null, null, null, formSource)
    }

    override fun onCloseClicked() {
        AnalyticsEvents.logNamedWithAction("close", "camera_page", null, null, null, null, null, null, null, null, formSource)
        activity?.finish()
    }

    override fun onFlipClicked() {
        view?.findViewById<CameraXView>(R.id.cameraXView)?.switchCamera()
        // Read after switchCamera so the log reflects the new camera; a missing view logs a null
        // action.
        val front = view?.findViewById<CameraXView>(R.id.cameraXView)?.isFrontCamera()
        val action: String? = if (front == true) {
            "front"
        } else if(front == false){
            "back"
        } else{
            null
        }
        AnalyticsEvents.logNamedWithAction("flip", "camera_page", action, null, null, null, null, null, null, null, formSource)
    }

    override fun onDragEnded() {
        val captureButton = view?.findViewById<FilterPanelView>(R.id.camera_capture_button)
        // Toggles the shutter panel state, then logs a filter event.
        captureButton?.toggleShutter()
        AnalyticsEvents.logNamedWithAction("filter", "camera_page", null, null, null, null, null, null, null, null, formSource)

    }

    override fun onElementToggled(expand: Boolean, position: Int) {
        AnalyticsEvents.logNamedWithAction("more", "camera_page", onOff(expand), null, null, null, null, null, null, null, formSource)

        val activity = activity
        if (activity != null) {
            // Bar colors change only when StatusBarSupport reports permission; the guide check
            // below runs in either case.
            val granted = StatusBarSupport.isGranted(activity)
            if (granted) {
                // 设置状态栏颜色和导航栏可见性
                if (expand) {
                    // Black while expanded, transparent when collapsed, with the navigation bar
                    // visible only while expanded.
                    StatusBarHelper.setStatusBarColor(
                        activity,
                        Color.BLACK
                    )
                } else {
                    StatusBarHelper.setStatusBarColor(
                        activity,
                        Color.TRANSPARENT
                    )
                }


                StatusBarHelper.setNavigationBarVisible(
                    activity, expand
                )

            }
        }

        view?.findViewById<CameraGuideView>(R.id.guide_preview)?.showIfNeeded()
    }

    private val cameraStatusListener = object : CameraXView.CameraViewStatusListener {
        // Every status event from the camera view is logged as a focus event.
        override fun onEvent() {
            AnalyticsEvents.logNamedWithAction("focus", "camera_page", null, null, null, null, null, null, null, null, formSource)
        }

    }

    override fun onDragStateChanged(newState: Boolean) {
        // Each call toggles the flash on the camera view, and the new state comes from the
        // callback argument.
        toggleFlash()
        AnalyticsEvents.logNamedWithAction("flash", "camera_page", onOff(newState), null, null, null, null, null, null, null, formSource)
    }

    override fun onItemRemoved(ratio: Int) {
        // fromUser is true here, so ratio changes from the toolbar are logged, unlike the initial
        // restore in applyCameraSettings.
        applyRatio(ratio, true)
    }

    private fun onOff(newState:Boolean): String {
        return if(newState) "on" else "off"
    }

    private var currentLayoutIndex = 0

    private fun applyRatio(item: Int, fromUser: Boolean = false) {

        // Stored even for unknown values and later passed to showPreview as the layout index.
        currentLayoutIndex = item

        // 获取屏幕的宽度和高度
        val adjustedScreenSize = Size(
            CameraUtil.getDisplaySize().x ,
            CameraUtil.getDisplaySize().y
        )

        // Used only by case 0, where the preview takes the display's own ratio.
        val screenRatio = AspectRatio.of(adjustedScreenSize.width, adjustedScreenSize.height)
        val cameraView = view?.findViewById<CameraXView>(R.id.cameraXView)
        // 0 is full screen with preview mode 0; 1, 2 and 3 are 9:16, 3:4 and 1:1 with mode 1. Any
        // other value changes nothing on the camera but is labeled "full".
        val statusCode: String   = when (item) {
            0 -> {
                cameraView?.onPreviewReady(fromUser,0,screenRatio)
                view?.findViewById<FilterPanelView>(R.id.camera_capture_button)?.setProgressBackground(2)
                "full"
            }
            1 -> {
                val aspectRatio = AspectRatio.of(9, 16)
                cameraView?.onPreviewReady(fromUser,1,aspectRatio)
                view?.findViewById<FilterPanelView>(R.id.camera_capture_button)?.setProgressBackground(2)
                "9_16"

            }

            3 -> {
                val aspectRatio = AspectRatio.of(1, 1)
                cameraView?.onPreviewReady(fromUser,
                    1,
                    aspectRatio
                )
                // Only 1:1 uses progress background 1; every other case uses 2.
                view?.findViewById<FilterPanelView>(R.id.camera_capture_button)?.setProgressBackground(1)
                "1_1"

            }
            2 -> {
                val aspectRatio = AspectRatio.of(3, 4)
                cameraView?.onPreviewReady(fromUser,
                    1,
                    aspectRatio
                )
                view?.findViewById<FilterPanelView>(R.id.camera_capture_button)?.setProgressBackground(2)
                "3_4"

            } else -> {
                "full"
            }
        }
        // The initial restore passes fromUser false, so only toolbar changes are logged.
        if(fromUser){
            AnalyticsEvents.logNamedWithAction("ratio", "camera_page", statusCode, null, null, null, null, null, null, null, formSource)
        }
    }

    override fun onTopSheetToggled(show: Boolean) {
        val cameraView = view?.findViewById<CameraXView>(R.id.cameraXView)
        cameraView?.setGridViewVisible(show)
        AnalyticsEvents.logNamedWithAction("grid", "camera_page", onOff(show), null, null, null, null, null, null, null, formSource)
    }

    override fun onItemAdded(timerCount: Int) {
        // Stored so takePicture uses it: 1 means 3000 ms, 2 means 5000 ms, any other value no
        // timer.
        timerMode = timerCount
        val timerValue: String = if (timerCount == 1) {
            "3"
        } else if (timerCount == 2) {
            "5"
        } else {
            "off"
        }
        AnalyticsEvents.logNamedWithAction("timer", "camera_page", timerValue, null, null, null, null, null, null, null, formSource)
    }

    override fun onDragStarted() {
        // 检查是否从相册进入，如果是则显示提示信息并返回
        if (fromGallery) {
            // Entered from the gallery, the album is not opened and no album event is logged.
            ToastUtil.showToast(
                context,
                com.normetra.cameraorpcts.R.string.da
            )
            return
        }

        Bundle().putBoolean("EnableLongPress", true)

        // 获取 activity 并启动相册选择器
        val activity: Activity? = context as? Activity
        // If the context is not an Activity, nothing opens but the album event below is still
        // logged.
        if (activity != null) {
            val configBuilder =
                PickerConfig.Builder()

            configBuilder.setShowCamera(false)
            configBuilder.setMultiSelect(true)
            configBuilder.setShowBack(true)
            // Multi-select capped at four images, with no camera entry in the picker.
            configBuilder.setMaxSelection(4)
            configBuilder.setActionHandler(ShareHelper())
            configBuilder.setImageCallback(
                PuzzleEditorLauncher()
            )
            configBuilder.setAdProvider(BannerAdLoader())

            // 构建配置并启动相册选择器
            MediaSelectActivity.launch(
                activity,
                configBuilder.build()
            )

        }

        // 记录页面事件
        AnalyticsEvents.logNamedWithAction("album", "camera_page", null, null, null, null, null, null, null, null, formSource)
    }


}
