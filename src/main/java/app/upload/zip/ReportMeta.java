package app.upload.zip;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

import app.cache.ActionHandler;
import app.cache.CrashReportFactory;

/**
 * What the crash report dialog and its upload need to know about one crash report.
 */
public class ReportMeta implements Parcelable {

    public String serverUrl;
    public String sessionId;
    public String buildId;
    public String versionName;
    public String versionCode;
    public boolean includeLogs;
    public boolean includeNative;
    /** The files of the report; only its directory is carried through a parcel. */
    public ActionHandler bundle;

    public ReportMeta() {
    }

    protected ReportMeta(Parcel in) {
        serverUrl = in.readString();
        sessionId = in.readString();
        buildId = in.readString();
        versionName = in.readString();
        versionCode = in.readString();
        includeLogs = in.readInt() != 0;
        includeNative = in.readInt() != 0;
        String directory = in.readString();
        bundle = directory == null ? null : CrashReportFactory.open(new File(directory));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serverUrl);
        dest.writeString(sessionId);
        dest.writeString(buildId);
        dest.writeString(versionName);
        dest.writeString(versionCode);
        dest.writeInt(includeLogs ? 1 : 0);
        dest.writeInt(includeNative ? 1 : 0);
        dest.writeString(bundle == null ? null : bundle.getRootDir().getAbsolutePath());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ReportMeta> CREATOR = new Creator<ReportMeta>() {
        @Override
        public ReportMeta createFromParcel(Parcel in) {
            return new ReportMeta(in);
        }

        @Override
        public ReportMeta[] newArray(int size) {
            return new ReportMeta[size];
        }
    };
}
