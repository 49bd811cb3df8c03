/*
 * Panel base that adds a public, settable title string.
 */
package app.ui.widget.panel;

public abstract class TitledPanel<T> extends BasePanel<T> {

    public String title;

    public void setTitle(String title) {
        this.title = title;
    }

}
