/*
 * Compresses a Bitmap toward a byte limit and builds transaction strings that end in a millisecond
 * timestamp. Both are reached through the INSTANCE holder.
 */
package com.app.share;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ShareRequestUtils {
    public static final EffectViewHolder INSTANCE = new EffectViewHolder(null);

    public static final class EffectViewHolder {
        public EffectViewHolder() {
        }

        public EffectViewHolder(DefaultConstructorMarker defaultConstructor) {
            this();
        }

        /**
         * The bitmap is encoded as PNG first. While the output exceeds i bytes, it is re-encoded
         * as JPEG at quality 100, 90, and so on down to 20, which is nine tries, and then the loop
         * stops. The returned bytes can still be larger than i.
         */
        public final byte[] compressBitmap(Bitmap bitmap, int i) {
            Intrinsics.checkNotNullParameter(bitmap, "bitmap");
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            // 超过 i 字节时逐步降低 JPEG 质量重新压缩
            for (int i2 = 100; byteArrayOutputStream.toByteArray().length > i && i2 != 10; i2 -= 10) {
                byteArrayOutputStream.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, i2, byteArrayOutputStream);
            }
            return byteArrayOutputStream.toByteArray();
        }

        /**
         * A null prefix gives just the millisecond count. "img" gives "img" followed by that
         * count.
         */
        public final String timestamp(String str) {
            if (str == null) {
                return String.valueOf(System.currentTimeMillis());
            }
            return Intrinsics.stringPlus(str, Long.valueOf(System.currentTimeMillis()));
        }
    }
}
