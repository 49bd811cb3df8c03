/*
 * Holds one ReportSink and one ImageTaskCallback in static fields shared across the process. The
 * static accessors and the Companion's methods read and write the same two fields, so a value
 * stored either way is seen by both. Both fields start null, and the getters return null until a
 * setter runs.
 */
package app.grid.tile.layout.pattern;

import app.analytics.event.ReportSink;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ListenerRegistry {

    /**
     * These fields are public, so code can also assign them directly without going through the
     * setters.
     */
    public static ReportSink reportSink;
    public static ImageTaskCallback imageTaskCallback;

    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    public static final void setImageTaskCallback(ImageTaskCallback imageTaskCallback) {
        ListenerRegistry.imageTaskCallback = imageTaskCallback;
    }

    public static final void setReportSink(ReportSink p1) {
        ListenerRegistry.reportSink = p1;
    }

    public static final ReportSink getReportSink() {
        return reportSink;
    }

    public static final ImageTaskCallback getImageTaskCallback() {
        return imageTaskCallback;
    }

    public static final class Companion {
        public Companion() {
        }

        public final void storeImageTaskCallback(
            ImageTaskCallback callback) {
            ListenerRegistry.setImageTaskCallback(callback);
        }

        /**
         * 将一个图片任务回调注册到单例中，供整个应用使用。
         */
        public final void setImageTaskCallback(ImageTaskCallback callback) {
            // The Companion setters fail on a null argument before storing anything. The outer
            // static setters accept null and can clear a field.
            Intrinsics.checkNotNullParameter(callback, "callback");
            this.storeImageTaskCallback(callback);
        }

        public final void storeWatcher(ReportSink sink) {
            ListenerRegistry.setReportSink(sink);
        }

        /**
         * 将一个上报Sink回调注册到单例中，供整个应用使用。
         */
        public final void setWatcher(ReportSink watcher) {
            Intrinsics.checkNotNullParameter(watcher, "watcher");
            storeWatcher(watcher);
        }

        public final ReportSink getReportSink() {
            return ListenerRegistry.getReportSink();
        }

        public final ImageTaskCallback getImageTaskCallback() {
            return ListenerRegistry.getImageTaskCallback();
        }

        /**
         * The marker argument is ignored; the Companion field above passes null here.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
