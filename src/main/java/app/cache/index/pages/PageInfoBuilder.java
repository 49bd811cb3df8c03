/*
 * Writes a 47-slot PageInfo table into a FlatBufferBuilder. Each add method stores one value in a
 * fixed slot with a default of zero or false, and createPageInfo calls all of them between
 * startTable(47) and endTable. Objects referenced through addLabel, addPageOffset and addTitle,
 * and any vectors from the create…Vector helpers, must be built before startTable because the
 * builder cannot nest objects. Their offsets are then passed in as ints.
 */
package app.cache.index.pages;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class PageInfoBuilder extends Table {
  /**
   * Slot 12 sits at vtable offset 4 + 2 × 12 = 28. A revision of 0 matches the default and is
   * skipped, so readers get 0 by default.
   */
  public static void addRevision(FlatBufferBuilder builder, int revision) { builder.addInt(12, revision, 0); }
  public static void addRetryCount(FlatBufferBuilder builder, int retryCount) { builder.addInt(17, retryCount, 0); }
  /**
   * This is an eight-byte value, which the builder aligns to 8 bytes inside the table.
   */
  public static void addFileSize(FlatBufferBuilder builder, long fileSize) { builder.addLong(18, fileSize, 0L); }
  public static void addCreated(FlatBufferBuilder builder, long created) { builder.addLong(9, created, 0L); }
  /**
   * Booleans take one byte. False matches the default and leaves the slot absent.
   */
  public static void addFlagA(FlatBufferBuilder builder, boolean flagA) { builder.addBoolean(26, flagA, false); }
  /**
   * Parameters follow slot order from parent at 0 to flagE at 46. The label, pageOffset and title
   * arguments must be offsets of objects already finished in this builder.
   */
  public static int createPageInfo(FlatBufferBuilder builder,
      int parent,
      int group,
      long seed,
      short shortC,
      int index,
      int chunk,
      int format,
      int pageOffset,
      int length,
      long created,
      long timestamp,
      int meta,
      int revision,
      int quality,
      int generation,
      int label,
      int score,
      int retryCount,
      long fileSize,
      int height,
      short encodingShort,
      int width,
      int count,
      int bytes,
      boolean flagD,
      boolean localeFlag,
      boolean flagA,
      boolean flagB,
      boolean flagC,
      boolean dirty,
      int title,
      int versionMinor,
      int hashIndex,
      int size,
      int locale,
      int encoding,
      int version,
      long offsetLong,
      long digest,
      int body,
      int extra,
      short shortD,
      int payload,
      int note,
      short shortA,
      int last,
      boolean flagE) {
    // 47 is one more than the highest slot used below, which is 46.
    builder.startTable(47);
    // Eight-byte fields go first, then four-byte, two-byte and one-byte ones, so each value lands
    // on its alignment with little padding. Within each size group the calls run from the highest
    // slot down. Readers find fields through the vtable, so this order does not affect reading.
    PageInfoBuilder.addDigest(builder, digest);
    PageInfoBuilder.addOffsetLong(builder, offsetLong);
    PageInfoBuilder.addFileSize(builder, fileSize);
    PageInfoBuilder.addTimestamp(builder, timestamp);
    PageInfoBuilder.addCreated(builder, created);
    PageInfoBuilder.addSeed(builder, seed);
    // The four-byte ints and object offsets start here.
    PageInfoBuilder.addLast(builder, last);
    PageInfoBuilder.addNote(builder, note);
    PageInfoBuilder.addPayload(builder, payload);
    PageInfoBuilder.addExtra(builder, extra);
    PageInfoBuilder.addBody(builder, body);
    PageInfoBuilder.addVersion(builder, version);
    PageInfoBuilder.addEncoding(builder, encoding);
    PageInfoBuilder.addLocale(builder, locale);
    PageInfoBuilder.addSize(builder, size);
    PageInfoBuilder.addHashIndex(builder, hashIndex);
    PageInfoBuilder.addVersionMinor(builder, versionMinor);
    PageInfoBuilder.addTitle(builder, title);
    PageInfoBuilder.addBytes(builder, bytes);
    PageInfoBuilder.addCount(builder, count);
    PageInfoBuilder.addWidth(builder, width);
    PageInfoBuilder.addHeight(builder, height);
    PageInfoBuilder.addRetryCount(builder, retryCount);
    PageInfoBuilder.addScore(builder, score);
    PageInfoBuilder.addLabel(builder, label);
    PageInfoBuilder.addGeneration(builder, generation);
    PageInfoBuilder.addQuality(builder, quality);
    PageInfoBuilder.addRevision(builder, revision);
    PageInfoBuilder.addMeta(builder, meta);
    PageInfoBuilder.addLength(builder, length);
    PageInfoBuilder.addPageOffset(builder, pageOffset);
    PageInfoBuilder.addFormat(builder, format);
    PageInfoBuilder.addChunk(builder, chunk);
    PageInfoBuilder.addIndex(builder, index);
    PageInfoBuilder.addGroup(builder, group);
    PageInfoBuilder.addParent(builder, parent);
    // The two-byte shorts come next, and the one-byte booleans follow them.
    PageInfoBuilder.addShortA(builder, shortA);
    PageInfoBuilder.addShortD(builder, shortD);
    PageInfoBuilder.addEncodingShort(builder, encodingShort);
    PageInfoBuilder.addShortC(builder, shortC);
    PageInfoBuilder.addFlagE(builder, flagE);
    PageInfoBuilder.addDirty(builder, dirty);
    PageInfoBuilder.addFlagC(builder, flagC);
    PageInfoBuilder.addFlagB(builder, flagB);
    PageInfoBuilder.addFlagA(builder, flagA);
    PageInfoBuilder.addLocaleFlag(builder, localeFlag);
    PageInfoBuilder.addFlagD(builder, flagD);
    // Returns the table's offset in the builder, which can be used as a field in a parent table or
    // as the root passed to finish.
    return PageInfoBuilder.endPageInfo(builder);
  }

  /**
   * Slot 2 sits at vtable offset 8. A seed of 0 is dropped, like the other defaults.
   */
  public static void addSeed(FlatBufferBuilder builder, long seed) { builder.addLong(2, seed, 0L); }
  public static void addBytes(FlatBufferBuilder builder, int bytes) { builder.addInt(23, bytes, 0); }
  /**
   * Stores two-byte elements with two-byte alignment, pushed from the last index down so data[0]
   * ends up first. An empty array gives a zero-length vector.
   */
  public static int createShortVector(FlatBufferBuilder builder, short[] data) { builder.startVector(2, data.length, 2); for (int i = data.length - 1; i >= 0; i--) builder.addShort(data[i]); return builder.endVector(); }
  public static void addLength(FlatBufferBuilder builder, int length) { builder.addInt(8, length, 0); }
  public static void addLocaleFlag(FlatBufferBuilder builder, boolean localeFlag) { builder.addBoolean(25, localeFlag, false); }
  public static void addGroup(FlatBufferBuilder builder, int group) { builder.addInt(1, group, 0); }
  /**
   * addOffset stores a reference that the builder turns into a relative offset. label must be an
   * offset this builder has already returned, for example from createString.
   */
  public static void addLabel(FlatBufferBuilder builder, int label) { builder.addOffset(15, label, 0); }
  public static void addLast(FlatBufferBuilder builder, int last) { builder.addInt(45, last, 0); }
  /**
   * Uses the same layout as createIdsVector and createTagsVector: four-byte ints pushed in
   * reverse, built before startTable.
   */
  public static int createHostIdsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  public static void addQuality(FlatBufferBuilder builder, int quality) { builder.addInt(13, quality, 0); }
  /**
   * Slot 46 is the last slot, which is why startTable is given 47.
   */
  public static void addFlagE(FlatBufferBuilder builder, boolean flagE) { builder.addBoolean(46, flagE, false); }
  public static void addDigest(FlatBufferBuilder builder, long digest) { builder.addLong(38, digest, 0L); }
  public static void addSize(FlatBufferBuilder builder, int size) { builder.addInt(33, size, 0); }
  public static void addParent(FlatBufferBuilder builder, int parent) { builder.addInt(0, parent, 0); }
  public static void addFlagC(FlatBufferBuilder builder, boolean flagC) { builder.addBoolean(28, flagC, false); }
  public static void addScore(FlatBufferBuilder builder, int score) { builder.addInt(16, score, 0); }
  public static void addDirty(FlatBufferBuilder builder, boolean dirty) { builder.addBoolean(29, dirty, false); }
  public static void addWidth(FlatBufferBuilder builder, int width) { builder.addInt(21, width, 0); }
  public static void addEncodingShort(FlatBufferBuilder builder, short encodingShort) { builder.addShort(20, encodingShort, 0); }
  public static void addBody(FlatBufferBuilder builder, int body) { builder.addInt(39, body, 0); }
  public static void addShortA(FlatBufferBuilder builder, short shortA) { builder.addShort(44, shortA, 0); }
  public static int createIdsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  public static void addVersionMinor(FlatBufferBuilder builder, int versionMinor) { builder.addInt(31, versionMinor, 0); }
  public static void addFormat(FlatBufferBuilder builder, int format) { builder.addInt(6, format, 0); }
  /**
   * endTable writes the vtable, or reuses an identical one already in the buffer, and returns the
   * table offset.
   */
  public static int endPageInfo(FlatBufferBuilder builder) { int o = builder.endTable(); return o; }
  public static void addMeta(FlatBufferBuilder builder, int meta) { builder.addInt(11, meta, 0); }
  public static void addTimestamp(FlatBufferBuilder builder, long timestamp) { builder.addLong(10, timestamp, 0L); }
  /**
   * Unlike the plain int setters, this stores pageOffset as a reference to an earlier object, not
   * as a number.
   */
  public static void addPageOffset(FlatBufferBuilder builder, int pageOffset) { builder.addOffset(7, pageOffset, 0); }
  public static void addOffsetLong(FlatBufferBuilder builder, long offsetLong) { builder.addLong(37, offsetLong, 0L); }
  /**
   * This is also an object reference. Slot 30 sits at vtable offset 64.
   */
  public static void addTitle(FlatBufferBuilder builder, int title) { builder.addOffset(30, title, 0); }
  public static void addFlagB(FlatBufferBuilder builder, boolean flagB) { builder.addBoolean(27, flagB, false); }
  public static int createTagsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  public static void addFlagD(FlatBufferBuilder builder, boolean flagD) { builder.addBoolean(24, flagD, false); }
  public static void addShortC(FlatBufferBuilder builder, short shortC) { builder.addShort(3, shortC, 0); }
  public static void addCount(FlatBufferBuilder builder, int count) { builder.addInt(22, count, 0); }
  public static void addNote(FlatBufferBuilder builder, int note) { builder.addInt(43, note, 0); }
  public static void addChunk(FlatBufferBuilder builder, int chunk) { builder.addInt(5, chunk, 0); }
  public static void addExtra(FlatBufferBuilder builder, int extra) { builder.addInt(40, extra, 0); }
  public static void addEncoding(FlatBufferBuilder builder, int encoding) { builder.addInt(35, encoding, 0); }
  public static void addHashIndex(FlatBufferBuilder builder, int hashIndex) { builder.addInt(32, hashIndex, 0); }
  public static void addGeneration(FlatBufferBuilder builder, int generation) { builder.addInt(14, generation, 0); }
  public static void addHeight(FlatBufferBuilder builder, int height) { builder.addInt(19, height, 0); }
  public static void addLocale(FlatBufferBuilder builder, int locale) { builder.addInt(34, locale, 0); }
  public static void addShortD(FlatBufferBuilder builder, short shortD) { builder.addShort(41, shortD, 0); }
  public static void addPayload(FlatBufferBuilder builder, int payload) { builder.addInt(42, payload, 0); }
  public static void addIndex(FlatBufferBuilder builder, int index) { builder.addInt(4, index, 0); }
  /**
   * Slot 36 is separate from versionMinor in slot 31, and each keeps its own default of 0.
   */
  public static void addVersion(FlatBufferBuilder builder, int version) { builder.addInt(36, version, 0); }
}
