package app.cache3;

/**
 * The ciphers an api answer can be encrypted with, looked up by the name the answer's header gives.
 * Which ciphers the servers use is not in the tree, so no name is known: the lookup answers null
 * and such an answer cannot be read (the request reports an error).
 */
public final class CipherManager {

    public interface Cipher {
        byte[] decrypt(byte[] data) throws Exception;
    }

    private CipherManager() {
    }

    public static Cipher getCipher(String name) {
        return null;
    }
}
