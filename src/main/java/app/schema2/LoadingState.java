/*
 * Builds an eight-slot FlatBuffers table. Slots 0 and 3 hold offsets and the rest hold ints, all
 * four bytes wide. createLoadingState writes slots 7 down to 0 and returns the table's offset.
 */
package app.schema2;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class LoadingState extends Table {
  /**
   * Slot 3, like slot 0, needs an offset from an object finished in this builder before the table
   * was started; 0 leaves the slot absent.
   */
  public static void addField3(FlatBufferBuilder builder, int field3) { builder.addOffset(3, field3, 0); }
  public static void addField7(FlatBufferBuilder builder, int field7) { builder.addInt(7, field7, 0); }
  public static void addField5(FlatBufferBuilder builder, int field5) { builder.addInt(5, field5, 0); }
  public static void addField1(FlatBufferBuilder builder, int field1) { builder.addInt(1, field1, 0); }
  public static void addField4(FlatBufferBuilder builder, int field4) { builder.addInt(4, field4, 0); }
  public static void addField6(FlatBufferBuilder builder, int field6) { builder.addInt(6, field6, 0); }
  public static void addField2(FlatBufferBuilder builder, int field2) { builder.addInt(2, field2, 0); }
  public static void addField0(FlatBufferBuilder builder, int field0) { builder.addOffset(0, field0, 0); }
  public static int end(FlatBufferBuilder builder) { return builder.endTable(); }
  public static int createLoadingState(FlatBufferBuilder builder,
      int field0,
      int field1,
      int field2,
      int field3,
      int field4,
      int field5,
      int field6,
      int field7) {
    // The count 8 covers slots 0 to 7; because every value is four bytes, the write order has no
    // effect on padding.
    builder.startTable(8);
    LoadingState.addField7(builder, field7);
    LoadingState.addField6(builder, field6);
    LoadingState.addField5(builder, field5);
    LoadingState.addField4(builder, field4);
    LoadingState.addField3(builder, field3);
    LoadingState.addField2(builder, field2);
    LoadingState.addField1(builder, field1);
    LoadingState.addField0(builder, field0);
    return LoadingState.end(builder);
  }
}
