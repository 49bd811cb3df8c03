package app.cache;

import android.util.Pair;

/** Two byte arrays handed back together: a crash report's zip and the header text it holds. */
public class ByteArrayPair extends Pair<byte[], byte[]> {

    public ByteArrayPair(byte[] first, byte[] second) {
        super(first, second);
    }
}
