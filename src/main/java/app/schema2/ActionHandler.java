/*
 * Builds a five-slot FlatBuffers table. createActionHandler opens it, writes two ints, the offset
 * in slot 4 and two booleans, then closes it and returns its offset.
 */
package app.schema2;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class ActionHandler extends Table {
  public static void addField2(FlatBufferBuilder builder, boolean field2) { builder.addBoolean(2, field2, false); }
  public static void addField1(FlatBufferBuilder builder, boolean field1) { builder.addBoolean(1, field1, false); }
  /**
   * Slot 4 expects an offset already finished in the same builder before the table was started.
   */
  public static void addField4(FlatBufferBuilder builder, int field4) { builder.addOffset(4, field4, 0); }
  public static void addField3(FlatBufferBuilder builder, int field3) { builder.addInt(3, field3, 0); }
  public static void addField0(FlatBufferBuilder builder, int field0) { builder.addInt(0, field0, 0); }
  public static int end(FlatBufferBuilder builder) { return builder.endTable(); }
  public static int createActionHandler(FlatBufferBuilder builder,
      int field0,
      boolean field1,
      boolean field2,
      int field3,
      int field4) {
    builder.startTable(5);
    // The offset and ints go before the booleans, widest first, to limit padding.
    ActionHandler.addField4(builder, field4);
    ActionHandler.addField3(builder, field3);
    ActionHandler.addField0(builder, field0);
    ActionHandler.addField2(builder, field2);
    ActionHandler.addField1(builder, field1);
    return ActionHandler.end(builder);
  }
}
