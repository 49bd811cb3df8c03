/*
 * Holds six public key strings, each decoded by StringDecoder once at class initialization; they
 * are not final, so callers can reassign them.
 */
package ads.nativead.loader;

import app.common.util.StringDecoder;

public class KeyConstants {
    public static String keyFirst = StringDecoder.decode("UQ==");
   public static String keySecond = StringDecoder.decode("UA==");
   public static String keyThird = StringDecoder.decode("Uw==");
   public static String keyFourth = StringDecoder.decode("Ug==");
   public static String keyFifth = StringDecoder.decode("VQ==");
   public static String keySixth = StringDecoder.decode("VA==");
}
