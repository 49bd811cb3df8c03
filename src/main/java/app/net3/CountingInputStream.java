/*
 * Wraps an input stream and adds to bytesRead the number of bytes that actually pass through reads
 * and skips, so a caller can check how much has been consumed.
 */
package app.net3;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An {@link InputStream} that counts the number of bytes read.
 */
public class CountingInputStream extends FilterInputStream {

    public long bytesRead = 0;
    public InputStream wrapped;

    public CountingInputStream(final InputStream in) {
        super(in);
        this.wrapped = in;
    }

    @Override
    public int read() throws IOException {
        // Calls go to wrapped, the same stream handed to super, and end of stream (-1) adds
        // nothing.
        final int result = this.wrapped.read();
        if (result != -1) {
            this.bytesRead++;
        }
        return result;
    }

    @Override
    public long skip(final long n) throws IOException {
        final long count = this.wrapped.skip(n);
        // skip may move fewer than n bytes, and only the reported count is added, e.g. skip(100)
        // returning 40 adds 40.
        this.bytesRead += count;
        return count;
    }

    @Override
    public int read(final byte[] b, final int off, final int len) throws IOException {
        final int count = this.wrapped.read(b, off, len);
        if (count != -1) {
            this.bytesRead += count;
        }
        return count;
    }

    @Override
    public int read(final byte[] b) throws IOException {
        // Delegating read(byte[]) straight to wrapped, not through read(b, off, len), means each
        // read is counted once.
        final int count = this.wrapped.read(b);
        if (count != -1) {
            this.bytesRead += count;
        }
        return count;
    }

}
