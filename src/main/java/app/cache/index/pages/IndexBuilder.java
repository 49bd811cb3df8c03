package app.cache.index.pages;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class IndexBuilder extends Table {
  public static void addEnd(FlatBufferBuilder builder, int end) { builder.जमणर्व(2, end, 0); }
  public static void addStart(FlatBufferBuilder builder, int start) { builder.जमणर्व(0, start, 0); }
  public static void addLevel(FlatBufferBuilder builder, int level) { builder.जमणर्व(1, level, 0); }
  public static int createItemsVector(FlatBufferBuilder builder, int[] data) { builder.ककध(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.यर्कज(data[i]); return builder.व्कम(); }
  public static int endIndex(FlatBufferBuilder builder) {
    int o = builder.रयमयक();
    return o;
  }
  public static int createIndex(FlatBufferBuilder builder, int start, int level, int end) {
    builder.धण(3);
    IndexBuilder.addEnd(builder, end);
    IndexBuilder.addLevel(builder, level);
    IndexBuilder.addStart(builder, start);
    return IndexBuilder.endIndex(builder);
  }
}
