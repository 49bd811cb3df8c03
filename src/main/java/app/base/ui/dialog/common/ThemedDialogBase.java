package app.base.ui.dialog.common;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the app's themed dialogs: a plain dialog built with the theme its subclass names.
 */
public class ThemedDialogBase extends Dialog {

    public ThemedDialogBase(Context context, int themeResId) {
        super(context, themeResId);
    }
}
