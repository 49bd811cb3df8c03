/*
 * Kotlin Function0 passed to LazyKt.lazy in WeChatShareHelper. Each invoke creates a new helper,
 * and the Lazy calls it once.
 */
package com.app.share.wechat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WeChatShareHelperFactory extends Lambda<WeChatShareHelper> implements Function0<WeChatShareHelper> {
    public static final WeChatShareHelperFactory INSTANCE = new WeChatShareHelperFactory();

    @Override
    public final WeChatShareHelper invoke() {

        return new WeChatShareHelper(null);

    }

    public WeChatShareHelperFactory() {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
    }
}
