package app.ad.core.main.fragment;

/**
 * Holds the floating promotion picture the home tab shows ({@link PartnerApp}); null while there
 * is none. What loads it is not in the tree, so it stays null until set.
 */
public final class StatisticsHelper {

    public static final Companion Companion = new Companion();

    private static final StatisticsHelper INSTANCE = new StatisticsHelper();

    public PartnerApp item;

    public PartnerApp getItem() {
        return item;
    }

    public static final class Companion {
        public StatisticsHelper get() {
            return INSTANCE;
        }
    }
}
