package com.filter.camera.lite.feed.listener

/** Told that the close button of the ad card at a list position was tapped. */
interface AdItemClickListener {
    fun onClick(position: Int)
}
