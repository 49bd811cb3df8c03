package app.ripple.core;

/**
 * The view a ripple draws on; a ripple asks it for another frame while it is active (an Android
 * View implementing this interface already has the method).
 */
public interface RippleView {
    void invalidate();
}
