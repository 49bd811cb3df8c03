/*
 * Holds one download record and converts it between storage and use. A record is built from a
 * database cursor row, from a ByteDecoder or from a ConfigFileEntry. It is written back as
 * ContentValues under short column keys and resolved to a file in the app's download directory.
 */
package app.stats;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.File;

import app.context.core.AppContextHolder;

public final class DownloadInfo {
    public int fileSize;
    public final String fileName;
    public String fileFullName;
    public final String downloadUrl;
    public final String downloadMd5;
    public int downloadState;
    public String mimeDesc;
    public String attr;
    public int status;
    public long createTime;
    public String extra;
    public long timeMark;
    public int flag;

    /**
     * The path uses fileName, not fileFullName, under the directory that AppFileStore gives for
     * the current application context.
     */
    public final File getFile() {
        return new File(AppFileStore.getDownloadDir(AppContextHolder.getContext()), this.fileName);
    }

    @Override
    public final String toString() {
        return super.toString();
    }

    /**
     * Writes nine columns. createTime, extra, timeMark and flag are not stored, so a record read
     * back through the cursor constructor has them at their defaults.
     */
    public final ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put("f_n", this.fileName);
        contentValues.put("f_f_n", this.fileFullName);
        contentValues.put("fs", this.fileSize);
        contentValues.put("st", this.status);
        contentValues.put("d_u", this.downloadUrl);
        contentValues.put("d_m", this.downloadMd5);
        contentValues.put("d_s", this.downloadState);
        contentValues.put("m_d", this.mimeDesc);
        contentValues.put("a", this.attr);
        return contentValues;
    }

    /**
     * The cursor must already be positioned on a row. Only "f_f_n" may be missing from the result
     * set: getColumnIndex then gives -1 and fileFullName becomes null. The other columns are read
     * without such a check.
     */
    public DownloadInfo(Cursor cursor) {
        this.fileName = cursor.getString(cursor.getColumnIndex("f_n"));
        int fullNameIndex = cursor.getColumnIndex("f_f_n");
        this.fileFullName = fullNameIndex >= 0 ? cursor.getString(fullNameIndex) : null;
        this.fileSize = cursor.getInt(cursor.getColumnIndex("fs"));
        this.downloadUrl = cursor.getString(cursor.getColumnIndex("d_u"));
        this.downloadMd5 = cursor.getString(cursor.getColumnIndex("d_m"));
        this.downloadState = cursor.getInt(cursor.getColumnIndex("d_s"));
        this.mimeDesc = cursor.getString(cursor.getColumnIndex("m_d"));
        this.attr = cursor.getString(cursor.getColumnIndex("a"));
        this.status = cursor.getInt(cursor.getColumnIndex("st"));
    }

    /**
     * Copies fields from the decoder, starts status at 0 and stamps the caller's timeMark; flag
     * stays 0.
     */
    public DownloadInfo(ByteDecoder byteDecoder, long timeMark) {
        this.fileName = byteDecoder.getId();
        this.fileSize = byteDecoder.getSize();
        this.downloadUrl = byteDecoder.getSource();
        this.downloadMd5 = byteDecoder.getKey();
        this.downloadState = byteDecoder.getCount();
        this.mimeDesc = byteDecoder.getValue();
        this.attr = byteDecoder.getLabel();
        this.createTime = byteDecoder.getTimestamp();
        this.status = 0;
        this.extra = byteDecoder.getExtra();
        this.timeMark = timeMark;
    }

    public DownloadInfo(ConfigFileEntry downRecordInfoData, long timeMark) {
        this.fileName = downRecordInfoData.getFileName();
        this.fileSize = downRecordInfoData.getFileSize();
        this.downloadUrl = downRecordInfoData.getDownloadUrl();
        this.downloadMd5 = downRecordInfoData.getDownloadMd5();
        this.downloadState = downRecordInfoData.getDownloadState();
        this.mimeDesc = downRecordInfoData.getMimeDesc();
        this.attr = downRecordInfoData.getAttr();
        this.createTime = downRecordInfoData.getCreateTime();
        this.status = 0;
        // extra is set to an empty string rather than left null.
        this.extra = "";
        this.timeMark = timeMark;
        // flag is 1 only for records built from a ConfigFileEntry; the other two constructors
        // leave it at 0.
        this.flag = 1;
    }
}
