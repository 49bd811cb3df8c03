/*
 * Drives the screen shown after an image is saved, feeding a list of entries to the host view and
 * reacting to its clicks. init must run first: it records the watermarked and watermark-free image
 * paths and the edit session, and the session's type later picks the rewarded-ad strategy and the
 * onViewClick branch. onStart then rebuilds the shared items list and starts a background feed
 * load that may append placeholder entries. A reward from the ad flow, or a VIP check in init,
 * triggers saveNoWaterMarkImage, which copies the watermark-free file to a new output path and
 * announces it.
 */
package app.complete.presenter

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import java.io.File
import com.normetra.cameraorpcts.R
import app.billing.flow.purchase.model.EditSession
import app.page.base.OverlayHostPresenter
import app.core.common.lib.util.EventBusUtils
import app.beauty.core.media.util.FileUtils
import app.cache.template.FeedCache
import app.cache.template.FeedType as Template
import app.ads.core.impl.common.AdError2 as AdError
import app.photo.complete.MarketScorePromptManager
import app.common.core.module.saved.contract.CompleteView
import app.config.remote.RemoteConfigFlags
import app.common.base.module.deeplink.DeepLinkNavigator
import app.route.AppLinkRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.filter.camera.lite.complete.presenter.CompleteContract
import app.analytics.event.AnalyticsEvents
import app.common.core.ui.feed.bean.FeedBean
import material.model.StickerMaterial as TemplateItem
import ad.flow.nativead.AdLoader as ActivityTracker
import android.app.Activity

class CompletePresenter : OverlayHostPresenter(), CompleteContract {
    /**
     * Nullable so that notifyResult can skip loading entirely when no cache is present.
     */
    private var feedCache: FeedCache? = FeedCache(Template.HOME_TEMPLATE)

    /**
     * Shared by onStart, addTemplateAsk and onItemClick, and handed to the view each time it
     * changes.
     */
    private val items =  ArrayList<FeedBean>()

    private var imagePath: String = ""

    private var imagePathNoWatermark: String = ""

    private var args: EditSession? = null

    private var templateType: Int = 0

    private var tracker: ActivityTracker? = null

    private var selectedId: Long = 0

    var feedOffset: Long = 0

    var feedCursor: Long = 0

    private var loader: MarketScorePromptManager? = null

    /**
     * Starts at the same value that resolveStrategy returns for any session type other than 1, and
     * is replaced in init.
     */
    private var strategy: String = "QuanoDor2_ResSave_Rewarded"

    override fun init(
        path: String,
        pathNoWatermark: String,
        args: EditSession?
    ) {
        imagePath = path
        imagePathNoWatermark = pathNoWatermark
        this@CompletePresenter.args = args
        // resolveStrategy reads args, so it has to run after args is assigned above.
        strategy = this.resolveStrategy()

        if (RemoteConfigFlags.isVipUser())
            saveNoWaterMarkImage()

        // Without a host context the prompt manager is never created, and onShare then always
        // takes its fallback branch.
        val hostContext = (host?.context) ?: return
        loader = MarketScorePromptManager(hostContext)
    }

    override fun onStart() {
        // Every onStart() rebuilds the list from a single 1792 entry for the image.
        items.clear()
        items.add(FeedBean(1792, imagePath))

        val loader = host as? CompleteView ?: return
        loader.showTemplates(items, false)
        notifyResult(null)
    }

    fun notifyResult(success: Boolean?) {
        val cache = feedCache ?: return
        // The load runs on Dispatchers.IO; templateType keeps the count of loaded templates, and
        // an empty result adds the placeholder rows.
        launchTask {
            val templates = withContext(Dispatchers.IO, LoadTemplateFeedCoroutine(success, this@CompletePresenter, cache)).getItems()
            templateType = templates.size
            selectedId = System.currentTimeMillis()
            if (templates.isEmpty()) addTemplateAsk()
        }
    }

    /**
     * Appends five entries: one 1795 and four 1794. After onStart's single entry the list grows to
     * six. templateType is always 0 when this runs, because it is only reached on an empty result.
     */
    private fun addTemplateAsk() {
        AnalyticsEvents.logItemEventWithSource("template_ask", templateType.toString())
        items.add(FeedBean(1795, null))
        repeat(4) {
            items.add(FeedBean(1794, null))
        }
        val loader = host as? CompleteView ?: return
        loader.showTemplates(items, false)
    }

    public override fun onSave() {
        notifyResult(true)
    }

    override fun onSaveClick() {
        val hostContext = host?.context ?: return
        (host as? CompleteView)?.showLoading()

        // Reuses one tracker across repeated clicks and creates it lazily on the first click.
        val adTracker = this.tracker ?: ActivityTracker()
        this.tracker = adTracker
        // The host context is cast directly to Activity, so it must be an Activity here.
        adTracker.attach(hostContext as Activity, object : ActivityTracker.AdListener {
            override fun onRewarded() {
                val loader = host as? CompleteView
                if (loader != null) {
                    loader.hideLoading()
                    loader.onRetryImage()
                }
                // the image without watermark is saved only after the reward
                saveNoWaterMarkImage()
            }

            override fun onClosed() {
                (host as? CompleteView)?.hideLoading()
            }

            override fun onFailed(error: AdError?) {
                (host as? CompleteView)?.hideLoading()
                val context = host?.context ?: return
                val messageView = host as? CompleteView
                if (messageView != null) {
                    val message = context.getString(R.string.please_try_again_later)
                    messageView.setMessage(message)
                }
            }
        })
        adTracker.loadAndShow(strategy)
    }

    override fun onShare() {
        val hostContext = host?.context
        val activity = hostContext as? FragmentActivity

        // Shows the prompt only when the manager allows it and the context is a FragmentActivity.
        // Otherwise the view shares with an empty string.
        if (loader?.canShow() == true && activity != null)
            loader?.show(activity, "complete_page")
        else {
            val loader = host as? CompleteView ?: return
            loader.onShareImage("")
        }
    }

    fun resolveStrategy(): String {
        // Session type 1 selects the first strategy. Every other type, including a null session,
        // selects the default.
        return if (args?.type == 1) "QUANODOR2_TRICKS_CLEAR_WATER_MARK_Reward_VC29" else "QuanoDor2_ResSave_Rewarded"
    }

    override fun onItemClick(id: String) {
        var index: Int
        index = 0
        // Linear search for the first entry whose data is a TemplateItem with a matching id.
        // Entries whose data is not a TemplateItem never match, and no match leaves index at -1.
        while (true) {
            if (index >= items.size) {
                index = -1
                break
            }
            val value = items[index]
            val template = value.data as? TemplateItem
            if (template?.id == id) {
                break
            }
            ++index
        }
        if (index == -1) return
        val item1 = items.getOrNull(index)
        val value = item1?.data as? TemplateItem ?: return

        // The detail link carries the topic id, topic name, selected id and the item's own
        // strategy as query parameters.
        val uri = AppLinkRouter.INSTANCE.buildUri("template_detail")
            .buildUpon()
            .appendQueryParameter("extra_id", value.topicId.toString())
            .appendQueryParameter("extra_title", value.topicName)
            .appendQueryParameter("selected", value.id)
            .appendQueryParameter("strategy", value.strategy)
            .build()
            .toString()

        val hostContext = host?.context ?: return
        DeepLinkNavigator.openDeepLink(uri, hostContext, null)
    }

    override fun onViewClick() {
        val loader = host as? CompleteView ?: return

        // A null vip flag is passed as false to onVipBack.
        val cashout = args?.vip
        // Only types 1 to 5 act. A null session or any other type does nothing.
        when (args?.type) {
            1 -> {
                // Falls back to "grow_old" when the session has no feature.
                val template = args?.feature ?: "grow_old"
                loader.onPhotoSaved(template)
            }

            2 -> loader.onCollage()
            3 -> loader.onTakePhoto()
            4 -> loader.onSelectPhoto()
            5 -> loader.onVipBack(cashout == true)
        }
    }

    override fun saveNoWaterMarkImage() {
        launchScope {
            val hostContext = (host?.context) ?: return@launchScope
            var path = imagePathNoWatermark

            // generate output path
            var outputFile = FileUtils.createName(
                hostContext,
                if (path.endsWith(".png")) ".png" else ".jpg"
            )

            // show a message if the save fails
            try {
                // scan if image is saved
                if (FileUtils.saveImage(hostContext, path, outputFile)) {
                    // Asks the media scanner to index the new file so that it shows in the
                    // gallery.
                    hostContext.sendBroadcast(
                        Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(File(outputFile))
                        )
                    )
                    // Event 4 carries the source path and the new output path, in that order.
                    EventBusUtils.post(EventBusUtils.Event(4, arrayOf(path, outputFile)))
                    return@launchScope
                }
            } catch (ignored: Exception) {
            }
            // Reached when the save failed; FileUtils.saveImage reports a storage error as false.
            // The save runs on the IO dispatcher; the message goes to the view on the main one.
            launchTask { (host as? CompleteView)?.setMessage(hostContext.getString(R.string.please_try_again_later)) }
        }
    }

    companion object {
        private const val AD_POS_SAVED: String = "saved_page"
    }
}
