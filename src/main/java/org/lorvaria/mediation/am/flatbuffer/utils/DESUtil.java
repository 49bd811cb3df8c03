/*
 * Encrypts and decrypts strings with CryptoUtils under a fixed key, carrying the ciphertext as
 * Base64 without line breaks; null or empty input gives an empty string in both directions.
 */
package org.lorvaria.mediation.am.flatbuffer.utils;

import android.text.TextUtils;
import android.util.Base64;

import app.adid.helper.CryptoUtils;

import app.common.util.StringDecoder;

public class DESUtil {
    public static final String KEY = StringDecoder.decode("AElJcRg/GR8=");

    public static String detrypt(String inputString) {
        if (TextUtils.isEmpty(inputString)) {
            return "";
        }
        // The decrypted bytes become a String in the platform default charset.
        return new String(CryptoUtils.decrypt(Base64.decode(inputString, Base64.NO_WRAP), KEY));
    }

    public static String entrypt(String inputString) {
        if (TextUtils.isEmpty(inputString)) {
            return "";
        }
        return Base64.encodeToString(CryptoUtils.encrypt(inputString, KEY), Base64.NO_WRAP);
    }
}
