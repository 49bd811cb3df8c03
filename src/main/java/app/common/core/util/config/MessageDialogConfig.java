package app.common.core.util.config;

import app.settings.store.AssetHelper;

/**
 * Remote settings of the message dialogs.
 */
public final class MessageDialogConfig {

    private MessageDialogConfig() {
    }

    /** Seconds an auto-dismissing message dialog stays up (remote setting, 3 when unset: a guess). */
    public static long getDismissDelaySeconds() {
        return AssetHelper.getLong("message_dialog_dismiss_seconds", 3L);
    }
}
