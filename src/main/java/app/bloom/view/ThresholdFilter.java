/*
 * A ShapeNode that takes its shader text from StringCatalog by textId and feeds it two float
 * uniforms, u_Intensity and u_Threshold. initLocations looks up both locations in the linked
 * program, and applyUniforms later uploads the current field values, so applyUniforms relies on
 * initLocations having run first.
 */
package app.bloom.view;

import android.opengl.GLES20;

import app.gl.scene.ShapeNode;

import app.text.labels.core.StringCatalog;

public class ThresholdFilter extends ShapeNode {

    public int intensityLocation;

    public float intensity;

    public int thresholdLocation;

    public float threshold;

    public int textId;

    public ThresholdFilter(int textId, float intensity, float threshold) {
        this.intensity = intensity;
        this.textId = textId;
        this.threshold = threshold;
    }

    @Override
    public String shaderSource() {
        String shader = StringCatalog.getText(textId);
        return shader;
    }

    @Override
    public void initLocations() {
        super.initLocations();
        // glGetUniformLocation returns -1 for a name the shader lacks, and glUniform1f then
        // ignores that location.
        intensityLocation = GLES20.glGetUniformLocation(program, "u_Intensity");
        thresholdLocation = GLES20.glGetUniformLocation(program, "u_Threshold");
    }

    @Override
    public void applyUniforms() {
        super.applyUniforms();
        GLES20.glUniform1f(intensityLocation, intensity);
        GLES20.glUniform1f(thresholdLocation, threshold);
    }
}
