package app.common.ui.resource;

import com.normetra.cameraorpcts.R;

/**
 * Layout resources of the common dialogs.
 */
public final class ResourceLayout {
    public static final int snippet_permission_dialog = R.layout.snippet_permission_dialog;
    public static final int common_delete_dialog = R.layout.common_delete_dialog;
}
