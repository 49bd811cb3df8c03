/*
 * Immutable value holding a refund outcome: order id, success flag, timestamp and signature.
 * Equality, hashing and the text form are all built from all four fields, so two records are equal
 * only when every field matches.
 */
package app.camera.util;

import kotlin.jvm.internal.Intrinsics;

public final class Refund {

    public final String orderId;
    public final boolean refundResult;
    public final long timestamp;
    public final String signature;

    public Refund(String orderId, boolean refundResult, long timestamp, String signature) {
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        // A null order id or signature throws here. This lets hashCode call hashCode on both
        // fields without null checks.
        Intrinsics.checkNotNullParameter(signature, "signature");
        this.orderId = orderId;
        this.refundResult = refundResult;
        this.timestamp = timestamp;
        this.signature = signature;
    }

    public final boolean isRefundResult() { return this.refundResult; }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Refund)) return false;
        Refund that = (Refund) other;
        if (!Intrinsics.areEqual(this.orderId, that.orderId)) return false;
        if (this.refundResult != that.refundResult) return false;
        if (this.timestamp != that.timestamp) return false;
        if (!Intrinsics.areEqual(this.signature, that.signature)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are combined in declaration order with multiplier 31, with the flag counted as 1
        // or 0 and the timestamp hashed through Long.hashCode. Since equals also compares all four
        // fields, equal records always hash alike.
        int result = this.orderId.hashCode() * 31;
        int boolBits = this.refundResult ? 1 : 0;
        int tmp = result + boolBits;
        result = tmp * 31;
        result += Long.hashCode(this.timestamp);
        result = result * 31;
        result += this.signature.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The text includes every field, the signature among them.
        return "Refund(orderId=" + this.orderId + ", refundResult=" + this.refundResult +
               ", timestamp=" + this.timestamp + ", signature=" + this.signature + ")";
    }
}
