/*
 * Pairs an integer type with a payload of any kind; the payload is checked to be non-null when the
 * object is built.
 */
package app.banner;

import app.promotion.PromotionBanner;
import kotlin.jvm.internal.Intrinsics;

public final class BannerInfoBean {

    public int type;

    public Object data;

    /**
     * A promotion banner is wrapped as type 0, and a null banner fails the non-null check in the
     * two-argument constructor.
     */
    public BannerInfoBean(PromotionBanner infoBean) {
        this(0, infoBean);
    }

    public BannerInfoBean(int type, Object data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.type = type;
        this.data = data;
    }

    public final Object getData() {
        return this.data;
    }

    public final int getType() {
        return this.type;
    }

    @Override
    public String toString() {
        return "BannerInfoBean(type=" + this.type + ", data=" + this.data + ")";
    }
}
