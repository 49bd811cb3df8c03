/*
 * Collects written bytes in a list of arrays that only grows, so writing never copies earlier
 * data; toByteArray joins the arrays into one. currentBuffer is the chunk being filled,
 * currentBase is the stream position of its first byte, and count is the total number of bytes
 * written. When a chunk is full, addBuffer appends a new chunk or moves to the next one. Writes
 * and reads lock on the stream itself.
 */
package app.io.buffer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class ExpandingByteStream extends OutputStream {

    public static final byte[] EMPTY = new byte[0];
    public final List<byte[]> buffers;
    public byte[] currentBuffer;
    public int count;
    public int currentIndex;
    public int currentBase;

    public ExpandingByteStream() {
        this(1024);
    }

    /**
     * 创建一个新的字节数组输出流，具有指定的大小。
     */
    public ExpandingByteStream(int size) {
        buffers = new ArrayList<>();
        if (size < 0) {
            throw new IllegalArgumentException("Negative initial size: " + size);
        }
        synchronized (this) {
            addBuffer(size);
        }
    }

    /**
     * 将指定的字节写入此字节数组输出流。
     */
    @Override
    public synchronized void write(int oneByte) {
        // When the offset reaches the chunk length the chunk is full, so writing continues at
        // index 0 of a new one.
        int offset = count - currentBase;
        if (offset == currentBuffer.length) {
            addBuffer(count + 1);
            offset = 0;
        }

        currentBuffer[offset] = (byte) oneByte;
        count++;
    }

    /**
     * 将 len 字节从指定的字节数组写入此字节数组输出流。
     */
    @Override
    public void write(byte[] buffer, int offset, int len) {
        // The last test catches offset + len overflowing int.
        if (offset < 0 || offset > buffer.length || len < 0 || (offset + len) > buffer.length
                || (offset + len) < 0) {
            throw new IndexOutOfBoundsException();
        }
        if (len == 0) {
            return;
        }
        synchronized (this) {
            int newCount = count + len;
            int remaining = len;
            // Example on an empty stream with the default 1024-byte chunk, writing 3000 bytes:
            // 1024 are copied, addBuffer(3000) makes a chunk of max(2048, 3000) = 3000 bytes, and
            // the other 1976 go into it.
            int inBufferOffset = count - currentBase;
            while (remaining > 0) {
                int bytesToCopy = Math.min(remaining, currentBuffer.length - inBufferOffset);
                System.arraycopy(buffer, offset + len - remaining, currentBuffer, inBufferOffset, bytesToCopy);
                remaining -= bytesToCopy;
                if (remaining > 0) {
                    addBuffer(newCount);
                    inBufferOffset = 0;
                }
            }
            count = newCount;
        }
    }

    public synchronized byte[] toByteArray() {
        if (count == 0) {
            return EMPTY;
        }
        byte[] newArray = new byte[count];
        int l = count;
        int offset = 0;
        for (byte[] buffer : buffers) {
            // Only the last chunk may be partly filled, so each copy is limited to the bytes still
            // left to copy.
            int len = Math.min(buffer.length, l);
            System.arraycopy(buffer, 0, newArray, offset, len);
            offset += len;
            l -= len;
            if (l == 0) {
                break;
            }
        }
        return newArray;
    }

    /**
     * minLength is a total stream length; a new chunk is at least twice the previous chunk's
     * length and at least minLength minus the previous chunk's base. A chunk that is already
     * allocated after the current one is reused instead.
     */
    public final void addBuffer(int minLength) {
        if (currentIndex < buffers.size() - 1) {
            currentBase += currentBuffer.length;
            currentBuffer = buffers.get(++currentIndex);
        } else {
            if (currentBuffer == null) {
                currentBase = 0;
            } else {
                minLength = Math.max(currentBuffer.length << 1, minLength - currentBase);
                currentBase += currentBuffer.length;
            }
            currentIndex++;
            currentBuffer = new byte[minLength];
            buffers.add(currentBuffer);
        }
    }

    @Override
    public void close() throws IOException {
        //关闭此流无效。这个类中的方法可以在流被关闭之后被调用，而不会产生任何IOException
    }


    @Override
    @Deprecated
    public String toString() {
        return new String(toByteArray(), Charset.defaultCharset());
    }
}
