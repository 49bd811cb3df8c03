/*
 * Parses a framed message into an object: a 9-byte header (one version byte, a 4-byte body length
 * and a 4-byte CRC32 of the body) followed by a body that was compressed with raw DEFLATE and then
 * XORed with a one-byte key. The frame comes from either the stream or the byte array given to a
 * constructor. deserialize checks the CRC, undoes the XOR, inflates through GZipUtils and hands
 * the bytes to FlatBuffersUtil for the class given at construction.
 */
package org.lorvaria.mediation.am.flatbuffer.parser;

import android.util.Log;

import com.google.common.io.ByteStreams;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.zip.CRC32;

import org.lorvaria.mediation.am.flatbuffer.utils.BytesToIntUtil;
import org.lorvaria.mediation.am.flatbuffer.utils.FlatBuffersUtil;
import org.lorvaria.mediation.am.flatbuffer.utils.GZipUtils;

import app.common.util.StringDecoder;

public class ProtocolRequest {
    public InputStream in;

    public byte[] buffer;
    public Class<?> clazz;

    public static final String TAG = StringDecoder.decode("MRhWIQICBVUHCBAfXCYZ");

    public static final boolean DEBUG = false;

    public ProtocolRequest(InputStream in, Class<?> clazz) {
        this.in = in;
        this.clazz = clazz;
    }

    public ProtocolRequest(byte[] buffer, Class<?> clazz) {
        this.buffer = buffer;
        this.clazz = clazz;
    }

    /**
     * Returns null when the CRC does not match, the parsed object on success, or the inflated
     * bytes if parsing throws. When both sources are set, the array's frame replaces what was read
     * from the stream.
     */
    public Object deserialize(byte key) throws IOException {
        byte[] bodyData = null;
        int checkCode = 0;
        if (null != in) {
            DataInputStream dataInputStream = new DataInputStream(in);
            // version byte, not checked
            dataInputStream.readByte();
            // DataInputStream reads both ints big-endian; a negative length is rejected with an
            // IOException before it reaches the limit call.
            final int dataLength = dataInputStream.readInt();
            checkCode = dataInputStream.readInt();
            if (dataLength < 0) {
                throw new IOException();
            }
            // limit stops reading at dataLength, so a stream that ends early yields fewer bytes,
            // which the check below turns into an EOFException.
            bodyData = ByteStreams.toByteArray(ByteStreams.limit(dataInputStream, dataLength));
            if (bodyData.length != dataLength) {
                throw new EOFException();
            }
        }
        if (null != buffer) {
            byte[] dataLengthBytes = Arrays.copyOfRange(buffer, 1, 5);
            BytesToIntUtil.byteArrayToInt(dataLengthBytes);

            byte[] checkCodeBytes = Arrays.copyOfRange(buffer, 5, 9);
            checkCode = BytesToIntUtil.byteArrayToInt(checkCodeBytes);
            // The body is taken as every byte from offset 9 to the end of the array.
            bodyData = Arrays.copyOfRange(buffer, 9, buffer.length);
        }
        final CRC32 crc32 = new CRC32();
        // The CRC covers the body as received, still XORed, so it is checked before the key is
        // applied.
        crc32.update(bodyData);
        if (checkCode != (int) crc32.getValue()) {
            return null;
        }
        // XOR with the same key undoes the encoding in place, byte by byte; e.g. with key 0x5A,
        // 0x3F becomes 0x65 again.
        for (int i = 0; i < bodyData.length; i++) {
            bodyData[i] ^= key;
        }
        bodyData = GZipUtils.inflate(bodyData);
        try {
            return FlatBuffersUtil.execute(bodyData, clazz);
        } catch (Exception e) {
            // A parse failure is logged and falls through, so the caller gets the inflated bytes
            // instead of an object.
            Log.e(StringDecoder.decode("EQtLJghBDFU0GQMfXzMIExkZMB8TBUs="), e.getLocalizedMessage());
        }
        return bodyData;
    }
}
