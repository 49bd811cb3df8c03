/*
 * Holds one goods item's display and price fields as strings and carries them through a Parcel.
 * Only position is required. writeToParcel writes the 13 fields in declaration order, and
 * createFromParcel reads them back in the same order. Adding, removing or reordering a field must
 * be mirrored in both places, or values shift into the wrong properties.
 */
package com.filter.camera.lite.utils

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class GoodsExtra(
    val position: String,   //位置
    val tag: String?,   //文案
    val bottom: String?,    //文案
    val unitPrice: String?, //单价
    val newUnitPrice: String?,
    val underLine: String?, //原单价
    val leftPrice: String?, //左边总价
    val rightPrice: String?,    //右边总价
    val unitSuffix: String?,    //单价后缀
    val isHidden: String?,
    val payMode: String?,
    val bindGoodsId: String?, //联动商品ID
    val everyPrice: String?    //每期金额
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(position)
        out.writeString(tag)
        out.writeString(bottom)
        out.writeString(unitPrice)
        out.writeString(newUnitPrice)
        out.writeString(underLine)
        out.writeString(leftPrice)
        out.writeString(rightPrice)
        out.writeString(unitSuffix)
        out.writeString(isHidden)
        out.writeString(payMode)
        out.writeString(bindGoodsId)
        out.writeString(everyPrice)
    }

    companion object CREATOR : Parcelable.Creator<GoodsExtra> {
        /**
         * The first slot is read with !!, so a null position throws a NullPointerException here.
         * The other twelve slots may be null.
         */
        override fun createFromParcel(parcel: Parcel): GoodsExtra = GoodsExtra(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        /**
         * Returns an array of the requested size in which every element is null.
         */
        override fun newArray(size: Int): Array<GoodsExtra?> = arrayOfNulls(size)
    }

}
