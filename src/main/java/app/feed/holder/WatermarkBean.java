/*
 * A watermark entry that extends StickerMaterial with a data type, two drawable resource ids and
 * an unlock type, all held in final fields. Equality, hashing and toString cover only these four
 * fields, not state inherited from StickerMaterial.
 */
package app.feed.holder;

import material.model.MaterialKind;
import material.model.StickerMaterial;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WatermarkBean extends StickerMaterial {

    public final DataType dataType;
    public final int iconResId;
    public final int iconPreviewResId;
    public final WatermarkUnlockType unlockType;

    // Bits of mask select default values for the parameters that follow dataType
    public WatermarkBean(DataType dataType, int iconResId, int iconPreviewResId,
                         WatermarkUnlockType unlockType, int mask, DefaultConstructorMarker marker) {
        // Bit 2 zeroes iconResId, bit 4 zeroes iconPreviewResId and bit 8 sets unlockType to NONE;
        // no bit replaces dataType, and marker is never read. Example: mask 12 keeps iconResId but
        // uses 0 for the preview and NONE for unlocking.
        this(dataType, (mask & 2) != 0 ? 0 : iconResId, (mask & 4) != 0 ? 0 : iconPreviewResId,
                (mask & 8) != 0 ? WatermarkUnlockType.NONE : unlockType);
    }

    public WatermarkBean(DataType dataType, int iconResId, int iconPreviewResId,
                         WatermarkUnlockType unlockType) {
        // Key, price and file path, which the holders read, are inherited from StickerMaterial;
        // here it receives two empty strings and NORMAL.
        super("", "", MaterialKind.NORMAL);
        Intrinsics.checkNotNullParameter(dataType, "dataType");
        Intrinsics.checkNotNullParameter(unlockType, "unlockType");
        this.dataType = dataType;
        this.iconResId = iconResId;
        this.iconPreviewResId = iconPreviewResId;
        this.unlockType = unlockType;
    }

    public final int getIconResId() {
        return this.iconResId;
    }

    public final int getIconPreviewResId() {
        return this.iconPreviewResId;
    }

    public final WatermarkUnlockType getUnlockType() {
        return this.unlockType;
    }

    public final DataType getDataType() {
        return this.dataType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WatermarkBean)) {
            return false;
        }
        WatermarkBean other = (WatermarkBean) o;
        // Inherited fields such as the key are not compared, so two beans differing only in key
        // are equal.
        if (this.dataType != other.dataType) {
            return false;
        }
        if (this.iconResId != other.iconResId) {
            return false;
        }
        if (this.iconPreviewResId != other.iconPreviewResId) {
            return false;
        }
        return this.unlockType == other.unlockType;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in the same order equals compares them, so equal
        // beans always hash alike.
        return ((this.dataType.hashCode() * 31 + this.iconResId) * 31 + this.iconPreviewResId) * 31
                + this.unlockType.hashCode();
    }

    @Override
    public String toString() {
        return "WatermarkBean(dataType=" + this.dataType + ", iconResId=" + this.iconResId
                + ", iconPreviewResId=" + this.iconPreviewResId + ", unlockType=" + this.unlockType + ")";
    }

}
