/*
 * Immutable pair of a rights flag and an end time, compared by value: equals and hashCode use only
 * has and endTime.
 */
package app.camera.util;

public final class RightsAndInterests {
    public final long endTime;
    /**
     * VipManager treats has == 1 as holding the rights; any other value falls back to the ad
     * switch.
     */
    public final int has;

    public RightsAndInterests(int has, long endTime) {
        this.has = has;
        this.endTime = endTime;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RightsAndInterests)) {
            return false;
        }
        RightsAndInterests rightsAndInterests = (RightsAndInterests) obj;
        if (this.has != rightsAndInterests.has) {
            return false;
        }
        return this.endTime == rightsAndInterests.endTime;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // For has = 1 and endTime = 5, Long.hashCode(5) is 5, so the result is 1 * 31 + 5 = 36.
        return (this.has * 31) + Long.hashCode(this.endTime);
    }

    @Override // java.lang.Object
    public String toString() {
        return "RightsAndInterests(has=" + this.has + ", endTime=" + this.endTime + ")";
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final int getHas() {
        return this.has;
    }
}
