// Stand-in for the closed Baidu ad SDK (com.baidu.mobads): the SDK's own native ad type. None is ever
// loaded.
package com.baidu.mobads.sdk.api;

public abstract class XAdNativeResponse implements NativeResponse {
}
