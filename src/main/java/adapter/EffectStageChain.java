/*
 * Chains a source node into an effect stage and then a composed filter that feeds this group,
 * registering the source node as the start, the stage as content and the composed filter as
 * overlay.
 */
package adapter;

import android.content.Context;

import app.gl.scene.effect.EffectStage;

public class EffectStageChain extends app.gl.scene.SceneFilterGroup {
    public EffectStageChain(Context context) {
        app.gl.scene.effect.SourceNode node = new app.gl.scene.effect.SourceNode(-2.0f, 1);
        EffectStage group = new EffectStage(1, 3.0f, 0.03f);
        app.core.filters.shaders.ComposedFilter outlet = new app.core.filters.shaders.ComposedFilter(context, 2.0f, 2.0f);

        node.add(group);
        group.add(outlet);
        outlet.add(this);


        register(node);
        setContent(group);
        setOverlay(outlet);
    }
}
