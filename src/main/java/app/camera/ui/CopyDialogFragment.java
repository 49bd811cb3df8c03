/*
 * Bottom dialog that shows the support contact text from remote config and lets the user copy it
 * to the clipboard. onCreateView inflates the layout, binds four views and calls setupViews, which
 * picks a dark or light background and wires both buttons. onActivityCreated then sizes the window
 * to the screen width at the bottom over a transparent background. show adds the fragment through
 * a transaction that tolerates saved state.
 */
package app.camera.ui;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.normetra.cameraorpcts.R;

import app.common.util.StringDecoder;
import app.common.core.toast.ToastUtil;
import app.config.remote.RemoteConfigFlags;
import app.imaging.bitmap.DensityUtils;

public class CopyDialogFragment extends DialogFragment {
	public ConstraintLayout container;
	public TextView copyButton;
	public TextView messageView;
	public ImageView closeButton;

	public static CopyDialogFragment newInstance() {
		return new CopyDialogFragment();
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.cs, container, false);
		messageView = (TextView) rootView.findViewById(R.id.b0t);
		copyButton = (TextView) rootView.findViewById(R.id.axn);
		closeButton = (ImageView) rootView.findViewById(R.id.yj);
		this.container = (ConstraintLayout) rootView.findViewById(R.id.ec);
		// This call must follow all four lookups, since setupViews dereferences each bound view.
		setupViews(rootView.getContext());
		return rootView;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Dialog dialog = getDialog();
		Window window = dialog.getWindow();
		// Without a window the dialog cannot be sized, so it is dropped rather than shown
		// unstyled.
		if (window == null) {
			dismissAllowingStateLoss();
			return;
		}
		WindowManager.LayoutParams lp = window.getAttributes();
		if (lp != null) {
			lp.width = DensityUtils.getScreenSize(dialog.getContext()).x;
			lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			lp.gravity = Gravity.BOTTOM;
			window.setAttributes(lp);
			// The transparent window leaves only the container's background drawable visible.
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		// Adding an already added fragment would throw, and a destroyed manager cannot commit, so
		// both cases return silently.
		if (isAdded()) {
			return;
		}
		if (manager.isDestroyed()) {
			return;
		}
		showInTransaction(manager, tag);
	}

	public final void showInTransaction(FragmentManager manager, String tag) {
		FragmentTransaction transaction = manager.beginTransaction();
		transaction.add(this, tag);
		// This allows committing after state is saved, but the added dialog is then lost if the
		// activity is recreated.
		transaction.commitAllowingStateLoss();
	}

	public final void setupViews(Context context) {
		if (RemoteConfigFlags.isDarkTheme()) {
			container.setBackgroundResource(R.drawable.bn);
		} else {
			container.setBackgroundResource(R.drawable.bm);
		}
		messageView.setText(RemoteConfigFlags.getSupportContact());
		copyButton.setOnClickListener(view -> {
			try {
				// Reads the text as displayed at click time rather than the config value.
				CharSequence content = messageView.getText();
				ClipboardManager cmb = (ClipboardManager) context.getSystemService(StringDecoder.decode("AgZQJQ8OC0sx"));
				// A missing clipboard or missing text skips both the copy and the toast,
				// exceptions are swallowed, and the dialog is dismissed either way.
				if (cmb != null && content != null) {
					ClipData clip = ClipData.newPlainText(StringDecoder.decode("LQtbMAE="), content.toString());
					cmb.setPrimaryClip(clip);
					ToastUtil.showToast(context, getString(R.string.ast));
				}
			} catch (Exception e) {
			}
			dismissAllowingStateLoss();
		});

		closeButton.setOnClickListener(view -> dismissAllowingStateLoss());
	}
}
