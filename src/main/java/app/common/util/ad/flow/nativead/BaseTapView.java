package app.common.util.ad.flow.nativead;

/**
 * Holds the state listener type that {@link AbiTable#attach} takes as its source; AbiTable calls
 * none of its members.
 */
public final class BaseTapView {
    public interface StateListener {
    }
}
