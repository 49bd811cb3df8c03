/*
 * Reads one FlatBuffers table from a ByteBuffer, with one getter per field that finds the field's
 * vtable slot through __offset. A slot of 0 means the field was not written, so numeric getters
 * return 0 and string getters return null. The caller must call init with the table position
 * before using any getter.
 */
package app.stats;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

public final class ByteDecoder extends Table {
  public final int getCount() {
    int offset = this.__offset(12);
    return offset != 0 ? this.bb.getInt(offset + this.bb_pos) : 0;
  }

  public final byte getFlag() {
    int offset = this.__offset(6);
    return offset != 0 ? this.bb.get(offset + this.bb_pos) : 0;
  }

  public final String getId() {
    int offset = this.__offset(4);
    return offset != 0 ? this.__string(offset + this.bb_pos) : null;
  }

  /**
   * Slot 22 holds a vector of 4-byte offsets to child tables, and __indirect follows the entry at
   * index, so index should stay below getItemsLength. Each call allocates a new PrefKeys.
   */
  public final PrefKeys getItem(int index) {
    PrefKeys item = new PrefKeys();
    int offset = this.__offset(22);
    if (offset != 0) {
      item.init(this.__indirect(
          this.__vector(offset) + index * 4), this.bb);
      return item;
    }
    return null;
  }

  public final int getItemsLength() {
    int offset = this.__offset(22);
    return offset != 0 ? this.__vector_len(offset) : 0;
  }

  public final String getKey() {
    int offset = this.__offset(10);
    return offset != 0 ? this.__string(offset + this.bb_pos) : null;
  }

  public final String getLabel() {
    int offset = this.__offset(16);
    return offset != 0 ? this.__string(offset + this.bb_pos) : null;
  }

  public final int getSize() {
    int offset = this.__offset(20);
    return offset != 0 ? this.bb.getInt(offset + this.bb_pos) : 0;
  }

  public final String getSource() {
    int offset = this.__offset(8);
    return offset != 0 ? this.__string(offset + this.bb_pos) : null;
  }

  /**
   * Slot 18 is read as an 8-byte long, while slots 12 and 20 are read as 4-byte ints.
   */
  public final long getTimestamp() {
    int offset = this.__offset(18);
    return offset != 0 ? this.bb.getLong(offset + this.bb_pos) : 0L;
  }

  public final String getValue() {
    int offset = this.__offset(14);
    return offset != 0 ? this.__string(offset + this.bb_pos) : null;
  }

  public final String getExtra() {
    int offset = this.__offset(24);
    return offset != 0 ? this.__string(offset + this.bb_pos) : null;
  }

  public final ByteDecoder init(int position, ByteBuffer buffer) {
    __reset(position, buffer);
    return this;
  }
}
