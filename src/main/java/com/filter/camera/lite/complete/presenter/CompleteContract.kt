package com.filter.camera.lite.complete.presenter

import app.billing.flow.purchase.model.EditSession

/** What the complete page asks of its presenter. */
interface CompleteContract {
    fun init(path: String, pathNoWatermark: String, args: EditSession?)

    fun onStart()

    fun onSave()

    fun onSaveClick()

    fun onShare()

    fun onItemClick(id: String)

    fun onViewClick()

    fun saveNoWaterMarkImage()
}
