package app.config.remote.compat;

import android.app.Activity;

import java.util.ArrayList;

import app.share.model.PickShareLauncher;

public class ConfigDialogBridge {
    /**
     * All arguments go to PickShareLauncher.launch unchanged and in the same order.
     */
    public static void launchShareDialog(Activity activity, ArrayList<String> selectedPaths, boolean availableAction, String firstName, int modelCode) {
        PickShareLauncher.launch(activity, selectedPaths, availableAction, firstName, modelCode);
    }
}
