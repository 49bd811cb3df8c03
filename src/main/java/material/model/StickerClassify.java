/*
 * Holds a group of sticker materials with its name, author, icon and banner in final fields. The
 * constructor rejects null strings, while the sticker list is not checked and is stored as passed,
 * without copying.
 */
package material.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StickerClassify {
    public final int id;
    public final String classifyName;
    public final String author;
    public final String icon;
    public final String banner;
    public final List<StickerMaterial> stickers;

    /**
     * classifyName, author, icon and banner must be non-null or Intrinsics throws; id and stickers
     * are not checked.
     */
    public StickerClassify(int id, String classifyName, String author,
                           String icon, String banner, List<? extends StickerMaterial> stickers) {
        Intrinsics.checkNotNullParameter(classifyName, "classifyName");
        Intrinsics.checkNotNullParameter(author, "author");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(banner, "banner");
        this.id = id;
        this.classifyName = classifyName;
        this.author = author;
        this.icon = icon;
        this.banner = banner;
        // The cast only narrows the declared element type; the same list object is kept, so later
        // changes by the caller show up here.
        this.stickers = (List<StickerMaterial>) stickers;
    }

    /**
     * Returns the stored list itself, so callers share its contents with this object.
     */
    public final List<StickerMaterial> getStickers() {
        return this.stickers;
    }

    public final String getClassifyName() {
        return this.classifyName;
    }


    public final String getIcon() {
        return this.icon;
    }


    public final int getId() {
        return this.id;
    }

    public final String getAuthor() {
        return this.author;
    }


    public final String getBanner() {
        return this.banner;
    }
}
