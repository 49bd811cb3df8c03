/*
 * Immutable holder of a single int, iconRes; equals, hashCode and toString all derive from that
 * one value, so instances with equal iconRes are interchangeable as map or set keys.
 */
package app.gallery.base.main.model;

public final class GalleryGuideInfo {
	public final int iconRes;

	public GalleryGuideInfo(int iconRes) {
		this.iconRes = iconRes;
	}

	public final int getIconRes() {
		return iconRes;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof GalleryGuideInfo)) {
			return false;
		}
		GalleryGuideInfo other = (GalleryGuideInfo)o;
		return iconRes == other.iconRes;
	}

	@Override
	public int hashCode() {
		return iconRes;
	}

	@Override
	public String toString() {
		return "GalleryGuideInfo(iconRes=" + iconRes + ")";
	}
}
