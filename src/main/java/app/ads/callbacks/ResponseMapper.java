/*
 * Shared singleton one-argument function that rejects a null argument and otherwise turns the raw
 * response object into a paged list of TricksBean via ChangeFaceApi.parseTricks.
 */
package app.ads.callbacks;

import app.net3.PagedResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResponseMapper extends Lambda<PagedResult<TricksBean>>
        implements Function1<Object, PagedResult<TricksBean>> {
    public static final ResponseMapper INSTANCE = new ResponseMapper();

    @Override
    public final PagedResult<TricksBean> invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return ChangeFaceApi.INSTANCE.parseTricks(it);
    }

    public ResponseMapper() {
        super(1);
    }
}
