/*
 * Shows a horizontally paging list of template cards, mixed with feed ad cards, for one template
 * set, and lets the user favourite, unlock and open each card in the editor. onCreate reads the
 * set id, the preselected card and the title from either a deep link or intent extras. loadData
 * then fetches the cards on the IO dispatcher and calls bindViews again, which sizes the
 * RecyclerView, attaches paging, scroll handling and the adapter, and scrolls to the preselected
 * card. The items list built by FeedAdLoader is shared by the adapter, the scroll listener, the
 * page indicator and the ad callbacks, so every change to it is followed by an adapter and
 * indicator update. Opening a card passes connectivity, reward-unlock and storage-permission
 * checks before TemplateDownloader fetches it and its success callback launches the editor.
 */
package norvenix

import app.net.info.NetworkStateCompat
import lib.adsdk.core.model.loader.AdError
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import cn.credit.account.AccountLoginDialogActivity
import com.base.core.data.launch.TemplateEditParams
import app.model.Record
import app.resource.lock.UnlockedResourceStore as UnlockStore
import com.normetra.cameraorpcts.R
import app.ui.notch.NotchAwareActivity as BaseActivity
import app.imaging.bitmap.DensityUtils
import app.common.core.account.AccountManager
import com.filter.camera.common.AdPolicy
import com.filter.camera.lite.InterstitialTrigger
import com.filter.camera.lite.R as LiteR
import com.filter.camera.lite.config.TemplatePageConfig
import com.filter.camera.lite.feed.FeedAdLoader
import ad.flow.app.nativead.interstitial.InterstitialAdManager
import ad.flow.nativead.RewardAdManager
import com.filter.camera.lite.feed.RewardAdPreloader
import com.filter.camera.lite.feed.item.AdItem
import com.filter.camera.lite.feed.listener.AdItemClickListener
import ads.interstitial.AdKeys
import app.net3.ApiException
import app.net3.PagedResult
import app.permission2.AppPermissionHelper as PermissionUtils
import app.route.AppLinkRouter
import com.filter.camera.lite.stats.StatsLogger
import material.model.StickerMaterial as ResourceInfo
import app.home.launch.TemplateLauncher as StickerRepository
import com.filter.camera.lite.template.core.adapter.TemplateAdapter
import com.filter.camera.lite.template.core.download.TemplateDownloader
import app.common.core.util.NetworkUtil
import app.ui.core.feature.dialog.indicator.PageIndicator
import app.common.core.toast.ToastUtil
import com.reward.sdk.core.common.config.RewardConfig
import app.statusbar.core.StatusBarStyler
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements the StateLayout reload callback, so the retry button on the empty or no-network state
 * calls onReload, which runs loadData without forcing a refresh.
 */
class TemplateDetailActivity : BaseActivity(), StateLayout.OnReloadListener {

    /**
     * Ids of cards already sent to logShow. Each card's show event is therefore logged once per
     * activity instance, however often it scrolls back into view.
     */
    private val reportedIds = HashSet<String>()
    /**
     * When non-null, supplies the fallback load id, the template size passed to the adapter and
     * the templateId reported in click and show events.
     */
    private var record: Record? = null
    private var currentSticker: ResourceInfo? = null
    private var strategy: String? = null
    /**
     * Cards plus ad items as returned by cardLoader.load. Indices into this list are the adapter
     * positions used by every callback.
     */
    private var items: MutableList<Any>? = null
    private var adapter: TemplateAdapter? = null
    private var indicator: PageIndicator? = null
    private var cardLoader: FeedAdLoader? = null
    private var permissionUtils: PermissionUtils? = null
    private var rewardAdManager: RewardAdManager? = null
    private var adName: String? = null
    /**
     * Card index saved while the storage permission request is open. onActivityResult reopens that
     * card when the request comes back with permission granted.
     */
    private var pendingPosition = 0
    /**
     * Id of the card to preselect. Cards with this id also get the strategy value in their
     * analytics events.
     */
    private var selectedId = ""
    /**
     * Id used by loadData to fetch the set. 0 means none was given, and loadData then falls back
     * to record or currentSticker.
     */
    private var templateId: Long = 0L
    /**
     * Set id checked against UnlockStore after loading. When that set is unlocked, its locked
     * cards are unlocked as well.
     */
    private var sourceId: Long = 0L
    private var title = ""
    private var sourceList: List<ResourceInfo>? = null
    /**
     * Index to scroll to once the list is built. It is updated to the settled card after each
     * scroll, and stays -1 when selectedId matches no loaded card.
     */
    private var initialPosition = 0
    /**
     * One-shot flag set after scrollToPosition. The next onScrolled call clears it and nudges the
     * list 24dp.
     */
    private var shouldOffsetScroll = false
    private var scaleAnimation: ScaleAnimation? = null
    /**
     * Read once when the activity is constructed, so config changes made later do not affect this
     * screen.
     */
    private val isAdEnabled = RewardConfig.isTemplateRewardEnabled() || RewardConfig.isGlobalRewardEnabled()
    private val rewardPlacement = "TEMPLATE_SAVE_Reward"
    /**
     * Set to null in onDestroy after cancelling. loadData and favouriteClick return early when it
     * is null, so nothing is launched on a destroyed activity.
     */
    private var scope: CoroutineScope? = MainScope()
    /**
     * Marks an exit through back so onDestroy does not log a second "close" event.
     */
    private var closedByUser = false
    /**
     * Set to null in onDestroy. Every use goes through ?., so downloader calls made after that do
     * nothing.
     */
    private var downloader: TemplateDownloader? = TemplateDownloader()
    private var interstitialManager: InterstitialAdManager? = null

    /**
     * Chooses between two layouts based on the remote config flag. Both layouts must provide the
     * view ids looked up below, because many of those lookups use !!.
     */
    override fun getLayoutId(): Int = if (TemplatePageConfig.isRemoteConfigFlags()) R.layout.ao else R.layout.an

    /**
     * Dispatches on the request codes declared in the companion object.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQ_STORAGE_PERMISSION -> {
                val helper = permissionUtils
                // lacksStoragePermission returning false means permission is now granted. Only
                // then is the card that triggered the request opened again.
                if (helper != null && helper.lacksStoragePermission(this) == false) {
                    openTemplateCard(pendingPosition)
                }
            }

            // Only a successful result redraws the cards, so updated lock or favourite states show
            // up.
            REQ_ALL -> if (resultCode == Activity.RESULT_OK) {
                adapter?.notifyDataSetChanged()
            }

            // Returning from the login dialog reloads the set with forceRefresh. initialPosition
            // is then kept instead of being recomputed from selectedId.
            REQ_QMG_SELECT -> loadData(true)
        }
    }

    /**
     * Back is swallowed while the reward-ad progress indicator shown by startRewardAd is visible.
     * Otherwise any running template download is cancelled before the activity closes.
     */
    override fun onBackPressed() {
        // Set before the progress check, so it is true even when this back press is swallowed.
        closedByUser = true
        StatsLogger.logEvent("template_detail_page", action = "back")
        if (findViewById<CircleProgressBar>(LiteR.id.circle_progress_bar)!!.isShowing()) {
            StatsLogger.logEvent(
                "click_ad_pre",
                fromSource = "temp_detail",
                contentId = adName,
                result = "cancel"
            )
            return
        }
        // Cancelling here keeps a finished download from launching the editor after the user has
        // left.
        if (downloader?.getDisplayMode() == TemplateDownloader.Mode.DOWNLOAD_TEMPLATE) {
            downloader?.cancel()
        }
        super.onBackPressed()
    }

    /**
     * parseIntent must run first, because bindViews reads title and loadData reads templateId.
     * This first bindViews call runs while sourceList is still null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parseIntent()
        initCardLoader()
        bindViews()
        loadData()
        StatsLogger.logPageView("template_detail_page")
    }

    override fun onDestroy() {
        super.onDestroy()
        rewardAdManager?.cancel(rewardPlacement)
        // Cancels any running load or favourite request so its continuation does not touch views
        // after destruction.
        scope?.cancel()
        scope = null
        downloader?.cancel()
        downloader = null
        scaleAnimation?.cancel()
        scaleAnimation = null
        // Clears the listener so the interstitial manager holds no callback into this destroyed
        // activity.
        interstitialManager?.listener = null
        interstitialManager = null
        if (!closedByUser) {
            StatsLogger.logEvent("template_detail_page", action = "close")
        }
    }

    /**
     * Re-syncs the bottom bar with the fully visible card when the user returns, since lock or
     * unlock state may have changed while the activity was stopped.
     */
    override fun onRestart() {
        super.onRestart()
        val recyclerView = findViewById<RecyclerView>(LiteR.id.rv_template)
        val layoutManager =
            recyclerView?.layoutManager as? LinearLayoutManager ?: return
        val visibleIndex = layoutManager.findFirstCompletelyVisibleItemPosition()
        // -1 means no card is fully visible, for example during a scroll. The bottom bar is left
        // as it is.
        if (visibleIndex == -1) {
            return
        }
        val item = items?.get(visibleIndex) ?: return
        if (item is ResourceInfo) {
            updateBottomBar(item)
        } else {
            hideDownloadInfo()
        }
        adapter?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        if (InterstitialTrigger.isPending()) {
            // The pending flag is cleared before showing, so one flag yields at most one
            // interstitial here.
            InterstitialTrigger.setPending(false)
            if (AdPolicy.shouldShowAds()) {
                showInterstitial()
            }
        }
    }

    /**
     * Handles four entry paths: a matching app link, routed extras, the "NewEraSDK" source, and a
     * plain launch that uses record and an int position.
     */
    private fun parseIntent() {
        val data = intent.data
        if (data != null && AppLinkRouter.INSTANCE.matches(data)) {
            try {
                // Both query parameters are required. If either is missing the method returns,
                // leaving templateId 0 and the title empty.
                val idParam = data.getQueryParameter("extra_id") ?: return
                selectedId = data.getQueryParameter("selected") ?: return
                templateId = idParam.toLong()
                sourceId = idParam.toLong()
                strategy = data.getQueryParameter("strategy")
            } catch (ignored: NumberFormatException) {
                // A non-numeric extra_id closes the activity. Execution still continues to read
                // the title below.
                finish()
            }
            title = data.getQueryParameter("extra_title") ?: ""
        } else {
            // Routed launches carry the set id as a string. The card to preselect is given by id
            // in key_select_position.
            if (intent.getBooleanExtra("key_routes", false)) {
                val templateParam = intent.getStringExtra("key_template") ?: return
                templateId = templateParam.toLong()
                sourceId = templateParam.toLong()
                selectedId = intent.getStringExtra("key_select_position") ?: return
                title = intent.getStringExtra("key_title") ?: ""
            } else if ("NewEraSDK" == intent.getStringExtra("form_source")) {
                currentSticker = StickerRepository.getCurrent()
                sourceId = currentSticker?.getId()?.toLong() ?: 0L
                title = currentSticker?.getTitle() ?: ""
                selectedId = intent.getStringExtra("key_select_position") ?: return
            } else {
                sourceId = record?.getId() ?: 0L
                title = record?.getName() ?: ""
                initialPosition = intent.getIntExtra("key_select_position", 0)
            }
        }
    }

    /**
     * Gates run in this order: connectivity, a template card at position, the reward unlock, the
     * storage permission, and then a valid download URL with no download already running.
     * fromPicture only changes the clickArea logged.
     */
    private fun openTemplateCard(position: Int, fromPicture: Boolean = false) {
        if (!NetworkUtil.isConnected()) return
        val item = items?.getOrNull(position) ?: return
        if (item !is ResourceInfo) return
        val sticker = item
        // Locked resources are unlocked by watching a reward ad first
        if (!sticker.isAvailable() && RewardConfig.needsReward(sticker.getId())) {
            startRewardAd(position, sticker.getId())
            return
        }
        // The permission helper is created on first use and kept for the onActivityResult check.
        val helper = permissionUtils ?: PermissionUtils().also {
            permissionUtils = it
        }
        if (helper.requestStoragePermission(
                this,
                "template_detail",
                false
            )
        ) {
            // True means a permission request was issued. The card is remembered and opened from
            // onActivityResult if the permission is granted.
            pendingPosition = position
        } else {
            val pkg = sticker.getId()
            val posStr = position.toString()
            val name = sticker.getTitle()
            val rec = record
            val current = currentSticker
            // Reported template id. It is record's id when record is set, else templateId when
            // there is no current sticker, else the current sticker's title.
            val idStr = when {
                rec != null -> rec.getId().toString()
                current == null -> templateId.toString()
                else -> current.getTitle()
            }
            // Strategy is attached only to the card that was preselected through selectedId.
            val strat =
                if (sticker.getId() == selectedId) strategy else null
            StatsLogger.logClick(
                "template_card",
                "template_detail_page",
                pkg,
                sticker.getTopicName(),
                posStr,
                title = name,
                templateId = idStr,
                strategy = strat,
                category = "cutout_template",
                clickArea = if (fromPicture) "picture" else "button"
            )
            // Only absolute http or https URLs are downloaded. A blank or relative URL ends the
            // method after the click has been logged.
            if (sticker.getDownloadUrl().isBlank() || !sticker.getDownloadUrl().startsWith("http")) return
            // A download is already running, so this click does not start a second one.
            if (downloader?.getDisplayMode() == TemplateDownloader.Mode.DOWNLOAD_TEMPLATE) return
            downloader?.start(this, sticker)
            downloader?.startDownload(object : TemplateDownloader.Callback {
                override fun onStart(total: Int, size: Int) {}

                // Switches the bottom bar to the progress panel on the first progress event.
                // setDownloadVisible does nothing further on later calls.
                override fun onProgress(progress: Int) {
                    setDownloadVisible(true)
                    findViewById<ProgressBar>(LiteR.id.pbDownLoad)!!.progress = progress
                }

                // Builds the editor launch parameters from the card and its list position, then
                // opens the editor.
                override fun onSuccess() {
                    setDownloadVisible(false)
                    val payload = TemplateEditParams()
                    payload.id = sticker.getId()
                    payload.source = "template_detail"
                    payload.position = position.toString()
                    payload.items = sticker.getTopicName()
                    payload.strategy = strategy
                    payload.resourceId = sticker.getId().toString()
                    TemplateLauncher.launch(this@TemplateDetailActivity, payload, sticker)
                }

                // Shows one message when the network is still available and a different one when
                // it is not.
                override fun onError() {
                    setDownloadVisible(false)
                    if (NetworkStateCompat.isNetworkAvailable(this@TemplateDetailActivity)) {
                        ToastUtil.show(
                            this@TemplateDetailActivity,
                            R.string.amt
                        )
                    } else {
                        ToastUtil.show(
                            this@TemplateDetailActivity,
                            R.string.a9u
                        )
                    }
                }
            })
        }
    }

    /**
     * Logs a show event for every template card in the visible range that has not been reported
     * yet. For example, a visible range of 2..3 logs cards 2 and 3 once each, skipping any ad item
     * in between.
     */
    private fun reportVisibleItemsFor() {
        val recyclerView =
            findViewById<RecyclerView>(LiteR.id.rv_template)
        val layoutManager =
            recyclerView?.layoutManager as LinearLayoutManager? ?: return
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        // Returns on an empty or invalid visible range, and on a range reaching past items, for
        // example while the adapter and the list are out of sync.
        if (first < 0 || first > last) return
        val list = items ?: return
        if (last >= list.size) return
        var i = first
        while (i <= last) {
            val obj = list[i]
            if (obj is ResourceInfo) {
                val resourceKey = obj.getId()
                if (!reportedIds.contains(resourceKey)) {
                    val pkg = obj.getId()
                    val posStr = i.toString()
                    val name = obj.getTitle()
                    val rec = record
                    val current = currentSticker
                    val idStr = when {
                        rec != null -> rec.getId().toString()
                        current == null -> templateId.toString()
                        else -> current.getTitle()
                    }
                    val strat = if (selectedId == obj.getId()) strategy else null
                    StatsLogger.logShow(
                        "template_card",
                        "template_detail_page",
                        pkg,
                        obj.getTopicName(),
                        posStr,
                        title = name,
                        templateId = idStr,
                        strategy = strat,
                        category = "cutout_template"
                    )
                    reportedIds.add(obj.getId())
                }
            }
            i++
        }
    }

    /**
     * Toggles the card's favourite flag only when favourite is true. A false call changes nothing
     * after the bounds and type checks.
     */
    private fun setFavouriteAt(position: Int, favourite: Boolean) {
        val list = items ?: return
        if (position < 0 || position >= list.size) return
        val sticker = list[position] as? ResourceInfo ?: return
        if (!favourite) return
        val current = sticker.getCollectStatus()
        // Only an explicit 1 is treated as favourited. Null or any other value becomes 1, and 1
        // becomes 0.
        sticker.setCollectStatus(if (current == null || current != 1) 1 else 0)
        adapter?.notifyItemChanged(position)
    }

    /**
     * Used when the current page is an ad, which has no next button or size hint.
     */
    private fun hideDownloadInfo() {
        findViewById<LinearLayout>(LiteR.id.ll_next)!!.visibility = View.INVISIBLE
        findViewById<TextView>(LiteR.id.tv_download_file_size)!!.visibility = View.INVISIBLE
    }

    /**
     * Looks up the RecyclerView before bindViews runs. The loader mixes ad items into the list
     * returned by load.
     */
    private fun initCardLoader() {
        cardLoader = FeedAdLoader(
            this, 68, AdKeys.getPlacementName(68),
            68, AdKeys.getPlacementName(68),
            "template_detail_page", EmptyItemListener(),
            findViewById<RecyclerView>(LiteR.id.rv_template)
        )
    }

    private fun onBackClicked(view: View?) {
        onBackPressed()
    }

    private fun onNextClicked(view: View?) {
        StatsLogger.logEvent("template_detail_page", action = "become")
        val recyclerView = findViewById<RecyclerView>(LiteR.id.rv_template)
        val layoutManager =
            recyclerView?.layoutManager as? LinearLayoutManager ?: return
        openTemplateCard(layoutManager.findFirstCompletelyVisibleItemPosition())
    }

    /**
     * Runs twice: from onCreate, where sourceList is null and only the title, listeners and
     * preload apply, and again after each successful load, when the list is built.
     */
    private fun bindViews() {
        findViewById<TextView>(
            LiteR.id.tv_title
        )!!.text = title
        findViewById<ImageView>(LiteR.id.iv_back)!!.setOnClickListener { v: View? -> onBackClicked(v) }
        findViewById<LinearLayout>(LiteR.id.ll_next)?.apply {
            setOnClickListener { v: View? -> onNextClicked(v) }
            setBackgroundResource(R.drawable.fj)
        }
        findViewById<RecyclerView>(LiteR.id.rv_template)?.let { rec ->
            val firstItem = sourceList?.firstOrNull()
            if (firstItem != null) {
                // Card keeps a 285:380 ratio, at least the helper's height and at most the free screen height
                val screenWidth = DensityUtils.getScreenWidth(rec.context)
                val cardWidth =
                    screenWidth - DensityUtils.dpToPx(
                        rec.context, 76f
                    )
                // Example: a 1080px screen at density 3 gives cardWidth 1080 - 228 = 852, and
                // height 380 * 852 / 285 = 1136. That is then raised to the helper's minimum or
                // cut to the screen height minus 180dp.
                var height = (380 * cardWidth / 285).toInt()
                val minHeight = CardSizeHelper.getCardHeight(rec.context, cardWidth)
                    .toInt()
                if (minHeight > height) height = minHeight
                val maxHeight = DensityUtils.getScreenHeight(rec.context) -
                        DensityUtils.dpToPx(rec.context, 180f)
                if (height > maxHeight) height = maxHeight.toInt()
                rec.layoutParams = LinearLayout.LayoutParams(-1, height)
                CardSizeHelper.saveCardSize(rec.context, cardWidth, height)
                // Guards against attaching a second PagerSnapHelper when bindViews runs again.
                // Attaching one to a RecyclerView that already has a fling listener throws.
                if (rec.onFlingListener == null) {
                    PagerSnapHelper().attachToRecyclerView(rec)
                }
                rec.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Any change of scroll state, including the start of a drag, cancels a
                        // running template download and hides its progress.
                        if (downloader?.getDisplayMode() == TemplateDownloader.Mode.DOWNLOAD_TEMPLATE) {
                            setDownloadVisible(false)
                            downloader?.cancel()
                        }
                        // State 0 is SCROLL_STATE_IDLE. Page-level work waits until the pager has
                        // settled.
                        if (newState == 0) {
                            val lm = rec.layoutManager as LinearLayoutManager
                            val index = lm.findFirstCompletelyVisibleItemPosition()
                            val card = items?.getOrNull(index)
                                ?: return
                            indicator?.onPageSelected(index)
                            // An ad page whose native ad has not loaded is replaced by the
                            // loader's next ad, if that one is ready.
                            if (card is AdItem) {
                                val adItem = card
                                if (adItem.getAdLoader()?.nativeAd == null) {
                                    updateItemFor(index)
                                    return
                                }
                            }
                            // Logs newly visible cards and remembers the settled index, so later
                            // rebuilds scroll back to it.
                            if (card is ResourceInfo) {
                                reportVisibleItemsFor()
                                initialPosition = index
                            }
                        }
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        val total = items?.size ?: 0
                        if (total == 0) return
                        val scrollWidth =
                            recyclerView.computeHorizontalScrollRange()
                        // Finds the page under the viewport centre. Example: with 5 items and a
                        // 5000px range, itemWidth is 1000, and an offset of 1400 gives (1400 +
                        // 500) / 1000 = page 1.
                        val itemWidth = scrollWidth / total
                        val offset = recyclerView.computeHorizontalScrollOffset() +
                                itemWidth / 2
                        if (itemWidth == 0) return
                        val position = offset / itemWidth
                        if (position > total - 1) return
                        indicator?.onPageSelected(position)
                        val card = items?.get(position) ?: return
                        // Runs once after a programmatic scroll to a middle card. It shifts by the
                        // same 24dp used as item spacing.
                        if (shouldOffsetScroll) {
                            shouldOffsetScroll = false
                            val dp24 = DensityUtils.dpToPx(
                                this@TemplateDetailActivity,
                                24f
                            ).toInt()
                            recyclerView.scrollBy(-dp24, 0)
                        }
                        if (card is ResourceInfo) {
                            updateBottomBar(card)
                        } else if (card is AdItem) {
                            hideDownloadInfo()
                            if (card.getAdLoader()?.nativeAd == null) {
                                updateItemFor(position)
                            }
                        }
                    }
                })
                // Like the snap helper check, this avoids stacking spacing decorations on repeated
                // bindViews calls.
                if (rec.itemDecorationCount == 0) {
                    val dp24 = DensityUtils.dpToPx(this, 24f).toInt()
                    rec.addItemDecoration(ItemSpacingDecoration(dp24))
                }
                updateBottomBar(firstItem)
                // Uses record's dimensions first, then the current sticker's, then 0.
                val templateWidth = record?.getWidth() ?: (currentSticker?.width ?: 0)
                val templateHeight = record?.getHeight() ?: (currentSticker?.height ?: 0)
                val cardSize = cardWidth.toInt()
                val templateAdapter = TemplateAdapter(
                    templateWidth, templateHeight, cardSize,
                    object : AdItemClickListener {
                        // Ad close click: removes the ad from the shared list, tells the loader,
                        // then resyncs the adapter and the indicator count.
                        override fun onClick(position: Int) {
                            if (position < 0) return
                            if (position >= (items?.size ?: 0)) return
                            val adItem = items?.get(position) as? AdItem ?: return
                            cardLoader?.onRemove(adItem.getId())
                            items?.removeAt(position)
                            adapter?.notifyItemRemoved(position)
                            adapter?.refreshItems(items ?: emptyList())
                            indicator?.setCount(items?.size ?: 0)
                        }
                    }
                ) { position ->
                    if (!NetworkUtil.isConnected()) return@TemplateAdapter
                    if (!AccountManager.INSTANCE.isLoggedIn()) {
                        AccountLoginDialogActivity.start(
                            this@TemplateDetailActivity,
                            REQ_QMG_SELECT,
                            "template_detail_page",
                            ""
                        )
                        return@TemplateAdapter
                    }
                    val localList = items ?: return@TemplateAdapter
                    if (position < 0 || position >= localList.size) return@TemplateAdapter
                    val tp = items?.get(position) as? ResourceInfo ?: return@TemplateAdapter
                    val fav = tp.getCollectStatus()
                    // True means "add to favourites". Only an explicit 1 counts as favourited,
                    // so a null flag sends true.
                    val newFav = fav == null || fav != 1
                    favouriteClick(newFav, tp.getId(), position)
                }
                adapter = templateAdapter
                // A long press opens the card like the next button, but is logged with clickArea
                // "picture".
                templateAdapter.setOnLongClick { v: View, position: Int ->
                    openTemplateCard(
                        position,
                        true
                    )
                }
                // The loader builds the list of cards and ads. That list becomes the shared items
                // list the adapter receives.
                val loaded = cardLoader?.load(sourceList, initialPosition)
                items = loaded
                adapter?.setItems(loaded ?: emptyList())
                rec.adapter = adapter
                if (!items.isNullOrEmpty()) {
                    addIndicator()
                    // This return leaves bindViews itself, so when the start index is 0 or -1 the
                    // reload listener and reward preload below are skipped on this call.
                    if (initialPosition <= 0) return
                    rec.scrollToPosition(initialPosition)
                    // The nudge is skipped for the first and last cards.
                    shouldOffsetScroll =
                        initialPosition != 0 && initialPosition != items?.lastIndex
                }
            }
        }
        // Lets the StateLayout retry button call onReload.
        findViewById<StateLayout>(LiteR.id.page_load_state_view)
            ?.setReloadOnclickListener(this)
        if (AdPolicy.shouldShowAds()) {
            RewardAdPreloader.preload(rewardPlacement)
        }
    }

    /**
     * Builds a new indicator sized to the current items and replaces any previous one, so a
     * rebuild after reload does not stack indicators.
     */
    private fun addIndicator() {
        val indicator = PageIndicator(this).apply {
            applyLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            setSelectedRadius(R.dimen.ek)
            setSpacing(R.dimen.ek)
            setRadius(R.dimen.eo)
            setSelectedColor(R.color.by)
            setNormalColor(org.lorvaria.mediation.ssp.R.color.white)
            setEdgePadding(R.dimen.eo)
            setCount(items?.size ?: 0)
        }
        findViewById<LinearLayout>(LiteR.id.ll_indicator)?.removeAllViews()
        findViewById<LinearLayout>(LiteR.id.ll_indicator)?.addView(indicator)
        this.indicator = indicator
    }

    /**
     * Swaps the next button for the download progress panel and back again. Hiding also resets the
     * progress to 0 for the next download.
     */
    private fun setDownloadVisible(visible: Boolean) {
        if (visible) {
            if (findViewById<FrameLayout>(LiteR.id.flDownload)!!.visibility == View.GONE) {
                findViewById<LinearLayout>(LiteR.id.ll_next)!!.visibility = View.INVISIBLE
                findViewById<FrameLayout>(LiteR.id.flDownload)!!.visibility = View.VISIBLE
            }
        } else {
            findViewById<LinearLayout>(LiteR.id.ll_next)!!.visibility = View.VISIBLE
            findViewById<FrameLayout>(LiteR.id.flDownload)!!.visibility = View.GONE
            findViewById<ProgressBar>(LiteR.id.pbDownLoad)!!.progress = 0
        }
    }

    /**
     * favourite is the requested new state. The request runs on IO, and the toast shown matches
     * both the direction and the outcome.
     */
    private fun favouriteClick(
        favourite: Boolean,
        resourceId: String,
        position: Int
    ) {
        val coroutineScope = scope ?: return
        coroutineScope.launch(Dispatchers.Main) {
            try {
                withContext(Dispatchers.IO, FavouriteClickCoroutine(resourceId, favourite))
                // On success the local flag is flipped with the same rule used in the click
                // handler, and only that card is redrawn.
                setFavouriteAt(position, true)
                if (favourite) {
                    ToastUtil.showText(this@TemplateDetailActivity, getString(R.string.fh))
                } else {
                    ToastUtil.showText(this@TemplateDetailActivity, getString(R.string.e1))
                }
            } catch (e: ApiException) {
                // Passing false makes setFavouriteAt return before changing anything, so the card
                // keeps its previous flag.
                setFavouriteAt(position, false)
                if (favourite) {
                    ToastUtil.showText(this@TemplateDetailActivity, getString(R.string.fg))
                } else {
                    ToastUtil.showText(this@TemplateDetailActivity, getString(R.string.e0))
                }
            }
        }
    }

    /**
     * forceRefresh keeps the current initialPosition instead of jumping back to the selectedId
     * card.
     */
    private fun loadData(forceRefresh: Boolean = false) {
        val templateIdRef = AtomicReference<Long?>(templateId)
        // Fallback order for the load id: templateId, then record's id, then the current sticker's
        // id.
        if (templateIdRef.get() == 0L) {
            templateIdRef.set(record?.getId() ?: (currentSticker?.getId()?.toLong() ?: 0L))
        }
        // With no usable id nothing is fetched, and the state view is left as it is.
        if (templateIdRef.get() == 0L) return
        val coroutineScope = scope ?: return
        coroutineScope.launch(Dispatchers.Main) {
            findViewById<StateLayout>(LiteR.id.page_load_state_view)
                ?.setLayoutState(StateLayout.LayoutState.LOADING)
            try {
                val result: PagedResult<ResourceInfo> = withContext(Dispatchers.IO, LoadDataCoroutine(templateIdRef))
                if (result.hasItems()) {
                    findViewById<StateLayout>(LiteR.id.page_load_state_view)
                        ?.setLayoutState(StateLayout.LayoutState.DATA)
                    sourceList = result.getItems()
                    // indexOfFirst gives -1 when selectedId is not in the page. bindViews then
                    // does not scroll.
                    if (!forceRefresh && templateId != 0L) {
                        initialPosition = result.getItems()
                            .indexOfFirst { it.getId() == selectedId }
                    }
                    // An unlocked template unlocks its resources as well
                    if (UnlockStore.exists(sourceId.toString())) {
                        val keys = ArrayList<String>()
                        sourceList
                            ?.asSequence()
                            ?.filter { !it.isAvailable() }
                            ?.let { locked ->
                                for (item in locked) {
                                    keys.add(item.getId())
                                }
                            }
                        // updateBottomBar checks UnlockStore per card. The rebuild is posted 200
                        // ms later on the RecyclerView rather than run at once, while the insert
                        // runs in the background.
                        UnlockStore.insertResourcesInBackground(keys)
                        findViewById<RecyclerView>(LiteR.id.rv_template)?.apply {
                            postDelayed({ bindViews() }, 200L)
                        }
                    } else {
                        bindViews()
                    }
                } else {
                    // A successful response with no items shows the empty state without a retry.
                    findViewById<StateLayout>(LiteR.id.page_load_state_view)
                        ?.setLayoutState(StateLayout.LayoutState.EMPTY_NO_TRY)
                }
            } catch (e: ApiException) {
                findViewById<StateLayout>(LiteR.id.page_load_state_view)
                    ?.setLayoutState(StateLayout.LayoutState.NO_NET)
            }
        }
    }

    /**
     * Shows the progress overlay, reuses or creates the reward ad manager, registers callbacks,
     * then loads the placement. The callbacks reopen the card once it is marked available.
     */
    private fun startRewardAd(position: Int, source: String) {
        StatsLogger.logPageView("loading", "template_detail_page")
        adName = source
        findViewById<CircleProgressBar>(LiteR.id.circle_progress_bar)!!.show()
        val manager = rewardAdManager ?: RewardAdManager()
        rewardAdManager = manager
        manager.showRewardAd(this, object : RewardAdManager.Callback {
            override fun onRewardEarned() {
                // Marking the card available lets the delayed openTemplateCard call pass the
                // reward check instead of starting another ad.
                if (items?.get(position) is ResourceInfo) {
                    (items?.get(position) as ResourceInfo).setAvailable(true)
                }
                findViewById<CircleProgressBar>(LiteR.id.circle_progress_bar)!!.postDelayed({
                    openTemplateCard(position)
                    findViewById<CircleProgressBar>(LiteR.id.circle_progress_bar)!!.hide()
                }, 200L)
                StatsLogger.logEvent(
                    "click_ad_pre",
                    fromSource = "temp_detail",
                    contentId = adName,
                    result = "success"
                )
            }

            override fun onImpression() {
                findViewById<CircleProgressBar>(LiteR.id.circle_progress_bar)!!.hide()
                StatsLogger.logEvent(
                    "click_ad_pre",
                    fromSource = "temp_detail",
                    contentId = adName,
                    result = "impresstion"
                )
            }

            // A failed ad shows a toast but still marks the card available and opens it through
            // the same delayed path as a reward.
            override fun onFailed(adError: AdError) {
                findViewById<CircleProgressBar>(LiteR.id.circle_progress_bar)!!.hide()
                ToastUtil.show(this@TemplateDetailActivity, R.string.ac7)
                if (items?.getOrNull(position) is ResourceInfo) {
                    (items?.get(position) as ResourceInfo).setAvailable(true)
                }
                findViewById<CircleProgressBar>(LiteR.id.circle_progress_bar)!!.postDelayed({
                    openTemplateCard(position)
                    findViewById<CircleProgressBar>(LiteR.id.circle_progress_bar)!!.hide()
                }, 200L)
                StatsLogger.logEvent(
                    "click_ad_pre",
                    fromSource = "temp_detail",
                    contentId = adName,
                    result = "fail"
                )
            }
        })
        manager.load(
            "template_detail_page",
            rewardPlacement
        )
    }

    /**
     * Retry from the StateLayout.
     */
    override fun onReload() {
        loadData()
    }

    /**
     * Replaces the ad item at position only when the loader's next ad already has a native ad.
     * Otherwise the list is left unchanged.
     */
    private fun updateItemFor(position: Int) {
        val item = cardLoader?.nextAd() ?: return
        item.getAdLoader()?.nativeAd ?: return
        items?.set(position, item)
        adapter?.setItems(items ?: emptyList())
    }

    /**
     * Reuses one interstitial manager for the whole activity.
     */
    private fun showInterstitial() {
        val manager = interstitialManager ?: InterstitialAdManager()
        interstitialManager = manager
        manager.show("close", this, 110, false)
    }

    /**
     * Resets the bar to the plain next-button state, then shows the lock icon and the price hint
     * only for a paid, unavailable card. That requires the user is not VIP, rewards are enabled
     * and the card id is not in UnlockStore.
     */
    private fun updateBottomBar(item: ResourceInfo) {
        downloader?.setSticker(item)
        findViewById<LinearLayout>(LiteR.id.ll_next)!!.visibility = View.VISIBLE
        findViewById<LinearLayout>(LiteR.id.ll_next)!!.setBackgroundResource(R.drawable.fj)
        findViewById<ImageView>(LiteR.id.iv_next)!!.visibility = View.GONE
        findViewById<TextView>(LiteR.id.tv_download_file_size)!!.visibility = View.GONE
        findViewById<TextView>(LiteR.id.tv_next)!!.text = getString(R.string.ahl)
        if (item.getPrice() > 0 && !AdPolicy.isVip() &&
            !item.isAvailable() && isAdEnabled && !UnlockStore.exists(item.getId())
        ) {
            findViewById<ImageView>(LiteR.id.iv_next)!!.visibility = View.VISIBLE
            findViewById<TextView>(LiteR.id.tv_download_file_size)!!.visibility = View.VISIBLE
            findViewById<ImageView>(LiteR.id.iv_next)!!.setImageResource(R.drawable.all)
            findViewById<TextView>(LiteR.id.tv_download_file_size)!!.visibility = View.VISIBLE
            findViewById<TextView>(LiteR.id.tv_download_file_size)!!.textSize = 12f
            val text =
                getString(R.string.arl, getString(R.string.pq))
            val span = SpannableString(text)
            // Colours the part of the hint that is R.string.pq, from its first occurrence in the
            // formatted text to the end of that substring.
            span.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        this, R.color.d6
                    )
                ), text.indexOf(
                    getString(R.string.pq)
                ),
                text.indexOf(getString(R.string.pq)) +
                        getString(R.string.pq).length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            findViewById<TextView>(LiteR.id.tv_download_file_size)!!.text = span
        }
    }

    /**
     * Status and navigation bars use the same colour, with dark status icons.
     */
    override fun setupStatusBar() {
        StatusBarStyler.of(this)
            .setStatusBarColor(R.color.c9)
            .setLightStatusBar(true)
            .setNavigationBarColor(R.color.c9)
            .fitsSystemWindows(true)
            .apply()
    }

    /**
     * Request codes matched in onActivityResult. Each must be distinct for the dispatch there to
     * work.
     */
    companion object {
        private const val REQ_ALL = 10086
        private const val REQ_QMG_SELECT = 20001
        private const val REQ_STORAGE_PERMISSION = 9000
    }
}
