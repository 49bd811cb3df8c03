/*
 * Builds a fixed filter graph in which a Transition feeds a slider-driven color adjust, then a
 * Vignette, the composed shader and a BitmapTexture with strength 4. The BitmapTexture result is
 * blended with the raw source in a PipelineNode that outputs to this group. Both branch heads are
 * registered as initial filters and the pipeline node as terminal. setParameter changes only the
 * color adjust stage.
 */
package app.scene.texture;

import android.content.Context;

import app.core.filters.bitmap.SliderColorAdjustFilter;
import app.core.filters.shaders.ComposedFilter;
import engine.gl.scene.nodes.NodeFilterGroup;
import engine.gl.scene.nodes.basic.Vignette;
import engine.gl.scene.nodes.input.SourceFilter;
import engine.gl.scene.nodes.pipeline.PipelineNode;
import engine.gl.scene.nodes.transitions.Transition;

public class VignetteBlendFilter extends NodeFilterGroup {
    public SliderColorAdjustFilter colorFilter = new SliderColorAdjustFilter();
    public SourceFilter contextHolder = new SourceFilter();
    public BitmapTexture texture;

    public VignetteBlendFilter(Context context) {
        Transition n0 = new Transition(1, 5.0f);
        Vignette n2 = new Vignette(1, 2.0f, 0.03f);
        this.texture = new BitmapTexture(context, "pUOXHPcVe", 4);
        ComposedFilter n3 = new ComposedFilter(context, 2.0f, 2.0f);
        n0.link(this.colorFilter);
        this.colorFilter.link(n2);
        n2.link(n3);
        // Placing the texture after the composed shader means its slot 0 receives the fully
        // processed frame, which it combines with its bitmap before the final blend.
        n3.link(this.texture);
        // Blend the processed image (input 0) with the source (input 1)
        PipelineNode node = new PipelineNode();
        this.texture.link(node);
        this.contextHolder.link(node);
        node.link(this);
        node.attach(this.texture, 0);
        node.attach(this.contextHolder, 1);
        registerInitialFilter(n0);
        registerInitialFilter(this.contextHolder);
        registerFilter(this.colorFilter);
        registerFilter(n2);
        registerFilter(n3);
        registerFilter(this.texture);
        registerTerminalFilter(node);
    }

    public void setParameter(String name, float v) {
        // Only the slider color filter is affected; the texture strength and the other nodes stay
        // as constructed.
        this.colorFilter.setParameter(name, v);
    }
}
