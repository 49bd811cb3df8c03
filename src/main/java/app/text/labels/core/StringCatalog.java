/*
 * Returns entries of a string table through static methods, each passing a fixed integer index to
 * StringLookup.lookup and returning its result. The wrap methods call lookup twice with the same
 * index and put the numeric argument between the two copies. No state is kept here, so the methods
 * can be called in any order.
 */
package app.text.labels.core;

/** Static accessors for entries of the string table. */
public class StringCatalog {
  /**
   * Java's float-to-string conversion formats the value, so 1.5f appears as "1.5" and 2f as "2.0"
   * between the two copies of entry 6.
   */
  public static String wrapFloat6(float value) {
    return StringLookup.lookup("", 6) + value + StringLookup.lookup("", 6);
  }

  public static String getText29() {
    return StringLookup.lookup("", 29);
  }

  public static String getText28() {
    return StringLookup.lookup("", 28);
  }

  public static String wrapFloat8(float value) {
    return StringLookup.lookup("", 8) + value + StringLookup.lookup("", 8);
  }

  public static String getText23() {
    return StringLookup.lookup("", 23);
  }

  /**
   * The int is appended in plain decimal, so a value of 42 becomes "42" and -7 becomes "-7", with
   * no fractional part as in the float variants.
   */
  public static String wrapInt17(int value) {
    return StringLookup.lookup("", 17) + value + StringLookup.lookup("", 17);
  }

  public static String wrapFloat26(float value) {
    return StringLookup.lookup("", 26) + value + StringLookup.lookup("", 26);
  }

  public static String getText21() {
    return StringLookup.lookup("", 21);
  }

  public static String getText30() {
    return StringLookup.lookup("", 30);
  }

  public static String getText3() {
    return StringLookup.lookup("", 3);
  }

  public static String getText14() {
    return StringLookup.lookup("", 14);
  }

  public static String wrapFloat20(float value) {
    return StringLookup.lookup("", 20) + value + StringLookup.lookup("", 20);
  }

  public static String getText1() {
    return StringLookup.lookup("", 1);
  }

  public static String getText25() {
    return StringLookup.lookup("", 25);
  }

  public static String getText18() {
    return StringLookup.lookup("", 18);
  }

  public static String getText22() {
    return StringLookup.lookup("", 22);
  }

  /**
   * This passes index 1, like getText1, so it returns whatever lookup gives for that index.
   */
  public static String getText1Other() {
    return StringLookup.lookup("", 1);
  }

  public static String getText27() {
    return StringLookup.lookup("", 27);
  }

  public static String wrapFloat24(float value) {
    return StringLookup.lookup("", 24) + value + StringLookup.lookup("", 24);
  }

  public static String getText1Last() {
    return StringLookup.lookup("", 1);
  }

  public static String getText31() {
    return StringLookup.lookup("", 31);
  }

  // Shader texts of the GL filters (app.core.filters, app.bloom); hidden like the rest of the table,
  // their table indices are not known.
  public static String bitmapShader() {
    return StringLookup.lookup("", 0);
  }

  public static String bitmapSigmaShader(float value) {
    // A NaN argument is appended as "NaN" and an infinite one as "Infinity" or "-Infinity",
    // because concatenation uses the standard float formatting.
    return StringLookup.lookup("", 0) + value + StringLookup.lookup("", 0);
  }

  public static String colorAdjustShader() {
    return StringLookup.lookup("", 0);
  }

  public static String colorShader() {
    return StringLookup.lookup("", 0);
  }

  public static String lutShader(float value) {
    return StringLookup.lookup("", 0) + value + StringLookup.lookup("", 0);
  }

  public static String imageLutShader(float value) {
    return StringLookup.lookup("", 0) + value + StringLookup.lookup("", 0);
  }

  public static String sigmaSourceShader() {
    return StringLookup.lookup("", 0);
  }

  public static String filterShader() {
    return StringLookup.lookup("", 0);
  }

  public static String levelsShader() {
    return StringLookup.lookup("", 0);
  }

  public static String sigmaShader() {
    return StringLookup.lookup("", 0);
  }

  public static String sigmaOnlyShader() {
    return StringLookup.lookup("", 0);
  }

  /**
   * Overload resolution picks this version for a float argument such as getText(5f), while
   * getText(5) binds to the int overload below.
   */
  public static String getText(float value) {
    return StringLookup.lookup("", 0) + value + StringLookup.lookup("", 0);
  }

  public static String getDefaultText() {
    return StringLookup.lookup("", 0);
  }

  public static String getText(int index) {
    // The caller's index is passed on without a range check here, so what happens for a negative
    // or too-large index depends on StringLookup.lookup.
    return StringLookup.lookup("", index);
  }

  public static String getKey() {
    return StringLookup.lookup("", 0);
  }

  public static String key() {
    return StringLookup.lookup("", 0);
  }
}
