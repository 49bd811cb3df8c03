/*
 * Builds a FlatBuffers table of ten offset slots together with eight int vectors that those slots
 * can reference. Each vector creator writes a complete vector and returns its offset. Callers then
 * pass offsets into createShardIndex, or into manual startTable, add and endShardIndex calls.
 * Every vector must be ended before the table starts, since the builder forbids nesting. The class
 * has no readers.
 */
package app.data.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

@SuppressWarnings("unused")
public final class ShardIndex extends Table {

  /**
   * The builder grows downward, so elements are added from last to first. For {1, 2, 3}, it adds
   * 3, then 2, then 1, and 1 ends at the lowest address, so reading returns 1, 2, 3.
   */
  public static int createHashesVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }

  public static void addSecond(FlatBufferBuilder builder, int second) {
    builder.addOffset(1, second, 0);
  }

  public static void addFourth(FlatBufferBuilder builder, int fourth) {
    builder.addOffset(3, fourth, 0);
  }

  public static void addThird(FlatBufferBuilder builder, int third) {
    builder.addOffset(2, third, 0);
  }

  public static int createWeightsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }

  public static void addSixth(FlatBufferBuilder builder, int sixth) {
    builder.addOffset(5, sixth, 0);
  }

  public static void addFirst(FlatBufferBuilder builder, int first) {
    builder.addOffset(0, first, 0);
  }

  public static int createTagsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }

  public static int createOffsetsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }

  public static void addSeventh(FlatBufferBuilder builder, int seventh) {
    builder.addOffset(6, seventh, 0);
  }

  public static int createSizesVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }

  public static int createKeysVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }

  public static void addTenth(FlatBufferBuilder builder, int tenth) {
    builder.addOffset(9, tenth, 0);
  }

  public static void addEighth(FlatBufferBuilder builder, int eighth) {
    builder.addOffset(7, eighth, 0);
  }

  public static void addFifth(FlatBufferBuilder builder, int fifth) {
    builder.addOffset(4, fifth, 0);
  }

  public static int createFlagsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }

  public static int createNamesVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }

  public static int endShardIndex(FlatBufferBuilder builder) {
    return builder.endTable();
  }

  public static int createShardIndex(FlatBufferBuilder builder, int first, int second, int third, int fourth, int fifth, int sixth, int seventh, int eighth, int ninth, int tenth) {
    // Opens ten slots and fills them from slot 9 down to slot 0. Any offset equal to 0 is skipped
    // and leaves its slot empty.
    builder.startTable(10);
    addTenth(builder, tenth);
    addNinth(builder, ninth);
    addEighth(builder, eighth);
    addSeventh(builder, seventh);
    addSixth(builder, sixth);
    addFifth(builder, fifth);
    addFourth(builder, fourth);
    addThird(builder, third);
    addSecond(builder, second);
    addFirst(builder, first);
    return endShardIndex(builder);
  }

  public static void addNinth(FlatBufferBuilder builder, int ninth) {
    // Slot 8 is written as a relative reference, like the other nine slots.
    builder.addOffset(8, ninth, 0);
  }
}
