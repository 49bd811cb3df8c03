/*
 * A stateless singleton that maps a raw response into a PagedResult of TricksBean through
 * ChangeFaceApi.parseTricks, rejecting a null argument before parsing.
 */
package app.ads.callbacks;

import app.net3.PagedResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ListResultMapper extends Lambda<PagedResult<TricksBean>>
        implements Function1<Object, PagedResult<TricksBean>> {
        /**
         * The class has no fields, so this one instance serves every caller.
         */
        public static final ListResultMapper INSTANCE = new ListResultMapper();

        public ListResultMapper() {
            super(1);
        }

        @Override
        public final PagedResult<TricksBean> invoke(Object it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return ChangeFaceApi.INSTANCE.parseTricks(it);
        }
    }
