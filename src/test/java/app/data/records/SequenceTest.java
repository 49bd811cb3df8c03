package app.data.records;

import static org.junit.Assert.assertEquals;

import com.google.flatbuffers.FlatBufferBuilder;

import org.junit.Test;

public class SequenceTest {

    @Test
    public void sequenceWrittenWithLabelTimestampAndIdsReadsThemBack() {
        FlatBufferBuilder builder = new FlatBufferBuilder(128);
        int label = builder.createString("morning");
        int ids = Sequence.createWeightsVector(builder, new float[] {1.5f, 2.5f, 4f});
        builder.finish(Sequence.createSequence(builder, ids, 0, 1234L, label));

        Sequence sequence = Sequence.getRootAs(builder.dataBuffer());
        assertEquals("morning", sequence.getLabel());
        assertEquals(1234L, sequence.getTimestamp());
        assertEquals(3, sequence.getIdsLength());
        assertEquals(2.5f, sequence.getIds(1), 0f);
    }
}
