/*
 * An immutable value of a url, an integer coeff and a resultId, with equality, hashing and a
 * string form over all three fields.
 */
package app.ads.callbacks;

import kotlin.jvm.internal.Intrinsics;

public final class TricksBean {
    public final String resultId;

    public final int coeff;

    public final String url;

    public TricksBean(String url, int coeff, String resultId) {
        // Both strings are rejected when null, which is why equals and hashCode can use them
        // without null checks.
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(resultId, "resultId");
        this.url = url;
        this.coeff = coeff;
        this.resultId = resultId;
    }

    public final String getUrl() {
        return this.url;
    }

    public final int getCoeff() {
        return this.coeff;
    }

    public final String getResultId() {
        return this.resultId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TricksBean)) return false;
        TricksBean t = (TricksBean) other;
        if (!Intrinsics.areEqual(url, t.url)) return false;
        if (coeff != t.coeff) return false;
        if (!Intrinsics.areEqual(resultId, t.resultId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // For url hash u, coeff c and resultId hash r, this computes (u*31 + c)*31 + r, wrapping
        // on int overflow.
        return ((url.hashCode() * 31) + coeff) * 31 + resultId.hashCode();
    }

    @Override
    public String toString() {
        return "TricksBean(" + "url=" + url + ", coeff=" + coeff + ", resultId=" + resultId + ')';
    }
}
