/*
 * Read-only view over a PageInfo table in a FlatBuffers buffer. Each accessor looks up its field's
 * vtable offset and, when the field is present, reads a string, short or long relative to the
 * table position bb_pos. Absent strings return null and absent numbers return 0, so callers cannot
 * tell an unset field from a stored zero. The view holds only the buffer and position that init
 * sets, so one instance can be pointed at other tables and reused.
 */
package app.cache.index.pages;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

public final class PageInfo extends Table {

  /**
   * A vtable offset is 4 plus twice the field slot, so 30 here is slot 13, and the 4 in url() is
   * slot 0.
   */
  public String source() { int o = __offset(30); return o != 0 ? __string(o + bb_pos) : null; }
  public short kind() { int o = __offset(12); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public String mime() { int o = __offset(20); return o != 0 ? __string(o + bb_pos) : null; }
  public short status() { int o = __offset(16); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public String locale() { int o = __offset(34); return o != 0 ? __string(o + bb_pos) : null; }
  public String cacheKey() { int o = __offset(28); return o != 0 ? __string(o + bb_pos) : null; }
  public String key() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public String host() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public short priority() { int o = __offset(18); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public String encoding() { int o = __offset(32); return o != 0 ? __string(o + bb_pos) : null; }
  public String contentType() { int o = __offset(26); return o != 0 ? __string(o + bb_pos) : null; }
  public long timestamp() { int o = __offset(10); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public String checksum() { int o = __offset(40); return o != 0 ? __string(o + bb_pos) : null; }
  public String version() { int o = __offset(36); return o != 0 ? __string(o + bb_pos) : null; }
  public String charset() { int o = __offset(24); return o != 0 ? __string(o + bb_pos) : null; }
  public String suffix() { int o = __offset(22); return o != 0 ? __string(o + bb_pos) : null; }
  public String path() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public String url() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }

  public PageInfo init(int _i, ByteBuffer _bb) {
    __reset(_i, _bb);
    return this;
  }
  public String tag() { int o = __offset(38); return o != 0 ? __string(o + bb_pos) : null; }
}
