/*
 * Reads a root table from a little-endian FlatBuffers buffer and exposes its field at vtable
 * offset 10 as a nested PageInfo table, read in place.
 */
package app.cache.index.pages;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class CacheIndex extends Table {
  /**
   * This changes the caller's buffer to little-endian. The root int is relative to the current
   * position, so position 0 holding 12 puts the table at byte 12.
   */
  public static CacheIndex getRootAs(ByteBuffer _bb, CacheIndex obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb); }
  public static CacheIndex getRootAs(ByteBuffer _bb) { return getRootAs(_bb, new CacheIndex()); }

  public PageInfo info() { return info(new PageInfo()); }
  public PageInfo info(PageInfo obj) { int o = __offset(10); return o != 0 ? obj.init(__indirect(o + bb_pos), bb) : null; }

  public CacheIndex init(int _i, ByteBuffer _bb) {
    __reset(_i, _bb);
    return this;
  }
}
