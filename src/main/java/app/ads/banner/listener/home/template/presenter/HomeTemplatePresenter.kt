/*
 * Fills the home template screen from promotion data. refresh builds the main banner list, then
 * loads the title, grid, category, secondary and top sections, each gated by a feature flag and
 * read from PromotionManager.getPromotions by a numeric kind. The main list lives in items and is
 * shared with a FlowNativeAd, whose loaded ad is spliced in as the second entry both when the list
 * is set and when the ad arrives later. An empty main list shows a tutorial entry and makes
 * onResume poll, 500 ms apart and within a fixed retry budget, until promotions appear. Tags load
 * separately in a coroutine, falling back to a cache on ApiException.
 */
package app.ads.banner.listener.home.template.presenter

import app.context.core.AppContextHolder as ContextProvider
import adsdk.mediation.request.view.NativeAdPresenter
import app.banner.BannerInfoBean
import app.banner.TagInfo
import app.main.ui.home.banner.ads.adapter.HomeBannerView
import app.ads.banner.listener.TagListFetcher
import app.ads.banner.listener.fetchTagCache
import app.ads.banner.listener.storeTagList
import ad.flow.nativead.FlowNativeAd
import ads.interstitial.AdKeys
import app.net3.ApiException
import ui.loading.overlay.OverlayController
import app.ads.page.mvp.base.BasePresenter
import app.banner.view.BannerLayoutUtils as AlbumInfo
import app.ad.fragment.FeatureFlags
import app.ads.recycler.ListHolder as BannerGroup
import app.promotion.PromotionBanner
import app.promotion.PromotionManager
import com.normetra.cameraorpcts.R
import com.bramerel.edit.free.CameraApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class HomeTemplatePresenter : BasePresenter(), OverlayController {
    private var showRecent = false
    internal var items: List<BannerInfoBean>? = null
    private var flowNativeAd: FlowNativeAd? = null
    /**
     * Budget shared by every checkBannerData call, including its own recursive ones; it is never
     * reset, so at most 10 delayed checks run over the presenter's life.
     */
    private var retryCount = 10
    internal val delayMs = 500L
    /**
     * Set when the main list came back empty; checkBannerData polls only while this is true.
     */
    internal var pendingBannerCheck = false

    /**
     * Background colours handed out in turn to title items by loadTitles.
     */
    private val colors = arrayOf("#C3DBD8", "#D1D9A2", "#C4BFE3")

    override fun onResume() {
        checkBannerData()
    }

    override fun release() {
        super.release()
        flowNativeAd?.release()
    }

    fun setShowRecent(showRecent: Boolean) {
        this.showRecent = showRecent
    }

    fun checkPromotion(){
        try {
            // Sections reload only when the callback reports true; an exception thrown by the
            // request call itself is ignored.
            PromotionManager.requestPromotionData(CameraApp.globalContext){
                if (it){
                    loadTitles()
                    loadGridItems()
                    loadCategoryItems()
                    loadSecondaryItems()
                    loadTopItems()

                }
            }
        } catch (e: Exception) { }
    }

    internal fun loadTopItems() {
        // Each section loader gives the view an empty list when its flag is off, so the section is
        // cleared rather than left showing old data.
        if (!FeatureFlags.INSTANCE.isFlagA()) {
            (currentView() as? HomeBannerView)?.showBanners(emptyList())
            return
        }
        val allBanners = PromotionManager.getPromotions(8)
        (currentView() as? HomeBannerView)?.showBanners(allBanners)
    }

    internal fun loadGridItems() {
        if (!FeatureFlags.INSTANCE.isFlagD()) {
            (currentView() as? HomeBannerView)?.showLists(emptyList())
            return
        }
        val allBanners = PromotionManager.getPromotions(11)

        if (allBanners.isEmpty()) {
            (currentView() as? HomeBannerView)?.showLists(emptyList())
            return
        }

        // Each group holds two rows of banners; the last group takes the rest.
        val divNumber = AlbumInfo.getColumnCount() * 2
        val groupedList = ArrayList<BannerGroup>()

        // Example: with 3 columns divNumber is 6; 14 banners give remainder 2 and groupCount 2 + 1
        // = 3, so the groups are [0,6), [6,12) and [12,14). With 12 banners the remainder is 0 and
        // there are just 2 full groups.
        val remainder = allBanners.size % divNumber
        var groupCount = allBanners.size / divNumber
        if (remainder != 0 && remainder < divNumber) groupCount++

        if (groupCount == 0) {
            (currentView() as? HomeBannerView)?.showLists(emptyList())
            return
        }

        for (i in 0 until groupCount) {
            val groupItem = BannerGroup(emptyList())
            val start = i * divNumber
            // Only the last group runs to the list's end, which lets it hold a short remainder.
            val end = if (i != groupCount - 1) (i + 1) * divNumber else allBanners.size

            groupItem.items = allBanners.subList(start, end)

            groupedList.add(groupItem)
        }

        (currentView() as? HomeBannerView)?.showLists(groupedList)
    }

    internal fun loadCategoryItems() {
        if (!FeatureFlags.INSTANCE.isFlagE()) {
            (currentView() as? HomeBannerView)?.addBanners(emptyList())
            return
        }

        val allBanners = PromotionManager.getPromotions(3)
        if (allBanners.isEmpty()) {
            (currentView() as? HomeBannerView)?.addBanners(emptyList())
        }

        (currentView() as? HomeBannerView)?.addBanners(allBanners)

    }

    /**
     * Returns without touching the view when items is null or not a MutableList; otherwise the
     * item is removed in place and the view is redrawn with that same list.
     */
    override fun onItemRemoved(item: BannerInfoBean, position: Int) {
        val list = items as? MutableList<BannerInfoBean> ?: return
        if (list.contains(item)) {
            list.remove(item)
        }
        (currentView() as? HomeBannerView)?.removeBanners(list)
    }

    internal fun loadSecondaryItems() {
        if (!FeatureFlags.INSTANCE.isFlagF()) {
            (currentView() as? HomeBannerView)?.updateBanners(emptyList())
            return
        }

        val allBanners = PromotionManager.getPromotions(7)
        (currentView() as? HomeBannerView)?.updateBanners(allBanners)
    }

    fun loadTagsFromPromotion() {
        if (!FeatureFlags.INSTANCE.isVideoEnabled()) {
            (currentView() as? HomeBannerView)?.removeBanners(emptyList())
            return
        }
        // Starts the native ad before the list is built, so a ready ad can be spliced in by
        // setItems below.
        initNativeAd()
        val list = ArrayList<BannerInfoBean>()
        if (currentView()?.context == null) {
            return
        }

        val allBanners = PromotionManager.getPromotions(0)
        val filteredBanners = allBanners.map { BannerInfoBean(it) }

        // A tutorial placeholder stands in for the empty list, and the pending flag lets
        // checkBannerData retry on the next resume.
        if (filteredBanners.isEmpty()) {
            pendingBannerCheck = true
            list.add(BannerInfoBean(PromotionBanner.factory.createTutorial()))
        } else {
            // Items other than clickable promotion banners; the full list is added below.
            val filList = filteredBanners.filter { bannerInfo -> bannerInfo.data !is PromotionBanner || !(bannerInfo.data as PromotionBanner).isClickable }

            runCatching {
                list.addAll(filteredBanners)
            }
        }
        // list is an ArrayList, so setItems can insert the ad at index 1 of this very list before
        // the view receives it.
        setItems(list)
        (currentView() as? HomeBannerView)?.removeBanners(list)
    }


    /**
     * On the first call the section loads wait for the promotion request to report success; later
     * calls load the sections directly.
     */
    fun refresh(isFirst: Boolean) {
        loadTagsFromPromotion()
        if (isFirst) {
            checkPromotion()
        } else {
            loadTitles()
            loadGridItems()
            loadCategoryItems()
            loadSecondaryItems()
            loadTopItems()
        }
    }

    /**
     * The ad is inserted only when a current ad exists and the list is non-empty and mutable, e.g.
     * [A, B] becomes [A, ad, B]; an immutable or empty list is stored unchanged. The same list
     * object is returned.
     */
    fun setItems(items: List<BannerInfoBean>): List<BannerInfoBean>? {
        this.items = items
        flowNativeAd?.let { flow ->
            flow.currentAd?.let { adView ->
                // The loaded native ad goes in as the second item.
                if (items.isNotEmpty() && items is MutableList) {
                    items.add(1, BannerInfoBean(16, adView))
                }
                this.items = items
                flowNativeAd?.setLoaded(true)
            }
        }
        return items
    }

    fun loadTagList() {
        // When showRecent is false the tag list is first stored on the IO dispatcher, and an
        // ApiException there is ignored so the fetch still runs.
        launchTask {
            try {
                if (!showRecent) {
                    try {
                        withContext(Dispatchers.IO) { storeTagList() }
                    } catch (e: ApiException) {
                    }
                }
                val result = withContext(Dispatchers.IO, TagListFetcher())

                val list = ArrayList<TagInfo>()
                addSpecialTags(list)
                list.addAll(result.items)

                (currentView() as? HomeBannerView)?.showTags(list)
            } catch (e: ApiException) {
                // On an ApiException from the fetch the cached tags are used; a null cache leaves
                // only the two special tags. Other exception types are not caught here.
                val result = withContext(Dispatchers.IO) { fetchTagCache() }

                val list = ArrayList<TagInfo>()
                addSpecialTags(list)
                result?.items?.let {
                    list.addAll(it)
                }

                (currentView() as? HomeBannerView)?.showTags(list)
            }
        }
    }

    fun isShowRecent(): Boolean {
        return showRecent
    }

    internal fun loadTitles() {
        if (!FeatureFlags.INSTANCE.isLocalCacheEnabled()) {
            (currentView() as? HomeBannerView)?.refreshBanners(emptyList())
            return
        }

        val list = PromotionManager.getPromotions(12)

        if (list.isNotEmpty()) {
            // Colours cycle by index: items 0, 1 and 2 take the three colours in order, and item 3
            // starts again with the first.
            list.forEachIndexed { i, item ->
                item.setDescription(colors.let { it[i % it.size] })
            }
        }
        (currentView() as? HomeBannerView)?.refreshBanners(list)
    }

    private fun initNativeAd() {
        if (!FeatureFlags.INSTANCE.isVideoEnabled()) {
            (currentView() as? HomeBannerView)?.removeBanners(emptyList())
            return
        }

        // Created at most once; later calls return here, and a missing view context also leaves it
        // unset.
        if (flowNativeAd != null) return

        val context = currentView()?.context ?: return
        flowNativeAd = FlowNativeAd(
            context,
            71,
            AdKeys.getPlacementName(71),
            "template_feeds_page"
        ).apply {
            // When the ad finishes loading after the list was set, the current items are run
            // through setItems again and redrawn so the ad appears.
            setAdLoadedListener(object : FlowNativeAd.OnAdLoadedListener {
                override fun adLoad(adPresenter: NativeAdPresenter) {
                    items?.let { list ->
                        setItems(list)
                        (currentView() as? HomeBannerView)?.removeBanners(list)
                    }
                }
            })

            loadNativeAd()
        }
    }

    /**
     * Puts two fixed tags at indexes 0 and 1 ahead of the fetched ones; showRecent decides which
     * comes first, the -1 tag or the 100000 tag.
     */
    internal fun addSpecialTags(list: ArrayList<TagInfo>) {
        if (showRecent) {
            list.add(0, TagInfo(-1, CameraApp.globalContext.getString(R.string.agx), 0, false))
            list.add(1, TagInfo(100000, ContextProvider.getContext().getString(R.string.v0), 0, false))
        } else {
            list.add(0, TagInfo(100000, ContextProvider.getContext().getString(R.string.v0), 0, false))
            list.add(1, TagInfo(-1, CameraApp.globalContext.getString(R.string.agx), 0, false))
        }
    }

    internal fun checkBannerData() {
        if (!FeatureFlags.INSTANCE.isVideoEnabled()) {
            (currentView() as? HomeBannerView)?.removeBanners(emptyList())
            return
        }

        // Each pass spends one retry, waits delayMs, then reads the promotions again; after the
        // budget reaches 0 the empty state stays.
        if (pendingBannerCheck && retryCount > 0) {
            retryCount--
            launchTask {
                delay(delayMs)
                // If the view went away during the delay the pass ends here and its retry is still
                // spent.
                val context = currentView()?.context ?: return@launchTask

                val allBanners = PromotionManager.getPromotions(0)
                val filteredBanners = allBanners.map { BannerInfoBean(it) }

                if (filteredBanners.isEmpty()){
                    // Still empty: asks PromotionManager to load and schedules the next pass,
                    // which spends another retry.
                    PromotionManager.loadPromotions(context)
                    checkBannerData()
                } else {
                    // Data arrived: clears the pending flag, shows the list and reloads every
                    // section, mirroring refresh.
                    pendingBannerCheck = false
                    setItems(filteredBanners)
                    (currentView() as? HomeBannerView)?.removeBanners(filteredBanners)
                    loadTitles()
                    loadGridItems()
                    loadCategoryItems()
                    loadSecondaryItems()
                    loadTopItems()
                }
            }
        }
    }
}
