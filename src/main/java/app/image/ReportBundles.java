/*
 * Factories that build the Bundle parameter set for each statistics event. Keys ending in _s hold
 * strings, with numbers converted by String.valueOf; keys ending in _l are filled with putLong or
 * putInt.
 */
package app.image;

import android.os.Bundle;

public class ReportBundles {
    public static Bundle buildActionReport(String type, String action) {
        Bundle params = new Bundle();
        params.putString("action_s", type);
        params.putString("action_s", action);
        return params;
    }

    /**
     * id is stored under last_version_code_l, and status is widened to long under
     * cur_version_code_l. The three strings go to the action, apk channel and install source keys.
     */
    public static Bundle buildInstallReport(String originalSource,String ditributor, String sdk, long id, int status, String pkg) {
        Bundle params = new Bundle();
        params.putString("action_s", originalSource);
        params.putString("default_apk_channel_s", ditributor);
        params.putString("install_source_s",sdk);
        params.putLong("last_version_code_l", id);
        params.putLong("cur_version_code_l", status);
        params.putString("package_name_s", pkg);
        return params;
    }

    /**
     * resultCode goes to id_s, reason to from_source_s, time to ref_url_s, fromSource to
     * result_code_s and success to reason_s.
     */
    public static Bundle buildDownloadEndReport(long resultCode, String action, String reason, String time, int fromSource, String success) {
        Bundle params = new Bundle();
        params.putString("action_s", "end");
        params.putString("type_s", action);
        params.putString("from_source_s", reason);
        params.putString("id_s", String.valueOf(resultCode));
        params.putString("ref_url_s", time);
        params.putString("result_code_s", String.valueOf(fromSource));
        params.putString("reason_s", success);
        return params;
    }

    /**
     * This method and buildImageLoadReport share one layout: the long goes to id_s, the int to
     * result_code_s and the string to text_s, and only action_s differs.
     */
    public static Bundle buildImagePreloadReport(long resultCode, String action, int fromSource) {
        Bundle params = new Bundle();
        params.putString("id_s", String.valueOf(resultCode));
        params.putString("action_s", "image_preload");
        params.putString("result_code_s", String.valueOf(fromSource));
        params.putString("text_s", action);
        return params;
    }

    public static Bundle buildImageLoadReport(long type, String id, int packageName) {
        Bundle params = new Bundle();
        params.putString("id_s", String.valueOf(type));
        params.putString("action_s", "image_load");
        params.putString("result_code_s", String.valueOf(packageName));
        params.putString("text_s", id);
        return params;
    }

    /**
     * catId becomes id_s, categoryId fills from_source_s and id fills type_s.
     */
    public static Bundle buildShowReport(long catId, String categoryId, String id) {
        Bundle params = new Bundle();
        params.putString("id_s", String.valueOf(catId));
        params.putString("action_s", "show");
        params.putString("from_source_s", categoryId);
        params.putString("type_s", id);
        return params;
    }

    /**
     * Every numeric argument is stored as a string: catId as id_s, pkg as result_code_s, reason as
     * version_code_s and ver as install_type_s. name fills type_s, url fills to_destination_s, id
     * fills trigger_s, type fills text_s and category fills package_name_s.
     */
    public static Bundle buildClickReport(long catId, String categoryId, String url, String name, String id, int pkg, String type, int reason, String category, int ver) {
        Bundle params = new Bundle();
        params.putString("id_s", String.valueOf(catId));
        params.putString("action_s", "click");
        params.putString("from_source_s", categoryId);
        params.putString("type_s", name);
        params.putString("to_destination_s", url);
        params.putString("trigger_s", id);
        params.putString("result_code_s", String.valueOf(pkg));
        params.putString("text_s", type);
        params.putString("version_code_s", String.valueOf(reason));
        params.putString("package_name_s", category);
        params.putString("install_type_s", String.valueOf(ver));
        return params;
    }

    /**
     * The boolean id is stored as 1 or 0 under can_updated_l. name goes to take_l, url to
     * apk_count_l and pkg to file_count_l. Only catId and categoryId are strings.
     */
    public static Bundle buildEndReport(String catId, int categoryId, long name, int url, boolean id, int pkg) {
        Bundle params = new Bundle();
        params.putString("action_s", "end");
        params.putString("type_s", catId);
        params.putString("result_code_s", String.valueOf(categoryId));
        params.putLong("take_l", name);
        params.putInt("apk_count_l", url);
        params.putInt("file_count_l", pkg);
        params.putInt("can_updated_l", id ? 1 : 0);
        return params;
    }

    /**
     * attQuality fills ref_url_s, pkg fills download_location_s, resourceId becomes version_code_s
     * and oriresourceId fills package_name_s.
     */
    public static Bundle buildStartReport(long id, String categoryId, String resource, String pkg, int resourceId, String oriresourceId, String attQuality) {
        Bundle params = new Bundle();
        params.putString("action_s", "start");
        params.putString("type_s", categoryId);
        params.putString("from_source_s", resource);
        params.putString("id_s", String.valueOf(id));
        params.putString("ref_url_s", attQuality);
        params.putString("download_location_s", pkg);
        params.putString("version_code_s", String.valueOf(resourceId));
        params.putString("package_name_s", oriresourceId);
        return params;
    }
}
