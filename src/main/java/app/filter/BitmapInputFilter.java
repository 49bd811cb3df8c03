/*
 * Keeps a bitmap and uploads it into a given texture only after it changes. setBitmap records the
 * size and raises the dirty flag, and uploadTexture later consumes that flag, converting ALPHA_8
 * bitmaps to ARGB_8888 first. The texture-coordinate buffer can be replaced and starts as a direct
 * native-order buffer.
 */
package app.filter;

import android.graphics.Bitmap;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import app.render.gl.geometry.gles.TextureUtils;

/**
 * Filter whose input texture is uploaded from a bitmap.
 */
public class BitmapInputFilter extends OneInputFilter {
	public Bitmap bitmap;
	public boolean dirty;
	public int width;
	public int height;
	public String name = BitmapInputFilter.class.getSimpleName();
	public FloatBuffer buffer;

	public BitmapInputFilter() {
		// 32 bytes in native order leave room for 8 floats.
		buffer = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
	}

	@Override
	public String getSimpleName() {
		return name;
	}

	@Override
	public void uploadTexture(int textureName) {
		// Nothing is uploaded unless setBitmap has marked a new bitmap since the last upload.
		if (isDirty()) {
			Bitmap bmp = getBitmap();
			if (bmp != null) {
				if (Bitmap.Config.ALPHA_8 == bmp.getConfig()) {
					convertAndUpload(textureName, bmp);
				} else {
					TextureUtils.uploadBitmap(TextureUtils.INSTANCE, textureName, bmp, false, 4, null);
				}
			}
			// The flag clears even when the bitmap is null, so later calls do nothing until
			// setBitmap marks a bitmap again.
			setDirty(false);
		}
	}

	/**
	 * Uploads an ARGB_8888 copy of the bitmap.
	 */
	public final void convertAndUpload(int textureName, Bitmap bmp) {
		// Only the ARGB_8888 copy reaches the upload call; bmp itself is left in its ALPHA_8 form.
		Bitmap bmp1 = bmp.copy(Bitmap.Config.ARGB_8888, false);
		TextureUtils.uploadBitmap(TextureUtils.INSTANCE, textureName, bmp1, false, 4, null);
	}

	@Override
	public FloatBuffer getTexCoordBuffer() {
		return buffer;
	}

	@Override
	public void setTexCoordBuffer(FloatBuffer buffer) {
		this.buffer = buffer;
	}

	public int getBitmapWidth() {
		return width;
	}

	public void setBitmapWidth(int width) {
		this.width = width;
	}

	public int getBitmapHeight() {
		return height;
	}

	public void setBitmapHeight(int height) {
		this.height = height;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	/**
	 * Sets the bitmap
	 */
	public void setBitmap(Bitmap bmp) {
		// Null clears the bitmap but leaves width, height and the dirty flag as they were, while a
		// recycled bitmap is ignored and the previous one is kept.
		if (bmp == null) {
			if (isLogEnabled()) {
				Log.e(getLogTag(), getLogTag() + " " + getSimpleName() + " bmp == null");
			}
			this.bitmap = bmp;
		} else if (bmp.isRecycled()) {
			if (isLogEnabled()) {
				Log.e(getLogTag(), getLogTag() + " " + getSimpleName() + " bmp is recycled");
			}
		} else {
			setBitmapWidth(bmp.getWidth());
			setBitmapHeight(bmp.getHeight());
			if (isLogEnabled()) {
				Log.e(getLogTag(), getLogTag() + " " + getSimpleName() + " bitmap0 = " + getBitmapWidth() + "," + getBitmapHeight());
			}
			this.bitmap = bmp;
			// Marking dirty is what makes the next uploadTexture send this bitmap.
			setDirty(true);
		}
	}

	public boolean isDirty() {
		return dirty;
	}

	public void setDirty(boolean dirty) {
		this.dirty = dirty;
	}
}
