/*
 * Builds the JSON body of a feed page request from the page number and an optional dataType. It
 * runs as a one-argument callback that fills the object HttpRequester passes in.
 */
package app.feed.api;

import org.json.JSONArray;
import org.json.JSONObject;

import app.feed.ad.pool.PoolConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FeedPageParamsWriter extends Lambda implements Function1 {
	public final long page;
	public final String dataType;

	/**
	 * The argument must be a JSONObject, or the cast fails.
	 */
	@Override public Object invoke(Object arg) {
		this.applyParams((JSONObject) arg);
		return Unit.INSTANCE;
	}

	public final void applyParams(JSONObject j) {
		try {
			Intrinsics.checkNotNullParameter(j, "it");
			// downOrUp is 1 only for page 0, and 0 for any later page.
			j.put("downOrUp", page != (long) 0 ? 0 : 1);
			j.put("currentPage", page);
			PoolConfig poolConfig = PoolConfig.INSTANCE;
			j.put("pageSize", PoolConfig.getPoolSize());
			// Page 0 always sends batchId 0. Later pages echo the batchId from the last parsed
			// reply.
			j.put("batchId", page != 0L ? FeedPageApi.getBatchId() : (long) 0);
			String dataTypeJarr = dataType;
			if (dataTypeJarr == null) {
				dataTypeJarr = "[1]";
			}
			// dataType must be JSON array text, such as the default "[1]". Any other text makes
			// the JSONArray constructor throw, and that error reaches the caller unwrapped.
			j.put("dataType", new JSONArray(dataTypeJarr));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public FeedPageParamsWriter(long page, String dataType) {
		super(1);
		this.page = page;
		this.dataType = dataType;
	}

	// rethrows checked JSON exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
