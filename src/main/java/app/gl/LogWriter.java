/*
 * Writer that sends text to the Android verbose log under a fixed tag, one entry per line.
 * Characters collect in buffer until a newline emits them and clears it, and flush or close emit
 * any unterminated remainder.
 */
package app.gl;

import android.util.Log;

import java.io.Writer;

/**
 * Line-buffered {@link Writer} that emits whenever it sees {@code '\n'}.
 */
public final class LogWriter extends Writer {
    public final String tag;
    public final StringBuilder buffer = new StringBuilder();

    public LogWriter(final String tag) {
        this.tag = tag;
    }

    @Override
    public void close() {
        flushBuffer();
    }

    @Override
    public void flush() {
        flushBuffer();
    }

    @Override
    public void write(final char[] buffer, final int offset, final int count) {
        for (int i = 0; i < count; ++i) {
            final char c = buffer[offset + i];
            // The newline itself is never stored, and because flushBuffer skips an empty buffer,
            // blank lines produce no log entry.
            if (c == '\n') {
                flushBuffer();
            } else {
                this.buffer.append(c);
            }
        }
    }

    public final void flushBuffer() {
        if (buffer.length() > 0) {
            Log.v(tag, buffer.toString());
            buffer.delete(0, buffer.length());
        }
    }
}
