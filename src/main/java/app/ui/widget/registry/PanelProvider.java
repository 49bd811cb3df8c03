/*
 * Supplies the child items for a panel level, or null to let another provider answer.
 */
package app.ui.widget.registry;

import java.util.List;

public interface PanelProvider {

    List<PanelItem> getItems(int panelLevel);

}
