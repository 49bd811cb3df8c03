// Stand-in for the closed GroMore (com.bytedance.msdk) ad SDK: its draw (full-screen video feed) ad; none is
// ever loaded, so it has no price info.
package com.bytedance.msdk.api.v2.ad.draw;

import com.bytedance.msdk.api.base.TTLoadBase;

public class GMDrawAd extends TTLoadBase {
}
