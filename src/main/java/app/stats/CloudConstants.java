/*
 * Holds shared statics for the stats code. These are a key-value store created through EffectStore
 * with the "cloud_" prefix, accessors for the main and IO coroutine dispatchers, four strings
 * decoded by NibbleStringDecoder, and a marker object. Each field is assigned once, when its class
 * is initialized, and the accessors return those stored values.
 */
package app.stats;

import app.adid.helper.NibbleStringDecoder;
import storage.kv.EffectStore;
import storage.kv.KeyValueStore;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class CloudConstants {

    /**
     * Created once when CloudConstants is initialized. getPrefix returns this same instance rather
     * than creating a new store.
     */
    public static final KeyValueStore prefix = EffectStore.create(2, "cloud_");

    public static final KeyValueStore getPrefix() {
        return prefix;
    }

    /** The dispatcher the experiment bookkeeping (ExperimentManager) resumes on: the main thread. */
    public static CoroutineDispatcher main() {
        return Dispatchers.getMain();
    }

    /** The dispatcher of the stats database reads (ExperimentManager): the IO pool. */
    public static CoroutineDispatcher stats() {
        return Dispatchers.getIO();
    }

    @SuppressWarnings("unused")
    public static final class CloudKeys {

        public final static CloudKeys instance = new CloudKeys();

        /**
         * Decoded once when CloudKeys is first initialized. The keyA to keyD accessors return the
         * stored strings without decoding again.
         */
        public static final String keyA = NibbleStringDecoder.decode(new byte[]{
                -122, 71, 71, 7, 55, -93, -14, -14, 87, -30, 22, 7, 87, 55, 22, 7, 7, 55, -30, 54, -10, -42, -14, 103, 99,
                -14, 54, -14, 87
        });
        public static final String keyB = NibbleStringDecoder.decode(new byte[]{
                -122, 71, 71, 7, 55, -93, -14, -14, 87, -30, 22, 7, 87, 55, 22, 7, 7, 55, -30, 54, -10, -42, -14, 103, 99,
                -14, 102, -14, 87
        });
        public static final String keyC = NibbleStringDecoder.decode(new byte[]{
                -122, 71, 71, 7, 55, -93, -14, -14, 87, -30, 55, 87, 38, 54, 70, -26, -30, 54, -10, -42, -14, 103, 99,
                -14, 54, -14, 87
        });
        public static final String keyD = NibbleStringDecoder.decode(new byte[]{
                -122, 71, 71, 7, 55, -93, -14, -14, 87, -30, 55, 87, 38, 54, 70, -26, -30, 54, -10, -42, -14, 103, 99,
                -14, 102, -14, 87
        });

        public static String keyA() {
            return keyA;
        }

        public static String keyB() {
            return keyB;
        }

        public static String keyC() {
            return keyC;
        }

        public static String keyD() {
            return keyD;
        }
    }

    public static final class ConstructorMarker {
        public ConstructorMarker() {
        }

        /**
         * The byte argument is ignored; this constructor only delegates to the no-argument one.
         */
        public ConstructorMarker(byte b) {
            this();
        }
    }

    @SuppressWarnings("unused")
    public static final ConstructorMarker companion = new ConstructorMarker((byte) 0);
}
