package app.book.model;

import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.PrimaryKey;

import java.io.Serializable;

import app.common.util.StringDecoder;

import kotlin.jvm.internal.Intrinsics;
public abstract class BookBase implements Parcelable, Serializable {

    @PrimaryKey
    @ColumnInfo(name = "id")
    public int id;
    @ColumnInfo(name = "cat_id")
    public int categoryId;
    @ColumnInfo(name = "res_url")
    public String resUrl;
    @ColumnInfo(name = "title")
    public String title;
    @ColumnInfo(name = "name")
    public String name;
    @ColumnInfo(name = "time")
    public Long time;
    @ColumnInfo(name = "size")
    public long size;
    @ColumnInfo(name = "is_top")
    public boolean top;
    @ColumnInfo(name = "lock_type")
    public int lockType;

    @ColumnInfo(name = "price")
    public double price;
    @ColumnInfo(name = "author_id")
    public int authorId;
    @ColumnInfo(name = "author_nick")
    public String authorNick;
    @ColumnInfo(name = "author_portrait")
    public String authorPortrait;
    @ColumnInfo(name = "description")
    public String description;

    @ColumnInfo(name = "xunfeiId")
    public String speechId;

    /** Store list fields that the store page loader fills (not written to the parcel). */
    public String coverUrl;
    public int status;
    public int wordCount;
    public long updateTime;
    public String extra;

    public BookBase(int id, int categoryId, String resUrl) {
        Intrinsics.checkNotNullParameter(resUrl, StringDecoder.decode(""));
        this.id = id;
        this.categoryId = categoryId;
        this.resUrl = resUrl;
        this.time = Long.valueOf(0L);
    }

    public final String getResUrl() {
        return this.resUrl;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final long getSize() {
        return this.size;
    }

    public final void setSize(long size) {
        this.size = size;
    }

    public final boolean isTop() {
        return this.top;
    }

    public final void setTop(boolean top) {
        this.top = top;
    }

    public final int getLockType() {
        return this.lockType;
    }

    public final void setLockType(int lockType) {
        this.lockType = lockType;
    }

    public final int getId() {
        return this.id;
    }

    public final int getCategoryId() {
        return this.categoryId;
    }

    public final double getPrice() {
        return this.price;
    }

    public final void setPrice(double price) {
        this.price = price;
    }

    public final int getAuthorId() {
        return this.authorId;
    }

    public final void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public final String getAuthorNick() {
        return this.authorNick;
    }

    public final void setAuthorNick(String authorNick) {
        this.authorNick = authorNick;
    }

    public final String getAuthorPortrait() {
        return this.authorPortrait;
    }

    public final void setAuthorPortrait(String authorPortrait) {
        this.authorPortrait = authorPortrait;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getSpeechId() {
        return speechId;
    }

    public final void setSpeechId(String speechId) {
        this.speechId = speechId;
    }

    public final String getCoverUrl() {
        return coverUrl;
    }

    public final void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public final int getStatus() {
        return status;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final int getWordCount() {
        return wordCount;
    }

    public final void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }

    public final long getUpdateTime() {
        return updateTime;
    }

    public final void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public final String getExtra() {
        return extra;
    }

    public final void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public String toString() {
        String
        sb = StringDecoder.decode("") +
                this.id +
                StringDecoder.decode("") +
                this.categoryId +
                StringDecoder.decode("") +
                this.resUrl +
                StringDecoder.decode("") +
                this.title +
                StringDecoder.decode("") +
                this.name +
                StringDecoder.decode("") +
                this.size +
                StringDecoder.decode("") +
                this.top +
                StringDecoder.decode("") +
                this.lockType +
                StringDecoder.decode("") +
                this.price +
                StringDecoder.decode("") +
                this.authorId +
                StringDecoder.decode("") +
                this.authorNick +
                StringDecoder.decode("") +
                this.authorPortrait +
                StringDecoder.decode("") +
                this.description +
                StringDecoder.decode("") +
                this.time +
                StringDecoder.decode("") +
                this.speechId +
                ")";
        return sb;
    }
}
