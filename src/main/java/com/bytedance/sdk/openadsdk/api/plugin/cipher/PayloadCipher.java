/*
 * Builds an encrypted envelope for a string. A fresh random 32-hex-char token and a 16-hex-char
 * key are generated, the token's halves are swapped, and ContentCipher.encrypt receives the
 * message, the key and the swapped token. encryptJson wraps the result in a JSON object with a
 * cypher flag, and falls back to the plain text with flag 0 if encryption yields nothing or
 * throws.
 */
package com.bytedance.sdk.openadsdk.api.plugin.cipher;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.bytedance.JProtect;

import java.security.SecureRandom;

import org.json.JSONObject;

/**
 * 密文格式: "3" + [token(32chars)] + [randomKey(16chars)] + [content]
 **/
public class PayloadCipher {

    public static String generateToken() {
        String rec = randomHex(16);
        // 16 random bytes give 32 hex characters; a null from randomHex yields null here.
        String tk = rec == null || rec.length() != 32 ? null : rec;
        return tk;
    }

    public static String randomHex(int number) {
        SecureRandom rc = new SecureRandom();

        try {
            byte[] bradar = new byte[number];
            rc.nextBytes(bradar);
            return HexCodec.toHex(bradar);
        } catch (Exception e) {
            // Any failure, including a negative size, is reported as null rather than thrown.
            return null;
        }
    }

    @JProtect
    @Keep
    public static String encrypt(String message) {
        if (TextUtils.isEmpty(message)) {
            return message;
        }

        String token = generateToken();
        String rotate = rotateHalves(token, 32);
        String sKey = randomKey();
        String content = (null == rotate || sKey == null) ? null : ContentCipher.encrypt(message,sKey,rotate);
        return "3" + token + sKey + content;
    }

    public static String rotateHalves(String tag, int limit) {
        if (tag == null || tag.length() != limit) return null;
        int len = limit / 2;
        // Example: for "abcd" with limit 4, len is 2 and the result is "cdab".
        return tag.substring(len, limit) + tag.substring(0, len);
    }

    @JProtect
    @Keep
    public static JSONObject encryptJson(JSONObject raw) {
        JSONObject json = new JSONObject();
        if (raw == null) {
            return json;
        }

        try {
            String encrypted = PayloadCipher.encrypt(raw.toString());
            // An empty result falls back to the plain text with cypher 0.
            if (!TextUtils.isEmpty(encrypted)) {
                json.put("message", encrypted);
                json.put("cypher", 3);
            } else {
                json.put("message", raw.toString());
                json.put("cypher", 0);
            }
        } catch (Throwable ignore) {
            try {
                json.put("message", raw.toString());
                json.put("cypher", 0);
            } catch (Throwable ignored) {

            }
        }

        return json;
    }

    public static String randomKey(){
        String rec = randomHex(8);
        String tk = rec == null || rec.length() != 16 ? null : rec;
        return tk;
    }
}
