/*
 * Reads a FlatBuffers table from a little-endian buffer and exposes one int, read through vtable
 * entry 6 (slot 1). It returns 0 when that entry is absent.
 */
package app.data.records;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class Wrapper extends Table {
  public static Wrapper getRootAs(ByteBuffer _bb, Wrapper obj) {
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    return obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb);
  }

  public static Wrapper getRootAs(ByteBuffer _bb) {
    Wrapper obj = new Wrapper();
    return getRootAs(_bb, obj);
  }

  public int getValue() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }

  public Wrapper init(int _i, ByteBuffer _bb) {
    __reset(_i, _bb);
    return this;
  }
}
