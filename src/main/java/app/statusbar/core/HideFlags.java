package app.statusbar.core;

/**
 * Which system bars a {@link StatusBarStyler} hides.
 */
public enum HideFlags {
    /** Hides the status bar and the navigation bar. */
    FLAG_HIDE_BAR,
    /** Hides the status bar only. */
    FLAG_HIDE_STATUS_BAR
}
