package org.lorvaria.mediation.am.flatbuffer.utils;

import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.zip.CRC32;

import app.common.util.StringDecoder;

public class StreamBuffer extends OutputStream {


    public static final int HEAD_LENGTH = 9;

    /**
     * The buffer where data is stored.
     */
    public byte buf[];

    /**
     * The number of valid bytes in the buffer, header included.
     */
    public int count;

    public byte k;

    public CRC32 crc32;

    /**
     * Creates a new output stream with the given initial capacity; the first {@link #HEAD_LENGTH} bytes are
     * reserved for the header. Written bytes are XORed with the given key.
     */
    public StreamBuffer(int size, byte k) {
        if (size < 0) {
            throw new IllegalArgumentException(StringDecoder.decode("Lw9eNBkIHFx1BA8DTTwMDUpKPBcEUBk=").concat(String.valueOf(size)));
        }
        this.buf = new byte[size];
        this.k = k;
        this.count = HEAD_LENGTH;
        this.crc32 = new CRC32();
    }

    /**
     * Increases the capacity if necessary to ensure that it can hold at least the number of elements specified by the
     * minimum capacity argument.
     *
     * @param minCapacity the desired minimum capacity
     */
    private void ensureCapacity(int minCapacity) {
        // overflow-conscious code
        if (minCapacity - buf.length > 0) {
            grow(minCapacity);
        }
    }

    /**
     * The maximum size of array to allocate.
     */
    public static final int MAX_ARRAY_SIZE = Integer.MAX_VALUE - 8;

    /**
     * Increases the capacity to ensure that it can hold at least the number of elements specified by the minimum
     * capacity argument.
     *
     * @param minCapacity the desired minimum capacity
     */
    private void grow(int minCapacity) {
        // overflow-conscious code
        int oldCapacity = buf.length;
        int newCapacity = oldCapacity << 1;
        if (newCapacity - minCapacity < 0)
            newCapacity = minCapacity;
        if (newCapacity - MAX_ARRAY_SIZE > 0)
            newCapacity = hugeCapacity(minCapacity);
        buf = Arrays.copyOf(buf, newCapacity);
    }

    public static int hugeCapacity(int minCapacity) {
        if (minCapacity < 0) // overflow
            throw new OutOfMemoryError();
        return (minCapacity > MAX_ARRAY_SIZE) ? Integer.MAX_VALUE : MAX_ARRAY_SIZE;
    }

    /**
     * Writes the specified byte, XORed with the key, to this stream.
     *
     * @param b the byte to be written.
     */
    @Override
    public void write(int b) {
        ensureCapacity(count + 1);
        buf[count] = (byte) (b ^ k);
        count += 1;
        crc32.update(b ^ k);
    }

    /**
     * Writes <code>len</code> bytes from the specified byte array starting at offset <code>off</code>, XORed with
     * the key, to this stream.
     *
     * @param b   the data.
     * @param off the start offset in the data.
     * @param len the number of bytes to write.
     */
    @Override
    public void write(byte b[], int off, int len) {
        if ((off < 0) || (off > b.length) || (len < 0) || ((off + len) - b.length > 0)) {
            throw new IndexOutOfBoundsException();
        }
        ensureCapacity(count + len);
        for (int i = off; i < off + len; i++) {
            b[i] ^= k;
        }
        crc32.update(b, off, len);
        System.arraycopy(b, off, buf, count, len);
        count += len;
    }

    public int bodySize() {
        return count - HEAD_LENGTH;
    }
    /**
     * Resets the <code>count</code> field to the header length, so that all currently accumulated body output is
     * discarded. The stream can be used again, reusing the already allocated buffer space.
     */
    public void reset() {
        count = HEAD_LENGTH;
        crc32.reset();
    }

    /**
     * Returns the current size of the buffer.
     *
     * @return the value of the <code>count</code> field, which is the number of valid bytes in this output stream.
     */
    public int size() {
        return count;
    }

    /**
     * Converts the buffer's contents into a string, translating bytes into characters according to the platform's
     * default character encoding.
     *
     * @return String translated from the buffer's contents.
     */
    @Override
    public String toString() {
        return new String(buf, 0, count);
    }

    /**
     * Closing this stream has no effect. The methods in this class can be called after the stream
     * has been closed without generating an <tt>IOException</tt>.
     */
    @Override
    public void close() {

    }


    /**
     * Converts the buffer's contents into a string by decoding the bytes using the specified {@link
     * java.nio.charset.Charset charsetName}. The length of the new <tt>String</tt> is a function of the charset, and
     * hence may not be equal to the length of the byte array.
     *
     * @param charsetName the name of a supported {@link java.nio.charset.Charset charset}
     * @return String decoded from the buffer's contents.
     * @throws UnsupportedEncodingException If the named charset is not supported
     */
    public String toString(String charsetName)
            throws UnsupportedEncodingException {
        return new String(buf, 0, count, charsetName);
    }

    /**
     * @deprecated This method does not properly convert bytes into characters. Use <code>toString(String enc)</code>
     * or <code>toString()</code> instead.
     * <p>
     * <p> Creates a newly allocated string from the contents of this output stream, using the specified byte as the
     * most significant byte for each converted character.
     *
     * @param hibyte a byte of the high byte of each converted content buffer character.
     * @return String translated from the contents of the stream.
     * @see #toString(String)
     * @see #toString()
     */
    @Deprecated
    public synchronized String toString(int hibyte) {
        return new String(buf, hibyte, 0, count);
    }

    /**
     * 获得buffer的内容
     *
     * @return buffer的内容
     */
    public byte[] getBuffer() {
        return buf;
    }

    /**
     * 获得CRC32效验值
     *
     * @return CRC效验值
     */
    public long getCRC32() {
        return crc32.getValue();
    }
}
