/*
 * Builds a blur-and-merge node graph in the constructor and picks one of two layouts from
 * HeavyBloomSwitch.enabled. In the heavy layout, colorAdjust darkens the input, and then
 * valueNode, the adListener blur, bitmapFilter and composedFilter run in sequence into slot 0 of
 * graph. In the light layout, the adListener blur feeds bitmapFilter, and mergeNode combines that
 * output with a SourceNode before it reaches graph slot 0. In both layouts, holder fills graph
 * slot 1, and graph is connected to this group and set as root.
 */
package app.bloom.blur;

import android.content.Context;

import engine.gl.scene.nodes.NodeFilterGroup;
import engine.gl.scene.nodes.helper.MultiPassBlurNode;
import engine.gl.scene.nodes.helper.ValueNode;
import engine.gl.scene.nodes.app2.OriginalInputNode;
import engine.gl.scene.nodes.app2.SourceNode;
import engine.gl.scene.nodes.graph.MergeNode;
import engine.gl.scene.nodes.graph.NodeGraph;

import app.core.text.labels.HeavyBloomSwitch;

import app.core.filters.bitmap.BitmapFilter;
import app.core.filters.bitmap.ColorAdjustFilter;
import app.core.filters.shaders.ComposedFilter;

public class BlurFilter extends NodeFilterGroup {

    /**
     * Assigned only in the heavy branch, so it stays null when HeavyBloomSwitch.enabled is false.
     */
    public ColorAdjustFilter colorAdjust;
    /**
     * radius stays 8 in both branches because nothing in this class reassigns it before it is
     * passed to MultiPassBlurNode.
     */
    public float radius = 8;

    public OriginalInputNode holder = new OriginalInputNode();
    public NodeGraph graph = new NodeGraph();
    public MultiPassBlurNode adListener;

    public BlurFilter(Context context) {

        if (HeavyBloomSwitch.enabled) {

            colorAdjust = new ColorAdjustFilter();
            colorAdjust.setBrightness(-0.2f);

            ValueNode valueNode = new ValueNode(-1.0f, 2);
            ComposedFilter composedFilter = new ComposedFilter(context, 2.0f, 2.0f);

            // The heavy blur passes a third argument, 0.01f, which the light branch's two-argument
            // constructor leaves out.
            adListener = new MultiPassBlurNode(1, radius, 0.01f);
            BitmapFilter bitmapFilter = new BitmapFilter(context, "LkTHSI2h7");

            colorAdjust.connect(valueNode);
            valueNode.connect(adListener);

            adListener.connect(bitmapFilter);
            bitmapFilter.connect(composedFilter);

            composedFilter.connect(graph);
            holder.connect(graph);
            graph.connect(this);
            // Slot 0 takes the processed chain and slot 1 takes the holder input, and the light
            // branch keeps the same slot order.
            graph.setInput(composedFilter, 0);
            graph.setInput(holder, 1);


            // In both branches, the nodes passed to addNode are exactly the ones with no upstream
            // connection, and every node fed by another node goes through addChild.
            addNode(colorAdjust);
            addNode(holder);

            addChild(valueNode);
            addChild(adListener);
            addChild(bitmapFilter);
            addChild(composedFilter);

            setRoot(graph);

        } else {
            adListener = new MultiPassBlurNode(1, radius);

            SourceNode sourceNode = new SourceNode();
            BitmapFilter bitmapFilter = new BitmapFilter(context, "LkTHSI2h7");
            MergeNode mergeNode = new MergeNode();

            adListener.connect(bitmapFilter);
            sourceNode.connect(mergeNode);

            bitmapFilter.connect(mergeNode);

            mergeNode.setInput(bitmapFilter, 0);
            mergeNode.setInput(sourceNode, 1);

            mergeNode.connect(graph);

            holder.connect(graph);
            graph.connect(this);
            graph.setInput(mergeNode, 0);
            graph.setInput(holder, 1);


            addNode(adListener);
            addNode(holder);
            addNode(sourceNode);

            addChild(bitmapFilter);
            addChild(mergeNode);

            setRoot(graph);
        }
    }
}
