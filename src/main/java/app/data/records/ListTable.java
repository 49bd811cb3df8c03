/*
 * Writes int vectors and a two-slot FlatBuffers table whose slots hold offsets. Any vector must be
 * finished before createListTable starts the table, because the builder refuses nested objects.
 */
package app.data.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

@SuppressWarnings("unused")
public final class ListTable extends Table {

  public static void addCount(FlatBufferBuilder builder, int count) {
    builder.addOffset(1, count, 0);
  }

  public static void addKind(FlatBufferBuilder builder, int kind) {
    builder.addOffset(0, kind, 0);
  }

  /**
   * Reserves data.length four-byte elements and prepends them from last to first, so the vector
   * reads in array order. An empty array gives a zero-length vector.
   */
  public static int createItemsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }

  public static int createValuesVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }

  public static int endListTable(FlatBufferBuilder builder) {
    return builder.endTable();
  }

  public static int createListTable(FlatBufferBuilder builder, int kind, int count) {
    builder.startTable(2);
    addCount(builder, count);
    addKind(builder, kind);
    return endListTable(builder);
  }
}
