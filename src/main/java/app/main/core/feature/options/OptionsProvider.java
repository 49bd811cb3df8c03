package app.main.core.feature.options;

/**
 * Marks a holder of option values; it declares no members of its own.
 */
public interface OptionsProvider {
}
