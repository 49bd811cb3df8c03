/*
 * Shared singleton function that turns a raw response object into one page of VipOrder results by
 * delegating to VipRepository.parseOrderPage.
 */
package app.camera.util;

import app.net3.PagedResult;

import com.filter.camera.lite.utils.VipOrder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VipOrderMapper extends Lambda<PagedResult<VipOrder>> implements Function1<Object, PagedResult<VipOrder>> {
    public static final VipOrderMapper INSTANCE = new VipOrderMapper();

    public VipOrderMapper() {
        super(1);
    }

    @Override
    public final PagedResult<VipOrder> invoke(Object obj) {
        return VipRepository.INSTANCE.parseOrderPage(obj);
    }
}
