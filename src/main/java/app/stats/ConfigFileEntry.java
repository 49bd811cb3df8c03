package app.stats;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

/**
 * One item of a ShareResultListener table's item vector: a config file to download. Its field
 * slots are taken to be those of the file record {@link ByteDecoder} (a guess: no schema is in
 * the tree).
 */
public final class ConfigFileEntry extends Table {
    public final String getFileName() {
        int o = __offset(4);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public final String getDownloadUrl() {
        int o = __offset(8);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public final String getDownloadMd5() {
        int o = __offset(10);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public final int getDownloadState() {
        int o = __offset(12);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    public final String getMimeDesc() {
        int o = __offset(14);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public final String getAttr() {
        int o = __offset(16);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public final long getCreateTime() {
        int o = __offset(18);
        return o != 0 ? bb.getLong(o + bb_pos) : 0L;
    }

    public final int getFileSize() {
        int o = __offset(20);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    public final ConfigFileEntry init(int position, ByteBuffer buffer) {
        __reset(position, buffer);
        return this;
    }
}
