/*
 * Holds one music photo template and, once a video is being made from it, that video's picture,
 * music and copy paths. All fields are parceled in one fixed order so the bean can travel in
 * intents. The uid comes from a counter kept in remote prefs and names the record's folder and
 * temporary file under the app's external files directory. toUseRecord and fromUseRecord convert
 * to and from a TemplateUseRecord through a StickerMaterial, and fromUseRecord then lets
 * EditTemplateHelper fill in the rest from the template config.
 */
package app.music.photoedit.presenter;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.File;

import app.cache.pref.RemotePrefs;

import app.context.core.AppContextHolder;
import app.billing.flow.purchase.entity.record.TemplateUseRecord;
import material.model.MaterialKind;
import material.model.StickerMaterial;

public class TemplateBean implements Parcelable {

    // 在表格中的位置
    public int position = 0;
    public String categoryId = "default";

    // 更新标识符
    public String uid;

    // 模板标题
    public String title;

    // 作者
    public String author;

    // 预览视频地址
    public String previewUrl;

    // 文件大小
    public int fileSize;

    // 宽度
    public int width;

    // 高度
    public int height;

    // zip地址
    public String materialId;

    public String name = "default";
    // 封面
    public String coverUrl;

    // 模板id
    public String templateId;

    public String fileName;

    public String tempPath;

    // Template files (set from the template list and its config.json)
    public String id;
    public String code;
    public String thumb;
    public String url;
    // the downloaded template archive
    public String path;
    public String resourcePath;
    public String assetPath;
    public int count;
    public String lottiePath;
    public String replaceId;
    public int version;
    public String thumbnailPath;

    // The made video's parts
    public String filePath;
    public String previewPath;
    public String musicSource;
    public String musicPath;
    public String sourcePath;
    public String localPath;

    /**
     * Reads fields in exactly the order writeToParcel writes them, so a new field must go into
     * both at the same place or every later value shifts. position, fileName and tempPath are not
     * parceled, so a copy made here has position 0 and null for the other two.
     */
    public TemplateBean(Parcel in) {
        title = in.readString();
        author = in.readString();
        previewUrl = in.readString();
        fileSize = in.readInt();
        width = in.readInt();
        height = in.readInt();
        uid = in.readString();
        materialId = in.readString();
        coverUrl = in.readString();
        categoryId = in.readString();
        name = in.readString();

        templateId = in.readString();
        id = in.readString();
        code = in.readString();
        thumb = in.readString();
        url = in.readString();
        path = in.readString();
        resourcePath = in.readString();
        assetPath = in.readString();
        count = in.readInt();
        lottiePath = in.readString();
        replaceId = in.readString();
        version = in.readInt();
        thumbnailPath = in.readString();
        filePath = in.readString();
        previewPath = in.readString();
        musicSource = in.readString();
        musicPath = in.readString();
        sourcePath = in.readString();
        localPath = in.readString();
    }

    public TemplateBean() {
    }

    public static final Creator<TemplateBean> CREATOR = new Creator<TemplateBean>() {
        @Override
        public TemplateBean createFromParcel(Parcel in) {
            return new TemplateBean(in);
        }

        @Override
        public TemplateBean[] newArray(int size) {
            return new TemplateBean[size];
        }
    };

    public String getMaterialId() {
        return materialId;
    }

    /**
     * 获取临时文件路径
     */
    public String getTempPath() {
        // Returns null when external storage is unavailable or its path is empty. With uid
        // "100000.0" the result is the files folder plus "/100000.0temp_mu_pa", a file that sits
        // beside the record's folder rather than inside it.
        File folder = AppContextHolder.getContext().getExternalFilesDir(null);
        if (folder == null) {
            return null;
        }

        String path = folder.getAbsolutePath();
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return path + File.separator + uid + "temp_mu_pa";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay in step with the Parcel constructor, field by field and type by type.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(author);
        dest.writeString(previewUrl);
        dest.writeInt(fileSize);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(uid);
        dest.writeString(materialId);
        dest.writeString(coverUrl);
        dest.writeString(categoryId);
        dest.writeString(name);
        dest.writeString(templateId);
        dest.writeString(id);
        dest.writeString(code);
        dest.writeString(thumb);
        dest.writeString(url);
        dest.writeString(path);
        dest.writeString(resourcePath);
        dest.writeString(assetPath);
        dest.writeInt(count);
        dest.writeString(lottiePath);
        dest.writeString(replaceId);
        dest.writeInt(version);
        dest.writeString(thumbnailPath);
        dest.writeString(filePath);
        dest.writeString(previewPath);
        dest.writeString(musicSource);
        dest.writeString(musicPath);
        dest.writeString(sourcePath);
        dest.writeString(localPath);
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    /**
     * The picture the video is made of: the one set for the preview, else the record's copy of it
     * (local path), else where it was copied from.
     */
    public String getFilePath() {
        // TextUtils.isEmpty treats "" like null, so an empty filePath still falls through; if
        // localPath and sourcePath are both unset the result may be null.
        if (!TextUtils.isEmpty(filePath)) {
            return filePath;
        }
        return !TextUtils.isEmpty(localPath) ? localPath : sourcePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setPreviewPath(String previewPath) {
        this.previewPath = previewPath;
        // Also overwrites filePath, so getFilePath returns the preview until setFilePath changes
        // it again.
        this.filePath = previewPath;
    }

    /** Where the music came from: the picked file, else the template's own music. */
    public String getMusicSource() {
        // getMusicSource and getMusicPath fall back to each other, so with only one of the two set
        // both getters return that value, and with neither set both return null.
        return !TextUtils.isEmpty(musicSource) ? musicSource : musicPath;
    }

    public void setMusicSource(String musicSource) {
        this.musicSource = musicSource;
    }

    /** The music the video plays: its own copy, else its source. */
    public String getMusicPath() {
        return !TextUtils.isEmpty(musicPath) ? musicPath : musicSource;
    }

    public void setMusicPath(String musicPath) {
        this.musicPath = musicPath;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    /**
     * A template with a Lottie file keeps its own music; others take the picked music.
     */
    public boolean hasLottie() {
        return !TextUtils.isEmpty(lottiePath);
    }

    /**
     * Bundled music keeps its raw resource id in the music path, so an all-digit path is a
     * resource.
     */
    public Boolean isResourceMusic() {
        // The isEmpty check is needed because TextUtils.isDigitsOnly("") is true; "123" gives true
        // and "a.mp3" gives false. The result is a boxed Boolean, never null.
        return !TextUtils.isEmpty(musicPath) && TextUtils.isDigitsOnly(musicPath);
    }

    /**
     * Makes this a new record: a fresh uid and no files yet.
     */
    public void reset() {
        // The new uid comes first, so getTemplateDir and getTempPath then point at the fresh
        // record's locations; template fields such as title and lottiePath are kept.
        assignUid();
        filePath = null;
        previewPath = null;
        musicSource = null;
        musicPath = null;
        sourcePath = null;
        localPath = null;
    }

    /**
     * The folder the record's copied picture and music go to, beside the temporary file of
     * getTempPath; null without external storage.
     */
    public String getTemplateDir() {
        File folder = AppContextHolder.getContext().getExternalFilesDir(null);
        if (folder == null) {
            return null;
        }
        // Unlike getTempPath, an empty absolute path is not treated as missing here.
        return folder.getAbsolutePath() + File.separator + uid;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public boolean isCategoryNumeric() {
        // "12" gives true, while the default "default", a null id and a value past the int range
        // such as "99999999999" all throw in parseInt and give false.
        try {
            Integer.parseInt(categoryId);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setCoverUrl(String url) {
        this.coverUrl = url;
    }

    /**
     * 生成uid
     */
    public void assignUid() {
        // The counter is a float, so the uid carries a decimal part: the first uid is "100000.0",
        // the next "100001.0".
        uid = String.valueOf(takeCounter());
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getUid() {
        return uid;
    }

    /**
     * 转换成模板实体
     */
    public StickerMaterial toStickerInfo() {
        // The size is always set to 1080 by 1080 here, whatever this bean's width and height hold.
        StickerMaterial sticker = new StickerMaterial(uid, 1, materialId,
                1, coverUrl, categoryId, name, templateId, previewUrl, true, "", MaterialKind.LOCAL, 0, 0, "", 0);
        sticker.setWidth(1080);
        sticker.setHeight(1080);
        return sticker;
    }

    public final float takeCounter() {
        float result;
        // Returns the value before the increment and stores that value plus one, starting from
        // 100000 when nothing has been stored yet.
        result = RemotePrefs.getFloat(AppContextHolder.getContext(), "mu_al", "id", 100000.0F);
        RemotePrefs.putFloat(AppContextHolder.getContext(), "mu_al", "id", 1.0F + result);
        return result;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    /**
     * TemplateUseRecord
     */
    public TemplateUseRecord toUseRecord(String remark) {
        TemplateUseRecord record = new TemplateUseRecord(toStickerInfo());
        // The record's finish file path holds the material id, not a file path from this bean.
        record.setFinishFilePath(materialId);
        record.setRemark(remark);
        return record;
    }

    /**
     * TemplateUseRecord
     */
    public static TemplateBean fromUseRecord(TemplateUseRecord record) {
        // A null record gives null, and any exception from the conversion or from loadConfig is
        // caught and also gives null.
        if (record == null) {
            return null;
        }
        try {
            StickerMaterial bean = record.toStickerInfo();
            TemplateBean beanInfo = new TemplateBean();
            // Fields are deliberately cross-mapped from StickerMaterial getters; this mapping must
            // mirror what the record holds, so change both sides together.
            beanInfo.setCategoryId(bean.getTitle());
            beanInfo.setName(bean.getDes());
            beanInfo.setMaterialId(bean.getTopicName());
            beanInfo.setCoverUrl(bean.getAuthor());
            beanInfo.setUid(bean.getId());
            beanInfo.setTemplateId(bean.getDownloadUrl());

            String remark = record.getRemark();
            // A null remark becomes "" before it reaches loadConfig; fields not mapped above keep
            // their defaults until loadConfig fills them.
            if (remark == null) {
                remark = "";
            }
            EditTemplateHelper.INSTANCE.loadConfig(beanInfo, remark, bean.getTitle());
            return beanInfo;
        } catch (Exception e) {
            return null;
        }
    }
}
