/*
 * Holds share text and per-page links loaded from the asset camera_share_msg.json. The constructor
 * runs loadConfig, which reads the asset into one string, parses it as JSON and hands it to
 * parseConfig. That fills the link fields and the language-to-text map. getShareText joins the
 * text picked for the current locale with the link for a page name. onFileUpdated reloads the
 * asset when a reported file name mentions it, overwriting the same fields in place.
 */
package app.prefs;

import android.text.TextUtils;

import com.bramerel.edit.free.CameraApp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import app.settings.store.AssetHelper;

import app.net.LocaleUtil;

/**
 * 分享配置 参考： camera_share_msg.json
 */
public class RemoteConfig {


    /**
     * 相机，编辑，抠图 response的url链接
     */
    public String cameraUrl;
    public String editUrl;
    public String cutoutUrl;
    /**
     * Like the fields above, each link is null until a load succeeds, and empty rather than null
     * when its key is absent from a parsed file.
     */
    public String faceswapUrl;
    public String screenshotUrl;
    public String albumUrl;


    /**
     * 每个语言下 respose 的文案
     * key是语言值，value是文案
     */
    public Map<String, String> textMap = new HashMap<>();

    public static volatile RemoteConfig instance;

    public RemoteConfig() {
        loadConfig();
    }

    /**
     * Every call takes the class lock, so only one thread can run the constructor and its asset
     * load.
     */
    public static RemoteConfig getInstance() {
        synchronized (RemoteConfig.class) {
            if (instance == null) {
                synchronized (RemoteConfig.class) {
                    if (instance == null) {
                        instance = new RemoteConfig();
                    }
                }
            }
            return instance;
        }
    }


    /**
     * 解析配置
     */
    public final void parseConfig(JSONObject json) {
        if (json == null) {
            return;
        }
        // Cleared first so that languages missing from the new file do not linger from an earlier
        // load, even when the new JSON has no "text" object.
        textMap.clear();

        JSONObject jsonText = json.optJSONObject("text");
        String apkUrl = json.optString("url");
        cutoutUrl = json.optString("cutout_url");
        String stickerUrl = json.optString("sticker_url");
        String statusUrl = json.optString("status_url");
        faceswapUrl = json.optString("faceswap_url");

        editUrl = json.optString("edit_url");
        cameraUrl = json.optString("camera_url");

        screenshotUrl = json.optString("screenshot_url");
        albumUrl = json.optString("album_url");

        //提取出各个语言下的文案
        if (jsonText != null) {
            Iterator<String> it = jsonText.keys();
            while (it.hasNext()) {
                String key = it.next();
                String v = jsonText.optString(key);
                // Keys are lowercased to match getLocalizedText, which looks up lowercased locale
                // strings. If two keys differ only in case, the one iterated later wins.
                key = key.toLowerCase();
                textMap.put(key, v);
            }

        }
    }


    /**
     * val 为更新的文件名，包含 camera_share_msg.json 时重新加载
     */
    public void onFileUpdated(String val) {
        // This is a substring match, so any longer name or path containing the asset name also
        // triggers a reload. A null or empty value does nothing.
        if (!TextUtils.isEmpty(val) && val.contains("camera_share_msg.json")) {
            loadConfig();
        }
    }

    /**
     * 各个主页面编辑，相机等获取链接地址
     * @param name 各个页面的名称
     */
    public String getUrlForPage(String name) {
        // A switch on a String throws NullPointerException for a null name, and unknown names fall
        // through to null. Two page names share the album link.
        switch (name) {
            case "photograph_page":
                return cameraUrl;
            case "cutout_edit_page":
                return cutoutUrl;
            case "faceswap_edit_page":
                return faceswapUrl;
            case "edit_page":
                return editUrl;
            case "gallery_detail_page":
            case "photos_page":
                return albumUrl;
            case "screen_shot_ui":
                return screenshotUrl;
        }
        return null;
    }

    public final String readStream(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        // Decodes with the platform default charset.
        BufferedReader br = new BufferedReader(new InputStreamReader(in));
        // Reads to the end of the stream; readLine() drops line breaks, so lines are joined with
        // nothing between them.
        for (String line = br.readLine(); line != null; line = br.readLine()) {
            sb.append(line);
        }
        return sb.toString();
    }

    /**
     * 加载文案
     */
    public final void loadConfig() {
        CameraApp.getGlobalContext();
        String s = null;
        InputStream in = null;
        try {
            in = AssetHelper.assets.open("camera_share_msg.json");
            s = readStream(in);
            JSONObject json = new JSONObject(s);
            parseConfig(json);
        } catch (Exception e) {
            //ignore
        } finally {
            // Closed in finally so the asset stream is released whether parsing succeeded or
            // threw.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * 根据name来获取对应的文案+链接地址
     */
    public String getShareText(String name) {
        String txt = getLocalizedText();
        String url = getUrlForPage(name);
        // Both parts must be non-empty, otherwise null is returned rather than one part alone. For
        // example, text "Try it" with page "edit_page" gives "Try it", a newline, then editUrl.
        if (!TextUtils.isEmpty(txt) && !TextUtils.isEmpty(url)) {
            return txt + "\n" + url;
        }
        return null;
    }


    /**
     * 获取不同国家的资源
     */
    public String getLocalizedText() {
        Locale locale = LocaleUtil.getLocale();
        // Tries the full locale first, for example zh_CN becomes "zh_cn", then the bare language
        // "zh", then "en". That final lookup may itself return null.
        String key = locale.toString().toLowerCase();
        String txt = textMap.get(key);
        if (!TextUtils.isEmpty(txt)) {
            return txt;
        }
        key = locale.getLanguage().toLowerCase();
        txt = textMap.get(key);
        if (!TextUtils.isEmpty(txt)) {
            return txt;
        }
        return textMap.get("en");
    }
}
