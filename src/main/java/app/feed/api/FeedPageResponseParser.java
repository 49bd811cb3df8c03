/*
 * Response callback for the feed page request. It rejects a null reply, then delegates to
 * FeedPageApi.parseResponse.
 */
package app.feed.api;

import app.common.core.ui.feed.bean.FeedBean;
import app.net3.PagedResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FeedPageResponseParser extends Lambda<PagedResult<FeedBean>>
		implements Function1<Object, PagedResult<FeedBean>> {
	public static final FeedPageResponseParser INSTANCE = new FeedPageResponseParser();

	@Override
	public final PagedResult<FeedBean> invoke(Object it) {
		Intrinsics.checkNotNullParameter(it, "it");
		return FeedPageApi.callParseResponse(FeedPageApi.INSTANCE, it);
	}

	public FeedPageResponseParser() {
		super(1);
	}
}
