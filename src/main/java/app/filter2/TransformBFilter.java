/*
 * Draws the input through a crop shader. It sends the view size, X and Y gaps, bottom padding, a
 * crop rectangle, a corner radius and a transition flag as uniforms. The setters only store
 * values, and nothing reaches the GPU until onDrawArraysPre, which uploads every value before each
 * draw. onInit looks up the uniform locations that the draw step uses.
 */
package app.filter2;

import android.content.Context;
import android.opengl.GLES20;
import android.util.Log;

import androidx.annotation.NonNull;

import app.filter2.base.BaseGlFilter;

public final class TransformBFilter extends BaseGlFilter {
    public int viewWidth;
    public int viewHeight;

    public int gapX;
    public int gapY;
    public int bottomPadding;

    /**
     * The crop edges default to 0 and 1 on each axis, so an untouched filter spans the whole 0..1
     * range.
     */
    public float cropLeft;
    public float cropRight = 1;
    public float cropBottom;
    public float cropTop = 1;

    public int inTransition = 1;

    public float alpha = 1.0f;

    public boolean debug;

    /**
     * Locations start at -1, and OpenGL ES ignores glUniform calls at location -1. A uniform the
     * shader lacks or optimizes away is therefore skipped without error.
     */
    public int viewWidthLocation = -1;
    public int viewHeightLocation = -1;

    public int gapXLocation = -1;
    public int gapYLocation = -1;
    public int bottomPaddingLocation = -1;

    public int cropLeftLocation = -1;
    public int cropRightLocation = -1;
    public int cropBottomLocation = -1;
    public int cropTopLocation = -1;
    public int inTransitionLocation = -1;
    public int radiusLocation = -1;
    /**
     * Recomputed from bottomPadding and viewWidth on every draw, so any value written here
     * directly is overwritten.
     */
    public int radius;

    public TransformBFilter(@NonNull Context context) {
        super("TransformB", ShaderSources.INSTANCE.getVertexShader(), ShaderSources.INSTANCE.getCropFragmentShader());
    }


    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
    }

    @Override
    public void onInit() {
        super.onInit();
        viewWidthLocation = GLES20.glGetUniformLocation(getProgram(), "uViewWidth");
        viewHeightLocation = GLES20.glGetUniformLocation(getProgram(), "uViewHeight");
        gapXLocation = GLES20.glGetUniformLocation(getProgram(), "uGapX");
        gapYLocation = GLES20.glGetUniformLocation(getProgram(), "uGapY");
        bottomPaddingLocation = GLES20.glGetUniformLocation(getProgram(), "uBottomPadding");

        cropLeftLocation = GLES20.glGetUniformLocation(getProgram(), "uCropLeft");
        cropRightLocation = GLES20.glGetUniformLocation(getProgram(), "uCropRight");
        cropBottomLocation = GLES20.glGetUniformLocation(getProgram(), "uCropBottom");
        cropTopLocation = GLES20.glGetUniformLocation(getProgram(), "uCropTop");

        GLES20.glGetUniformLocation(getProgram(), "uTranslateX");
        GLES20.glGetUniformLocation(getProgram(), "uTranslateX");
        GLES20.glGetUniformLocation(getProgram(), "uTranslateY");
        GLES20.glGetUniformLocation(getProgram(), "uOffsetX");
        GLES20.glGetUniformLocation(getProgram(), "uOffsetY");

        inTransitionLocation = GLES20.glGetUniformLocation(getProgram(), "uInTransition");

        radiusLocation = GLES20.glGetUniformLocation(getProgram(), "uRadius");
    }

    @Override
    public void onDrawArraysPre() {
        // Pixel sizes and padding go up as ints; the crop edges below go up as floats.
        GLES20.glUniform1i(viewWidthLocation, viewWidth);
        GLES20.glUniform1i(viewHeightLocation, viewHeight);
        GLES20.glUniform1i(gapXLocation, gapX);
        GLES20.glUniform1i(gapYLocation, gapY);
        GLES20.glUniform1i(bottomPaddingLocation, bottomPadding);

        GLES20.glUniform1f(cropLeftLocation, cropLeft);
        GLES20.glUniform1f(cropRightLocation, cropRight);
        GLES20.glUniform1f(cropBottomLocation, cropBottom);
        GLES20.glUniform1f(cropTopLocation, cropTop);

        // No bottom padding means square corners. Otherwise the radius is 5% of the view width,
        // truncated: a 1080-wide view gives 54, and a 1000-wide view gives 50.
        radius = (bottomPadding == 0 ? 0 : (int) (0.05f * viewWidth));
        GLES20.glUniform1i(radiusLocation, radius);

        GLES20.glUniform1i(inTransitionLocation, inTransition);
    }

    @Override
    public void destroy() {
        // With debug set, teardown is logged at error level under the "devlog" tag before the base
        // destroy runs.
        if (debug) {
            Log.e("devlog", "devlog Transform destroyFramebuffers");
        }
        super.destroy();

    }

    /**
     * Plain setters; the shader receives the stored value on the next onDrawArraysPre.
     */
    public final void setViewWidth(int viewWidth) {
        this.viewWidth = viewWidth;
    }

    public final void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
    }

    public final void setGapX(int gapX) {
        this.gapX = gapX;
    }

    public final void setGapY(int gapY) {
        this.gapY = gapY;
    }

    public final void setBottomPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    public final void setCropLeft(float cropLeft) {
        this.cropLeft = cropLeft;
    }

    public final void setCropRight(float cropRight) {
        this.cropRight = cropRight;
    }

    public final void setCropBottom(float cropBottom) {
        this.cropBottom = cropBottom;
    }

    public final void setCropTop(float cropTop) {
        this.cropTop = cropTop;
    }

    public final void setInTransition(int inTransition) {
        this.inTransition = inTransition;
    }

    public final float getAlpha() {
        return alpha;
    }

    public final void setAlpha(float alpha) {
        this.alpha = alpha;
    }
}
