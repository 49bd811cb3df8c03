package app.audio.report;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.media.AudioManager;

import com.google.flatbuffers.FlatBufferBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;

import app.data.records.Telemetry;

@RunWith(RobolectricTestRunner.class)
public class AudioCollectorsTest {

    @Test
    public void statsWriteNothingUntilATelemetryRowIsStoredThenRewriteIt() {
        Context context = RuntimeEnvironment.getApplication();
        AudioStatsCollector collector = new AudioStatsCollector(context, null);
        assertEquals(0, collector.serialize(new FlatBufferBuilder()));

        FlatBufferBuilder rowBuilder = new FlatBufferBuilder();
        rowBuilder.finish(Telemetry.createTelemetry(rowBuilder, 1.5f, 0f, 2.0, 4, 9, 3, 1, 77L,
                rowBuilder.createString("mic")));
        collector.getStore().add(3, Telemetry.getRootAs(rowBuilder.dataBuffer()));

        FlatBufferBuilder builder = new FlatBufferBuilder();
        builder.finish(collector.serialize(builder));
        ByteBuffer bb = builder.dataBuffer();
        int vector = bb.position() + bb.getInt(bb.position());
        assertEquals(1, bb.getInt(vector));
        Telemetry row = new Telemetry().init(vector + 4 + bb.getInt(vector + 4), bb);
        assertEquals("mic", row.getLabel());
        assertEquals(9, row.getCount());
        assertEquals(77L, row.getStamp());
    }

    @Test
    public void volumesArePairedWithTheirMaximaAndTheLastSlotStaysZero() {
        Context context = RuntimeEnvironment.getApplication();
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        am.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        int[][] slots = new int[8][2];

        new AudioVolumeCollector(context, null).fillVolumes(context, slots);

        assertArrayEquals(new int[]{5, am.getStreamMaxVolume(AudioManager.STREAM_MUSIC)}, slots[2]);
        assertArrayEquals(new int[]{0, 0}, slots[7]);
    }
}
