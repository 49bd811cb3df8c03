/*
 * Maps a non-null response to a `PagedResult` of `StickerMaterial` through `TemplateCache`. For
 * `JSONObject` responses to requests made with `classifyId` zero, it first hands the response and
 * `num` to `TemplateCache` to save.
 */
package app.cache.template;

import org.json.JSONObject;

import app.net3.PagedResult;
import material.model.StickerMaterial;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class TagTemplatesResponseParser extends Lambda<PagedResult<StickerMaterial>> implements Function1<Object, PagedResult<StickerMaterial>> {
    public final long classifyId;
    public final int num;

    public TagTemplatesResponseParser(long classifyId, int num) {
        super(1);
        this.classifyId = classifyId;
        this.num = num;
    }

    @Override // kotlin.jvm.functions.Function1
    public final PagedResult<StickerMaterial> invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Zero is the only `classifyId` that saves: for example, `classifyId` 0 with a
        // `JSONObject` saves with `num`, while `classifyId` 5 only parses.
        if (this.classifyId == 0 && (it instanceof JSONObject)) {
            TemplateCache.access$saveTagNewCache(TemplateCache.INSTANCE, (JSONObject) it, this.num);
        }
        // Parsing runs after the optional save, regardless of `classifyId`.
        return TemplateCache.access$parseCachedTemplates(TemplateCache.INSTANCE, it);
    }
}
