package app.filter.lib.core.model.adjust;

import app.gl.scene.SceneFilterGroup;

/**
 * An effect filter picked for a layer: the GL filter built for its id, which the layer controller
 * runs over the layer's bitmap.
 */
public class FilterItem {
    public SceneFilterGroup filter;
}
