/*
 * Pairs an integer location with a non-null data object. Equality and hashing both use the two
 * fields, so instances with the same location and equal data compare equal and hash alike.
 */
package app.gpu.image.filter;

import kotlin.jvm.internal.Intrinsics;

public final class Attribute {

    public final int location;

    public Object data;

    public final void setData(Object data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }

    public final int getLocation() {
        return this.location;
    }

    public final Object getData() {
        return this.data;
    }

    public Attribute(int location, Object data) {
        // Data must be non-null because hashCode calls data.hashCode() without a null guard.
        Intrinsics.checkNotNullParameter(data, "value");
        this.location = location;
        this.data = data;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Attribute)) {
            return false;
        }
        Attribute attribute = (Attribute) other;
        if (this.location != attribute.location) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, attribute.data)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Uses the usual multiply-by-31 mix, for example location 2 with a data hash of 5 gives
        // 2*31+5 = 67.
        return (this.location * 31) + this.data.hashCode();
    }

    public String toString() {
        return "GLShaderAttribute(location=" + this.location + ", value=" + this.data + ")";
    }
}
