/*
 * Holds one tag: a fixed id and name, plus a change count and an enabled flag that setters may
 * update. Equality and the hash use all four fields. Changing the count or the flag on an instance
 * already stored in a hash set, or used as a map key, leaves it filed under its old hash. toString
 * leaves out the enabled flag.
 */
package app.banner;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TagInfo {

    public String tagName;

    public int tagId;
    public int numberOfChanges;
    public boolean enabled;


    public TagInfo(int tagId , String tagName ,int numberOfChanges, boolean enabled) {
        Intrinsics.checkNotNullParameter(tagName, "tagName");
        this.tagId = tagId;
        this.tagName = tagName;
        this.numberOfChanges = numberOfChanges;
        this.enabled = enabled;
    }

    // Bit 4 of the mask selects the default numberOfChanges, bit 8 the default enabled flag
    public TagInfo(int tagId, String tagName, int numberOfChanges, boolean enabled, int mask, DefaultConstructorMarker marker) {
        // Example: mask 12 replaces both values, giving 0 changes and disabled, while mask 0 keeps
        // the passed values. The marker argument is not read.
        this(tagId, tagName, (mask & 4) != 0 ? 0 : numberOfChanges, (mask & 8) != 0 ? false : enabled);
    }


    public final String getTagName() {
        return this.tagName;
    }

    public final int getNumberOfChanges() {
        return this.numberOfChanges;
    }

    public final int getTagId() {
        return this.tagId;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setNumberOfChanges(int n) {
        this.numberOfChanges = n;
    }

    public final void setEnabled(boolean z) {
        this.enabled = z;
    }

    @Override
    public String toString() {
        return " tagId = " + this.tagId+ ",tagName = " + this.tagName + ", numberOfChanges = " + this.numberOfChanges;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TagInfo)) {
            return false;
        }
        TagInfo other = (TagInfo) o;
        if (this.tagId != other.tagId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tagName, other.tagName)) {
            return false;
        }
        if (this.numberOfChanges != other.numberOfChanges) {
            return false;
        }
        return this.enabled == other.enabled;
    }

    @Override
    public int hashCode() {
        // Example: tagId 1, name "a" (hash 97), 2 changes and enabled gives ((31+97)*31+2)*31+1 =
        // 123071.
        int result = ((this.tagId * 31 + this.tagName.hashCode()) * 31 + this.numberOfChanges) * 31;
        return result + (this.enabled ? 1 : 0);
    }
}
