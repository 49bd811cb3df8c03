/*
 * Singleton of GL helpers: it wraps arrays in direct native-order buffers, builds affine matrices
 * that map pixels to clip space and a unit quad to texture pixels, derives texture coordinate
 * transforms from EXIF orientation, and caches the maximum texture size.
 */
package app.gpu.image.filter;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import kotlin.jvm.internal.Intrinsics;

import app.graphics.curve.geom.ExifOrientation;
import app.graphics.curve.geom.ExifTransformKt;
import app.graphics.curve.geom.Matrix2D;
import app.graphics.curve.geom.FloatSize;

public final class ImageEngine {

	public static final ImageEngine INSTANCE = new ImageEngine();

	public static Integer maxTextureSize;

    public final Matrix2D getTexCoordMatrix(ExifOrientation textureOrientation,
			                                boolean mirror){
		Intrinsics.checkNotNullParameter(textureOrientation, "textureOrientation");
		return ExifTransformKt.toTransform(textureOrientation, mirror)
				.transform(new FloatSize(1.f, 1.f));
	}

    public final ShortBuffer shortBuffer(short[] values){
        Intrinsics.checkNotNullParameter(values, "values");
        // GL reads vertex data from direct buffers in native byte order; position is rewound so
        // reads start at the first value, e.g. 6 indices take 12 bytes.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(values.length * Short.BYTES);
        byteBuffer.order(ByteOrder.nativeOrder());
        ShortBuffer shortBuffer = byteBuffer.asShortBuffer();
        shortBuffer.put(values);
        shortBuffer.position(0);
        Intrinsics.checkNotNullExpressionValue(shortBuffer, "shortBuffer");
        return shortBuffer;
    }

	public final FloatBuffer floatBuffer(float[] values){
        Intrinsics.checkNotNullParameter(values, "values");
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(values.length * 4);
		byteBuffer.order(ByteOrder.nativeOrder());
		FloatBuffer floatBuffer = byteBuffer.asFloatBuffer();
		floatBuffer.put(values);
		floatBuffer.position(0);
		Intrinsics.checkNotNullExpressionValue(floatBuffer, "floatBuffer");
		return floatBuffer;
	}

    public final Matrix2D orthoMatrix(FloatSize renderSize){
        Intrinsics.checkNotNullParameter(renderSize, "renderSize");
        // Scales x by 2/width and y by -2/height, then shifts by (-1, 1): for width 800, x 0 maps
        // to -1 and x 800 to 1, with y flipped so the top row lands at 1.
        return new Matrix2D(2.f / renderSize.getWidth(), 0.f, 0.f, -2 / renderSize.getHeight(), -1.f, 1.f);
    }

	public final Matrix2D textureMatrix(FloatSize textureSize){
        Intrinsics.checkNotNullParameter(textureSize, "textureSize");
        // Maps the quad's -1..1 range to texture pixels with y flipped: for a 100 by 50 texture, x
        // -1 gives 0 and x 1 gives 100, while y 1 gives 0 and y -1 gives 50.
        return new Matrix2D(0.5f * textureSize.getWidth(), 0.f, 0.f,
				0.5f * -textureSize.getHeight(), 0.5f * textureSize.getWidth(),
				0.5f * textureSize.getHeight());
	}

	public final int maxTextureSize(){
		// Queried once from the GL context and cached
		if (maxTextureSize == null) {
			int[] values = new int[1];
			GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, values, 0);
			maxTextureSize = values[0];
		}
		Integer localInt = maxTextureSize;
        Intrinsics.checkNotNull(localInt);
        return localInt;
	}
	
}
