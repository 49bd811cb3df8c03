/*
 * Immutable value type for a filter group, holding id, name, description, icon, banner and filter
 * count. equals compares all six fields. hashCode combines the same six fields through a
 * multiply-by-31 chain, so two groups that are equal always share a hash code.
 */
package app.filter2;

import kotlin.jvm.internal.Intrinsics;

public final class FilterGroup {
    public final int filterCount;
    public final String groupBanner;
    public final String desc;
    public final int id;
    public final String icon;
    public final String name;

    /**
     * All four strings must be non-null, and a null throws before any field is set. This is what
     * lets hashCode and equals use the string fields without null checks.
     */
    public FilterGroup(int id, String name, String desc, String icon, String banner, int filterCount) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(banner, "banner");
        this.id = id;
        this.name = name;
        this.desc = desc;
        this.icon = icon;
        this.groupBanner = banner;
        this.filterCount = filterCount;
    }

    public final String getName() {
        return this.name;
    }

    public final int getFilterCount() {
        return this.filterCount;
    }

    public final String getGroupBanner() {
        return this.groupBanner;
    }

    public final String getDesc() {
        return this.desc;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FilterGroup)) {
            return false;
        } else {
            FilterGroup group = (FilterGroup)other;
            // Fields are compared in order: id first, then the four strings through areEqual, then
            // filterCount. The first mismatch returns false.
            if (this.id != group.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, group.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.desc, group.desc)) {
                return false;
            } else if (!Intrinsics.areEqual(this.icon, group.icon)) {
                return false;
            } else if (!Intrinsics.areEqual(this.groupBanner, group.groupBanner)) {
                return false;
            } else {
                return this.filterCount != group.filterCount ? false : true;
            }
        }
    }

    @Override
    public int hashCode() {
        int id = this.id;
        // Each step multiplies the running value by 31 and adds the next field's hash. For
        // example, id 2 starts at 2*31 + name.hashCode(). Int overflow wraps silently, which does
        // not harm a hash.
        return (((((id * 31 + this.name.hashCode()) * 31 + this.desc.hashCode()) * 31 + this.icon.hashCode()) * 31 + this.groupBanner.hashCode()) * 31 + this.filterCount);
    }

    @Override
    public String toString() {
        int id = this.id;
        String name = this.name;
        String desc = this.desc;
        String icon = this.icon;
        String banner = this.groupBanner;
        int filterCount = this.filterCount;
        StringBuilder builder = new StringBuilder();
        // The groupBanner field is printed under the label "banner", which matches the constructor
        // parameter name.
        return builder.append("FilterGroup(id=").append(id).append(", name=").append(name).append(", desc=").append(desc).append(", icon=").append(icon).append(", banner=").append(banner).append(", filterCount=").append(filterCount).append(")").toString();
    }
}
