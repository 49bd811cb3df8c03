/*
 * Composites a frame into a double buffer: a background from a bitmap or a solid color, then the
 * visible layers, then the filter passes, and finally draws the result through the scene. The size
 * is shared by the background, buffer, ortho matrix and layers; resize pushes it to each and drops
 * the cached blend filter and matrix so they are rebuilt on demand. render and addFilter lock the
 * same monitor, so no filter is added while a frame iterates the list.
 */
package app.gpu.image.filter;

import android.graphics.Bitmap;
import android.graphics.Color;

import app.gpu.image.tonecurve.TextureFilterPass;
import app.graphics.curve.geom.ExifOrientation;
import app.graphics.curve.geom.FitConfig;
import app.graphics.curve.geom.FloatSize;
import app.graphics.curve.geom.Matrix2D;

import java.util.ArrayList;
import java.util.List;

public final class LayerCompositor implements DoubleBufferSource {
    public BlendFilter blendFilter;
    public BitmapRenderable bitmapRenderable;
    public TexturePlaneDrawer scene;
    public final DoubleBuffer buffer;
    public Matrix2D matrix;
    public ShaderMesh shaderMesh;
    public int width;
    public int height;
    /**
     * Packed ARGB color; -1 is 0xFFFFFFFF, which render turns into r = g = b = a = 1.0, opaque
     * white.
     */
    public int color = -1;
    /**
     * Layers drawn in list order, each over the result of the earlier ones.
     */
    public List<ImageLayer> orientations = new ArrayList<>();
    public List<TextureFilterPass> filters = new ArrayList<>();

    public LayerCompositor(int width, int height) {
        this.width = width;
        this.height = height;
        this.scene = new TexturePlaneDrawer();
        this.buffer = new DoubleBuffer(width, height);
        this.shaderMesh = new Plane();
    }

    public final List<TextureFilterPass> getFilters() {
        return this.filters;
    }

    public final TexturePlaneDrawer getScene() {
        return this.scene;
    }

    /**
     * Created lazily in MULTIPLY mode and cached until resize clears it.
     */
    public final BlendFilter getBlendFilter() {
        if (this.blendFilter == null) {
            this.blendFilter = new BlendFilter(BlendMode.MULTIPLY);
        }
        return this.blendFilter;
    }

    public final void resize(int width, int height) {
        this.width = width;
        this.height = height;
        BitmapRenderable bitmapRenderable = this.bitmapRenderable;
        if (bitmapRenderable != null) {
            // The bitmap background, when set, follows the new size along with the buffer.
            bitmapRenderable.setSize(width, height);
        }

        this.getBuffer().resize(width, height);
        this.blendFilter = null;
        this.matrix = null;
        for (ImageLayer orientation : this.orientations) {
            // Layer MVP matrices are reset so none is reused with the old size.
            orientation.resetMvpMatrix();
        }
    }

    public final BitmapRenderable getBitmapRenderable() {
        return this.bitmapRenderable;
    }

    public final ShaderMesh getShaderMesh() {
        return this.shaderMesh;
    }

    public final Matrix2D getMatrix() {
        if (this.matrix == null) {
            // Cached from the current size; resize clears it, so it is rebuilt for the new
            // size.
            FloatSize s = new FloatSize(this.width, this.height);
            this.matrix = ImageEngine.INSTANCE.orthoMatrix(s);
        }
        return this.matrix;
    }

    public final void setBitmapRenderable(BitmapRenderable bitmapRenderable) {
        this.bitmapRenderable = bitmapRenderable;
    }

    public final List<ImageLayer> getOrientations() {
        return this.orientations;
    }

    public final void setBitmap(Bitmap bitmap, ExifOrientation orientation, FitConfig fitConfig) {
        // Built with the current size; a later resize updates it through setSize.
        this.bitmapRenderable = new BitmapRenderable(bitmap, orientation, fitConfig, this.width, this.height);
    }

    // Draws the background (bitmap or plain color), blends the layers, applies the filters and presents the result.
    public final void render() {
        synchronized (this) {
            this.getBuffer().reset();
            if (this.getBitmapRenderable() == null) {
                // Each channel is scaled from 0..255 to 0..1, e.g. 255 becomes 1.0 and 128 about
                // 0.502.
                float r = (float) Color.red(this.getColor()) / 255.0F;
                float g = (float) Color.green(this.getColor()) / 255.0F;
                float b = (float) Color.blue(this.getColor()) / 255.0F;
                float a = (float) Color.alpha(this.getColor()) / 255.0F;
                OffscreenTarget c2 = MeshKt.getShape(this);
                c2.clear(r, g, b, a);
            } else {
                OffscreenTarget c2 = MeshKt.getCanvas(this);
                BitmapRenderable bitmapRenderable = this.getBitmapRenderable();
                if (bitmapRenderable != null) {
                    bitmapRenderable.draw(c2, true);
                }
            }

            for (ImageLayer o : this.getOrientations()) {
                // Layers with zero alpha or marked hidden are skipped entirely.
                if (!(o.getAlpha() == 0.0F) && !o.isHidden()) {
                    // ALPHA-mode layers draw straight onto the canvas target; other modes render
                    // into the offscreen target first, then the blend filter combines the canvas
                    // texture with it at the layer's alpha and writes into the shape target.
                    if (o.getBlendMode() == BlendMode.ALPHA) {
                        OffscreenTarget ch = MeshKt.getCanvas(this);
                        o.render(ch, false);
                    } else {
                        o.render(MeshKt.getOffscreen(this), true);
                        OffscreenTarget back = MeshKt.getCanvas(this);
                        OffscreenTarget front = MeshKt.getShape(this);
                        this.getBlendFilter().draw(back.getTextureId(),
                                MeshKt.getOffscreen(this).getTextureId(),
                                o.getAlpha(), front, true);
                    }
                }
            }

            for (TextureFilterPass filter : this.getFilters()) {
                // The trailing 4 is the Kotlin default-argument mask, so the third parameter takes
                // its declared default instead of the false passed here.
                TextureFilterPass.DefaultImpls.filter$default(filter, MeshKt.getCanvas(this).getTextureId(),
                        MeshKt.getShape(this), false, 4, null);
            }

            // Whatever the canvas target holds after the passes is what the scene draws as output.
            OffscreenTarget ch = MeshKt.getCanvas(this);
            this.getScene().draw(ch.getTextureId());
        }
    }

    public final int getColor() {
        return this.color;
    }

    @Override
    public DoubleBuffer getBuffer() {
        return this.buffer;
    }

    public final void addFilter(TextureFilterPass filter) {
        synchronized (this) {
            // contains uses equals, so a filter already present is not added twice; the lock keeps
            // the check and add atomic with respect to render.
            if (!this.getFilters().contains(filter)) {
                this.getFilters().add(filter);
            }
        }
    }
}
