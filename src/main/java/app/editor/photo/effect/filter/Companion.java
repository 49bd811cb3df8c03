package app.editor.photo.effect.filter;

/**
 * Holds the VIP state source of the filter list; null until the host sets one, which reads as
 * not VIP.
 */
public final class Companion {
    public static final Companion instance = new Companion();

    public VipStatusProvider contextHolder;

    public VipStatusProvider getContextHolder() {
        return contextHolder;
    }

    public void setContextHolder(VipStatusProvider contextHolder) {
        this.contextHolder = contextHolder;
    }
}
