package app.stats;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

/**
 * One record of a ConfigRoot table's record vector: an app the config server promotes. The field
 * slots follow the order in which {@link SettingRecord} reads them (a guess: no schema is in the
 * tree).
 */
public final class RecordTable extends Table {
    public final String getPackageName() {
        int o = __offset(4);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public final int getVersionCode() {
        int o = __offset(6);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    public final String getVersionName() {
        int o = __offset(8);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public final String getDownloadUrl() {
        int o = __offset(10);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public final String getDownloadMd5() {
        int o = __offset(12);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public final int getDownloadSize() {
        int o = __offset(14);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    public final String getMd5Digest() {
        int o = __offset(16);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public final String getTitle1() {
        int o = __offset(18);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public final String getTitle2() {
        int o = __offset(20);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public final String getIconUrl() {
        int o = __offset(22);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public final String getBannerUrl() {
        int o = __offset(24);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public final String getAppUrl() {
        int o = __offset(26);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public final String getStatus() {
        int o = __offset(28);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public final String getNativeIconUrl() {
        int o = __offset(30);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public final String getNativeTitle1() {
        int o = __offset(32);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public final String getNativeTitle2() {
        int o = __offset(34);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public final String getAdLabel() {
        int o = __offset(36);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public final String getAdIcon() {
        int o = __offset(38);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public final int getFlags() {
        int o = __offset(40);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    public final RecordTable init(int position, ByteBuffer buffer) {
        __reset(position, buffer);
        return this;
    }
}
