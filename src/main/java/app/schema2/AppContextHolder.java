/*
 * Builds a five-slot FlatBuffers table of two ints and three bytes and returns the closed table's
 * offset.
 */
package app.schema2;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class AppContextHolder extends Table {
  public static void addField4(FlatBufferBuilder builder, int field4) { builder.addInt(4, field4, 0); }
  public static void addField2(FlatBufferBuilder builder, int field2) { builder.addInt(2, field2, 0); }
  public static void addField3(FlatBufferBuilder builder, byte field3) { builder.addByte(3, field3, 0); }
  public static void addField1(FlatBufferBuilder builder, byte field1) { builder.addByte(1, field1, 0); }
  public static void addField0(FlatBufferBuilder builder, byte field0) { builder.addByte(0, field0, 0); }
  public static int end(FlatBufferBuilder builder) { return builder.endTable(); }
  public static int createAppContextHolder(FlatBufferBuilder builder,
      byte field0,
      byte field1,
      int field2,
      byte field3,
      int field4) {
    builder.startTable(5);
    // The two ints are written before the bytes so the table needs less padding; for bytes too, 0
    // is the default and is left out.
    AppContextHolder.addField4(builder, field4);
    AppContextHolder.addField2(builder, field2);
    AppContextHolder.addField3(builder, field3);
    AppContextHolder.addField1(builder, field1);
    AppContextHolder.addField0(builder, field0);
    return AppContextHolder.end(builder);
  }
}
