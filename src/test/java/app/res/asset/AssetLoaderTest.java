package app.res.asset;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class AssetLoaderTest {

    private static byte[] pack(byte[] data, long checksum) throws Exception {
        Deflater deflater = new Deflater(Deflater.DEFAULT_COMPRESSION, true);
        deflater.setInput(data);
        deflater.finish();
        byte[] buf = new byte[256];
        int n = deflater.deflate(buf);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(out);
        dos.writeShort(data.length);
        dos.writeShort((int) (checksum >>> 16));
        dos.writeShort((int) (checksum & 0xFFFF));
        dos.write(buf, 0, n);
        return out.toByteArray();
    }

    @Test
    public void compressedDataIsReadBackAndAWrongChecksumGivesNull() throws Exception {
        byte[] data = "filter table 1".getBytes("UTF-8");
        CRC32 crc = new CRC32();
        crc.update(data);

        ByteBuffer read = AssetLoader.readCompressed(new ByteArrayInputStream(pack(data, crc.getValue())));
        assertArrayEquals(data, read.array());
        assertNull(AssetLoader.readCompressed(new ByteArrayInputStream(pack(data, crc.getValue() ^ 1))));
    }
}
