package app.cache.template;

import app.net3.PagedResult;
import material.model.StickerMaterial;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless mapping from a raw response to a sticker page with no extra request context.
 */
public final class U930u94du941Closure5 extends Lambda<PagedResult<StickerMaterial>> implements Function1<Object, PagedResult<StickerMaterial>> {
    public static final U930u94du941Closure5 INSTANCE = new U930u94du941Closure5();

    public U930u94du941Closure5() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final PagedResult<StickerMaterial> invoke(Object it) {
        // Null responses fail here, before toStickerPage is reached.
        Intrinsics.checkNotNullParameter(it, "it");
        return TemplateCache.access$parseClassifiedTemplates(TemplateCache.INSTANCE, it);
    }
}
