/*
 * An immutable value holding four integer bounds, x1, y1, x2 and y2. It provides equality and
 * hashing over all four, a bracketed string form and a JSON export.
 */
package app.ads.callbacks;

import org.json.JSONObject;

public final class FaceBounds {
    public final int x1;

    public final int y1;

    public final int x2;

    public final int y2;

    public FaceBounds(int x1, int y1, int x2, int y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    @Override
    public String toString() {
        return "[x1 = " + this.x1 + ", y1 = " + this.y1 + ", x2 = " + this.x2 + ", y2 = " + this.y2 + ']';
    }

    public final int getY2() {
        return this.y2;
    }

    public final JSONObject toJson() {
        JSONObject json;
        // On any exception the method returns a fresh empty object instead of a partly filled one.
        try {
            json = new JSONObject();
            json.put("x1", this.x1);
            json.put("x2", this.x2);
            json.put("y1", this.y1);
            json.put("y2", this.y2);
        } catch (Exception unused) {
            json = new JSONObject();
        }
        return json;
    }

    public final int getY1() {
        return this.y1;
    }

    public final int getX1() {
        return this.x1;
    }

    public final int getX2() {
        return this.x2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FaceBounds)) {
            return false;
        }
        FaceBounds faceBounds = (FaceBounds) obj;
        if (this.x1 != faceBounds.x1) {
            return false;
        }
        if (this.y1 != faceBounds.y1) {
            return false;
        }
        if (this.x2 != faceBounds.x2) {
            return false;
        }
        return this.y2 == faceBounds.y2;
    }

    @Override
    public int hashCode() {
        // For (1, 2, 3, 4) this gives ((1*31+2)*31+3)*31+4 = 31810; large values wrap on int
        // overflow.
        return (((((this.x1 * 31) + this.y1) * 31) + this.x2) * 31) + this.y2;
    }
}
