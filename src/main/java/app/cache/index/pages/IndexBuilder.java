/*
 * Builds a FlatBuffers table of three ints (start, level, end in slots 0 to 2) and an int vector
 * of items. The vector must be finished before startTable, because the builder cannot nest
 * objects.
 */
package app.cache.index.pages;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class IndexBuilder extends Table {
  public static void addEnd(FlatBufferBuilder builder, int end) { builder.addInt(2, end, 0); }
  public static void addStart(FlatBufferBuilder builder, int start) { builder.addInt(0, start, 0); }
  public static void addLevel(FlatBufferBuilder builder, int level) { builder.addInt(1, level, 0); }
  /**
   * Elements are pushed from last to first because the builder fills its buffer from the end,
   * which leaves data[0] at the lowest address. An empty array gives a zero-length vector.
   */
  public static int createItemsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  public static int endIndex(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
  public static int createIndex(FlatBufferBuilder builder, int start, int level, int end) {
    builder.startTable(3);
    IndexBuilder.addEnd(builder, end);
    IndexBuilder.addLevel(builder, level);
    IndexBuilder.addStart(builder, start);
    return IndexBuilder.endIndex(builder);
  }
}
