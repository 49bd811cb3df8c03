/*
 * Builds an eleven-slot FlatBuffers table holding ints, one long, one byte, and offsets in slots 4
 * and 6. It returns the closed table's offset. Objects referred to by slots 4 and 6 must be
 * finished in the same builder before createTemplateFeedPresenter opens the table.
 */
package app.schema2;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class TemplateFeedPresenter extends Table {
  public static void addField1(FlatBufferBuilder builder, int field1) { builder.addInt(1, field1, 0); }
  public static void addField7(FlatBufferBuilder builder, int field7) { builder.addInt(7, field7, 0); }
  public static void addField5(FlatBufferBuilder builder, int field5) { builder.addInt(5, field5, 0); }
  public static void addField0(FlatBufferBuilder builder, int field0) { builder.addInt(0, field0, 0); }
  /**
   * Passing 0 leaves the slot absent, so readers see it as missing.
   */
  public static void addField4(FlatBufferBuilder builder, int field4) { builder.addOffset(4, field4, 0); }
  public static void addField6(FlatBufferBuilder builder, int field6) { builder.addOffset(6, field6, 0); }
  public static void addField10(FlatBufferBuilder builder, int field10) { builder.addInt(10, field10, 0); }
  public static void addField2(FlatBufferBuilder builder, long field2) { builder.addLong(2, field2, 0L); }
  public static void addField9(FlatBufferBuilder builder, int field9) { builder.addInt(9, field9, 0); }
  public static void addField8(FlatBufferBuilder builder, int field8) { builder.addInt(8, field8, 0); }
  public static void addField3(FlatBufferBuilder builder, byte field3) { builder.addByte(3, field3, 0); }
  public static int end(FlatBufferBuilder builder) { return builder.endTable(); }
  public static int createTemplateFeedPresenter(FlatBufferBuilder builder,
      int field0,
      int field1,
      long field2,
      byte field3,
      int field4,
      int field5,
      int field6,
      int field7,
      int field8,
      int field9,
      int field10) {
    builder.startTable(11);
    // The long goes first, then the 4-byte ints and offsets, and the byte last, so alignment
    // padding stays small; readers find values through the vtable, not by position.
    TemplateFeedPresenter.addField2(builder, field2);
    TemplateFeedPresenter.addField10(builder, field10);
    TemplateFeedPresenter.addField9(builder, field9);
    TemplateFeedPresenter.addField8(builder, field8);
    TemplateFeedPresenter.addField7(builder, field7);
    TemplateFeedPresenter.addField6(builder, field6);
    TemplateFeedPresenter.addField5(builder, field5);
    TemplateFeedPresenter.addField4(builder, field4);
    TemplateFeedPresenter.addField1(builder, field1);
    TemplateFeedPresenter.addField0(builder, field0);
    TemplateFeedPresenter.addField3(builder, field3);
    // endTable also writes the vtable, which the builder may share with an identical vtable
    // written earlier.
    return TemplateFeedPresenter.end(builder);
  }
}
