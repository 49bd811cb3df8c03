/*
 * Immutable value carrying a downloaded resource's id and path along with its classify and topic
 * ids. It compares and hashes field by field over the same four fields.
 */
package app.resource.drawable;

import app.core.util.Preconditions2;

public final class DownLoadMessage {
    public final int oneClassifyId;
    public final int topicId;
    public final String resourceId;
    /**
     * Only resourceId is checked in the constructor, so path may be null.
     */
    public final String path;

    public DownLoadMessage(int oneClassifyId, int topicId, String resourceId, String path) {
        Preconditions2.checkNotNull(resourceId, "resourceId");
        this.oneClassifyId = oneClassifyId;
        this.topicId = topicId;
        this.resourceId = resourceId;
        this.path = path;
    }

    @Override
    public String toString() {
        return "DownLoadMessage(oneClassifyId=" + this.oneClassifyId + ", topicId=" + this.topicId + ", resourceId=" + this.resourceId + ", path=" + this.path + ")";
    }

    @Override
    public int hashCode() {
        int result = this.oneClassifyId;
        result = result * 31 + this.topicId;
        // Calls hashCode on resourceId without a null guard, which depends on the constructor
        // check. For example, classify 1 and topic 2 give 1*31+2 = 33, then 33*31 = 1023 plus the
        // id's hash.
        result = result * 31 + this.resourceId.hashCode();
        result = result * 31;
        String path = this.path;

        // A null path adds 0 after the final multiply by 31.
        return result + (path == null ? 0 : path.hashCode());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof DownLoadMessage)) {
            return false;
        }

        DownLoadMessage that = (DownLoadMessage) other;
        if (this.oneClassifyId != that.oneClassifyId) return false;
        if (this.topicId != that.topicId) return false;
        if (!Preconditions2.areEqual(this.resourceId, that.resourceId)) return false;
        if (!Preconditions2.areEqual(this.path, that.path)) return false;
        return true;
    }
}
