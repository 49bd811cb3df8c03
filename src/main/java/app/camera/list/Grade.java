/*
 * Immutable value describing one selectable list item: id, value, title, icon, description and a
 * male flag. Equality and hashing cover all six fields, so two items with the same id but
 * different titles are unequal, whereas GradeViewHolder compares only ids to mark the selected
 * row.
 */
package app.camera.list;

import app.core.util.Preconditions2;

public final class Grade {

    public final boolean isMale;

    public final String title;

    public final String value;

    public final String id;

    public final String desc;

    public final String icon;

    public Grade(String id, String value, String title, String icon, String desc, boolean isMale) {
        super();
        this.id = id;
        this.value = value;
        this.title = title;
        this.icon = icon;
        this.desc = desc;
        this.isMale = isMale;
    }

    public final boolean isMale() {
        return isMale;
    }

    public final String getTitle() {
        return title;
    }

    public final String getValue() {
        return value;
    }

    public final String getId() {
        return id;
    }

    public final String getDesc() {
        return desc;
    }

    public final String getIcon() {
        return icon;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Grade)) {
            return false;
        }
        Grade grade = (Grade) other;
        // Fields are compared in the same order hashCode folds them, and the first mismatch
        // returns false.
        if (!Preconditions2.areEqual(id, grade.id)) {
            return false;
        }
        if (!Preconditions2.areEqual(value, grade.value)) {
            return false;
        }
        if (!Preconditions2.areEqual(title, grade.title)) {
            return false;
        }
        if (!Preconditions2.areEqual(icon, grade.icon)) {
            return false;
        }
        if (!Preconditions2.areEqual(desc, grade.desc)) {
            return false;
        }
        return isMale == grade.isMale;
    }

    @Override
    public int hashCode() {
        // Folds the strings in order with multiplier 31, then adds 1 for male, so two grades
        // differing only in isMale hash one apart. Each string's hashCode is called directly, so
        // all five must be non-null.
        int result = ((((id.hashCode() * 31 + value.hashCode()) * 31 + title.hashCode())
                * 31 + icon.hashCode()) * 31 + desc.hashCode()) * 31;
        return result + (isMale ? 1 : 0);
    }

    @Override
    public String toString() {
        return "Grade(id=" + id + ", value=" + value + ", title=" + title
                + ", icon=" + icon + ", desc=" + desc + ", isMale=" + isMale + ")";
    }
}
