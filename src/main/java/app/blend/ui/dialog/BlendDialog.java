/*
 * Drives a panel where the user picks a blend mode from a horizontal list and sets opacity with a
 * slider, passing each change to the panel's operation. initViews finds the views and resets the
 * operation, then bindData reads the operation's current BlendParams, preselects the list entry
 * and slider, and installs listeners that change that same BlendParams and pass it to
 * operation.load. fullMode chooses both the names shown and the position table BlendParams uses.
 * For unlocked items a tip is anchored to the status icon and later dismissed by a delayed handler
 * message.
 */
package app.blend.ui.dialog;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import norvenix.HSelectView;
import norvenix.HorizontalSeekBar;

import com.normetra.cameraorpcts.R;

import java.util.Arrays;
import java.util.List;

import app.ui.widget.registry.PanelItem;
import app.ui.widget.panel.BasePanel;
import app.common.adapter.ImageConfig;
import app.ad.reward.SaveRewardedAdPreloader;
import app.ui.view.Loader;
import app.feed.ui.editor.view.tooltip.common.AnchoredTipPopup;
import app.util3.DensityUtil;

public class BlendDialog extends BasePanel<Loader> implements View.OnClickListener {
	/**
	 * Set in the constructor and read by getModeNames and by every BlendParams position call; the
	 * name array and the table must come from the same flag or a row would select another list's
	 * mode.
	 */
	public boolean fullMode;
	public ImageView statusIcon;
	public AnchoredTipPopup dialog;
	public HorizontalSeekBar opacitySlider;
	public TextView nameText;
	public HSelectView selectView;
	public View container;
	/**
	 * Working blend choice; stays null until a list or slider change creates one when the
	 * operation returned none.
	 */
	public BlendParams settings;
	// Message 2 dismisses the tip shown by showTipDialog.
	public Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// The null check covers a delayed message firing when no tip was built because the
			// anchor icon was not visible.
			if (msg.what == 2 && dialog != null) {
				dialog.dismiss();
			}

		}
	};

	public BlendDialog(boolean full) {
		this.fullMode = full;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// A click on the status icon dismisses the operation; the other registered view closes it
		// instead.
		if (id == R.id.an0) {
			if (this.operation != null) {
				this.operation.dismiss();
			}
		} else if (id == R.id.j9 && this.operation != null) {
			this.operation.close();
		}

	}

	@Override
	public void onDestroy() {
		if (this.dialog != null) {
			this.dialog.dismiss();
		}

		// Dropping the pending message keeps the 3-second timer from firing after teardown, and
		// clearing both listeners stops later slider or list callbacks from reaching the
		// operation.
		this.handler.removeMessages(2);
		this.opacitySlider.setOnSeekBarListener(null);
		this.selectView.setOnItemSelectListener(null);
	}

	@Override
	public int getLayoutId() {
		return R.layout.nl;
	}

	@Override
	public void initViews() {
		View cb = this.rootView.findViewById(R.id.j9);
		this.statusIcon = (ImageView) this.rootView.findViewById(R.id.an0);
		this.nameText = (TextView) this.rootView.findViewById(R.id.b0d);
		this.opacitySlider = (HorizontalSeekBar) this.rootView.findViewById(R.id.afu);
		this.container = this.rootView.findViewById(R.id.et);
		this.container.setVisibility(View.VISIBLE);
		this.statusIcon.setOnClickListener(this);
		cb.setOnClickListener(this);
		this.selectView = (HSelectView) this.rootView.findViewById(R.id.afv);
		// reset is called before bindData, which then reads getBlendParams; keep this order when
		// moving either call.
		if (this.operation != null) {
			this.operation.reset();
		}

		// bindData calls operation.getBlendParams without a null check, so operation is expected
		// to be set by now.
		this.bindData();
		if (this.item != null && nameText != null) {
			nameText.setText(this.item.titleRes);
			// The item id is turned into a string before the lookup; a match swaps the icon, shows
			// the tip and queues message 2 to dismiss it after 3000 ms.
			if (ImageConfig.unlockedIds.contains(String.valueOf(item.id))) {
				statusIcon.setImageResource(R.drawable.alm);
				this.showTipDialog(this.statusIcon);
				this.handler.sendEmptyMessageDelayed(2, 3000L);
			} else {
				statusIcon.setImageResource(R.drawable.a7d);
			}
		}

	}

	private List<String> getModeNames() {
		String[] names;
		if (this.fullMode) {
			names = this.rootView.getContext().getResources().getStringArray(R.array.g);
		} else {
			names = this.rootView.getContext().getResources().getStringArray(R.array.h);
		}

		return Arrays.asList(names);
	}

	@Override
	public int getMinDragHeight(View root) {
		// Integer arithmetic gives 30 percent of the root height, rounded down: a 1001 px root
		// yields 100100 / 100 = 1001 * 30 / 100 = 300.
		return root.getHeight() * 30 / 100;
	}

	private void bindData() {
		List<String> data = this.getModeNames();
		this.selectView.setData(data);
		this.settings = this.operation.getBlendParams();
		if (this.settings != null) {
			this.selectView.setSelectItem(this.settings.getPosition(this.fullMode));
			this.opacitySlider.setProgress(this.settings.opacity);
		} else {
			// With no stored params the slider starts at 100, the same as BlendParams' default
			// opacity, so a params object created later agrees with what the slider showed.
			this.opacitySlider.setProgress(100.0F);
		}

		// Each selection converts the position with the same fullMode table used for preselection
		// and passes the whole params object, opacity included, to load.
		this.selectView.setOnItemSelectListener((position) -> {
			if (this.operation != null) {
				if (this.settings == null) {
					this.settings = new BlendParams();
				}

				this.settings.setBlendIndex(position, this.fullMode);
				this.operation.load(this.settings);
			}

		});
		this.opacitySlider.setOnSeekBarListener(new HorizontalSeekBar.OnSeekBarListener() {
			@Override
			public void onStopTrackingTouch() {
				// Dragging calls load on every change; refresh runs once, when the touch ends.
				if (BlendDialog.this.operation != null) {
					BlendDialog.this.operation.refresh();
				}

			}

			@Override
			public void onProgressChanged(float progress) {
				if (BlendDialog.this.operation != null) {
					if (BlendDialog.this.settings == null) {
						BlendDialog.this.settings = new BlendParams();
					}

					// The float progress is truncated toward zero, so 57.9 stores opacity 57.
					BlendDialog.this.settings.opacity = (int) progress;
					BlendDialog.this.operation.load(BlendDialog.this.settings);
				}

			}
		});
	}

	@Override
	public void setItem(PanelItem item) {
		// Before initViews nameText is still null, so only the item is stored; initViews sets the
		// title itself later.
		this.item = item;
		if (this.item != null && nameText != null) {
			nameText.setText(this.item.titleRes);
		}

	}

	private void showTipDialog(View root) {
		// For a hidden anchor nothing is built, preload is skipped and dialog keeps its previous
		// value.
		if (root.getVisibility() == View.VISIBLE) {
			SaveRewardedAdPreloader.preload();
			AnchoredTipPopup.Builder builder = new AnchoredTipPopup.Builder(root.getContext());
			builder.setAnchor(root);
			// The tip is placed above the icon.
			builder.setGravity(Gravity.TOP);
			builder.setBackgroundColor(ContextCompat.getColor(root.getContext(), R.color.c1));
			builder.setLayout(R.layout.qh);
			builder.setTitle(R.string.are);
			builder.setCornerRadius(DensityUtil.dpToPx(13));
			builder.setPadding(DensityUtil.dpToPx(6));
			builder.setCancelable(true);
			builder.setAlpha(1.0F);
			builder.setMargin(R.dimen.dy);
			builder.setShadow(true);
			builder.setClippable(true);
			builder.setFullWidth(true);
			this.dialog = builder.build();
			this.dialog.show();
		}

	}
}
