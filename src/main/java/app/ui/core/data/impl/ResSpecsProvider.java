/*
 * Returns an empty, unmodifiable list of entity classes and implements ResUnlockDao, which
 * declares no methods.
 */
package app.ui.core.data.impl;

import java.util.Collections;
import java.util.List;

public final class ResSpecsProvider implements ResUnlockDao {
    public static List<Class<?>> entityClasses() {
        return Collections.emptyList();
    }
}
