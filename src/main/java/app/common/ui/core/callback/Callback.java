package app.common.ui.core.callback;

/**
 * The picker engine's loader-factory slot (the picker's own loader is used).
 */
public interface Callback {
}
