package org.lorvaria.mediation.am.flatbuffer.utils;

import java.io.ByteArrayOutputStream;

/**
 * A byte array output stream that XORs every written byte with a one-byte key.
 */
public class XORByteArrayOutputStream extends ByteArrayOutputStream {

    public final byte key;

    public XORByteArrayOutputStream(int size, byte key) {
        super(size);
        this.key = key;
    }

    @Override
    public synchronized void write(int b) {
        super.write(b ^ key);
    }

    @Override
    public synchronized void write(byte[] bytes, int offset, int length) {
        for (int i = offset; i < offset + length; i++) {
            write(bytes[i]);
        }
    }
}
