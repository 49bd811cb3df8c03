package app.ad.core.main.fragment;

/**
 * The floating promotion picture of the home tab ({@link HomeTabFragment}). As for PromotionBanner's
 * types 0 and 1, type 0 opens a web page (titled {@link #getLink()}, at {@link #getKind()}) and
 * type 1 hands {@link #getKind()} to the deep-link navigator.
 */
public class PartnerApp {
    public String kind;
    public int type;
    public String link;
    /** How far above the bottom it stands, as a share of the screen height (0: the default). */
    public float ratio;
    /** Its width as a share of the screen width. */
    public float width;
    /** The picture's own width and height (the shown height keeps their ratio). */
    public int height;
    public int count;
    public String imageUrl;
    /** Whether it is to be shown; otherwise the home tab only runs its countdown. */
    public boolean shown;

    public String getKind() {
        return kind;
    }

    public int getType() {
        return type;
    }

    public String getLink() {
        return link;
    }

    public float getRatio() {
        return ratio;
    }

    public float getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getCount() {
        return count;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isShown() {
        return shown;
    }
}
