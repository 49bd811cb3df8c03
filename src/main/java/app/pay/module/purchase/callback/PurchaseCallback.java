package app.pay.module.purchase.callback;

/**
 * The callback ShareBridge.startAction hands the purchase flow; the first commit calls no member
 * of it, so it declares none.
 */
public interface PurchaseCallback {
}
