/*
 * Receives ViewPager scroll-state, scroll and selection callbacks and ignores all of them, since
 * every body is empty.
 */
package ads.splash;

import androidx.viewpager.widget.ViewPager;

public  final class TabPageChangeListener  implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
    @Override
    public void onPageSelected(int position) {
    }



}
