package app.download.task;

import org.json.JSONException;
import org.json.JSONObject;

import app.settings.store.ProfileView;

/**
 * One update offer as the plugin keeps it: the package, its offered version ({@code status}, -1
 * for none) and where to download it.
 */
public class AppRecord {
    public final String packageName;
    public final String title;
    public final String url;
    public final String md5;
    public final int status;
    public final long size;
    public final String apkPath;
    public final String description;
    public final String iconUrl;
    public final long installTime;
    public final String label;
    public final long updateTime;
    public final String sourceUrl;
    public final String signature;
    public final String mirror;
    public final String category;
    public final String extra;
    public final String extras;
    public final int rank;
    public final String tags;

    public AppRecord(String packageName, String title, String url, String md5, int status, long size,
            String apkPath, String description, String iconUrl, long installTime, String label,
            long updateTime, String sourceUrl, String signature, String mirror, String category,
            String extra, String extras, int rank, String tags) {
        this.packageName = packageName;
        this.title = title;
        this.url = url;
        this.md5 = md5;
        this.status = status;
        this.size = size;
        this.apkPath = apkPath;
        this.description = description;
        this.iconUrl = iconUrl;
        this.installTime = installTime;
        this.label = label;
        this.updateTime = updateTime;
        this.sourceUrl = sourceUrl;
        this.signature = signature;
        this.mirror = mirror;
        this.category = category;
        this.extra = extra;
        this.extras = extras;
        this.rank = rank;
        this.tags = tags;
    }

    public AppRecord(ProfileView profile) {
        this(profile.getPackageName(), profile.getTitle(), profile.getUrl(), profile.getMd5(),
                profile.getVersionCode(), profile.getSize(), null, profile.getDescription(),
                profile.getIconUrl(), 0L, profile.getLabel(), profile.getUpdateTime(), profile.getUrl(),
                profile.getSignature(), null, null, null, null, 0, null);
    }

    /** No offer for the package. */
    public static AppRecord empty(String packageName) {
        return new AppRecord(packageName, null, null, null, -1, 0L, null, null, null, 0L, null, 0L, null,
                null, null, null, null, null, 0, null);
    }

    public JSONObject toJson() throws JSONException {
        JSONObject o = new JSONObject();
        o.put("packageName", packageName).put("title", title).put("url", url).put("md5", md5)
                .put("status", status).put("size", size).put("apkPath", apkPath)
                .put("description", description).put("iconUrl", iconUrl).put("installTime", installTime)
                .put("label", label).put("updateTime", updateTime).put("sourceUrl", sourceUrl)
                .put("signature", signature).put("mirror", mirror).put("category", category)
                .put("extra", extra).put("extras", extras).put("rank", rank).put("tags", tags);
        return o;
    }

    public static AppRecord fromJson(JSONObject o) {
        return new AppRecord(o.optString("packageName", null), o.optString("title", null),
                o.optString("url", null), o.optString("md5", null), o.optInt("status", -1),
                o.optLong("size"), o.optString("apkPath", null), o.optString("description", null),
                o.optString("iconUrl", null), o.optLong("installTime"), o.optString("label", null),
                o.optLong("updateTime"), o.optString("sourceUrl", null), o.optString("signature", null),
                o.optString("mirror", null), o.optString("category", null), o.optString("extra", null),
                o.optString("extras", null), o.optInt("rank"), o.optString("tags", null));
    }
}
