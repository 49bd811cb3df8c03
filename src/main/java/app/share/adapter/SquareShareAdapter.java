/*
 * Feeds a grid of share targets whose cell width is derived from the screen width and the span
 * count, showing at most maxCount entries, with the last slot turned into a "more" tile when the
 * list is longer. Each icon comes from a resource in style 1 when one is set, and otherwise from
 * PackageManager's activity icon. A single click listener sends a null-tagged view to onMoreClick
 * and an info-tagged view to onShare.
 */
package app.share.adapter;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.res.ids.ShareViewIds;
import app.res.ids.DrawableIds;
import com.normetra.cameraorpcts.R;
import app.imaging.bitmap.DensityUtils;
import app.share.model.PickShareAppInfo;

//分享面板
public class SquareShareAdapter extends RecyclerView.Adapter<SquareShareAdapter.SquareViewHolder> {

	public interface OnSquareShareListener {
		void onShare(PickShareAppInfo info);
		void onMoreClick();
	}

	public Context context;
	public List<PickShareAppInfo> items;
	public LayoutInflater inflater;
	public OnSquareShareListener listener;
	public int viewStyle = 0;
	public int itemWidth;
	public int maxCount = 8;

	public SquareShareAdapter(Context context, List<PickShareAppInfo> items, int spanCount, OnSquareShareListener onShareListener, int viewStyle) {
		this.context = context;
		this.items = new ArrayList<>();
		inflater = LayoutInflater.from(context);
		listener = onShareListener;
		this.viewStyle = viewStyle;
		int parentWidth = context.getResources().getDisplayMetrics().widthPixels;
		// Splits the screen width, minus 10 dp of margin on each side, evenly across the spans.
		// For example, on a 1080 px screen where 10 dp is 30 px, with 4 spans: (1080 − 60) / 4 =
		// 255 px per cell.
		itemWidth = (int) (((float) parentWidth - DensityUtils.dp2px(context, 10.0F) * 2) / spanCount);
		if (items != null) {
			this.items.addAll(items);
		}
	}

	@Override
	public int getItemCount() {
		if (items == null) {
			return 0;
		} else if (items.size() > maxCount) {
			return maxCount;
		} else {
			return items.size();
		}
	}

	@Override
	public SquareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Style 1 selects the cancel layout. Every other value, 0 included, uses the default item
		// layout.
		if (this.viewStyle == 1) {
			return new SquareViewHolder(inflater.inflate(R.layout.square_share_item_view_cancel, parent, false), itemWidth);
		} else {
			return new SquareViewHolder(inflater.inflate(R.layout.square_share_item_view, parent, false), itemWidth);
		}
	}

	public void setMaxCount(int count) {
		// Zero or negative counts are ignored, so the cap always stays at least 1.
		if (count > 0) {
			this.maxCount = count;
		}

	}

	@Override
	public void onBindViewHolder(SquareViewHolder holder, int position) {
		// With 10 items and the default cap of 8, position 7 becomes "more" and items 7 to 9 are
		// not shown.
		if (items.size() > maxCount
			&& (position == maxCount - 1)) {
			holder.icon.setImageResource(DrawableIds.icon_share_more_orange);
			holder.name.setText(R.string.store_more);
			holder.icon.setTag(null);
		} else {
			PickShareAppInfo info = items.get(position);
			// An iconRes of 0 or less means no resource, so even style 1 falls back to the package
			// lookup.
			if (viewStyle == 1 && info.getIconRes() > 0) {
				holder.icon.setImageResource(info.getIconRes());
			} else {
				// A missing activity gets an empty icon, so none is left from a previous bind; the
				// name below is still updated.
				try {
					ComponentName componentName = new ComponentName(info.getPackageName(), info.getLauncherName());
					Drawable drawable = context.getPackageManager().getActivityIcon(componentName);
					holder.icon.setImageDrawable(drawable);
				} catch (PackageManager.NameNotFoundException e) {
					holder.icon.setImageDrawable(null);
				}
			}
			holder.name.setText(info.getAppName());
			// Lets the shared click listener pass this entry to onShare; the "more" branch sets
			// null instead.
			holder.icon.setTag(info);
		}
		holder.icon.setOnClickListener(itemClickListener);
	}

	public View.OnClickListener itemClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (listener == null) {
				return;
			}
			Object tag = v.getTag();
			if (tag == null) {
				listener.onMoreClick();
			} else if (tag instanceof PickShareAppInfo) {
				PickShareAppInfo info = (PickShareAppInfo) tag;
				listener.onShare(info);
			}
		}
	};

	public static class SquareViewHolder extends RecyclerView.ViewHolder {
		public SquareViewHolder(View itemView, int itemWidth) {
			super(itemView);
			// Inflating with a parent but without attaching still yields layout params, which are
			// overwritten here so each cell takes the computed width.
			ViewGroup.LayoutParams params = itemView.getLayoutParams();
			params.width = itemWidth;
			itemView.setLayoutParams(params);

			icon = (ImageView) itemView.findViewById(ShareViewIds.share_app_icon_view);
			name = (TextView) itemView.findViewById(ShareViewIds.share_app_name);
		}

		public ImageView icon;
		public TextView name;
	}
}
