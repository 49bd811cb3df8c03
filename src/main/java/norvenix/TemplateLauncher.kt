package norvenix

import android.app.Activity
import app.ads.recycler.BannerAdLoader
import app.ads.recycler.CameraTipController
import app.ads.recycler.NativeAdAdapter
import app.ads.recycler.OpenInEditorCallback
import app.gallery.model.PickerConfig
import com.base.core.data.launch.TemplateEditParams
import material.model.StickerMaterial

/**
 * Opens the editor with a downloaded template: the template becomes the current one
 * (`app.home.launch.TemplateLauncher.getCurrent`) and the photo picker opens as the home cutout
 * entry opens it, its pick going on to the cutout editor. (A guess: the template editor itself is
 * not in the tree.)
 */
object TemplateLauncher {

    fun launch(activity: Activity, params: TemplateEditParams, sticker: StickerMaterial) {
        app.home.launch.TemplateLauncher.current = sticker
        val builder = PickerConfig.Builder()
        builder.setShowCamera(true)
        builder.setShowBack(true)
        builder.setResultCallback(OpenInEditorCallback("cutout", false))
        builder.setSource(params.source ?: "template_detail")
        builder.setHost(CameraTipController())
        builder.setAdView(NativeAdAdapter())
        builder.setAdProvider(BannerAdLoader())
        MediaSelectActivity.launch(activity, builder.build())
    }
}
