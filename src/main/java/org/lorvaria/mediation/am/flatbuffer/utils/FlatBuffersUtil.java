/*
 * Parses a byte array into an instance of the given class by reflection. It creates the object
 * with its no-argument constructor, then calls a method declared on that class taking a ByteBuffer
 * and the same class, and returns the cast result. Reflection exceptions pass to the caller.
 */
package org.lorvaria.mediation.am.flatbuffer.utils;

import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;

import app.common.util.StringDecoder;

public class FlatBuffersUtil {

    public static Object execute(byte[] buffer, Class<?> responseClass) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        ByteBuffer byteBuffer = ByteBuffer.wrap(buffer);
        Object responseObj = responseClass.newInstance();
        final Object returnClass = responseClass.cast(responseClass.getDeclaredMethod(StringDecoder.decode("Bg9NBwIOHngmPwQZSToDEg8="), ByteBuffer.class,
                responseClass).invoke(responseObj, byteBuffer, responseObj));
        return returnClass;
    }
}
