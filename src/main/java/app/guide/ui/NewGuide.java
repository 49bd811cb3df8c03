/*
 * Decides whether the first-run guide may run and launches it through VipNavigator with the
 * "new_guide" tag. endGuide writes a finish flag to shared preferences, and isNewGuideEnable reads
 * that flag, so the guide stays off once it is written. The enable check combines the attribution
 * result captured at construction with the holder's readiness and whether the VIP pity dialog is
 * showing. startNewGuide re-evaluates that check on every call.
 */
package app.guide.ui;

import android.content.Context;
import android.util.Log;

import com.filter.camera.common.pref.CommonSharedPrefs;

import ads.splash.AttributionInfo;

import app.net.info.AppContextHolder;

import app.ads.leave.VipNavigator;

/**
 * 新人 首次进入 引导功能
 */

public interface NewGuide {

    /**
     * 判断新人引导是否可用
     * @return 是否可用
     */
    boolean isNewGuideEnable();

    /**
     * 开启新人引导
     * @param context ctx
     */
    void startNewGuide(Context context);


    /**
     * 结束引导
     * @param context ctx
     */
    void endGuide(Context context);


    /**
     * 新人引导，默认实现
     */
    final class DefaultNewGuide implements NewGuide{

        /**
         * Computed once in the constructor, so a later attribution change is not seen by this
         * instance.
         */
        public boolean localeUnnatural;

        public static final boolean DEBUG = false;

        public DefaultNewGuide() {
            // Uses the holder's app-wide context rather than any caller context.
            localeUnnatural = AttributionInfo.instance.getAttribution(AppContextHolder.getContext()) == AttributionInfo.Attribution.UNNATURAL;
        }

        @Override
        public boolean isNewGuideEnable() {

            boolean guideFinished = CommonSharedPrefs.getBoolean("new_guide_file_name", AppContextHolder.getContext(), "finish_all_guide_key", false);

            // All five conditions must hold. For example, with a matching attribution, no finish
            // flag, and a ready holder, a showing pity dialog alone still yields false.
            boolean enable = localeUnnatural && !guideFinished && AppContextHolder.isInitialized() && AppContextHolder.isAppReady() && !VipNavigator.isVipPityShowing();

            if(DEBUG) Log.e("DefaultNewGuide->", "isNewGuideEnable: 是否未完成所有新人引导： " + !enable);
            return enable;
        }

        @Override
        public void startNewGuide(Context context) {

            // Re-checks on each call, so calling after endGuide or while the pity dialog is up
            // does nothing.
            if(!isNewGuideEnable()){
                if(DEBUG) Log.e("DefaultNewGuide->", "startNewGuide: 新人引导不可用");
                return;
            }
            if(DEBUG) Log.e("DefaultNewGuide->", "startNewGuide: 开启引导");
            VipNavigator.start(context,"new_guide");
        }

        @Override
        public void endGuide(Context context) {
            if(DEBUG) Log.e("DefaultNewGuide->", "endNewGuide: 结束引导");
            // Must use the same file name and key that isNewGuideEnable reads, or the guide would
            // keep starting.
            CommonSharedPrefs.putBoolean("new_guide_file_name",AppContextHolder.getContext(),"finish_all_guide_key",true);
        }


    }
}
