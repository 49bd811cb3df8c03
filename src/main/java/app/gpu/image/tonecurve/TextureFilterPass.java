package app.gpu.image.tonecurve;

import app.gpu.image.filter.OffscreenTarget;

public interface TextureFilterPass {

    void filter(int direction, OffscreenTarget canvas, boolean horizontal);

    final class DefaultImpls {
        /**
         * Bit 4 of the mask marks the boolean as omitted. A non-null obj means a super call,
         * which this target does not support.
         */
        public static void filter$default(TextureFilterPass textureFilterPass, int direction, OffscreenTarget canvas, boolean horizontal, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: filter");
            } else {
                // bit 4 of the mask marks the boolean argument as omitted; its default is true
                if ((mask & 4) != 0) {
                    horizontal = true;
                }
                textureFilterPass.filter(direction, canvas, horizontal);
            }
        }
    }
}
