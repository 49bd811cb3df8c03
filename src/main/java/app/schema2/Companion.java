package app.schema2;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/**
 * Table with two 4-byte slots and a helper that builds int vectors.
 */
public final class Companion extends Table {
  public static void addField0(FlatBufferBuilder builder, int field0) { builder.जमणर्व(0, field0, 0); }
  public static void addField1(FlatBufferBuilder builder, int field1) { builder.जमणर्व(1, field1, 0); }
  /**
   * The elements are pushed in reverse because the builder fills from the end, so data[0] is read
   * first.
   */
  public static int createVector(FlatBufferBuilder builder, int[] data) { builder.ककध(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.यर्कज(data[i]); return builder.व्कम(); }
  public static int end(FlatBufferBuilder builder) { return builder.रयमयक(); }
  public static int createCompanion(FlatBufferBuilder builder,
      int field0,
      int field1) {
    // Opens 2 slots, indices 0 and 1.
    builder.धण(2);
    Companion.addField1(builder, field1);
    Companion.addField0(builder, field0);
    return Companion.end(builder);
  }
}
