package perms.check.common;

/**
 * Whether the "grant it in the system settings" tip may be shown after a permission was denied for
 * good. No rule that limits it is known, so it may always be shown (a guess).
 */
public final class TipChecker {

    private TipChecker() {
    }

    public static boolean canShowTip() {
        return true;
    }
}
