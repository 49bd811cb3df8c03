/*
 * Opens a named resource from the app's bundled assets or from a local file, whichever has the
 * higher version header, and unpacks it into a ByteBuffer. loadBuffer runs openStream and then
 * readCompressed on the stream it returns. openStream calls readVersion on both candidates, and
 * that read consumes the header, so the chosen stream is already positioned at the compressed
 * block. The static resolver, when set, replaces the default lookup of the local file.
 */
package app.res.asset;

import android.content.Context;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import app.adid.helper.listener.AdCloseListener;
import app.common.util.io.IoUtils;

import app.common.util.StringDecoder;

public class AssetLoader {

    /**
     * Shared by every caller; while null, openStream falls back to context.getFileStreamPath.
     */
    public static FileResolver resolver;

    static {
        StringDecoder.decode("TxoL");
        new AdCloseListener(1024);
    }

    /**
     * Returns null when openStream yields no stream or when readCompressed rejects the data.
     */
    public static ByteBuffer loadBuffer(Context context, String assetFile) {
        InputStream stream = openStream(context, assetFile);
        if (stream != null) {
            ByteBuffer result = readCompressed(stream);
            IoUtils.closeQuietly(stream);

            return result;
        }
        return null;
    }

    public static void setResolver(FileResolver resolver) {
        AssetLoader.resolver = resolver;
    }

    // Header: marker byte 2 followed by an int version; -1 if absent or unreadable.
    public static int readVersion(InputStream inputStream) {
        try {
            int byteRead = inputStream.read();
            if (byteRead == 2) {
                return new DataInputStream(inputStream).readInt();
            }
        } catch (Exception e) {
        }

        return -1;
    }

    // Returns the local file if its version is newer than the bundled asset, else the asset.
    public static InputStream openStream(Context context, String assetFile) {
        // Stays 0 if the asset cannot be opened, so a local file needs a version of at least 1 to
        // win; an asset without the marker gives -1, so a local file with version 0 or more wins.
        int assetVersion = 0;
        InputStream assetStream = null;
        try {
            assetStream = context.getAssets().open(assetFile);

            assetVersion = readVersion(assetStream);
        } catch (Exception e) {
        }

        InputStream result = assetStream;
        File file = (resolver != null) ? resolver.resolveFile(context, assetFile) : context.getFileStreamPath(assetFile);
        if (file != null && file.isFile()) {
            try {
                InputStream fileStream = new FileInputStream(file);
                int fileVersion = readVersion(fileStream);
                // Strictly greater: with asset version 3 and file version 3, the asset stream is
                // returned and the file stream is closed.
                if (fileVersion > assetVersion) {
                    result = fileStream;

                    IoUtils.closeQuietly(assetStream);
                } else {
                    IoUtils.closeQuietly(fileStream);
                }
            } catch (Exception e) {
            }
        }
        return result;
    }

    // Layout: uncompressed size, CRC32 high and low halves, then raw deflate data.
    public static ByteBuffer readCompressed(InputStream base) {
        InflaterInputStream inputStream = null;
        Inflater inflater = null;
        try {
            DataInputStream dataStream = new DataInputStream(base);

            int size = dataStream.readUnsignedShort();
            int checksumHiBits = dataStream.readUnsignedShort();
            int checksumLoBits = dataStream.readUnsignedShort();

            // Rebuilds the 32-bit CRC from two unsigned 16-bit halves, e.g. hi 0x1234 and lo
            // 0x5678 give 0x12345678; the long keeps it non-negative so it compares against
            // CRC32.getValue.
            long checksum = ((long) (checksumHiBits) << 16) | checksumLoBits;

            // nowrap mode expects raw deflate data with no zlib header or trailer.
            inflater = new Inflater(true);
            inputStream = new InflaterInputStream(base, inflater);

            // size is an unsigned short, so the buffer holds at most 65535 bytes; a size of 0
            // gives an empty buffer whose CRC is 0.
            byte[] bytes = new byte[size];
            IoUtils.readFully(inputStream, bytes);

            CRC32 crc32 = new CRC32();
            crc32.update(bytes);

            // A checksum mismatch returns null, as do truncated data and any other read failure
            // caught below.
            if (crc32.getValue() != checksum) return null;

            return ByteBuffer.wrap(bytes);
        } catch (Exception e) {
        } finally {
            // Closing the InflaterInputStream also closes base, and end releases the inflater's
            // native memory.
            IoUtils.closeQuietly(inputStream);
            if (inflater != null) inflater.end();
        }

        return null;
    }

    public interface FileResolver {
        File resolveFile(Context context, String string);
    }

}
