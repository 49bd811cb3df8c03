/*
 * Maps a non-null response straight to a `PagedResult` of `StickerMaterial` through
 * `TemplateCache`, without saving anything; the shared `INSTANCE` holds no state.
 */
package app.cache.template;

import app.net3.PagedResult;
import material.model.StickerMaterial;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class TemplatePageResponseParser extends Lambda<PagedResult<StickerMaterial>> implements Function1<Object, PagedResult<StickerMaterial>> {
    public static final TemplatePageResponseParser INSTANCE = new TemplatePageResponseParser();

    public TemplatePageResponseParser() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final PagedResult<StickerMaterial> invoke(Object it) {
        // A null response throws here before reaching the parser.
        Intrinsics.checkNotNullParameter(it, "it");
        return TemplateCache.access$parseClassifiedTemplates(TemplateCache.INSTANCE, it);
    }
}
