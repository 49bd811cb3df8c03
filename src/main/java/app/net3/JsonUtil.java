/*
 * Decodes bytes as UTF-8 JSON object text and re-serialises it compactly, returning the string
 * "null" when decoding or parsing fails.
 */
package app.net3;

import org.json.JSONObject;

public class JsonUtil {
    public static String format(byte[] bytes) {
        JSONObject obj = null;
        try {
            obj = new JSONObject(new String(bytes, "utf-8"));
        } catch (Exception e) {
        }
        return obj != null ? obj.toString() : "null";
    }
}
