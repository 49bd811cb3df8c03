/*
 * Maps a non-null response to a `PagedResult` of `StickerMaterial` through `TemplateCache`,
 * passing along the `startFrom` captured at construction. Refreshing requests first save
 * `JSONObject` responses together with that `startFrom`.
 */
package app.cache.template;

import org.json.JSONObject;

import app.net3.PagedResult;
import material.model.StickerMaterial;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class TemplateListResponseParser extends Lambda<PagedResult<StickerMaterial>> implements Function1<Object, PagedResult<StickerMaterial>> {
    public final boolean refresh;
    public final long startFrom;

    public TemplateListResponseParser(boolean refresh, long startFrom) {
        super(1);
        this.refresh = refresh;
        this.startFrom = startFrom;
    }

    @Override // kotlin.jvm.functions.Function1
    public final PagedResult<StickerMaterial> invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Only refreshing requests save: refresh `true` with `startFrom` 0 saves and then parses,
        // while refresh `false` only parses.
        if (this.refresh && (it instanceof JSONObject)) {
            TemplateCache.access$saveTemplateList(TemplateCache.INSTANCE, (JSONObject) it, this.startFrom);
        }
        // Parsing runs for every response, using `startFrom` whether or not a save happened.
        return TemplateCache.access$parseTemplatePage(TemplateCache.INSTANCE, it, this.startFrom);
    }
}
