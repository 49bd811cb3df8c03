/*
 * Immutable value holding the ten string fields of a pay order response, with value equality and a
 * readable text form. WechatPayManager reads the id, secret, partner id and prepay id through the
 * getters, and the other fields are reachable as public finals. Besides the full constructor, a
 * mask constructor and a no-arg constructor fill chosen fields, or all of them, with empty
 * strings.
 */
package app.billing.purchase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class  WechatPayRes {

    /**
     * Callers must pass non-null values. The full constructor stores its arguments as given, and
     * hashCode calls hashCode on each field.
     */
    @NotNull public final String wechatId;
    @NotNull public final String wechatSecret;
    @NotNull public final String partnerId;
    @NotNull public final String prepayId;
    @NotNull public final String packageValue;
    @NotNull public final String nonceStr;
    @NotNull public final String timeStamp;
    @NotNull public final String sign;
    @NotNull public final String signType;
    @NotNull public final String extData;

    @NotNull
    public final String getWechatSecret() {
        return this.wechatSecret;
    }

    @NotNull
    public final String getWechatId() {
        return this.wechatId;
    }

    @NotNull
    public final String getPartnerId() {
        return this.partnerId;
    }

    @NotNull
    public final String getPrepayId() {
        return this.prepayId;
    }

    public WechatPayRes(@NotNull String wechatId,
                        @NotNull String wechatSecret,
                        @NotNull String partnerId,
                        @NotNull String prepayId,
                        @NotNull String packageValue,
                        @NotNull String nonceStr,
                        @NotNull String timeStamp,
                        @NotNull String sign,
                        @NotNull String signType,
                        @NotNull String extData) {
        super();
        this.wechatId = wechatId;
        this.wechatSecret = wechatSecret;
        this.partnerId = partnerId;
        this.prepayId = prepayId;
        this.packageValue = packageValue;
        this.nonceStr = nonceStr;
        this.timeStamp = timeStamp;
        this.sign = sign;
        this.signType = signType;
        this.extData = extData;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order as name=value pairs.
        return "WechatPayRes(wechatId=" + wechatId + ", wechatSecret=" + wechatSecret + ", partnerId=" + partnerId + ", prepayId=" + prepayId + ", packageValue=" + packageValue + ", nonceStr=" + nonceStr + ", timeStamp=" + timeStamp + ", sign=" + sign + ", signType=" + signType + ", extData=" + extData + ")";
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31. With hashes a and b for the
        // first two fields, the running value becomes a*31 + b, and so on through all ten. Int
        // overflow simply wraps.
        int result = wechatId.hashCode();
        result = result * 31 + wechatSecret.hashCode();
        result = result * 31 + partnerId.hashCode();
        result = result * 31 + prepayId.hashCode();
        result = result * 31 + packageValue.hashCode();
        result = result * 31 + nonceStr.hashCode();
        result = result * 31 + timeStamp.hashCode();
        result = result * 31 + sign.hashCode();
        result = result * 31 + signType.hashCode();
        result = result * 31 + extData.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof WechatPayRes)) {
            return false;
        }

        WechatPayRes that = (WechatPayRes) other;

        // Compares the fields in the same order as hashCode and stops at the first difference, so
        // objects that are equal always have equal hash codes.
        if (!Intrinsics.areEqual(this.wechatId, that.wechatId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.wechatSecret, that.wechatSecret)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.partnerId, that.partnerId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.prepayId, that.prepayId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packageValue, that.packageValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nonceStr, that.nonceStr)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timeStamp, that.timeStamp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sign, that.sign)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.signType, that.signType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.extData, that.extData)) {
            return false;
        }
        return true;
    }

    // Every field whose bit is set in mask is replaced by an empty string.
    public WechatPayRes(String wechatId,
                        String wechatSecret,
                        String partnerId,
                        String prepayId,
                        String packageValue,
                        String nonceStr,
                        String timeStamp,
                        String sign,
                        String signType,
                        String extData,
                        int mask,
                        DefaultConstructorMarker marker)
    {
        // Counting from 0, bit n of mask stands for the n-th parameter. Mask 3 empties wechatId
        // and wechatSecret and keeps the rest, while mask 1023 empties all ten. The marker
        // argument is ignored and only gives this constructor its own signature.
        this (
                (mask & 1) != 0 ? "" : wechatId,
                (mask & 2) != 0 ? "" : wechatSecret,
                (mask & 4) != 0 ? "" : partnerId,
                (mask & 8) != 0 ? "" : prepayId,
                (mask & 16) != 0 ? "" : packageValue,
                (mask & 32) != 0 ? "" : nonceStr,
                (mask & 64) != 0 ? "" : timeStamp,
                (mask & 128) != 0 ? "" : sign,
                (mask & 256) != 0 ? "" : signType,
                (mask & 512) != 0 ? "" : extData);
    }

    public WechatPayRes() {
        // This has the same result as the mask constructor with all ten bits set.
        this("", "", "", "", "", "", "", "",
                "", "");
    }
}
