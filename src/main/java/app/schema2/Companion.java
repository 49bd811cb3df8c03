/*
 * Builds a two-slot FlatBuffers int table, plus an int vector helper; each returns an offset into
 * the same builder.
 */
package app.schema2;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class Companion extends Table {
  public static void addField0(FlatBufferBuilder builder, int field0) { builder.addInt(0, field0, 0); }
  public static void addField1(FlatBufferBuilder builder, int field1) { builder.addInt(1, field1, 0); }
  /**
   * Vectors must be built while no table is open, and their elements are pushed in reverse so
   * index 0 stays first.
   */
  public static int createVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  public static int end(FlatBufferBuilder builder) { return builder.endTable(); }
  public static int createCompanion(FlatBufferBuilder builder,
      int field0,
      int field1) {
    builder.startTable(2);
    Companion.addField1(builder, field1);
    Companion.addField0(builder, field0);
    return Companion.end(builder);
  }
}
