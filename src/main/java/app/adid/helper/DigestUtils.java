package app.adid.helper;

import java.io.File;

import app.common.util.StringDecoder;

public class DigestUtils {

    public static String hashString(String content) {
        if (content == null) {
            return null;
        }
        return HexUtils.toHex(FileDigestUtils.digestBytes(StringDecoder.decode("LC4M"), content.getBytes()));
    }

    public static String hashBytes(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        return HexUtils.toHex(FileDigestUtils.digestBytes(StringDecoder.decode("LC4M"), bytes));
    }

    public static String hashFile(File file) {
        byte[] bytes = HashUtils.digestFile(StringDecoder.decode("LC4M"), file);
        if (bytes == null) {
            return null;
        }
        return HexUtils.toHex(bytes);
    }

    public static String getSalt() {
        return "SALT_PLACEHOLDER";
    }

}
