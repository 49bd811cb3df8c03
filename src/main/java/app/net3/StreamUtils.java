/*
 * Reads a whole input stream into a byte array, either decompressing raw deflate data, unpacking
 * gzip data, or copying the bytes unchanged. Each method loops over fixed-size chunks into an
 * in-memory buffer and catches exceptions. If reading fails before the array is built, the method
 * returns null.
 */
package app.net3;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import app.common.util.io.IoUtils;

public class StreamUtils {

    public static byte[] inflate(InputStream is) {
        // The true flag selects raw deflate with no zlib header or checksum, so input must carry
        // neither.
        Inflater inflater = new Inflater(true);
        InflaterInputStream decompressor = null;
        byte[] bytes = null;
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            decompressor = new InflaterInputStream(is, inflater);
            byte[] chunk = new byte[1024];
            int len;
            // Raw bytes are copied as they are, so the result is a byte-exact copy.
            while ((len = decompressor.read(chunk)) != -1) {
                buffer.write(chunk, 0, len);
            }
            bytes = buffer.toByteArray();
        } catch (Exception ignored) {
        } finally {
            IoUtils.closeQuietly(null);
            IoUtils.closeStreamQuietly(decompressor);
            // The inflater was created here and handed to the stream, so closing the stream does
            // not release it; end frees its native memory.
            inflater.end();
        }
        return bytes;
    }


    public static byte[] gunzip(InputStream is) {
        GZIPInputStream gis = null;
        ByteArrayOutputStream aos = null;
        byte[] data = null;
        try {
            // The constructor reads and checks the gzip header, so non-gzip input throws here and
            // the method returns null.
            gis = new GZIPInputStream(is);
            // available() only sets the starting capacity; the loop still reads until end of
            // stream.
            aos = new ByteArrayOutputStream(gis.available());
            byte[] buffer = new byte[1024];
            int len;
            while ((len = gis.read(buffer, 0, 1024)) != -1) {
                aos.write(buffer, 0, len);
            }
            aos.flush();
            final byte[] bytes = aos.toByteArray();
            data = bytes;
        } catch (Exception e) {

        } finally {
            IoUtils.closeStreamQuietly(gis);
            IoUtils.closeOutputQuietly(aos);
        }
        return data;
    }


    public static byte[] readAll(InputStream is) {
        byte[] data = null;
        ByteArrayOutputStream out = null;
        try {
            out = new ByteArrayOutputStream(is.available());
            byte buf[] = new byte[8000];
            int n;
            // A read into the 8000-byte buffer returns either -1 or at least one byte, so the > 0
            // test stops only at end of stream.
            while ((n = is.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            out.flush();
            data = out.toByteArray();
        } catch (Exception e) {
        } finally {
            IoUtils.closeQuietly(null);
            IoUtils.closeQuietly(null);
            // Only out is passed to a close call here; the input stream is left open for the
            // caller.
            IoUtils.closeOutputQuietly(out);
        }
        return data;
    }

}
