package app.adid.helper;

public class ByteDecoder {

  public static String decode(byte[] enc) {
    return new String(swapNibbles(enc));
  }

  public static byte[] swapNibbles(byte[] bytes) {
    byte[] enc = new byte[bytes.length];
    for (int i = 0; i < bytes.length; i++) {
      enc[i] = (byte) (((bytes[i] & 0x0F) << 4) | ((bytes[i] >> 4) & 0x0F));
    }
    return enc;
  }
}
