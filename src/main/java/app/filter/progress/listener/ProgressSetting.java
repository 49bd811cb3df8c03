/*
 * Generic abstract panel base that adds a setText hook whose default body is empty.
 */
package app.filter.progress.listener;

import app.ui.widget.panel.BasePanel;

public abstract class ProgressSetting<T> extends BasePanel<T> {

    public void setText(String txt){

    }

}
