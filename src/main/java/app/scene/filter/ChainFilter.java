/*
 * Builds a fixed GL filter graph for one look: a Transition feeds the textured color-adjust
 * program, then a Vignette, a Tuning, the composed shader and an AdSettings node, whose result
 * meets the untouched source in a PipelineNode that outputs to this group. The constructor links
 * nodes in processing order, then registers both branch heads as initial filters, the inner nodes
 * as filters and the pipeline node as terminal. Only the program can be tuned afterwards, through
 * setParameter.
 */
package app.scene.filter;

import android.content.Context;

import app.core.filters.bitmap.TexturedColorAdjustFilter;
import app.core.filters.shaders.ComposedFilter;
import engine.gl.scene.nodes.NodeFilterGroup;
import engine.gl.scene.nodes.basic.AdSettings;
import engine.gl.scene.nodes.basic.Tuning;
import engine.gl.scene.nodes.basic.Vignette;
import engine.gl.scene.nodes.input.SourceFilter;
import engine.gl.scene.nodes.pipeline.PipelineNode;
import engine.gl.scene.nodes.transitions.Transition;

public class ChainFilter extends NodeFilterGroup {
    public ComposedFilter composed;
    public TexturedColorAdjustFilter program;
    /**
     * Second branch head: it links straight to the pipeline node, so the original frame reaches
     * blend input 1 without passing through any adjustment.
     */
    public SourceFilter contextHolder = new SourceFilter();

    public ChainFilter(Context context) {
        this.program = new TexturedColorAdjustFilter(context, "VKCdgIjDZ");
        Tuning adj = new Tuning(-1.0f, 1);
        AdSettings n3 = new AdSettings(1.5f);
        this.composed = new ComposedFilter(context, 2.0f, 2.0f);
        Transition n0 = new Transition(3, 2.0f);
        Vignette n4 = new Vignette(1, 2.0f, 0.0f);
        // Each link call sets the downstream node, so these five calls fix the processing order
        // regardless of the order the nodes were constructed in.
        n0.link(this.program);
        this.program.link(n4);
        n4.link(adj);
        adj.link(this.composed);
        this.composed.link(n3);
        // Blend the processed image (input 0) with the source (input 1)
        PipelineNode node = new PipelineNode();
        n3.link(node);
        this.contextHolder.link(node);
        node.link(this);
        // The link calls only connect the nodes; attach decides which slot each upstream fills, so
        // swapping these indices would swap processed and source images in the blend.
        node.attach(n3, 0);
        node.attach(this.contextHolder, 1);
        registerInitialFilter(n0);
        registerInitialFilter(this.contextHolder);
        registerFilter(this.program);
        registerFilter(adj);
        registerFilter(this.composed);
        registerFilter(n4);
        registerFilter(n3);
        registerTerminalFilter(node);
    }

    /**
     * Forwards to the color-adjust program only; every other node keeps the values passed to its
     * constructor.
     */
    public void setParameter(String name, float v) {
        this.program.setParameter(name, v);
    }
}
