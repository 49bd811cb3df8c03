/*
 * Turns a raw response into a PagedResult of FaceRecord, passing along the image dimensions taken
 * from the held BitmapFactory.Options.
 */
package app.ads.callbacks;

import android.graphics.BitmapFactory;

import app.net3.PagedResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImageSizeRequest extends Lambda<PagedResult<FaceRecord>>
        implements Function1<Object, PagedResult<FaceRecord>> {
        public final BitmapFactory.Options $options;

        public ImageSizeRequest(BitmapFactory.Options options) {
            super(1);
            this.$options = options;
        }

        @Override
        public final PagedResult<FaceRecord> invoke(Object it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // outWidth and outHeight are read at invoke time, not at construction, so any decode
            // that fills these options must run first, and BitmapFactory sets both to -1 when
            // decoding fails.
            return ChangeFaceApi.INSTANCE.parseScores(it, this.$options.outWidth, this.$options.outHeight);
        }
    }
