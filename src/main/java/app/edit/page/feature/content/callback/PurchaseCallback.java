package app.edit.page.feature.content.callback;

/**
 * What the content editor's purchase panel reports: the buy button, the close button (after the
 * panel has slid down) and the cancel button.
 */
public interface PurchaseCallback {

    void confirm();

    void close();

    void cancel();
}
