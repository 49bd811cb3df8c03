/*
 * Node of a panel tree whose children are taken, at construction time, from the providers
 * registered in PanelRegistry.
 */
package app.ui.widget.registry;

import java.util.List;
import java.util.Set;

public class PanelItem {

    public List<PanelItem> children;

    public String title;

    public boolean expanded = false;

    public boolean pinned = false;

    /** Shown dimmed and not clickable in the editor tool strip. */
    public boolean disabled = false;

    public int level;

    public int id;

    public int titleRes;

    public int iconRes;

    public int selectedIconRes;

    public int left;

    public int top;

    public int right;

    public int bottom;

    /**
     * The level doubles as the id; providers registered later do not change this item's children,
     * which stay null if no provider returns a list.
     */
    public PanelItem(int level) {
        this.id = level;
        this.level = level;
        Set<PanelProvider> providers = PanelRegistry.getProviders();
        if(providers != null) {
            // the first provider that returns a list supplies the children
            for(PanelProvider provider : providers) {
                // Iteration follows the registry's HashSet order, so when several providers return
                // lists, which one wins is unspecified.
                List<PanelItem> items = provider.getItems(level);
                if(items != null) {
                    children = items;
                    break;
                }
            }
        }
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
