package app.upload.zip;

import static android.os.Process.killProcess;
import static android.os.Process.myPid;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import org.crashrecovery.service.CrashDetailsActivity;

import app.cache.CacheFiles;
import app.cache.ActionHandler;
import app.cache.PreferenceHelper;

import com.normetra.cameraorpcts.R;

import app.common.util.StringDecoder;

public class CrashDialogFragment extends DialogFragment {

	public int mode;
	public ReportMeta reportMeta;

	static public void showPrompt(final Activity activity, final ReportMeta entry) {
		show(activity, 1, entry);
	}

	static public void showProgress(final Activity activity, final ReportMeta entry) {
		show(activity, 2, entry);
	}

	static public void show(final Activity activity, final int mode, final ReportMeta entry) {

		if (activity == null || activity.isFinishing()) return;

		final DialogFragment dialog = new CrashDialogFragment();
		final Bundle args = new Bundle();
		args.putParcelable(StringDecoder.decode(""), entry);
		args.putInt(StringDecoder.decode(""), mode);
		dialog.setArguments(args);
		dialog.show(activity.getFragmentManager(), StringDecoder.decode("") + mode);
	}

	@Override
	public void dismiss() {
		dismissAllowingStateLoss();
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final Bundle args = getArguments();
		if (args != null) {
			reportMeta = args.getParcelable(StringDecoder.decode(""));
			mode = args.getInt(StringDecoder.decode(""));
		}
		if (reportMeta == null && savedInstanceState != null) {
			final Bundle inner_saved = savedInstanceState.getBundle(StringDecoder.decode(""));
			if (inner_saved != null) {
				reportMeta = inner_saved.getParcelable(StringDecoder.decode(""));
				mode = inner_saved.getInt(StringDecoder.decode(""));
			}
		}

		if (reportMeta == null) {
			final Activity activity = getActivity();
			if (activity != null)
				activity.finish();
			else
				System.exit(0);
		}
	}

	@Override
	public Dialog onCreateDialog(final Bundle savedInstance) {
		final Dialog dialog;

		// 1 = upload prompt, 2 = upload in progress, 3 = upload succeeded, anything else = upload failed
		if (1 == mode) {
			dialog = createUploadPromptDialog();
		} else if (2 == mode) {
			dialog = createProgressDialog();
		} else {
			dialog = createResultDialog(3 == mode);
		}

		setCancelable(false);
		if (dialog == null) System.exit(0);

		return dialog;
	}

	@Override
	public void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		final Bundle extra = new Bundle();
		extra.putParcelable(StringDecoder.decode(""), reportMeta);
		extra.putInt(StringDecoder.decode(""), mode);
		outState.putBundle(StringDecoder.decode(""), extra);
	}

	public final void exitProcess() {
		getActivity().finish();
		killProcess(myPid());
	}

	static public ReportMeta getReport(final CrashDialogFragment frag) {
		return frag.reportMeta;
	}

	static public void exitFrom(final CrashDialogFragment frag) {
		frag.exitProcess();
	}

	public final Dialog createProgressDialog() {
		final Activity activity = getActivity();
		if (activity == null) return null;

		final AlertDialog.Builder alert = new AlertDialog.Builder(activity);
		alert.setTitle(R.string.cr_title);
		alert.setMessage(R.string.cr_upload_progress);
		alert.setNegativeButton(R.string.crash_button_hide, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface paramDialogInterface, int paramInt) {
				dismiss();
				getActivity().finish();
			}
		});

		return alert.create();
	}

	public final Dialog createUploadPromptDialog() {
		final Activity activity = getActivity();
		if (activity == null || reportMeta == null) return null;
		final AlertDialog.Builder alert = new AlertDialog.Builder(activity);
		alert.setTitle(R.string.cr_title);
		alert.setMessage(getString(R.string.cr_upload_description, reportMeta.sessionId));
		alert.setPositiveButton(R.string.cr_btn_upload, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface paramDialogInterface, int paramInt) {
				dismiss();


				PreferenceHelper.setUploading(getActivity(), true);
				showProgress(activity, getReport(CrashDialogFragment.this));

				final CrashReportUploadTask contentLoader =
						new CrashReportUploadTask(activity, getReport(CrashDialogFragment.this));
				contentLoader.execute();
			}
		});

		alert.setNeutralButton(getString(R.string.cr_btn_detail), new DialogInterface.OnClickListener() {
			@SuppressLint("NewApi")
			@Override
			public void onClick(DialogInterface paramDialogInterface, int paramInt) {
				final Intent intent = new Intent(getActivity(), CrashDetailsActivity.class);
				intent.putExtra(StringDecoder.decode(""), getReport(CrashDialogFragment.this).sessionId);
				startActivity(intent);
			}
		});

		alert.setNegativeButton(R.string.cr_btn_cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface paramDialogInterface, int paramInt) {
				dismiss();
				finishAndCleanup(activity, getReport(CrashDialogFragment.this).bundle);
				getActivity().finish();
			}
		});

		return alert.create();
	}

	public final Dialog createResultDialog(final boolean ok) {
		final Activity activity = getActivity();

		if (activity == null || reportMeta == null) return null;

		final AlertDialog.Builder alert = new AlertDialog.Builder(activity);
		alert.setTitle(R.string.cr_title);
		alert.setMessage(getString(ok ? R.string.cr_upload_ok : R.string.cr_upload_error, reportMeta.sessionId));
		alert.setPositiveButton(R.string.cr_btn_start, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface paramDialogInterface, int paramInt) {
				dismiss();
				final Context context = activity;

				try {
					Intent mStartActivity = context.getPackageManager()
							.getLaunchIntentForPackage(context.getPackageName());
					mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(mStartActivity);
				} catch (Exception e) {
				}

				exitFrom(CrashDialogFragment.this);
			}
		});

		alert.setNegativeButton(R.string.cr_btn_nostart, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface paramDialogInterface, int paramInt) {
				dismiss();
				exitFrom(CrashDialogFragment.this);
			}
		});
		return alert.create();
	}

	static public void finishAndCleanup(final Context context, final ActionHandler offlineBundle) {

		new Thread(new Runnable() {

			@Override
			public void run() {

				if (offlineBundle != null)
					offlineBundle.clearRootDir();

				CacheFiles.clearAll(context);
				PreferenceHelper.clearUploading(context);

				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
				}
				killProcess(myPid());
			}
		}).start();
	}
}
