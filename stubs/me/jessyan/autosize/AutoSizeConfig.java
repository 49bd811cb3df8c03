// Stand-in for AndroidAutoSize (me.jessyan.autosize), which Maven Central does not serve.
package me.jessyan.autosize;

/** Screen-adaptation settings; this stand-in only keeps them. */
public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private boolean customFragment;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /** Whether fragments may give their own adaptation baseline. */
    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        this.customFragment = customFragment;
        return this;
    }
}
