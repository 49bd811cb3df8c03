package app.stats;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

/**
 * One entry of a config table's entry vector.
 */
public final class AclEntry extends Table {
    public final AclEntry init(int position, ByteBuffer buffer) {
        __reset(position, buffer);
        return this;
    }
}
