package norvenix

import android.view.View
import app.analytics.event.AnalyticsEvents
import app.photo.editor.ui.panel.resource.data.AbstractFunction
import app.filter.panel.EffectType
import app.filter.panel.TemplateItem

/**
 * 列表项点击处理器
 * 处理item的点击事件，上报埋点并应用所选资源
 */
internal class ItemClickHandler(
    private val adapter: AbstractFunction<TemplateItem>,
    private val menu: SpiralMenuView
) : (View, Int) -> Unit {
    override fun invoke(itemView: View, itemPosition: Int) {
        // A position with no item returns early, so no event is tracked and nothing is applied.
        val item = adapter.getData(itemPosition) ?: return
        when(menu.mResourceType){
            EffectType.MASK -> {
                AnalyticsEvents.trackFunction(
                    "photo_edit_function",
                    function = "mask",
                    subFunction = "mask",
                    resourceId = item.sourceId
                )
            }

            // For effects and spiral, position 0 is reported as "origin" instead of its sourceId.
            // Mask items always report their sourceId.
            EffectType.EFFECTS -> {
                AnalyticsEvents.trackFunction(
                    "photo_edit_function",
                    function = "effect",
                    subFunction = "effect",
                    resourceId = if (itemPosition != 0) item.sourceId else "origin"
                )
            }

            EffectType.SPIRAL -> {
                AnalyticsEvents.trackFunction(
                    "photo_edit_function",
                    function = "spiral",
                    subFunction = "spiral",
                    resourceId = if (itemPosition != 0) item.sourceId else "origin"
                )
            }
            else -> {
            }
        }
        // The item is applied after tracking and for every resource type, including types that
        // send no event.
        menu.applyItem(itemView, item)
    }
}
