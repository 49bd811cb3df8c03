/*
 * Maps the six grow-old and younger scene ids to the shared "age_set" id when the remote age-set
 * flag is on. Any other id, or any id while the flag is off, is returned unchanged. Matching is
 * exact and case-sensitive.
 */
package app.ads.callbacks;

import app.config.remote.RemoteConfigFlags;

import kotlin.jvm.internal.Intrinsics;

public final class AgeSetKt {
    public static final String normalizeAgeSet(String sceneId) {
        return (RemoteConfigFlags.isAgeSetEnabled() && isAgeSetKey(sceneId)) ? "age_set" : sceneId;
    }

    public static final boolean isAgeSetKey(String sceneId) {
        return Intrinsics.areEqual(sceneId, "grow_old")
                || Intrinsics.areEqual(sceneId, "old_fusion")
                || Intrinsics.areEqual(sceneId, "old_fusion_v3")
                || Intrinsics.areEqual(sceneId, "younger")
                || Intrinsics.areEqual(sceneId, "younger_fusion")
                || Intrinsics.areEqual(sceneId, "younger_fusion_v3");
    }
}
