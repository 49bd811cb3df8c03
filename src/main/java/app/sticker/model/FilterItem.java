/*
 * Holds a filter's id, type and progress, and can print or copy them.
 */
package app.sticker.model;

public class FilterItem {
    public int id;
    public int type;
    public float progress;

    @Override
    public String toString() {
        return "[" +
                " id:" + id +
                ";type" + type +
                ";progress" + progress +
                "]";
    }

    /**
     * All three fields are primitives, so the copy shares no state with this item.
     */
    public FilterItem copy(){
        FilterItem newObj=new FilterItem();
        newObj.id=id;
        newObj.type=type;
        newObj.progress=progress;
        return newObj;
    }
}
