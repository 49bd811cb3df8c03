/*
 * Immutable holder for eight fortune text fields, compared, hashed and printed field by field.
 * Each field is final and set once by the constructor, and the getters return it directly.
 * isEmpty, equals, hashCode and toString all accept null in any field, so instances built from
 * partial data can still be compared, used as map keys and logged.
 */
package app.ads.callbacks;

import kotlin.jvm.internal.Intrinsics;

public final class FaceFortune {
    public final String compositeIndex;
    public final String loveIndex;
    public final String workIndex;
    public final String financialIndex;
    public final String healthIndex;
    public final String luckyColor;
    public final String luckyNumber;
    public final String todayOverview;

    /**
     * Any argument may be null; nothing is validated.
     */
    public FaceFortune(String compositeIndex, String loveIndex, String workIndex, String financialIndex, String healthIndex, String luckyColor, String luckyNumber, String todayOverview) {
        this.compositeIndex = compositeIndex;
        this.loveIndex = loveIndex;
        this.workIndex = workIndex;
        this.financialIndex = financialIndex;
        this.healthIndex = healthIndex;
        this.luckyColor = luckyColor;
        this.luckyNumber = luckyNumber;
        this.todayOverview = todayOverview;
    }

    public final String getCompositeIndex() {
        return this.compositeIndex;
    }

    public final String getLoveIndex() {
        return this.loveIndex;
    }

    public final String getWorkIndex() {
        return this.workIndex;
    }

    public final String getFinancialIndex() {
        return this.financialIndex;
    }

    public final String getHealthIndex() {
        return this.healthIndex;
    }

    public final String getLuckyColor() {
        return this.luckyColor;
    }

    public final String getLuckyNumber() {
        return this.luckyNumber;
    }

    public final String getTodayOverview() {
        return this.todayOverview;
    }

    public final boolean isEmpty() {
        // True only when all eight fields are null or have length zero; a single non-empty field,
        // such as luckyNumber "7", makes it false, and whitespace-only text counts as non-empty.
        return (this.compositeIndex == null || this.compositeIndex.length() == 0)
                && (this.loveIndex == null || this.loveIndex.length() == 0)
                && (this.workIndex == null || this.workIndex.length() == 0)
                && (this.financialIndex == null || this.financialIndex.length() == 0)
                && (this.healthIndex == null || this.healthIndex.length() == 0)
                && (this.luckyColor == null || this.luckyColor.length() == 0)
                && (this.luckyNumber == null || this.luckyNumber.length() == 0)
                && (this.todayOverview == null || this.todayOverview.length() == 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof FaceFortune)) return false;

        FaceFortune other2 = (FaceFortune) other;
        // Intrinsics.areEqual compares with equals and treats two nulls as equal, so each field is
        // compared null-safely in declaration order.
        return Intrinsics.areEqual(this.compositeIndex, other2.compositeIndex)
                && Intrinsics.areEqual(this.loveIndex, other2.loveIndex)
                && Intrinsics.areEqual(this.workIndex, other2.workIndex)
                && Intrinsics.areEqual(this.financialIndex, other2.financialIndex)
                && Intrinsics.areEqual(this.healthIndex, other2.healthIndex)
                && Intrinsics.areEqual(this.luckyColor, other2.luckyColor)
                && Intrinsics.areEqual(this.luckyNumber, other2.luckyNumber)
                && Intrinsics.areEqual(this.todayOverview, other2.todayOverview);
    }

    @Override
    public int hashCode() {
        // Uses the same fields in the same order as equals, with null contributing 0, so equal
        // objects always hash equally.
        int result = this.compositeIndex != null ? this.compositeIndex.hashCode() : 0;

        result = result * 31 + (this.loveIndex != null ? this.loveIndex.hashCode() : 0);
        result = result * 31 + (this.workIndex != null ? this.workIndex.hashCode() : 0);
        result = result * 31 + (this.financialIndex != null ? this.financialIndex.hashCode() : 0);
        result = result * 31 + (this.healthIndex != null ? this.healthIndex.hashCode() : 0);
        result = result * 31 + (this.luckyColor != null ? this.luckyColor.hashCode() : 0);
        result = result * 31 + (this.luckyNumber != null ? this.luckyNumber.hashCode() : 0);
        // Example: all fields null gives 0, and only compositeIndex set with hash h gives h times
        // 31 to the seventh power, wrapping on int overflow.
        return result * 31 + (this.todayOverview != null ? this.todayOverview.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Null fields are printed as the text "null".
        return "FaceFortune(compositeIndex=" + this.compositeIndex + ", loveIndex="
                + this.loveIndex + ", workIndex=" + this.workIndex + ", financialIndex="
                + this.financialIndex + ", healthIndex=" + this.healthIndex + ", luckyColor="
                + this.luckyColor + ", luckyNumber=" + this.luckyNumber + ", todayOverview="
                + this.todayOverview + ")";
    }
}
