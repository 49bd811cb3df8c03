package app.media.core.feed.home.core.core.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import norvenix.PageGroup;

import app.promotion.PromotionBanner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Pages of promotions: one page a group, one line a promotion (its title). A tap opens the
 * promotion (from the uninstall page) and, when closeOnOpen is set, calls onOpened, which the host
 * uses to close itself.
 */
public final class PromotionPagerAdapter extends PagerAdapter {

    public static final String FROM_SOURCE = "unload_page";

    public final boolean closeOnOpen;
    public final List<PageGroup> groups = new ArrayList<>();
    public final Function0<Unit> onOpened;

    public PromotionPagerAdapter(boolean closeOnOpen, List<PageGroup> groups, Function0<Unit> onOpened) {
        this.closeOnOpen = closeOnOpen;
        if (groups != null) {
            this.groups.addAll(groups);
        }
        this.onOpened = onOpened;
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LinearLayout page = new LinearLayout(container.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        for (PromotionBanner promotion : groups.get(position).getItems()) {
            TextView line = new TextView(container.getContext());
            line.setText(promotion.getTitle());
            line.setOnClickListener(v -> open(v, promotion));
            page.addView(line);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public void open(View view, PromotionBanner promotion) {
        promotion.navigate(view.getContext(), FROM_SOURCE);
        if (closeOnOpen && onOpened != null) {
            onOpened.invoke();
        }
    }
}
