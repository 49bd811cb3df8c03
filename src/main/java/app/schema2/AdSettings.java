/*
 * Builds a nine-slot FlatBuffers table of ints, two longs and a short. A separate helper writes an
 * int vector into the same builder. That vector has to be finished before any table is opened.
 */
package app.schema2;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class AdSettings extends Table {
  public static void addField5(FlatBufferBuilder builder, short field5) { builder.addShort(5, field5, 0); }
  public static void addField6(FlatBufferBuilder builder, int field6) { builder.addInt(6, field6, 0); }
  public static void addField4(FlatBufferBuilder builder, long field4) { builder.addLong(4, field4, 0L); }
  public static void addField0(FlatBufferBuilder builder, int field0) { builder.addInt(0, field0, 0); }
  public static void addField1(FlatBufferBuilder builder, int field1) { builder.addInt(1, field1, 0); }
  public static void addField2(FlatBufferBuilder builder, int field2) { builder.addInt(2, field2, 0); }
  public static void addField3(FlatBufferBuilder builder, long field3) { builder.addLong(3, field3, 0L); }
  public static void addField8(FlatBufferBuilder builder, int field8) { builder.addInt(8, field8, 0); }
  public static void addField7(FlatBufferBuilder builder, int field7) { builder.addInt(7, field7, 0); }
  /**
   * Builds the vector back to front, because the builder grows downward: for {1, 2, 3} it adds 3,
   * 2, then 1, so readers see 1, 2, 3. Each element is 4 bytes with 4-byte alignment. An empty
   * array yields a zero-length vector. The call must not happen while a table is open.
   */
  public static int createVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  public static int end(FlatBufferBuilder builder) { return builder.endTable(); }
  public static int createAdSettings(FlatBufferBuilder builder,
      int field0,
      int field1,
      int field2,
      long field3,
      long field4,
      short field5,
      int field6,
      int field7,
      int field8) {
    builder.startTable(9);
    // Longs go first, then the 4-byte ints, then the short, so padding stays small.
    AdSettings.addField4(builder, field4);
    AdSettings.addField3(builder, field3);
    AdSettings.addField8(builder, field8);
    AdSettings.addField7(builder, field7);
    AdSettings.addField6(builder, field6);
    AdSettings.addField2(builder, field2);
    AdSettings.addField1(builder, field1);
    AdSettings.addField0(builder, field0);
    AdSettings.addField5(builder, field5);
    return AdSettings.end(builder);
  }
}
