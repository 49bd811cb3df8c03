/*
 * Builds a four-slot FlatBuffers table holding an int, offsets in slots 1 and 2, and a boolean,
 * and returns the closed table's offset.
 */
package app.schema2;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class AdCloseListener extends Table {
  /**
   * Slots 1 and 2 take offsets of objects finished earlier in this builder, since no other object
   * can be built while this table is open.
   */
  public static void addField2(FlatBufferBuilder builder, int field2) { builder.addOffset(2, field2, 0); }
  public static void addField3(FlatBufferBuilder builder, boolean field3) { builder.addBoolean(3, field3, false); }
  public static void addField1(FlatBufferBuilder builder, int field1) { builder.addOffset(1, field1, 0); }
  public static void addField0(FlatBufferBuilder builder, int field0) { builder.addInt(0, field0, 0); }
  public static int end(FlatBufferBuilder builder) { return builder.endTable(); }
  public static int createAdCloseListener(FlatBufferBuilder builder,
      int field0,
      int field1,
      int field2,
      boolean field3) {
    builder.startTable(4);
    AdCloseListener.addField2(builder, field2);
    AdCloseListener.addField1(builder, field1);
    AdCloseListener.addField0(builder, field0);
    // The boolean goes last, after the 4-byte values.
    AdCloseListener.addField3(builder, field3);
    return AdCloseListener.end(builder);
  }
}
