package app.adid.helper;

import app.common.util.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class FileDigestUtils {
    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public static byte[] digestStream(String algorithm, InputStream inputStream) {
        byte[] buffer = new byte[1024];
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            while (true) {
                int count = inputStream.read(buffer);
                if (count > 0) {
                    messageDigest.update(buffer, 0, count);
                }
                if (count == -1) {
                    return messageDigest.digest();
                }
            }
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] digestFile(String algorithm, File file) {
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            byte[] hash = digestStream(algorithm, inputStream);
            try {
                inputStream.close();
            } catch (Exception e) {
            }
            return hash;
        } catch (Exception e2) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e3) {
                }
            }
            return null;
        } catch (Throwable th) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e4) {
                }
            }
            throw th;
        }
    }

    public static byte[] digestBytes(String algorithm, byte[] data) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            messageDigest.update(data);
            return messageDigest.digest();
        } catch (Exception e) {
            return null;
        }
    }
}
