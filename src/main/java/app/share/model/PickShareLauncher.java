/*
 * Starts PickShareActivity for a result with the given images or video and title, and does nothing
 * if the activity or the path list is null.
 */
package app.share.model;

import android.app.Activity;

import norvenix.PickShareActivity;

import java.util.ArrayList;

public class PickShareLauncher {
    public static void launch(Activity data, ArrayList<String> imagePaths, boolean isVideo, String title, int requestCode) {
        if (data != null && imagePaths != null) {
            data.startActivityForResult(PickShareActivity.createIntent(data, imagePaths, isVideo, title), requestCode);
        }
    }
}
