/*
 * Holds the style resource id that WebPermissionDialog passes as its theme.
 */
package app.web.search;

public final class TerSearchStyles {
    public static final int tersearch_dialog = 2131887037;
}
