package app.cache.info;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import app.download.task.AppRecord;

/**
 * An app that the promotion shows: its package and the page that the user is sent to.
 * For the update plugin also an offered version ({@code status}, -1 for none) with its download,
 * and the version of the package that is installed.
 */
public class AppInfo {
    public String packageName;
    public String url;

    public String title;
    public String md5;
    public int status = -1;
    public long size;
    public String apkPath;
    public String description;
    public String iconUrl;
    public long installTime;
    public String label;
    public long updateTime;
    public String sourceUrl;
    public String signature;
    public String mirror;
    public String category;
    public String extra;
    public String extras;
    public int rank;
    public String tags;
    /** Name of the downloaded file: the package name. */
    public String fileName;
    /** Version code of the installed package, -1 when it is not installed. */
    public int versionCode = -1;
    /**
     * How the offer is opened (bits: 1 a download, 2 the store, 4 a web page, 8 a deep link, 512 a
     * plain dialog); the kept offers carry none, so it stays 0.
     */
    public int flags;
    /** Its dialog has been shown. */
    public boolean shown;

    public AppInfo() {
    }

    /**
     * The offer of the record, with the version of the installed package (null when none).
     */
    public AppInfo(AppRecord record, PackageInfo installed) {
        this.packageName = record.packageName;
        this.title = record.title;
        this.url = record.url;
        this.md5 = record.md5;
        this.status = record.status;
        this.size = record.size;
        this.apkPath = record.apkPath;
        this.description = record.description;
        this.iconUrl = record.iconUrl;
        this.installTime = record.installTime;
        this.label = record.label;
        this.updateTime = record.updateTime;
        this.sourceUrl = record.sourceUrl;
        this.signature = record.signature;
        this.mirror = record.mirror;
        this.category = record.category;
        this.extra = record.extra;
        this.extras = record.extras;
        this.rank = record.rank;
        this.tags = record.tags;
        this.fileName = record.packageName;
        this.versionCode = installed != null ? installed.versionCode : -1;
    }

    public boolean hasPackage() {
        return !TextUtils.isEmpty(packageName);
    }

    public boolean hasUrl() {
        return !TextUtils.isEmpty(url);
    }

    public String getUrl() {
        return url;
    }

    /** An offer: a package with a version. */
    public boolean isValid() {
        return hasPackage() && status > -1;
    }

    /** The offered version (or a later one) is installed. */
    public boolean isInstalled() {
        return status > -1 && versionCode >= status;
    }

    public void markShown() {
        shown = true;
    }

    public boolean hasFlag1() {
        return (flags & 1) != 0;
    }

    public boolean isGp() {
        return (flags & 2) != 0;
    }

    public boolean isWebView() {
        return (flags & 4) != 0;
    }

    public boolean isDeepLink() {
        return (flags & 8) != 0;
    }

    public boolean hasFlag512() {
        return (flags & 512) != 0;
    }

    /** An offer with a download. */
    public boolean isInstallable() {
        return isValid() && hasUrl();
    }

    /** 1 when the offered version (or a later one) is installed now, else 0. */
    public int getInstallState(Context context) {
        try {
            PackageInfo installed = context.getPackageManager().getPackageInfo(packageName, 0);
            return status > -1 && installed.versionCode >= status ? 1 : 0;
        } catch (Exception e) {
            return 0;
        }
    }
}
