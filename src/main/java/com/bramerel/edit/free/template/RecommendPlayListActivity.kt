package com.bramerel.edit.free.template

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.flow.purchase.banner.view.ui.app.PromotionBannerAdapter
import app.promotion.PromotionManager
import com.bramerel.edit.free.CameraApp

/**
 * The recommended AI face play list screen: the plays of the home's play list (promotion type
 * 12), shown and opened by the home play list's adapter. The loaded plays show at once; they are
 * asked afresh as the home asks them on its first show.
 */
class RecommendPlayListActivity : Activity() {

    private val plays = PromotionBannerAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = plays
        setContentView(list)
        plays.replaceData(PromotionManager.getPromotions(12))
        PromotionManager.requestPromotionData(CameraApp.globalContext) { loaded ->
            if (loaded) {
                plays.replaceData(PromotionManager.getPromotions(12))
            }
        }
    }

    companion object {
        /** Opens the list; a context that is not an activity gets a new task. */
        @JvmStatic
        fun startActivity(context: Context) {
            val intent = Intent(context, RecommendPlayListActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
