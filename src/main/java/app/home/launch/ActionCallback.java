/*
 * Two-outcome callback: one method for confirming, one for cancelling.
 */
package app.home.launch;

public interface ActionCallback {

  void onConfirm();

  void onCancel();
}
