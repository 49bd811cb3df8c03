/*
 * Resolves ad placement IDs to configuration strings kept in a property-backed store inherited
 * from UnregisteredConfig. A single process-wide instance is created lazily through getInstance.
 * Code holding it as an AdPlacementResolver asks for two values per placement: a pid through
 * getAdPid and a strategy through getAdStrategy. Both methods use an exact string switch from
 * placement ID to property key, then call getString with an empty default, so an unknown ID comes
 * back as an empty string. The two switches are separate tables, so a placement can have a pid key
 * and no strategy key.
 */
package ads.config;

import android.content.Context;
import android.text.TextUtils;

import app.common.util.ads.nativead.base.AdPlacementResolver;
import app.store.sync.prefs.UnregisteredConfig;

/**
 * Serves both as the settings store, through the superclass, and as the resolver the ad layer
 * queries. The only state this class adds is the shared instance, and it keeps no cache of its
 * own: each lookup goes to getString again.
 */
public class AdConfig extends UnregisteredConfig implements AdPlacementResolver{

    /**
     * Stays null until the first getInstance call. Because the field is volatile, the write made
     * under the lock is visible to threads doing the first, unlocked check, so they never pick up
     * a partly constructed object.
     */
    public static volatile AdConfig instance = null;

    /**
     * Being public, this constructor can be called directly, but an object built that way is
     * separate from the shared instance and is not stored in it. The second argument names the
     * property source passed to the superclass, and every key in the two switches below is looked
     * up there.
     */
    public AdConfig(Context context) {
        super(context, "hulk_ads_config.prop");
    }

    /**
     * Only the first caller's context matters. If an Activity is passed first, its application
     * context is what gets kept, and a later call with a different context returns the same object
     * unchanged. A null context on the first call throws NullPointerException at
     * getApplicationContext; once the instance exists the context is never touched, so null is
     * then accepted.
     */
    public static AdConfig getInstance(Context context) {
        // 双重判断机制
        if (instance == null) {
            // Only threads that saw null take the lock, so every call after creation returns
            // without locking.
            synchronized (AdConfig.class) {
                // Checked again under the lock because another thread may have created the
                // instance while this one waited. Without this second check, two objects could be
                // built and one would replace the other in the field.
                if (instance == null) {
                    // The application context is stored instead of the caller's, so the long-lived
                    // shared object does not hold on to a short-lived component such as an
                    // Activity.
                    instance = new AdConfig(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Maps an ad placement ID to the stored property holding its placement pid. An empty or null
     * ID and any unknown ID both return "". A known ID whose property is unset also returns ""
     * through the getString default. Callers therefore cannot tell "not configured" from "unknown
     * placement" by the result.
     */
    @Override
    public String getAdPid(String adBbId) {
        if(TextUtils.isEmpty(adBbId))
            return "";
        // Matching uses String.equals, so IDs are exact and case-sensitive:
        // "quanodor2_aicut_reward_vc46" misses every case and falls to default, returning "". Each
        // case reads exactly one property key, and some IDs share a key by falling through.
        switch (adBbId) {
            case "QuanoDor2_ResSave_Rewarded":
                return getString("ressave_rewarded_ad_pid", "");
            case "QUANODOR2_AICut_Reward_VC46":
                return getString("res_ai_cut_rewarded_ad_pid", "");
            case "QUANODOR2_CutPayTemplate_Reward_VC46":
                return getString("cut_play_rewarded_ad_pid", "");
            case "QUANODOR2_GROW_OLD_Reward_VC8":
                return getString("bbpt_grow_old_play_rewarded_ad_pid", "");
            case "QUANODOR2_GROW_OLD_Reward_VC1":
                return getString("bbpt_grow_old_server_play_rewarded_ad_pid", "");
            case "QUANODOR2_BECOME_YOUNG_Reward_VC8":
                return getString("bbpt_become_young_play_rewarded_ad_pid", "");
            case "QUANODOR2_CARTOON_FACE_Reward_VC8":
                return getString("bbpt_cartoon_face_play_rewarded_ad_pid", "");
            case "QUANODOR2_CHANGE_SEX_Reward_VC8":
                return getString("bbpt_change_sex_play_rewarded_ad_pid", "");
            case "QUANODOR2_FACE_VALUE_Reward_VC8":
                return getString("bbpt_face_value_play_rewarded_ad_pid", "");
            case "QUANODOR2_FACE_FUSION_Reward_VC24":
                // The pid key for this ID has a different stem from its strategy key in
                // getAdStrategy, so neither key can be derived from the other. When a key is
                // renamed, each table must be edited on its own.
                return getString("rg_single_face_fusion_play_open_ad_pid", "");
            case "QUANODOR2_FACE_FUSION_RESULTS_Reward_VC24":
                return getString("rg_single_face_play_results_ad_pid", "");
            case "QUANODOR2_PLAY_STIMULATE_Reward_VC25":
                return getString("bbpt_play_stimulate_play_rewarded_ad_pid", "");
            case "QUANODOR2_YOUNGER_FUSION_Reward_VC27":
                return getString("rg_younger_fusion_play_open_ad_pid", "");
            case "RG_YOUNGER_FUSION_RESULTS_Reward_VC27":
                return getString("rg_younger_fusion_play_results_ad_pid", "");
            case "QUANODOR2_OLD_FUSION_Reward_VC27":
                return getString("rg_old_fusion_play_open_ad_pid", "");
            case "QUANODOR2_OLD_FUSION_RESULTS_Reward_VC27":
                return getString("rg_old_fusion_play_results_ad_pid", "");
            // These four IDs fall through to one key, so they always resolve to the same pid:
            // "QUANODOR2_ResultTop_Native_VC92" returns whatever home_feed_native_ad_pid holds.
            // Changing that property moves all four placements at once. Giving one of them its own
            // pid means splitting it into a separate case.
            case "QUANODOR2_HomeFeeds_Native_VC57":
            case "QUANODOR2_HomeFeedsTop_Native_VC57":
            case "QUANODOR2_ResultFeeds_Native_VC92":
            case "QUANODOR2_ResultTop_Native_VC92":
                return getString("home_feed_native_ad_pid", "");
            case "QUANODOR2_TemplateFeedsTop_Native_VC110":
                return getString("home_template_feed_top_native_ad_pid", "");
            case "QUANODOR2_TemplateFeeds_Native_VC110":
                return getString("home_template_feed_other_native_ad_pid", "");
            case "CN_Home_Banner_Native":
                return getString("home_cn_banner_native_ad_pid", "");
            case "QUANODOR2_LibraryFeedsTop_NativeBanner_250_VC57":
                return getString("library_feed_top_native_ad_pid", "");
            case "QUANODOR2_DetailsFeedsTop_NativeBanner_250_VC57":
                return getString("library_detail_native_ad_pid", "");
            case "QUANODOR2_LibraryFeeds_NativeBanner_250_VC57":
                return getString("library_feed_other_native_ad_pid", "");
            // The edit and collage placements pair up the same way, with the top and non-top slots
            // sharing one key each.
            case "QUANODOR2_EditFeeds_NativeBanner_250_VC57":
            case "QUANODOR2_EditFeedsTop_NativeBanner_250_VC57":
                return getString("gallery_feed_native_ad_pid", "");
            case "QUANODOR2_CollageFeeds_NativeBanner_250_VC57":
            case "QUANODOR2_CollageFeedsTop_NativeBanner_250_VC57":
                return getString("collage_feed_native_ad_pid", "");
            case "QUANODOR2_CutFuctionDown_Inter_VC57":
                return getString("cutedit_done_inter_ad_pid", "");
            case "bbpt_Exit_App_Inter_VC16":
                return getString("exit_app_inter_ad_pid", "");
            case "QUANODOR2_CollageFuctionDown_Inter_VC57":
                return getString("collage_done_inter_ad_pid", "");
            case "QUANODOR2_EditFuctionDown_Inter_VC57":
                return getString("edit_done_inter_ad_pid", "");
            case "QUANODOR2_Result_NativeBanner_50_VC92":
                return getString("compete_banner_ad_pid", "");
            case "QUANODOR2_ResultRemoveDialog_NativeBanner_50_VC88":
                return getString("compete_remove_water_mark_dialog_banner_ad_pid", "");
            case "CN_Gallery_Native_Flow_0000":
                return getString("gallery_native_flow_ad_pid", "");
            case "QUANODOR2_TemplateDetails_NativeBanner_250_VC104":
                return getString("template_detail_native_ad_pid", "");
            case "BBPT_ALBUM_TOP_SCENES_NATIVE_VC24":
                return getString("album_top_scenes_native_ad_pid", "");
            case "BBPT_FACE_FUSION_NATIVE_VC24":
                return getString("face_fusion_native_ad_pid", "");
            case "BBPT_FACE_FUSION_Inter_VC24":
                return getString("face_fusion_interstitial_ad_pid", "");
            case "BBPT_Tricks_save_progress_Inter_VC29":
                return getString("tricks_save_progress_interstitial_ad_pid", "");
            case "QUANODOR2_TRICKS_CLEAR_WATER_MARK_Reward_VC29":
                return getString("tricks_save_clear_water_mark_rewarded_ad_pid", "");
            case "QUANODOR2_VIDEO_WALLPAPER_Reward_VC29":
                return getString("video_wallpaper_rewarded_ad_pid", "");
            case "QUANODOR2_MULTI_FACE_FUSION_Reward_VC42":
                return getString("rg_many_face_fusion_open_ad_pid", "");
            case "QUANODOR2_MULTI_FACE_FUSION_RESULTS_Reward_VC42":
                return getString("rg_many_face_fusion_results_ad_pid", "");
            case "BBPT_MULTI_FACE_FUSION_NATIVE_VC42":
                return getString("multi_face_fusion_native_ad_pid", "");
            case "BBPT_MULTI_FACE_FUSION_Inter_VC42":
                return getString("multi_face_fusion_interstitial_ad_pid", "");
            case "BBPT_TO_ALBUM_PAGE_Inter_VC74":
                return getString("to_album_page_interstitial_ad_pid", "");
            case "XIUYING_FirstRecommendDialog_NativeAD_VC74":
                return getString("player_recommend_dialog_native_ad_pid","");
            case "MiTian_GalleryFirstInit_NativeAD_VC66":
                return getString("gallery_first_init_native_ad_pid","");
            case "WALLPAPER_INTERSTITIAL_AD":
                return getString("wallpaper_interstitial_ad_pid","");
            case "QUANODOR2_MAGIC_FACE_Reward_VC93":
                return getString("magic_face_reward_video_ad_pid","");
            case "XIUYING_MagicFace_NativeAD_VC93":
                return getString("magic_face_native_ad_pid","");
            case "XIUYING_MagicAge_NativeAD_VC95":
                return getString("magic_age_native_ad_pid","");
            case "QUANODOR2_MAGIC_AGE_Reward_VC95":
                return getString("magic_age_reward_video_ad_pid","");
            case "XIUYING_TorbeZo_NativeAD_VC96":
                return getString("magic_fusion_native_ad_pid","");
            case "XIUYING_MagicFaceValue_NativeAD_VC96":
                return getString("magic_face_value_native_ad_pid","");
            case "QUANODOR2_MAGIC_FUSION_Reward_VC96":
                return getString("magic_fusion_reward_video_ad_pid","");
            case "QUANODOR2_MAGIC_FACE_VALUE_Reward_VC96":
                return getString("magic_face_value_reward_video_ad_pid","");
            case "QUANODOR2_MAGIC_GENDER_Reward_VC96":
                return getString("magic_gender_reward_video_ad_pid","");
            case "XIUYING_MagicGender_NativeAD_VC96":
                return getString("magic_gender_native_ad_pid","");
            case "splash_to_main_page_interad":
                return getString("splash_to_main_inter_ad_pid","");
            case "PAY_RETAIN_Reward":
                return getString("pay_retain_reward_video_ad_pid","");
            case "GUIDE_SELECT_Reward":
                return getString("guide_select_reward_video_ad_pid","");
            case "LOTTERY_Reward":
                return getString("lottery_reward_video_ad_pid","");
            case "ROTARY_TABLE_Reward":
                return getString("rotary_table_reward_video_ad_pid","");
            case "MINOMEX_lottery_NativeAD":
                return getString("lottery_native_ad_pid","");
            case "MINOMEX_rotary_table_NativeAD":
                return getString("rotary_table_native_ad_pid","");
            case "exit_retain_interad":
                return getString("exit_retain_inter_ad_pid","");
            case "TEMPLATE_SAVE_Reward":
                return getString("template_save_reward_video_ad_pid","");
            case "PEOPLE_TAKE_PHOTO_Reward":
                return getString("people_take_photo_reward_video_ad_pid","");
            case "TEMPLATE_CUT_Reward":
                return getString("template_cut_reward_video_ad_pid","");
            // Each of the three guider IDs reads its own key, so each can be configured
            // separately.
            case "NEW_GUIDER_FIRST_REWARD":
                return getString("new_user_guider_first_reward_video_ad_pid","");
            case "NEW_GUIDER_SECOND_REWARD":
                return getString("new_user_guider_second_reward_video_ad_pid","");
            case "NEW_GUIDER_THIRD_REWARD":
                return getString("new_user_guider_third_reward_video_ad_pid","");
            // An ID added to getAdStrategy but not here still gets "" for its pid, so the two
            // switches have to be kept in step whenever IDs are added.
            default:
                return "";
        }
    }


    /**
     * Uses the same exact-match scheme as getAdPid but skips the emptiness check. An empty ID
     * reaches default and returns "", while a null ID throws NullPointerException from the string
     * switch, so callers must pass a non-null ID. This table covers fewer IDs than getAdPid:
     * "QUANODOR2_FACE_FUSION_RESULTS_Reward_VC24", "LOTTERY_Reward" and "NEW_GUIDER_FIRST_REWARD"
     * all have pid cases but reach default here and get "".
     */
    @Override
    public String getAdStrategy(String adBbId) {
        switch (adBbId) {
            //激励广告
            case "QuanoDor2_ResSave_Rewarded":
                return getString("ressave_rewarded_ad_strategy", "");
            case "QUANODOR2_AICut_Reward_VC46":
                return getString("res_ai_cut_rewarded_ad_strategy", "");
            case "QUANODOR2_CutPayTemplate_Reward_VC46":
                return getString("cut_play_rewarded_ad_strategy", "");
            case "QUANODOR2_GROW_OLD_Reward_VC8":
                return getString("bbpt_grow_old_play_rewarded_ad_strategy", "");
            case "QUANODOR2_GROW_OLD_Reward_VC1":
                return getString("bbpt_grow_old_server_play_rewarded_ad_strategy", "");
            case "QUANODOR2_BECOME_YOUNG_Reward_VC8":
                return getString("bbpt_become_young_play_rewarded_ad_strategy", "");
            case "QUANODOR2_CARTOON_FACE_Reward_VC8":
                return getString("bbpt_cartoon_face_play_rewarded_ad_strategy", "");
            case "QUANODOR2_CHANGE_SEX_Reward_VC8":
                return getString("bbpt_change_sex_play_rewarded_ad_strategy", "");
            case "QUANODOR2_FACE_VALUE_Reward_VC8":
                return getString("bbpt_face_value_play_rewarded_ad_strategy", "");
            case "QUANODOR2_FACE_FUSION_Reward_VC24":
                return getString("bbpt_face_fusion_play_rewarded_ad_strategy", "");
            case "QUANODOR2_PLAY_STIMULATE_Reward_VC25":
                return getString("bbpt_play_stimulate_play_rewarded_ad_strategy", "");
            case "QUANODOR2_YOUNGER_FUSION_Reward_VC27":
                return getString("bbpt_younger_fusion_play_rewarded_ad_strategy", "");
            case "QUANODOR2_OLD_FUSION_Reward_VC27":
                return getString("bbpt_old_fusion_play_rewarded_ad_strategy", "");
            //Feed流
            case "QUANODOR2_HomeFeeds_Native_VC57":
            case "QUANODOR2_HomeFeedsTop_Native_VC57":
            case "QUANODOR2_ResultFeeds_Native_VC92":
            case "QUANODOR2_ResultTop_Native_VC92":
                // Has the same four-way sharing as the pid table, so these four placements also
                // share one strategy.
                return getString("home_feed_native_ad_strategy", "");
            case "QUANODOR2_TemplateFeedsTop_Native_VC110":
                return getString("home_template_feed_top_native_ad_strategy", "");
            case "CN_Home_Banner_Native":
                return getString("home_cn_banner_native_ad_strategy", "");
            case "QUANODOR2_TemplateFeeds_Native_VC110":
                return getString("home_template_feed_other_native_ad_strategy", "");
            //素材库
            case "QUANODOR2_LibraryFeedsTop_NativeBanner_250_VC57":
                return getString("library_feed_top_native_ad_strategy", "");
            case "QUANODOR2_DetailsFeedsTop_NativeBanner_250_VC57":
                return getString("library_detail_native_ad_strategy", "");
            case "QUANODOR2_LibraryFeeds_NativeBanner_250_VC57":
                return getString("library_feed_other_native_ad_strategy", "");
            //编辑页Banner
            case "QUANODOR2_EditFeeds_NativeBanner_250_VC57":
            case "QUANODOR2_EditFeedsTop_NativeBanner_250_VC57":
                return getString("gallery_feed_native_ad_strategy", "");
            //拼图页面Banner
            case "QUANODOR2_CollageFeeds_NativeBanner_250_VC57":
            case "QUANODOR2_CollageFeedsTop_NativeBanner_250_VC57":
                return getString("collage_feed_native_ad_strategy", "");
            //剪辑完成 插屏
            case "QUANODOR2_CutFuctionDown_Inter_VC57":
                return getString("cutedit_done_inter_ad_strategy","");
            // 退出保留广告
            case "bbpt_Exit_App_Inter_VC16":
                return getString("exit_app_inter_ad_strategy", "");
            //拼图完成插屏
            case "QUANODOR2_CollageFuctionDown_Inter_VC57":
                return getString("collage_done_inter_ad_strategy","");
            //编辑完成插屏
            case "QUANODOR2_EditFuctionDown_Inter_VC57":
                return getString("edit_done_inter_ad_strategy", "");
            // 对比广告位50dp
            case "QUANODOR2_Result_NativeBanner_50_VC92":
                return getString("compete_banner_ad_strategy", "");
            //对比广告位
            case "QUANODOR2_ResultRemoveDialog_NativeBanner_50_VC88":
                // Keys are looked up exactly as written, so this string has to match the stored
                // property name character for character, underscores included.
                return getString("compete_remove_water_mark_dialog__banner_ad_strategy", "");
            //精选页feds
            case "CN_Gallery_Native_Flow_0000":
                return getString("gallery_native_flow_ad_strategy", "");
            case "QUANODOR2_TemplateDetails_NativeBanner_250_VC104":
                return getString("template_detail_native_ad_strategy","");
            case "BBPT_ALBUM_TOP_SCENES_NATIVE_VC24":
                return getString("album_top_scenes_native_ad_strategy","");
            case "BBPT_FACE_FUSION_NATIVE_VC24":
                return getString("face_fusion_native_ad_strategy","");
            case "BBPT_FACE_FUSION_Inter_VC24":
                return getString("face_fusion_interstitial_ad_strategy","");
            case "BBPT_Tricks_save_progress_Inter_VC29":
                return getString("tricks_save_progress_interstitial_ad_strategy","");
            case "QUANODOR2_TRICKS_CLEAR_WATER_MARK_Reward_VC29":
                return getString("tricks_save_clear_water_mark_rewarded_ad_strategy","");
            case "QUANODOR2_VIDEO_WALLPAPER_Reward_VC29":
                return getString("video_wallpaper_rewarded_ad_strategy","");
            //多人特效 激励
            case "QUANODOR2_MULTI_FACE_FUSION_Reward_VC42":
                // The strategy key here has the stem multi_face_fusion_rewarded, while the pid for
                // the same ID comes from rg_many_face_fusion_open_ad_pid, so the two keys cannot
                // be built from each other.
                return getString("multi_face_fusion_rewarded_ad_strategy","");
            //多人特效 原生
            case "BBPT_MULTI_FACE_FUSION_NATIVE_VC42":
                return getString("multi_face_fusion_native_ad_strategy","");
            //多人特效 插屏
            case "BBPT_MULTI_FACE_FUSION_Inter_VC42":
                return getString("multi_face_fusion_interstitial_ad_strategy","");
            //进入相册
            case "BBPT_TO_ALBUM_PAGE_Inter_VC74":
                return getString("to_album_page_interstitial_ad_strategy","");
            case "XIUYING_FirstRecommendDialog_NativeAD_VC74":
                return getString("player_recommend_dialog_native_ad_strategy","");
            case "MiTian_GalleryFirstInit_NativeAD_VC66":
                return getString("gallery_first_init_native_ad_strategy","");
            case "WALLPAPER_INTERSTITIAL_AD":
                return getString("wallpaper_interstitial_ad_strategy","");
            case "QUANODOR2_MAGIC_FACE_Reward_VC93":
                return getString("magic_face_reward_video_ad_strategy","");
            case "XIUYING_MagicFace_NativeAD_VC93":
                // From here on, several native strategy keys lack the "_ad" part their pid keys
                // carry, for example magic_age_native_strategy against magic_age_native_ad_pid. A
                // strategy key therefore cannot be formed by swapping the suffix of the pid key.
                return getString("magic_face_reward_native_strategy","");
            case "XIUYING_MagicAge_NativeAD_VC95":
                return getString("magic_age_native_strategy","");
            case "QUANODOR2_MAGIC_AGE_Reward_VC95":
                return getString("magic_age_reward_video_ad_strategy","");
            case "XIUYING_TorbeZo_NativeAD_VC96":
                return getString("magic_fusion_native_strategy","");
            case "XIUYING_MagicFaceValue_NativeAD_VC96":
                return getString("magic_face_value_native_strategy","");
            case "QUANODOR2_MAGIC_FUSION_Reward_VC96":
                return getString("magic_fusion_reward_video_ad_strategy","");
            case "QUANODOR2_MAGIC_FACE_VALUE_Reward_VC96":
                return getString("magic_face_value_reward_video_ad_strategy","");
            case "QUANODOR2_MAGIC_GENDER_Reward_VC96":
                return getString("magic_gender_reward_video_ad_strategy","");
            case "XIUYING_MagicGender_NativeAD_VC96":
                return getString("magic_gender_native_strategy","");
            case "splash_to_main_page_interad":
                return getString("splash_to_main_inter_ad_strategy","");
            case "PAY_RETAIN_Reward":
                return getString("pay_retain_reward_video_ad_strategy","");
            // Catches every ID without a strategy case, including the pid-only IDs noted above and
            // the empty string.
            default:
                return "";
        }
    }
}
