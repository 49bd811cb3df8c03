package app.book.model;

import android.os.Parcel;

import androidx.room.ColumnInfo;

import app.common.util.StringDecoder;

import kotlin.jvm.internal.Intrinsics;
public final class ChapterEntity extends BookBase {

    @ColumnInfo(name = "prev_url")
    public String prevUrl;

    public ChapterEntity(int id, int categoryId,
                         String prevUrl, String resUrl) {
        super(id, categoryId, resUrl);
        Intrinsics.checkNotNullParameter(prevUrl, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(resUrl, StringDecoder.decode(""));
        this.prevUrl = prevUrl;
    }

    @Override
    public String toString() {
        String sb = StringDecoder.decode("") +
                getId() +
                StringDecoder.decode("") +
                getCategoryId() +
                StringDecoder.decode("") +
                prevUrl +
                StringDecoder.decode("") +
                getResUrl() +
                StringDecoder.decode("") +
                super.toString() + "}";
        return sb;
    }

    public final String getPrevUrl() {
        return this.prevUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, StringDecoder.decode(""));
        dest.writeInt(this.getId());
        dest.writeInt(this.getCategoryId());
        dest.writeString(this.prevUrl);
        dest.writeString(this.getResUrl());
        dest.writeString(this.getTitle());
        dest.writeString(this.getName());
        dest.writeLong(this.getSize());
        dest.writeInt(this.isTop() ? 1 : 0);
        dest.writeInt(this.getLockType());
        dest.writeDouble(this.getPrice());
        dest.writeInt(this.getAuthorId());
        dest.writeString(this.getAuthorNick());
        dest.writeString(this.getAuthorPortrait());
        dest.writeString(this.getDescription());
        dest.writeString(this.getSpeechId());
    }

    public ChapterEntity(Parcel parcel) {
        this(parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString());
            Intrinsics.checkNotNullParameter(parcel, StringDecoder.decode(""));
            this.setTitle(parcel.readString());
            this.setName(parcel.readString());
            this.setSize(parcel.readLong());
            this.setTop(1 == parcel.readInt());
            this.setLockType(parcel.readInt());
            this.setPrice(parcel.readDouble());
            this.setAuthorId(parcel.readInt());
            this.setAuthorNick(parcel.readString());
            this.setAuthorPortrait(parcel.readString());
            this.setDescription(parcel.readString());
            this.setSpeechId(parcel.readString());
    }

    public static final Creator<ChapterEntity> CREATOR = new Creator<ChapterEntity>() {
        @Override
        public ChapterEntity createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, StringDecoder.decode(""));
            return new ChapterEntity(parcel);
        }

        @Override
        public ChapterEntity[] newArray(int i) {
            return new ChapterEntity[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
