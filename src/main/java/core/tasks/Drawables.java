package core.tasks;

import app.tasks.R;

/** Drawable resource ids of the update dialog. */
public final class Drawables {
    public static final int nox_dialog_bg = R.drawable.nox_dialog_bg;
}
