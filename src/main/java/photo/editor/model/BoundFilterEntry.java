package photo.editor.model;

import androidx.annotation.ColorInt;

import app.filter2.FilterInfo;

//Entry to carry a filter and its position
public class BoundFilterEntry {
    public int index;
    public FilterInfo filterInfo;
    /**
     * Pairs a filter with its position; index keeps the value passed in.
     */
    public BoundFilterEntry(int position, FilterInfo info, @ColorInt int originalLayer) {
        index = position;
        filterInfo = info;
    }
}
