/*
 * Holds one photo frame's metadata, download state, layout arrays and decoded bitmap. The JSON
 * constructor fills the fields from a server object and derives the local file path from the zip
 * URL through FrameCache, marking the frame downloaded only if that path exists. The short
 * constructor builds an entry with just group, id and name. After download, loadBitmap decodes the
 * image at filePath into the bitmap field. Fields are public and also reachable through getters
 * and setters, so either route changes the same state.
 */
package app.frame.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.util.Arrays;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class Frame {

    // 所属分组 id
    public int groupId = 0;
    // 相框 id
    public int frameId;

    // 相框名字
    public String name;

    // 预览图 URL
    public String previewUrl;

    /**
     * 相框 zip 包下载地址
     */
    public String zipUrl;

    /**
     * 相框本地路径
     */
    public String filePath;

    // 是否需要付费
    public boolean needPay;

    // 是否已下载
    public boolean isAlreadyDownload = true;

    // 下载进度
    public int downloadProgress = -1;

    // 类型
    public int type;

    // 图标角标状态
    public int iconStatus;

    // 边框尺寸
    public int[] borderSize = new int[]{70, 70, 70, 70};

    // 裁剪位置
    public int[] cutPosition = new int[]{315, 315, 315, 315};

    // 指定平铺大小
    public int[] tileSize = new int[]{10, 10, 10, 10};

    /**
     * Decoded frame image; stays null until loadBitmap gets a result or setBitmap is called, and
     * toString leaves it out.
     */
    public Bitmap bitmap;

    /**
     * Delegates with a null JSON object, so only groupId and groupName are set there and every
     * other field keeps its default; isAlreadyDownload therefore stays true and filePath stays
     * null.
     */
    public Frame(int groupId,String groupName,int frameId,String name) {
        this(null,groupId,groupName);
        Intrinsics.checkNotNullParameter(groupName, "groupName");
        Intrinsics.checkNotNullParameter(name, "name");
        this.frameId=frameId;
        this.name=name;

    }

    /**
     * A null object leaves all but the group fields at their defaults. Missing keys read as 0 or
     * an empty string through optInt and optString, so needPay is true only when isPayed is
     * exactly 1.
     */
    public Frame(JSONObject object,int groupId,String groupName){
        Intrinsics.checkNotNullParameter(groupName,"groupName");
        this.groupId=groupId;
        this.groupName=groupName;

        if(object!=null){
            setFrameId(object.optInt("id"));
            setName(object.optString("name"));
            setPreviewUrl(object.optString("previewUrl"));
            setZipUrl(object.optString("zipUrl"));
            setNeedPay(object.optInt("isPayed") == 1);
            setIconStatus(object.optInt("iconStatus"));
            String zipUrl=getZipUrl();
            // A blank or absent zip URL skips the path step, leaving filePath null and
            // isAlreadyDownload at its default true. Otherwise the path is the entry named frame
            // inside FrameCache's local directory for that URL, e.g. a local path /c/abc gives
            // /c/abc/frame, and the frame counts as downloaded only when that entry already exists
            // on disk.
            if(zipUrl != null && !StringsKt.isBlank(zipUrl)){
                String zip = getZipUrl();
                String cachePath = FrameCache.INSTANCE.getLocalPath(zip == null ? "" : zip);
                File file = new File(cachePath, "frame");
                setFilePath(file.getAbsolutePath());
                setAlreadyDownload(file.exists());
            }
        }
    }

    // 分组名字
    public String groupName;

    public final int getType() {
        return type;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the contents of the three int arrays rather than their identity.
        return "PhotoFrame(groupId=" + groupId
                + ", groupName='" + groupName + '\''
                + ", frameId=" + frameId
                + ", name=" + name
                + ", previewUrl=" + previewUrl
                + ", frameZipUrl=" + zipUrl
                + ", frameFilePath=" + filePath
                + ", needPay=" + needPay
                + ", isAlreadyDownload=" + isAlreadyDownload
                + ", downloadProgress=" + downloadProgress
                + ", type=" + type
                + ", iconStatus=" + iconStatus
                + ", borderSize=" + Arrays.toString(borderSize)
                + ", cutPosition=" + Arrays.toString(cutPosition)
                + ", tileSize=" + Arrays.toString(tileSize)
                + ')';
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setAlreadyDownload(boolean alreadyDownload) {
        isAlreadyDownload=alreadyDownload;
    }

    public final void setZipUrl(String zipUrl) {
        this.zipUrl = zipUrl;
    }

    public final String getFilePath(){
        return filePath;
    }

    public final String getGroupName() {
        return this.groupName;
    }

    public final String getZipUrl() {
        return this.zipUrl;
    }

    /**
     * Null arrays are rejected; the array is stored as given, so later writes by the caller into
     * it show through here, and the same holds for the border and tile setters.
     */
    public final void setCutPosition(int[] cutPosition) {
        Intrinsics.checkNotNullParameter(cutPosition, "<set-?>");
        this.cutPosition = cutPosition;
    }


    public final boolean isAlreadyDownload() {
        return this.isAlreadyDownload;
    }

    public final int getDownloadProgress() {
        return this.downloadProgress;
    }

    public final int getFrameId() {
        return this.frameId;
    }

    public final int getGroupId() {
        return this.groupId;
    }

    public final void setBorderSize(int[] borderSize) {
        Intrinsics.checkNotNullParameter(borderSize, "<set-?>");
        this.borderSize = borderSize;
    }

    public final void setNeedPay(boolean needPay) {
        this.needPay = needPay;
    }

    public final int[] getTileSize() {
        return this.tileSize;
    }

    public final void setTileSize(int[] tileSize) {
        Intrinsics.checkNotNullParameter(tileSize, "<set-?>");
        this.tileSize = tileSize;
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    public final void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public final void setType(int type) {
        this.type=type;
    }

    public final void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    /**
     * Starts at -1 and keeps that value until a progress value is set.
     */
    public final void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public final String getPreviewUrl() {
        return this.previewUrl;
    }

    public final boolean isNeedPay() {
        return this.needPay;
    }

    /**
     * Returns the stored array itself, so writing into it changes this frame's cut positions.
     */
    public final int[] getCutPosition() {
        return this.cutPosition;
    }

    public final void setIconStatus(int iconStatus) {
        this.iconStatus=iconStatus;
    }

    /**
     * BitmapFactory gives null when the file cannot be decoded, which is stored and reported as
     * false; any exception thrown while decoding also yields false.
     */
    public final boolean loadBitmap(){
        try{
            bitmap = BitmapFactory.decodeFile(filePath);
            return bitmap != null;
        }catch(Exception e){
            return false;
        }
    }
    public final void setFrameId(int frameId) {
        this.frameId = frameId;
    }

    public final int[] getBorderSize() {
        return this.borderSize;
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

}
