package app.observer.tags;

/**
 * The broadcast sent when the user's tags have been fetched again; the stats sync's receiver
 * (app.stats.TaskContinuation) then asks for the configs that depend on them, 3 s later.
 * Nothing in the tree sends it yet (the tag service is outside the build).
 */
public final class TagRefreshEvents {
    public static final String ACTION = "app.observer.tags.action.TAGS_REFRESHED";

    private TagRefreshEvents() {
    }
}
