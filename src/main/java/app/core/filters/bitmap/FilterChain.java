/*
 * Assembles a fixed pipeline in the constructor and exposes it as one filter. Input flows through
 * a SliderColorAdjustFilter, a Link, a background node and then a bitmap-driven layer. When
 * tryUseTable is false, the layer's output and a StrengthValue are joined in a FilterGraph, and
 * that graph is the output; otherwise the layer itself is the output. Afterwards, setParameter
 * tunes either the strength or the color adjustment.
 */
package app.core.filters.bitmap;

import android.content.Context;
import app.core.filters.FilterKeys;
import app.gl.scene.MultiInputFilter;
import app.gl.scene.BaseFilter;
import app.gl.scene.ShapeNode;
import app.gl.scene.app2.StrengthValue;
import app.gl.scene.helper.Link;
import app.gl.scene.helper.Shift;
import app.gl.scene.graph.FilterGraph;
import app.core.filters.shaders.ComposedFilter;
import app.text.labels.core.ActionFactory;

public class FilterChain extends BaseFilter {
    public SliderColorAdjustFilter colorAdjust;
    public StrengthValue strengthValue;
    /**
     * Starts at 1; once setParameter receives the saturation key it holds v / 10.
     */
    public float strength = 1;
    public FilterChain(Context context, String name, int opacity,int filterType, boolean tryUseTable, int color){
        super();
        MultiInputFilter bitmapLayer;
        // levelsType selects the image lookup, brightnessType the plain lookup, and any other
        // type the sigma filter.
        if (filterType == FilterKeys.levelsType){
            bitmapLayer = new ImageLutFilter(context, name, opacity);
        }else if (filterType == FilterKeys.brightnessType){
            bitmapLayer = new LutFilter(context, name, opacity);
        }else {
            bitmapLayer = new BitmapSigmaFilter(context, name, opacity);
        }
        ShapeNode bgColor;
        // ActionFactory.enabled picks the background node, a ComposedFilter when set and a Shift
        // otherwise; both branches below wire it the same way.
        if (ActionFactory.enabled){
            bgColor = new ComposedFilter(context,2f,2f);
        }else {
            bgColor = new Shift(-2f, 1);
        }

        if (tryUseTable) {

            colorAdjust = new SliderColorAdjustFilter();
            Link link = new Link(1,color,0.03f);
            colorAdjust.connect(link);
            link.connect(bgColor);

            bgColor.connect(bitmapLayer);
            bitmapLayer.connect(this);


            addTarget(colorAdjust);
            attach(link);
            attach(bgColor);
            setOutput(bitmapLayer);
        }else {
            colorAdjust = new SliderColorAdjustFilter();
            Link link = new Link(1,color,0.03f);

            FilterGraph filterGraph = new FilterGraph();
            strengthValue = new StrengthValue(strength);

            // The graph takes the layer at slot 0 and the strength value at slot 1, and
            // strengthValue is also added as a target of this chain alongside colorAdjust.
            bitmapLayer.connect(filterGraph);
            strengthValue.connect(filterGraph);
            filterGraph.addTarget(bitmapLayer,0);
            filterGraph.addTarget(strengthValue,1);

            colorAdjust.connect(link);
            link.connect(bgColor);

            bgColor.connect(bitmapLayer);
            filterGraph.connect(this);

            addTarget(colorAdjust);
            addTarget(strengthValue);
            attach(link);
            attach(bgColor);
            attach(bitmapLayer);
            setOutput(filterGraph);
        }
    }

    /**
     * The saturation key sets strength instead of reaching colorAdjust, so v = 5 gives 0.5, which
     * is pushed into strengthValue; every other name goes to colorAdjust.
     */
    public void setParameter(String name, float v){
        if (name.equals(FilterKeys.saturationKey)){
            strength = v / 10f;
            strengthValue.set(strength);
        }
        else {
            colorAdjust.setParameter(name, v);
        }
    }
}
