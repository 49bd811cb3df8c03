/*
 * Holds two lists of title and description notices, read from the push_message_config.json asset
 * under the keys newphoto_notices and inbackground_notices. load first reads the asset through
 * AssetHelper. If either list is still empty afterwards, it reads the same file through the
 * context's AssetManager and parses it again. Parse errors inside both attempts are caught and
 * ignored, so missing or bad data leaves empty lists. One instance is created during class
 * initialisation through InstanceHolder and is reached through getInstance or
 * Companion.getInstance.
 */
package app.gallery.media.loader;

import android.content.Context;

import com.bramerel.edit.free.CameraApp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.settings.store.AssetHelper;

public final class PushMessageConfig {
    public static final Companion Companion;
    public static final PushMessageConfig INSTANCE;
    /**
     * Each map holds at most one key, named after the JSON array it came from, and the getters
     * return an empty list when that key is absent.
     */
    public final HashMap<String, List<NoticeItem>> newPhotoNotices = new HashMap<>();

    public final HashMap<String, List<NoticeItem>> inBackgroundNotices = new HashMap<>();

    public PushMessageConfig() {
    }

    public final List<NoticeItem> getNewPhotoNotices() {
        List<NoticeItem> list = this.newPhotoNotices.get("newphoto_notices");
        return list != null ? list : Collections.<NoticeItem>emptyList();
    }

    public final List<NoticeItem> getInBackgroundNotices() {
        List<NoticeItem> list = this.inBackgroundNotices.get("inbackground_notices");
        return list != null ? list : Collections.<NoticeItem>emptyList();
    }

    /**
     * A missing array leaves the earlier list in place, while a present one replaces it, even if
     * it parses to an empty list.
     */
    public final void loadFromJson(JSONObject config) {
        JSONArray newPhotoArray = config.optJSONArray("newphoto_notices");
        if (newPhotoArray != null) {
            this.newPhotoNotices.put("newphoto_notices", parseNoticeArray(newPhotoArray));
        }
        JSONArray inBackgroundArray = config.optJSONArray("inbackground_notices");
        if (inBackgroundArray != null) {
            this.inBackgroundNotices.put("inbackground_notices", parseNoticeArray(inBackgroundArray));
        }
    }

    /**
     * Entries that are not JSON objects are skipped, and optString gives an empty string for
     * missing fields. Example: [{"title":"a"}, 3] yields one item with title a and an empty des.
     */
    public final List<NoticeItem> parseNoticeArray(JSONArray notices) {
        ArrayList<NoticeItem> arrayList = new ArrayList<>();
        int length = notices.length();
        if (length > 0) {
            int i = 0;
            do {
                int index = i;
                i++;
                JSONObject item = notices.optJSONObject(index);
                if (item != null) {
                    String title = item.optString("title");
                    String des = item.optString("des");
                    arrayList.add(new NoticeItem(title, des));
                }
            } while (i < length);
        }
        return arrayList;
    }

    public final String readStream(InputStream inputStream) throws IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        // Reads to the end of the stream; line breaks are dropped.
        for (String line = bufferedReader.readLine(); line != null; line = bufferedReader.readLine()) {
            sb.append(line);
        }
        String text = sb.toString();
        return text;
    }

    public final void load() {
        try {
            Context globalContext = CameraApp.Companion.getGlobalContext();
            // The stream is closed in the finally block even when reading or parsing fails.
            InputStream stream = AssetHelper.instance.open("push_message_config.json");
            if (stream != null) {
                try {
                    String json = readStream(stream);
                    loadFromJson(new JSONObject(json));
                } catch (Exception ignored) {
                } finally {
                    stream.close();
                }
            }
            try {
                // The fallback runs when either list is still empty, so a file holding only one of
                // the two arrays is read and parsed a second time.
                if (getNewPhotoNotices().isEmpty() || getInBackgroundNotices().isEmpty()) {
                    String json = readAssetFile("push_message_config.json", globalContext);
                    loadFromJson(new JSONObject(json));
                }
            } catch (Exception ignored) {
            }
        } catch (Throwable thrown) {
            // Anything that escapes the inner handlers, such as a failure to open or close the
            // stream, reaches the caller unchanged.
            throw rethrow(thrown);
        }
    }

    public final String readAssetFile(String name, Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(context.getAssets().open(name)))) {
            // On IOException the text read so far is returned, and an empty string then fails JSON
            // parsing, which is ignored above.
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        String text = stringBuilder.toString();
        return text;
    }

    // Throws any throwable unchecked, so load() needs no throws clause.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class NoticeItem {

        public NoticeItem(String title, String des) {
        }
    }

    /**
     * Class initialisation of InstanceHolder builds the single PushMessageConfig that getInstance
     * returns.
     */
    public static final class InstanceHolder {
        public static final InstanceHolder holder = new InstanceHolder();
        public static final PushMessageConfig instance = new PushMessageConfig();

        public final PushMessageConfig getInstance() {
            return instance;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public final PushMessageConfig getInstance() {
            return PushMessageConfig.getInstance();
        }
    }

    public static final PushMessageConfig getInstance() {
        return INSTANCE;
    }

    static {
        // INSTANCE is taken from InstanceHolder in this block, so the first use of
        // PushMessageConfig also initialises InstanceHolder.
        Companion companion = new Companion();
        Companion = companion;
        PushMessageConfig instance2 = InstanceHolder.holder.getInstance();
        INSTANCE = instance2;
    }
}
