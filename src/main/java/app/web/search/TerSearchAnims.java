/*
 * Holds the two fade animation resource ids for the search window.
 */
package app.web.search;

public final class TerSearchAnims {
    public static final int tersearch_window_fade_in = 2130772076;
    public static final int tersearch_window_fade_out = 2130772077;
}
