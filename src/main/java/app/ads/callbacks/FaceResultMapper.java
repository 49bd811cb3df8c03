/*
 * A stateless singleton that turns a raw response object into a PagedResult of FaceFusionBean by
 * handing it to ChangeFaceApi.parseChangeImages.
 */
package app.ads.callbacks;

import app.net3.PagedResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FaceResultMapper extends Lambda<PagedResult<FaceFusionBean>>
        implements Function1<Object, PagedResult<FaceFusionBean>> {
        public static final FaceResultMapper INSTANCE = new FaceResultMapper();

        public FaceResultMapper() {
            super(1);
        }

        @Override
        public final PagedResult<FaceFusionBean> invoke(Object it) {
            // A null response is rejected here, before any parsing starts.
            Intrinsics.checkNotNullParameter(it, "it");
            return ChangeFaceApi.INSTANCE.parseChangeImages(it);
        }
    }
