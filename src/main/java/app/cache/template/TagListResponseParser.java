/*
 * Maps a non-null response to a `PagedResult` of `TagInfo` through `TemplateCache`. It first asks
 * `TemplateCache` to save the response when it is a non-empty `JSONArray`.
 */
package app.cache.template;

import org.json.JSONArray;

import app.banner.TagInfo;
import app.net3.PagedResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class TagListResponseParser extends Lambda<PagedResult<TagInfo>> implements Function1<Object, PagedResult<TagInfo>> {
    public static final TagListResponseParser INSTANCE = new TagListResponseParser();

    public TagListResponseParser() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final PagedResult<TagInfo> invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // A non-array response or an empty array never reaches `saveTagList`, so nothing is saved
        // for such replies.
        if ((it instanceof JSONArray) && ((JSONArray) it).length() > 0) {
            TemplateCache.access$saveTagList(TemplateCache.INSTANCE, (JSONArray) it);
        }
        // Parsing runs whether or not anything was saved, and the `true` flag is passed on every
        // call.
        return TemplateCache.access$parseTags(TemplateCache.INSTANCE, it, true);
    }
}
