/*
 * Holds the columns shared by the resource entities (identity, category, URL, display text, size,
 * pin flag, lock type, price and author details) as public Room-mapped fields. The id, category
 * and URL have getters but no setters and are assigned in the constructor, which requires a
 * non-null URL; the other fields are filled afterwards through setters, as the subclasses' Parcel
 * constructors do. Subclasses supply the table name, their extra columns and the Parcelable
 * methods, whose read order must match the order their writes use.
 */
package app.db.entity;

import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.PrimaryKey;

import java.io.Serializable;

import app.core.util.Preconditions2;

public abstract class ResourceBase implements Parcelable, Serializable {

    /**
     * Primary key without autoGenerate, so Room stores whatever id the caller passed in.
     */
    @ColumnInfo(name = "id") @PrimaryKey public int id;
    @ColumnInfo(name = "cat_id") public int categoryId;
    @ColumnInfo(name = "res_url") public String resUrl;
    @ColumnInfo(name = "title") public String title;
    @ColumnInfo(name = "name") public String name;
    @ColumnInfo(name = "size") public long size;
    /**
     * Room keeps a boolean column as an integer; the subclasses parcel it as 1 or 0.
     */
    @ColumnInfo(name = "is_top") public boolean isTop;
    @ColumnInfo(name = "lock_type") public int lockType;
    @ColumnInfo(name = "price") public double price;
    @ColumnInfo(name = "author_id") public int authorId;
    @ColumnInfo(name = "author_nick") public String authorNick;
    @ColumnInfo(name = "author_portrait") public String authorPortrait;
    @ColumnInfo(name = "description") public String description;

    public String toString()
    {
        return super.toString();
    }

    /**
     * The getters and setters are final, so the subclasses' Parcel code reads and writes exactly
     * these fields.
     */
    public final int getId()
    {
        return this.id;
    }

    public final int getCategoryId()
    {
        return this.categoryId;
    }

    public final String getResUrl()
    {
        return this.resUrl;
    }

    public final String getTitle()
    {
        return this.title;
    }

    public final void setTitle(String title)
    {
        this.title = title;
    }

    public final String getName()
    {
        return this.name;
    }

    public final void setName(String name)
    {
        this.name = name;
    }

    public final long getSize()
    {
        return this.size;
    }

    public final void setSize(long size)
    {
        this.size = size;
    }

    public final boolean isTop()
    {
        return this.isTop;
    }

    public final void setTop(boolean top)
    {
        this.isTop = top;
    }

    public final int getLockType()
    {
        return this.lockType;
    }

    public final void setLockType(int lockType)
    {
        this.lockType = lockType;
    }

    public final double getPrice()
    {
        return this.price;
    }

    public final void setPrice(double price)
    {
        this.price = price;
    }

    public final int getAuthorId()
    {
        return this.authorId;
    }

    public final void setAuthorId(int authorId)
    {
        this.authorId = authorId;
    }

    public final String getAuthorNick()
    {
        return this.authorNick;
    }

    public final void setAuthorNick(String authorNick)
    {
        this.authorNick = authorNick;
    }

    public final String getAuthorPortrait()
    {
        return this.authorPortrait;
    }

    public final void setAuthorPortrait(String authorPortrait)
    {
        this.authorPortrait = authorPortrait;
    }

    public final String getDescription()
    {
        return this.description;
    }

    public final void setDescription(String description)
    {
        this.description = description;
    }

    /**
     * Sets only the three identifying fields; every other field keeps its Java default (0, false
     * or null) until a setter or a direct assignment fills it.
     */
    public ResourceBase(int id, int categoryId, String resUrl)
    {
        super();
        Preconditions2.checkNotNullParameter(resUrl, "resUrl");
        this.id = id;
        this.categoryId = categoryId;
        this.resUrl = resUrl;
    }

}
