/*
 * Empty marker type for payment events handed to WechatPayManager.
 */
package app.billing.purchase;

public interface PayEvent { }
