package app.graphics.gl.buffer;

import android.opengl.GLES31;
import app.render.gl.geometry.gles.FramebufferUtils;
import app.render.gl.geometry.gles.TextureUtils;

/**
 * Red, green, blue and alpha
 * 
 */
public final class RenderTarget {

	/** No located now */
	public int framebufferId = -1;

	/** No located now */
	public int textureId = -1;

	public final int getTextureId() {
		return this.textureId;
	}

	/**
	 * With color attachment
	 * 
	 * Color attachment only for red, green, blue and alpha
	 * 
	 */
	public final void allocate(int width, int height) {
		// The framebuffer is created before the texture so both ids are stored even if a later
		// step fails; release() frees whichever ids are set.
		final int framebufferId = FramebufferUtils.Companion.createFramebuffer();
		this.framebufferId = framebufferId;

		final int textureId = TextureUtils.INSTANCE.createTexture();
		this.textureId = textureId;
		// Storage is RGBA at the given size; the framebuffer reads it only after this allocation.
		TextureUtils.INSTANCE.allocateTexture(textureId, width, height, GLES31.GL_RGBA);

		FramebufferUtils.Companion.attachTexture(framebufferId, textureId);
	}

	public final int getFramebufferId() {
		return this.framebufferId;
	}

	public final void clear() {
		// Clears to transparent black (all four channels 0); the trailing 30 and null pick the
		// default arguments of the helper.
		FramebufferUtils.Companion.clear(framebufferId, 0.0F, 0.0F, 0.0F, 0.0F);
	}

	public final void release() {
		FramebufferUtils.Companion.release(framebufferId, textureId);
		// Resetting to -1 marks the target as unallocated again, matching the initial field
		// values.
		framebufferId = -1;
		textureId = -1;
	}
	
}
