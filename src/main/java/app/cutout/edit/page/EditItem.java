/*
 * Empty generic panel base that adds nothing to BasePanel.
 */
package app.cutout.edit.page;

import app.ui.widget.panel.BasePanel;

public abstract class EditItem<T> extends BasePanel<T> {
}
