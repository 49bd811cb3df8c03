/*
 * Hosts sticker categories as swipeable pages, with a tab strip, a shuffle button and a state
 * layout that shows loading and error states. The constructor reads the exception height attribute
 * and inflates the layout. It adds a pager built in code to the container and starts the state
 * layout in LOADING. setupCategories must run before the per-category calls: it switches to DATA,
 * builds one BaseFragment per category keyed by classifyId in fragmentMap, wraps each in a page
 * fragment and binds the tabs. Later calls find the matching BaseFragment by category id and pass
 * it results, errors, download progress or selection changes, and page selections and shuffle
 * clicks go to tabChangedListener.
 */
package norvenix

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import app.classify.callback.ClassifyListener
import app.classify.fragment.ClassifyFragmentFactory
import app.classify.fragment.TabResourceFragment
import app.classify.holder.StickerAdapter as BaseFragment
import app.classify.holder.ClassifyPagerAdapter
import app.model2.CategoryInfo
import material.model.StickerMaterial as StickerInfo
import material.model.StickerClassify as StickerTopic
import material.response.HttpResponse
import app.imaging.bitmap.DensityUtils
import app.ui.callback.SelectionListener as StoreMaterialUtils
import com.liulishuo.filedownloader.BaseDownloadTask as DownloadError
import app.album.image.AlbumImageHelper
import app.editor.core.store.ui.R

class EditorView : FrameLayout {
    private var container: LinearLayout? = null
    private var exceptionLayout: StateLayout? = null
    private var tabLayout: TabLayout? = null
    private var shuffleView: TextView? = null
    private var viewPager: AppViewPager? = null
    /**
     * Pixel height given to the state layout's layout params; stays 0 when the attribute is
     * absent.
     */
    private var exceptionHeight = 0
    var tabChangedListener: TabChangedListener? = null
    /**
     * Written by setShuffleEnabled but applied to the button only when updateShuffleVisibility
     * runs.
     */
    private var shuffleVisible = false
    /**
     * Null until setupCategories runs, so every routing method below does nothing before then, or
     * when the id is not a key.
     */
    private var fragmentMap: HashMap<Int, BaseFragment>? = null
    /**
     * Holds the list passed to setupCategories in tab order, so pager index i refers to element i.
     */
    var categoriesList: List<CategoryInfo>? = null
        private set

    @JvmOverloads
    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        // The exception height is the only value read, and the TypedArray is recycled once it has
        // been read.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.EditStoreViewV2, defStyleAttr, 0
        )
        exceptionHeight = typedArray.getDimensionPixelSize(
            R.styleable.EditStoreViewV2_exception_height,
            0
        )
        typedArray.recycle()
        LayoutInflater.from(context).inflate(R.layout.layout_edit_store_v2, this)
        container = findViewById(R.id.ll_container)
        exceptionLayout = findViewById(R.id.exception_layout)
        tabLayout = findViewById(R.id.tablayout)
        shuffleView = findViewById(R.id.tv_shuffle)
        // The pager is created here instead of inflated, gets a generated view id and fills the
        // container at MATCH_PARENT.
        viewPager = AppViewPager(getContext())
        viewPager!!.id = generateViewId()
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        viewPager!!.layoutParams = layoutParams
        viewPager!!.setNoScroll(false)
        container!!.addView(viewPager)
        exceptionLayout!!.layoutParams.height = exceptionHeight
        // Stays LOADING until setupCategories switches to DATA or onResponseError picks a failure
        // state.
        exceptionLayout!!.setLayoutState(StateLayout.LayoutState.LOADING)
        // The icon is wrapped by createStateDrawable so that pressing the button shows a
        // half-transparent copy.
        shuffleView!!.setCompoundDrawablesWithIntrinsicBounds(
            createStateDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.icon_shuffle_red
                )
            ), null, null, null
        )
        shuffleView!!.setOnClickListener(OnClickListener { view: View? ->
            if (tabChangedListener != null) {
                tabChangedListener!!.onShuffleClick()
            }
        })
        // Only page selection is forwarded, and the position passed on is the pager index.
        viewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                if (tabChangedListener != null) {
                    tabChangedListener!!.onTabSelected(position)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    fun setReloadOnclickListener(onclickListener: OnClickListener) {
        // On reload the state layout goes back to LOADING before the caller's listener runs, so a
        // retry shows progress at once.
        exceptionLayout!!.setReloadOnclickListener(object : StateLayout.OnReloadListener {
            override fun onReload() {
                exceptionLayout!!.setLayoutState(StateLayout.LayoutState.LOADING)
                onclickListener.onClick(this@EditorView)
            }
        })
    }

    fun setTabVisibility(visibility: Int) {
        tabLayout!!.visibility = visibility
        // Only GONE adds a 10dp top margin to the pager; other visibilities leave any margin set
        // earlier unchanged.
        if (tabLayout!!.visibility == GONE) {
            val params = viewPager!!.layoutParams as LinearLayout.LayoutParams
            params.topMargin = DensityUtils.dp2px(getContext(), 10f)
        }
    }

    /**
     * Handles a failure for one category: no network calls showNoNetwork, CODE_DATA_NULL calls
     * showEmpty, and every other code, CODE_SUCCESS included, calls showError.
     */
    fun onErrorCode(code: HttpResponse, i: Int) {
        when (code) {
            HttpResponse.CODE_NO_NETWORK -> showNoNetwork(i)
            HttpResponse.CODE_REQUEST_ERROR, HttpResponse.CODE_UN_KNOW, HttpResponse.CODE_RESPONSE_NOT_OK, HttpResponse.CODE_PAGE_SIZE_ERROR, HttpResponse.CODE_RESPONSE_SERVICE_ERROR, HttpResponse.CODE_SUCCESS -> showError(
                i
            )

            HttpResponse.CODE_DATA_NULL -> showEmpty(i)
            else -> showError(i)
        }
    }

    /**
     * Unhooks the three listeners from each fragment; fragmentMap and its fragments are kept.
     */
    fun clearCallbacks() {
        if (fragmentMap != null) {
            for (fragment in fragmentMap!!.values) {
                fragment!!.setClassifyListener(null)
                fragment.setAdapterListener(null)
                fragment.setDetailStickerListener(null)
            }
        }
    }

    fun updateStickerTopics(
        id: Int,
        stickerTopicsList: List<StickerTopic?>,
        isBottom: Boolean
    ) {
        if (fragmentMap != null) {
            val fragment = fragmentMap!![id]
            fragment?.setTopics(stickerTopicsList, isBottom)
        }
    }

    /**
     * The fragment is looked up by categoryId, not id, and all four values are passed on
     * unchanged.
     */
    fun onStickerError(
        id: Int?,
        categoryId: Int?,
        id1: String?,
        stickerInfo: StickerInfo?
    ) {
        if (fragmentMap != null) {
            val fragment = fragmentMap!![categoryId]
            fragment?.onSelectSticker(id, categoryId, id1, stickerInfo)
        }
    }

    /**
     * Calls notifyLoadEmpty on the category's fragment.
     */
    fun showNoNetwork(categoryId: Int?) {
        if (fragmentMap != null) {
            val fragment = fragmentMap!![categoryId]
            fragment?.notifyLoadEmpty()
        }
    }

    /**
     * Calls updateStateAfterLoad on the category's fragment.
     */
    fun showEmpty(categoryId: Int?) {
        if (fragmentMap != null) {
            val fragment = fragmentMap!![categoryId]
            fragment?.updateStateAfterLoad()
        }
    }

    /**
     * Uses the pager position as an index: with three categories and current item 1 it returns the
     * id field of the second entry, and it returns -1 before setupCategories.
     */
    val currentCategoryId: Int
        get() {
            val curIndex = viewPager!!.currentItem
            val categoryInfo =
                if (categoriesList == null) null else categoriesList!![curIndex]
            return categoryInfo?.id ?: -1
        }

    /**
     * The pressed state uses a mutated copy made from the constant state with alpha 128 out of
     * 255, and the empty state set matches every other state. Pressed is added first because a
     * StateListDrawable uses the first matching entry.
     */
    fun createStateDrawable(normalDrawable: Drawable?): StateListDrawable {
        val drawable = StateListDrawable()
        var pressedDrawable = normalDrawable?.constantState?.newDrawable()
            ?.mutate()
        pressedDrawable?.alpha = 128
        drawable.addState(intArrayOf(android.R.attr.state_pressed), pressedDrawable)
        drawable.addState(intArrayOf(), normalDrawable)
        return drawable
    }

    fun setupCategories(
        stickerCategoriesList: List<CategoryInfo>,
        isShowMissionTab: Boolean?,
        listener: ClassifyListener,
        storeMaterialUtils: StoreMaterialUtils?,
        fromSource: String,
        editType: Int,
        fragmentManager: FragmentManager
    ) {
        // The whole view switches to DATA first; load failures after this point are shown per
        // category through the fragments.
        exceptionLayout!!.setLayoutState(StateLayout.LayoutState.DATA)
        val fragmentList =
            ArrayList<TabResourceFragment>()
        fragmentMap = HashMap()
        var filterSearchVisible = false
        // Edit types 0, 1, 7 and 8 turn on the filter search for every category; any other type
        // leaves it off.
        if (editType == 0 || editType == 1 || editType == 7 || editType == 8) {
            filterSearchVisible = true
        }
        categoriesList = stickerCategoriesList
        for (categoryInfo in stickerCategoriesList) {
            val categoryId = categoryInfo.classifyId
            val categoryName = categoryInfo.classifyName
            val baseFragment =
                BaseFragment(
                    categoryId,
                    categoryName,
                    filterSearchVisible
                )
            baseFragment.setClassifyListener(listener)
            baseFragment.setAdapterListener(storeMaterialUtils)
            baseFragment.setAdapterTag(fromSource)
            // A repeated classifyId replaces the earlier map entry, while both categories still
            // get a page and a tab.
            fragmentMap?.put(categoryId, baseFragment)
            val fragment =
                ClassifyFragmentFactory.newInstance(
                    categoryId,
                    categoryName,
                    editType
                )
            // Each page fragment from the factory receives the same BaseFragment that is stored in
            // fragmentMap.
            fragment!!.setAdapter(false, baseFragment)
            fragmentList.add(fragment)
            tabLayout!!.addTab(tabLayout!!.newTab())
        }
        // Tabs are bound to the pager before the adapter is set, and the custom tab views below
        // are attached afterwards.
        tabLayout!!.setupWithViewPager(viewPager, false)
        val pagerAdapter =
            ClassifyPagerAdapter(fragmentList, fragmentManager)
        viewPager!!.adapter = pagerAdapter
        // Tab i gets the localized classifyName of category i and a hidden mission title; a
        // missing tab at an index is skipped.
        for (i in stickerCategoriesList.indices) {
            val view = LayoutInflater.from(getContext())
                .inflate(R.layout.view_tab_item_layout_v2, tabLayout, false)
            val tvTabItem = view.findViewById<TextView>(R.id.tv_tab_item_title)!!
            val tvTabMission =
                view.findViewById<TextView>(R.id.tv_tab_mission_item_title)!!
            tvTabMission.visibility = GONE
            tvTabItem.visibility = VISIBLE
            tvTabItem.text = AlbumImageHelper.INSTANCE.localizeTitle(stickerCategoriesList[i].classifyName)
            val tab = tabLayout!!.getTabAt(i)
            tab?.customView = view
        }
    }

    /**
     * Shows or hides the button from the flag last set by setShuffleEnabled.
     */
    fun updateShuffleVisibility() {
        shuffleView!!.visibility = if (shuffleVisible) VISIBLE else GONE
    }

    fun showError(categoryId: Int?) {
        if (fragmentMap != null) {
            val fragment = fragmentMap!![categoryId]
            fragment?.notifyLoadResult()
        }
    }

    fun setShuffleEnabled(enabled: Boolean) {
        shuffleVisible = enabled
    }

    /**
     * The category matching id gets applyPendingSelection, and every other category gets
     * updateSelectedSticker with the same resourceId.
     */
    fun updateResourceId(id: Int, resourceId: String) {
        fragmentMap?.let {
            for (catId in  it.keys) {
                if (catId != null && catId.toInt() == id) {
                    val fragment: BaseFragment? = it.get(catId)
                    fragment?.applyPendingSelection(resourceId)
                } else {
                    val fragment: BaseFragment? = it.get(catId)
                    fragment?.updateSelectedSticker(resourceId)
                }
            }
        }

    }

    /**
     * Passes a finished download's path to the fragment of category id.
     */
    fun setStickerFilePath(id: Int, id1: String, filePath: String) {
        if (fragmentMap != null) {
            fragmentMap!![id]?.onDownloadComplete(id1, filePath)
        }
    }

    /**
     * Passes the failed download task to the fragment of category id.
     */
    fun onStickerFailed(id: Int, id1: String, code: DownloadError) {
        if (fragmentMap != null) {
            fragmentMap!![id]?.onDownloadFailed(id1, code)
        }
    }

    /**
     * Uses the same code groups as onErrorCode, but sets the state layout of the whole view
     * instead of one category.
     */
    fun onResponseError(code: HttpResponse) {
        when (code) {
            HttpResponse.CODE_NO_NETWORK -> exceptionLayout!!.setLayoutState(StateLayout.LayoutState.NO_NET)
            HttpResponse.CODE_REQUEST_ERROR, HttpResponse.CODE_UN_KNOW, HttpResponse.CODE_RESPONSE_NOT_OK, HttpResponse.CODE_PAGE_SIZE_ERROR, HttpResponse.CODE_RESPONSE_SERVICE_ERROR, HttpResponse.CODE_SUCCESS -> exceptionLayout!!.setLayoutState(StateLayout.LayoutState.ERROR)
            HttpResponse.CODE_DATA_NULL -> exceptionLayout!!.setLayoutState(StateLayout.LayoutState.EMPTY)
            else -> exceptionLayout!!.setLayoutState(StateLayout.LayoutState.ERROR)
        }
    }

    /**
     * isUpdate is passed to fillData unchanged along with the list.
     */
    fun updateWordics(categoryId: Int, wordicsList: List<StickerInfo?>, isUpdate: Boolean) {
        if (fragmentMap != null) {
            val fragment = fragmentMap!![categoryId]
            fragment?.fillData(wordicsList, isUpdate)
        }
    }

    /**
     * Acts only when the pager's adapter is a ClassifyPagerAdapter; otherwise nothing happens.
     */
    fun refreshAdapter() {
        val pagerAdapter = viewPager!!.adapter
        if (pagerAdapter is ClassifyPagerAdapter) {
            pagerAdapter.hideAllFragments()
        }
    }

    /**
     * Sends progress for downloadId to the fragment of category id.
     */
    fun updateSticker(id: Int, downloadId: String, loadProgress: Int) {
        if (fragmentMap != null) {
            val fragment = fragmentMap!![id]
            fragment?.updateProgress(downloadId, loadProgress)
        }
    }

    /**
     * Receives pager page selections as indexes and shuffle clicks; both are dropped when no
     * listener is set.
     */
    interface TabChangedListener {
        fun onTabSelected(position: Int)
        fun onShuffleClick()
    }
}
