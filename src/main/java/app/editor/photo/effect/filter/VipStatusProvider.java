package app.editor.photo.effect.filter;

/**
 * Tells the filter list whether the user holds VIP.
 */
public interface VipStatusProvider {
    boolean isVip();
}
