/*
 * Forwards each received value, together with the effect type fixed at construction, to
 * StickerCacheManager's storeJson and returns Unit, acting as a Kotlin one-argument callback.
 */
package app.camera.ui.edit.filter.spiral.panel;

import app.filter.panel.EffectType;
import app.filter.panel.StickerCacheManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ListRequestLambda extends Lambda implements Function1 {
    public final EffectType type;

    public ListRequestLambda(EffectType type) {
        super(1);
        this.type = type;
    }

    @Override
    public Object invoke(Object value) {
        handle(value);
        return Unit.INSTANCE;
    }

    public final void handle(Object it) {
        // A null value is rejected with an exception before anything is stored.
        Intrinsics.checkNotNullParameter(it, "it");
        StickerCacheManager.access$storeJson(StickerCacheManager.INSTANCE, it, this.type);
    }
}
