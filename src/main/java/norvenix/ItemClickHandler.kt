/*
 * Click callback for the effect template list. It looks up the clicked item, logs an analytics
 * event named after the menu's resource type, then hands the item and view to the menu. Mask,
 * effects and spiral each log under their own name. Other types log nothing but still reach
 * handleItemClick.
 */
package norvenix

import android.view.View
import app.analytics.event.AnalyticsEvents
import app.camera.ui.edit.filter.spiral.panel.EffectTemplateAdapter
import app.filter.panel.EffectType
import app.filter.panel.TemplateItem

/**
 * 列表项点击处理器
 * 处理item的点击事件，上报埋点并应用所选资源
 */
internal class ItemClickHandler(
    private val adapter: EffectTemplateAdapter,
    private val menu: SpiralMenuView
) : (View, Int) -> Unit {
    override fun invoke(itemView: View, itemPosition: Int) {
        // A null item ends the click early, with no event logged and no handleItemClick call.
        val item = adapter.getData(itemPosition) ?: return
        when(menu.mResourceType){
            EffectType.MASK -> {
                AnalyticsEvents.logItemEventPartial(
                    "photo_edit_function", null,
                    "mask",
                    "mask",
                    null, null, null, null,
                    item.id,
                    null, null
                )
            }

            EffectType.EFFECTS -> {
                // For effects and spiral, position 0 is logged as "origin" instead of its id. Mask
                // always logs the item id.
                AnalyticsEvents.logItemEventPartial(
                    "photo_edit_function", null,
                    "effect",
                    "effect",
                    null, null, null, null,
                    if (itemPosition != 0) item.id else "origin",
                    null, null
                )
            }

            EffectType.SPIRAL -> {
                AnalyticsEvents.logItemEventPartial(
                    "photo_edit_function", null,
                    "spiral",
                    "spiral",
                    null, null, null, null,
                    if (itemPosition != 0) item.id else "origin",
                    null, null
                )
            }
            else -> {
            }
        }
        menu.handleItemClick(itemView, item)
    }
}
