/*
 * Lists three result display modes, NONE, FEED and AD, with no extra state.
 */
package app.photo.complete;

public enum ResultDisplayMode {
    NONE,
    FEED,
    AD,
}
