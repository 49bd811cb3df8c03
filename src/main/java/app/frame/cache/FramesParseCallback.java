/*
 * Singleton one-argument function that loadFrames registers as the success handler of the frame
 * list request. invoke forwards to parse and returns Unit.
 */
package app.frame.cache;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Network-success callback that hands the response to FrameCache.parseFrames, which also refreshes
 * the file cache.
 */
public final class FramesParseCallback extends Lambda implements Function1 {
   public static final FramesParseCallback INSTANCE = new FramesParseCallback();


   public FramesParseCallback() {
      super(1);
   }

   @Override
   public Object invoke(Object data) {
      this.parse(data);
      return Unit.INSTANCE;
   }

   public final void parse(Object data) {
      // A null response throws here before FrameCache is touched.
      Intrinsics.checkNotNullParameter(data, "it");
      FrameCache.access$parseFrames(FrameCache.INSTANCE, data);
   }
}
