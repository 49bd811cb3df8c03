/*
 * Immutable value object holding deduction times, a sign status, a timestamp and a signature.
 * Equality, hashing and the text form are all built from these six fields.
 */
package app.camera.util;

import app.core.util.Preconditions2;

public final class TryCyclePayDate {
    public final long deductTime;
    public final long endDeductTime;
    public final long startDeductTime;
    public final int signStatus;
    public final long timestamp;
    public final String signature;

    /**
     * Arguments are positional: startDeductTime comes before endDeductTime here, although the
     * fields are declared with endDeductTime first.
     */
    public TryCyclePayDate(long deductTime, long startDeductTime, long endDeductTime, int signStatus, long timestamp, String signature) {
        Preconditions2.checkNotNull(signature, "signature");
        this.deductTime = deductTime;
        this.endDeductTime = endDeductTime;
        this.startDeductTime = startDeductTime;
        this.signStatus = signStatus;
        this.timestamp = timestamp;
        this.signature = signature;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final long getDeductTime() {
        return this.deductTime;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TryCyclePayDate)) {
            return false;
        }
        // Compares the five numeric fields first, and the signature last through
        // Preconditions2.areEqual.
        TryCyclePayDate tryCyclePayDate = (TryCyclePayDate) other;
        if (this.deductTime != tryCyclePayDate.deductTime) {
            return false;
        }
        if (this.startDeductTime != tryCyclePayDate.startDeductTime) {
            return false;
        }
        if (this.endDeductTime != tryCyclePayDate.endDeductTime) {
            return false;
        }
        if (this.signStatus != tryCyclePayDate.signStatus) {
            return false;
        }
        if (this.timestamp != tryCyclePayDate.timestamp) {
            return false;
        }
        return Preconditions2.areEqual(this.signature, tryCyclePayDate.signature);
    }

    @Override
    public int hashCode() {
        // Combines the six fields in the order deduct, start, end, status, timestamp, signature,
        // multiplying by 31 at each step. It calls signature.hashCode() directly, so it relies on
        // signature being non-null.
        return (((((((((Long.hashCode(this.deductTime) * 31) + Long.hashCode(this.startDeductTime)) * 31) + Long.hashCode(this.endDeductTime)) * 31) + this.signStatus) * 31) + Long.hashCode(this.timestamp)) * 31) + this.signature.hashCode();
    }

    @Override
    public String toString() {
        // Produces text like TryCyclePayDate(deductTime=1, startDeductTime=2, endDeductTime=3,
        // signStatus=0, timestamp=4, signature=abc).
        return "TryCyclePayDate(deductTime=" + this.deductTime + ", startDeductTime=" + this.startDeductTime + ", endDeductTime=" + this.endDeductTime + ", signStatus=" + this.signStatus + ", timestamp=" + this.timestamp + ", signature=" + this.signature + ')';
    }
}
