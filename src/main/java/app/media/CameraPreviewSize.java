package app.media;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.common.util.StringDecoder;

/**
 * 相机预览尺寸
 */
public class CameraPreviewSize implements Comparable<CameraPreviewSize>, Parcelable {

    public static final Creator<CameraPreviewSize> CREATOR = new Creator<CameraPreviewSize>() {
        @Override
        public CameraPreviewSize createFromParcel(Parcel source) {
            //noinspection DataFlowIssue
            return new CameraPreviewSize(source.readInt(), source.readInt());
        }

        @Override
        public CameraPreviewSize[] newArray(int size) {
            return new CameraPreviewSize[size];
        }
    };

    public final int width;
    public final int height;

    /**
     * Constructs a new CameraPreviewSize instance.
     *
     * @param width  The width of the size, in pixels.
     * @param height The height of the size, in pixels.
     */
    public CameraPreviewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        if (this == o) return true;
        if (!(o instanceof CameraPreviewSize)) return false;
        CameraPreviewSize other = (CameraPreviewSize) o;
        return this.width == other.width && this.height == other.height;
    }

    @Override
    public int hashCode() {
        return this.height ^ (this.width >>> 16 | this.width << 16);
    }

    @Override
    public String toString() {
        return "" + this.width + StringDecoder.decode("GQ==") + this.height;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public int compareTo(@NonNull CameraPreviewSize other) {
        return width * height - other.width * other.height;
    }
}
