/*
 * Defines the app-link route table, where each key is a path under the app authority and each
 * value is the activity that path opens. Several paths share one activity. Insertion order
 * matters, because AppLinkRouter numbers routes by their iteration position when it registers
 * them.
 */
package app.route;

import android.app.Activity;

import norvenix.CameraActivity;
import norvenix.DeepLinkActivity;
import norvenix.DocumentActivity;
import norvenix.FilterCategoryActivity;
import norvenix.GrowOldActivity;
import norvenix.CutoutEditActivity;
import norvenix.MainActivity;
import norvenix.MediaPickerActivity;
import norvenix.MediaSelectActivity;
import norvenix.SettingsActivity;
import norvenix.TemplateDetailActivity;
import norvenix.WebShareActivity;

import com.bramerel.edit.free.template.RecommendPlayListActivity;
import com.bramerel.edit.free.vip.VipBuyActivity;
import com.bramerel.edit.free.wallpaper.WallPaperActivity;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class RouteMap {

    public static final Map<String, Class<? extends Activity>> routes = createRoutes();

    public static final Map<String,Class<? extends Activity>> createRoutes(){
            // mutableMapOf keeps insertion order, so home is route 0. The music_album key must
            // keep that substring, because AppLinkRouter picks the album picker by finding it in
            // the link path.
            Map map = MapsKt.mutableMapOf(
                    TuplesKt.to("home", MainActivity.class),
                    TuplesKt.to("takephoto", CameraActivity.class),
                    TuplesKt.to("takephoto_v2", MediaPickerActivity.class),
                    TuplesKt.to("select_photo", MediaSelectActivity.class),
                    TuplesKt.to("store", MainActivity.class),
                    TuplesKt.to("store_topic", MainActivity.class),
                    TuplesKt.to("store_res", MainActivity.class),
                    TuplesKt.to("contract_us_setting_page", DocumentActivity.class),
                    TuplesKt.to("activities", WebShareActivity.class),
                    TuplesKt.to("gallery_page", MediaSelectActivity.class),
                    TuplesKt.to("collage", MediaSelectActivity.class),
                    TuplesKt.to("material_detail", MainActivity.class),
                    TuplesKt.to("cut_edit", CutoutEditActivity.class),
                    TuplesKt.to("details_routes", DeepLinkActivity.class),
                    TuplesKt.to("grow_old", GrowOldActivity.class),
                    TuplesKt.to("function_play", GrowOldActivity.class),
                    TuplesKt.to("template_detail", TemplateDetailActivity.class),
                    TuplesKt.to("filter_category_list", FilterCategoryActivity.class),
                    TuplesKt.to("setting", SettingsActivity.class),
                    TuplesKt.to("music_album", MediaSelectActivity.class),
                    TuplesKt.to("all_play_page", RecommendPlayListActivity.class),
                    TuplesKt.to("wallpaper", WallPaperActivity.class));
            // Added after the map is built, so it comes after wallpaper and gets the highest
            // index.
            map.put("vip_buy", VipBuyActivity.class);
            return map;
        }

        /**
         * Returns the stored map itself. Entries added after AppLinkRouter's class load are never
         * seen, because its matcher is filled only once.
         */
        public static final Map getRoutes() {
            return routes;
        }



}
