/*
 * Reads an event table from a FlatBuffers buffer. init points the accessor at a table; each getter
 * looks up its vtable slot through __offset. Absent fields yield null, 0 or 0L.
 */
package app.stats;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

public final class EventRecord extends Table {

  /**
   * Must run before any getter. Returns this so one instance can be reused across tables.
   */
  public EventRecord init(int pos, ByteBuffer buffer) {
    __reset(pos, buffer);
    return this;
  }

  public String getSource() {
    int index = __offset(4);
    return index != 0 ? __string(index + bb_pos) : null;
  }

  public String getName() {
    int index = __offset(6);
    return index != 0 ? __string(index + bb_pos) : null;
  }

  public String getId() {
    int index = __offset(8);
    return index != 0 ? __string(index + bb_pos) : null;
  }

  public int namesLength() {
    int index = __offset(10);
    return index != 0 ? __vector_len(index) : 0;
  }

  /**
   * pos should be below namesLength(). Each element is a 4-byte offset, so element 2 is read 8
   * bytes past the vector start.
   */
  public String getNames(int pos) {
    int index = __offset(10);
    return index != 0 ? __string(__vector(index) + pos * 4) : null;
  }

  /**
   * Reads 8 bytes at the field position.
   */
  public long getTimestamp() {
    int index = __offset(12);
    return index != 0 ? bb.getLong(index + bb_pos) : 0L;
  }

  public byte getFlag() {
    int index = __offset(14);
    return index != 0 ? bb.get(index + bb_pos) : 0;
  }
}
