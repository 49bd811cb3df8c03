/*
 * Transforms a byte array through chainable steps. Each step replaces data with its output and
 * returns this, so calls compose, for example new PayloadEncoder(b).deflate().wrap(t,
 * k).getData(). withLength adds a two-byte length prefix, wrap adds a type, length and CRC32
 * header around XORed bytes, and deflate applies raw DEFLATE. Exceptions go to logError, and the
 * step still replaces data with whatever bytes reached the buffer.
 */
package app.net3;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import app.common.util.io.IoUtils;

public class PayloadEncoder {
    public byte[] data;

    public PayloadEncoder(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return this.data;
    }

    public PayloadEncoder withLength() {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
        try {
            // Big-endian 16-bit prefix masked to the low 16 bits, so a 70000-byte array is
            // prefixed with 4464.
            dataOutputStream.writeShort(data.length & 0xFFFF);
            dataOutputStream.write(data);
            dataOutputStream.flush();
        } catch (Exception e) {
            logError(e);
        } finally {
            IoUtils.close(byteArrayOutputStream);
            IoUtils.close(dataOutputStream);
        }
        // ByteArrayOutputStream keeps its contents after close, so reading it here still works.
        this.data = byteArrayOutputStream.toByteArray();
        return this;
    }


    public PayloadEncoder wrap(int type, int key) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
        try {
            // Layout: 1 byte type, 4-byte big-endian length, 4-byte CRC32, then the XORed data.
            dataOutputStream.write(type);
            int length = data.length;
            // The length written is the array length, which the XOR below does not change.
            dataOutputStream.writeInt(length);
            for (int index = 0; index < length; index++) {
                // XOR with the low byte of key modifies the caller's array in place, before the CRC
                // is taken.
                this.data[index] = (byte) (this.data[index] ^ key);
            }
            CRC32 crc32 = new CRC32();
            crc32.update(this.data);
            // The CRC covers the XORed bytes, and the int cast keeps all 32 bits of its value.
            dataOutputStream.writeInt((int) crc32.getValue());
            dataOutputStream.write(this.data);
            dataOutputStream.flush();
        } catch (Exception e) {
            logError(e);
        } finally {
            IoUtils.close(byteArrayOutputStream);
            IoUtils.close(dataOutputStream);
        }
        this.data = byteArrayOutputStream.toByteArray();
        return this;
    }

    public PayloadEncoder deflate() {
        // nowrap true gives raw DEFLATE with no zlib header or checksum, so a reader needs an
        // Inflater created with nowrap true.
        Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION, true);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        DeflaterOutputStream deflaterOutputStream =
                new DeflaterOutputStream(byteArrayOutputStream, deflater);
        try {
            deflaterOutputStream.write(data);
        } catch (Exception e) {
            logError(e);
        }
        try {
            // finish writes the remaining compressed data and the final block. Without it the
            // output would be cut short.
            deflaterOutputStream.finish();
            deflaterOutputStream.flush();
        } catch (IOException e2) {
            logError(e2);
        } finally {
            IoUtils.close(deflaterOutputStream);
            IoUtils.close(byteArrayOutputStream);
            // A Deflater passed in to DeflaterOutputStream is not ended by close, so its native
            // memory is released here.
            deflater.end();
        }
        this.data = byteArrayOutputStream.toByteArray();
        return this;
    }

    /**
     * Empty, so every step failure is dropped here.
     */
    public static void logError(Throwable throwable) {
    }
}
