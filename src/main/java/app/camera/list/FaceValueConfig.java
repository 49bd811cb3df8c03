/*
 * Holds two lists of strings, keyed "male" and "female", read from face_value_config.json. load
 * runs from the constructor and again from onFileUpdated when a matching file name arrives. It
 * first parses the copy opened through AssetHelper into mainMap, then parses the bundled asset
 * copy into fallbackMap if either list is still empty. getMale and getFemale return the main list
 * when it has entries and the fallback one otherwise, so the two maps are kept separate and never
 * merged. One shared instance is built by SingletonHolder and exposed through getInstance and
 * Companion.
 */
package app.camera.list;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import android.content.Context;
import android.content.res.AssetManager;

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

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FaceValueConfig {

    public static final FaceValueConfig.Companion Companion = new Companion(null);

    /**
     * Set from SingletonHolder when this class initializes, which constructs the object and so
     * runs load before any caller can read it.
     */
    public static final FaceValueConfig instance = SingletonHolder.INSTANCE.getInstance();

    /**
     * Lists from the file opened through AssetHelper; a key stays absent until a parse finds that
     * array.
     */
    public final HashMap<String, List<String>> mainMap = new HashMap<>();

    /**
     * Lists from the bundled asset, consulted only when the matching main list is missing or
     * empty.
     */
    public final HashMap<String, List<String>> fallbackMap = new HashMap<>();

    public FaceValueConfig() {
        super();
        load();
    }

    public FaceValueConfig(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Default-argument bridge: when bit 2 of mask is set, isFallback takes its default of false,
     * so load's call with mask 2 always parses into mainMap.
     */
    public static void parse$default(FaceValueConfig config, JSONObject jsonObject, boolean isFallback, int mask,
            Object marker) {
        config.parse(jsonObject, (mask & 2) != 0 ? false : isFallback);
    }

    // values read with isFallback come from the bundled asset and are used only when the main ones are empty
    public final void parse(JSONObject jsonObject, boolean isFallback) {
        // Each key is replaced only when its array exists, so a later parse whose JSON lacks
        // "female" keeps the earlier female list.
        JSONArray male = jsonObject.optJSONArray("male");
        if (male != null) {
            if (isFallback) {
                fallbackMap.put("male", toStringList(male));
            } else {
                mainMap.put("male", toStringList(male));
            }
        }
        JSONArray female = jsonObject.optJSONArray("female");
        if (female != null) {
            if (isFallback) {
                fallbackMap.put("female", toStringList(female));
            } else {
                mainMap.put("female", toStringList(female));
            }
        }
    }

    /**
     * A null or empty main list falls through to the fallback, and a missing fallback yields an
     * empty list, so callers never receive null.
     */
    public final List<String> getMale() {
        List<String> list = mainMap.get("male");
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        if (!list.isEmpty()) {
            return list;
        }
        List<String> fallback = fallbackMap.get("male");
        return fallback == null ? CollectionsKt.<String>emptyList() : fallback;
    }

    /**
     * Same lookup as getMale, for the "female" key.
     */
    public final List<String> getFemale() {
        List<String> list = mainMap.get("female");
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        if (!list.isEmpty()) {
            return list;
        }
        List<String> fallback = fallbackMap.get("female");
        return fallback == null ? CollectionsKt.<String>emptyList() : fallback;
    }

    /**
     * The suffix match is case-sensitive, so any path ending exactly in face_value_config.json
     * reloads both sources, while blank names are ignored.
     */
    public final void onFileUpdated(String fileName) {
        if (!StringsKt.isBlank(fileName)
                && StringsKt.endsWith(fileName, "face_value_config.json", false)) {
            load();
        }
    }

    /**
     * Lines are joined with no separator, up to the end of the stream.
     */
    public final String readStream(InputStream inputStream) throws IOException {
        StringBuilder builder = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            builder.append(line);
        }
        return builder.toString();
    }

    public final void load() {
        try {
            Context context = CameraApp.Companion.getContext();
            InputStream stream = AssetHelper.INSTANCE.openStream("face_value_config.json");
            // A null stream skips straight to the fallback check below.
            if (stream != null) {
                try {
                    String json = readStream(stream);
                    // Read and JSON errors are caught and ignored, so a malformed file leaves
                    // mainMap as it was.
                    parse$default(this, new JSONObject(json), false, 2, null);
                } catch (Exception e) {
                } finally {
                    // Closing can throw IOException, which reaches the outer catch and is rethrown
                    // unchecked.
                    stream.close();
                }
            }
            try {
                // Because the getters already fall back, this asset is read only while either sex
                // has no entries in both maps; for example, an empty main male list with no
                // fallback yet triggers it.
                if (getMale().isEmpty() || getFemale().isEmpty()) {
                    String json = readAssetFile("face_value_config.json", context);
                    parse(new JSONObject(json), true);
                }
            } catch (Exception e) {
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns whatever was read before an IOException, so a missing asset gives an empty string,
     * whose JSON parse then fails inside load's catch.
     */
    public final String readAssetFile(String fileName, Context context) {
        StringBuilder builder = new StringBuilder();
        AssetManager assets = context.getAssets();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(assets.open(fileName)))) {
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    /**
     * Keeps one entry per array index, in the array's order.
     */
    public final List<String> toStringList(JSONArray array) {
        ArrayList<String> list = new ArrayList<>();
        int length = array.length();
        for (int i = 0; i < length; i++) {
            list.add(array.optString(i));
        }
        return list;
    }

    public static final FaceValueConfig getInstance() {
        return instance;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original exception propagates as is; the RuntimeException
        // return type only lets callers write throw.
        throw (T) thrown;
    }

    public static final class Companion {

        public Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final FaceValueConfig getInstance() {
            return FaceValueConfig.getInstance();
        }
    }

    /**
     * Its static initializer builds the single instance that the outer class exposes.
     */
    public static final class SingletonHolder {

        public static final SingletonHolder INSTANCE = new SingletonHolder();

        public static final FaceValueConfig instance = new FaceValueConfig(null);

        public final FaceValueConfig getInstance() {
            return instance;
        }
    }
}
