/*
 * Holds a face's id, gender code and face id as an immutable value with field-by-field equality.
 */
package app.camera.list;

import java.util.Objects;

public final class MultiFace {
    public final String id;
    public final int gender;
    public final String faceId;

    public MultiFace(String id, int gender, String faceId) {
        this.id = id;
        this.gender = gender;
        this.faceId = faceId;
    }

    public final String getFaceId() {
        return faceId;
    }

    /**
     * Only gender code 1 counts as male; any other value returns false.
     */
    public final boolean isMale() {
        return gender == 1;
    }

    @Override
    public boolean equals(Object other) {
        // Two instances are equal only when id, gender and faceId all match, and Objects.equals
        // treats two null strings as equal.
        if (this == other) return true;
        if (!(other instanceof MultiFace)) return false;

        MultiFace that = (MultiFace) other;

        if (!Objects.equals(id, that.id)) {
            return false;
        }

        if (gender != that.gender) {
            return false;
        }

        if (!Objects.equals(faceId, that.faceId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = id.hashCode();
        // Combines the three fields with the usual 31 multiplier, so instances that are equal also
        // hash alike.
        result = 31 * result + gender;
        result = 31 * result + faceId.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "MultiFace(id=" + id + ", gender=" + gender + ", faceId=" + faceId + ")";
    }
}
