package app.stats

import android.os.Looper
import app.privacy.core.consent.PrivacyHelper
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExperimentManagerTest {

    private val hour = 60 * 60 * 1000L

    @Before
    fun setUp() {
        // With the agreement given, the reload broadcast a merge sends is not acted on again.
        PrivacyHelper.markAgreed(RuntimeEnvironment.getApplication())
        synchronized(ExperimentManager.experiments) {
            ExperimentManager.experiments.clear()
        }
    }

    @Test
    fun experimentStartedByTheServerIsActiveUntilItsEndTimePasses() {
        val experiment = ReportKey("f1", "l1", "v1", mutableSetOf("k1"), 1, System.currentTimeMillis() + hour)

        ExperimentManager.mergeExperiments(arrayListOf(experiment))

        val active = JSONArray(ExperimentManager.getActiveJson())
        assertEquals(1, active.length())
        assertEquals("f1", active.getJSONObject(0).getString("fid"))
        assertEquals("v1", active.getJSONObject(0).getString("vid"))
        assertFalse(ExperimentManager.isRunningFor("k1"))

        experiment.timestamp = System.currentTimeMillis() - 1
        assertNull(ExperimentManager.getActiveJson())
        assertFalse(experiment.active)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun experimentWaitingForItsKeyBeginsAtTheFirstUseOfTheKey() {
        val experiment = ReportKey("f2", "l2", "v2", mutableSetOf("k2"), 0, System.currentTimeMillis() + hour)
        ExperimentManager.mergeExperiments(arrayListOf(experiment))
        assertNull(ExperimentManager.getActiveJson())

        ExperimentManager.beginByKey("other")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(experiment.active)

        ExperimentManager.beginByKey("k2")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(experiment.active)
        assertEquals("l2", JSONArray(ExperimentManager.getActiveJson()).getJSONObject(0).getString("lid"))
    }

    @Test
    fun storedExperimentMissingFromTheNextFetchDoesNotStopTheMerge() {
        val ended = ReportKey("f3", "l3", "v3", mutableSetOf("k3"), 1, System.currentTimeMillis() + hour)
        ExperimentManager.mergeExperiments(arrayListOf(ended))
        val started = ReportKey("f4", "l4", "v4", mutableSetOf("k4"), 1, System.currentTimeMillis() + hour)

        ExperimentManager.mergeExperiments(arrayListOf(started))

        val active = JSONArray(ExperimentManager.getActiveJson())
        assertTrue((0 until active.length()).any { active.getJSONObject(it).getString("fid") == "f4" })
        shadowOf(Looper.getMainLooper()).idle()
    }
}
