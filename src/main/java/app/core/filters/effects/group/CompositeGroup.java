/*
 * Builds a fixed filter graph: a colour-adjust filter with saturation 1.3 and brightness -0.1
 * feeds an effect filter, which feeds a FilterChain. A Port then takes the chain result in slot 0
 * and the public shapeGroup in slot 1 and passes its output to this group. The registered inputs,
 * outputs and target tell the group where frames enter, which inner filters produce output, and
 * which node ends the graph.
 */
package app.core.filters.effects.group;

import android.content.Context;

import app.core.filters.bitmap.TexturedColorAdjustFilter;
import app.gl.engine.scene.InputOutputFilterGroup;
import app.gl.engine.scene.basic.ShapeGroup;
import app.gl.engine.scene.effects.EffectFilter;
import app.gl.engine.scene.ports.Port;

public class CompositeGroup extends InputOutputFilterGroup {

    public FilterChain chain;
    public TexturedColorAdjustFilter nestedGroup;

    public ShapeGroup shapeGroup = new ShapeGroup();

    public CompositeGroup(final Context context) {
        nestedGroup = new TexturedColorAdjustFilter(
                context,
                "fNogvpjfC"
        );
        nestedGroup.setSaturation(1.3f);
        nestedGroup.setBrightness(-0.1f);

        EffectFilter firstGroup = new EffectFilter(
                2,
                2f
        );

        chain = new FilterChain(context);

        nestedGroup.addChild(firstGroup);
        firstGroup.addChild(chain);

        // Combines the chain output with the shape group
        Port pivot = new Port();
        chain.addChild(pivot);

        shapeGroup.addChild(pivot);
        pivot.addChild(this);

        // Slot order decides which image the port sees as the first input; swapping these two
        // calls would swap the chain result and the shape group.
        pivot.setInput(chain, 0);
        pivot.setInput(shapeGroup, 1);

        setInput(nestedGroup);
        setInput(shapeGroup);

        setOutput(firstGroup);
        setOutput(chain);

        setTarget(pivot);

    }
}
