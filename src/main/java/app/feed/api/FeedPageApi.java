/*
 * Turns the feed server's JSON page into a typed list of feed items and fetches pages over HTTP.
 * getPage posts a request whose body FeedPageParamsWriter fills, and FeedPageResponseParser hands
 * the reply back to parseResponse through callParseResponse. The static batchId is shared state
 * between the two steps: each parsed JSON reply overwrites it, and the writer sends it back on
 * later pages. So a later page only carries the right batch after the previous reply has been
 * parsed.
 */
package app.feed.api;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.content.material.MaterialBean;
import app.common.core.ui.feed.bean.FeedBean;
import app.promo.ui.tab.host.HostUrls;
import material.model.StickerMaterial;
import app.net3.ApiException;
import app.net3.HttpRequester;
import app.net3.PagedResult;

import kotlin.jvm.internal.Intrinsics;

public final class FeedPageApi {

	/**
	 * Written by parseResponse for every JSON reply and read by FeedPageParamsWriter when it
	 * builds requests for pages other than 0.
	 */
	public static long batchId;
	public static final FeedPageApi INSTANCE;

	public static final long getBatchId() {
		return batchId;
	}

	/**
	 * Static bridge that FeedPageResponseParser calls, so it can reach parseResponse on the
	 * singleton.
	 */
	public static final PagedResult callParseResponse(FeedPageApi api, Object response) {
		return api.parseResponse(response);
	}

	/**
	 * Returns null when the item has no "classify" object. Otherwise the whole item JSON, not just
	 * the classify object, goes to StickerMaterial, together with the classify id (0 if missing)
	 * and name ("" if missing).
	 */
	public final StickerMaterial parseMaterial(JSONObject featuresJo) {
		JSONObject categoryJo = featuresJo.optJSONObject("classify");
		if (categoryJo == null) {
			return null;
		}
		int materialId = categoryJo.optInt("id");
		String name = categoryJo.optString("name");
		Intrinsics.checkNotNullExpressionValue(name, "category.optString(\"name\")");
		return new StickerMaterial(featuresJo, materialId, name);
	}

	public final PagedResult<FeedBean> parseResponse(Object response) {
		PagedResult result = new PagedResult();
		ArrayList contentList = new ArrayList();
		// A reply that is not a JSON object gives an empty item list, and no page fields or
		// batchId are read.
		if (!(response instanceof JSONObject)) {
			result.setItems(contentList);
			return result;
		}
		result.setCurrentPage(((JSONObject) response).optLong("currentPage", 0L));
		// Only an "ie" value of exactly 1 means more pages. A missing value defaults to 0, so it
		// reads as no more pages.
		result.setHasMore(1 == ((JSONObject) response).optInt("ie", 0));
		// Overwritten even when the reply lacks "batchId", which resets it to 0.
		batchId = ((JSONObject) response).optLong("batchId", 0L);
		long sessionId = ((JSONObject) response).optLong("session_id", 0L);
		JSONArray itemsJArr = ((JSONObject) response).optJSONArray("items");
		if (itemsJArr == null) {
			// returned as is, without items
			return result;
		}
		for (int index = 0; index < itemsJArr.length(); ++index) {
			JSONObject featuresJo = itemsJArr.optJSONObject(index);
			// Array entries that are not JSON objects are skipped.
			if (featuresJo == null) {
			} else {
				// "dt" 1 is a material item, "dt" 3 a category entry; others are skipped
				int adType = featuresJo.optInt("dt");
				if (adType != 1) {
					if (adType != 3) {
					} else {
						StickerMaterial material = INSTANCE.parseMaterial(featuresJo);
						if (material == null) {
						} else {
							// The session id is stored as text, so a missing "session_id" becomes
							// "0".
							material.setSessionId(String.valueOf(sessionId));
							contentList.add(new FeedBean(adType, material));
						}
					}
				} else {
					MaterialBean material1;
					try {
						material1 = new MaterialBean(featuresJo);
					} catch (org.json.JSONException e) {
						// Kotlin declares no checked exceptions: the parse error goes on unchecked.
						throw new RuntimeException(e);
					}
					// items of classify 1100000 are left out
					if (material1.getClassifyOne() != 1100000L) {
						material1.setLikePeoples(sessionId);
						contentList.add(new FeedBean(adType, material1));
					}
				}
			}
		}
		result.setItems(contentList);
		return result;
	}

	/**
	 * Default-argument entry point. Mask bit 1 resets the page to 0 and bit 2 clears dataType. For
	 * example, mask 3 calls getPage(0, null).
	 */
	public static PagedResult getPage$default(FeedPageApi api, long currentPage, String dataType, int mask, Object marker) {
		if ((mask & 1) != 0) {
			currentPage = (long) 0;
		}
		if ((mask & 2) != 0) {
			dataType = null;
		}
		return api.getPage(currentPage, dataType);
	}

	/**
	 * The URL is the current host followed by "feed/v1/getPage". A null dataType is later replaced
	 * by the writer's default.
	 */
	public final PagedResult<FeedBean> getPage(long page, String dataType) {
		// The request parameters are filled by FeedPageParamsWriter and the response is parsed by
		// FeedPageResponseParser.
		try {
			return HttpRequester.postJson(
					Intrinsics.stringPlus(HostUrls.getHost(), "feed/v1/getPage"),
					new FeedPageParamsWriter(page, dataType),
					FeedPageResponseParser.INSTANCE);
		} catch (ApiException e) {
			// Kotlin declares no checked exceptions: the ApiException reaches the caller as is.
			throw FeedPageApi.<RuntimeException>sneakyThrow(e);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	static {
		// The singleton is created at class load, before the parser or parseMaterial use it.
		FeedPageApi instance = new FeedPageApi();
		INSTANCE = instance;
	}
}
