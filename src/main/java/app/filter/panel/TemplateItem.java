/*
 * Builds one template entry of the filter panel from a server JSON object, on top of
 * StickerMaterial, and tracks where its downloaded files live and whether they are present. The
 * constructor maps the EffectType to a MaterialKind, then derives file paths from
 * StickerCacheManager's zip path: one .png for effect and mask kinds, or back and front entries
 * for the rest, marking the item downloaded when those files exist. downloadProgress is shared
 * state read by isDownloading and by the view holder, and reset by pauseDownload. canDecodePreview
 * and validateDownloaded later check the stored paths, and the cached zip against the server MD5.
 */
package app.filter.panel;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.camera.list.MultiFace;
import material.model.MaterialKind;
import material.model.StickerMaterial;
import app.common.util.core.tools.Md5Utils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TemplateItem extends StickerMaterial {

    // back文件路径
    public String backPath;

    // front文件路径
    public String frontPath;

    // 名字
    public String name = "";

    // 性别
    public int gender;

    // 下载进度
    public int downloadProgress = -1;

    // 活动Id
    public String thirdpartyActivityId = "";

    // 模板Id
    public String thirdpartyTemplateId = "";

    // 人脸配置
    public List<MultiFace> faceConfigs;

    /**
     * Filled from the JSON "gear" key; optString yields an empty string when the key is absent, so
     * the non-null check in setGear holds.
     */
    public String gear = "";

    /** The age-set item's result id, strength, version and order, as the server sends them. */
    public String resultId = "";
    public float rate;
    public String version = "";
    public int rank;

    public final String getResultId() {
        return resultId;
    }

    public final float getRate() {
        return rate;
    }

    public final String getVersion() {
        return version;
    }

    public final int getRank() {
        return rank;
    }

    public final void notifyChanged(boolean changed) {
        // do nothing
    }

    public final String getFrontPath() {
        return frontPath;
    }

    public final void setFrontPath(String frontPath) {
        this.frontPath = frontPath;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final int getGender() {
        return gender;
    }

    public final void setGender(int i) {
        this.gender = i;
    }

    public final int getDownloadProgress() {
        return downloadProgress;
    }

    public final void setDownloadProgress(int i) {
        this.downloadProgress = i;
    }

    // Whether the downloaded config asks for the colour to follow the photo ("changeColor": 1).
    public boolean changeColor;

    public final void setChangeColor(boolean changeColor) {
        this.changeColor = changeColor;
    }

    /** A download is running while the progress is 0..100; -1 means idle. */
    public final boolean isDownloading() {
        return downloadProgress >= 0;
    }

    /**
     * Drops this item's running-download record and its progress, so the next download request
     * for it starts over.
     */
    public final void pauseDownload() {
        // The entry is removed under the hash code of getKey(); setting progress back to -1
        // afterwards makes isDownloading return false.
        StickerCacheManager.spiralsByHash.remove(getKey().hashCode());
        downloadProgress = -1;
    }

    public final String getThirdpartyActivityId() {
        return thirdpartyActivityId;
    }

    public final void setThirdpartyActivityId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.thirdpartyActivityId = str;
    }

    public final String getThirdpartyTemplateId() {
        return thirdpartyTemplateId;
    }

    public final void setThirdpartyTemplateId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.thirdpartyTemplateId = str;
    }

    public final List<MultiFace> getFaceConfigs() {
        return faceConfigs;
    }

    public final void setFaceConfigs(List<MultiFace> list) {
        this.faceConfigs = list;
    }

    public final String getGear() {
        return gear;
    }

    public final void setGear(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.gear = str;
    }

    /**
     * A null json gives an item with empty id, name and URLs and skips all parsing below;
     * groupName and resourceType must be non-null or the checks throw.
     */
    public TemplateItem(JSONObject json, int groupIndex, String groupName, EffectType resourceType) {
        // EffectType.EFFECTS and MASK map to the matching MaterialKind; every other type, SPIRAL
        // included, becomes NORMAL and so takes the back/front branch below. Missing string keys
        // read as empty strings through optString.
        super(json == null ? "" : json.optString("id"), groupIndex, groupName, 0,
                "",
                json == null ? "" : json.optString("name"),
                "",
                json == null ? "" : json.optString("zipUrl"),
                json == null ? "" : json.optString("previewUrl"),
                false, "",
                resourceType == EffectType.EFFECTS ? MaterialKind.EFFECTS : (resourceType == EffectType.MASK ? MaterialKind.MASK : MaterialKind.NORMAL),
                0,
                json == null ? 0 : json.optInt("templateType"),
                json == null ? null : json.optString("originUrl"),
                null, 32768, null);

        Intrinsics.checkNotNullParameter(groupName, "groupName");
        Intrinsics.checkNotNullParameter(resourceType, "resourceType");

        if (json != null) {
            // isPayed equal to 1 marks the item premium (not free); any other value, including a
            // missing key read as 0, leaves it free.
            setPremium(json.optInt("isPayed") == 1);
            setIconStatus(json.optInt("iconStatus"));
            setFileMd5(json.optString("fileMd5"));
            // A blank id skips path setup, so frontPath and backPath stay null and the downloaded
            // flag is left as the superclass set it.
            if (!StringsKt.isBlank(getId())) {
                if (getStickerType() == MaterialKind.EFFECTS
                        || getStickerType() == MaterialKind.MASK) {
                    // Effect and mask resources are a single image beside the zip path, e.g. zip
                    // path P gives P.png; the item counts as downloaded only if that file exists.
                    File file = new File(StickerCacheManager.INSTANCE.getZipPath(getDownloadUrl()) + ".png");
                    setFrontPath(file.getAbsolutePath());
                    setDownloaded(file.exists());

                    if (isDownloaded()) {
                        String absolutePath = file.getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(absolutePath, "frontFile.absolutePath");
                        // Runs only when the png is there, with the same absolute path just
                        // stored in frontPath.
                        decodeFront(absolutePath);
                    }
                } else {
                    // Other kinds use the zip path as a directory holding back and front entries;
                    // either one existing is enough to mark the item downloaded.
                    File backFile = new File(StickerCacheManager.INSTANCE.getZipPath(getDownloadUrl()), "back");
                    File frontFile = new File(StickerCacheManager.INSTANCE.getZipPath(getDownloadUrl()), "front");
                    setBackPath(backFile.getAbsolutePath());
                    setFrontPath(frontFile.getAbsolutePath());
                    setDownloaded(backFile.exists() || frontFile.exists());
                }
            }
            setGender(json.optInt("templateGender"));

            String activityId = json.optString("thirdpartyActivityId");
            Intrinsics.checkNotNullExpressionValue(activityId, "it.optString(\"thirdpartyActivityId\")");
            setThirdpartyActivityId(activityId);

            // The template id must be stored before the faceConfig loop below, which copies it
            // into each MultiFace.
            String templateId = json.optString("thirdpartyTemplateId");
            Intrinsics.checkNotNullExpressionValue(templateId, "it.optString(\"thirdpartyTemplateId\")");
            setThirdpartyTemplateId(templateId);

            // A missing faceConfig key leaves faceConfigs null, while an empty array stores an
            // empty list.
            JSONArray faceConfigArray = json.optJSONArray("faceConfig");
            if (faceConfigArray != null) {
                ArrayList<MultiFace> faceConfigList = new ArrayList<>();
                int length = faceConfigArray.length();
                if (length > 0) {
                    int i = 0;
                    // Visits indices 0 to length-1 once each; the length > 0 guard keeps the loop
                    // from reading index 0 of an empty array.
                    while (true) {
                        int i2 = i + 1;
                        JSONObject item = faceConfigArray.optJSONObject(i);
                        String thirdpartyTemplateId = getThirdpartyTemplateId();
                        int sex = item.optInt("sex");
                        String faceId = item.optString("faceId");
                        Intrinsics.checkNotNullExpressionValue(faceId, "item.optString(\"faceId\")");
                        faceConfigList.add(new MultiFace(thirdpartyTemplateId, sex, faceId));
                        if (i2 >= length) {
                            break;
                        }
                        i = i2;
                    }
                }
                setFaceConfigs(faceConfigList);
            }

            String gearValue = json.optString("gear");
            Intrinsics.checkNotNullExpressionValue(gearValue, "it.optString(\"gear\")");
            setGear(gearValue);
            resultId = json.optString("resultId");
            // optDouble falls back to 0 when rate is missing or not numeric, and the result is
            // narrowed to float.
            rate = (float) json.optDouble("rate", 0);
            version = json.optString("version");
            rank = json.optInt("rank");
        }
    }

    // 默认参数构造：mask 含 8 时 resourceType 取 SPIRAL
    public TemplateItem(JSONObject json, int groupIndex, String groupName, EffectType resourceType,
            int mask, DefaultConstructorMarker marker) {
        // Bit 8 of mask forces SPIRAL whatever type is passed, which lets a caller pass a null
        // resourceType; with the bit clear, a null type fails the check in the four-argument
        // constructor.
        this(json, groupIndex, groupName, (mask & 8) != 0 ? EffectType.SPIRAL : resourceType);
    }

    /**
     * Decodes the stored images only to test that at least one is a readable bitmap, then recycles
     * them at once so no pixel memory is kept. Effect and mask kinds test just frontPath; others
     * test backPath and frontPath. Null or blank paths count as not decodable, and any exception
     * yields false.
     */
    public final boolean canDecodePreview() {
        try {
            Bitmap bitmap;
            Bitmap bitmap2 = null;
            if (getStickerType() == MaterialKind.EFFECTS
                    || getStickerType() == MaterialKind.MASK) {
                bitmap2 = (frontPath == null || StringsKt.isBlank(frontPath)) ? null : BitmapFactory.decodeFile(frontPath);

                bitmap = null;
            } else {
                bitmap = ((backPath == null || StringsKt.isBlank(backPath)) ? null : BitmapFactory.decodeFile(backPath));
                if (frontPath != null && !StringsKt.isBlank(frontPath)) {
                    bitmap2 = BitmapFactory.decodeFile(frontPath);
                }
            }

            boolean decoded = bitmap != null || bitmap2 != null;
            if (bitmap != null) {
                bitmap.recycle();
            }
            if (bitmap2 != null) {
                bitmap2.recycle();
            }

            return decoded;
        } catch (Exception e) {
            return false;
        }
    }

    public final String getBackPath() {
        return backPath;
    }

    public final void setBackPath(String str) {
        this.backPath = str;
    }

    /**
     * Checks the cached zip of effect and mask items against the server MD5; other kinds, a blank
     * id, a missing zip or an empty expected MD5 all return true without comparing.
     */
    public final boolean validateDownloaded() {
        if (!StringsKt.isBlank(getId())
                && (getStickerType() == MaterialKind.EFFECTS
                || getStickerType() == MaterialKind.MASK)) {

            File zipFile = new File(StickerCacheManager.INSTANCE.getCachePath(getDownloadUrl(), true));
            if (zipFile.exists()) {
                String computeMd5 = Md5Utils.computeMd5(zipFile);
                // A null digest becomes an empty string, which never equals a non-empty expected
                // MD5, so an unreadable zip is deleted as a mismatch.
                if (computeMd5 == null) {
                    computeMd5 = "";
                }
                if (!TextUtils.isEmpty(getFileMd5())) {

                    String fileMd5 = getFileMd5();
                    if (!Intrinsics.areEqual(computeMd5, fileMd5)) {
                        // On mismatch the zip is removed and the item marked not downloaded before
                        // false is returned.
                        zipFile.delete();
                        setDownloaded(false);
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Builds a local entry with no JSON: mask 8 makes the type SPIRAL, so the null resourceType is
     * accepted. The preview resource id is stored as a string thumbnail, e.g. id 42 gives "42",
     * and the item is marked downloaded.
     */
    public TemplateItem(int groupIndex, String groupName, int previewId, String name) {
        this(null, groupIndex, groupName, null, 8, null);
        Intrinsics.checkNotNullParameter(groupName, "groupName");
        Intrinsics.checkNotNullParameter(name, "name");

        setThumbnailUrl(String.valueOf(previewId));
        setTitle(name);
        setDownloaded(true);
    }

}
