package app.stats;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

/**
 * One item of a ByteDecoder table's item vector.
 */
public final class PrefKeys extends Table {
    public final PrefKeys init(int position, ByteBuffer buffer) {
        __reset(position, buffer);
        return this;
    }
}
