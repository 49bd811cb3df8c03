/*
 * Draws a texture into an offscreen target with a shader program, mapping texture coordinates
 * through a matrix derived from an EXIF orientation. The orientation sits in an observable
 * delegate whose change hook clears the cached matrix, and getMatrix rebuilds it from ImageEngine
 * on the next call. A new orientation therefore takes effect on the following filter call. Each
 * filter call runs inside canvas.render: it binds the texture name and transform on the shader,
 * calls the onSizeChanged hook with the canvas size, then draws the vertex buffers that all
 * instances share.
 */
package app.gpu.tonecurve;

import app.gpu.image.filter.ImageEngine;
import app.gpu.image.filter.Material;
import app.gpu.image.filter.OffscreenTarget;
import app.gpu.image.filter.ShaderProgram;
import app.gpu.image.filter.StringDecoder;
import app.gpu.image.filter.VertexBuffers;
import app.gpu.image.tonecurve.TextureFilterPass;
import app.graphics.curve.geom.ExifOrientation;
import app.graphics.curve.geom.Matrix2D;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public class ToneCurveRenderer implements Material, TextureFilterPass {
    // Property metadata handed to the textureOrientation delegate.
    public static final KProperty<Object>[] DELEGATED_PROPERTIES;
    public static final Companion Companion;
    public static final VertexBuffers defaultVertexBuffers;

    public Matrix2D matrix;
    public ShaderProgram shader;
    public final ReadWriteProperty<Object, ExifOrientation> textureOrientationDelegate;

    static {
        // This reference is the KProperty passed to every getValue and setValue call on the
        // orientation delegate.
        MutablePropertyReference1Impl textureOrientationProperty = new MutablePropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(ToneCurveRenderer.class),
                "textureOrientation", "getTextureOrientation()Lcom/core/graphics/geom/ImageOrientation;");
        Reflection.mutableProperty1(textureOrientationProperty);
        DELEGATED_PROPERTIES = new KProperty[]{textureOrientationProperty};
        Companion = new Companion();
        // Created once and shared by all renderers through Companion.
        defaultVertexBuffers = new VertexBuffers(new StringDecoder(1, 1));
    }

    public ToneCurveRenderer(ShaderProgram shader, ExifOrientation textureOrientation) {
        // Any orientation change drops the cached matrix.
        textureOrientationDelegate = new ObservableProperty<ExifOrientation>(ExifOrientation.UP) {
            @Override
            protected void afterChange(KProperty<?> property, ExifOrientation oldValue, ExifOrientation newValue) {
                matrix = null;
            }
        };
        setShader(shader);
        // Goes through the delegate, so afterChange fires and the matrix starts out null.
        setTextureOrientation(textureOrientation);
    }

    // Bit 1 of the mask selects the default orientation.
    public ToneCurveRenderer(ShaderProgram shader, ExifOrientation textureOrientation,
            int defaultsMask, DefaultConstructorMarker marker) {
        // For example, a mask of 2 yields UP whatever orientation is passed, while a mask of 0
        // keeps the given one.
        this(shader, (defaultsMask & 2) != 0 ? ExifOrientation.UP : textureOrientation);
    }

    // Built lazily from the texture orientation.
    public final Matrix2D getMatrix() {
        if (matrix == null) {
            // The result is reused until an orientation change sets matrix back to null.
            matrix = ImageEngine.INSTANCE.getTexCoordMatrix(getTextureOrientation(), false);
        }
        return matrix;
    }

    public void setShader(ShaderProgram shader) {
        this.shader = shader;
    }

    @Override
    public ShaderProgram getShader() {
        return shader;
    }

    public final void setTextureOrientation(ExifOrientation textureOrientation) {
        textureOrientationDelegate.setValue(this, DELEGATED_PROPERTIES[0], textureOrientation);
    }

    public final ExifOrientation getTextureOrientation() {
        return textureOrientationDelegate.getValue(this, DELEGATED_PROPERTIES[0]);
    }

    @Override
    public void filter(int textureName, OffscreenTarget canvas, boolean preventBitmapRotation) {
        // The shader must receive its texture and transform before the draw call, or the draw
        // would use stale bindings; the lambda returns Unit because render takes a Kotlin
        // function.
        canvas.render(preventBitmapRotation, () -> {
            getShader().setTextureId(textureName);
            getShader().setTextureTransform(getMatrix());
            onSizeChanged(canvas.getWidth(), canvas.getHeight());
            Companion.getDefaultVertexBuffers().draw(getShader());
            return Unit.INSTANCE;
        });
    }

    /**
     * Empty hook, called with the canvas size on every filter call; subclasses may override it to
     * react to the target size.
     */
    public void onSizeChanged(int width, int height) {}

    public static final class Companion {
        public Companion() {}

        public final VertexBuffers getDefaultVertexBuffers() {
            return defaultVertexBuffers;
        }
    }
}
