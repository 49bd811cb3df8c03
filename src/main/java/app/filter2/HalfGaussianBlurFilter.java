/*
 * Draws one pass of a blur shader over the input texture, using a pass-through vertex shader.
 * onInit looks up the uniform locations, and setPercent clamps the strength and sends it.
 * onDrawArraysPre uploads the blur switch, frame size, direction flag and blur size before every
 * draw, so changes to those public fields take effect on the next draw.
 */
package app.filter2;

import android.content.Context;
import android.opengl.GLES20;

import app.filter2.base.BaseGlFilter;

public class HalfGaussianBlurFilter extends BaseGlFilter {

    public float percent = 0.7f;
    public int percentLocation;

    public int needBlur = -1;
    public int needBlurLocation = -1;


    public int frameWidthLocation;
    public int frameHeightLocation;

    public int isVerticalBlur = 0;
    public int isVerticalBlurLocation = -1;

    public float blurSize = 1.0f;
    public int blurSizeLocation = -1;

    public HalfGaussianBlurFilter(Context context) {
        super("HalfGaussianBlur", getVertexShader(),
                ShaderSources.INSTANCE.getBlurFragmentShader());
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // Pushes the stored strength to uPercent, using the location that onInit looked up.
        setPercent(percent);
    }

    @Override
    public void onInit() {
        super.onInit();
        percentLocation = GLES20.glGetUniformLocation(getProgram(), "uPercent");
        needBlurLocation = GLES20.glGetUniformLocation(getProgram(), "uNeedBlur");
        frameWidthLocation = GLES20.glGetUniformLocation(getProgram(), "uFrameWidth");
        frameHeightLocation = GLES20.glGetUniformLocation(getProgram(), "uFrameHeight");
        isVerticalBlurLocation = GLES20.glGetUniformLocation(getProgram(), "uIsVerticalBlur");
        blurSizeLocation = GLES20.glGetUniformLocation(getProgram(), "uBlurSize");
    }

    @Override
    public void onDrawArraysPre() {
        GLES20.glUniform1i(needBlurLocation, needBlur);
        // frameWidth and frameHeight are inherited fields and are sent as integers, not floats.
        GLES20.glUniform1i(frameWidthLocation, frameWidth);
        GLES20.glUniform1i(frameHeightLocation, frameHeight);
        GLES20.glUniform1i(isVerticalBlurLocation, isVerticalBlur);
        // blurSize is the only float uniform here; the other values go through glUniform1i.
        GLES20.glUniform1f(blurSizeLocation, blurSize);
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void setPercent(float percent) {
        // Clamps to 0..1 before storing, so 1.3 is kept and sent as 1, and -0.2 as 0.
        if (percent < 0) {
            percent = 0;
        } else if (percent > 1) {
            percent = 1;
        }
        this.percent = percent;
        setFloat(percentLocation, percent);
    }

    public static final String getVertexShader() {
        // Uses GLSL ES 1.00 syntax (attribute/varying); position passes through unchanged, and
        // only the xy of the texture coordinate is forwarded.
        return "attribute vec4 position;\n" +
                "attribute vec4 inputTextureCoordinate;\n" +
                " \n" +
                "varying vec2 textureCoordinate;\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "    gl_Position = position;\n" +
                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                "}";
    }
}
