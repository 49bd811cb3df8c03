/*
 * Loads age-fusion effect options from a JSON asset and keeps them in effectMap under the keys
 * "male" and "female". loadConfig picks the asset file from the function type, readStream turns
 * the stream into one string, parseGroups splits it into the two groups, and parseOptions builds
 * one Grade per array entry. The two getters read effectMap and return an empty list until that
 * group has been loaded.
 */
package app.camera.list;

import com.bramerel.edit.free.CameraApp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.settings.store.AssetHelper;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class EffectStore {
    /**
     * Written only by parseGroups, and a key only when the JSON holds that array, so a later load
     * replaces just the groups it contains and keeps the others.
     */
    public final HashMap<String, List<Grade>> effectMap = new HashMap<>();

    public final void parseGroups(JSONObject json) {
        JSONArray maleArray = json.optJSONArray("male");
        if (maleArray != null) {
            this.effectMap.put("male", parseOptions(maleArray, true));
        }
        JSONArray femaleArray = json.optJSONArray("female");
        if (femaleArray != null) {
            this.effectMap.put("female", parseOptions(femaleArray, false));
        }
    }

    /**
     * Walks the array by index from 0 to length minus one, and an empty array skips the loop and
     * yields an empty list. A field missing from an entry is read as an empty string, and isMale
     * is stored on every Grade of the group.
     */
    public final List<Grade> parseOptions(JSONArray array, boolean isMale) {
        ArrayList arrayList = new ArrayList();
        int length = array.length();
        if (length > 0) {
            int i = 0;
            while (true) {
                int i2 = i + 1;
                JSONObject option = array.optJSONObject(i);
                String id = option.optString("id");
                if (id == null) {
                    id = "";
                }
                String value = option.optString("value");
                if (value == null) {
                    value = "";
                }
                String title = option.optString("title");
                if (title == null) {
                    title = "";
                }
                String icon = option.optString("icon");
                if (icon == null) {
                    icon = "";
                }
                String desc = option.optString("desc");
                arrayList.add(new Grade(id, value, title, icon, desc == null ? "" : desc, isMale));
                if (i2 >= length) {
                    break;
                }
                i = i2;
            }
        }
        return arrayList;
    }

    /**
     * Returns the stored list itself, not a copy, or an empty list when no "male" group has been
     * loaded.
     */
    public final List<Grade> getMaleEffects() {
        List<Grade> list = this.effectMap.get("male");
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        return list;
    }

    public final List<Grade> getFemaleEffects() {
        List<Grade> list = this.effectMap.get("female");
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        return list;
    }

    public final void loadConfig(String funcType) {
        try {
            Intrinsics.checkNotNullParameter(funcType, "funcType");
            CameraApp.Companion.getAppContext();

            String fileName = "";
            // The v3 and plain variants of each type share one asset; any other funcType leaves
            // fileName empty, so the method returns below without reading anything or touching
            // effectMap.
            switch (funcType) {
                case "younger_fusion_v3":
                    fileName = "age_fusion_younger_config.json";
                    break;
                case "younger_fusion":
                    fileName = "age_fusion_younger_config.json";
                    break;
                case "old_fusion_v3":
                    fileName = "age_fusion_old_config.json";
                    break;
                case "old_fusion":
                    fileName = "age_fusion_old_config.json";
                    break;
            }
            if (fileName.length() == 0) {
                return;
            }
            InputStream inputStream = AssetHelper.INSTANCE.open(fileName);
            // A null stream is skipped, leaving the stored groups unchanged.
            if (inputStream != null) {
                try {
                    String json = readStream(inputStream);
                    parseGroups(new JSONObject(json));
                } catch (Exception e) {
                    // An unreadable config leaves the effect lists as they are.
                } finally {
                    // Closed whether parsing succeeded or not, since readStream does not close the
                    // stream itself.
                    inputStream.close();
                }
            }
        } catch (IOException e) {
            // An IOException escaping the inner block, such as from close, arrives here. T is
            // inferred as RuntimeException, so the checked exception leaves loadConfig unwrapped
            // without a throws clause, and the leading throw tells the compiler this path ends.
            throw rethrow(e);
        }
    }

    public final String readStream(InputStream inputStream) throws IOException {
        InputStream source = inputStream;
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(source));
        // Reads to the end of the stream. Line breaks are dropped, so the JSON is joined into one
        // line.
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            sb.append(line);
        }
        String content = sb.toString();
        Intrinsics.checkNotNullExpressionValue(content, "sb.toString()");
        return content;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
