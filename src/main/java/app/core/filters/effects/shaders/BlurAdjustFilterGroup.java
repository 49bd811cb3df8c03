/*
 * Builds a blur, then a first stage, then an AdjustFilter, with the first stage and the blur
 * settings chosen by ComposedBlurSwitch.enabled. The AdjustFilter result and innerGroup meet in a
 * Port that passes its output to this group. The blur and innerGroup are registered as inputs, and
 * the first stage and adjust as outputs.
 */
package app.core.filters.effects.shaders;

import android.content.Context;

import app.core.common.resources.ComposedBlurSwitch;
import app.core.filters.FilterKeys;
import app.core.filters.shaders.ComposedFilter;
import app.gl.engine.scene.FilterNode;
import app.gl.engine.scene.InputOutputFilterGroup;
import app.gl.engine.scene.basic.ShapeGroup;
import app.gl.engine.scene.helper.OffsetFilter;
import app.gl.engine.scene.ports.Port;

public class BlurAdjustFilterGroup extends InputOutputFilterGroup {

    public AdjustFilter adjust;

    public ShapeGroup innerGroup = new ShapeGroup();

    public BlurAdjustFilterGroup(final Context context, final String indexKey) {

        FilterNode firstGroup;
        FilterNode secondGroup;

        // The switch is read only here, so changing it later does not rewire groups that already
        // exist. When it is on, a ComposedFilter follows a blur built with 1.5, 0.03; when off, an
        // OffsetFilter follows one built with 0.5, 0.03.
        if (ComposedBlurSwitch.enabled) {
            firstGroup = new ComposedFilter(
                    context,
                    2f, 2f
            );
            secondGroup = new app.gl.engine.scene.helper.MultiPassBlurFilter(
                    2,
                    1.5f, 0.03f
            );
        } else {
            firstGroup = new OffsetFilter(-2f, 1);
            secondGroup = new app.gl.engine.scene.helper.MultiPassBlurFilter(
                    2,
                    0.5f, 0.03f
            );
        }

        adjust = new AdjustFilter(
                context,
                indexKey
        );
        // Through setParameter's mapping, 6 becomes a brightness uniform of 0.06*6-0.3 = 0.06.
        adjust.setParameter(FilterKeys.brightnessKey, 6f);

        secondGroup.addChild(firstGroup);
        firstGroup.addChild(adjust);

        // Combines the adjusted image with the inner group
        Port pivot = new Port();
        adjust.addChild(pivot);

        innerGroup.addChild(pivot);
        pivot.addChild(this);

        // The adjusted image takes slot 0 and innerGroup slot 1; swapping these calls would swap
        // the port's two inputs.
        pivot.setInput(adjust, 0);
        pivot.setInput(innerGroup, 1);

        setInput(secondGroup);
        setInput(innerGroup);

        setOutput(firstGroup);
        setOutput(adjust);

        setTarget(pivot);

    }
}
