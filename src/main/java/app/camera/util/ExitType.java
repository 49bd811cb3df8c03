/*
 * Four named exit types; each enum constant is a single shared instance.
 */
package app.camera.util;

public enum ExitType {
    TYPE_FIRST_PAGE, TYPE_EXIT_CUTOUT, TYPE_EXIT_APP, TYPE_EXIT_GROW_OLD
}
