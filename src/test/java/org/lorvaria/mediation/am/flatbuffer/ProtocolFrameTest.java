package org.lorvaria.mediation.am.flatbuffer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorvaria.mediation.am.flatbuffer.parser.ProtocolRequest;
import org.lorvaria.mediation.am.flatbuffer.parser.ProtocolResponse;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProtocolFrameTest {

    private static final byte KEY = (byte) 'Q';

    @Test
    public void framedBodyIsReadBackWhenItIsNoFlatBuffer() throws Exception {
        byte[] body = "strategy body, strategy body, strategy body".getBytes(StandardCharsets.UTF_8);

        byte[] framed = new ProtocolResponse(body).serialize(KEY);
        Object read = new ProtocolRequest(framed, Object.class).deserialize(KEY);

        assertArrayEquals(body, (byte[]) read);
    }

    @Test
    public void frameWithWrongCheckCodeIsRefused() throws Exception {
        byte[] framed = new ProtocolResponse("strategy".getBytes(StandardCharsets.UTF_8)).serialize(KEY);
        framed[8] ^= 1;

        assertNull(new ProtocolRequest(framed, Object.class).deserialize(KEY));
    }
}
