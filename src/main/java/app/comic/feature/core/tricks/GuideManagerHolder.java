package app.comic.feature.core.tricks;

/**
 * Names the reward-ad entry of a trick type.
 */
public final class GuideManagerHolder {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /** The entry the type's reward ad is counted under: the type itself, or null for none. */
        public String lookup(String type) {
            return type == null || type.isEmpty() ? null : type;
        }
    }
}
