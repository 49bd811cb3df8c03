/*
 * Wires a multi-pass blur into a ComposedFilter, then colorAdjust, then a ContrastFilter. A
 * DualPort joins the contrast result in slot 0 with a ResizeFilter at factor 1 in slot 1 and
 * passes it to this group. The resize and blur nodes are registered as inputs, and the three
 * middle stages as outputs. colorAdjust and listener stay in public fields, so callers can reach
 * them after construction.
 */
package app.core.filters.effects.group;

import android.content.Context;

import app.core.filters.bitmap.ColorAdjustFilter;
import app.core.filters.shaders.ComposedFilter;
import app.gl.engine.scene.InputOutputFilterGroup;
import app.gl.engine.scene.basic.ResizeFilter;
import app.gl.engine.scene.ports.DualPort;

public class FilterChain extends InputOutputFilterGroup {

    public ColorAdjustFilter colorAdjust = new ColorAdjustFilter();

    public ComposedFilter listener;

    public FilterChain(Context context) {

        app.gl.engine.scene.helper.MultiPassBlurFilter colorGroup = new app.gl.engine.scene.helper.MultiPassBlurFilter(
                2,
                1f, 0.05f
        );
        listener = new ComposedFilter(
                context,
                2f, 2f
        );
        ContrastFilter contrast = new ContrastFilter(context, "0uvTCKVxT");
        ResizeFilter resize = new ResizeFilter(1f);

        DualPort pivot = new DualPort();

        colorGroup.addChild(listener);
        listener.addChild(colorAdjust);
        colorAdjust.addChild(contrast);
        contrast.addChild(pivot);

        resize.addChild(pivot);
        pivot.addChild(this);

        // The contrast result must stay in slot 0 and the resize output in slot 1; the port tells
        // its two inputs apart only by slot.
        pivot.setInput(contrast, 0);
        pivot.setInput(resize, 1);

        setInput(resize);
        setInput(colorGroup);

        setOutput(listener);
        setOutput(colorAdjust);
        setOutput(contrast);

        setTarget(pivot);

    }

}
