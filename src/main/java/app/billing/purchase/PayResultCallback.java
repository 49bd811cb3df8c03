/*
 * Receives the two failure outcomes that WechatPayManager.pay reports to its caller.
 */
package app.billing.purchase;

public interface PayResultCallback {
    void onNotInstalled();
    void onError();
}
