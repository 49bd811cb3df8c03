/*
 * Supplies ViewPager pages for the entries of an ImageList, inflating one layout per page and
 * binding it to its item and the current click and long-click callbacks. The PageHolder of each
 * created page is kept in a map keyed by position from instantiateItem until destroyItem, so
 * applyFilter reaches only live pages. The inflated page view is the key object ViewPager tracks,
 * matched in isViewFromObject by equality. Listeners are passed at bind time, so setting them
 * later does not change pages already created.
 */
package app.gallery.preview2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import app.filter2.FilterInfo;

import com.normetra.cameraorpcts.R;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.core.util.Preconditions2;

public final class ImagePagerAdapter extends PagerAdapter {
	public final ImageList images;
	public Function1<? super Integer, Unit> clickListener;
	public Function1<? super Integer, Unit> longClickListener;
	/**
	 * Holds only live pages; a later instantiateItem for the same position replaces the entry.
	 */
	public final HashMap<Integer, PageHolder> holders = new HashMap();

	public ImagePagerAdapter(ImageList imageList) {
		this.images = imageList;
	}

	public final void setClickListener(Function1<? super Integer, Unit> function1) {
		this.clickListener = function1;
	}

	public final void applyFilter(int position, FilterInfo filterInfo, boolean z) {
		Preconditions2.checkNotNullParameter(filterInfo, "filter");
		// A position with no live page, such as one ViewPager has already destroyed, is ignored
		// without error.
		if (!this.holders.containsKey(Integer.valueOf(position))) {
			return;
		}
		PageHolder pageHolder = this.holders.get(Integer.valueOf(position));
		if (pageHolder == null) {
			return;
		}
		pageHolder.showPreview(filterInfo, z);
	}

	@Override // androidx.viewpager.widget.PagerAdapter
	public int getCount() {
		ImageList imageList = this.images;
		if (imageList == null) {
			return 0;
		}
		return imageList.getCount();
	}

	@Override // androidx.viewpager.widget.PagerAdapter
	public boolean isViewFromObject(View view, Object object) {
		Preconditions2.checkNotNullParameter(view, "view");
		Preconditions2.checkNotNullParameter(object, "object");
		return Preconditions2.areEqual(view, object);
	}

	@Override // androidx.viewpager.widget.PagerAdapter
	public Object instantiateItem(ViewGroup viewGroup, int position) {
		Preconditions2.checkNotNullParameter(viewGroup, "container");
		ImageList imageList = this.images;
		FilterInfo item = imageList == null ? null : imageList.getItem(position);
		// With no item for the position, the container itself is returned as the page key and
		// nothing is inflated or recorded.
		if (item == null) {
			return viewGroup;
		}
		// Inflated with the container for layout parameters but not attached; it is added to the
		// container only after its holder is recorded.
		View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.o7, viewGroup, false);
		PageHolder pageHolder = new PageHolder(inflate);
		pageHolder.bind(item, position, getLongClickListener(), getClickListener());
		this.holders.put(Integer.valueOf(position), pageHolder);
		viewGroup.addView(inflate);
		Preconditions2.checkNotNullExpressionValue(inflate, "view");
		return inflate;
	}

	@Override // androidx.viewpager.widget.PagerAdapter
	public void destroyItem(ViewGroup viewGroup, int position, Object object) {
		Preconditions2.checkNotNullParameter(viewGroup, "container");
		Preconditions2.checkNotNullParameter(object, "object");
		this.holders.remove(Integer.valueOf(position));
		View view = object instanceof View ? (View) object : null;
		if (view == null) {
			return;
		}
		viewGroup.removeView(view);
	}

	public final void setLongClickListener(Function1<? super Integer, Unit> function1) {
		this.longClickListener = function1;
	}

	public final Function1<Integer, Unit> getLongClickListener() {
		return (Function1<Integer, Unit>) this.longClickListener;
	}

	public final Function1<Integer, Unit> getClickListener() {
		return (Function1<Integer, Unit>) this.clickListener;
	}
}
