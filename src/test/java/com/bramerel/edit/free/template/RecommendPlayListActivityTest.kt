package com.bramerel.edit.free.template

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.billing.flow.purchase.banner.view.ui.app.PromotionBannerAdapter
import app.common.util.StoreServer
import app.promotion.PromotionManager
import ads.splash.AttributionInfo
import java.io.File
import java.time.Duration
import norvenix.DeepLinkActivity2
import norvenix.Finger
import norvenix.GrowOldActivity
import norvenix.MainActivity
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
import server.LocalServer

/**
 * The all-plays link opens the recommended play list with the plays of the local server's data
 * (its promotion list), the plays the home's play list shows; a tapped play opens its link.
 */
@RunWith(RobolectricTestRunner::class)
class RecommendPlayListActivityTest {
    private lateinit var server: StoreServer

    @Before
    fun startTheServer() {
        server = StoreServer()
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
        val plays = openAllPlays(3)
        val adapter = plays.adapter as PromotionBannerAdapter
        assertEquals(listOf("Grow old", "Magic face", "Music album"), adapter.dataList.map { it.title })
        // once their banners are in, each row is as tall as its banner at the list's width: all
        // three fit on one screen
        StoreServer.runFor { plays.childCount == 3 }
        assertEquals(3, plays.childCount)

        // the tap throttle's clock is shared with earlier taps
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        Finger.tap(plays.findViewHolderForAdapterPosition(1)!!.itemView)
        val opened = Shadows.shadowOf(app).nextStartedActivity
        assertEquals(GrowOldActivity::class.java.name, opened.component!!.className)
        assertEquals("magic_face", opened.getStringExtra("function"))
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

    /** The home of an agreed, unnatural user, once its play list lists the count of plays. */
    private fun openHomesPlays(count: Int): RecyclerView {
        val app = RuntimeEnvironment.getApplication()
        StoreServer.startAgreed()
        AttributionInfo.prefs = null
        AttributionInfo.instance.saveCurrentAttr(app, AttributionInfo.Attribution.UNNATURAL)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val plays = home.findViewById<RecyclerView>(com.filter.camera.lite.R.id.rv_play)!!
        // the home shows its plays once it has its feed banners too
        StoreServer.runFor { plays.adapter?.itemCount == count }
        assertEquals(count, plays.adapter!!.itemCount)
        while (Shadows.shadowOf(app).nextStartedActivity != null) {
            // screens opened by the start itself are not asked about here
        }
        return plays
    }

    @Test
    fun theHomesPlayListShowsTheServedPlaysAndATappedPlayOpensIt() {
        val plays = openHomesPlays(3)
        assertEquals("Grow old", (plays.adapter as PromotionBannerAdapter).dataList[0].title)

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        Finger.tap(plays.findViewHolderForAdapterPosition(0)!!.itemView)
        val opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(GrowOldActivity::class.java.name, opened.component!!.className)
    }

    /** The home asks again for its banners while it has none: a failed answer holds no later ask back. */
    @Test
    fun afterAFailedPlaysAnswerTheHomeAsksAgainAndShowsItsPlays() {
        server.stop()
        server = StoreServer("/camera/api/activity/banner/types/list", "promotion.host")
        server.answers.add("{\"code\":500,\"message\":\"busy\"}")
        server.answers.add(File(LocalServer.defaultData(), "camera/api/activity/banner/types/list.json").readText()
            .replace("{host}", server.server.url))

        openHomesPlays(3)
        assertEquals(2, server.paths.size)
    }
}
