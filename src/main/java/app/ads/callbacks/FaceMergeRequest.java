/*
 * Fills a caller-supplied JSONObject with the parameters of a merge request, acting as a
 * one-argument Kotlin function. It writes the mode, three identifiers, the checksum, the current
 * time in seconds, a per-call random nonce and a prebuilt face_merge_infos array. Unlike
 * FaceLocationRequest, this array is passed in ready-made and is put as given.
 */
package app.ads.callbacks;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FaceMergeRequest extends Lambda implements Function1 {
        public final String $checksum;
        public final JSONArray $faceMergeInfos;
        public final String $mid;
        public final int $selectMode;
        public final String $thirdAid;
        public final String $thirdMid;

        /**
         * Argument positions two to four map to mid, third_aid and third_mid, so swapping two
         * string arguments silently swaps their keys.
         */
        public FaceMergeRequest(int i, String str, String str2, String str3, String str4, JSONArray jSONArray) {
            super(1);
            this.$selectMode = i;
            this.$mid = str;
            this.$thirdAid = str2;
            this.$thirdMid = str3;
            this.$checksum = str4;
            this.$faceMergeInfos = jSONArray;
        }

        @Override
        public Object invoke(Object o) {
            putParams((JSONObject) o);
            return Unit.INSTANCE;
        }

        public final void putParams(JSONObject it) {
            try {
                Intrinsics.checkNotNullParameter(it, "it");
                it.put("selectMode", this.$selectMode);
                it.put("mid", this.$mid);
                it.put("third_aid", this.$thirdAid);
                it.put("third_mid", this.$thirdMid);
                it.put("checksum", this.$checksum);
                it.put("timestamp", System.currentTimeMillis() / 1000);
                // A new UUID is drawn on every invoke, so reusing this instance still gives each
                // request its own nonce.
                it.put("nonce", UUID.randomUUID().toString());
                it.put("face_merge_infos", this.$faceMergeInfos);
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
