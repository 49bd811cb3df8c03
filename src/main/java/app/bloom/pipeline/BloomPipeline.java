/*
 * Builds one fixed chain in which the adListener blur feeds valueNode, sigmaShaderSource,
 * composedFilter and finally colorFilter. colorFilter fills slot 0 of a NodeGraph while
 * contextHolder fills slot 1. HeavyBloomSwitch.enabled changes only the blur radius, 6 or 2, and
 * never the graph's shape.
 */
package app.bloom.pipeline;

import android.content.Context;

import engine.gl.scene.nodes.NodeFilterGroup;
import engine.gl.scene.nodes.helper.MultiPassBlurNode;
import engine.gl.scene.nodes.helper.ValueNode;
import engine.gl.scene.nodes.app2.OriginalInputNode;
import engine.gl.scene.nodes.graph.NodeGraph;

import app.core.filters.bitmap.TexturedColorAdjustFilter;
import app.core.filters.bitmap.SigmaShaderSource;
import app.core.filters.shaders.ComposedFilter;
import app.core.text.labels.HeavyBloomSwitch;

public class BloomPipeline extends NodeFilterGroup {

    // Color correction filter
    public TexturedColorAdjustFilter colorFilter;
    /**
     * The constructor overwrites this initializer in both branches, so the value that takes effect
     * comes from the switch check.
     */
    public float radius = 6;

    public OriginalInputNode contextHolder = new OriginalInputNode();

    public BloomPipeline(Context context) {

        if (HeavyBloomSwitch.enabled) {
            radius = 6;
        } else {
            radius = 2;
        }

        ValueNode valueNode = new ValueNode(-2.0f, 1);

        // radius is read here, so the switch check above must run first; a light build creates
        // this blur with radius 2.
        MultiPassBlurNode adListener = new MultiPassBlurNode(1, radius, 0.05f);

        SigmaShaderSource sigmaShaderSource = new SigmaShaderSource();

        ComposedFilter composedFilter = new ComposedFilter(context, 1.0f, 2.0f);
        colorFilter = new TexturedColorAdjustFilter(context, "fNogvpjfC");

        adListener.connect(valueNode);
        valueNode.connect(sigmaShaderSource);

        sigmaShaderSource.connect(composedFilter);

        composedFilter.connect(colorFilter);

        // Create graph
        NodeGraph nodeGraph = new NodeGraph();
        colorFilter.connect(nodeGraph);
        contextHolder.connect(nodeGraph);
        nodeGraph.connect(this);
        nodeGraph.setInput(colorFilter, 0);
        nodeGraph.setInput(contextHolder, 1);

        // Only the two nodes without an upstream connection, the blur and contextHolder, are
        // passed to addNode.
        addNode(adListener);
        addNode(contextHolder);
        addChild(sigmaShaderSource);
        addChild(valueNode);
        addChild(composedFilter);
        addChild(colorFilter);

        setRoot(nodeGraph);
    }


}
