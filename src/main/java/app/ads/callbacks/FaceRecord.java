/*
 * Immutable record of a face's age, gender, score, count, edge coordinates, FaceBounds location,
 * checksum, rate, optional FaceFortune and resultId, all set in the constructor. equals and
 * hashCode cover all thirteen fields in the same order, so equal records always hash alike.
 * toString reports only the horizontal width of location, not the field values, so log output
 * cannot tell two records apart by it.
 */
package app.ads.callbacks;

import app.core.util.Preconditions2;

public final class FaceRecord {
    public final int age;
    public final String gender;
    public final int score;
    public final int count;
    public final int bottom;
    public final String description;
    public final FaceBounds location;
    public final int left;
    public final int right;
    public final String checksum;
    public final String rate;
    public final FaceFortune fortune;
    public final String resultId;

    /**
     * fortune is the one reference parameter without a not-null check and may be null. left, right
     * and bottom are stored separately from location and are never checked against it.
     */
    public FaceRecord(int age, String gender, int score, int count, int bottom, String description, FaceBounds location, int left, int right, String checksum, String rate, FaceFortune fortune, String resultId) {
        Preconditions2.checkNotNullParameter(gender, "gender");
        Preconditions2.checkNotNullParameter(description, "desc");
        Preconditions2.checkNotNullParameter(location, "location");
        Preconditions2.checkNotNullParameter(checksum, "checksum");
        Preconditions2.checkNotNullParameter(rate, "rate");
        Preconditions2.checkNotNullParameter(resultId, "resultId");
        this.age = age;
        this.gender = gender;
        this.score = score;
        this.count = count;
        this.bottom = bottom;
        this.description = description;
        this.location = location;
        this.left = left;
        this.right = right;
        this.checksum = checksum;
        this.rate = rate;
        this.fortune = fortune;
        this.resultId = resultId;
    }

    @Override
    public String toString() {
        // The width is the absolute difference of the x edges, so their order does not matter: x1
        // = 120 and x2 = 40 give "location width = 80".
        return "location width = " + Math.abs(this.location.getX1() - this.location.getX2());
    }

    public final String getResultId() {
        return this.resultId;
    }

    public final int getLeft() {
        return this.left;
    }

    public final FaceBounds getLocation() {
        return this.location;
    }

    public final int getBottom() {
        return this.bottom;
    }

    /**
     * Only a gender equal to "male" counts; any other string returns false.
     */
    public final boolean isMale() {
        return Preconditions2.areEqual(this.gender, "male");
    }

    public final String getRate() {
        return this.rate;
    }

    public final FaceFortune getFortune() {
        return this.fortune;
    }

    public final int getScore() {
        return this.score;
    }

    public final String getChecksum() {
        return this.checksum;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FaceRecord)) {
            return false;
        }
        FaceRecord faceRecord = (FaceRecord) obj;
        if (this.age != faceRecord.age) {
            return false;
        }
        if (!Preconditions2.areEqual(this.gender, faceRecord.gender)) {
            return false;
        }
        if (this.score != faceRecord.score) {
            return false;
        }
        if (this.count != faceRecord.count) {
            return false;
        }
        if (this.bottom != faceRecord.bottom) {
            return false;
        }
        if (!Preconditions2.areEqual(this.description, faceRecord.description)) {
            return false;
        }
        // Relies on FaceBounds equality; if FaceBounds compares by identity, records with equal edges still
        // differ.
        if (!Preconditions2.areEqual(this.location, faceRecord.location)) {
            return false;
        }
        if (this.left != faceRecord.left) {
            return false;
        }
        if (this.right != faceRecord.right) {
            return false;
        }
        if (!Preconditions2.areEqual(this.checksum, faceRecord.checksum)) {
            return false;
        }
        if (!Preconditions2.areEqual(this.rate, faceRecord.rate)) {
            return false;
        }
        // fortune is the one field here that may be null on either side.
        if (!Preconditions2.areEqual(this.fortune, faceRecord.fortune)) {
            return false;
        }
        if (!Preconditions2.areEqual(this.resultId, faceRecord.resultId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the first twelve fields with the 31-multiplier scheme and ends with a trailing
        // multiply by 31, so fortune can be added next.
        int hashCode = ((((((((((((((((((((this.age * 31) + this.gender.hashCode()) * 31) + this.score) * 31) + this.count) * 31) + this.bottom) * 31) + this.description.hashCode()) * 31) + this.location.hashCode()) * 31) + this.left) * 31) + this.right) * 31) + this.checksum.hashCode()) * 31) + this.rate.hashCode()) * 31;
        FaceFortune fortuneResult = this.fortune;
        // A null fortune adds 0, so it hashes the same as a fortune whose hashCode is 0. resultId
        // is folded in last, matching the order in which equals checks the fields.
        return ((hashCode + (fortuneResult == null ? 0 : fortuneResult.hashCode())) * 31) + this.resultId.hashCode();
    }
}
