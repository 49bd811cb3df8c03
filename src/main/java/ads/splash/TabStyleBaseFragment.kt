package ads.splash

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.Dimension
import androidx.annotation.IntRange
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.normetra.cameraorpcts.R
import com.google.android.material.tabs.TabLayout
import com.google.common.collect.ImmutableList
import app.ad.core.main.fragment.HomeTabFragment
import app.ads.leave.VipNavigator
import app2.common.ui.util.StatusBarUtils
import app.config.remote.RemoteConfigFlags
import app.ui.click.ViewClickKt
import app.ui.binding.FrameIconBinding
import app.ui.binding.IconTextItemBinding
import app.ui.binding.MainPagerBinding
import app.common.core.user.VipStatus
import app.ui2.TabItem
import app.ui2.ThemeMode

abstract class TabStyleBaseFragment : BaseFragment(), TouchDispatchHandler {
    private var _binding: MainPagerBinding? = null
    private val binding get() = _binding!!

    interface TabStyleModifier {
        fun modifyTab(context: Context, tab: TabLayout.Tab, selected: Boolean)
    }

    object IconTabStyleModifier : TabStyleModifier {
        override fun modifyTab(context: Context, tab: TabLayout.Tab, selected: Boolean) {
            val selectedIconDrawable: Drawable =
                AppCompatResources.getDrawable(context, R.drawable.adj)!!
            val unselectedIconDrawable: Drawable =
                AppCompatResources.getDrawable(context, R.drawable.adk)!!
            tab.modifyTabIconV1Style(
                context = context,
                selected = selected,

                selectedIconDrawable = selectedIconDrawable,
                unselectedIconDrawable = unselectedIconDrawable,

                iconWidthDp = 54F,
                iconHeightDp = 54F,
            )
        }
    }

    @Override
    override fun dispatchTouchEvent(
        ev: MotionEvent
    ): TouchDispatchHandler.DispatchResult {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val x = ev.rawX.toInt()
            val y = ev.rawY.toInt()
            if (!isTouchInside(binding.tabs, x, y)) {
                val isVipActive = VipStatus.instance.isVip()
                val isFlagEnabled = RemoteConfigFlags.isCrashReportingEnabled()
                val isUnnatural =
                    AttributionInfo.instance.getAttribution(requireContext()) == AttributionInfo.Attribution.UNNATURAL
                val isTabPage = tabIds.contains(binding.pager.currentItem)
                if (!isVipActive && isFlagEnabled && isUnnatural && isTabPage) {
                    VipNavigator.start(requireContext(), "from_crazy_subscription")
                    return TouchDispatchHandler.DispatchResult.TRUE
                }
            }
        }
        return TouchDispatchHandler.DispatchResult.SUPER
    }

    private fun isTouchInside(view: View, x: Int, y: Int): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val viewX = location[0]
        val viewY = location[1]
        val viewWidth = view.measuredWidth
        val viewHeight = view.measuredHeight
        val currentView = viewX..viewX + viewWidth
        val currentY = viewY..viewY + viewHeight
        return y in currentY && x in currentView
    }

    @Override
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MainPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    @Override
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    open fun getRootBackground(): Drawable? = null
    open fun getTabLayoutBackground(): Drawable? = null
    open fun getBottomBarBackground(): Drawable? = null

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        StatusBarUtils.setTransparent(requireActivity())
        binding.root.background = getRootBackground()
        ViewClickKt.onDebouncedClick(binding.fab) {
            navigateBack()
        }
        binding.container.background = getBottomBarBackground()

        val viewPager = binding.pager
        viewPager.isUserInputEnabled = false
        tabFragments.clear()
        tabIds.clear()
        viewPager.adapter =
            object : FragmentStateAdapter(this@TabStyleBaseFragment) {
                override fun getItemCount() = tabFragments.size
                override fun getItemId(position: Int): Long =
                    tabFragments[position].hashCode().toLong()

                override fun containsItem(itemId: Long): Boolean =
                    tabFragments.any { it.hashCode().toLong() == itemId }

                override fun createFragment(position: Int): Fragment =
                    tabFragments[position]

            }
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.tabs.selectTab(binding.tabs.getTabAt(position))
            }
        })


        val tabLayout = binding.tabs
        tabLayout.background = getTabLayoutBackground()
        tabLayout.tabMode = TabLayout.MODE_FIXED
        val tabIndicator = GradientDrawable().apply {
            setBounds(
                bounds.left,
                0,
                bounds.right,
                0
            )
        }
        tabLayout.setSelectedTabIndicator(tabIndicator)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val index = tab.position
                binding.pager.setCurrentItem(index, true)
                val modifier = tab.tag as TabStyleModifier
                modifier.modifyTab(requireContext(), tab, true)
                val tabItem = tabFragments[index] as? TabItem
                if (tabItem != null) {
                    when (tabItem.themeMode) {
                        ThemeMode.LightMode -> StatusBarUtils.setLightStatusBar(requireActivity())
                        ThemeMode.DarkMode -> StatusBarUtils.setDarkStatusBar(requireActivity())
                        else -> {}
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val modifier = tab.tag as TabStyleModifier
                modifier.modifyTab(requireContext(), tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        super.onViewCreated(view, savedInstanceState)

        val tabPages = getTabPages()
        for (i in tabPages.indices) {
            tabIds.add(i)
        }
        val commercialPages = ImmutableList.builder<Pair<TabStyleModifier, Fragment>>()
            .addAll(tabPages)
            .add(getCommercialHomeTabPage())
            .add(getCommercialMineTabPage())
            .build()
        for ((index, page) in commercialPages.withIndex()) {
            val (modifier, fragment) = page
            val isSelected = index == tabPages.size
            addTabPage(index, fragment, modifier, isSelected)
        }
    }

    private val tabFragments: MutableList<Fragment> by lazy { mutableListOf<Fragment>() }
    private val tabIds: MutableList<Int> by lazy { mutableListOf<Int>() }

    /**
     * Adds the specified [fragment] to the contentViewPager and a matching tab at the [index].
     * The [selected] field specifies whether to initially select the new tab.
     */
    protected fun addTabPage(
        @IntRange(from = 0L) index: Int,
        fragment: Fragment,
        modifier: TabStyleModifier,
        selected: Boolean,
    ) {
        tabFragments.add(index, fragment)
        val pagerAdapter = binding.pager.adapter
            ?: throw IllegalArgumentException("Called `addTabPage` before the contentViewPager's adapter is set")
        pagerAdapter.notifyItemInserted(index)

        binding.tabs.apply {
            val newTab = newTab()
            newTab.tag = modifier
            val context = requireContext()
            modifier.modifyTab(context, newTab, selected)
            addTab(newTab, index, selected)
        }
    }

    protected abstract fun getTabPages(): List<Pair<TabStyleModifier, Fragment>>

    open fun getCommercialHomeTabPage(): Pair<TabStyleModifier, Fragment> {
        return IconTabStyleModifier to HomeTabFragment()
    }

    abstract fun getCommercialMineTabPage(): Pair<TabStyleModifier, Fragment>

    companion object {
        fun TabLayout.Tab.modifyTabIconV1Style(
            context: Context,
            selected: Boolean,

            selectedIconDrawable: Drawable,
            unselectedIconDrawable: Drawable,
            @Dimension(unit = Dimension.DP) iconWidthDp: Float,
            @Dimension(unit = Dimension.DP) iconHeightDp: Float,
        ) {
            val binding = customView
                ?.let { FrameIconBinding.bind(it) }
                ?: FrameIconBinding.inflate(LayoutInflater.from(context)).also {
                    setCustomView(it.root)
                }
            (binding.icon.layoutParams as FrameLayout.LayoutParams).apply {
                width = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, iconWidthDp, context.resources.displayMetrics,
                ).toInt()
                height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, iconHeightDp, context.resources.displayMetrics,
                ).toInt()
            }.let {
                binding.icon.layoutParams = it
            }
            val iconDrawable = if (selected) {
                selectedIconDrawable
            } else {
                unselectedIconDrawable
            }
            binding.icon.setImageDrawable(iconDrawable)
        }

        fun TabLayout.Tab.modifyTabStandardV1Style(
            context: Context,
            selected: Boolean,

            selectedIconDrawable: Drawable,
            unselectedIconDrawable: Drawable,
            text: CharSequence?,
            selectedTextColor: Int,
            unselectedTextColor: Int,
        ) {
            val binding = customView
                ?.let { IconTextItemBinding.bind(it) }
                ?: IconTextItemBinding.inflate(LayoutInflater.from(context)).also {
                    setCustomView(it.root)
                }
            binding.text.text = text
            val textColor = if (selected) {
                selectedTextColor
            } else {
                unselectedTextColor
            }
            binding.text.setTextColor(textColor)
            val iconDrawable = if (selected) {
                selectedIconDrawable
            } else {
                unselectedIconDrawable
            }
            binding.icon.setImageDrawable(iconDrawable)
        }
    }
}
