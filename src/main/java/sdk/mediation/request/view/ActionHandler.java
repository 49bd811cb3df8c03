package sdk.mediation.request.view;

/**
 * The mediation layer's entry. Here only its VIP switch, set through
 * {@code NativeClickConfig.applyVipFree}: true while the user goes without VIP (ads are served),
 * false once VIP rights (or the remote VIP-for-free switch) take the ads away.
 */
public final class ActionHandler {
    private static volatile boolean vipFree = true;

    private ActionHandler() {
    }

    public static void setVipFree(boolean vipFree) {
        ActionHandler.vipFree = vipFree;
    }

    public static boolean isVipFree() {
        return vipFree;
    }
}
