/*
 * Wraps a GL texture name together with a TextureInfo that holds its size and orientation. The
 * bitmap constructor calls upload, which creates and binds a new texture, sets its sampling and
 * wrap parameters and copies the bitmap into level 0. It then records the bitmap's width and
 * height. release deletes the name once and sets it to zero.
 */
package app.gpu.image.filter;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import app.graphics.curve.geom.ExifOrientation;
import app.graphics.curve.geom.FloatSize;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Texture {
    public int id;
    public TextureInfo info;

    public Texture(int id, TextureInfo info) {
        Intrinsics.checkNotNullParameter(info, "info");

        this.id = id;
        this.info = info;
    }

    public final int getId() {
        return this.id;
    }

    public final void release() {
        // Zero marks a texture with no GL name, so a second release does nothing.
        if (this.id != 0) {
            int value[] = new int[1];
            value[0] = this.id;
            GLES20.glDeleteTextures(1, value, 0);
            this.id = 0;
        }
    }

    public final FloatSize getSize() {
        return this.info.toSize();
    }

    /**
     * Needs a current GL context, and the new texture is still bound when this returns.
     */
    public final int upload(Bitmap bitmap, boolean flag) {
        int value[] = new int[1];
        int lent = 1;
        GLES20.glDeleteTextures(lent, value, 0);
        GLES20.glGenTextures(lent, value, 0);
        GLES20.glBindTexture(3553, value[0]);
        GLES20.glTexParameteri(3553, 10241, 9728);
        GLES20.glTexParameteri(3553, 10240, 9729);
        GLES20.glTexParameterf(3553, 10242, 33071.0F);
        GLES20.glTexParameterf(3553, 10243, 33071.0F);
        GLUtils.texImage2D(3553, 0, 6408, bitmap, 0);
        // With flag true, the bitmap is recycled after its pixels are copied, so the caller must
        // not use it afterwards. The bitmap constructor passes false, which leaves the bitmap
        // intact.
        if (flag) {
            bitmap.recycle();
            System.gc();
        }

        return value[0];
    }

    public final TextureInfo getInfo() {
        return this.info;
    }

    public Texture (Bitmap bitmap, ExifOrientation orientation, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask replaces the given orientation with UP: mask 2 gives UP, while mask 0
        // keeps the orientation that was passed in.
        this(bitmap, (mask & 2) != 0 ? ExifOrientation.UP : orientation);
    }

    public Texture(Bitmap bitmap, ExifOrientation orientation) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(orientation, "orientation");

        // The id is the new texture name returned by upload.
        this.id = this.upload(bitmap, false);
        this.info = new TextureInfo(bitmap.getWidth(), bitmap.getHeight(), orientation);
    }
}
