package app.billing.flow.purchase.model;

import java.io.Serializable;

/**
 * What a finished edit hands to the completion page for its statistics ("extra_statistic"): where
 * the picture came from and which feature made it, and whether the page may keep the original
 * bitmap cache.
 */
public class EditSession implements Serializable {
    public String scene;
    public String category;
    public String path;
    public String feature;
    public int type;
    /** Set by the completion launcher when the caller asked not to keep the cached original. */
    public boolean cacheDisabled;
    /** For a header-making session (type 5): whether the next pick makes a VIP header. */
    public boolean vip;
    /**
     * Whether the picture was picked (not made by the page itself); the completion page offers
     * watermark removal only then. No launcher sets it yet.
     */
    public boolean isPicked;
}
