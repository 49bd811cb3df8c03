/*
 * Immutable value holding three strings, mid, url and resultId, each set once in the constructor
 * after a not-null check. equals and hashCode both cover all three fields, so equal beans hash
 * alike and can serve as map keys or set members.
 */
package app.ads.callbacks;

import app.core.util.Preconditions2;

public final class FaceFusionBean {
    public final String mid;
    public final String resultId;
    public final String url;

    /**
     * The parameter order is mid, url, resultId, which differs from the field declaration order,
     * so positional callers must pass url second.
     */
    public FaceFusionBean(String mid, String url, String resultId) {
        Preconditions2.checkNotNullParameter(mid, "mid");
        Preconditions2.checkNotNullParameter(url, "url");
        Preconditions2.checkNotNullParameter(resultId, "resultId");
        this.mid = mid;
        this.url = url;
        this.resultId = resultId;
    }

    public final String getResultId() {
        return this.resultId;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FaceFusionBean)) {
            return false;
        }
        FaceFusionBean faceFusionBean = (FaceFusionBean) obj;
        if (!Preconditions2.areEqual(this.mid, faceFusionBean.mid)) {
            return false;
        }
        if (!Preconditions2.areEqual(this.url, faceFusionBean.url)) {
            return false;
        }
        if (!Preconditions2.areEqual(this.resultId, faceFusionBean.resultId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier scheme: with field hashes a, b and c the result is 961a + 31b +
        // c, wrapping on int overflow. It calls hashCode directly on every field and so relies on
        // the constructor's not-null checks.
        return (((this.mid.hashCode() * 31) + this.url.hashCode()) * 31) + this.resultId.hashCode();
    }

    @Override
    public String toString() {
        return "FaceFusionBean(mid=" + this.mid + ", url=" + this.url + ", resultId=" + this.resultId + ")";
    }
}
