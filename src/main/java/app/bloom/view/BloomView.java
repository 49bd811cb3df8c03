/*
 * Builds a bloom chain in which valueNode feeds a ThresholdFilter, then mainNode, then a
 * contrast-boosted colorFilter and an IntensityFilter. The IntensityFilter output fills slot 0 of
 * a NodeGraph, and contextHolder fills slot 1. Only mainNode depends on the switch: it is a
 * ComposedFilter in heavy mode and a PostProcessNode otherwise.
 */
package app.bloom.view;

import android.content.Context;

import app.gl.scene.ShapeNode;
import engine.gl.scene.nodes.NodeFilterGroup;
import engine.gl.scene.nodes.graph.NodeGraph;
import engine.gl.scene.nodes.helper.ValueNode;
import engine.gl.scene.nodes.post.PostProcessNode;

import app.core.filters.bitmap.TexturedColorAdjustFilter;
import app.core.filters.shaders.ComposedFilter;
import app.core.text.labels.HeavyBloomSwitch;

/**
 * Builds a fixed filter chain in the constructor; the graph shape depends on
 * HeavyBloomSwitch.enabled as read once at construction time.
 */
public class BloomView extends NodeFilterGroup {
    public engine.gl.scene.nodes.app2.OriginalInputNode contextHolder = new engine.gl.scene.nodes.app2.OriginalInputNode();
    /**
     * Typed as ShapeNode so that either branch's node can be stored here and wired the same way
     * downstream.
     */
    public ShapeNode mainNode;

    // Color correction filter
    public TexturedColorAdjustFilter colorFilter;

    public BloomView(Context context) {

        // The arguments give textId 1, intensity 20 and threshold 0.02f, which ThresholdFilter
        // uploads as u_Intensity and u_Threshold.
        ThresholdFilter stickerInfo = new ThresholdFilter(1, 20, 0.02f);

        if (HeavyBloomSwitch.enabled) {
            mainNode = new ComposedFilter(context, 2.0f, 2.0f);
        } else {
            mainNode = new PostProcessNode(2, 1.0f);
        }

        ValueNode valueNode = new ValueNode(-2.0f, 1);

        // Color correction filter
        colorFilter = new TexturedColorAdjustFilter(context, "BIjtPldDL");
        // Contrast 2.0, saturation 1.6 and brightness 0.10 are set once here, and nothing else in
        // this class changes them.
        colorFilter.setContrast(2.0f);
        colorFilter.setSaturation(1.6f);
        colorFilter.setBrightness(0.10f);

        IntensityFilter intensityFilter = new IntensityFilter();

        valueNode.connect(stickerInfo);
        stickerInfo.connect(mainNode);
        mainNode.connect(colorFilter);
        colorFilter.connect(intensityFilter);

        // Create graph
        NodeGraph nodeGraph = new NodeGraph();
        intensityFilter.connect(nodeGraph);
        contextHolder.connect(nodeGraph);
        nodeGraph.connect(this);

        nodeGraph.setInput(intensityFilter, 0);
        nodeGraph.setInput(contextHolder, 1);

        addNode(valueNode);
        addNode(contextHolder);
        addChild(mainNode);
        addChild(stickerInfo);
        addChild(colorFilter);
        addChild(intensityFilter);

        setRoot(nodeGraph);
    }
}
