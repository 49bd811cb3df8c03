/*
 * Bundles the goods offered under one equity and parcels them as a count followed by each VipGoods
 * record in sequence, then the version. createFromParcel reads this same layout back in the same
 * order.
 */
package com.filter.camera.lite.utils

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class VipGoodsGroup(
    val equityId: String, // 权益id
    val equityName: String, // 权益展示名
    val goods: List<VipGoods>, // 权益产品组
    val equityVersion: Int,// 权益版本id
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(equityId)
        out.writeString(equityName)
        // The size prefix tells the reader how many records to parse; for example, 3 goods writes
        // 3, then three VipGoods records, then equityVersion.
        out.writeInt(goods.size)
        goods.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(equityVersion)
    }

    companion object CREATOR : Parcelable.Creator<VipGoodsGroup> {
        override fun createFromParcel(parcel: Parcel): VipGoodsGroup {
            val equityId = parcel.readString() as String
            val equityName = parcel.readString() as String
            val listSize = parcel.readInt()
            val goods =
                ArrayList<VipGoods>(listSize)
            for (i in 0 until listSize) {
                // Each call consumes one VipGoods record from the parcel's current position, so
                // all records must be read before equityVersion.
                goods.add(VipGoods.createFromParcel(parcel))
            }
            // equityVersion comes after every goods record, matching the write order.
            val equityVersion = parcel.readInt()
            return VipGoodsGroup(equityId, equityName, goods, equityVersion)
        }

        override fun newArray(size: Int): Array<VipGoodsGroup?> {
            return arrayOfNulls(size)
        }
    }
}
