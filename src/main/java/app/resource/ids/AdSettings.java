package app.resource.ids;

import com.normetra.cameraorpcts.R;

/**
 * Layout resources of the confirm and not-supported dialogs.
 */
public final class AdSettings {
    public static final int layout_dialog_common_confirm = R.layout.layout_dialog_common_confirm;
    public static final int resource_not_support_dialog_layout = R.layout.resource_not_support_dialog_layout;
}
