/*
 * Builds a one-slot FlatBuffers table holding an int, and offers createVector for a vector of
 * 4-byte ints.
 */
package app.schema2;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class AlbumInfo extends Table {
  public static void addField0(FlatBufferBuilder builder, int field0) { builder.addInt(0, field0, 0); }
  /**
   * Elements are added last to first so the finished vector keeps the array's order.
   */
  public static int createVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  public static int end(FlatBufferBuilder builder) { return builder.endTable(); }
  public static int createAlbumInfo(FlatBufferBuilder builder,
      int field0) {
    builder.startTable(1);
    AlbumInfo.addField0(builder, field0);
    return AlbumInfo.end(builder);
  }
}
