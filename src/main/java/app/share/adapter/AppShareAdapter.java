/*
 * Feeds a RecyclerView with share targets, showing at most maxCount of them; when the list is
 * longer, the last visible slot becomes a "more" tile. Header and pinned entries use their own
 * icon resource, and other entries look up the target activity's icon through PackageManager.
 * Every icon shares one click listener, which reads the view's tag: a null tag means the "more"
 * tile, and an info tag means a share target. With animateTimeline on, the constructor builds a
 * pulse animation, binding records the icon of the item with the fixed timeline launcher name, and
 * stopAnimation clears that icon and cancels the animation.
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

import com.normetra.cameraorpcts.R;
import app.res.ids.ShareViewIds;
import app.res.ids.DrawableIds;
import app.share.model.PickShareAppInfo;

public class AppShareAdapter extends RecyclerView.Adapter<AppShareAdapter.AppViewHolder> {


	public interface OnShareListener {
		void onShare(PickShareAppInfo info);
		void onMoreClick();
	}

	public Context context;
	/**
	 * Holds the adapter's own list, filled by the constructors, so later changes to the caller's
	 * list are not seen here.
	 */
	public List<PickShareAppInfo> items;
	public LayoutInflater inflater;
	public OnShareListener listener;
	// 0：使用 item_share_app 布局，其他值：使用 item_share_app_co 布局
	public int viewStyle = 0;
	/**
	 * Read on every count and bind query, so a change made through setMaxCount applies to those
	 * later queries.
	 */
	public int maxCount = 5;

	public AppShareAdapter(Context context, List<PickShareAppInfo> items, OnShareListener onShareListener) {
		this.context = context;
		// A null argument leaves this list empty, giving a count of 0; the elements are shared
		// with the caller, not duplicated.
		this.items = new ArrayList<>();
		inflater = LayoutInflater.from(context);
		listener = onShareListener;
		if (items != null) {
			this.items.addAll(items) ;
		}
	}

	@Override
	public int getItemCount() {
		// Caps the count, so 7 items with maxCount 5 give 5 rows, and the rows past index 4 are
		// never bound.
		return items == null ? 0 : Math.min(items.size(), maxCount);
	}

	@Override
	public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if(viewStyle == 0){
			return new AppViewHolder(inflater.inflate(R.layout.item_share_app, parent, false));
		}else{
			return new AppViewHolder(inflater.inflate(R.layout.item_share_app_co, parent, false));
		}
	}

	// 朋友圈分享图标的缩放动画
	public boolean animateTimeline = false;
	public android.view.animation.ScaleAnimation pulseAnimation;
	public android.widget.ImageView timelineIcon;

	public final void initPulseAnimation() {
		// Scales from 100% to 115% around the view's centre; with REVERSE mode and a near-endless
		// repeat count, each 400 ms pass grows and the next shrinks.
		pulseAnimation = new android.view.animation.ScaleAnimation(1.0f, 1.15f, 1.0f, 1.15f,
				android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f,
				android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f);
		pulseAnimation.setDuration(400); 
		pulseAnimation.setRepeatMode(android.view.animation.Animation.REVERSE);
		pulseAnimation.setRepeatCount(Integer.MAX_VALUE);
	}

	public AppShareAdapter(Context context, List<PickShareAppInfo> items, AppShareAdapter.OnShareListener onShareListener, int viewStyle, boolean animateTimeline) {
		this.context = context;
		this.items = new ArrayList<>();
		inflater = LayoutInflater.from(context);
		listener = onShareListener;
		// Must be set before the adapter creates any holders, because onCreateViewHolder picks the
		// layout from it.
		this.viewStyle = viewStyle;
		if (items != null) {
			this.items.addAll(items) ;
		}
		this.animateTimeline = animateTimeline;
		if (animateTimeline) {
			initPulseAnimation();
		}
	}

	public void setMaxCount(int count) {
		this.maxCount = count;
	}

	@Override
	public void onBindViewHolder(AppViewHolder holder, int position) {
		// The "more" tile appears only when the list exceeds the cap; with 7 items and maxCount 5,
		// position 4 shows "more" and item 4 is hidden, while exactly 5 items show all five.
		if (items.size() > maxCount && position == maxCount - 1) {
			holder.icon.setImageResource(DrawableIds.common_icon_more);
			holder.name.setText(R.string.store_more);
			// A null tag is what the click listener reads as "more". It also removes any info left
			// on a recycled view.
			holder.icon.setTag(null);
		} else {
			PickShareAppInfo info = items.get(position);

			// A header is honoured only at position 0; the divider is shown only for the style-0
			// layout.
			if (position == 0 && info.isHeader()) {
				holder.icon.setImageResource(info.getIconRes());
				holder.name.setText(info.getAppName());
				if (viewStyle == 0) {
					holder.divider.setVisibility(View.VISIBLE);
				}
			} else {
				if (info.isPinned()) {
					holder.divider.setVisibility(View.GONE);
					holder.icon.setImageResource(info.getIconRes());
					holder.name.setText(info.getAppName());
				} else {
					holder.divider.setVisibility(View.GONE);
					// A package removed after the list was built gets an empty icon with its own
					// name rather than failing the bind.
					try {
						ComponentName componentName = new ComponentName(info.getPackageName(), info.getLauncherName());
						Drawable drawable = context.getPackageManager().getActivityIcon(componentName);
						holder.icon.setImageDrawable(drawable);
						holder.name.setText(info.getAppName());
					} catch (PackageManager.NameNotFoundException e) {
						holder.icon.setImageDrawable(null);
						holder.name.setText(info.getAppName());
					}
				}
			}
			// Set after every non-"more" branch so the click listener can hand this exact entry to
			// onShare.
			holder.icon.setTag(info);
			
			// Keeps only the most recently bound matching icon, so stopAnimation can clear the
			// animation from it.
			if (animateTimeline && "com.tencent.mm.ui.tools.ShareToTimeLineUI".equals(info.getLauncherName())) {
				timelineIcon = holder.icon;
			}
		}
		holder.icon.setOnClickListener(itemClickListener);
	}

	/**
	 * A click does nothing when no listener was given, and a tag of any other type is ignored.
	 */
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

	/**
	 * Both checks allow a call when animation was never set up or no matching item was bound.
	 */
	public void stopAnimation() {
		if (timelineIcon != null) {
			timelineIcon.clearAnimation();
		}
		if (pulseAnimation != null) {
			pulseAnimation.cancel();
		}
	}

	public static class AppViewHolder extends RecyclerView.ViewHolder {
		public AppViewHolder(View itemView) {
			super(itemView);
			icon = (ImageView) itemView.findViewById(ShareViewIds.share_app_icon_view);
			name = (TextView) itemView.findViewById(ShareViewIds.share_app_name);
			divider = itemView.findViewById(ShareViewIds.view_line);
		}

		public ImageView icon;
		public TextView name;
		public View divider;
	}
}
