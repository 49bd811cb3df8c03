// Stand-in for the closed GroMore (com.bytedance.msdk) ad SDK: the ids that a mediation request
// hands to one ad network; the stand-in makes no request.
package com.bytedance.msdk.api.v2;

public class GMNetworkRequestInfo {
}
