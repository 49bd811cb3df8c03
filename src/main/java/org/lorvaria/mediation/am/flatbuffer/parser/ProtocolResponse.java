/*
 * Builds the frame that ProtocolRequest reads: a 9-byte header of version byte 4, body length and
 * body CRC32, followed by the input compressed with raw DEFLATE at best speed and passed through a
 * stream built with a one-byte key. serialize2XALBuffer writes the compressed bytes straight into
 * a StreamBuffer, which reserves the header, XORs each byte and keeps a running CRC; it then fills
 * the header in place. serialize instead collects the body first and copies it after a newly built
 * header. Both copy input through a per-thread scratch array.
 */
package org.lorvaria.mediation.am.flatbuffer.parser;

import com.google.common.io.Closeables;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import org.lorvaria.mediation.am.flatbuffer.utils.BytesToIntUtil;
import org.lorvaria.mediation.am.flatbuffer.utils.StreamBuffer;
import org.lorvaria.mediation.am.flatbuffer.utils.XORByteArrayOutputStream;

import app.common.util.StringDecoder;

public class ProtocolResponse {

    public static final String TAG = StringDecoder.decode("MRhWIQICBVUHCBIaVjseBA==");

    public static final boolean DEBUG = false;

    public byte[] buffer;

    public ProtocolResponse(byte[] buffer) {
        this.buffer = buffer;
    }

    /**
     * One scratch array per thread, so copy calls on different threads never share it.
     */
    public static final ThreadLocal<byte[]> LOCAL_BUFFER = new ThreadLocal<byte[]>() {
        @Override
        public final byte[] initialValue() {
            return new byte[8192];
        }
    };

    /**
     * Reuses this thread's 8192-byte array instead of allocating one per call; neither stream is
     * closed here.
     */
    public static void copy(final InputStream in, final OutputStream out) throws IOException {
        byte[] buffer = LOCAL_BUFFER.get();
        int read = 0;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * Returns the StreamBuffer itself. Its array can be longer than the frame, so the frame is the
     * first size() bytes, that is 9 plus bodySize(). A third of the input length is only the
     * starting capacity, and StreamBuffer grows as needed.
     */
    public static StreamBuffer serialize2XALBuffer(byte[] buffer, byte key) throws IOException {
        ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
        StreamBuffer buf = new StreamBuffer(buffer.length / 3,key);
        // nowrap true writes raw DEFLATE with no zlib header, which is what GZipUtils.inflate
        // expects on the reading side.
        Deflater deflater = new Deflater(Deflater.BEST_SPEED, true);
        DeflaterOutputStream deflaterOutputStream = new DeflaterOutputStream(buf,
                deflater);
        try {
            copy(bais, deflaterOutputStream);
            deflaterOutputStream.finish();
            deflaterOutputStream.close();
        } finally {
            // end releases the deflater's native memory even if copying throws.
            deflater.end();
        }
        byte[] bufBytes = buf.getBuffer();
        int dataLength = buf.bodySize();
        // The CRC was accumulated over the XORed bytes as they were written, matching what
        // ProtocolRequest checks before it applies its key.
        int checkCode = (int) buf.getCRC32();

        // header: version, body length, CRC32 of the body
        bufBytes[0] = 4;
        // Length and CRC go into bytes 1-4 and 5-8, over the nine bytes StreamBuffer reserved
        // ahead of the body.
        byte[] dataLengthBytes = BytesToIntUtil.intToByteArray(dataLength);
        bufBytes[1] = dataLengthBytes[0];
        bufBytes[2] = dataLengthBytes[1];
        bufBytes[3] = dataLengthBytes[2];
        bufBytes[4] = dataLengthBytes[3];

        byte[] checkCodeBytes = BytesToIntUtil.intToByteArray(checkCode);
        bufBytes[5] = checkCodeBytes[0];
        bufBytes[6] = checkCodeBytes[1];
        bufBytes[7] = checkCodeBytes[2];
        bufBytes[8] = checkCodeBytes[3];
        return buf;
    }

    /**
     * Builds the same frame as serialize2XALBuffer but returns an exact-length array; an
     * IOException during compression is rethrown unchecked as IllegalStateException.
     */
    public byte[] serialize(byte key) {
        ByteArrayInputStream bais = new ByteArrayInputStream(this.buffer);
        XORByteArrayOutputStream baos = new XORByteArrayOutputStream(this.buffer.length / 3, key);

        Deflater deflater = new Deflater(Deflater.BEST_SPEED, true);
        DeflaterOutputStream deflaterOutputStream = new DeflaterOutputStream(baos,
                deflater);

        byte[] body;
        try {
            copy(bais, deflaterOutputStream);
            deflaterOutputStream.finish();
            deflaterOutputStream.close();
            body = baos.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } finally {
            deflater.end();
            Closeables.closeQuietly(bais);
        }

        // The CRC is computed over the body exactly as the keyed stream produced it.
        int dataLength = body.length;
        CRC32 crc32 = new CRC32();
        crc32.update(body);
        int checkCode = (int) crc32.getValue();
        // Nine header bytes plus the body; e.g. a 100-byte body gives a 109-byte array with the
        // body starting at offset 9.
        byte[] out = new byte[body.length + 9];

        out[0] = 4;
        byte[] dataLengthBytes = BytesToIntUtil.intToByteArray(dataLength);
        out[1] = dataLengthBytes[0];
        out[2] = dataLengthBytes[1];
        out[3] = dataLengthBytes[2];
        out[4] = dataLengthBytes[3];
        byte[] checkCodeBytes = BytesToIntUtil.intToByteArray(checkCode);
        out[5] = checkCodeBytes[0];
        out[6] = checkCodeBytes[1];
        out[7] = checkCodeBytes[2];
        out[8] = checkCodeBytes[3];

        System.arraycopy(body, 0, out, 9, body.length);
        return out;
    }
}
