package app.upload.zip;

import static android.os.Process.killProcess;
import static android.os.Process.myPid;

import android.app.Activity;
import android.app.Fragment;
import android.os.AsyncTask;

import app.common.util.StringDecoder;
import app.cache.PreferenceHelper;

public class CrashReportUploadTask extends AsyncTask<Void, Void, Boolean>
{
	public Activity activity;
	public ReportMeta reportMeta;

	public CrashReportUploadTask(Activity activity, ReportMeta reportMeta)
	{
		this.activity = activity;
		this.reportMeta = reportMeta;
	}

	@Override
	public void onPreExecute()
	{
		super.onPreExecute();
	}

	@Override
	public Boolean doInBackground(Void... args)
	{
		ZipUploader uploader = new ZipUploader(activity, reportMeta);
		return uploader.uploadReport();
	}

	@Override
	public void onPostExecute(final Boolean result)
	{
		super.onPostExecute(result);
		try
		{
			// dialog mode 3 reports a successful upload, 4 a failed one
			final int styleFor = result ? 3 : 4;
			if (result)
				PreferenceHelper.markUploaded(activity);

			if (activity.isFinishing())
			{
				killProcess(myPid());
				return;
			}
			final Fragment tpFragment = activity.getFragmentManager().findFragmentByTag(StringDecoder.decode(""));
			if (tpFragment != null && tpFragment instanceof CrashDialogFragment)
				((CrashDialogFragment) tpFragment).dismiss();

			CrashDialogFragment.show(activity, styleFor, reportMeta);

		} catch (Exception ex)
		{
			activity.finish();
			killProcess(myPid());
		}
	}

}
