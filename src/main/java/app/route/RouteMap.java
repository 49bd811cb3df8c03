package app.route;

import android.app.Activity;

import norvenix.CameraActivity;
import norvenix.DeepLinkActivity;
import norvenix.DocumentActivity;
import norvenix.FilterCategoryActivity;
import norvenix.GrowOldActivity;
import norvenix.CutoutEditActivity;
import norvenix.MediaPickerActivity;
import norvenix.MediaSelectActivity;
import norvenix.SettingsActivity;
import norvenix.TemplateDetailActivity;
import norvenix.WebShareActivity;

import com.bramerel.edit.free.template.RecommendPlayListActivity;
import com.bramerel.edit.free.vip.VipBuyActivity;
import com.bramerel.edit.free.wallpaper.WallPaperActivity;

import java.util.Map;

import app.billing.flow.purchase.ShareLauncher;

import runtime.BundleArg;
import runtime.collections.PermissionChecker2;

public final class RouteMap {

    public static final Map<String, Class<? extends Activity>> routes = createRoutes();

    /**
     * Route order decides each route's matcher code, so inserting or reordering entries renumbers
     * later routes; entries share activities freely, and several go to the launcher activity.
     */
    public static final Map<String,Class<? extends Activity>> createRoutes(){
            Map map = PermissionChecker2.mutableMapOf(
                    BundleArg.to("home", ShareLauncher.INSTANCE.getActivityClass()),
                    BundleArg.to("takephoto", CameraActivity.class),
                    BundleArg.to("takephoto_v2", MediaPickerActivity.class),
                    BundleArg.to("select_photo", MediaSelectActivity.class),
                    BundleArg.to("store", ShareLauncher.INSTANCE.getActivityClass()),
                    BundleArg.to("store_topic", ShareLauncher.INSTANCE.getActivityClass()),
                    BundleArg.to("store_res", ShareLauncher.INSTANCE.getActivityClass()),
                    BundleArg.to("contract_us_setting_page", DocumentActivity.class),
                    BundleArg.to("activities", WebShareActivity.class),
                    BundleArg.to("gallery_page", MediaSelectActivity.class),
                    BundleArg.to("collage", MediaSelectActivity.class),
                    BundleArg.to("material_detail", ShareLauncher.INSTANCE.getActivityClass()),
                    BundleArg.to("cut_edit", CutoutEditActivity.class),
                    BundleArg.to("details_routes", DeepLinkActivity.class),
                    BundleArg.to("grow_old", GrowOldActivity.class),
                    BundleArg.to("function_play", GrowOldActivity.class),
                    BundleArg.to("template_detail", TemplateDetailActivity.class),
                    BundleArg.to("filter_category_list", FilterCategoryActivity.class),
                    BundleArg.to("setting", SettingsActivity.class),
                    BundleArg.to("music_album", MediaSelectActivity.class),
                    BundleArg.to("all_play_page", RecommendPlayListActivity.class),
                    BundleArg.to("wallpaper", WallPaperActivity.class));
            // Added after the initial entries, so vip_buy takes the last position and the highest
            // matcher code, provided the map keeps insertion order.
            map.put("vip_buy", VipBuyActivity.class);
            return map;
        }

        public static final Map getRoutes() {
            return routes;
        }


}
