package base;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Reads the head of a framed answer; what is not read is the frame's payload.
 */
public final class FrameInput {
    public final ByteBuffer buffer;

    public FrameInput(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public short readShort() throws IOException {
        if (buffer.remaining() < 2) {
            throw new EOFException();
        }
        return buffer.getShort();
    }
}
