/*
 * Builds and reads a thirteen-slot FlatBuffers table. Callers either run createConfigTable or call
 * startTable, the add methods and endConfigTable themselves, then wrap the finished bytes with
 * getRootAs to use the getters. Builder slot n corresponds to vtable entry 4 + 2n, so slot 12 is
 * read through __offset(28). Numeric getters return 0 for an absent entry and string getters
 * return null. The fields passed to addOffset must be offsets of objects written before the table
 * was started, because the builder does not allow nesting.
 */
package app.data.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class ConfigTable extends Table {

  public static void addDelay(FlatBufferBuilder builder, long delay) {
    builder.addLong(9, delay, 0L);
  }

  public static void addId(FlatBufferBuilder builder, int id) {
    builder.addOffset(0, id, 0);
  }

  public static void addLimit(FlatBufferBuilder builder, int limit) {
    builder.addOffset(4, limit, 0);
  }

  public static void addCount(FlatBufferBuilder builder, int count) {
    builder.addInt(2, count, 0);
  }

  /**
   * Allocates a new wrapper on every call; the two-argument overload lets a caller reuse one
   * object across many buffers.
   */
  public static ConfigTable getRootAs(ByteBuffer _bb) {
    ConfigTable obj = new ConfigTable();
    return getRootAs(_bb, obj);
  }

  public static void addEnabled(FlatBufferBuilder builder, byte enabled) {
    builder.addByte(3, enabled, 0);
  }

  public static void addDeadline(FlatBufferBuilder builder, long deadline) {
    builder.addLong(12, deadline, 0L);
  }

  public static void addFlags(FlatBufferBuilder builder, int flags) {
    builder.addOffset(11, flags, 0);
  }

  public static ConfigTable getRootAs(ByteBuffer _bb, ConfigTable obj) {
    // Forces little-endian order on the shared buffer because every multi-byte read assumes it.
    // The root position is then the stored int plus the current position.
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    return obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb);
  }

  public static void addBatchSize(FlatBufferBuilder builder, int batchSize) {
    builder.addOffset(5, batchSize, 0);
  }

  public static void addInterval(FlatBufferBuilder builder, long interval) {
    builder.addLong(10, interval, 0L);
  }

  public static void addStop(FlatBufferBuilder builder, long stop) {
    builder.addLong(8, stop, 0L);
  }

  public static void addCode(FlatBufferBuilder builder, int code) {
    builder.addOffset(1, code, 0);
  }

  public static void addBackoff(FlatBufferBuilder builder, int backoff) {
    builder.addInt(6, backoff, 0);
  }

  public static void addStart(FlatBufferBuilder builder, long start) {
    builder.addLong(7, start, 0L);
  }

  public static int endConfigTable(FlatBufferBuilder builder) {
    return builder.endTable();
  }

  public static int createConfigTable(FlatBufferBuilder builder, int id, int code, int count, byte enabled, int limit, int batchSize, int backoff, long start, long stop, long delay, long interval, int flags, long deadline) {
    // Adds the five longs first, then the seven four-byte values, then the single byte. This keeps
    // padding small as the builder writes downward.
    builder.startTable(13);
    addDeadline(builder, deadline);
    addInterval(builder, interval);
    addDelay(builder, delay);
    addStop(builder, stop);
    addStart(builder, start);
    addFlags(builder, flags);
    addBackoff(builder, backoff);
    addBatchSize(builder, batchSize);
    addLimit(builder, limit);
    addCount(builder, count);
    addCode(builder, code);
    addId(builder, id);
    addEnabled(builder, enabled);
    return endConfigTable(builder);
  }

  public int getLevel() { int o = __offset(16); return o != 0 ? bb.getInt(o + bb_pos) : 0; }

  /**
   * Returns null when the entry is missing; otherwise it decodes the length-prefixed string found
   * through the stored reference.
   */
  public String getSuffix() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }

  public String getName() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }

  public String getTag() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }

  public long getDeadline() { int o = __offset(28); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }

  /**
   * Reads a single byte, so values above 127 come back negative in Java.
   */
  public byte getKind() { int o = __offset(10); return o != 0 ? bb.get(o + bb_pos) : 0; }

  public int getCount() { int o = __offset(8); return o != 0 ? bb.getInt(o + bb_pos) : 0; }

  public long getInterval() { int o = __offset(24); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }

  public String getDescription() { int o = __offset(26); return o != 0 ? __string(o + bb_pos) : null; }

  public long getDelay() { int o = __offset(22); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }

  /**
   * Points this object at table start _i inside _bb; the same instance can be re-pointed at
   * another table.
   */
  public ConfigTable init(int _i, ByteBuffer _bb) {
    __reset(_i, _bb);
    return this;
  }

  public String getPrefix() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
}
