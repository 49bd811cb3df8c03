/*
 * Writes a two-slot FlatBuffers table with version in slot 0 and index in slot 1; createCacheRoot
 * opens, fills and closes it in one call.
 */
package app.cache.index.pages;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class CacheRootBuilder extends Table {
  /**
   * A value equal to the default 0 is not written, so readers then see the default rather than a
   * stored value.
   */
  public static void addIndex(FlatBufferBuilder builder, int index) { builder.addInt(1, index, 0); }
  public static void addVersion(FlatBufferBuilder builder, int version) { builder.addInt(0, version, 0); }
  public static int endCacheRoot(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
  public static int createCacheRoot(FlatBufferBuilder builder, int version, int index) {
    builder.startTable(2);
    CacheRootBuilder.addIndex(builder, index);
    CacheRootBuilder.addVersion(builder, version);
    return CacheRootBuilder.endCacheRoot(builder);
  }
}
