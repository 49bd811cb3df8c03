/*
 * Raises contrast, darkens the frame and runs it through a vignette and two blur stages, then
 * blends in a cached bitmap last. The output node takes the blended chain in slot 0 and the frame
 * from group in slot 1. colorAdjust and group are the group's two entry points.
 */
package app.graphics.scene.effects.texture;

import android.content.Context;

import app.core.filters.bitmap.SliderColorAdjustFilter;
import app.core.filters.shaders.ComposedFilter;
import engine.gl.render.scene.RenderFilterGroup;
import engine.gl.render.scene.helper.AdListener;

public class BlurTextureFilterGroup extends RenderFilterGroup {
    public SliderColorAdjustFilter colorAdjust = new SliderColorAdjustFilter();
    public engine.gl.render.scene.group.OriginalInputGroup group = new engine.gl.render.scene.group.OriginalInputGroup();

    public BlurTextureFilterGroup(Context context) {
        // A contrast of 1.4 and brightness of -0.05 are set once here; there is no other setter in
        // this class.
        this.colorAdjust.setContrast(1.4f);
        this.colorAdjust.setBrightness(-0.05f);
        AdListener vignette = new AdListener(1, 4.0f, 0.03f);
        TextureBlendFilter texture = new TextureBlendFilter(context, "NCTczRCZc");
        ComposedFilter hBlur = new ComposedFilter(context, 2.0f, 2.0f);
        engine.gl.render.scene.nodes.MultiPassBlurFilter textureProxy = new engine.gl.render.scene.nodes.MultiPassBlurFilter(2, 2.0f);
        // Chain order is colorAdjust, vignette, textureProxy, hBlur, texture, so the bitmap is
        // blended after both blurs and stays sharp.
        this.colorAdjust.addChild(vignette);
        vignette.addChild(textureProxy);
        textureProxy.addChild(hBlur);
        hBlur.addChild(texture);
        engine.gl.render.scene.output.GroupOutputFilter textureOutput = new engine.gl.render.scene.output.GroupOutputFilter();
        texture.addChild(textureOutput);
        group.addChild(textureOutput);
        // The output feeds back into this group, which gives the group its result.
        textureOutput.addChild(this);
        textureOutput.setInput(texture, 0);
        textureOutput.setInput(group, 1);
        addInput(this.colorAdjust);
        addInput(group);
        // Inner nodes are added as members; only colorAdjust and group receive frames directly.
        add(vignette);
        add(hBlur);
        add(textureProxy);
        add(texture);
        setOutput(textureOutput);
    }
}
