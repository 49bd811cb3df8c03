/*
 * Shows a set of pages as tabs over a ViewPager, with a StateLayout on top for the loading, empty,
 * error and no-network states. The host supplies a FragmentManager and an EditDisplayDataAdapter.
 * setupTabs then builds one DisplayFragment per group and gives each one a listener. That listener
 * forwards item counts, loading, view holder creation, binding and ad calls to whichever adapter
 * is set at that moment. Changes reported through the adapter's notify methods travel the other
 * way, through the adapter's listeners into the PageAdapter that backs the pager. Ad pausing and
 * resuming only happen when the adapter is a PhotoAdapter.
 */
package norvenix

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.normetra.cameraorpcts.R
import app.grid.tile.layout.pattern.PhotoAdapter
import app.grid.tile.layout.pattern.ViewIds
import app.puzzle.display.DisplayFragment
import app.puzzle.display.PageAdapter
import app.puzzle.display.ChildFragmentListener as PageListener
import app.common.core.sdk.ads.model.NativeAd
import com.google.android.material.tabs.TabLayout

/**
 * 功能：可编辑的展示页面
 */
class EditDisplayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    //状态 LOADING,EMPTY,EMPTY_NO_TRY,ERROR,NO_NET,有数据
    private lateinit var stateLayout: StateLayout
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager
    /**
     * Holds the PageAdapter over presenters, which receives forwarded data changes and per-page
     * statuses. It stays null until setupTabs has run, so notifications sent before then are
     * dropped by the null-safe calls.
     */
    private var adListener: PageAdapter? = null
    /**
     * Holds one DisplayFragment per group, in group index order, so a tab position indexes it
     * directly. Each setupTabs call replaces it with a new list.
     */
    private var presenters: ArrayList<DisplayFragment>? = null
    private var fragmentManager: FragmentManager? = null

    init {
        //接着加载布局，初始化view
        val view = LayoutInflater.from(context).inflate(R.layout.view_edit_display_layout, this)
        val llContainer: LinearLayout = view.findViewById(ViewIds.ll_container)!!
        stateLayout = view.findViewById(ViewIds.exception_layout)!!
        tabLayout = view.findViewById(ViewIds.tablayout)!!
        // The pager is built in code, so it is given a generated id to have a unique, non-default
        // one.
        viewPager = ViewPager(context).apply {
            val id = View.generateViewId()
            this.id = id
        }
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        viewPager.layoutParams = layoutParams
        llContainer.addView(viewPager)
        // Starts in LOADING. It stays there until setupTabs finds at least one group or the host
        // sets another status.
        setEditDisplayStatus(EditDisplayStatus.LOADING)
        // Stretches the scroll view's child to the viewport height, so the MATCH_PARENT pager gets
        // room even when the content is short.
        isFillViewport = true
    }

    /**
     * Kotlin runs this initializer after the init block above because it is declared later, and
     * the init block neither reads nor sets it.
     */
    private var editDisplayAdapter: EditDisplayDataAdapter? = null

    /**
     * The listeners are registered before setupTabs. Their forwarding to adListener therefore only
     * takes effect once setupTabs has assigned it.
     */
    fun setEditDisplayAdapter(editDisplayDataAdapter: EditDisplayDataAdapter) {
        this.editDisplayAdapter = editDisplayDataAdapter
        editDisplayDataAdapter?.setChangedListener(object : EditDisplayDataAdapter.EditDisplayDataChangedListener {
            override fun onItemChanged(positionAt: Int, totalPosition: Boolean) {
                adListener?.updateData(positionAt, totalPosition)
            }

            override fun onItemUpdated(positionAt: Int, position: Int, endIndex: Int) {
                adListener?.updateAt(positionAt, position, endIndex)
            }

        })
        editDisplayAdapter?.setErrorListener(object : EditDisplayDataAdapter.EditDisplayErrorListener {
            override fun onError(positionAt: Int, statusCode: EditDisplayStatus) {
                adListener?.setStatus(positionAt, statusCode)
            }
        })
        setupTabs()
    }

    /**
     * Maps each status one to one onto the StateLayout state of the same name.
     */
    fun setEditDisplayStatus(statusCode: EditDisplayStatus) {
        when (statusCode) {
            EditDisplayStatus.LOADING -> {
                stateLayout.setLayoutState(StateLayout.LayoutState.LOADING)
            }
            EditDisplayStatus.EMPTY -> {
                stateLayout.setLayoutState(StateLayout.LayoutState.EMPTY)

            }
            EditDisplayStatus.EMPTY_NO_TRY -> {
                stateLayout.setLayoutState(StateLayout.LayoutState.EMPTY_NO_TRY)
            }
            EditDisplayStatus.ERROR -> {
                stateLayout.setLayoutState(StateLayout.LayoutState.ERROR)
            }
            EditDisplayStatus.NO_NET -> {
                stateLayout.setLayoutState(StateLayout.LayoutState.NO_NET)
            }
            EditDisplayStatus.DATA -> {
                stateLayout.setLayoutState(StateLayout.LayoutState.DATA)
            }
        }
    }

    /**
     * Must be called before setEditDisplayAdapter, because setupTabs returns without building
     * anything while this is null.
     */
    fun setFragmentManager(fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager
    }

    //重新加载
    fun setReloadOnclickListener(onClickListener: OnClickListener) {
        // Switches to LOADING before calling the host's listener, so a retry shows progress at
        // once. The listener receives this view as its source.
        stateLayout.setReloadOnclickListener(object : StateLayout.OnReloadListener {

            override fun onReload() {
                stateLayout.setLayoutState(StateLayout.LayoutState.LOADING)
                onClickListener.onClick(this@EditDisplayView)
            }


        })
    }

    enum class EditDisplayStatus {
        LOADING, EMPTY, EMPTY_NO_TRY, ERROR, NO_NET, DATA
    }

    fun resumePaging() {
        // Does nothing unless the adapter is a PhotoAdapter. When it is, every page resumes
        // paging, not only the shown one.
        if (editDisplayAdapter is PhotoAdapter) {
            presenters?.forEach {
                it.resumePaging()
            }
        }
    }

    /** The shown page stops its ads while the host is paused (resumeCurrentFragment starts them again). */
    fun pauseCurrentFragment() {
        // selectedTabPosition is -1 when no tab is selected, so getOrNull yields null and nothing
        // is paused.
        if (editDisplayAdapter is PhotoAdapter) {
            presenters?.getOrNull(tabLayout.selectedTabPosition)?.pauseAds()
        }
    }

    fun resumeCurrentFragment() {
        if (editDisplayAdapter is PhotoAdapter) {
            presenters?.getOrNull(tabLayout.selectedTabPosition)?.resumePaging()
        }
    }

    /**
     * Rebuilds the pages and tabs from the adapter's group count, and does nothing unless both an
     * adapter and a FragmentManager are set. Example: a getGroupCount of 3 gives fragments with
     * index_id 0, 1 and 2, three tabs and status DATA. A count of 0 gives no pages and leaves the
     * status unchanged.
     */
    fun setupTabs() {
        val adapter = editDisplayAdapter ?: return
        val fm = fragmentManager ?: return
        this.presenters = ArrayList()
        val size = adapter.getGroupCount()
        if (size > 0) {
            for (i in 0 until size) {
                // This is set inside the loop, so DATA is only shown when there is at least one
                // group.
                setEditDisplayStatus(EditDisplayStatus.DATA)
                val eleven = DisplayFragment()
                val bundle = Bundle()
                // Each page's group index goes into its arguments under index_id, and it matches
                // the page's position in presenters.
                bundle.putInt("index_id", i)
                eleven.arguments = bundle
                // the page reads the adapter that is current at call time
                eleven.setChildListener(object : PageListener {
                    override fun getItemCountAt(pageIndex: Int): Int {
                        // Reports 0 items for a page when no adapter is set.
                        return editDisplayAdapter?.getChildCount(pageIndex) ?: 0
                    }

                    override fun onNativeAdFilled(
                        position: Int,
                        totalPosition: Int,
                        nativeAd: NativeAd
                    ) {
                        // Ad callbacks are dropped unless the adapter is a PhotoAdapter.
                        if (editDisplayAdapter is PhotoAdapter) {
                            (editDisplayAdapter as PhotoAdapter).replaceAd(position, totalPosition, nativeAd)
                        }
                    }

                    override fun onNativeAdChanged(
                        positionAt: Int,
                        position: Int,
                        nativeAd: NativeAd,
                        totalPosition: Boolean
                    ) {
                        if (editDisplayAdapter is PhotoAdapter) {
                            (editDisplayAdapter as PhotoAdapter).insertAd(positionAt, position, nativeAd, totalPosition)
                        }
                    }

                    override fun load(position: Int) {
                        editDisplayAdapter?.loadChild(position)
                    }

                    override fun getAdPositionAt(indexAt: Int, index: Int): Int {
                        // Returns -1 for any adapter other than a PhotoAdapter.
                        return if (editDisplayAdapter is PhotoAdapter) {
                            (editDisplayAdapter as PhotoAdapter).getItemType(indexAt, index)
                        } else {
                            -1
                        }
                    }

                    override fun onCreateViewHolder(
                        parent: ViewGroup,
                        viewType: Int
                    ): RecyclerView.ViewHolder {
                        // Unlike the other callbacks, this one requires an adapter, and the !!
                        // throws if none is set.
                        return editDisplayAdapter!!.onCreateViewHolder(parent, viewType)
                    }

                    // The moved range reaches the adapter through its onItemClick, with the page
                    // index first.
                    override fun onItemsMoved(indexAt: Int, endIndex: Int) {
                        editDisplayAdapter?.onItemClick(indexAt, endIndex)
                    }

                    override fun onBindViewHolder(
                        positionAt: Int,
                        position: Int,
                        viewHolder: RecyclerView.ViewHolder
                    ) {
                        editDisplayAdapter?.onBindViewHolder(positionAt, position, viewHolder)
                    }


                })
                presenters?.add(eleven)
                tabLayout.addTab(tabLayout.newTab())
            }
        }
        // With autoRefresh false, the TabLayout is linked to the pager but does not follow later
        // content changes of the pager's adapter.
        tabLayout.setupWithViewPager(viewPager, false)
        // presenters was assigned earlier in this call, so the !! holds here.
        adListener = PageAdapter(presenters!!, fm)
        viewPager.adapter = adListener
        if (size > 0) {
            // Tabs are matched to pages by index, so createTabView is called once for each index 0
            // until getGroupCount().
            repeat(size) { ii ->
                val tabAt = tabLayout.getTabAt(ii)
                if (tabAt != null) {
                    // Custom views are applied after the pager adapter is set, to whatever tabs
                    // the TabLayout holds at that point, and indexes without a tab are skipped.
                    tabAt.customView = adapter.createTabView(tabLayout, ii)
                }
            }
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(p0: TabLayout.Tab?) {

            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {

            }

            // On any selection every page resumes paging. The selected page is then resumed again
            // through resumeCurrentFragment, which only acts for a PhotoAdapter.
            override fun onTabSelected(p0: TabLayout.Tab?) {
                presenters?.forEach { presenter ->
                    presenter.resumePaging()
                }
                resumeCurrentFragment()
            }
        })

    }

    /**
     * Pages are described by index: getGroupCount gives how many there are, and getChildCount
     * gives the items on each page. Only one changed listener and one error listener are kept, and
     * setting a new one replaces the old.
     */
    abstract class EditDisplayDataAdapter {
        /**
         * Set by EditDisplayView.setEditDisplayAdapter. While it is null, change notifications are
         * silently dropped.
         */
        private var changedListener: EditDisplayDataChangedListener? = null
        private var errorListener: EditDisplayErrorListener? = null

        fun refreshItem(positionAt: Int, position: Boolean) {
            // A negative page index is ignored and nothing is notified.
            if (positionAt < 0) {
                return
            }
            changedListener?.onItemChanged(positionAt, position)
        }

        /**
         * Errors are not filtered by index. They go to setStatus for the given page.
         */
        fun setStatus(positionAt: Int, statusCode: EditDisplayStatus) {
            errorListener?.onError(positionAt, statusCode)
        }

        fun setErrorListener(editDisplayDataErrorListener: EditDisplayErrorListener) {
            this.errorListener = editDisplayDataErrorListener
        }

        /**
         * This is the same as refreshItem with false.
         */
        fun notifyDataChanged(positionAt: Int) {
            if (positionAt < 0) {
                return
            }
            changedListener?.onItemChanged(positionAt, false)
        }

        fun setChangedListener(editDisplayDataChangedListener: EditDisplayDataChangedListener) {
            this.changedListener = editDisplayDataChangedListener
        }

        interface EditDisplayDataChangedListener {
            fun onItemChanged(positionAt: Int, position: Boolean)

            fun onItemUpdated(positionAt: Int, position: Int, endIndex: Int)
        }

        interface EditDisplayErrorListener {
            fun onError(positionAt: Int, statusCode: EditDisplayStatus)
        }

        /**
         * Reports a range change as onItemUpdated, which EditDisplayView forwards to the
         * PageAdapter's updateAt. A negative page index is ignored.
         */
        fun notifyRemoved(positionAt: Int, position: Int, endIndex: Int) {
            if (positionAt < 0) {
                return
            }
            changedListener?.onItemUpdated(positionAt, position, endIndex)
        }


        /**
         * Gives the number of pages, and setupTabs builds one fragment and one tab for each.
         */
        abstract fun getGroupCount(): Int

        /**
         * Gives the number of items on page indexAt, which the pages ask for through
         * getItemCountAt.
         */
        abstract fun getChildCount(indexAt: Int): Int

        abstract fun createTabView(parent: ViewGroup, position: Int): View

        /**
         * Receives each page's load request, which DisplayFragment passes on through its listener.
         */
        abstract fun loadChild(indexAt: Int)

        abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

        abstract fun onItemClick(indexAt: Int, first: Int)

        /**
         * Binds the holder for item position on page positionAt.
         */
        abstract fun onBindViewHolder(positionAt: Int, position: Int, holder: RecyclerView.ViewHolder)

    }
}
