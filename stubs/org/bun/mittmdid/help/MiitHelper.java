// Stand-in for the helper of the OAID SDK (com.bun.miitmdid): no device advertising id is read.
package org.bun.mittmdid.help;

public final class MiitHelper {

    private MiitHelper() {
    }

    /**
     * The OAID; empty, as none is read.
     */
    public static String getOAID() {
        return "";
    }
}
