/*
 * Mutable record of a sticker's list position, its material and its download progress. Progress is
 * part of both equality and the hash code.
 */
package app.resource.drawable;

import material.model.StickerMaterial;
import app.core.util.Preconditions2;

public final class DownResourceInfo {
    /**
     * The fields are public and non-final, so code can write them directly, not only through
     * setProgress.
     */
    public int position;

    public StickerMaterial stickerInfo;

    public int progress;

    public DownResourceInfo(int position, StickerMaterial stickerInfo, int progress) {
        Preconditions2.checkNotNull(stickerInfo, "stickerInfo");
        this.position = position;
        this.stickerInfo = stickerInfo;
        this.progress = progress;
    }

    /**
     * Because progress feeds hashCode and equals, a call here changes this object's hash and what
     * it equals.
     */
    public final void setProgress(int progress) {
        this.progress = progress;
    }

    public final StickerMaterial getStickerInfo() {
        return stickerInfo;
    }

    public final int getPosition() {
        return position;
    }

    public final int getProgress() {
        return progress;
    }

    @Override
    public String toString() {
        return "DownResourceInfo(position=" + this.position + ", stickerInfo=" + this.stickerInfo + ", progress=" + this.progress + ")";
    }

    @Override
    public int hashCode() {
        int result = this.position;
        // Depends on stickerInfo being non-null, as checked in the constructor. With position 3
        // and progress 50 the result is (3*31 + h)*31 + 50, where h is the sticker's hash.
        result = result * 31 + this.stickerInfo.hashCode();
        result = result * 31 + this.progress;
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof DownResourceInfo)) {
            return false;
        }

        DownResourceInfo that = (DownResourceInfo) other;
        if (this.position != that.position) return false;
        if (!Preconditions2.areEqual(this.stickerInfo, that.stickerInfo)) return false;
        if (this.progress != that.progress) return false;
        return true;
    }
}
