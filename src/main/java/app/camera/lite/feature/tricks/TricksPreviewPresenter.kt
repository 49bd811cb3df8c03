/*
 * Runs a preview screen that checks a photo for faces, builds a list of selectable options and
 * fetches a text result for each chosen option, caching it. showFusionResult must run first
 * because it creates imageProcess, and nearly every other method does nothing while that is null.
 * After that, control goes from showOriginalImage or showBlurredImage to processFaceValue,
 * loadFaces, checkFaces and updateTapPosition, then to openPreview, runImageOperation,
 * resolveResult and loadResult, and ends in onResultLoaded or handleResultError. The methods share
 * faceRecords, filterParams, currentTap, resultIds and faceCount, which serves as a status code.
 * The init block subscribes to the event bus, and release unsubscribes.
 */
package app.camera.lite.feature.tricks

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.util.Log
import com.filter.camera.common.pref.CommonSharedPrefs
import com.l.camera.lite.business.newcomer.NewcomerGuideAdsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.avatar.function.AbsGeneralImageProcess
import app.avatar.function.AgeOption
import app.avatar.function.FilterParams
import app.avatar.function.AvatarProcessFactory as ImageProcessFactory
import app.avatar.function.PreviewState
import app.analytics.event.StatsHelper
import app.core.common.lib.util.EventBusUtils as EventBusHelper
import app.config.remote.RemoteConfigFlags
import app.res.drawables.AdTotalControl
import app.common.core.toast.ToastUtil as ToastUtils
import app.page.base.OverlayHostPresenter
import app.context.core.AppContextHolder
import app.ads.callbacks.*
import app.ads.recycler.ShareLink
import com.normetra.cameraorpcts.R

class TricksPreviewPresenter : OverlayHostPresenter(), CartoonView {

    /**
     * Layout produced by getTapPosition; both getTapPosition and release clear its collections in
     * place before it is replaced or dropped.
     */
    internal var filterParams: FilterParams? = null
    /**
     * Holds a status rather than a tally: 0 after a result loads, -1 when no face or resource id
     * was found, otherwise the error code from the face check; isIllegalCode, getRetryMessage and
     * isVip read it.
     */
    internal var faceCount: Int = 0
    /**
     * Shown by getRetryMessage only while faceCount is above 1.
     */
    internal var errorMessage: String = ""
    /**
     * Set by showFusionResult and passed to the imageProcess log calls.
     */
    var fromPage: String = ""
    /**
     * Created by showFusionResult through the factory; most methods return early or skip their
     * work while this is null.
     */
    internal var imageProcess: AbsGeneralImageProcess? = null
    /**
     * Option currently selected; set by showAge and by updateTapPosition.
     */
    internal var currentTap: AgeOption? = null
    /**
     * Maps option id to result text with three states that showAge branches on: a missing key
     * means never requested, an empty string means the request failed, and any other value is a
     * loaded result.
     */
    internal val resultIds = HashMap<String, String>()
    /**
     * Faces from the latest loadFaces success, replaced wholesale and passed into every
     * PreviewState built here.
     */
    internal val faceRecords = ArrayList<FaceRecord>()
    /**
     * Option id to resource id; resolveResult treats a missing or empty entry as no face found.
     */
    internal var resIdMap: HashMap<String, String> = HashMap()
    /**
     * Cached AdTotalControl.isBlocked(), refreshed on resume and on bus event type 6, and passed
     * to tryUnlock.
     */
    var switchOn: Boolean = AdTotalControl.isBlocked()

    init {
        // Stays subscribed until release; an instance that is never released keeps receiving
        // events.
        EventBusHelper.register(this)
    }

    /**
     * Only event type 6 is handled: it refreshes switchOn and re-runs updateFaceCount, so the
     * current option is evaluated again against the new value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EventBusHelper.Event<*>?) {
        if (event?.type == 6) {
            switchOn = AdTotalControl.isBlocked()
            updateFaceCount()
        }
    }

    override fun onResume() {
        switchOn = AdTotalControl.isBlocked()
        // Refreshes only once faces and a layout exist, so a resume before loading does not re-run
        // showAge.
        if (switchOn && faceRecords.isNotEmpty() && filterParams != null) {
            updateFaceCount()
        }
    }

    override fun release() {
        super.release()
        EventBusHelper.unregister(this)
        faceRecords.clear()
        // Collections are cleared in place, so anything else holding this FilterParams also sees
        // them empty.
        filterParams?.let {
            it.items?.clear()
            it.groupsByType?.clear()
            it.groupsByKey?.clear()
            it.keys?.clear()
        }
        resultIds.clear()
        currentTap = null
        imageProcess = null
    }

    override fun dismissLoading() {
        // Logs through imageProcess with the resource id stored for the current option; nothing is
        // logged before showFusionResult.
        val ip = imageProcess ?: return
        val tap = currentTap
        ip.logVip(tap, fromPage, resIdMap[tap?.id])
    }

    /**
     * For a two-step process with more faces than getMaxCount (1 when the process is null), hands
     * the choice to SetFaceItemsAction on the view and stops; otherwise builds the layout.
     * Example: max 1 with 2 faces goes to the view, 1 face goes on to updateTapPosition.
     */
    internal fun checkFaces() {
        if (imageProcess?.isTwoStep() == true) {
            val recordCount = faceRecords.size
            if (recordCount > (imageProcess?.getMaxCount() ?: 1)) {
                val loadingView = getHost() as? TricksLoadingView
                loadingView?.let { it.runOnView(SetFaceItemsAction(it, this)) }
                return
            }
        }
        updateTapPosition()
    }

    /**
     * Resets the remaining count, then re-runs showAge for the current option, which decides again
     * between the cached result, the unlock view and a new request.
     */
    override fun updateFaceCount() {
        imageProcess?.initRemainingCount()
        currentTap?.let { tap -> this.showAge(tap) }
    }

    override fun showShareDialog() {
        val ip = imageProcess ?: return
        ip.logUnlock(currentTap, fromPage)
    }

    override fun showError() {
        // Routes the error through onRetry on the host view.
        val host = getHost()
        (host as? TricksLoadingView)?.onRetry()
    }

    override fun showOriginalImage(face: Bitmap?) {
        val host = getHost()
        val context: Context = host?.context ?: return
        // While the privacy check is pending, the share panel is shown instead of processing.
        // showBlurredImage stores the flag that makes this check false, so later calls go on to
        // processFaceValue.
        if (isTricksEnabled(context)) {
            val hostView = getHost()
            val loadingView = hostView as? TricksLoadingView
            loadingView?.showSharePanel()
            return
        }
        processFaceValue(face)
    }

    override fun setVipTipsVisible(enabled: Boolean) {
        imageProcess?.setSaveFlag(enabled)
    }

    override fun showBlurredImage(bitmap: Bitmap?) {
        val host = getHost()
        val context: Context = host?.context ?: return
        // Writing true here makes isTricksEnabled return false from now on.
        CommonSharedPrefs.saveBoolean("sp_play_game_name", context, "key_user_privacy", true)
        processFaceValue(bitmap)
    }

    override fun showAgeOptions(single: Boolean, items: List<String>?) {
        val ip = imageProcess ?: return
        // The activity argument is null when the host context is not an Activity.
        ip.onSaveResult(getHost()?.context as? Activity, single, items, resIdMap[currentTap?.id], currentTap)
    }

    override fun showFusionResult(functionType: String, aiAvatar: Boolean, from: String, article: String?, praise: Boolean, challenge: Boolean, festival: Int, age: String, increase: String, isFocus: Boolean) {
        fromPage = from
        // Replaces any earlier process with a new one configured from the arguments;
        // initRemainingCount runs last, after every setter.
        imageProcess = ImageProcessFactory.create(functionType).apply {
            setPageSourceKey(article ?: "")
            setPraise(praise)
            setChallenge(challenge)
            setPageCount(festival)
            setOriginId(age)
            setAiAvatar(aiAvatar)
            setActionTag(fromPage)
            setResultKey(increase)
            setUnlocked(isFocus)
            initRemainingCount()
        }
    }

    override fun dismissShareDialog() {
        val ip = imageProcess
        if (ip != null) {
            ip.logCloseBatch(currentTap, fromPage)
        }
    }

    /**
     * Checks run in order: a cached non-empty result is shown at once; a status in isIllegalCode
     * shows progress and then, after one second, the error and retry views; a saveable process
     * with a resource id resolves directly; otherwise an unlock-capable process clears the cache
     * entry and requests again.
     */
    override fun onRetry() {
        val key = currentTap?.id ?: return
        val existing = resultIds[key]
        if (existing?.isNotEmpty() == true) {
            val host = getHost()
            (host as? TricksLoadingView)?.setResultText(existing)
            return
        }
        if (isIllegalCode(faceCount)) {
            if (DEBUG) Log.e("PhotoGuide->", "onRetry: isIllegalCode($faceCount)")
            val loadingView = getHost() as? TricksLoadingView
            if (loadingView != null) {
                loadingView.showProgress()
                // Show the retry page after a short delay
                Handler().postDelayed({
                    loadingView.runOnView {
                        val message = getRetryMessage()
                        if (message != null) {
                            (getHost() as? TricksLoadingView)?.showError(message)
                        }
                        loadingView.showRetry()
                    }
                }, 1000L)
            }
            return
        }
        val host = getHost()
        val loadingView = host as? TricksLoadingView
        loadingView?.showProgress()
        if (imageProcess?.canSave() == true) {
            val rid = resIdMap[key]
            if (rid?.isNotEmpty() == true) {
                if (DEBUG) Log.e("PhotoGuide->", "onRetry: imageProcess?.hasGetResultProcess() resId?.isNotEmpty() == true")
                val state = PreviewState()
                state.setItemId(key)
                state.setReady(true)
                state.setItems(faceRecords)
                state.setSelectedItem(currentTap)
                resolveResult(state)
                return
            }
        }
        if (imageProcess?.supportsUnlock() == true) {
            if (DEBUG) Log.e("PhotoGuide->", "onRetry: imageProcess?.hasImageOperateProcess()${currentTap?.id}")
            val tap = currentTap
            if (tap != null) {
                // Removing the entry, which may be the empty failure marker, sends showAge to its
                // never-requested branch so it issues a fresh request instead of showing the retry
                // page.
                resultIds.remove(key)
                showAge(tap)
            } else {
                val params = PreviewState()
                params.setItemId(key)
                params.setItems(faceRecords)
                params.setSelectedItem(currentTap)
                runImageOperation(params)
            }
        }
    }

    override fun showResultImage(first: Boolean, bitmap: Bitmap?) {
        val host = getHost()
        val context: Context? = host?.context
        val key = currentTap?.id ?: return
        // Option id "0" watermarks the given bitmap itself; other ids load by their cached result,
        // and nothing happens when no result is cached. Both paths end in onImagesSaved.
        if (key == "0") {
            WatermarkHelper.INSTANCE.addWatermarkAsync(bitmap, first) { paths: List<String> ->
                onImagesSaved(first, paths)
            }
            return
        }
        val resultId = resultIds[key]
        if (resultId != null) {
            WatermarkHelper.INSTANCE.loadWatermarkAsync(context, resultId, first) { list: List<String> ->
                onImagesSaved(first, list)
            }
        }
    }

    /**
     * Wraps the one callback in four action objects, one per ad outcome, for the ads manager.
     */
    fun showRewardAd(callback: AdCallback) {
        NewcomerGuideAdsManager.INSTANCE.showGettingYoungerRewardedAd(
            CacheReleaseAction(callback),
            NoAdAction(callback),
            ShowAdAction(callback),
            AdDismissAction(callback)
        )
    }

    override fun isVip(): Boolean {
        // Sends a fixed stats event only while a share link is pending; the same pattern recurs in
        // onSaveComplete, showAge and resetState.
        if (ShareLink.pending == true) {
            StatsHelper.sendBasicEvent("\u65b0\u4eba\u53d8\u5e74\u8f7b\u9884\u89c8\u9875", null as String?, "\u8fd4\u56de")
        }
        // Returns false only when faceCount is 0, which is the state after a result has loaded;
        // any other status shows the retry message, if one exists, and returns true.
        if (faceCount == 0) return false
        val retry = getRetryMessage()
        if (retry != null) {
            val host = getHost()
            (host as? TricksLoadingView)?.showError(retry)
        }
        return true
    }

    override fun onSaveComplete() {
        if (ShareLink.pending == true) {
            StatsHelper.sendBasicEvent("\u65b0\u4eba\u53d8\u5e74\u8f7b\u9884\u89c8\u9875", null as String?, "\u4fdd\u5b58\u56fe\u7247")
        }
        val ip = imageProcess ?: return
        val tap = currentTap
        // Resource id is looked up with the current option's id; a null option gives a null id.
        ip.logFunSave(tap, fromPage, resIdMap[tap?.id])
    }

    override fun showAge(tap: AgeOption) {
        // Logged with the new option before currentTap is switched to it.
        imageProcess?.logEntry(tap, fromPage)
        currentTap = tap
        if (ShareLink.pending == true) {
            StatsHelper.sendBasicEvent("\u65b0\u4eba\u53d8\u5e74\u8f7b\u9884\u89c8\u9875", null as String?, "\u5207\u6362\u6a21\u677f")
        }
        val result = resultIds[tap.id]
        // An empty string is the failure marker written by markResultFailed, so the retry page is
        // shown without a new request.
        if (result == "") {
            if (DEBUG) Log.e("PhotoGuide->", "switchTap: \u663e\u793a\u56fe\u7247\u91cd\u8bd5\u9875\u9762")
            (getHost() as? TricksLoadingView)?.showRetry()
        } else if (result == null) {
            if (DEBUG) Log.e("PhotoGuide->", "switchTap: \u4e4b\u524d\u672a\u8bf7\u6c42\u8fc7")
            (getHost() as? TricksLoadingView)?.showProgress()
            // When ads are blocked the request starts at once; otherwise it starts from the
            // rewarded ad's onShowAd callback.
            if (AdTotalControl.isBlocked()) {
                val state = PreviewState()
                state.setEnabled(true)
                state.setItemId(tap.id)
                state.setItems(faceRecords)
                state.setSelectedItem(currentTap)
                runImageOperation(state)
            } else {
                showRewardAd(object : AdCallback {
                    // Runs when the ad closes; it only shows a loading message, because the
                    // request already started in onShowAd.
                    override fun onAdDismiss() {
                        (getHost() as? TricksLoadingView)?.showLoading("\u7ed3\u679c\u6253\u5f00\u4e2d,\u8bf7\u7a0d\u540e...")
                    }

                    // No ad available: hides loading and shows a toast, and no request is made.
                    override fun noAd() {
                        if (DEBUG) {
                            Log.e("PhotoGuide->", "noAd: \u8d85\u65f6\uff0c\u65e0\u5e7f\u544a")
                        }
                        (getHost() as? TricksLoadingView)?.hideLoading()
                        ToastUtils.show(
                            AppContextHolder.getContext(),
                            "\u751f\u6210\u5931\u8d25\uff0c\u8bf7\u518d\u8bd5\u4e00\u6b21",
                            0
                        )
                    }

                    override fun onShowAd() {
                        if (DEBUG) {
                            Log.e("PhotoGuide->", "onShowAd: \u5e7f\u544a\u5c55\u793a\uff0c\u8bf7\u6c42\u4e09\u65b9\u63a5\u53e3")
                        }
                        val state = PreviewState()
                        state.setEnabled(true)
                        state.setItemId(tap.id)
                        state.setItems(faceRecords)
                        state.setSelectedItem(currentTap)
                        runImageOperation(state)
                    }

                    override fun onAdFinished() {}
                })
            }
        } else {
            if (DEBUG) Log.e("PhotoGuide->", "switchTap: \u6709\u7ed3\u679c \u5df2\u89e3\u9501")
            // tryUnlock decides whether the cached text may be shown now; when it returns false
            // the unlock view is shown instead.
            if (imageProcess?.tryUnlock(currentTap, switchOn) == true) {
                (getHost() as? TricksLoadingView)?.setResultText(result)
                return
            }
            (getHost() as? TricksLoadingView)?.showUnlock()
        }
    }

    override fun resetState() {
        if (ShareLink.pending == true) {
            StatsHelper.sendBasicEvent("\u65b0\u4eba\u53d8\u5e74\u8f7b\u9884\u89c8\u9875", null as String?, "\u5207\u6362\u6027\u522b")
        }
        // Returns early when no layout exists yet. With a null process the else branch runs and
        // shows groupsByType.
        val params = filterParams ?: return
        // Flips isMale and shows the other group set: groupsByKey when leaving male, groupsByType
        // when becoming male. The last showTaps argument is false here and true on first layout.
        val groups = if (imageProcess?.isPrimarySelected() == true) {
            imageProcess?.setPrimarySelected(false)
            filterParams?.groupsByKey
        } else {
            imageProcess?.setPrimarySelected(true)
            filterParams?.groupsByType
        }
        (getHost() as? TricksLoadingView)?.showTaps(
            groups,
            params.keys ?: emptyList(),
            params.tag,
            imageProcess?.isUnlocked() ?: false,
            false,
            getSwitchGenderText(),
            false
        )
    }

    /**
     * Does nothing for a null bitmap or a missing host context. In the coroutine, a failed local
     * face check starts the rewarded ad flow, whose actions lead to retry or the no-face tip. A
     * passing photo goes to loadFaces when faces are required, or straight to openPreview when
     * they are not.
     */
    fun processFaceValue(bitmapValue: Bitmap?) {
        if (bitmapValue == null) return
        val host = getHost()
        val context: Context = host?.context ?: return
        launchTask {
            (getHost() as? TricksLoadingView)?.showProgress()
            val faceValid = imageProcess?.localFaceCheck(bitmapValue) ?: false
            if (!faceValid) {
                NewcomerGuideAdsManager.INSTANCE.showGettingYoungerRewardedAd(
                    NoOpAction,
                    RetryLoadAdAction(this@TricksPreviewPresenter, context),
                    NoOpSecondAction,
                    NoFaceTipAction(this@TricksPreviewPresenter, context)
                )
                return@launchTask
            }
            if (imageProcess?.isFaceRequired() == true) {
                loadFaces(context, bitmapValue)
            } else {
                openPreview()
            }
        }
    }

    fun updateTapPosition() {
        launchTask {
            try {
                // When no page source key is set, it is filled from the age of the face that
                // pickFace selects, or an empty string when there is none.
                val pageSource = imageProcess?.getPageSourceKey()
                if (pageSource.isNullOrEmpty()) {
                    val process = imageProcess
                    if (process != null) {
                        val position = imageProcess?.pickFace(faceRecords)?.age
                        process.setPageSourceKey(position?.toString() ?: "")
                    }
                }
                filterParams = getTapPosition()
                if (filterParams == null) {
                    showNoFaceMessage()
                    return@launchTask
                }
                val favoriteList = filterParams ?: return@launchTask
                // A layout with no items and no groups of either kind counts as no face.
                if (favoriteList.items.isNullOrEmpty() &&
                    favoriteList.groupsByType.isNullOrEmpty() &&
                    favoriteList.groupsByKey.isNullOrEmpty()
                ) {
                    showNoFaceMessage()
                    return@launchTask
                }
                // Grouped layout: options come from selectGroups, and gender switching is offered
                // only when both group sets are non-empty and the process has no face result. No
                // preview starts here; the user's selection drives it.
                if (favoriteList.items.isNullOrEmpty()) {
                    val groups = imageProcess?.selectGroups(faceRecords) ?: emptyMap()
                    if (groups.isEmpty()) {
                        showNoFaceMessage()
                        return@launchTask
                    }
                    currentTap = imageProcess?.getTappedItem(faceRecords)
                    if (currentTap == null) {
                        showNoFaceMessage()
                        return@launchTask
                    }
                    // Both gender groups are present and the gender is not fixed
                    val canSwitchGender = !favoriteList.groupsByKey.isNullOrEmpty() &&
                        !favoriteList.groupsByType.isNullOrEmpty() &&
                        !(imageProcess?.hasFaceResult() ?: false)
                    (getHost() as? TricksLoadingView)?.showTaps(
                        groups,
                        favoriteList.keys ?: emptyList(),
                        favoriteList.tag,
                        imageProcess?.isUnlocked() ?: false,
                        !canSwitchGender,
                        getSwitchGenderText(),
                        true
                    )
                } else {
                    (getHost() as? TricksLoadingView)?.showTapList(favoriteList.items)
                    currentTap = imageProcess?.getTappedItem(faceRecords)
                    if (currentTap == null) {
                        showNoFaceMessage()
                        return@launchTask
                    }
                    val index = imageProcess?.firstTapIndex ?: 0
                    (getHost() as? TricksLoadingView)?.selectTap(index)
                    openPreview()
                }
            } catch (ignored: Exception) {
            }
        }
    }

    internal fun openPreview() {
        // Needs both a current option and its id; the state is marked enabled, which
        // handleResultError checks before retrying.
        val tap = currentTap ?: return
        val key = tap.id ?: return
        val state = PreviewState()
        state.setEnabled(true)
        state.setItemId(key)
        state.setItems(faceRecords)
        state.setSelectedItem(currentTap)
        runImageOperation(state)
    }

    fun runImageOperation(params: PreviewState) {
        val host = getHost()
        val context: Context = host?.context ?: return
        // Unlock-capable processes run imageOperation, which reports through CachePutAction or
        // CacheErrorAction; others skip it and resolve the result directly.
        if (imageProcess?.supportsUnlock() == true) {
            launchTask {
                imageProcess?.imageOperation(
                    context,
                    params,
                    CachePutAction(this@TricksPreviewPresenter, params),
                    CacheErrorAction(this@TricksPreviewPresenter)
                )
            }
        } else {
            resolveResult(params)
        }
    }

    fun loadResult(context: Context, previewState: PreviewState) {
        launchTask {
            imageProcess?.loadResult(
                context,
                previewState,
                ResultLoadedAction(this@TricksPreviewPresenter, previewState),
                LoadErrorAction(this@TricksPreviewPresenter, previewState)
            )
        }
    }

    internal fun resolveResult(params: PreviewState) {
        val host = getHost()
        val context: Context = host?.context ?: return
        // A missing resource id sets status -1 and the no-face message, then shows the retry view.
        // The result loads only when the process allows saving.
        val resId = resIdMap[params.getItemId()]
        if (resId.isNullOrEmpty()) {
            faceCount = -1
            errorMessage = context.getString(R.string.no_face_tip)
            showRetryMessage()
            return
        }
        if (imageProcess?.canSave() == true) {
            params.setLabel(resId)
            loadResult(context, params)
        }
    }

    internal fun onResultLoaded(params: PreviewState, result: String) {
        // Resetting to 0 makes isVip return false; the cached text then lets updateFaceCount,
        // through showAge, reach the tryUnlock branch.
        faceCount = 0
        resultIds[params.getItemId()] = result
        (getHost() as? TricksLoadingView)?.let {
            it.runOnView(ShowTextAction(it, result))
        }
        updateFaceCount()
    }

    internal fun handleResultError(params: PreviewState) {
        // A state that is not enabled fails at once. A status code in isIllegalCode shows retry or
        // empty. Otherwise the loading flag allows one retry: the first error sets it and resolves
        // again, and a second error marks the option failed.
        if (!params.isEnabled()) {
            markResultFailed(params)
            return
        }
        if (isIllegalCode(faceCount)) {
            showRetryOrEmpty()
            return
        }
        if (!params.isLoading()) {
            params.setLoading(true)
            resolveResult(params)
        } else {
            markResultFailed(params)
        }
    }

    fun markResultFailed(params: PreviewState) {
        // The empty string tells showAge to show the retry page next time rather than request
        // again.
        resultIds[params.getItemId()] = ""
        (getHost() as? TricksLoadingView)?.let {
            it.runOnView(RefreshViewAction(it))
        }
    }

    fun showRetryOrEmpty() {
        val loadingView = getHost() as? TricksLoadingView
        if (loadingView != null) {
            loadingView.runOnView {
                // Counts any cached entry, including failure markers, so a single failed option is
                // enough to choose retry over empty.
                if (resultIds.size > 0) {
                    loadingView.showRetry()
                } else {
                    loadingView.showEmpty()
                }
            }
        }
    }

    internal fun onImagesSaved(single: Boolean, paths: List<String>) {
        val activity = getHost()?.context as? Activity
        // Shows the share result only while the activity is alive; otherwise it logs a page close.
        if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
            (getHost() as? TricksLoadingView)?.showShareResult(single, paths)
        } else {
            imageProcess?.logSave("page_close")
        }
    }

    internal suspend fun loadFaces(context: Context, bitmapValue: Bitmap) {
        val ip = imageProcess ?: return
        // On success the face list is replaced and flow continues in checkFaces; on failure the
        // code and message are stored for getRetryMessage, and the code goes to SetBusyAction.
        ip.faceCheckProcess(context, bitmapValue, { faces: List<FaceRecord> ->
            faceRecords.clear()
            faceRecords.addAll(faces)
            checkFaces()
        }, { code: Int, errMsg: String ->
            faceCount = code
            errorMessage = errMsg
            (getHost() as? TricksLoadingView)?.let {
                it.runOnView(SetBusyAction(it, this, code))
            }
        })
    }

    internal fun showNoFaceMessage() {
        // -1 makes getRetryMessage return the no-face text.
        faceCount = -1
        (getHost() as? TricksLoadingView)?.let {
            it.runOnView(HideLoadingAction(it))
        }
    }

    internal fun showNoFaceTip(context: Context) {
        faceCount = -1
        errorMessage = context.getString(R.string.no_face_tip)
        // Read then cleared, so isFirst is true until the first call stores false, and false on
        // every call after that.
        val isFirst = CommonSharedPrefs.getBoolean("sp_fusion_name", context, "key_first_face_error", true)
        if (isFirst) {
            CommonSharedPrefs.saveBoolean("sp_fusion_name", context, "key_first_face_error", false)
        }
        (getHost() as? TricksLoadingView)?.let {
            it.runOnView(SetEmptyAction(it, isFirst))
        }
    }

    internal fun showRetryMessage() {
        (getHost() as? TricksLoadingView)?.let {
            it.runOnView(SetNoResultsAction(it, this))
        }
    }

    /**
     * The return type is non-null: a null process or any exception yields an empty FilterParams,
     * which updateTapPosition treats as no face.
     */
    internal suspend fun getTapPosition(): FilterParams {
        return try {
            filterParams?.let { fp ->
                fp.items?.clear()
                fp.groupsByKey?.clear()
                fp.groupsByType?.clear()
            }
            // Build the tap layout off the main thread
            withContext(Dispatchers.IO) {
                imageProcess?.provideFaceResult() ?: FilterParams()
            }
        } catch (ignored: Exception) {
            FilterParams()
        }
    }

    internal fun getSwitchGenderText(): String {
        val context: Context = getHost()?.context ?: return ""
        // Only an explicit false from isPrimarySelected picks sex_man; true or a null process
        // picks sex_woman, and the chosen word is formatted into switch_gender. Returns "" without
        // a host context.
        val gender = if (imageProcess?.isPrimarySelected() == false) {
            context.getString(R.string.sex_man)
        } else context.getString(
            R.string.sex_woman
        )
        return String.format(context.getString(R.string.switch_gender), gender)
    }

    internal fun isIllegalCode(code: Int): Boolean {
        // True for exactly these seven values, so 0 or -1 give false; onRetry and
        // handleResultError branch on it.
        return code == 407 || code == 409 || code == 411 || code == 412 || code == 413 || code == 414 || code == 50000
    }

    internal fun getRetryMessage(): String? {
        // Example: faceCount 407 with a stored message returns that message; -1 returns
        // no_face_tip; 0, 1, or a value above 1 with an empty message returns null.
        return if (faceCount > 1 && errorMessage.isNotEmpty()) errorMessage
        else if (faceCount < 0) {
            getHost()?.context?.getString(R.string.no_face_tip)
        } else null
    }

    /**
     * True only when the remote flag is on and key_user_privacy has not been saved as true; a
     * missing key defaults to false.
     */
    fun isTricksEnabled(context: Context): Boolean {
        if (!RemoteConfigFlags.isPrivacyCheckEnabled()) return false
        return !CommonSharedPrefs.getBoolean(
            "sp_play_game_name",
            context,
            "key_user_privacy",
            false
        )
    }

    companion object {
        /**
         * Gates every Log.e call in this class; with false none of them run.
         */
        val DEBUG = false
    }

    /**
     * showAge's implementation uses onShowAd to start the request, onAdDismiss to show loading and
     * noAd to report failure, and leaves onAdFinished empty.
     */
    interface AdCallback {
        fun onAdDismiss()

        fun noAd()

        fun onShowAd()

        fun onAdFinished()
    }
}
