/*
 * Runs a two-page tab screen in which a TabLayout drives a ViewPager2 that shows homeFragment and
 * mineFragment. Picking a tab moves the pager, restyles the tab through the MainTab entry kept in
 * its tag, and, when the fragment is a TabItem, sets the status bar to match its theme mode.
 * Moving the pager selects the matching tab. Backgrounds and tab styling come from TabStyler
 * members that subclasses supply.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.home.binding.CameraTabStyleBinding
import app.ui2.BaseBindingActivity
import app.ui2.TabItem
import app.ui2.ThemeMode
import app2.common.ui2.util.setDarkStatusBar
import app2.common.ui2.util.setLightStatusBar
import app2.common.ui2.util.setTranslucent
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab

abstract class MainTabActivity : BaseBindingActivity<CameraTabStyleBinding>(), TabStyler {

    /**
     * Index i is both pager page i and tab i, so each fragment must be added here just before its
     * tab, in the same order.
     */
    private val fragments = arrayListOf<Fragment>()

    override fun initViews(binding: CameraTabStyleBinding, savedInstanceState: Bundle?) {

        setTranslucent()
        binding.root.background = rootBackground

        binding.contentViewPager.apply {
            background = pageBackground
            // Swiping is off, so pages change only through tab selection.
            isUserInputEnabled = false
            adapter = object : FragmentStateAdapter(this@MainTabActivity) {
                override fun getItemCount(): Int = fragments.size
                override fun createFragment(position: Int): Fragment = fragments[position]
                // Page ids come from the fragment class, so each page keeps a stable id
                override fun getItemId(position: Int): Long = fragments[position].javaClass.hashCode().toLong()
                // Checks ids the same way getItemId builds them, so the adapter can tell which
                // saved pages still exist.
                override fun containsItem(itemId: Long): Boolean {
                    return fragments.any { it.javaClass.hashCode().toLong() == itemId }
                }
            }
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // After a tab click the tab is already selected, so this reaches the empty
                    // onTabReselected and does not loop back.
                    binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position))
                }
            })
        }

        binding.tabLayout.apply {
            background = tabBackground
            addOnTabSelectedListener(object : OnTabSelectedListener {
                override fun onTabSelected(tab: Tab) {
                    binding.contentViewPager.setCurrentItem(tab.position, true)
                    (tab.tag as MainTab).select(this@MainTabActivity, tab, true)
                    val fragment = fragments[tab.position]
                    if (fragment is TabItem) {
                        // Any other theme mode leaves the status bar as it is.
                        when (fragment.themeMode) {
                            ThemeMode.LightMode -> setLightStatusBar()
                            ThemeMode.DarkMode -> setDarkStatusBar()
                            else -> Unit
                        }
                    }
                }

                override fun onTabUnselected(tab: Tab) {
                    (tab.tag as? MainTab)?.select(this@MainTabActivity, tab, false)
                }

                override fun onTabReselected(tab: Tab?) {
                }

            })
        }

        // addTab(it, true) fires onTabSelected at once for position 0, so fragments[0] must
        // already be present.
        fragments.add(homeFragment)
        binding.tabLayout.newTab().also {
            MainTab.NON_PAID_HOME.select(this, it, true)
            binding.tabLayout.addTab(it, true)
        }
        fragments.add(mineFragment)
        binding.tabLayout.newTab().also {
            MainTab.MINE.select(this, it, false)
            binding.tabLayout.addTab(it, false)
        }

        // Pages were added after the adapter was set, so this tells it about positions 0 to 1.
        binding.contentViewPager.adapter!!.notifyItemRangeChanged(0, fragments.size)

    }

    override fun inflateBinding(inflater: LayoutInflater): CameraTabStyleBinding {
        return CameraTabStyleBinding.inflate(inflater)
    }

    // Each entry stores itself as the tab's tag so the selection listener can find it again
    enum class MainTab {
        NON_PAID_HOME {
            // The flag passes the selected state on to the styler.
            override fun select(activity: MainTabActivity, tab: Tab, bool:Boolean) {
                activity.styleHomeTab(activity, tab, bool)
                tab.setTag(this)
            }
        },
        MINE {
            override fun select(activity: MainTabActivity, tab: Tab, bool:Boolean) {
                activity.styleMineTab(activity, tab, bool)
                tab.setTag(this)
            }
        };

        abstract fun select(activity: MainTabActivity, tab: Tab, bool:Boolean)
    }
}
