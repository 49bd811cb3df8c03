package core.tasks;

import app.tasks.R;

/** Colour resource ids of the update dialog. */
public final class Colors {
    public static final int app_update_accent_color = R.color.app_update_accent_color;
}
