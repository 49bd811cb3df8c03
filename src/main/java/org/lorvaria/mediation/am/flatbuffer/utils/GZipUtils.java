/*
 * Compresses and decompresses byte arrays in memory with raw DEFLATE, which has no zlib or gzip
 * header or trailer, so output from deflate or from ProtocolResponse can be read back by inflate.
 * Both methods wrap IOException in IllegalStateException and, in finally, call end on the Deflater
 * or Inflater to free its native memory.
 */
package org.lorvaria.mediation.am.flatbuffer.utils;

import com.google.common.io.ByteStreams;
import com.google.common.io.Closeables;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

public class GZipUtils {

    public static byte[] deflate(byte[] input) {
        ByteArrayInputStream bais = new ByteArrayInputStream(input);
        ByteArrayOutputStream baos = new ByteArrayOutputStream(input.length);
        // BEST_COMPRESSION favours size over speed, unlike the BEST_SPEED setting in
        // ProtocolResponse; both produce raw streams that inflate reads.
        Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION, true);
        DeflaterOutputStream deflaterOutputStream = new DeflaterOutputStream(baos, deflater);
        try {
            ByteStreams.copy(bais, deflaterOutputStream);
            deflaterOutputStream.finish();
            deflaterOutputStream.close();
            return baos.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } finally {
            Closeables.closeQuietly(bais);
            deflater.end();
        }
    }

    public static byte[] inflate(byte[] input) {
        Inflater inflater = new Inflater(true);
        InflaterInputStream inputStream = new InflaterInputStream(new ByteArrayInputStream(input), inflater);
        // 2048 is only the initial capacity; the array grows to whatever size the data inflates
        // to.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(2048);
        try {
            ByteStreams.copy(inputStream, baos);
            return baos.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } finally {
            Closeables.closeQuietly(inputStream);
            inflater.end();
        }
    }
}
