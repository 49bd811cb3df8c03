package app.adid.helper;

import app.process.core.base.Flags;

/**
 * Names of the running process.
 */
public final class ProcessNames {

    private ProcessNames() {
    }

    public static String getCurrentProcessName() {
        return Flags.getChannel();
    }
}
