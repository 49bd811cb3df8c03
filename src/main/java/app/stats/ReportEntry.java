package app.stats;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The experiments the config server sends with a sync answer (what Deflate turns into ReportKeys).
 * Slots are a guess, no schema is in the tree: the list of experiments is field 0; each experiment
 * holds fid, lid, vid, its config keys, state and time in ReportKey's order. The same table is the
 * root of the "AU" answer (stats.ConfigUpdateParser): fields 1-6 are its error type, interval in minutes, ad
 * count, modules (ConfigTable), server time and title (also a guess).
 */
public final class ReportEntry extends Table {
    public static ReportEntry getRootAs(ByteBuffer buffer) {
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        ReportEntry entry = new ReportEntry();
        entry.__reset(buffer.getInt(buffer.position()) + buffer.position(), buffer);
        return entry;
    }

    public final int getSize() {
        int o = __offset(4);
        return o != 0 ? __vector_len(o) : 0;
    }

    public final Item getItem(int i) {
        int o = __offset(4);
        if (o == 0) return null;
        return new Item().init(__indirect(__vector(o) + i * 4), bb);
    }

    /** Throws when the buffer does not hold the table. */
    public final void validate() {
        if (bb == null || bb_pos < 0 || bb_pos >= bb.limit()) {
            throw new IllegalStateException("bad answer table");
        }
    }

    public final short getType() {
        int o = __offset(6);
        return o != 0 ? bb.getShort(o + bb_pos) : 0;
    }

    public final short getVersion() {
        int o = __offset(8);
        return o != 0 ? bb.getShort(o + bb_pos) : 0;
    }

    public final int getAdCount() {
        int o = __offset(10);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    public final int getModulesLength() {
        int o = __offset(12);
        return o != 0 ? __vector_len(o) : 0;
    }

    public final ConfigTable getModule(int i) {
        int o = __offset(12);
        return o != 0 ? new ConfigTable().init(__indirect(__vector(o) + i * 4), bb) : null;
    }

    public final long getTimestamp() {
        int o = __offset(14);
        return o != 0 ? bb.getLong(o + bb_pos) : 0L;
    }

    public final String getTitle() {
        int o = __offset(16);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    /** One experiment of the list. */
    public static final class Item extends Table {
        final Item init(int position, ByteBuffer buffer) {
            __reset(position, buffer);
            return this;
        }

        private String string(int slot) {
            int o = __offset(slot);
            return o != 0 ? __string(o + bb_pos) : null;
        }

        public final String getFid() {
            return string(4);
        }

        public final String getLid() {
            return string(6);
        }

        public final String getVid() {
            return string(8);
        }

        public final int getKeysLength() {
            int o = __offset(10);
            return o != 0 ? __vector_len(o) : 0;
        }

        public final String getKey(int i) {
            int o = __offset(10);
            return o != 0 ? __string(__vector(o) + i * 4) : null;
        }

        public final int getState() {
            int o = __offset(12);
            return o != 0 ? bb.getInt(o + bb_pos) : 0;
        }

        public final long getTime() {
            int o = __offset(14);
            return o != 0 ? bb.getLong(o + bb_pos) : 0L;
        }
    }
}
