/*
 * Reads and writes an eight-field FlatBuffers table. The static add methods each place one value
 * into a table the caller has opened with startTable, and createCacheEntry runs the whole start,
 * add and end sequence. parse or getRootAs wrap a finished buffer so the getters can read it.
 * Builder slot n is read through vtable entry 4 + 2n, so slot 0 maps to __offset(4) and slot 6 to
 * __offset(16). A value equal to its default 0 is not written, and its getter then returns 0.
 */
package app.data.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class CacheEntry extends Table {
  /**
   * Switches the caller's buffer to little-endian, then adds the int stored at the current
   * position to that position to locate the table; with position 0 and a stored 12, the table
   * starts at byte 12.
   */
  public static CacheEntry getRootAs(ByteBuffer _bb, CacheEntry obj) {
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    return obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb);
  }

  public static void addTimestamp(FlatBufferBuilder builder, long timestamp) {
    builder.addLong(1, timestamp, 0L);
  }

  public static void addSize(FlatBufferBuilder builder, long size) {
    builder.addLong(0, size, 0L);
  }

  public static void addHits(FlatBufferBuilder builder, long hits) {
    builder.addLong(3, hits, 0L);
  }

  public static void addFlags(FlatBufferBuilder builder, int flags) {
    // addOffset records flags as a relative reference to an object already written into the
    // builder, so the argument must be an offset the builder returned earlier.
    builder.addOffset(7, flags, 0);
  }

  public static void addExpires(FlatBufferBuilder builder, long expires) {
    builder.addLong(4, expires, 0L);
  }

  public static CacheEntry parse(ByteBuffer _bb) {
    CacheEntry obj = new CacheEntry();
    return getRootAs(_bb, obj);
  }

  public static void addChecksum(FlatBufferBuilder builder, long checksum) {
    builder.addLong(6, checksum, 0L);
  }

  public static void addMissCount(FlatBufferBuilder builder, long missCount) {
    builder.addLong(5, missCount, 0L);
  }

  public static void addVersion(FlatBufferBuilder builder, long version) {
    builder.addLong(2, version, 0L);
  }

  public static int endCacheEntry(FlatBufferBuilder builder) {
    return builder.endTable();
  }

  public static int createCacheEntry(FlatBufferBuilder builder, long size, long timestamp, long version, long hits, long expires, long missCount, long checksum, int flags) {
    // Adds the seven eight-byte fields before the four-byte offset so each lands on its alignment
    // with little padding; every add must come between startTable and endTable.
    builder.startTable(8);
    addChecksum(builder, checksum);
    addMissCount(builder, missCount);
    addExpires(builder, expires);
    addHits(builder, hits);
    addVersion(builder, version);
    addTimestamp(builder, timestamp);
    addSize(builder, size);
    addFlags(builder, flags);
    return endCacheEntry(builder);
  }

  public long getExpires() { int o = __offset(12); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }

  public long getMissCount() { int o = __offset(14); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }

  public CacheEntry init(int _i, ByteBuffer _bb) {
    __reset(_i, _bb);
    return this;
  }

  public long getTimestamp() { int o = __offset(6); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }

  public long getHits() { int o = __offset(10); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }

  public long getVersion() { int o = __offset(8); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }

  public long getSize() { int o = __offset(4); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }

  /**
   * __string follows the stored reference to a length-prefixed string, and the method returns null
   * rather than 0 when the entry is absent.
   */
  public String getKey() { int o = __offset(18); return o != 0 ? __string(o + bb_pos) : null; }

  public long getChecksum() { int o = __offset(16); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
}
