package app.edit.page;

/**
 * One local filter of the thumbnail strip ({@code app.ui.effect.thumbnail.LocalFilterThumbnailAdapter}): its
 * title, icon, whether it carries the paid-filter badge, and whether it is the checked one. The
 * strip's frame shows the checked item as selected.
 */
public class FilterThumbnailItem {
    public String title;
    public int iconRes;
    public boolean badge;
    public boolean checked;

    public FilterThumbnailItem(String title, int iconRes, boolean badge) {
        this.title = title;
        this.iconRes = iconRes;
        this.badge = badge;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

    /** Whether the filter is a paid one that shows the badge (the strip hides it for VIP users). */
    public boolean shouldShowBadge() {
        return badge;
    }

    public boolean isSelected() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
