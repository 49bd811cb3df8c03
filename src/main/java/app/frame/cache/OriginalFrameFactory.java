package app.frame.cache;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazily builds the built-in "Original" entry that heads every parsed frame map.
 */
public final class OriginalFrameFactory extends Lambda<Frame> implements Function0<Frame> {
   public static final OriginalFrameFactory INSTANCE = new OriginalFrameFactory();


   public OriginalFrameFactory() {
      super(0);
   }

   @Override
   public final Frame invoke() {
      // Uses the same 1500000 value that FrameCache passes to StorePaths and the downloader.
      Frame frame = new Frame(1500000, "Original", 1500000, "Original");
      return frame;
   }
}
