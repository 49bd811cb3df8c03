package app.res.ids;

import java.util.ArrayList;

import app.share.model.PickShareAppInfo;

/**
 * Share Callback Interface
 */
public interface ShareListener {


    /**
     * Share Callback
     *
     * @param success bool value
     */
    void onResult(boolean success);

    /**
     * @param appInfo platform info
     * @param text    text
     * @param asImage share flag
     */
    void onShare(PickShareAppInfo appInfo, String text, boolean asImage);


    /**
     * Callback with the list of image paths
     *
     * @param imagePaths list of image paths
     */
    void onPathsChanged(ArrayList<String> imagePaths);

    /**
     * Offers every app that takes the share, through the system chooser.
     */
    void showMore(boolean all);
}
