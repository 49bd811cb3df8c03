/*
 * Shows a horizontal strip of templates for one category, with a StateLayout switching between
 * loading, error and data states. initData loads the items on the IO dispatcher, keeps those of
 * type 4, hands them to the adapter, and then refreshSelection highlights selectedId and scrolls
 * to it. Taps go through the adapter callback, which passes the chosen template to
 * onTemplateHandleListener. Detaching cancels the coroutine scope. Reattaching builds a new scope
 * and restarts a load that was cancelled. Reloads first reset categoryId to -1 so that initData's
 * same-category check does not skip them.
 */
package norvenix

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.base.sticker.callback.impl.TemplateDownloadLogger
import material.model.StickerMaterial
import app.net3.ApiException
import app.guide.cutout.adapter.TemplateAdapter
import app.ui.callback.FilterCallback as OnTemplateHandleListener
import app.imaging.bitmap.DensityUtils
import app.billing.flow.purchase.AppStartupInitializer as NetworkUtil
import com.normetra.cameraorpcts.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TemplateHeadListView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs), StateLayout.OnReloadListener {

    val TAG = "TemplateHeadListView"

    var debug = false

    private var coroutineScope: CoroutineScope? =
        MainScope()

    private var loadJob: Job? = null

    /**
     * The click callback does nothing when there is no listener, no network, no item at that
     * position, or the tapped item is already selected. It never changes selectedId; only
     * setSelectTemplate and initData do.
     */
    private val templateAdapter by lazy {
        TemplateAdapter(
            context,
            { position ->
                onTemplateHandleListener?.let {
                    if (!NetworkUtil.isNetworkAvailable()) return@let
                    val template =
                        templateList?.getOrNull(position) ?: return@let
                    if (template.id == selectedId) return@let
                    // onSelect is called right after the download call, whatever state the
                    // download is in.
                    if (!template.isDownloaded()) {
                        template.download(
                            TemplateDownloadLogger.wrap(template.id)
                        )
                    }
                    it.onSelect(template)
                }
            },
        )
    }

    private var recyclerView: RecyclerView? = null
    private var stateLayout: StateLayout? = null

    private var templateList: List<StickerMaterial>? = null
    private var selectedId: String? = null
    /**
     * Because this starts at 0, a first initData(0L) call returns at once. -1 is the value used to
     * force a reload.
     */
    var categoryId:Long = 0L

    fun setSelectTemplate(id: String) {
        selectedId = id
        refreshSelection()
    }

    /**
     * Returns without doing anything when selectedId is null, there is no list, or the id is not
     * in the list. The scroll distance is worked out now, from the current offset, but the scroll
     * itself runs 200 ms later.
     */
    fun refreshSelection(
    ) {


        selectedId?.let { selectId ->
            val index =
                templateList?.indexOfFirst { selectId == it.id } ?: return

            if (debug)
                Log.d(TAG, "setCurrentTemplateSelect:index = $index")
            if (index < 0) return
            templateAdapter.setSelectedPosition(index)

            // For example, if dpToPx gives 144 px per item, index 5 targets 720 px. With a current
            // offset of 300, the strip scrolls right by 420 px.
            val calculateCurrentDistanceToPosition = calculateCurrentDistanceToPosition(index)
            postDelayed({
                recyclerView?.smoothScrollBy(calculateCurrentDistanceToPosition, 0)
            }, 200)
        }
    }

    init {
        initView()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Nulling the scope makes initData calls on this view do nothing until it is attached
        // again.
        coroutineScope?.cancel()
        coroutineScope = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (coroutineScope == null) {
            coroutineScope = MainScope()
            // A cancelled job means detaching cut a load short. categoryId is cleared so that
            // initData does not treat the same category as already loaded.
            if (loadJob?.isCancelled == true) {
                val pendingCategoryId = categoryId
                categoryId = -1L
                initData(pendingCategoryId, selectedId)
            }
        }
    }

    fun initView() {
        val root =
            inflate(context, R.layout.vb, this)

        recyclerView = root.findViewById(R.id.amm)
        stateLayout = root.findViewById(R.id.od)

        recyclerView?.apply {
            layoutManager =
                LinearLayoutManager(
                    this@TemplateHeadListView.context,
                    RecyclerView.HORIZONTAL,
                    false
                )
            adapter = templateAdapter
            addOnScrollListener(SideslipScrollListener())
        }

        stateLayout?.setReloadOnclickListener(this)
    }

    var onTemplateHandleListener: OnTemplateHandleListener? = null

    /**
     * While detached the scope is null, so nothing is launched and loadJob becomes null.
     * selectedId and categoryId are still stored even so.
     */
    fun initData(categoryId: Long,selectedId:String? = null) {
        if (debug)
        Log.d(
            TAG,
            "initData:categoryId = $categoryId , selectedId = $selectedId"
        )
        if (this.categoryId == categoryId) return

        this.selectedId = selectedId
        this.categoryId = categoryId
        loadJob?.cancel()
        loadJob = coroutineScope?.launch(Dispatchers.Main) {
            stateLayout?.setLayoutState(StateLayout.LayoutState.LOADING)
            try {

                // InitDataSuspendLambda gets this view and runs on IO. Its result must expose
                // hasItems and items.
                val resData = withContext(
                    Dispatchers.IO,
                    InitDataSuspendLambda(this@TemplateHeadListView)
                )
                // An empty result shows the same ERROR state as an ApiException. templateList and
                // the adapter keep their previous items.
                if (!resData.hasItems()) {
                    stateLayout?.setLayoutState(StateLayout.LayoutState.ERROR)
                    return@launch
                }
                if (debug)
                    Log.d(TAG, "initData:resData = ${resData.items}")
                stateLayout?.setLayoutState(StateLayout.LayoutState.DATA)

                // Only type 4 items are kept, so the list can be empty even though the state is
                // already DATA.
                val list = resData.items
                    .filter { it.type == 4 }

                val finalSelectedId = selectedId
                if (debug)
                    Log.d(TAG, "initData:list = $list")

                templateList = list
                if (debug)
                    Log.d(TAG, "initData:mTemplateList = $templateList")

                templateAdapter.setItems(list)

                // refreshSelection reads the selectedId field, not finalSelectedId, so a
                // setSelectTemplate call made during the load wins.
                finalSelectedId?.let {
                    refreshSelection()
                }
            } catch (e: ApiException) {
                stateLayout?.setLayoutState(StateLayout.LayoutState.ERROR)
            }
        }
    }

    /**
     * Assumes every item is exactly 72 dp wide with no spacing. A positive result means the strip
     * scrolls to the right.
     */
    fun calculateCurrentDistanceToPosition(index: Int): Int {
        val itemWidth = DensityUtils.dpToPx(context, 72f)
        val y = (index * itemWidth).toInt()
        val scrollOffset = recyclerView?.computeHorizontalScrollOffset() ?: 0
        if (debug)
            Log.d(
                TAG,
                "calculateCurrentDistanceToPosition:itemWidth = $itemWidth , currentScrollY = $y , targetScrollY = $scrollOffset"
            )
        return y - scrollOffset
    }

    override fun onReload() {
        // Clear the stored category so initData does not skip the same one
        val reloadCategoryId = categoryId
        categoryId = -1L
        // selectedId is not passed, so it defaults to null and the selection is dropped on reload.
        initData(reloadCategoryId)
    }
}
