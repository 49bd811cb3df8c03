package com.filter.camera.lite.utils

import androidx.annotation.Keep

/**
 * Not Parcelable, so this type cannot be placed in a Bundle or Intent the way VipGoods can.
 */
@Keep
data class VipOrder(
    val userId: String,// 用户唯一ID
    val orderId: String, // 订单唯一ID
    val orderStatus: Int, // 订单状态
    val payTime: Long, // 支付时间
    val startTime: Long,// 权益开始时间
    val endTime: Long,// 权益失效时间
    val goodsName: String, // 商品名称
    val channelId: String, // 渠道ID
    val price: String, // 实际支付价格
)
