/*
 * Compresses and decompresses whole byte arrays in GZIP format in memory, copying through a
 * 4096-byte buffer. Both methods close their streams in finally and ignore errors from close,
 * while other IOExceptions pass to the caller.
 */
package app.crypto.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * GZIP算法
 */
public class GzipCodec {

    /**
     *  gzip压缩
     */
    public static byte[] compress(byte[] data) throws IOException {
        ByteArrayInputStream bais = null;
        ByteArrayOutputStream baos = null;
        GZIPOutputStream gos = null;
        try {
            bais = new ByteArrayInputStream(data);
            baos = new ByteArrayOutputStream(); // 输出流
            gos = new GZIPOutputStream(baos);
            byte[] buf = new byte[4096];
            int read;
            while ((read = bais.read(buf)) != -1) {
                gos.write(buf, 0, read);
            }
            gos.flush();
            // finish writes the remaining compressed data and the GZIP trailer into baos; reading
            // baos before this would give an incomplete stream.
            gos.finish();
            return baos.toByteArray();
        } finally {
            // Each close has its own try, so one failure, including a null reference left by a
            // failed constructor, does not skip the others.
            try {
                bais.close();
            } catch (Exception e) {
            }
            try {
                baos.close();
            } catch (Exception e) {
            }
            try {
                gos.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * gzip解压
     */
    public static byte[] decompress(byte[] zipdata) throws IOException {
        ByteArrayOutputStream baos = null;
        GZIPInputStream gis = null;
        ByteArrayInputStream bais = null;
        try {
            bais = new ByteArrayInputStream(zipdata);
            // The constructor reads the GZIP header, so input that is not GZIP throws an
            // IOException here.
            gis = new GZIPInputStream(bais);
            byte[] buf = new byte[4096];
            baos = new ByteArrayOutputStream();
            int read;
            // The loop runs until -1 because a single read may return fewer bytes than remain.
            while ((read = gis.read(buf, 0, 4096)) != -1) {
                baos.write(buf, 0, read);
            }
            baos.flush();
            return baos.toByteArray();
        } finally {
            try {
                baos.close();
            } catch (Exception e) {
            }
            try {
                if (gis != null)
                    gis.close();
            } catch (Exception e) {
            }

            try {
                bais.close();
            } catch (Exception e) {
            }
        }
    }

}
