/*
 * Overlay host that also receives the filter groups once they are loaded.
 */
package app.home.listener;

import java.util.List;

import app.filter2.FilterGroup;
import ui.loading.overlay.OverlayHost;

public interface TemplateListener extends OverlayHost {

    void onGroupsLoaded(List<FilterGroup> groups);

}
