package app.camera.lite.feature.tricks

import android.content.Context
import app.ads.callbacks.FaceRecord
import app.ads.callbacks.LoadErrorAction
import app.ads.callbacks.TricksLoadingView
import app.ads.callbacks.ResultLoadedAction
import app.avatar.function.AgeOption
import app.avatar.function.PreviewState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The tricks preview presenter as its result callbacks and the screen reach it. */
@RunWith(RobolectricTestRunner::class)
class TricksPreviewPresenterTest {

    private class Screen : TricksLoadingView {
        val calls = ArrayList<String>()
        override fun runOnView(block: () -> Unit) { block() }
        override fun onRetry() { calls += "onRetry" }
        override fun showSharePanel() { calls += "sharePanel" }
        override fun setResultText(result: String?) { calls += "result:$result" }
        override fun showError(message: String?) { calls += "error:$message" }
        override fun showRetry() { calls += "retry" }
        override fun showEmpty() { calls += "empty" }
        override fun showLoading(message: String?) {}
        override fun hideLoading() {}
        override fun showUnlock() { calls += "unlock" }
        override fun showTaps(groups: Map<String, List<AgeOption>>?, keys: List<String>?, title: String?, unlocked: Boolean, hideGenderSwitch: Boolean, genderText: String?, firstLayout: Boolean) {}
        override fun showTapList(items: List<AgeOption>?) {}
        override fun selectTap(index: Int) {}
        override fun showShareResult(single: Boolean, paths: List<String>?) {}
        override fun setBusy(busy: Boolean) {}
        override fun showText(text: String?) { calls += "text:$text" }
        override fun setEmpty(firstTime: Boolean) {}
        override fun setItems(faces: List<FaceRecord>?) {}
        override fun setNoResults(noResults: Boolean) {}
        override fun refresh() { calls += "refresh" }
        override fun showAd() {}
        override fun closeAd() {}
        override fun showProgress() {}
        override fun hideProgress() {}
        override fun setMessage(text: String?) {}
        override fun getContext(): Context = RuntimeEnvironment.getApplication()
    }

    private val screen = Screen()
    private val presenter = TricksPreviewPresenter().also { it.detach(screen) }

    @After
    fun tearDown() {
        // unregisters the presenter from the event bus
        presenter.release()
    }

    private fun state(key: String) = PreviewState().apply { itemId = key; enabled = true }

    @Test
    fun loadedResultIsShownAndKeptForItsTap() {
        presenter.showFusionResult("unknown", false, "home", null, false, false, 0, "", "", false)
        ResultLoadedAction(presenter, state("2")).invoke("http://result")
        assertEquals(listOf("text:http://result"), screen.calls)

        // ads are off in a test run (no total-control switch), so a kept result opens without a reward ad
        presenter.showAge(AgeOption().apply { setId("2") })
        assertEquals("result:http://result", screen.calls.last())
    }

    @Test
    fun listedErrorCodeShowsTheEmptyPageAndHoldsBack() {
        LoadErrorAction(presenter, state("1")).invoke(409, "busy")
        assertEquals(listOf("empty"), screen.calls)

        assertTrue(presenter.isVip())
        assertEquals("error:busy", screen.calls.last())
    }
}
