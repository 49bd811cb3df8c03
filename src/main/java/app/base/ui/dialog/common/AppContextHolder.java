package app.base.ui.dialog.common;

import android.app.Dialog;
import android.content.Context;

/** The base of the app's themed dialogs: a plain dialog shown with the given theme. */
public class AppContextHolder extends Dialog {
    public AppContextHolder(Context context, int themeResId) {
        super(context, themeResId);
    }
}
