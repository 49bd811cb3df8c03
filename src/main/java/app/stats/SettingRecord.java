package app.stats;

import android.database.Cursor;

/**
 * Flat holder for one row of the "aa" table, built either from a RecordTable or from a database
 * cursor.
 */
public final class SettingRecord {
    public int flags;
    public long timestamp;
    public String status;
    public String packageName;
    public String versionName;
    public int versionCode;
    public String iconUrl;
    public String bannerUrl;
    public String downloadUrl;
    public String downloadMd5;
    public String md5Digest;
    public String nativeTitle1;
    public String nativeTitle2;
    public String nativeIconUrl;
    public String title1;
    public String title2;
    public String adLabel;
    public String adIcon;
    public String appUrl;
    public int downloadSize;

    /**
     * Copies every field from the record and stamps the current time, so the timestamp marks when
     * this object was made, not any time the record carries.
     */
    public SettingRecord(RecordTable record) {
        this.packageName = record.getPackageName();
        this.versionCode = record.getVersionCode();
        this.versionName = record.getVersionName();
        this.downloadUrl = record.getDownloadUrl();
        this.downloadMd5 = record.getDownloadMd5();
        this.downloadSize = record.getDownloadSize();
        this.md5Digest = record.getMd5Digest();
        this.title1 = record.getTitle1();
        this.title2 = record.getTitle2();
        this.iconUrl = record.getIconUrl();
        this.bannerUrl = record.getBannerUrl();
        this.appUrl = record.getAppUrl();
        this.status = record.getStatus();
        this.nativeIconUrl = record.getNativeIconUrl();
        this.nativeTitle1 = record.getNativeTitle1();
        this.nativeTitle2 = record.getNativeTitle2();
        this.adLabel = record.getAdLabel();
        this.adIcon = record.getAdIcon();
        this.flags = record.getFlags();
        this.timestamp = System.currentTimeMillis();
    }

    /**
     * Reads the columns by the short names "p", "vn", "vc" and so on, which must match the table
     * schema. If a column is missing, getColumnIndex returns -1 and the getter fails.
     */
    public SettingRecord(Cursor cursor) {
        this.packageName = cursor.getString(cursor.getColumnIndex("p"));
        this.versionName = cursor.getString(cursor.getColumnIndex("vn"));
        this.versionCode = cursor.getInt(cursor.getColumnIndex("vc"));
        this.downloadUrl = cursor.getString(cursor.getColumnIndex("d_u"));
        this.downloadMd5 = cursor.getString(cursor.getColumnIndex("d_m"));
        this.downloadSize = cursor.getInt(cursor.getColumnIndex("d_s"));
        this.md5Digest = cursor.getString(cursor.getColumnIndex("m_d"));
        this.title1 = cursor.getString(cursor.getColumnIndex("t1"));
        this.title2 = cursor.getString(cursor.getColumnIndex("t2"));
        this.iconUrl = cursor.getString(cursor.getColumnIndex("i_u"));
        this.bannerUrl = cursor.getString(cursor.getColumnIndex("b"));
        this.appUrl = cursor.getString(cursor.getColumnIndex("a"));

        // Flags and timestamp come back as stored, so a row keeps the time it was first built
        // rather than the time it was read.
        this.flags = cursor.getInt(cursor.getColumnIndex("f"));
        this.timestamp = cursor.getLong(cursor.getColumnIndex("ts"));

        this.nativeIconUrl = cursor.getString(cursor.getColumnIndex("n_i_u"));
        this.nativeTitle1 = cursor.getString(cursor.getColumnIndex("n_t1"));
        this.nativeTitle2 = cursor.getString(cursor.getColumnIndex("n_t2"));
        this.adLabel = cursor.getString(cursor.getColumnIndex("a_l"));
        this.adIcon = cursor.getString(cursor.getColumnIndex("a_i"));
        this.status = cursor.getString(cursor.getColumnIndex("s"));
    }
}
