/*
 * Writes a four-field table holding three string offsets and a boolean.
 */
package app.stats;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class EventRecordBuilder extends Table {
  public static int createEventRecord(FlatBufferBuilder builder, int key, int name, int id) {
    builder.startTable(4);
    builder.addOffset(2, id, 0);
    builder.addOffset(1, name, 0);
    builder.addOffset(0, key, 0);
    // Because the value equals the default, the field is normally omitted, and readers see 0.
    builder.addBoolean(3, false, false);
    return builder.endTable();
  }
}
