/*
 * Base panel that carries a title string, set through setTitle.
 */
package app.panel.callback;

import app.ui.widget.panel.BasePanel;

public abstract class TitledPanel<T> extends BasePanel<T> {

    public String title;

    public void setTitle(String title) {
        this.title = title;
    }

}
