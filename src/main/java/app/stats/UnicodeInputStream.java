package app.stats;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

/**
 * An input stream that can drop the UTF-8 byte order mark at its start.
 */
public final class UnicodeInputStream extends FilterInputStream {

    private static final int BOM_LENGTH = 3;

    public UnicodeInputStream(InputStream in) {
        super(new PushbackInputStream(in, BOM_LENGTH));
    }

    /**
     * Reads past a leading EF BB BF; any other first bytes are put back.
     */
    public void skipBom() throws IOException {
        byte[] head = new byte[BOM_LENGTH];
        int count = 0;
        while (count < BOM_LENGTH) {
            int read = in.read(head, count, BOM_LENGTH - count);
            if (read < 0) {
                break;
            }
            count += read;
        }
        boolean bom = count == BOM_LENGTH
                && (head[0] & 0xFF) == 0xEF && (head[1] & 0xFF) == 0xBB && (head[2] & 0xFF) == 0xBF;
        if (!bom && count > 0) {
            ((PushbackInputStream) in).unread(head, 0, count);
        }
    }
}
