package app.base.core.common.feature.presenter.template;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The templates the user picked in this run, by their cover address (the presenter puts one in
 * from a background task, so access is synchronized).
 */
public final class TemplateStateManager {
    public static final TemplateStateManager INSTANCE = new TemplateStateManager();

    private final Set<String> picked = new LinkedHashSet<>();

    private TemplateStateManager() {
    }

    public synchronized void put(String coverUrl) {
        picked.add(coverUrl);
    }
}
