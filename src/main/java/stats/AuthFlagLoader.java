package stats;

import android.content.Context;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.http.parse.FramedParser;
import base.FrameInput;

/**
 * The answer to the "AC" request of AclCountGate: the frame's two-byte head is kept as the answer's
 * flag, and the payload's first int is the count (-1 when the payload is too short). A guess: no
 * schema is in the tree.
 */
public final class AuthFlagLoader extends FramedParser<Integer> {
    public int flagValue;

    public AuthFlagLoader(Context context) {
        super(context);
    }

    @Override
    public void parseFrame(FrameInput frameInput) throws IOException {
        flagValue = frameInput.readShort();
    }

    @Override
    public Object parseResponse(ByteBuffer data) {
        return data.remaining() < 4 ? -1 : data.order(ByteOrder.LITTLE_ENDIAN).getInt(data.position());
    }
}
