package app.promo.ui.tab.model;

import app.media.AspectRatio;

/**
 * The shapes a photo can be cropped to, in the camera and in the crop editor: free, or a fixed
 * width to height ratio.
 */
public enum CropType {
    CROP_TYPE_FREE(0, 0),
    CROP_TYPE_1_1(1, 1),
    CROP_TYPE_4_3(4, 3),
    CROP_TYPE_3_4(3, 4),
    CROP_TYPE_16_9(16, 9),
    CROP_TYPE_9_16(9, 16);

    /**
     * Size in pixels of the camera preview that the crop is laid over, set by the camera.
     */
    public static int previewWidth;
    public static int previewHeight;

    public final int ratioWidth;
    public final int ratioHeight;

    CropType(int ratioWidth, int ratioHeight) {
        this.ratioWidth = ratioWidth;
        this.ratioHeight = ratioHeight;
    }

    /**
     * The ratio of the crop type; null for the free crop, which has none.
     */
    public static AspectRatio getAspectRatio(CropType cropType) {
        if (cropType == null || cropType.ratioWidth == 0) {
            return null;
        }
        return AspectRatio.of(cropType.ratioWidth, cropType.ratioHeight);
    }

    /**
     * The crop type of that name; the camera's standard 4:3 for an empty or unknown name.
     */
    public static CropType fromString(String name) {
        for (CropType cropType : values()) {
            if (cropType.name().equals(name)) {
                return cropType;
            }
        }
        return CROP_TYPE_4_3;
    }
}
