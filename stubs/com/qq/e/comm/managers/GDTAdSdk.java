// Stand-in for the closed GDT (com.qq.e) ad SDK: init does nothing; no ad is loaded and nothing
// reaches the network.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    public static void init(Context context, String appId) {
    }
}
