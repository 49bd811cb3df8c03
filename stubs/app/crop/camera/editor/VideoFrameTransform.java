package app.crop.camera.editor;

import android.util.Size;

/**
 * Stand-in for the outside MP4 editor engine's frame transformation: holds rotation, flip, crop
 * region and sizes that the editor and processor read. Only the members its callers use.
 */
public class VideoFrameTransform {
    public int rotation;
    public int flip;
    public Region region;
    public Size cropSize;
    public Size inputSize;
    public Size outputSize;
    public int scaleType;
    public Integer albumId;
    public String title;
    public Size size;

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setFlip(int flip) {
        this.flip = flip;
    }

    public void setRegion(Region region) {
        this.region = region;
    }

    public void setCropSize(Size cropSize) {
        this.cropSize = cropSize;
    }

    public void setSizes(Size inputSize, Size outputSize, int scaleType) {
        this.inputSize = inputSize;
        this.outputSize = outputSize;
        this.scaleType = scaleType;
    }

    public void setAlbumId(Integer albumId) {
        this.albumId = albumId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSize(Size size) {
        this.size = size;
    }

    /** A crop region in parts of the frame (0..1). */
    public static class Region {
        public final float left;
        public final float top;
        public final float right;
        public final float bottom;

        public Region(float left, float top, float right, float bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }
}
