/*
 * A single no-argument callback for a click.
 */
package app.image.gallery.view.contract;

public interface ClickListener {
    void onClick();
}
