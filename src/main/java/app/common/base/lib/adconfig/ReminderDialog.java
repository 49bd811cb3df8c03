package app.common.base.lib.adconfig;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A reminder shown over a screen; its listener hears when the reminder goes away.
 */
public class ReminderDialog extends Dialog {

    public ReminderDialog(Context context) {
        super(context);
    }

    /** Null detaches the listener, so a screen that goes away is not called back. */
    public void setListener(DialogInterface.OnDismissListener listener) {
        setOnDismissListener(listener);
    }
}
