/*
 * Abstract BasePanel subtype, generic in IOperation, that adds no members of its own.
 */
package app.ui.view;

import app.ui.widget.panel.BasePanel;

public abstract class OperationBase<IOperation> extends BasePanel<IOperation> {
}
