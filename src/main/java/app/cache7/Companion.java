/*
 * Provides the only OptionsProvider instance, since the constructor is private.
 */
package app.cache7;

import app.main.core.feature.options.OptionsProvider;

public final class Companion implements OptionsProvider {
    public static final Companion INSTANCE = new Companion();

    private Companion() {
    }
}
