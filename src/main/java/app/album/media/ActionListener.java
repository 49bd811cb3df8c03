/*
 * Callback contract with two no-argument hooks: one primary action, one secondary.
 */
package app.album.media;

public interface ActionListener {

    void onPrimaryAction();

    void onSecondaryAction();
}
