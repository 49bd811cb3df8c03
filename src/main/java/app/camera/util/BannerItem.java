/*
 * Carries one banner entry's six text fields and lets Android pass it between components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, the Parcel constructor reads them
 * back in that same order, and ItemCreator is the hook the platform calls to rebuild items and
 * arrays. equals and hashCode both cover all six fields, so items built from the same strings
 * compare and hash alike.
 */
package app.camera.util;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class BannerItem implements Parcelable {

    /**
     * Android looks up a public static field named CREATOR when unparcelling, so its name and type
     * must stay as they are.
     */
    public static final ItemCreator CREATOR = new ItemCreator();
    public String itemId;
    public String deepLink;
    public String title;
    public final String imgUrl;
    public final String percent;
    public String buttonContent;

    @Override
    public String toString() {
        return "id = " + this.itemId + ",deepLink = " + this.deepLink + ",title = " + this.title + ",id = " + this.itemId + ",imgUrl = " + this.imgUrl + ",percent = " + this.percent + ",buttonContent = " + this.buttonContent;
    }

    public int describeContents() {
        return 0;

    }

    /**
     * This write order is the read order in BannerItem(Parcel): changing it on one side only
     * shifts every later value into the wrong field.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.itemId);
        parcel.writeString(this.deepLink);
        parcel.writeString(this.title);
        parcel.writeString(this.imgUrl);
        parcel.writeString(this.percent);
        parcel.writeString(this.buttonContent);
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getImgUrl() {
        return this.imgUrl;
    }

    public final String getItemId() {
        return this.itemId;
    }

    public final String getButtonContent() {
        return this.buttonContent;
    }

    public final String getDeepLink() {
        return this.deepLink;
    }


    public BannerItem(String itemId, String deepLink, String title, String imgUrl, String percent, String buttonContent) {
        this.itemId = itemId;
        this.deepLink = deepLink;
        this.title = title;
        this.imgUrl = imgUrl;
        this.percent = percent;
        this.buttonContent = buttonContent;
    }

    public BannerItem(Parcel parcel) {
        this(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
    }


    /**
     * Intrinsics.areEqual is null-safe: two nulls count as equal, while null against a non-null
     * value does not.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BannerItem)) {
            return false;
        }
        BannerItem bannerItem = (BannerItem) other;
        if (!Intrinsics.areEqual(this.itemId, bannerItem.itemId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deepLink, bannerItem.deepLink)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, bannerItem.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imgUrl, bannerItem.imgUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.percent, bannerItem.percent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.buttonContent, bannerItem.buttonContent)) {
            return false;
        }
        return true;
    }


    /**
     * Each field's hash, or 0 when null, is folded in as h = h * 31 + fieldHash in field order.
     * With every field null except buttonContent = "a", each step gives 0 and the result is 97.
     * Keep an item unchanged while it sits in a hash-based set or map, since four hashed fields
     * are not final.
     */
    public int hashCode() {
        String itemId = this.itemId;
        int percentHash = 0;
        int hashCode = (itemId == null ? 0 : itemId.hashCode()) * 31;
        String deepLink = this.deepLink;
        int hashCode2 = (hashCode + (deepLink == null ? 0 : deepLink.hashCode())) * 31;
        String title = this.title;
        int hashCode3 = (hashCode2 + (title == null ? 0 : title.hashCode())) * 31;
        String imgUrl = this.imgUrl;
        int hashCode4 = (hashCode3 + (imgUrl == null ? 0 : imgUrl.hashCode())) * 31;
        String percent = this.percent;
        if (percent != null) {
            percentHash = percent.hashCode();
        }
        return ((hashCode4 + percentHash) * 31) + (this.buttonContent == null ? 0 : this.buttonContent.hashCode());
    }

    public static final class ItemCreator implements Parcelable.Creator<BannerItem> {
        public ItemCreator() {}

        @Override // android.os.Parcelable.Creator
        public BannerItem createFromParcel(Parcel parcel) {
            return new BannerItem(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public BannerItem[] newArray(int size) {
            return new BannerItem[size];
        }
    }

}
