/*
 * Shows the result page after an image is saved: it loads the image with Glide, lists share
 * targets in a grid, offers a remove-watermark entry and a feed, and reacts to SharePresenter
 * through the CompletePageView callbacks (progress, toasts, save results, feed updates). onCreate
 * creates the presenter first, then readIntentExtras hands it the paths and page params, and then
 * initViews wires the views, which it skips when there is no presenter. imagePath, cacheFilePath
 * and tempFiles decide which files onDestroy deletes. resultTag, chosen from the mode extra, is
 * the tag passed to the presenter's ad and watermark calls. The back button, the back key and the
 * done button all defer to MarketScorePromptManager whenever it can show.
 */
package norvenix

import app.config.remote.RemoteConfigFlags
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import c.x.r.raiv
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.filter.camera.lite.R
import java.io.File
import ads.splash.AttributionInfo
import app.billing.flow.purchase.model.EditSession as AdListener
import app.content.material.MaterialBean
import app.ui.notch.LoadState
import app.ui.notch.NotchAwareActivity
import app.common.util.PartnerAppHelper as ProductFlags
import app.common.util.ad.CutoutSaveAdLimiter as SaveCountLimiter
import app.analytics.event.AnalyticsEvents
import app.analytics.event.FlowCardReporter
import app.core.common.lib.util.EventBusUtils as EventBusHelper
import app.beauty.core.media.util.FileUtils
import app.photo.complete.MarketScorePromptManager
import app.feed.adapter.FeedAdapter
import app.ui.dialog3.CancelableDialog as BaseDialogFragment
import feed.model.SharePresenter
import com.filter.camera.lite.complete.view.FeedView as CompletePageView
import app.billing.flow.purchase.FeatureSwitch
import app.feed.ad.material.MaterialTypeMapper
import app.common.core.ui.feed.bean.FeedBean
import app.reward.dialog.RewardDialog
import app.common.base.lib.link.DeepLinkHandler
import app.home.router.RouteHelper
import app.share.adapter.AppShareAdapter
import app.common.core.toast.ToastUtil
import app.shared.util.ui.base.PageParams

/**
 * 完成页
 */
class CompletePageCoActivity : NotchAwareActivity(), CompletePageView {

    /**
     * Keeps the save tip to one showing per activity instance, even though onResume schedules it
     * on every resume.
     */
    private var saveTipShown: Boolean = false
    private var presenter: SharePresenter? = null

    /**
     * 调用方传递的统计数据
     */
    private var statistic: AdListener? = null

    /**
     * Grid adapter for the share targets; its animation is stopped in onDestroy.
     */
    private var shareAdapter: AppShareAdapter? = null

    /**
     * Read from extra_arg1; the value 1 selects the watermark-clearing tag in computeResultTag,
     * and any other value selects the default tag.
     */
    private var mode:Int = 0

    /**
     * Created in initViews and cleared in onDestroy; while canShow is true, back and done show it
     * instead of leaving the page.
     */
    private var baseScale: MarketScorePromptManager? = null

    private var adapter: FeedAdapter? = null

    /**
     * 高清图的路径
     */
    private var imagePath: String = ""

    // 为了删除，记录
    private var cacheFilePath: String = ""

    /**
     * Scratch array that reportVisibleItems reuses for the layout manager's per-span first and
     * last positions.
     */
    private var positions: IntArray = IntArray(2)

    /**
     * Material ids already reported, so scrolling back over a card does not report it again.
     */
    private var reportedIds = HashSet<Long>()
    /**
     * Column count of the share grid, also passed to the share adapter's setMaxCount.
     */
    private val spanCount: Int = 3



    /**
     * Starts equal to computeResultTag's default branch and is replaced in readIntentExtras once
     * the mode is known.
     */
    private var resultTag = "QuanoDor2_ResSave_Rewarded"

    /**
     * Every finish path, including finishPage and the reward dialog's dismiss action, goes through
     * here, so the exit transition always applies.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, com.normetra.cameraorpcts.R.anim.p)
    }

    /**
     * 记录临时文件（页面销毁时删除）
     */
    private var tempFiles = ArrayList<String>()
    /**
     * Posts only the delayed save tip; onPause clears it, so the tip never fires while the page is
     * paused.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var waterMarkAnimator: ValueAnimator? = null
    /**
     * For request 1021 with RESULT_OK, the first feed item is rebound with the "subscribe"
     * payload, a partial update instead of a full rebind.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1021) {
            if (resultCode == Activity.RESULT_OK) {
                adapter?.notifyItemChanged(0, "subscribe")
            }
        }
    }

    /**
     * Order matters: a visible progress bar swallows the first press, hides itself and resets the
     * presenter's ad unit to resultTag. The watermark file is deleted before the prompt check, so
     * it goes even when the prompt then keeps the page open.
     */
    override fun onBackPressed() {
        // 判断进度条是否显示，如果显示，则隐藏
        val circleCoProgressBar = findViewById<CircleProgressBar>(R.id.circle_co_progress_bar)!!
        if (circleCoProgressBar.isShowing()) {
            circleCoProgressBar.hide()
            presenter?.setAdUnitId(resultTag)
            return
        }

        if (!isTaskRoot) {
            overridePendingTransition(com.normetra.cameraorpcts.R.anim.o, com.normetra.cameraorpcts.R.anim.p)
        }

        // 水印的文件，要删除
        FileUtils.deleteFile(this, FileUtils.getAppDir(this).path + File.separator + "watermark.png")

        // When the ad from MarketScorePromptManager is ready it is shown instead of leaving the page;
        // super.onBackPressed is skipped, so the page stays open behind it.
        if (baseScale != null && baseScale!!.canShow()) {
            baseScale!!.show(this, "")
            return
        }

        super.onBackPressed()
    }

    override fun onCreate(bundle: Bundle?) {
        // The enter transition is set before super.onCreate so it applies to this activity's
        // opening.
        overridePendingTransition(com.normetra.cameraorpcts.R.anim.aj, com.normetra.cameraorpcts.R.anim.al)
        super.onCreate(bundle)

        // The presenter must exist before readIntentExtras hands it paths and before initViews,
        // which returns early without it.
        presenter = SharePresenter().also { addOverlay(it) }

        readIntentExtras()
        startWaterMarkAnimation()
        initViews()

        // The saved_page show event is logged only when the caller passed a statistic extra.
        statistic?.let { stat ->
            AnalyticsEvents.logShow(
                "saved_page",
                stat.scene,
                stat.category,
                stat.type.toString(),
                stat.feature, null, null, null, null, null, null
            )
        }

        // Comparing with == false also skips the dialog when isRewardEnabled returns null.
        // Dismissing the dialog opens the group_photo cut_edit deep link and closes this page.
        if (SaveCountLimiter.shouldShow(this@CompletePageCoActivity) && RemoteConfigFlags.isRewardEnabled() == false) {
            val cloakingTips = RewardDialog.Companion().create()
            cloakingTips.onDismissAction = {
                DeepLinkHandler.handle(
                    "xapplink://com.ptu.photoeditor/cut_edit?cut_mode=group_photo",
                    this@CompletePageCoActivity,
                    "CompletePageCoActivity"
                )
                finish()
            }
            cloakingTips.show(supportFragmentManager, "HomeHotDialogFragment")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the presenter after super.onDestroy, before the file cleanup below.
        presenter?.release()

        // 删除文件
        if (!TextUtils.equals(cacheFilePath, imagePath) && !cacheFilePath.isBlank()) {
            FileUtils.deleteFile(this, cacheFilePath)
        }

        for (filePath in tempFiles) {
            FileUtils.deleteFile(this, filePath)
        }

        shareAdapter?.stopAnimation()
        waterMarkAnimator?.cancel()

        // Nulling these makes late callbacks that use ?. on them do nothing.
        adapter = null

        baseScale = null
    }

    override fun onPause() {
        super.onPause()
        presenter?.onPause()

        // Passing null removes every pending runnable and message on this handler, which here
        // means the save-tip runnable.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        if (RemoteConfigFlags.isRewardEnabled() == true) {
            AnalyticsEvents.logNamedOnly("新人变年轻结果页")
        }

        presenter?.onResume()

        // Runs 500 ms after each resume; saveTipShown turns repeat calls into no-ops.
        handler.postDelayed({
            showSavePhotoTip()
        }, 500)

    }

    override fun onStop() {
        super.onStop()
        presenter?.onDone()
    }


    override fun getLayoutId(): Int {
        return com.normetra.cameraorpcts.R.layout.aa
    }

    /**
     * Maps the presenter's report onto onResult. A blank message means success equals hasMore; a
     * non-blank message means a network error. For example, show(true, null) sets COMPLETE, and
     * show(false, "timeout") sets NET_ERROR and shows "timeout" as a toast.
     */
    override fun show(hasMore: Boolean, message: String?) = onResult(if (message.isNullOrBlank()) hasMore else null, message)

    /**
     * A null result with a blank message changes nothing.
     */
    fun onResult(success: Boolean?, errorMsg: String?) {

        if (success == null) {
            // 网络部分
            if (!errorMsg.isNullOrBlank()) {
                adapter?.loadState = LoadState.NET_ERROR
                ToastUtil.show(this@CompletePageCoActivity, errorMsg)
            }
        } else if (success) {
            adapter?.loadState = LoadState.COMPLETE
        } else {
            adapter?.loadState = LoadState.NO_DATA
        }
    }

    override fun showProgress() {
        findViewById<CircleProgressBar>(R.id.circle_co_progress_bar)!!.show()
    }

    override fun hideProgress() {
        findViewById<CircleProgressBar>(R.id.circle_co_progress_bar)!!.hide()
    }

    /**
     * 显示toast
     * @param isSuccess true:失败样式 false:成功样式
     */
    override fun showError(message: String, retry: Boolean) = showToast(message, retry)

    /**
     * The retry flag from showError arrives here as isSuccess: true selects the alb icon and the
     * colour given by numeric id, false selects alc with colour c1. notifySaved passes true on
     * failure and false on success.
     */
    fun showToast(message: String, isSuccess: Boolean) {
        val imageId: Int // 图标
        if (isSuccess) {
            imageId = com.normetra.cameraorpcts.R.drawable.alb
            val tvToast = findViewById<TextView>(R.id.tv_co_toast)!!
            tvToast.setTextColor(ContextCompat.getColor(this, 2131099811))
        } else {
            imageId = com.normetra.cameraorpcts.R.drawable.alc
            val tvToast = findViewById<TextView>(R.id.tv_co_toast)!!
            tvToast.setTextColor(ContextCompat.getColor(this, com.normetra.cameraorpcts.R.color.c1))
        }
        val ivToast = findViewById<ImageView>(R.id.iv_co_toast)
        ivToast?.setImageResource(imageId)

        // 内容
        val tvToast = findViewById<TextView>(R.id.tv_co_toast)!!
        tvToast.text = message

        // Fades the container in over 800 ms and posts hideToast 3000 ms later on the container
        // view itself.
        val llToastContainer = findViewById<View?>(R.id.ll_co_toast_container)
        llToastContainer?.let {
            it.visibility = View.VISIBLE
            val animation: ObjectAnimator
            animation = ObjectAnimator.ofFloat(it, "alpha", 0f, 1f)
            animation.setDuration(800)
            animation.start()

            it.postDelayed({
                hideToast()
            }, 3000)
        }
    }

    /**
     * Returns the most recently recorded temp file; with none recorded, it falls back to the
     * interface's default currentPath.
     */
    override fun currentPath(): String? {
        return if (tempFiles.size > 0) {
            tempFiles.get(tempFiles.size - 1)
        } else super<CompletePageView>.currentPath()
    }

    /**
     * On success, reloads the image from the presenter's path with DiskCacheStrategy.NONE, so
     * Glide does not serve a disk-cached copy of the earlier file, and hides the remove-watermark
     * button.
     */
    override fun notifySaved(success: Boolean) {
        if (success) {
            // 加载
            val url = presenter?.getImagePath(false)
            Glide
                .with(this) //Glide加载图片
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(findViewById<raiv>(R.id.co_iv_image)!!)

            // 展示
            showToast(getString(com.normetra.cameraorpcts.R.string.ahc), false)

            // 隐藏去水印按钮
            findViewById<View>(R.id.ll_co_remove_water_mark)!!.visibility = View.GONE
        } else {
            showToast(getString(com.normetra.cameraorpcts.R.string.aha), true)
        }
    }

    override fun showItems(list: List<FeedBean>, isLoadMore: Boolean) {
        // Reporting waits for a post to rv_content, so it runs after the appended items are laid
        // out. A reset does no reporting.
        if (isLoadMore) {
            adapter?.appendData(list)
            findViewById<RecyclerView?>(R.id.rv_content)?.post { reportVisibleItems() }
            return
        }
        // 非加载更多

        adapter?.resetData(list, false)
    }

    override fun notifyItem(feedBean: FeedBean, position: Int, updateType: Int) {
        val feedAdapter = adapter ?: return
        // Only positions already in range are accepted: with itemCount 5, positions 0–4 pass and 5
        // is ignored, even for an insert. updateType 1 inserts; any other value adds or replaces.
        if (position < 0 || position > (feedAdapter.itemCount - 1)) {
            return
        }

        if (updateType == 1) {
            feedAdapter.insertItem(feedBean, position)
        } else {
            feedAdapter.addOrReplaceItem(feedBean, position)
        }
    }

    override fun recyclerView(): RecyclerView {
        TODO("Not yet implemented")
    }

    /**
     * Confirming asks the presenter to show the ad under resultTag; cancelling calls onMore
     * instead.
     */
    fun showRemoveWatermarkDialog() {
        // 展示
        val baseDialogFragment = BaseDialogFragment()
        baseDialogFragment.setClickListener {
            presenter?.showAd(resultTag)
        }
        baseDialogFragment.cancelListener = BaseDialogFragment.CancelListener {
            presenter?.onMore()
        }
        baseDialogFragment.show(supportFragmentManager, "removeWaterMark")
    }

    fun onShareReleased() {
    }

    fun readIntentExtras() {
        // Missing string extras become "", and a missing statistic stays null.
        imagePath = intent.getStringExtra("image_path") ?: ""
        cacheFilePath = intent.getStringExtra("no_market_original_bitmap_cache_file_path")?:""
        statistic = intent.getSerializableExtra("extra_statistic") as AdListener?

        intent.getStringExtra("puzzle_type")
        intent.getIntExtra("picture_count", 0)
        // mode has to be set before computeResultTag runs on the next line, because the tag
        // depends on it.
        mode = intent?.getIntExtra("extra_arg1",0)?:0
        resultTag = computeResultTag()
        intent?.getIntExtra("extra_arg2",0)
        // 路径传给presenter
        presenter?.setCurrentAd(statistic?.let { PageParams().apply { title = it.scene; category = it.category; content = it.feature; path = it.path } })
        presenter?.setPath(imagePath, cacheFilePath)
    }

    /**
     * 返回标签
     */
    fun computeResultTag(): String {
        // Tag names passed to the presenter for the ad and watermark flows; they depend only on
        // mode.
        return if (mode == 1) "QUANODOR2_TRICKS_CLEAR_WATER_MARK_Reward_VC29" else "QuanoDor2_ResSave_Rewarded"
    }


    fun initViews() {
        // 没有presenter，不初始化
        if (presenter == null) {
            // An early return leaves back, done, share and watermark views unbound and baseScale
            // null.
            return
        }
        baseScale = MarketScorePromptManager(this)

        // 保存提示文案
        statistic?.let { stat ->
            if ("cutout_edit_page".equals(stat.scene)&&FeatureSwitch.isSwitchOn()) {
                // 文案
                findViewById<TextView>(R.id.co_save_tip)!!.setText(com.normetra.cameraorpcts.R.string.aij)
            }
        }

        // 返回
        findViewById<ImageView>(R.id.co_back_btn)!!.setOnClickListener {
            onBackClick(it)
        }

        // 完成
        findViewById<TextView>(R.id.co_done_btn)!!.setOnClickListener {
            onDoneClick(it)
        }

        // 去水印
        findViewById<LinearLayout>(R.id.ll_co_remove_water_mark)?.let {
            // Watermark removal is offered only when sharing is available, the statistic says the
            // image was picked, and the QUANODOR variant is off.
            val enableRemove = AttributionInfo.instance.isUnnatural(it.context) &&
                    statistic?.isPicked == true &&
                    !ProductFlags.isInstalled(ProductFlags.PartnerApp.QUANODOR)
            // The click handler is attached even when the button is hidden.
            it.visibility = if (enableRemove) View.VISIBLE else View.GONE
            it.setOnClickListener {
                onRemoveWatermarkClick(it)
            }
        }

        // 分享
        findViewById<LinearLayout>(R.id.ll_co_share_to)?.let {
            // The share section depends on the same AttributionInfo check alone, without the
            // isPicked or partner-app conditions.
            val enableShare = AttributionInfo.instance.isUnnatural(it.context)
            it.visibility = if (enableShare) View.VISIBLE else View.GONE
        }

        val puzzleType = statistic?.isPicked

        val thumbImage: String?
        if (puzzleType == true) {
            thumbImage = presenter?.getImagePath(false)
        } else {
            thumbImage = presenter?.getImagePath(false)
        }
        // Loads the presenter's getImagePath(false) path with no fade and no disk cache.
        Glide
            .with(this) //Glide加载图片
            .load(thumbImage)
            .dontAnimate()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(findViewById<raiv>(R.id.co_iv_image)!!)

        // 适配器更新
        shareAdapter = AppShareAdapter(this, presenter?.getAppShareList(), presenter, 1, false).apply {
            setMaxCount(spanCount)
        }

        // 垂直分享流栅格化布局
        findViewById<RecyclerView>(R.id.rv_co_share)!!.let {
            val flowLayoutManager = StaggeredGridLayoutManager(spanCount, RecyclerView.VERTICAL)
            it.layoutManager = flowLayoutManager

            it.adapter = shareAdapter

        }
    }

    fun startWaterMarkAnimation() {
        // Moves the remove-watermark button up 20 px and back every 1000 ms, repeating without
        // end; the animator is cancelled in onDestroy.
        val animator = ValueAnimator.ofInt(0, -20, 0)
        animator.addUpdateListener { animation -> onWaterMarkAnimation(animation) }
        // The values go 0, -20, 0, so each cycle ends where the next one starts and RESTART shows
        // no jump.
        animator.repeatMode = ValueAnimator.RESTART
        animator.repeatCount = ValueAnimator.INFINITE
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = 1000
        animator.start()
        waterMarkAnimator = animator
    }

    fun reportVisibleItems(){
        val layoutManager = findViewById<RecyclerView>(R.id.rv_content)!!.layoutManager as? StaggeredGridLayoutManager ?: return
        // The first position comes from index 0 and the last from index 1 of the shared positions
        // array.
        val firstVisible = layoutManager.findFirstVisibleItemPositions(positions)[0]
        val lastVisible = layoutManager.findLastVisibleItemPositions(positions)[1]
        val feedAdapter = adapter ?: return
        val itemCount = feedAdapter.itemCount
        // Bail out when the first visible position is negative (nothing laid out yet) or when the
        // range is inverted; the range stops before itemCount - 1, so the
        // final adapter position is never reported.
        if (firstVisible < 0 || firstVisible > lastVisible) {
            return
        }
        for (fv in (firstVisible..minOf(lastVisible, itemCount - 2))) {
            // Items without data are skipped, and only unreported MaterialBean items are sent. The
            // position sent is fv - 1, so adapter position 3 is reported as "2".
            val item = feedAdapter.getData(fv)?.data?:continue
            if (item is MaterialBean && !reportedIds.contains(item.id)) {
                FlowCardReporter.report(
                    item.classifyOne.toString(),
                    item.classifyTwo.toString(),
                    "material",
                    MaterialTypeMapper.INSTANCE.getType(item),
                    (fv-1).toString(),
                    item.strategy,
                    "saved_page",
                    item.recId
                )
                // The id is recorded only after a report, so each material is reported at most
                // once per activity.
                reportedIds.add(item.id)
            }
        }
    }

    /**
     * Routes to the preview screen before finishing, with the same non-root transition as the back
     * key.
     */
    override fun finishPage() {
        if (!isTaskRoot) {
            overridePendingTransition(com.normetra.cameraorpcts.R.anim.o, com.normetra.cameraorpcts.R.anim.p)
        }
        RouteHelper.preview(this@CompletePageCoActivity, false)
        finish()
    }

    /**
     * Logs the tap, then goes through onBackPressed, so the progress-bar and prompt rules above
     * apply.
     */
    private fun onBackClick(view: View) {
        if (RemoteConfigFlags.isRewardEnabled() == true) {
            AnalyticsEvents.logNamedWithAction("新人变年轻结果页", null, null, null, null, null, null, null, null, null, "返回")
        }

        presenter?.sendLogClick("back", null)
        onBackPressed()
    }

    private fun onDoneClick(view: View) {
        if (RemoteConfigFlags.isRewardEnabled() == true) {
            AnalyticsEvents.logNamedWithAction("新人变年轻结果页", null, null, null, null, null, null, null, null, null, "完成")
        }

        presenter?.sendLogClick("done", null)

        // As on back, a ready prompt is shown and the page stays; otherwise finishPage runs and
        // event 7 is posted.
        if (baseScale != null && baseScale!!.canShow()) {
            baseScale!!.show(this, "")
            return
        }

        finishPage()
        // Posted after finish() only requests closing, so the event goes out while this activity
        // still exists.
        EventBusHelper.post(EventBusHelper.Event<Any>(7))
    }

    /**
     * Starts the presenter's watermark flow under resultTag and logs the click.
     */
    private fun onRemoveWatermarkClick(view: View) {
        presenter?.onPage(true, resultTag)
        presenter?.sendLogClick("watermark", null)
    }

    private fun onWaterMarkAnimation(animator: ValueAnimator) {
        // ValueAnimator.ofInt makes animatedValue an Int, so the cast holds; the button is looked
        // up again on every frame.
        val offset = animator.animatedValue as Int
        println(offset)
        findViewById<LinearLayout>(R.id.ll_co_remove_water_mark)!!.translationY =
            offset.toFloat()
        findViewById<LinearLayout>(R.id.ll_co_remove_water_mark)!!.requestLayout()
    }

    /**
     * 显示保存提示（只显示一次）
     */
    private fun showSavePhotoTip() {
        if (!saveTipShown) {
            // 只显示一次
            saveTipShown = true
            // Uses the success style (false), the same as a successful save toast.
            showToast(getString(com.normetra.cameraorpcts.R.string.aiq), false)
        }
    }



    // 隐藏Toast
    private fun hideToast() {
        // Hides the container at once, with no fade-out.
        val llToastContainer = findViewById<LinearLayout?>(R.id.ll_co_toast_container)
        llToastContainer?.visibility = View.GONE
    }
}
