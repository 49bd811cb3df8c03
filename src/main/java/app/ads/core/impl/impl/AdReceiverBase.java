package app.ads.core.impl.impl;

/**
 * Base type of the native loader's ad event receiver ({@code ads.nativead.loader.AdEventReceiver}),
 * which adds nothing to it. Nothing in the tree calls a member of either, so it holds none.
 */
public class AdReceiverBase {
}
