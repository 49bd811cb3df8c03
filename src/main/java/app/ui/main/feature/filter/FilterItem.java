package app.ui.main.feature.filter;

/**
 * The filter a Presenter reports; PresenterHelper's default reports none. Type 0 is a filter of
 * the regular list (by id, with its strength 0..1); any other type is an item of the cut list.
 */
public class FilterItem {
    public int type;
    public int filter;
    public float intensity;
}
