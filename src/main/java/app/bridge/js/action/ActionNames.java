package app.bridge.js.action;

/**
 * Bridge action name constants.
 */
public class ActionNames {

    /**
     * Read text file content.
     */
    public static String actionGetTextFileContent =  "getTextFileContent";

    /**
     * Copy content to clipboard.
     */
    public static String actionCopyClipboard = "copyClipboard";

    /**
     * Play audio.
     */
    public static String actionPlayAudio = "playAudio";

    /**
     * Show a toast.
     */
    public static String actionShowToast = "showToast";

    /**
     * Read cloud property file attributes.
     */
    public static String actionGetCloudPropFileAttribute = "getCloudPropFileAttribute";

    /**
     * Close the current page.
     */
    public static String actionClosePage = "closePage";

    /**
     * Clear cache.
     */
    public static String actionCleanCache = "cleanCache";

    /**
     * Read system information.
     */
    public static String actionGetSystemInfo = "getSystemInfo";

    /**
     * Custom action.
     */
    public static String actionCustomAction = "customAction";

    /**
     * Read cloud attributes.
     */
    public static String actionGetCloudAttribute = "getCloudAttribute";

    /**
     * Check whether an app is installed.
     */
    public static String actionCheckIsInstalled = "checkIsInstalled";

    /**
     * Send email.
     */
    public static String actionEmailTo = "emailTo";

    /**
     * Play video.
     */
    public static String actionPlayVideo = "playVideo";

    /**
     * Get client id.
     */
    public static String actionGetClientId = "getClientId";

    /**
     * Get version name.
     */
    public static String actionGetVersionName = "getVersionName";

    /**
     * Get version code.
     */
    public static String actionGetVersionCode = "getVersionCode";
}
