/*
 * Builds a second fixed filter graph: a Vignette feeds the composed shader, then a Transition, a
 * Tuning and the textured color-adjust program, whose output is blended with the raw source in a
 * PipelineNode that outputs to this group. Unlike the other chains, the processing starts with the
 * Vignette and ends with the program. No setter is provided, so any later tuning has to go through
 * the public program and composed fields.
 */
package app.scene.layer;

import android.content.Context;

import app.core.filters.bitmap.TexturedColorAdjustFilter;
import app.core.filters.shaders.ComposedFilter;
import engine.gl.scene.nodes.NodeFilterGroup;
import engine.gl.scene.nodes.basic.Tuning;
import engine.gl.scene.nodes.basic.Vignette;
import engine.gl.scene.nodes.input.SourceFilter;
import engine.gl.scene.nodes.pipeline.PipelineNode;
import engine.gl.scene.nodes.transitions.Transition;

public class LayerChain extends NodeFilterGroup {
    public SourceFilter contextHolder = new SourceFilter();
    public ComposedFilter composed;
    public TexturedColorAdjustFilter program;

    public LayerChain(Context context) {
        Transition n0 = new Transition(2, 1.0f);
        Vignette view = new Vignette(2, 2.0f, 0.04f);
        this.composed = new ComposedFilter(context, 2.0f, 3.0f);
        Tuning adj = new Tuning(-3.0f, 1);
        // Constructed last but linked as the final processing step; position in the graph comes
        // only from the link calls below.
        this.program = new TexturedColorAdjustFilter(context, "fNogvpjfC");
        view.link(this.composed);
        this.composed.link(n0);
        n0.link(adj);
        adj.link(this.program);
        // Blend the processed image (input 0) with the source (input 1)
        PipelineNode node = new PipelineNode();
        this.program.link(node);
        this.contextHolder.link(node);
        node.link(this);
        node.attach(this.program, 0);
        node.attach(this.contextHolder, 1);
        registerInitialFilter(view);
        registerInitialFilter(this.contextHolder);
        registerFilter(n0);
        registerFilter(this.composed);
        registerFilter(adj);
        registerFilter(this.program);
        registerTerminalFilter(node);
    }
}
