/*
 * Builds a one-int FlatBuffers table. createVector makes an int vector, which has to be finished
 * before startTable.
 */
package app.schema2;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class Intrinsics extends Table {
  public static void addField0(FlatBufferBuilder builder, int field0) { builder.addInt(0, field0, 0); }
  /**
   * Reverse pushes keep the array order, since the builder writes from the end of its buffer.
   */
  public static int createVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  public static int end(FlatBufferBuilder builder) { return builder.endTable(); }
  public static int createIntrinsics(FlatBufferBuilder builder,
      int field0) {
    builder.startTable(1);
    Intrinsics.addField0(builder, field0);
    return Intrinsics.end(builder);
  }
}
