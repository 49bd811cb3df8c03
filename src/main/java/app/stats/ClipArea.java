package app.stats;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class ClipArea extends Table {

  /**
   * Writes a two-field table and returns its offset.
   */
  public static int createClipArea(FlatBufferBuilder builder, int x_, int y_) {
    builder.startTable(2);
    builder.addInt(1, y_, 0);
    builder.addInt(0, x_, 0);
    return builder.endTable();
  }
}
