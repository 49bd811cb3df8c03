/*
 * Loads marquee configuration from a bundled JSON file into two in-memory maps, each stored under
 * a fixed decoded key. One map holds a list of plain strings and the other a list of
 * MarqueeView.Item title/content pairs. load returns early when both lists already hold data;
 * otherwise it reads the file through AssetHelper, then retries through the context's AssetManager
 * if either list is still empty. The getters never return null. A single repository, created by
 * ConfigHolder, is reached through INSTANCE, getInstance and companion.getRepository.
 */
package app.image.target;

import android.content.Context;
import android.content.res.AssetManager;

import com.bramerel.edit.free.CameraApp;
import com.bramerel.edit.free.view.marquee.MarqueeView;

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

import app.common.util.StringDecoder;

public final class ConfigRepository {

    public static final ConfigCompanion companion = new ConfigCompanion();
    public static final ConfigRepository INSTANCE = ConfigHolder.INSTANCE.get();
    public final HashMap<String, List<String>> stringMap = new HashMap<>();
    public HashMap<String, List<MarqueeView.Item>> itemMap = new HashMap<>();

    public final List<String> getStrings() {
        List<String> list = this.stringMap.get(StringDecoder.decode("EQtACgEIGU0="));
        // Returns the stored list itself, not a copy. When nothing is stored, it returns Kotlin's
        // immutable empty list, so callers must not add to the result.
        return list != null ? list : CollectionsKt.emptyList();
    }

    public final List<MarqueeView.Item> getItems() {
        List<MarqueeView.Item> list = this.itemMap.get(StringDecoder.decode("DAtLJBgED2Y2AgwHXDsZ"));
        return list != null ? list : CollectionsKt.emptyList();
    }

    /**
     * Copies the array in index order, and an empty array gives an empty list. An element that is
     * not a String fails the cast, and that exception reaches the caller unwrapped through
     * sneakyThrow.
     */
    public final List<String> parseStrings(JSONArray array) {
        try {
            ArrayList<String> arrayList = new ArrayList<>();
            int length = array.length();
            if (length > 0) {
                int i = 0;
                while (true) {
                    int next = i + 1;
                    Object item = array.get(i);
                    if (item != null) {
                        arrayList.add((String) item);
                    }
                    if (next >= length) {
                        break;
                    }
                    i = next;
                }
            }
            return arrayList;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public final List<MarqueeView.Item> parseItems(JSONArray array) {
        try {
            ArrayList<MarqueeView.Item> arrayList = new ArrayList<>();
            int length = array.length();
            if (length > 0) {
                int i = 0;
                while (true) {
                    int next = i + 1;
                    // Each element is turned into text and parsed again as a JSONObject, so an
                    // element that is not an object throws. optString gives an empty string for a
                    // missing key.
                    JSONObject json = new JSONObject(array.get(i).toString());
                    String title = json.optString(StringDecoder.decode("CQ9YMQ=="));
                    String content = json.optString(StringDecoder.decode("AgVUOAgPHg=="));
                    arrayList.add(new MarqueeView.Item(title, content));
                    if (next >= length) {
                        break;
                    }
                    i = next;
                }
            }
            return arrayList;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * A list is replaced only when its key holds an array; a missing key keeps the earlier list. A
     * second call therefore overwrites only what the new JSON supplies.
     */
    public final void parseJson(JSONObject json) {

        JSONArray strings = json.optJSONArray(StringDecoder.decode("EQtACgEIGU0="));
        if (strings != null) {
            this.stringMap.put(StringDecoder.decode("EQtACgEIGU0="), parseStrings(strings));
        }
        JSONArray items = json.optJSONArray(StringDecoder.decode("DAtLJBgED2Y2AgwHXDsZ"));
        if (items != null) {
            this.itemMap.put(StringDecoder.decode("DAtLJBgED2Y2AgwHXDsZ"), parseItems(items));
        }
    }

    /**
     * Decodes with the platform default charset and does not close the stream; load closes it.
     */
    public final String readStream(InputStream inputStream) throws IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        // Reads to the end of the stream; lines are joined with no separator.
        for (String line = bufferedReader.readLine(); line != null; line = bufferedReader.readLine()) {
            sb.append(line);
        }
        String result = sb.toString();
        return result;
    }

    public final void load() {
        try {
            // Skips loading only when both lists are non-empty; if either one is empty, the file
            // is read again.
            if (!getStrings().isEmpty()) {
                if (!getItems().isEmpty()) {
                    return;
                }
            }

            Context context = CameraApp.Companion.getAppContext();
            InputStream stream = AssetHelper.INSTANCE.open(StringDecoder.decode("ER9LNgUAGVwKHwQJVicJEkRTJgIP"));
            if (stream != null) {
                try {
                    String content = readStream(stream);
                    parseJson(new JSONObject(content));
                } catch (Exception ignored) {
                } catch (Throwable th) {
                    if (stream != null) {
                        stream.close();
                    }
                    throw th;
                }
            }
            if (stream != null) {
                stream.close();
            }
            // Fall back to the bundled asset when the first source left data missing.
            try {
                // readAsset returns an empty string when opening fails, which makes the JSONObject
                // constructor throw. That exception is swallowed, and the lists stay as they were.
                if (getStrings().isEmpty() || getItems().isEmpty()) {
                    parseJson(new JSONObject(readAsset(StringDecoder.decode("ER9LNgUAGVwKHwQJVicJEkRTJgIP"), context)));
                }
            } catch (Exception ignored) {
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public final String readAsset(String fileName, Context context) {
        StringBuilder sb = new StringBuilder();
        AssetManager assets = context.getAssets();
        // try-with-resources closes the reader and the asset stream even when reading fails. On
        // IOException, the text read so far is returned.
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(assets.open(fileName)))) {
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        String result = sb.toString();
        return result;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    public static final class ConfigCompanion {

        /// 配置仓库
        public final ConfigRepository getRepository() {
            return ConfigRepository.getInstance();
        }

        public ConfigCompanion() {
        }
    }

    public static final class ConfigHolder {
        public static final ConfigHolder INSTANCE = new ConfigHolder();
        /**
         * Created during ConfigHolder's static initialization; ConfigRepository.INSTANCE and
         * getInstance return this same object.
         */
        public static final ConfigRepository repository = new ConfigRepository();

        public final ConfigRepository get() {
            return repository;
        }
    }

    public static final ConfigRepository getInstance() {
        return INSTANCE;
    }
}
