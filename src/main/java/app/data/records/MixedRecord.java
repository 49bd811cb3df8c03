/*
 * Builds a five-slot FlatBuffers table mixing three single-byte fields with two four-byte offsets.
 * Each offset must come from an object written before the table is opened.
 */
package app.data.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

@SuppressWarnings("unused")
public final class MixedRecord extends Table {

  public static void addTotal(FlatBufferBuilder builder, int total) {
    builder.addOffset(4, total, 0);
  }

  public static void addSize(FlatBufferBuilder builder, int size) {
    builder.addOffset(2, size, 0);
  }

  public static void addMode(FlatBufferBuilder builder, byte mode) {
    builder.addByte(3, mode, 0);
  }

  public static void addKind(FlatBufferBuilder builder, byte kind) {
    builder.addByte(1, kind, 0);
  }

  public static void addFlag(FlatBufferBuilder builder, byte flag) {
    builder.addByte(0, flag, 0);
  }

  public static int endMixedRecord(FlatBufferBuilder builder) {
    return builder.endTable();
  }

  public static int createMixedRecord(FlatBufferBuilder builder, byte flag, byte kind, int size, byte mode, int total) {
    // Writes the two four-byte offsets before the three bytes so the wider values need little
    // padding.
    builder.startTable(5);
    addTotal(builder, total);
    addSize(builder, size);
    addMode(builder, mode);
    addKind(builder, kind);
    addFlag(builder, flag);
    return endMixedRecord(builder);
  }
}
