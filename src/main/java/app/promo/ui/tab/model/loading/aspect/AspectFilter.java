package app.promo.ui.tab.model.loading.aspect;

import android.opengl.GLES20;

import app.filter2.base.BaseGlFilter;

/**
 * Turns the picture about its centre by an angle in degrees (the tilt of a camera shot), keeping
 * the picture's aspect so the turn does not shear it. The crop step runs a level shot through it.
 */
public class AspectFilter extends BaseGlFilter {
    public static final String ROTATE_VERTEX_SHADER = "attribute vec4 position;\n"
            + "attribute vec4 inputTextureCoordinate;\n"
            + "uniform float angle;\n"
            + "uniform float aspect;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main()\n"
            + "{\n"
            + "    gl_Position = position;\n"
            + "    vec2 p = inputTextureCoordinate.xy - vec2(0.5);\n"
            + "    p.x *= aspect;\n"
            + "    float s = sin(angle);\n"
            + "    float c = cos(angle);\n"
            + "    p = vec2(p.x * c - p.y * s, p.x * s + p.y * c);\n"
            + "    p.x /= aspect;\n"
            + "    textureCoordinate = p + vec2(0.5);\n"
            + "}";

    public float angle;
    public int angleLocation = -1;
    public int aspectLocation = -1;

    public AspectFilter() {
        super("Aspect", ROTATE_VERTEX_SHADER, NO_FILTER_FRAGMENT_SHADER);
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    @Override
    public void onInit() {
        super.onInit();
        angleLocation = GLES20.glGetUniformLocation(getProgram(), "angle");
        aspectLocation = GLES20.glGetUniformLocation(getProgram(), "aspect");
    }

    @Override
    public void onDrawArraysPre() {
        GLES20.glUniform1f(angleLocation, (float) Math.toRadians(angle));
        GLES20.glUniform1f(aspectLocation, frameHeight == 0 ? 1f : (float) frameWidth / frameHeight);
    }
}
