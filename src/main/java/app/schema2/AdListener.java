/*
 * Builds a FlatBuffers table of four int slots; createAdListener writes them from slot 3 down to 0
 * and returns the table's offset.
 */
package app.schema2;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class AdListener extends Table {
  /**
   * An int equal to 0 is skipped, so a reader cannot tell an explicit zero from an absent slot.
   */
  public static void addField3(FlatBufferBuilder builder, int field3) { builder.addInt(3, field3, 0); }
  public static void addField1(FlatBufferBuilder builder, int field1) { builder.addInt(1, field1, 0); }
  public static void addField2(FlatBufferBuilder builder, int field2) { builder.addInt(2, field2, 0); }
  public static void addField0(FlatBufferBuilder builder, int field0) { builder.addInt(0, field0, 0); }
  public static int end(FlatBufferBuilder builder) { return builder.endTable(); }
  public static int createAdListener(FlatBufferBuilder builder,
      int field0,
      int field1,
      int field2,
      int field3) {
    builder.startTable(4);
    AdListener.addField3(builder, field3);
    AdListener.addField2(builder, field2);
    AdListener.addField1(builder, field1);
    AdListener.addField0(builder, field0);
    return AdListener.end(builder);
  }
}
