/*
 * Builds a query string from a parameter map and signs or verifies that string through
 * RsaSignatureUtils. Both entry points first drop any "signature" entry so the signature never
 * covers itself.
 */
package app.camera.util;

import com.google.common.base.Charsets;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import kotlin.text.StringsKt;

public class ConfigRoot {

    public static boolean verify(Map<String, String> params, String signature, String signKey) throws IllegalArgumentException {
        // This removes the entry from the caller's own map, so the caller sees the map without
        // "signature" afterwards.
        params.remove("signature");
        return RsaSignatureUtils.verify(toQueryString(params), Charsets.UTF_8, signature, signKey);
    }

    public static String sign(Map<String, String> params, String signKey) throws IllegalArgumentException, IllegalAccessException {
        params.remove("signature");
        return RsaSignatureUtils.sign(toQueryString(params), Charsets.UTF_8, signKey);
    }

    /**
     * Joins the entries as key=value pairs with "&", in the map's iteration order, with no sorting
     * or URL encoding. For example {a=1, b=2} gives "a=1&b=2". A null or empty map gives "", and a
     * null value appears as the text "null".
     */
    public static String toQueryString(Map<String, String> params) {
        if (params == null) {
            return "";
        }
        StringBuffer buffer = new StringBuffer();
        Iterator<Entry<String, String>> iterator = params.entrySet().iterator();
        while (iterator.hasNext()) {
            Entry<String, String> entry = iterator.next();
            buffer.append(entry.getKey());
            buffer.append("=");
            buffer.append(entry.getValue());
            buffer.append("&");
        }
        String queryString = buffer.toString();
        // Each pair is followed by "&", so the trailing one is stripped.
        return queryString.endsWith("&") ? StringsKt.removeSuffix(queryString, "&") : queryString;
    }
}
