package com.bramerel.edit.free.template

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.billing.flow.purchase.banner.view.ui.app.AdCloseListener
import app.common.util.StoreServer
import app.promotion.PromotionManager
import ads.splash.AttributionInfo
import java.time.Duration
import norvenix.DeepLinkActivity2
import norvenix.GrowOldActivity
import norvenix.MainActivity
import norvenix.MediaSelectActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowSystemClock

/**
 * The all-plays link opens the recommended play list with the plays the promotion server answers
 * for the home's play list; a tapped play opens its link as a tap on the home's play list does.
 */
@RunWith(RobolectricTestRunner::class)
class RecommendPlayListActivityTest {
    private lateinit var server: StoreServer

    private fun play(title: String, link: String): String {
        val now = System.currentTimeMillis() / 1000
        return "{\"title\":\"$title\",\"operationType\":1,\"link\":\"$link\"," +
            "\"publishStart\":${now - 3600},\"publishEnd\":${now + 3600}}"
    }

    @Before
    fun startTheServer() {
        server = StoreServer("/camera/api/activity/banner/types/list", "promotion.host")
        server.answer = java.util.function.Supplier {
            "{\"code\":1,\"data\":[{\"bannerType\":12,\"list\":[" +
                play("Collage", "xapplink://com.normetra.cameraorpcts/collage") + "," +
                play("Wallpaper", "xapplink://com.normetra.cameraorpcts/wallpaper") + "]}]}"
        }
    }

    @After
    fun tearDown() {
        PromotionManager.promotionMap.clear()
        server.stop()
    }

    @Test
    fun theAllPlaysLinkListsTheServersPlaysAndATappedPlayOpensIt() {
        val app = RuntimeEnvironment.getApplication()
        StoreServer.startAgreed()
        while (Shadows.shadowOf(app).nextStartedActivity != null) {
            // screens opened by the start itself are not asked about here
        }
        val plays = openAllPlays(2)
        val adapter = plays.adapter as AdCloseListener
        assertEquals(listOf("Collage", "Wallpaper"), adapter.dataList.map { it.title })
        // each row is as tall as its play: both fit on the list's one screen
        assertEquals(2, plays.childCount)

        // the tap throttle's clock is shared with earlier taps
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        plays.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = Shadows.shadowOf(app).nextStartedActivity
        assertEquals(MediaSelectActivity::class.java.name, opened.component!!.className)
    }

    /** The list page the all-plays link opens, once it lists the count of plays. */
    private fun openAllPlays(count: Int): RecyclerView {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("xapplink://com.normetra.cameraorpcts/all_play_page"))
        Robolectric.buildActivity(DeepLinkActivity2::class.java, link).setup()
        val next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(RecommendPlayListActivity::class.java.name, next.component!!.className)
        val page = Robolectric.buildActivity(RecommendPlayListActivity::class.java, next).setup().get()
        val plays = page.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as RecyclerView
        StoreServer.waitFor { plays.adapter!!.itemCount == count }
        assertEquals(count, plays.adapter!!.itemCount)
        return plays
    }

    @Test
    fun aServedGrowOldPlayIsListedOnTheHomeAndTheAllPlaysPageAndOpensGrowOld() {
        server.answer = java.util.function.Supplier {
            // the home's feed banners with its plays: the home shows its plays once it has both
            "{\"code\":1,\"data\":[{\"bannerType\":0,\"list\":[" +
                play("Feed", "xapplink://com.normetra.cameraorpcts/collage") + "]},{\"bannerType\":12,\"list\":[" +
                play("Old", "xapplink://com.normetra.cameraorpcts/grow_old") + "]}]}"
        }
        val app = RuntimeEnvironment.getApplication()
        StoreServer.startAgreed()
        AttributionInfo.prefs = null
        AttributionInfo.instance.saveCurrentAttr(app, AttributionInfo.Attribution.UNNATURAL)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val homePlays = home.findViewById<RecyclerView>(com.filter.camera.lite.R.id.rv_play)!!
        StoreServer.runFor { homePlays.adapter?.itemCount == 1 }
        assertEquals("Old", (homePlays.adapter as AdCloseListener).dataList[0].title)
        while (Shadows.shadowOf(app).nextStartedActivity != null) {
            // screens opened by the start itself are not asked about here
        }

        val plays = openAllPlays(1)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        plays.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(GrowOldActivity::class.java.name, Shadows.shadowOf(app).nextStartedActivity.component!!.className)
    }
}
