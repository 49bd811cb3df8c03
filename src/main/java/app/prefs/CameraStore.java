/*
 * Supplies request paths for material lists and classification trees, each read from
 * camera_solid_store.prop under its own key with a built-in fallback. It builds full URLs by
 * putting the host from HostUrls in front of those paths. One shared instance is created lazily.
 */
package app.prefs;

import android.content.Context;

import app.promo.ui.tab.host.HostUrls;

import app.store.sync.prefs.DefaultConfig;

/**
 * 相机业务的配置提供者。
 * （Ace）素材的相关接口
 */
public class CameraStore extends DefaultConfig {

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    public static volatile CameraStore instance;

    public CameraStore(Context context) {
        super(context, "camera_solid_store.prop");
    }

    public static CameraStore getInstance(Context context) {
        if (instance == null) {
            synchronized (CameraStore.class) {
                if (instance == null) {
                    // The application context is passed instead of the caller's, so the long-lived
                    // singleton does not keep an Activity alive.
                    instance = new CameraStore(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public String getSpecialMaterialPath() {
        return getString("path.ace.m.material.list", "ace/specialMaterialList");
    }


    public String getClassifyTreePath() {
        return getString("path.ace.m.classify.tree.list", "ace/classifyTreeList");
    }

    public String getThirdClassifyPath() {
        return getString("path.ace.m.third.classify.list", "ace/thirdClassifyList");
    }

    public String getHost() {
        return HostUrls.getHost();
    }

    public String getSpecialMaterialUrl() {
        // Plain concatenation with no separator added, so the slash between the two parts must
        // come from the host or from the configured path.
        return getHost() + getSpecialMaterialPath();
    }

    public String getThirdClassifyUrl() {
        return getHost() + getThirdClassifyPath();
    }

    public String getClassifyTreeUrl() {
        return getHost() + getClassifyTreePath();
    }


}
