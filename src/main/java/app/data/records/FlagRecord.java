/*
 * Writes a three-slot FlatBuffers table holding one four-byte offset and two bytes. There are no
 * readers.
 */
package app.data.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

@SuppressWarnings("unused")
public final class FlagRecord extends Table {

  public static void addCount(FlatBufferBuilder builder, int count) {
    builder.addOffset(0, count, 0);
  }

  public static void addFlagB(FlatBufferBuilder builder, byte flagB) {
    builder.addByte(2, flagB, 0);
  }

  public static void addFlagA(FlatBufferBuilder builder, byte flagA) {
    builder.addByte(1, flagA, 0);
  }

  public static int endFlagRecord(FlatBufferBuilder builder) {
    return builder.endTable();
  }

  public static int createFlagRecord(FlatBufferBuilder builder, int count, byte flagA, byte flagB) {
    // The four-byte offset goes in before the two bytes to keep alignment padding low.
    builder.startTable(3);
    addCount(builder, count);
    addFlagB(builder, flagB);
    addFlagA(builder, flagA);
    return endFlagRecord(builder);
  }
}
