/*
 * Plain holder of public fields for one filter entry, with no methods.
 */
package photo.editor.model;

import app.gl.scene.ShapeNode;

public class FilterItem {
    public int sourceId;
    public String label;
    public boolean flagB;
    public int order;
    public boolean flagA;
    public int itemId;
    public ShapeNode shape;
    public boolean visible;
}
