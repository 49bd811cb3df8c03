/*
 * A two-input shader node that draws with a blend program chosen by mode and scales it by an
 * intensity. onPostInit starts it disabled with program handle -2. setMode turns a mode into a
 * shader name, looks that name up in the shader manager's filter map and enables the node only if
 * a positive handle comes back. initUniforms finds the location of "uIntensity" and stores it in
 * index, and applyFlips then uploads strength to it, so index stays -1 until initUniforms has run.
 */
package effect.blend;

import android.util.Log;

import app.filter.GlFilter;

public final class NormalBlendNode
        extends ShaderNode {
    /**
     * Location of the uIntensity uniform, -1 until initUniforms looks it up.
     */
    public int index;
    public String nodeName;
    public String shaderName;
    /**
     * Intensity uploaded on each applyFlips; it starts at 1.0 and setStrength changes it without a
     * range check.
     */
    public float strength;

    public NormalBlendNode() {
        nodeName = NormalBlendNode.class.getSimpleName();
        NormalBlendNode.class.getName();
        shaderName = "NormalBlend";
        BlendMode blendMode = BlendMode.Normal;
        strength = 1.0f;
        index = -1;
    }

    @Override
    public void onPostInit() {
        // -2 means no program, so the node stays off until setMode finds a shader.
        setProgramHandle(-2);
        setEnabled(false);
    }

    public final void setMode(BlendMode blendMode) {
        String blendName = blendName(blendMode);
        // A name missing from the filter map gives null, which is stored as handle -2.
        Integer valueOf = getShaderManager().getFilterMap().get(blendName);
        setProgramHandle(valueOf == null ? -2 : valueOf.intValue());
        // Only a positive handle enables the node; for example, a lookup miss leaves -2, and the
        // node stays disabled.
        setEnabled(getProgramHandle() > 0);
        if (isLogEnabled()) {
            String str = getProgramHandle() > 0 ? "ok" : "not ok";
            Log.w("jdoe", "jdoe PUGLAllInOneBlendNode mode=" + blendMode + ", name=" + blendName + ", shader=" + getProgramHandle() + ", " + str);
        }
    }

    @Override
    public void applyFlips() {
        super.applyFlips();
        // Sends the current strength to the uniform location found in initUniforms.
        setU1f(index, strength, "");
    }

    // Maps a blend mode to its shader name; modes without a shader fall back to NormalBlend.
    public final String blendName(BlendMode blendMode) {
        switch (blendMode) {
            case Darken:
                return "DarkenBlend";
            case Multiply:
                return "MultiplyBlend";
            case ColorBurn:
                return "ColorBurnBlend";
            case LinearBurn:
                return "LinearBurnBlend";
            case DarkerColor:
                return "DarkerColorBlend";
            case Lighten:
                return "LightenBlend";
            case Screen:
                return "ScreenBlend";
            case ColorDodge:
                return "ColorDodgeBlend";
            case LinearDodge:
                return "LinearDodgeBlend";
            case LighterColor:
                return "LighterColorBlend";
            case Overlay:
                return "OverlayBlend";
            case SoftLight:
                return "SoftLightBlend";
            case HardLight:
                return "HardLightBlend";
            case VividLight:
                return "VividLightBlend";
            case LinearLight:
                return "LinearLightBlend";
            case PinLight:
                return "PinLightBlend";
            case HardMix:
                return "HardMixBlend";
            case Difference:
                return "DifferenceBlend";
            case Exclusion:
                return "ExclusionBlend";
            case Subtract:
                return "SubtractBlend";
            case Divide:
                return "DivideBlend";
            case Saturation:
                return "SaturationBlend";
            case Color:
                return "ColorBlend";
            case Luminosity:
                return "LuminosityBlend";
            default:
                // Normal, Dissolve, Hue and None reach this branch.
                return "NormalBlend";
        }
    }

    @Override
    public String getShaderName() {
        return shaderName;
    }

    @Override
    public void initUniforms() {
        super.initUniforms();
        index = getUniformLocation("uIntensity");
    }

    public final void setStrength(float f) {
        strength = f;
    }

    @Override
    public String getSimpleName() {
        return nodeName;
    }
}
