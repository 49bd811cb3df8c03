package ad.flow.nativead;

/**
 * The native ad flow's listener for moving between its pages, handed to the shared
 * {@link CacheHolder.Companion} at set-up. No callback of it is called in the build yet.
 */
public interface TransitionListener {
}
