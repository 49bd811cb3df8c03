/*
 * Holds one purchasable item and flattens it into an Android Parcel by hand. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, because a Parcel carries only
 * values, not field names. The optional extra is preceded by an int flag so the reader knows
 * whether its fields follow.
 */
package com.filter.camera.lite.utils

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

// 商品实体
@Keep
data class VipGoods(
    val equityId: String,// 权益ID
    val goodsId: String,// 商品ID
    val goodsName: String,// 商品名称
    val price: String, // 产品原价
    val oriPrice: String, // 从渠道获取的产品原价
    val disPrice: String, // 产品折扣价
    val days: Int, // 时长（天）
    val equityDurationType: String?, // 权益类型
    val flags: List<String>, // 商品标签
    val images: List<String>, // 商品列表图标地址
    val extra: GoodsExtra?,
) : Parcelable  {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(equityId)
        out.writeString(goodsId)
        out.writeString(goodsName)
        out.writeString(price)
        out.writeString(oriPrice)
        out.writeString(disPrice)
        out.writeInt(days)
        out.writeString(equityDurationType)
        // this.flags is needed because the method parameter named flags shadows the list property.
        out.writeStringList(this.flags)
        out.writeStringList(images)
        // Writes 1 followed by the extra's own fields, or only 0 when extra is null.
        extra?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<VipGoods> {
        override fun createFromParcel(parcel: Parcel): VipGoods {
            // Arguments are read in exactly the order writeToParcel wrote them; the six leading
            // strings and both lists are asserted non-null, and a 0 flag yields a null extra,
            // otherwise GoodsExtra parses the remaining fields.
            return VipGoods(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                if (parcel.readInt() == 0) null else GoodsExtra.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<VipGoods?> {
            return arrayOfNulls(size)
        }
    }


}
