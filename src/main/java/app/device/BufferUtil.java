package app.device;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * FlatBuffers helpers of the device SDK.
 */
public final class BufferUtil {
    private BufferUtil() {
    }

    /** Writes the string into the builder; a null string gives 0, the absent field. */
    public static int createString(FlatBufferBuilder builder, String value) {
        return value == null ? 0 : builder.createString(value);
    }
}
