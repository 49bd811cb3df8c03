/*
 * Draws an Android bitmap as a texture into an offscreen target, fitted into a width-by-height
 * area. The texture and every matrix are built lazily on first use and cached in fields. setSize
 * drops only the two size-dependent matrices and at once rebuilds the combined matrix for the
 * drawer's program. draw runs inside the target's render callback, setting the orientation matrix
 * as texture transform and the combined matrix as position transform before drawing by texture id.
 */
package app.gpu.image.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BitmapRenderable {
    public int width;
    public int height;
    public app.graphics.curve.geom.FitConfig fitConfig;
    public app.graphics.curve.geom.ExifOrientation orientation;
    /**
     * Cached texture built from bitmap on first getGeometry call; nothing here clears it, so it
     * keeps the bitmap present at that time.
     */
    public app.gpu.image.filter.Texture geometry;
    public app.graphics.curve.geom.Matrix2D textureMatrix;
    public app.graphics.curve.geom.Matrix2D orientedMatrix;
    /**
     * Ortho matrix for width×height, cleared by setSize.
     */
    public app.graphics.curve.geom.Matrix2D sizeMatrix;
    /**
     * Combined matrix from getFinalMesh, also cleared by setSize because it contains the fit and
     * size matrices.
     */
    public app.graphics.curve.geom.Matrix2D drawMatrix;
    public app.gpu.image.filter.TexturePlaneDrawer function;
    public android.graphics.Bitmap bitmap;

    public BitmapRenderable(android.graphics.Bitmap bitmap, app.graphics.curve.geom.ExifOrientation orientation, app.graphics.curve.geom.FitConfig fitConfig, int width, int height) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orientation, "orientation");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fitConfig, "fitConfig");
        // One drawer per instance; its program receives the transforms set in setSize and draw.
        this.function = new app.gpu.image.filter.TexturePlaneDrawer();
        this.bitmap = bitmap;
        this.orientation = orientation;
        this.fitConfig = fitConfig;
        this.width = width;
        this.height = height;
    }

    public final app.gpu.image.filter.TexturePlaneDrawer getFunction() {
        return this.function;
    }

    public final app.graphics.curve.geom.Matrix2D getOrientedMatrix() {
        if (this.orientedMatrix == null) {
            // Depends only on orientation, so setSize leaves this cache in place.
            this.orientedMatrix = ImageEngine.INSTANCE.getTexCoordMatrix(this.orientation, true);
        }
        app.graphics.curve.geom.Matrix2D matrix2D = this.orientedMatrix;
        kotlin.jvm.internal.Intrinsics.checkNotNull(matrix2D);
        return matrix2D;
    }

    public final void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        // Size-dependent matrices are rebuilt lazily on next access.
        this.sizeMatrix = null;
        this.drawMatrix = null;
        // Rebuilt at once so the program holds the new transform even before the next draw, which
        // sets it again anyway.
        this.function.getProgram().setPositionTransform(getFinalMesh());
    }

    public final app.graphics.curve.geom.Matrix2D getSizeMatrix() {
        if (this.sizeMatrix == null) {
            this.sizeMatrix = ImageEngine.INSTANCE.orthoMatrix(new app.graphics.curve.geom.FloatSize(this.width, this.height));
        }
        app.graphics.curve.geom.Matrix2D matrix2D = this.sizeMatrix;
        kotlin.jvm.internal.Intrinsics.checkNotNull(matrix2D);
        return matrix2D;
    }

    public final app.graphics.curve.geom.Matrix2D getFinalMesh() {
        if (this.drawMatrix == null) {
            // Order is texture matrix, then the fit of the texture's oriented size rect into the
            // width×height rect under fitConfig, then the ortho size matrix; e.g. an oriented
            // 3000×4000 texture is fitted into a 1080×1920 target.
            this.drawMatrix = getTextureMatrix().multiply(getGeometry().getInfo().toSize().toRect().computeFitMatrix(new app.graphics.curve.geom.FloatSize(this.width, this.height).toRect(), this.fitConfig)).multiply(getSizeMatrix());
        }
        app.graphics.curve.geom.Matrix2D matrix2D = this.drawMatrix;
        kotlin.jvm.internal.Intrinsics.checkNotNull(matrix2D);
        return matrix2D;
    }

    public final app.gpu.image.filter.Texture getGeometry() {
        if (this.geometry == null) {
            this.geometry = new app.gpu.image.filter.Texture(this.bitmap, null, 2, null);
        }
        app.gpu.image.filter.Texture texture = this.geometry;
        kotlin.jvm.internal.Intrinsics.checkNotNull(texture);
        return texture;
    }

    public final app.graphics.curve.geom.Matrix2D getTextureMatrix() {
        if (this.textureMatrix == null) {
            // Uses the oriented size, so width and height are swapped for orientations that
            // TextureInfo treats as swapping.
            app.graphics.curve.geom.FloatSize size = getGeometry().getInfo().toSize();
            this.textureMatrix = ImageEngine.INSTANCE.textureMatrix(size);
        }
        app.graphics.curve.geom.Matrix2D matrix2D = this.textureMatrix;
        kotlin.jvm.internal.Intrinsics.checkNotNull(matrix2D);
        return matrix2D;
    }

    public final void draw(app.gpu.image.filter.OffscreenTarget canvas, boolean pp) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(canvas, "canvas");
        // pp is passed through to render; all GL work happens in the callback it runs.
        canvas.render(pp, new Function0<Unit>() {

            public final void invoke2() {
                // Both transforms are set on each draw, so a program shared or changed elsewhere
                // still gets this renderable's matrices.
                BitmapRenderable.this.getFunction().getProgram().setTextureTransform(BitmapRenderable.this.getOrientedMatrix());
                BitmapRenderable.this.getFunction().getProgram().setPositionTransform(BitmapRenderable.this.getFinalMesh());
                BitmapRenderable.this.getFunction().draw(BitmapRenderable.this.getGeometry().getId());
            }

            @Override
            public Unit invoke() {
                invoke2();
                return Unit.INSTANCE;
            }
        });
    }
}
