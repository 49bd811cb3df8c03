package app.text.labels.core;

/** Static accessors for entries of the string table. */
public class StringCatalog {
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
}
