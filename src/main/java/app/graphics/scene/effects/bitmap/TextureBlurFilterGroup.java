/*
 * Builds a filter group that colour-adjusts the frame, blends in a cached bitmap and blurs the
 * result. A global flag picks the blur and vignette nodes. The output node takes the end of the
 * chain in slot 0 and the frame passed on by group in slot 1.
 */
package app.graphics.scene.effects.bitmap;

import android.content.Context;

import app.graphics.labels.core.HeavyBitmapBlurSwitch;
import app.core.filters.bitmap.TexturedColorAdjustFilter;
import app.core.filters.shaders.ComposedFilter;
import app.gl.scene.ShapeNode;
import engine.gl.render.scene.RenderFilterGroup;
import engine.gl.render.scene.helper.AdListener;

public class TextureBlurFilterGroup extends RenderFilterGroup {
    public TexturedColorAdjustFilter colorFilter;
    public engine.gl.render.scene.group.OriginalInputGroup group = new engine.gl.render.scene.group.OriginalInputGroup();

    public TextureBlurFilterGroup(Context context) {
        colorFilter = new TexturedColorAdjustFilter(context, "cxG6aU2gz");
        // The -0.05 brightness is applied at the head of the chain.
        colorFilter.setBrightness(-0.05f);
        BitmapBlendFilter bitmapBlendFilter = new BitmapBlendFilter(context, "hV9nWll8o");
        ShapeNode blur;
        ShapeNode vignette;
        // The flag selects which blur and vignette nodes are used
        if (HeavyBitmapBlurSwitch.enabled) {
            blur = new ComposedFilter(context, 2.0f, 3.0f);
            vignette = new AdListener(1, 4.0f, 0.03f);
        } else {
            blur = new engine.gl.render.scene.nodes.MultiPassBlurFilter(2, 2.0f);
            vignette = new AdListener(1, 1.0f, 0.03f);
        }
        // Chain order is colorFilter, vignette, bitmapBlendFilter, blur, output, so the blended
        // bitmap is also blurred.
        colorFilter.addChild(vignette);
        vignette.addChild(bitmapBlendFilter);
        bitmapBlendFilter.addChild(blur);
        engine.gl.render.scene.output.GroupOutputFilter output = new engine.gl.render.scene.output.GroupOutputFilter();
        blur.addChild(output);
        group.addChild(output);
        // The output feeds back into this group, which gives the group its result.
        output.addChild(this);
        output.setInput(blur, 0);
        output.setInput(group, 1);
        // colorFilter and group are both entry points, so every frame reaches the chain head and
        // the slot 1 path.
        addInput(colorFilter);
        addInput(group);
        // The inner nodes are added as members because they are not inputs.
        add(vignette);
        add(bitmapBlendFilter);
        add(blur);
        setOutput(output);
    }
}
