/*
 * Decides which views of a native ad accept clicks. setClickType stores an ad position id in
 * clickType. getClickType reads the configured click type for that position from PickCloudAdConfig
 * and limits it to 0–4. getClickableViews then maps that type to a subset of the four given views.
 * applyVipFree forwards the VIP ad-free flag to AdMediationGate, and logs an event when the flag
 * is off.
 */
package app.ad.config;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.lorvaria.mediation.openapi.NativeMediaView;

import sdk.mediation.request.view.AdMediationGate;

import ads.interstitial.PickCloudAdConfig;

import app.analytics.event.AnalyticsEvents;

public class NativeClickConfig {

    public static void applyVipFree(boolean vipFree) {
        // The "vip_free_ad" event is logged only when the flag is false.
        if (!vipFree) {
            AnalyticsEvents.logNamedOnly("vip_free_ad");
        }
        AdMediationGate.setVipFree(vipFree);
    }

    public static NativeClickConfig getInstance() {
        if (instance == null) {
            synchronized (NativeClickConfig.class) {
                if (instance == null) {
                    instance = new NativeClickConfig();
                }
            }
        }
        return instance;
    }

    public int getClickType() {
        // this.clickType is passed as the position id and 0 as the default, so an unset field
        // reads position 0.
        int clickType = PickCloudAdConfig.getInstance().getNativeBannerClickType(this.clickType, 0);
        // Values outside 0–4 turn into 0, which makes all views clickable.
        if (clickType < 0 || clickType > 4) {
            return 0;
        } else {
            return clickType;
        }
    }

    public void setClickType(int clickType) {
        this.clickType = clickType;
    }

    public final void addIfNotNull(ArrayList<View> arrayList, View view) {
        if (view != null) {
            arrayList.add(view);
        }
    }

    public List<View> getClickableViews(NativeMediaView nativeMediaView, View view, View view2, View view3, View view4) {
        int clickType = getClickType();
        ArrayList<View> arrayList = new ArrayList<>();
        // The media view is added whenever it is non-null, whatever the type.
        addIfNotNull(arrayList, nativeMediaView);
        // Type 1 adds only view4, type 2 adds view2 and view3, type 3 adds only view, type 4 adds
        // view and view4, and 0 adds all four; null views are skipped in every case.
        if (clickType != 1) {
            if (clickType != 2) {
                if (clickType != 3) {
                    if (clickType != 4) {
                        addIfNotNull(arrayList, view);
                        addIfNotNull(arrayList, view2);
                        addIfNotNull(arrayList, view3);
                        addIfNotNull(arrayList, view4);
                    } else {
                        addIfNotNull(arrayList, view);
                        addIfNotNull(arrayList, view4);
                    }
                } else {
                    addIfNotNull(arrayList, view);
                }
            } else {
                addIfNotNull(arrayList, view2);
                addIfNotNull(arrayList, view3);
            }
        } else {
            addIfNotNull(arrayList, view4);
        }
        return arrayList;
    }

    // 实例
    public static volatile NativeClickConfig instance;
    /**
     * Holds the ad position id used to look up the click type, not a click type itself.
     */
    public int clickType;
}
