/*
 * Declares a presenter contract for image-path lookup and click log reporting. Its static helpers
 * substitute defaults for omitted arguments and then delegate to the presenter.
 */
package app.common.util.feature.complete.share;

import ui.loading.overlay.OverlayController;

public interface ShareContract extends OverlayController {
    /**
     * 获取图片路径
     */
    String getImagePath(boolean share);

    /**
     * 日志点击上报
     */
    void sendLogClick(String name, String state);

    /**
     * 默认参数调用
     */
    final class DefaultImpls {
        public static String getImagePath$default(ShareContract presenter, boolean share, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getImagePath");
            }
            // Bit 1 of mask marks share as omitted, so mask 1 with share true still calls
            // getImagePath(false).
            return presenter.getImagePath((mask & 1) != 0 ? false : share);
        }

        public static void sendLogClick$default(ShareContract presenter, String name, String state, int mask,
                Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendLogClick");
            }
            // Only bit 2 is read: it replaces state with null, while name is always passed through
            // unchanged.
            presenter.sendLogClick(name, (mask & 2) != 0 ? null : state);
        }
    }
}
