/*
 * Serializes one FlatBuffers table with seventeen slots. Each addFieldN writes one scalar or
 * offset into slot N of the table currently open on the builder. createAbstractFunction opens the
 * table, writes every slot, closes it and returns the table's offset. Slots 9, 10 and 16 take
 * offsets of objects already finished in the same builder.
 */
package app.schema2;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class AbstractFunction extends Table {
  /**
   * Like every add method here, a value equal to its default (0 or false) is left out of the
   * buffer unless the builder forces defaults, and a reader then gets the default back.
   */
  public static void addField6(FlatBufferBuilder builder, int field6) { builder.addInt(6, field6, 0); }
  public static void addField8(FlatBufferBuilder builder, short field8) { builder.addShort(8, field8, 0); }
  public static void addField14(FlatBufferBuilder builder, long field14) { builder.addLong(14, field14, 0L); }
  public static void addField3(FlatBufferBuilder builder, byte field3) { builder.addByte(3, field3, 0); }
  /**
   * An offset slot takes the value returned when a string, vector or table was finished earlier in
   * this builder; 0 is the default, so passing 0 leaves the slot absent.
   */
  public static void addField10(FlatBufferBuilder builder, int field10) { builder.addOffset(10, field10, 0); }
  public static void addField13(FlatBufferBuilder builder, boolean field13) { builder.addBoolean(13, field13, false); }
  public static void addField0(FlatBufferBuilder builder, int field0) { builder.addInt(0, field0, 0); }
  public static void addField1(FlatBufferBuilder builder, boolean field1) { builder.addBoolean(1, field1, false); }
  public static void addField4(FlatBufferBuilder builder, int field4) { builder.addInt(4, field4, 0); }
  public static void addField9(FlatBufferBuilder builder, int field9) { builder.addOffset(9, field9, 0); }
  public static void addField15(FlatBufferBuilder builder, long field15) { builder.addLong(15, field15, 0L); }
  public static void addField7(FlatBufferBuilder builder, long field7) { builder.addLong(7, field7, 0L); }
  public static void addField11(FlatBufferBuilder builder, int field11) { builder.addInt(11, field11, 0); }
  public static void addField5(FlatBufferBuilder builder, int field5) { builder.addInt(5, field5, 0); }
  public static void addField12(FlatBufferBuilder builder, boolean field12) { builder.addBoolean(12, field12, false); }
  public static void addField2(FlatBufferBuilder builder, byte field2) { builder.addByte(2, field2, 0); }
  public static int end(FlatBufferBuilder builder) { return builder.endTable(); }
  public static void addField16(FlatBufferBuilder builder, int field16) { builder.addOffset(16, field16, 0); }
  public static int createAbstractFunction(FlatBufferBuilder builder,
      int field0,
      boolean field1,
      byte field2,
      byte field3,
      int field4,
      int field5,
      int field6,
      long field7,
      short field8,
      int field9,
      int field10,
      int field11,
      boolean field12,
      boolean field13,
      long field14,
      long field15,
      int field16) {
    // Reserves slots 0 through 16 for the adds below.
    builder.startTable(17);
    // Values are written from widest to narrowest (longs, then 4-byte ints and offsets, then the
    // short, then booleans and bytes) so less alignment padding is needed; readers locate slots
    // through the vtable, so the layout does not depend on this order.
    AbstractFunction.addField15(builder, field15);
    AbstractFunction.addField14(builder, field14);
    AbstractFunction.addField7(builder, field7);
    AbstractFunction.addField16(builder, field16);
    AbstractFunction.addField11(builder, field11);
    AbstractFunction.addField10(builder, field10);
    AbstractFunction.addField9(builder, field9);
    AbstractFunction.addField6(builder, field6);
    AbstractFunction.addField5(builder, field5);
    AbstractFunction.addField4(builder, field4);
    AbstractFunction.addField0(builder, field0);
    AbstractFunction.addField8(builder, field8);
    AbstractFunction.addField13(builder, field13);
    AbstractFunction.addField12(builder, field12);
    AbstractFunction.addField3(builder, field3);
    AbstractFunction.addField2(builder, field2);
    AbstractFunction.addField1(builder, field1);
    return AbstractFunction.end(builder);
  }
}
