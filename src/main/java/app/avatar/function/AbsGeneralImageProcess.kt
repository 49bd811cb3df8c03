/*
 * Base class for one image effect. It keeps the state of a preview session and runs its async
 * steps: an on-device face check, a remote face check that stores the faces it finds, group
 * selection from the filter params, and then either a subclass request (imageOperation) or a fetch
 * of a recorded result (loadResult). Each failure path calls onError with a code and a message,
 * and an ApiException with code 0 becomes -1. remainingCount holds the unlock quota:
 * initRemainingCount or resetRemainingCount sets it, the unlock methods spend it, and
 * syncRemainingCount writes it back through the bridge. Subclasses supply the counts, the event
 * prefix, the process type and the actual request.
 */
package app.avatar.function

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import app.analytics.event.AnalyticsEvents
import app.ads.callbacks.ChangeFaceApi
import app.ads.callbacks.FaceRecord
import app.avatar.function.FunctionHelper
import app.ads.callbacks.FunctionPlayConfig
import app.ads.callbacks.FusionConfig
import com.filter.camera.lite.tricks.process.LocalFaceDetectAction
import com.filter.camera.lite.tricks.process.FaceScoresAction
import com.normetra.cameraorpcts.R
import app.config.remote.RemoteConfigFlags
import app.net3.ApiException
import app.share.result.ShareParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.math.abs

/**
 * functionType is passed to FunctionHelper.functionName to build analytics page names and item
 * types, and to FusionConfig.getServeSelect when fetching a result in loadResult.
 */
abstract class AbsGeneralImageProcess(private val functionType: String) {
    private var filterParams: FilterParams? = null
    /**
     * Chooses where initRemainingCount gets its quota: getUnlockCount() when true, the bridge's
     * count() when false.
     */
    private var useDefault = false
    private var faceList: List<FaceRecord>? = null
    /**
     * Set true by selectGroups when at most one of the two group maps has entries, and read back
     * through hasFaceResult; setHasResult can also overwrite it.
     */
    private var singleGroup = false
    /**
     * True when selectGroups last returned the getGroupsByType map, false when it returned the
     * getGroupsByKey map.
     */
    private var primarySelected = false
    private var currentFace: FaceRecord? = null
    private var pageCount = 0
    private var unlockFlag = false
    /**
     * Unlocks still available; the unlock methods decrement it only while it is above zero, so
     * those paths never take it negative.
     */
    private var remainingCount = 0
    private var saveFlag = false
    private var pageSourceKey = ""
    private var actionTag = ""
    private var resultKey = ""
    /**
     * Defaults to "0", the same id the logging methods label as "origin".
     */
    private var originId = "0"
    // The option index a process preselects (its default count); set by getTappedItem.
    var firstTapIndex = 0
    /**
     * Ids that are already unlocked, so unlocking the same item again returns true without
     * spending quota.
     */
    private val unlockedIds = ArrayList<String>()
    private val options = ArrayList<AgeOption>()
    /**
     * Read once when the instance is built, so a later change to the remote flag does not affect
     * getSelectableCount for this instance.
     */
    private val adsFlag = RemoteConfigFlags.isAdsEnabled()

    abstract fun getEventPrefix(): String?

    abstract fun getMaxCount(): Int

    abstract fun getDefaultCount(): Int

    abstract fun getUnlockCount(): Int

    abstract fun getProcessType(): Int

    abstract fun provideFaceResult(): FilterParams?

    @Throws(ApiException::class)
    abstract fun processRequest(previewState: PreviewState): String?

    abstract fun getTappedItem(faces: List<FaceRecord>?): AgeOption?

    abstract fun isFaceRequired(): Boolean

    abstract fun supportsUnlock(): Boolean

    abstract fun isTwoStep(): Boolean

    abstract fun canSave(): Boolean

    fun setEffectMode(mode: Int) {}

    /**
     * Runs LocalFaceDetectAction on the IO dispatcher and logs ok or error. Any exception is
     * treated as no face: it logs the error and returns false instead of rethrowing.
     */
    suspend fun localFaceCheck(bitmap: Bitmap): Boolean {
        return try {
            val hasFace = withContext(Dispatchers.IO, LocalFaceDetectAction(bitmap))
            if (!hasFace) {
                logLocalFaceError()
            } else {
                reportLocalFaceOk()
            }
            hasFace
        } catch (e: Exception) {
            logLocalFaceError()
            false
        }
    }

    /**
     * Remote face check. On success it stores the faces via setFaceList before calling onSuccess,
     * so getFaceList already holds them inside the callback. Every failure path reports through
     * onError and never rethrows.
     */
    suspend fun faceCheckProcess(
        context: Context, bitmap: Bitmap,
        onSuccess: ((List<FaceRecord>) -> Unit)?, onError: ((Int, String) -> Unit)?
    ) {
        try {
            val faces = withContext(Dispatchers.IO, FaceScoresAction(context, bitmap, this))
            // An empty result is a failure: it logs -1 and shows no_face_tip, and the previously
            // stored face list is left unchanged.
            if (faces.isEmpty()) {
                logRemoteReviewResult(-1)
                onError?.invoke(-1, context.getString(R.string.no_face_tip))
                return
            }
            logRemoteReview()
            setFaceList(faces)
            onSuccess?.invoke(faces)
        } catch (e: ApiException) {
            val code = e.errorCode
            // A zero error code is logged as -1, the same mapping deliverResult applies to the
            // code it passes to onError.
            logRemoteReviewResult(if (code != 0) code else -1)
            deliverResult(context, e, onError)
        } catch (e: Exception) {
            logRemoteReviewResult(-1)
            onError?.invoke(-1, context.getString(R.string.no_face_tip))
        }
    }

    /**
     * A VIP always passes, even with a null item. Otherwise an item is keyed by resultId under the
     * new unlock mode and by getId() in the old mode. Example: with remainingCount 2, unlocking A
     * leaves 1, unlocking A again returns true and still leaves 1, then B leaves 0 and C returns
     * false.
     */
    fun unlockItemIfAllowed(item: AgeOption?, isVip: Boolean): Boolean {
        if (isVip) return true
        if (item == null) return false
        if (FunctionPlayConfig.isNewUnlock()) {
            if (unlockedIds.contains(item.resultId)) {
                return true
            }
            if (remainingCount > 0) {
                remainingCount--
                unlockedIds.add(item.resultId)
                return true
            }
        } else {
            if (unlockedIds.contains(item.getId())) {
                return true
            }
            if (remainingCount > 0) {
                remainingCount--
                unlockedIds.add(item.getId())
                return true
            }
        }
        return false
    }

    open fun tryUnlock(item: AgeOption?, isVip: Boolean): Boolean {
        return unlockByKey(item, isVip)
    }

    /**
     * Like unlockItemIfAllowed in the old mode, except that a null item returns false even for a
     * VIP, and a VIP passes without being added to unlockedIds.
     */
    fun unlockByKey(item: AgeOption?, isVip: Boolean): Boolean {
        if (item == null) {
            return false
        }
        if (!unlockedIds.contains(item.getId()) && !isVip) {
            if (remainingCount > 0) {
                remainingCount--
                unlockedIds.add(item.getId())
                return true
            }
            return false
        }
        return true
    }

    /**
     * The new unlock mode always reports 1; the old mode reports FunctionPlayConfig.count().
     */
    fun faceCountResult(): Int {
        return if (FunctionPlayConfig.isNewUnlock()) {
            1
        } else {
            FunctionPlayConfig.count()
        }
    }

    /**
     * Normalises an ApiException for onError: code 0 becomes -1, and a null message falls back to
     * no_face_tip.
     */
    fun deliverResult(context: Context, error: ApiException, onError: ((Int, String) -> Unit)?) {
        var errCode = error.errorCode
        if (errCode == 0) {
            errCode = -1
        }
        val message = error.errorMessage ?: context.getString(R.string.no_face_tip)
        onError?.invoke(errCode, message)
    }

    fun setHasResult(flag: Boolean) {
        singleGroup = flag
    }

    fun hasFaceResult(): Boolean {
        return singleGroup
    }

    fun setPrimarySelected(flag: Boolean) {
        primarySelected = flag
    }

    fun isPrimarySelected(): Boolean {
        return primarySelected
    }

    /**
     * When the bridge is null, the quota becomes 0, so no item can be unlocked until the count is
     * set again.
     */
    open fun initRemainingCount() {
        remainingCount = if (useDefault) {
            getUnlockCount()
        } else {
            FunctionHelper.bridge()?.count() ?: 0
        }
    }

    fun resetRemainingCount() {
        remainingCount = getUnlockCount()
    }

    /**
     * With clearIfEmpty set, a count at or below zero is written as 0. In every case the current
     * count is then written to the bridge when one exists.
     */
    fun syncRemainingCount(clearIfEmpty: Boolean) {
        if (remainingCount <= 0 && clearIfEmpty) {
            remainingCount = 0
        }
        FunctionHelper.bridge()?.setCount(remainingCount)
    }

    open fun reportLocalFaceOk() {
        AnalyticsEvents.logNamedWithAction("fun_request", null, null, null, null, null, null, null, "ok", null, "local_face")
    }

    open fun getFilterParams(): FilterParams? {
        return filterParams
    }

    open fun setFilterParams(params: FilterParams?) {
        filterParams = params
    }

    open fun getCurrentFace(): FaceRecord? {
        return currentFace
    }

    open fun setCurrentFace(face: FaceRecord?) {
        currentFace = face
    }

    fun setOriginId(id: String) {
        originId = id
    }

    fun getOriginId(): String {
        return originId
    }

    open fun getPageCount(): Int {
        return pageCount
    }

    open fun setPageCount(count: Int) {
        pageCount = count
    }

    fun isUnlocked(): Boolean {
        return unlockFlag
    }

    fun setUnlocked(flag: Boolean) {
        unlockFlag = flag
    }

    fun setActionTag(tag: String) {
        actionTag = tag
    }

    fun getActionTag(): String {
        return actionTag
    }

    fun setResultKey(key: String) {
        resultKey = key
    }

    fun getResultKey(): String {
        return resultKey
    }

    fun setPageSourceKey(key: String) {
        pageSourceKey = key
    }

    fun getPageSourceKey(): String {
        return pageSourceKey
    }

    fun getFunctionType(): String {
        return functionType
    }

    /**
     * Calls provideFaceResult() and discards its return value. With ads enabled the result is the
     * option count minus one (5 options give 4, and an empty list gives -1); without ads it is
     * always 1.
     */
    fun getSelectableCount(): Int {
        provideFaceResult()
        return if (adsFlag) getOptionsList().size - 1 else 1
    }

    open fun getFaceList(): List<FaceRecord>? {
        return faceList
    }

    open fun setFaceList(list: List<FaceRecord>?) {
        faceList = list
    }

    /**
     * Sorts ascending by faceArea and takes the first face, so the face with the smallest
     * width-to-height difference wins. A null or empty list gives null.
     */
    open fun pickFace(faces: List<FaceRecord>?): FaceRecord? {
        return (faces?.sortedWith { o1: FaceRecord, o2: FaceRecord -> faceArea(o1) - faceArea(o2) }
            ?.toMutableList() ?: emptyList()).getOrNull(0)
    }

    /**
     * Returns the absolute difference between the box width and height, not its area. Example:
     * x1=0, x2=100, y1=0, y2=80 gives abs(100-80)=20.
     */
    fun faceArea(face: FaceRecord): Int {
        return abs((face.location.x2 - face.location.x1) - (face.location.y2 - face.location.y1))
    }

    // Chooses between the primary and secondary option groups: a single non-empty side wins,
    // then the page source key, then the largest-difference face.
    open fun selectGroups(faces: List<FaceRecord>?): Map<String, List<AgeOption>> {
        // This branch applies only when both group maps exist and are non-empty; otherwise control
        // falls through to the single-group choice below.
        if (!getFilterParams()?.getGroupsByType().isNullOrEmpty() && !getFilterParams()?.getGroupsByKey().isNullOrEmpty()) {
            // If pageSourceKey appears in only one map, that map wins outright and no face is
            // inspected.
            if (getFilterParams()?.getGroupsByType()?.containsKey(pageSourceKey) == true
                && getFilterParams()?.getGroupsByKey()?.containsKey(pageSourceKey) == false
            ) {
                primarySelected = true
                return getFilterParams()?.getGroupsByType() ?: emptyMap()
            }
            if (getFilterParams()?.getGroupsByType()?.containsKey(pageSourceKey) == false
                && getFilterParams()?.getGroupsByKey()?.containsKey(pageSourceKey) == true
            ) {
                primarySelected = false
                return getFilterParams()?.getGroupsByKey() ?: emptyMap()
            }
            // Same ordering as pickFace, and the chosen face is also stored as the current face.
            // When pageSourceKey is in both maps or in neither, this face decides the group.
            setCurrentFace(
                (faces?.sortedWith { o1: FaceRecord, o2: FaceRecord -> faceArea(o1) - faceArea(o2) }
                    ?.toMutableList() ?: emptyList()).getOrNull(0)
            )
            // A face whose isMale() is true selects the type groups. A non-male face, or no face
            // at all (null or empty list), selects the key groups.
            return if (getCurrentFace()?.isMale() == true) {
                primarySelected = true
                getFilterParams()?.getGroupsByType() ?: emptyMap()
            } else {
                primarySelected = false
                getFilterParams()?.getGroupsByKey() ?: emptyMap()
            }
        }
        // Reached when either map is null or empty. The type map is used if it has entries;
        // otherwise the key map is returned, even when it is empty too.
        singleGroup = true
        return if (getFilterParams()?.getGroupsByType()?.isNotEmpty() == true) {
            primarySelected = true
            getFilterParams()?.getGroupsByType() ?: emptyMap()
        } else {
            primarySelected = false
            getFilterParams()?.getGroupsByKey() ?: emptyMap()
        }
    }

    open fun logSave(reason: String) {
        AnalyticsEvents.logNamedTimedPartial(
            "fun_preview_page", "save_fail", reason, null, null, null, null, FunctionHelper.functionName(functionType), "save"
        )
    }

    /**
     * Logs two events: a generic ad_video_unlock event, and a prefix_unlock item event carrying
     * the option id.
     */
    open fun logUnlock(option: AgeOption?, pageSource: String?) {
        AnalyticsEvents.logNamedWithCategory("ad_video_unlock", "fun_preview_page", FunctionHelper.functionName(functionType))
        // If getEventPrefix() returns null, the event name becomes "null_unlock", because string
        // concatenation renders null as "null".
        val n = getEventPrefix() + "_unlock"
        // An option id of "0" is reported with the page "origin"; any other id uses the function
        // name.
        val page = if (option?.getId() == "0") "origin" else FunctionHelper.functionName(functionType)
        AnalyticsEvents.logItemEvent(
            "fun_preview_page", pageSource, n, null, null, null, null, null,
            option?.getId(), null, page, null, null, null, null, null, null
        )
    }

    open fun logEntry(tapPosition: AgeOption, pageSource: String?) {
        val n = getEventPrefix() + "_list"
        val page = if (tapPosition.getId() == "0") "origin" else FunctionHelper.functionName(functionType)
        AnalyticsEvents.logItemEvent(
            "fun_preview_page", pageSource, n, null, null, null, null, null,
            tapPosition.getId(), null, page, null, null, null, null, null, null
        )
    }

    /**
     * Unlike the other item events, this one also carries resultId next to the option id.
     */
    open fun logVip(faceOption: AgeOption?, pageSource: String?, resultId: String?) {
        val n = getEventPrefix() + "_vip"
        val page = if (faceOption?.getId() == "0") "origin" else FunctionHelper.functionName(functionType)
        AnalyticsEvents.logItemEvent(
            "fun_preview_page", pageSource, n, null, null, null, null, null,
            faceOption?.getId(), resultId, page, null, null, null, null, null, null
        )
    }

    open fun logLocalFaceError() {
        AnalyticsEvents.logNamedWithAction("fun_request", null, null, null, null, null, null, null, "error", null, "local_face")
    }

    open fun logRemoteReview() {
        AnalyticsEvents.logNamedWithAction("fun_request", null, null, null, null, null, null, null, "ok", null, "remote_review")
    }

    /**
     * The numeric code is logged as a string in the action slot, so -1 is recorded as "-1".
     */
    open fun logRemoteReviewResult(code: Int) {
        AnalyticsEvents.logNamedWithAction("fun_request", null, null, null, null, null, null, null, code.toString(), null, "remote_review")
    }

    open fun logCloseBatch(option: AgeOption?, pageSource: String?) {
        val n = getEventPrefix() + "_close"
        val page = if (option?.getId() == "0") "origin" else FunctionHelper.functionName(functionType)
        AnalyticsEvents.logItemEvent(
            "fun_preview_page", pageSource, n, null, null, null, null, null,
            option?.getId(), null, page, null, null, null, null, null, null
        )
    }

    /**
     * The second argument goes in the same slot where logVip puts resultId.
     */
    open fun logFunSave(option: AgeOption?, pageSource: String?, second: String?) {
        val n = getEventPrefix() + "_save"
        val page = if (option?.getId() == "0") "origin" else FunctionHelper.functionName(functionType)
        AnalyticsEvents.logItemEvent(
            "fun_preview_page", pageSource, n, null, null, null, null, null,
            option?.getId(), second, page, null, null, null, null, null, null
        )
    }

    open fun logSaveSuccess() {
        AnalyticsEvents.logNamedTimedPartial(
            "fun_preview_page", getEventPrefix() + "_save_success", null, null, null, null, null, FunctionHelper.functionName(functionType), "save"
        )
    }

    // Opens the result page when both the saved and the original image exist; otherwise reports why saving failed.
    open fun onSaveResult(activity: Activity?, vip: Boolean, paths: List<String>?, source: String?, option: AgeOption?) {
        // Needs at least two paths and a live reference to the activity. Index 1 is passed to
        // openResult before index 0.
        if (paths != null && paths.size > 1 && activity != null) {
            val params = ShareParams()
            params.itemType = if (option?.getId() == "0") "origin" else FunctionHelper.functionName(getFunctionType())
            params.eventName = getEventPrefix() + "_fun"
            params.source = source
            params.vip = vip
            params.functionType = getFunctionType()
            params.mode = 1
            FunctionHelper.bridge()?.openResult(activity, paths.getOrNull(1), paths.getOrNull(0), params, functionType)
            logSaveSuccess()
        } else {
            // The failure reason is chosen in three steps. A closing or destroyed activity gives
            // page_close. If the activity is still alive, a single path gives watermark_fail,
            // and none give original_image_fail.
            logSave(
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    if (!paths.isNullOrEmpty()) "watermark_fail" else "original_image_fail"
                } else {
                    "page_close"
                }
            )
        }
    }

    // Entry flags the tricks preview presenter hands over with the page arguments; no process reads them.
    private var praise = false
    private var challenge = false
    private var aiAvatar = false

    fun setPraise(flag: Boolean) {
        praise = flag
    }

    fun setChallenge(flag: Boolean) {
        challenge = flag
    }

    fun setAiAvatar(flag: Boolean) {
        aiAvatar = flag
    }

    fun setUseDefault(use: Boolean) {
        useDefault = use
    }

    fun setSaveFlag(v: Boolean) {
        saveFlag = v
    }

    fun isSaveFlag(): Boolean {
        return saveFlag
    }

    /**
     * Returns the backing list itself, not a copy, so edits made by callers show up in
     * getSelectableCount.
     */
    open fun getOptionsList(): ArrayList<AgeOption> {
        return options
    }

    /**
     * Runs the subclass's processRequest on the IO dispatcher. A null or empty path is reported as
     * -1 with no_face_tip.
     */
    open suspend fun imageOperation(
        context: Context,
        request: PreviewState,
        onSuccess: ((String) -> Unit)?,
        onError: ((Int, String) -> Unit)?
    ) {
        try {
            // An ApiException thrown inside processRequest propagates out of withContext into the
            // catch below, which passes it to deliverResult.
            val resultPath = withContext(Dispatchers.IO) {
                processRequest(request) ?: ""
            }
            if (resultPath.isEmpty()) {
                onError?.invoke(-1, context.getString(R.string.no_face_tip))
                return
            }
            onSuccess?.invoke(resultPath)
        } catch (e: ApiException) {
            deliverResult(context, e, onError)
        } catch (e: Exception) {
            onError?.invoke(-1, context.getString(R.string.no_face_tip))
        }
    }

    /**
     * Fetches a recorded result for request.label from ChangeFaceApi, optionally after a fixed
     * delay. Only a non-empty URL on the first item counts as success.
     */
    open suspend fun loadResult(
        context: Context,
        request: PreviewState,
        onSuccess: ((String) -> Unit)?,
        onError: ((Int, String) -> Unit)?
    ) {
        try {
            val faces = withContext(Dispatchers.IO) {
                // The wait happens at most once, before a single request, and is skipped entirely
                // when the request is already ready. For example, a getProcessType() of 3 waits
                // 3000 ms.
                if (!request.isReady()) {
                    delay(getProcessType() * 1000L)
                }
                // The server selection comes from this process's function type. Only the items
                // list of the response is used.
                ChangeFaceApi.INSTANCE.requestRecordResult(request.label, FusionConfig.INSTANCE.getServeSelect(getFunctionType())).items
            }
            if (faces.isEmpty()) {
                onError?.invoke(-1, context.getString(R.string.no_face_tip))
                return
            }
            val path = faces.getOrNull(0)?.url
            // A first item with a null or empty url is reported as a failure, even when the list
            // has more items.
            if (path.isNullOrEmpty()) {
                onError?.invoke(-1, context.getString(R.string.no_face_tip))
                return
            }
            onSuccess?.invoke(path)
        } catch (e: ApiException) {
            deliverResult(context, e, onError)
        } catch (e: Exception) {
            onError?.invoke(-1, context.getString(R.string.no_face_tip))
        }
    }
}
