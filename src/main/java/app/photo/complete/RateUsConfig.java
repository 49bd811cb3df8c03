/*
 * Loads the rate-us switch and the trigger save counts from a bundled JSON asset into a
 * process-wide singleton. The instance is built by AppContextHolder's static initializer, and the
 * constructor runs init. init parses the stream from AssetHelper. If that yields no trigger list,
 * it rereads the same file through the application context's assets. Parse failures are swallowed,
 * leaving enable at 0 and the trigger list empty, so the prompt stays off.
 */
package app.photo.complete;

import android.content.Context;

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
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RateUsConfig {
    public int enable;

    public final HashMap<String, List<Integer>> triggers = new HashMap<>();

    public static final Companion Companion = new Companion(null);
    /**
     * Initializing this class initializes AppContextHolder, which constructs the config and reads
     * the asset. The first use therefore does file reading on the calling thread.
     */
    public static final RateUsConfig instance = AppContextHolder.INSTANCE.getInstance();

    public static final RateUsConfig getInstance() {
        return instance;
    }

    public RateUsConfig() {
        init();
    }

    public RateUsConfig(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public final void parseConfig(JSONObject json, boolean reversed) {
        List<Integer> trigger;
        // optInt yields 0 when the key is missing or not numeric, and isEnabled treats 0 as off.
        enable = json.optInt("enable");
        JSONArray triggerJson = json.optJSONArray("trigger");
        // Without a trigger array the previous list is kept, so a second parse cannot clear
        // triggers already loaded.
        if (triggerJson != null) {
            trigger = parseIntList(triggerJson);
            triggers.put("trigger", trigger);
        }
    }

    public static void parseConfig$default(RateUsConfig aliasDao, JSONObject json, boolean reversed, int i, Object obj) {
        if ((i & 2) != 0) {
            reversed = false;
        }
        aliasDao.parseConfig(json, reversed);
    }

    /**
     * Elements that are not numbers become 0 through optInt, so [3, "x", 10] gives [3, 0, 10]. An
     * empty array gives an empty list.
     */
    public final List<Integer> parseIntList(JSONArray array) {
        List<Integer> intList = new ArrayList<>();
        int count = array.length();
        if (count > 0) {
            int i = 0;
            do {
                intList.add(array.optInt(i));
                i++;
            } while (i < count);
        }
        return intList;
    }

    public final List<Integer> getTrigger() {
        List<Integer> trigger = triggers.get("trigger");
        // Returns an empty list instead of null when no trigger was parsed, so callers can test
        // contains or isEmpty directly.
        return trigger == null ? CollectionsKt.<Integer>emptyList() : trigger;
    }

    /**
     * Reads to the end of the stream. Lines are joined without separators.
     */
    public final String readStream(InputStream inputStream) throws IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader rd = new BufferedReader(new InputStreamReader(inputStream));
        for (String line = rd.readLine(); line != null; line = rd.readLine()) {
            sb.append(line);
        }
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "sb.toString()");
        return sb2;
    }

    public final void init() {
        Context context = CameraApp.Companion.getInstance();
        InputStream is = AssetHelper.INSTANCE.open("app_market_score_config.json");
        try {
            if (is != null) {
                try {
                    // A malformed file throws JSONException, which is an Exception and is ignored
                    // here, so the stream is still closed below.
                    parseConfig$default(this, new JSONObject(readStream(is)), false, 2, null);
                } catch (Exception ignored) {
                } catch (Throwable th) {
                    is.close();
                    throw th;
                }
                is.close();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }

        try {
            // The fallback runs only when the first pass left no triggers, including when
            // AssetHelper returned no stream.
            if (getTrigger().isEmpty()) {
                parseConfig(new JSONObject(readAsset("app_market_score_config.json", context)), true);
            }
        } catch (Exception ignored) {
        }
    }

    public final String readAsset(String fileName, Context context) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(context, "context");
        StringBuilder stringBuilder = new StringBuilder();
        try {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(
                    context.getAssets().open(fileName)));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        String sb2 = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "stringBuilder.toString()");
        return sb2;
    }

    public final boolean isEnabled() {
        // Only the exact value 1 enables the prompt; 0, 2 or any other number disables it.
        return enable == 1;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class AppContextHolder {

        public static final AppContextHolder INSTANCE = new AppContextHolder();

        public static final RateUsConfig aliasDao = new RateUsConfig(null);

        public final RateUsConfig getInstance() {
            return aliasDao;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final RateUsConfig getInstance() {
            return RateUsConfig.getInstance();
        }
    }
}
