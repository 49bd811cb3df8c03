package app.settings.store;

import org.json.JSONObject;

/**
 * One update offer as the update server sends it: a JSON object with the package name, version
 * code, title, label, description, download url, md5, size, icon url, signature and update time.
 */
public class ProfileView {
    private final JSONObject json;

    public ProfileView(JSONObject json) {
        this.json = json;
    }

    public JSONObject toJson() {
        return json;
    }

    public String getPackageName() {
        return json.optString("package_name", null);
    }

    public int getVersionCode() {
        return json.optInt("version_code", -1);
    }

    public String getTitle() {
        return json.optString("title", null);
    }

    public String getLabel() {
        return json.optString("label", null);
    }

    public String getDescription() {
        return json.optString("description", null);
    }

    public String getUrl() {
        return json.optString("url", null);
    }

    public String getMd5() {
        return json.optString("md5", null);
    }

    public long getSize() {
        return json.optLong("size");
    }

    public String getIconUrl() {
        return json.optString("icon_url", null);
    }

    public String getSignature() {
        return json.optString("signature", null);
    }

    public long getUpdateTime() {
        return json.optLong("update_time");
    }

    /*
     * The offer's other fields, read by the download record app.download.task.UpdateDownloadRecord;
     * nothing in the tree names their keys, so each is read under its own name (guess).
     */

    public String getPosition() {
        return json.optString("position", null);
    }

    public int getType() {
        return json.optInt("type");
    }

    public String getOwner() {
        return json.optString("owner", null);
    }

    public int getState() {
        return json.optInt("state");
    }

    public String getTag() {
        return json.optString("tag", null);
    }

    public String getLink() {
        return json.optString("link", null);
    }

    public String getTargetUrl() {
        return json.optString("target_url", null);
    }

    public String getDistrict() {
        return json.optString("district", null);
    }

    public String getTags() {
        return json.optString("tags", null);
    }

    public String getKind() {
        return json.optString("kind", null);
    }

    public String getSource() {
        return json.optString("source", null);
    }

    public String getResource() {
        return json.optString("resource", null);
    }

    public String getPid() {
        return json.optString("pid", null);
    }

    public int getIndex() {
        return json.optInt("index");
    }
}
