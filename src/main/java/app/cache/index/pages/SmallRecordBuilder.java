/*
 * Writes a three-field FlatBuffers table, with id, ordinal and a boolean flag in slots 0 to 2,
 * assembled by createSmallRecord between startTable and endTable.
 */
package app.cache.index.pages;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class SmallRecordBuilder extends Table {
  public static void addFlag(FlatBufferBuilder builder, boolean flag) { builder.addBoolean(2, flag, false); }
  public static void addOrdinal(FlatBufferBuilder builder, int ordinal) { builder.addInt(1, ordinal, 0); }
  public static void addId(FlatBufferBuilder builder, int id) { builder.addInt(0, id, 0); }
  public static int endRecord(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
  public static int createSmallRecord(FlatBufferBuilder builder, int id, int ordinal, boolean flag) {
    builder.startTable(3);
    // The ints go in before the one-byte flag so the larger fields come first and padding stays
    // small. A false flag equals its default and is not stored.
    SmallRecordBuilder.addOrdinal(builder, ordinal);
    SmallRecordBuilder.addId(builder, id);
    SmallRecordBuilder.addFlag(builder, flag);
    return SmallRecordBuilder.endRecord(builder);
  }
}
