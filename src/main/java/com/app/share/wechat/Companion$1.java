package com.app.share.wechat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory handed to LazyKt.lazy. It is called at most once through the lazy holder.
 */
public final class Companion$1 extends Lambda<WeChatShareHelper> implements Function0<WeChatShareHelper> {
    public static final Companion$1 INSTANCE = new Companion$1();

    @Override
    public final WeChatShareHelper invoke() {

        return new WeChatShareHelper(null);

    }

    public Companion$1() {
        // Arity 0 matches Function0.
        super(0);
    }
}
