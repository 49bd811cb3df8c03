/*
 * Holds integer ids of boolean resources; o_isTablet, assigned in a static block, is not a
 * compile-time constant.
 */
package app.config;

/**
 * Boolean resource ids.
 */
public final class ConfigIds {

    public static final int abc_action_bar_embed_tabs = 2131034112;

    public static final int abc_config_actionMenuItemAllCaps = 2131034113;

    public static final int o_isTablet;

    static {
        o_isTablet = 2131034119;
    }
}
