/*
 * Holds one bitmap layer's drawing state and loads it into a compositor's shader. The texture, its
 * pixel-size matrix, the texture coordinate matrix and the combined position matrix are built
 * lazily on first use and cached. resetMvpMatrix clears only the position matrix, so the next read
 * rebuilds it from the layer and renderer matrices. render queues applyTo on the canvas thread.
 */
package app.gpu.image.filter;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.graphics.curve.geom.Matrix2D;

public final class ImageLayer {

	public boolean flipped;

	public BlendMode blendMode;

	/**
	 * Used by applyTo only when blendMode is ALPHA.
	 */
	public float alpha;

	public LayerCompositor renderer;

	public Bitmap bitmap;

	public Texture texture;

	public Matrix2D matrix;
	public Matrix2D textureSizeMatrix;
	public Matrix2D mvpMatrix;
	public Matrix2D texCoordMatrix;

	public final Matrix2D getTextureSizeMatrix() {
		if (textureSizeMatrix == null) {
			// Depends on the texture's size, so the first call also creates the texture from the
			// bitmap.
			textureSizeMatrix = ImageEngine.INSTANCE.textureMatrix(getTexture().getSize());
		}
		Matrix2D localMatrix = textureSizeMatrix;
		Intrinsics.checkNotNull(localMatrix);
		return localMatrix;
	}

	public final Matrix2D getMatrix() {
		return matrix;
	}

	public final Texture getTexture() {
		if (texture == null) {
			texture = new Texture(bitmap, null, 2, null);
		}
		Texture texture = this.texture;
		Intrinsics.checkNotNull(texture);
		return texture;
	}

	/**
	 * A hidden layer is skipped by the renderer's layer pass.
	 */
	public boolean hidden;

	public final boolean isHidden() {
		return hidden;
	}

	public final void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	public final boolean isFlipped() {
		return flipped;
	}

	public final float getAlpha() {
		return alpha;
	}

	public final LayerCompositor getRenderer(){
		return renderer;
	}

	public final int getTextureId() {
		return getTexture().getId();
	}

	public final void resetMvpMatrix() {
		mvpMatrix = null;
	}
	
	public final BlendMode getBlendMode() {
		return blendMode;
	}

	public final Matrix2D getMvpMatrix() {
		synchronized (this) {
			if (getRenderer() != null) {
				// The product of the texture-size matrix, the layer matrix and the renderer's
				// matrix is cached until resetMvpMatrix; the lock keeps two threads from building
				// it at once.
				if (mvpMatrix == null) {

					Matrix2D first = getTextureSizeMatrix().multiply(getMatrix());


					mvpMatrix = first.multiply(getRenderer().getMatrix());
				}

				Matrix2D localMatrix = mvpMatrix;
				Intrinsics.checkNotNull(localMatrix);
				return localMatrix;

			} else{
				// Identity is returned without caching, so the real product is built once a
				// renderer is set.
				return Matrix2D.IDENTITY;
			}
		}
	}

	public final Matrix2D getTexCoordMatrix(){
		if (texCoordMatrix == null) {
			texCoordMatrix = ImageEngine.INSTANCE.getTexCoordMatrix(
					getTexture().getInfo().getOrientation(),
                    true);
		}
		return texCoordMatrix;
	}

	public final void render(OffscreenTarget canvas,
			                 boolean inCurrentThread){
		Intrinsics.checkNotNullParameter(canvas, "canvas");
		if (renderer == null) return;
		canvas.render(inCurrentThread, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                runCallback();
                return Unit.INSTANCE;
            }

            public final void runCallback() {
                applyTo(getRenderer());
            }
        });
	}

	public final void applyTo(LayerCompositor adReader){
		// Any mode other than ALPHA draws at a full shader alpha of 1, ignoring the layer's alpha.
		if(blendMode == BlendMode.ALPHA){
			adReader.getShaderMesh().getShader().setAlpha(alpha);
		} else{
			adReader.getShaderMesh().getShader().setAlpha(1.f);
		}
		adReader.getShaderMesh().getShader().setTextureTransform(getTexCoordMatrix());
		adReader.getShaderMesh().getShader().setPositionTransform(getMvpMatrix());
		adReader.getShaderMesh().getShader().setTextureId(getTextureId());
	}
	
}
