package app.cache.template;

import app.net3.PagedResult;
import material.model.StickerMaterial;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless mapping from a raw response to a sticker page with no extra request context.
 */
public final class U930u94du941Closure5 extends Lambda<PagedResult<StickerMaterial.StickerInfo>> implements Function1<Object, PagedResult<StickerMaterial.StickerInfo>> {
    public static final U930u94du941Closure5 INSTANCE = new U930u94du941Closure5();

    public U930u94du941Closure5() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final PagedResult<StickerMaterial.StickerInfo> invoke(Object it) {
        // Null responses fail here, before toStickerPage is reached.
        Intrinsics.checkNotNullParameter(it, "it");
        return AdCloseListener.toStickerPage(AdCloseListener.INSTANCE, it);
    }
}
