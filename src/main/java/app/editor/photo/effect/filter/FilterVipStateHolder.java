package app.editor.photo.effect.filter;

/**
 * Holds the VIP state source of the filter list; null until the host sets one, which reads as
 * not VIP.
 */
public final class FilterVipStateHolder {
    public static final FilterVipStateHolder instance = new FilterVipStateHolder();

    public VipStatusProvider contextHolder;

    public VipStatusProvider getContextHolder() {
        return contextHolder;
    }

    public void setContextHolder(VipStatusProvider contextHolder) {
        this.contextHolder = contextHolder;
    }
}
