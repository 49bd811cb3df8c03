package app.editor.core.base.filter.entry;

import app.filter2.FilterInfo;

/**
 * One row of the filter list: the filter, the name of the group it is listed under and the
 * colour of that group.
 */
public class BoundFilterEntry {
    public String groupName;
    public FilterInfo filter;
    public int color;

    public BoundFilterEntry(String groupName, FilterInfo filter, int color) {
        this.groupName = groupName;
        this.filter = filter;
        this.color = color;
    }
}
