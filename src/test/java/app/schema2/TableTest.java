package app.schema2;

import static org.junit.Assert.assertEquals;

import com.google.flatbuffers.FlatBufferBuilder;

import org.junit.Test;

public class TableTest {

    @Test
    public void tableWrittenWithTwoSlotsReadsBackItsSecondSlot() {
        FlatBufferBuilder builder = new FlatBufferBuilder(64);
        builder.finish(ActivityTracker.createActivityTracker(builder, 5, 7));

        assertEquals(7, StringDecoder.getRootAs(builder.dataBuffer()).value());
    }

    @Test
    public void slotLeftAtItsDefaultReadsAsZero() {
        FlatBufferBuilder builder = new FlatBufferBuilder(64);
        builder.finish(ActivityTracker.createActivityTracker(builder, 5, 0));

        assertEquals(0, StringDecoder.getRootAs(builder.dataBuffer()).value());
    }
}
