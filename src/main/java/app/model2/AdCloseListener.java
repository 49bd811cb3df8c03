package app.model2;

/**
 * The listener InstanceHolder keeps in its static field; the holder only stores and clears it.
 */
public interface AdCloseListener {
}
