package app.resource.lib.ui.drag;

import com.normetra.cameraorpcts.R;

/** Layouts of the drag panel. */
public final class AlbumInfo {
    public static final int drag_view_layout = R.layout.drag_view_layout;

    private AlbumInfo() {
    }
}
