/*
 * Reads one int slot from the root table of a FlatBuffers buffer.
 */
package app.schema2;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class StringDecoder extends Table {
  public static StringDecoder assign(ByteBuffer bb, StringDecoder obj) {
    bb.order(ByteOrder.LITTLE_ENDIAN);
    // The root offset stored at the buffer's position is relative to that position, giving the
    // table start.
    return (obj.__init((bb.getInt(bb.position()) + bb.position()), bb));
  }
  public static StringDecoder getRootAs(ByteBuffer bb) {  return assign(bb, new StringDecoder()); }
  /**
   * Vtable entry 6 is slot 1; an absent slot reads as 0.
   */
  public int value() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public StringDecoder __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); return this; }
}
