/*
 * Singleton function that parses a raw goods-group response through VipRepository and stores the
 * resulting list in its cache before returning it.
 */
package app.camera.util;

import com.filter.camera.lite.utils.VipGoodsGroup;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VipGoodsGroupListMapper extends Lambda<List<? extends VipGoodsGroup>> implements Function1<Object, List<? extends VipGoodsGroup>> {
    public static final VipGoodsGroupListMapper INSTANCE = new VipGoodsGroupListMapper();

    public VipGoodsGroupListMapper() {
        super(1);
    }

    @Override
    public final List<VipGoodsGroup> invoke(Object obj) {
        VipRepository repository = VipRepository.INSTANCE;
        repository.setGoodsGroupCache(repository.parseGoodsGroups(obj));
        // The result is read back from the cache after it is set, so callers get whatever
        // getGoodsGroupCache returns rather than the parsed list directly.
        return VipRepository.INSTANCE.getGoodsGroupCache();
    }
}
