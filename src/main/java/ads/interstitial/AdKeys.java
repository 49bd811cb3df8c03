/*
 * Decides whether a numbered ad placement may be shown, and maps each placement number to its
 * placement name string. canShowAd runs its checks cheapest first: the ad-free flag from
 * CacheHolder, then a non-empty name from getPlacementName, then the on/off switch from
 * PickCloudAdConfig, then the time since the last show. The last-show time is read from
 * AdShowRecords under the number plus adLastTimeSuffix; nothing in this class writes it.
 * getPlacementName is a plain switch that returns an empty string for unknown numbers, which
 * canShowAd treats the same as a disabled placement.
 */
package ads.interstitial;

import android.content.Context;
import android.text.TextUtils;

import ad.flow.nativead.CacheHolder;
import app.ad.reward.AdShowRecords;

public class AdKeys {
    public static boolean canShowAd(Context context, int value) {
        // The ad-free state overrides every per-placement setting, so it is checked before any
        // config or preference lookup.
        if (CacheHolder.getInstance().isAdFree()) {
            return false;
        }


        // Number 0 has no case in getPlacementName, so it would also fail the empty-name test;
        // both conditions return false.
        String adName = getPlacementName(value);
        if (value == 0 || TextUtils.isEmpty(adName)) {
            return false;
        }

        PickCloudAdConfig adConfig = PickCloudAdConfig.getInstance();
        boolean open = adConfig.isAdEnabled(value);
        if (!open) {
            return false;
        }

        // The interval is compared directly against a difference of System.currentTimeMillis
        // values, so it is taken in milliseconds.
        long adInterval = adConfig.getNewMinDisplayInterval(value);
        // For placement 48 the key is "48_k_a_d_l_t". A placement that has never been recorded
        // reads 0, so the elapsed time equals the full current epoch milliseconds and passes any
        // realistic interval.
        long lastShowTime = AdShowRecords.getLongValue(context, value + AdShowRecords.adLastTimeSuffix, 0);
        // Math.abs lets a stored time that lies ahead of the clock count by its distance too. For
        // example, with an interval of 60000, a show 1000 ms ago is rejected and one 61000 ms ago
        // is allowed.
        if (Math.abs(System.currentTimeMillis() - lastShowTime) >= adInterval) {
            return true;
        }
        return false;
    }

    /**
     * A number can map to a name that other numbers also use (94 to 97 and 99 share one), so names
     * cannot be turned back into a unique number.
     */
    public static String getPlacementName(int value) {
        switch (value) {
            case 31:
                return "QUANODOR2_HomeTop_NativeBanner_250_VC57"; // 首页顶部广告 (banner)
            case 32:
                return "QUANODOR2_HomeFeedsTop_Native_VC57"; // 首页 FeedsTop 广告
            case 33:
                return "QUANODOR2_HomeFeeds_Native_VC57"; // 首页 Feeds 广告
            case 36:
                return "QUANODOR2_LibraryFeedsTop_NativeBanner_250_VC57"; // 素材库 Library FeedsTop 广告
            case 37:
                return "QUANODOR2_LibraryFeeds_NativeBanner_250_VC57"; // 素材库 Library Feeds 广告
            case 38:
                return "QUANODOR2_EditTop_NativeBanner_50_VC57"; // 编辑界面顶部广告
            case 39:
                return "QUANODOR2_EditFeedsTop_NativeBanner_250_VC57"; // 编辑界面 FeedsTop 广告
            case 40:
                return "QUANODOR2_EditFeeds_NativeBanner_250_VC57"; // 编辑界面 Feeds 广告
            case 41:
                return "QUANODOR2_DetailsFeedsTop_NativeBanner_250_VC57"; // 详情 FeedsTop 广告
            case 42:
                return "QUANODOR2_DetailsFeeds_NativeBanner_250_VC57"; // 详情 Feeds 广告
            case 43:
                return "QUANODOR2_CollageFeedsTop_NativeBanner_250_VC57"; // 组合 FeedsTop 广告
            case 44:
                return "QUANODOR2_CollageFeeds_NativeBanner_250_VC57"; // 组合 Feeds 广告
            case 48:
                return "QUANODOR2_CutFuctionDown_Inter_VC57"; // 裁剪完成插屏广告
            case 52:
                return "QUANODOR2_CollageFuctionDown_Inter_VC57"; // 组合最后插屏广告
            case 54:
                return "QUANODOR2_EditFuctionDown_Inter_VC57"; // 编辑完成插屏广告
            case 60:
                return "QUANODOR2_ResultTop_Native_VC92"; // 结果页顶部原生广告
            case 61:
                return "QUANODOR2_ResultFeeds_Native_VC92"; // 结果页原生广告
            case 62:
                return "QUANODOR2_Result_NativeBanner_50_VC92"; // 结果页 Banner 广告
            case 63:
                return "QUANODOR2_ResultRemoveDialog_NativeBanner_50_VC88"; // 结果页删除弹窗广告
            case 65:
                return "CN_Gallery_Native_Flow_0000"; // 媒体库广告
            case 68:
                return "QUANODOR2_TemplateDetails_NativeBanner_250_VC104"; // 模板详情Banner广告
            case 69:
                return "QUANODOR2_TemplateFeedsTop_Native_VC110"; // 模板列表 FeedsTop 广告
            case 70:
                return "QUANODOR2_TemplateFeeds_Native_VC110"; // 模板列表 Feeds 广告
            case 71:
                return "CN_Home_Banner_Native"; // 首页 Banner 原生广告
            case 72:
                return "bbpt_Exit_App_Inter_VC16"; // 退出应用插屏广告
            case 73:
                return "QUANODOR2_Group_CutEditFuction_Inter_VC154"; // 编辑页插屏
            case 74:
                return "BBPT_ALBUM_TOP_SCENES_NATIVE_VC24"; // 相册顶部场景原生广告
            case 75:
                return "BBPT_FACE_FUSION_NATIVE_VC24"; // 换脸原生广告
            case 76:
                return "BBPT_FACE_FUSION_Inter_VC24"; // 换脸插屏广告
            case 78:
                return "QUANODOR2_Share_Inter_VC155"; // 分享完成插屏广告
            case 85:
                return "QUANODOR2_CameraDown_Inter_VC155"; // 相机完成插屏广告
            case 86:
                return "BBPT_Tricks_save_progress_Inter_VC29"; // Tricks 保存进度插屏广告
            case 88:
                return "BBPT_MULTI_FACE_FUSION_Inter_VC42"; // 多人换脸插屏广告
            case 89:
                return "BBPT_MULTI_FACE_FUSION_NATIVE_VC42"; // 多人换脸原生广告
            case 93:
                return "BBPT_TO_ALBUM_PAGE_Inter_VC74"; // 进入相册页插屏广告
            // 94 and 95 have no return and fall through to the 96 case, so they get its name.
            case 94:
            case 95:
            case 96:
                return "XIUYING_FirstRecommendDialog_NativeAD_VC74"; // 首推引导页对话弹窗广告
            case 97:
                return "XIUYING_FirstRecommendDialog_NativeAD_VC74"; // 首推引导页对话弹窗广告
            case 99:
                return "XIUYING_FirstRecommendDialog_NativeAD_VC74"; // 首推引导页对话弹窗广告
            case 100:
                return "MiTian_GalleryFirstInit_NativeAD_VC66"; // 媒体库第一次初始化时弹窗。
            case 101:
                return "WALLPAPER_INTERSTITIAL_AD"; // 壁纸插屏广告
            case 102:
                return "XIUYING_MagicFace_NativeAD_VC93"; // 魔法换脸
            case 103:
                return "XIUYING_MagicAge_NativeAD_VC95"; // 魔法变年龄
            case 104:
                return "XIUYING_TorbeZo_NativeAD_VC96";  // 魔法两人合成
            case 105:
                return "XIUYING_MagicFaceValue_NativeAD_VC96"; // 魔法face value
            case 106:
                return "XIUYING_MagicGender_NativeAD_VC96";  // 魔法变性别
            case 107:
                return "splash_to_main_page_interad";  // 启动页进入首页插屏广告
            case 108:
                return "MINOMEX_lottery_NativeAD";  // 抽奖原生广告
            case 109:
                return "MINOMEX_rotary_table_NativeAD"; // 大转盘原生广告
            case 110:
                return "exit_retain_interad";  // 退出挽留插屏广告

        }

        // Unknown numbers return "" rather than null, so callers test with TextUtils.isEmpty
        // instead of a null check.
        return "";
    }

}
