/*
 * Returns an empty, unmodifiable list of entity classes and implements ResDaoBase, which declares
 * no methods.
 */
package app.ui.core.data.impl;

import java.util.Collections;
import java.util.List;

public final class RoomSpecsProvider implements ResDaoBase {
    public static List<Class<?>> entityClasses() {
        return Collections.emptyList();
    }
}
