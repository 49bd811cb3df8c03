package app.stats

import app.privacy.core.consent.PrivacyHelper
import com.google.flatbuffers.FlatBufferBuilder
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeflateTest {

    @Before
    fun setUp() {
        PrivacyHelper.markAgreed(RuntimeEnvironment.getApplication())
        synchronized(ExperimentManager.experiments) {
            ExperimentManager.experiments.clear()
        }
    }

    @Test
    fun experimentsOfTheSyncAnswerAreMergedAndTheStartedOneIsActive() {
        val b = FlatBufferBuilder()
        val items = intArrayOf(experiment(b, "f1", 1, "k1"), experiment(b, "f2", 0, "k2"))
        val list = b.createVectorOfTables(items)
        b.startTable(1)
        b.addOffset(0, list, 0)
        b.finish(b.endTable())

        Deflate.reportEntry(ReportEntry.getRootAs(b.dataBuffer()))

        assertEquals(2, ExperimentManager.experiments.size)
        val active = JSONArray(ExperimentManager.getActiveJson())
        assertEquals(1, active.length())
        assertEquals("f1", active.getJSONObject(0).getString("fid"))
        assertTrue(ExperimentManager.experiments.first { it.fid == "f2" }.keys.contains("k2"))
    }

    private fun experiment(b: FlatBufferBuilder, fid: String, state: Int, key: String): Int {
        val f = b.createString(fid)
        val l = b.createString("l")
        val v = b.createString("v")
        val keys = b.createVectorOfTables(intArrayOf(b.createString(key)))
        b.startTable(6)
        b.addLong(5, System.currentTimeMillis() + 3_600_000L, 0L)
        b.addInt(4, state, 0)
        b.addOffset(3, keys, 0)
        b.addOffset(2, v, 0)
        b.addOffset(1, l, 0)
        b.addOffset(0, f, 0)
        return b.endTable()
    }
}
