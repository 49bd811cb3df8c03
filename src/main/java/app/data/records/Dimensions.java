/*
 * Writes a four-int FlatBuffers table with no read side: createDimensions opens four slots, fills
 * them and returns the table's offset. Zero values are skipped by the builder.
 */
package app.data.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

@SuppressWarnings("unused")
public final class Dimensions extends Table {

  public static void addDepth(FlatBufferBuilder builder, int depth) {
    builder.addInt(3, depth, 0);
  }

  public static void addWidth(FlatBufferBuilder builder, int width) {
    builder.addInt(1, width, 0);
  }

  public static void addHeight(FlatBufferBuilder builder, int height) {
    builder.addInt(2, height, 0);
  }

  public static void addLength(FlatBufferBuilder builder, int length) {
    builder.addInt(0, length, 0);
  }

  public static int endDimensions(FlatBufferBuilder builder) {
    return builder.endTable();
  }

  public static int createDimensions(FlatBufferBuilder builder, int length, int width, int height, int depth) {
    // Adds the slots in reverse order, from 3 down to 0. Since all four are ints, the order
    // changes layout but not padding.
    builder.startTable(4);
    addDepth(builder, depth);
    addHeight(builder, height);
    addWidth(builder, width);
    addLength(builder, length);
    return endDimensions(builder);
  }
}
