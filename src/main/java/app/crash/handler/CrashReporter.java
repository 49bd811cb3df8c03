package app.crash.handler;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URLEncoder;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.TimeZone;

import app.adid.helper.AppIdUtil;
import app.crash.CrashContext;
import app.crash.CrashContext.EventParams;
import app.crash.CrashHandlerBase;
import app.crash.core.ReportInfoUtils;
import app.common.util.StringDecoder;
import app.cache.PreferenceHelper;
import crash.switchmap.CrashReportUtils;

import static crash.cache.RuntimeInfo.IS_DEBUG;
import static crash.cache.RuntimeInfo.PID;
import static crash.cache.RuntimeInfo.START_TIME;

/**
 * 收集崩溃时的堆栈、设备、应用与安装包信息,写入事件参数.
 */
public class CrashReporter extends CrashHandlerBase {

	public static final String KEY_STACK_TRACE = StringDecoder.decode("");
	public Context context;
	public ReportInfo reportInfo;

	public interface ReportInfo {
		String getChannelId();

		String getTimestamp();

		String getPageId();

		String getSessionId();
	}

	public CrashReporter(Context context, ReportInfo pageResult) {
		this.context = context;
		this.reportInfo = pageResult;
	}

	public final void putTimeInfo(CrashContext callback) {
		try {
			EventParams params = callback.getParams();
			String timestamp = reportInfo.getTimestamp();
			params.put(StringDecoder.decode(""), timestamp);

			params.put(StringDecoder.decode(""), String.valueOf(START_TIME));
			params.put(StringDecoder.decode(""), String.valueOf(PID));
			params.put(StringDecoder.decode(""), String.valueOf(StringDecoder.decode(IS_DEBUG?"":"")));

			params.put(StringDecoder.decode(""), String.valueOf(PreferenceHelper.getStartTimeMillis(context) / 1000L));

			long elapse = -2;
			try {
				long time = Long.parseLong(timestamp);
				if (time > 1 && START_TIME > 1) {
					elapse = time - START_TIME;
				} else {
					elapse = -1;
				}
			} catch (NumberFormatException e) {
			}

			params.put(StringDecoder.decode(""), String.valueOf(elapse));
		} catch (Throwable e) {
		}
	}

	public final String getIssuerNames(Signature[] signatures) {
		String rs = null;
		try {
			CertificateFactory certFactory = CertificateFactory.getInstance(StringDecoder.decode(""));
			StringBuilder sb = new StringBuilder();
			for (Signature signature : signatures) {
				X509Certificate cert = (X509Certificate) certFactory.generateCertificate(new ByteArrayInputStream(signature.toByteArray()));
				sb.append(cert.getIssuerDN().toString());
				sb.append(StringDecoder.decode(""));
			}

			return sb.toString().trim();
		} catch (Throwable e) {
		}

		return rs;
	}

	public final void putDeviceInfo(CrashContext callback) {
		try {
			EventParams params = callback.getParams();
			params.put(StringDecoder.decode(""), String.valueOf(android.os.Build.VERSION.SDK_INT));
			params.put(StringDecoder.decode(""), android.os.Build.MODEL);
			params.put(StringDecoder.decode(""), String.valueOf(android.os.Build.MANUFACTURER));
			params.put(StringDecoder.decode(""), android.os.Build.CPU_ABI);
		} catch (Throwable e) {
		}
	}

	public final void putVersionInfo(EventParams callback) {
		try {
			PackageManager pm = context.getPackageManager();
			try {
				PackageInfo pi = pm.getPackageInfo(StringDecoder.decode(""), 0);
				String appVersion = pi.versionName + StringDecoder.decode("") + pi.versionCode;
				callback.put(StringDecoder.decode(""), appVersion);
			} catch (Throwable e) {
			}

			PackageInfo pi = pm.getPackageInfo(StringDecoder.decode(""), 0);
			String appVersion = pi.versionName + StringDecoder.decode("") + pi.versionCode;
			callback.put(StringDecoder.decode(""), appVersion);
		} catch (Throwable e) {
		}
	}

	@Override
	public void handleCrash(CrashContext callback, Thread thread, Throwable ex) {
		EventParams params = callback.getParams();
		StringBuilder sb = new StringBuilder(400);

		String packageName = context.getPackageName();
		params.put(StringDecoder.decode(""), packageName);
		params.put(StringDecoder.decode(""), ReportInfoUtils.buildPageParams(reportInfo));
		params.put(StringDecoder.decode(""), context.getApplicationInfo().dataDir);
		params.put(StringDecoder.decode(""), TimeZone.getDefault().getDisplayName());
		params.put(StringDecoder.decode(""), CrashReportUtils.getLogDir());
		params.put(StringDecoder.decode(""), StringDecoder.decode(""));
		params.put(StringDecoder.decode(""), PreferenceHelper.getString(context, StringDecoder.decode("")) + StringDecoder.decode("") + PreferenceHelper.getInt2(context, StringDecoder.decode(""), -1));
		params.put(StringDecoder.decode(""), CrashReportUtils.getLogDir());

		sb.append(StringDecoder.decode("") + CrashReportUtils.getLogDir());
		params.put(StringDecoder.decode(""), String.valueOf(PreferenceHelper.getLaunchCount(context)));
		try {
			String appId = AppIdUtil.getAppId(context);
			params.put(StringDecoder.decode(""), appId);
		} catch (Throwable e) {
		}

		try {
			StringWriter writer = new StringWriter();
			PrintWriter printWriter = new PrintWriter(writer);
			ex.printStackTrace(printWriter);

			Throwable cause = ex.getCause();
			while (cause != null) {
				cause.printStackTrace(printWriter);
				cause = cause.getCause();
			}

			String result = writer.toString();
			printWriter.close();
			params.put(KEY_STACK_TRACE, result);
		} catch (Throwable e) {
			StringWriter writer = new StringWriter();
			PrintWriter printWriter = new PrintWriter(writer);
			e.printStackTrace(printWriter);
			params.put(KEY_STACK_TRACE, StringDecoder.decode("") + writer.toString());
			printWriter.close();
		}

		params.put(StringDecoder.decode(""), String.valueOf(CrashReportUtils.getFreeSpace(context)));
		String channelId = ReportInfoUtils.resolveChannelId(reportInfo);
		if (!TextUtils.isEmpty(channelId)) {
			params.put(StringDecoder.decode(""), channelId);
		}
		params.put(StringDecoder.decode(""), reportInfo.getSessionId());

		sb.append(StringDecoder.decode("") + channelId);
		sb.append(StringDecoder.decode("") + reportInfo.getSessionId());

		try {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo pi = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
			String installerPkg = packageManager.getInstallerPackageName(packageName);
			params.put(StringDecoder.decode(""), installerPkg);

			if (pi != null) {
				params.put(StringDecoder.decode(""), String.valueOf(pi.versionCode));
				sb.append(StringDecoder.decode("") + pi.versionCode);
				boolean isIgnoreServer = (pi.applicationInfo.flags & 0x00000001) == 1;
				params.put(StringDecoder.decode(""), String.valueOf(isIgnoreServer));

				try {
					String signature = CrashReportUtils.toHexString(CrashReportUtils.getSignatureBytes((pi.signatures)));
					params.put(StringDecoder.decode(""), signature);
					sb.append(StringDecoder.decode("") + signature);
				} catch (Throwable e) {
				}
				try {
					String issuerNames = getIssuerNames(pi.signatures);
					params.put(StringDecoder.decode(""), URLEncoder.encode(String.valueOf(issuerNames), StringDecoder.decode("")));
				} catch (Throwable e) {
				}

				if (TextUtils.isEmpty(pi.applicationInfo.publicSourceDir)) {
					params.put(StringDecoder.decode(""), StringDecoder.decode(""));
				} else {
					File source = new File(pi.applicationInfo.publicSourceDir);
					if (source.isFile() && source.canRead()) {
						params.put(StringDecoder.decode(""), String.valueOf(CrashReportUtils.hashFile(source)));
					} else {
						params.put(StringDecoder.decode(""), StringDecoder.decode(""));
					}
				}
			}
		} catch (Throwable e) {
		}

		putDeviceInfo(callback);
		putVersionInfo(callback.getParams());
		putTimeInfo(callback);

		Log.e(StringDecoder.decode(""), sb.toString());
	}
}
