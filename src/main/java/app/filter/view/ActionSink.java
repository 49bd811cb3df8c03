/*
 * Callback contract for applying, removing or selecting a single filter entry.
 */
package app.filter.view;

import app.filter2.FilterInfo;

public interface ActionSink {
    void onApply(FilterInfo filterInfo);

    void onRemove(FilterInfo filterInfo);

    void onSelect(FilterInfo filterInfo);
}
