/*
 * Immutable, serializable node of a category tree: each entry carries an id, a display name and a
 * list of child entries of the same type. Equality and hashing cover all three fields, so two
 * trees compare equal only when their ids, names and nested child lists match element by element.
 */
package app.model2;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryInfo implements Serializable {

    public final int classifyId;
    public final String classifyName;
    public final ArrayList<CategoryInfo> list;

    public CategoryInfo(int classifyId, String classifyName,
        ArrayList<CategoryInfo> list) {
        super();
        this.classifyId = classifyId;
        this.classifyName = classifyName;
        this.list = list;
    }

    public final int getId() {
        return this.classifyId;
    }

    public String toString() {
        return "SolidCategoryInfo(classifyId=" + this.classifyId + ", classifyName=" + this.classifyName + ", list=" + this.list + ")";
    }

    /**
     * Needs a non-null classifyName and list, since both are dereferenced. For id 2, name "a"
     * (hash 97) and an empty list (hash 1), the result is (2*31+97)*31+1 = 4930.
     */
    public int hashCode() {
        int result = this.classifyId;
        result = result * 31 + this.classifyName.hashCode();
        result = result * 31 + this.list.hashCode();
        return result;
    }

    public boolean equals(Object  other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CategoryInfo)) {
            return false;
        }
        CategoryInfo info = (CategoryInfo) other;
        if (this.classifyId != info.classifyId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.classifyName, info.classifyName)) {
            return false;
        }
        return Intrinsics.areEqual(this.list, info.list);
    }

    public final int getClassifyId() {
        return classifyId;
    }

    public final String getClassifyName() {
        return classifyName;
    }

    public final String getName() {
        return classifyName;
    }

    public final ArrayList<CategoryInfo> getList() {
        return list;
    }
}
