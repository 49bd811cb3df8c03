/*
 * Builds a FlatBuffers table with two int slots and returns its offset; a zero in either slot is
 * left out of the buffer and reads back as zero.
 */
package app.schema2;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class ActivityTracker extends Table {
  public static void addField1(FlatBufferBuilder builder, int field1) { builder.addInt(1, field1, 0); }
  public static void addField0(FlatBufferBuilder builder, int field0) { builder.addInt(0, field0, 0); }
  public static int end(FlatBufferBuilder builder) { return builder.endTable(); }
  public static int createActivityTracker(FlatBufferBuilder builder,
      int field0,
      int field1) {
    builder.startTable(2);
    ActivityTracker.addField1(builder, field1);
    ActivityTracker.addField0(builder, field0);
    return ActivityTracker.end(builder);
  }
}
