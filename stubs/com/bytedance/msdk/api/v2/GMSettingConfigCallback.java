// Stand-in for the closed GroMore (com.bytedance.msdk) ad SDK: told when the mediation config has
// loaded; the stand-in never loads one.
package com.bytedance.msdk.api.v2;

public interface GMSettingConfigCallback {
    void configLoad();
}
