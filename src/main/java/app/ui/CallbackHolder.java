/*
 * Holds one process-wide BooleanCallback in a static field. Callers reach it through static
 * methods or through the shared Companion object, whose methods delegate to those statics. The
 * Companion setter rejects null before storing. Watching a ReportSink goes from Companion.watch to
 * addWatcher and then to the static watch, which keeps nothing.
 */
package app.ui;

import app.analytics.event.ReportSink;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackHolder {
        /**
         * Shared Companion instance. It has no state of its own, so every call ends up on the
         * static field below.
         */
        public static final CallbackHolder.Companion companion = new CallbackHolder.Companion((DefaultConstructorMarker)null);
        /**
         * Null until a setter runs. Each later store overwrites the previous callback.
         */
        public static BooleanCallback callback;

        /**
         * Unlike Companion.setCallback, this static setter accepts null, which clears the stored
         * callback.
         */
        public static final void setCallback(BooleanCallback value) {
            callback = value;
        }

        public static final BooleanCallback getCallback() {
            return callback;
        }

        // Intentionally does nothing with the watcher
        public static final void watch(ReportSink watcher) {
        }

        public static final class Companion {
            public Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            public final void addWatcher(ReportSink watcher) {
                CallbackHolder.watch(watcher);
            }

            public final void storeCallback(BooleanCallback callback) {
                CallbackHolder.setCallback(callback);
            }

            /**
             * Throws on a null argument before anything is stored.
             */
            public final void setCallback(BooleanCallback callback) {
                Intrinsics.checkNotNullParameter(callback, "callback");
                storeCallback(callback);
            }

            public final BooleanCallback getCallback() {
                return CallbackHolder.getCallback();
            }

            public final void watch(ReportSink watcher) {
                Intrinsics.checkNotNullParameter(watcher, "watcher");
                addWatcher(watcher);
            }
        }
    }
