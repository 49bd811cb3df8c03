package app.editor.photo.effect.filter;

/**
 * Tells the filter list whether the user holds VIP.
 */
public interface AppContextHolder {
    boolean isVip();
}
