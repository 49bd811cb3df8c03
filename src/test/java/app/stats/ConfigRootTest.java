package app.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.flatbuffers.FlatBufferBuilder;

import org.junit.Test;

import stats.ConfigRoot;

public class ConfigRootTest {

    private static ConfigRoot buildRoot(boolean withEntries) {
        FlatBufferBuilder builder = new FlatBufferBuilder(128);
        int idOffset = builder.createString("entry-1");
        builder.startTable(11);
        builder.addOffset(0, idOffset, 0);
        builder.addInt(4, 42, 0);
        int entry = builder.endTable();
        int entries = builder.createVectorOfTables(new int[]{entry});
        int nameOffset = builder.createString("config");
        builder.startTable(7);
        builder.addLong(6, 1234L, 0L);
        builder.addOffset(0, nameOffset, 0);
        if (withEntries) {
            builder.addOffset(4, entries, 0);
        }
        builder.addShort(2, (short) 3, 0);
        builder.finish(builder.endTable());
        return ConfigRoot.getRootAs(builder.dataBuffer());
    }

    @Test
    public void rootAndItsEntriesReadTheWrittenFields() {
        ConfigRoot root = buildRoot(true);

        assertEquals("config", root.getName());
        assertEquals(3, root.getVersion());
        assertEquals(1234L, root.getTimestamp());
        assertEquals(1, root.getEntriesLength());
        ByteDecoder entry = root.getEntry(0);
        assertEquals("entry-1", entry.getId());
        assertEquals(42, entry.getCount());
    }

    @Test
    public void absentEntriesVectorReadsAsNoEntry() {
        ConfigRoot root = buildRoot(false);

        assertEquals(0, root.getEntriesLength());
        assertNull(root.getEntry(0));
        assertEquals(0, root.getFlags());
    }
}
