/*
 * Reads a root table of two string fields, label at vtable offset 4 and url at 6, from a
 * little-endian FlatBuffers buffer. A missing field returns null.
 */
package app.cache.index.pages;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class PageRef extends Table {
  /**
   * As a side effect, this sets the given buffer's byte order.
   */
  public static PageRef getRootAs(ByteBuffer _bb, PageRef obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb); }
  public static PageRef getRootAs(ByteBuffer _bb) { return getRootAs(_bb, new PageRef()); }

  public String url() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public String label() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }

  public PageRef init(int _i, ByteBuffer _bb) {
    __reset(_i, _bb);
    return this;
  }
}
