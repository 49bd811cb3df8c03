/*
 * Counts started activities through lifecycle callbacks and, in the main process, arms a 60-second
 * delayed message on a background HandlerThread once none is started; when the message fires with
 * still no started activity, sendKillBroadcast runs. The same singleton is also registered as a
 * broadcast receiver: one decoded action marks it active and arms that timer, a second kills the
 * process on a new thread when nothing is started, and any other action schedules a patch check.
 * initialize must run first, because scheduleKill does nothing while handler is null or active is
 * false. Every tenth activity stop also schedules a patch check while patching is enabled.
 */
package app.patch.report;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

import app.context.core.AppContextHolder;
import app.common.util.StringDecoder;

/**
 * Counts started activities and, once none is in the foreground, sends the kill broadcast
 * after a delay.
 */
@SuppressLint("LongLogTag")
public final class AppStateReceiver extends BroadcastReceiver implements
        Application.ActivityLifecycleCallbacks {

    /**
     * Every register method and initialize hands this one object to the platform, so its lifecycle
     * role and its receiver role share the counters, flag and handler below.
     */
    public static AppStateReceiver instance = new AppStateReceiver();

    /**
     * Any positive value counts as a foreground activity for scheduleKill, onReceive and
     * DelayHandler.
     */
    public transient int startedCount;
    /**
     * Set only by initialize; until then scheduleKill returns early and no kill is ever timed.
     */
    public Handler handler;
    /**
     * Becomes true on either of the first two actions in onReceive and is not reset in the code
     * shown; scheduleKill does nothing while it is false.
     */
    public boolean active;
    /**
     * Never reset; used only for its remainder modulo 10.
     */
    public int stoppedCount;

    /**
     * The first action is registered only in the main process, as Tinker's process check decides;
     * the second is registered in every process.
     */
    public static void registerReceivers() {
        if (ShareTinkerInternals.isInMainProcess(AppContextHolder.getContext())) {
            IntentFilter filter = new IntentFilter(StringDecoder.decode(""));
            AppContextHolder.getContext().registerReceiver(instance, filter);
        }
        IntentFilter filter = new IntentFilter(StringDecoder.decode(""));
        AppContextHolder.getContext().registerReceiver(instance, filter);
    }

    /**
     * When the holder has no Application, no callbacks arrive and startedCount stays 0.
     */
    public static void registerLifecycle() {
        Application application = AppContextHolder.getApplication();
        if (application != null) {
            application.registerActivityLifecycleCallbacks(instance);
        }
    }

    public static void sendReleaseBroadcast() {
        Context current = AppContextHolder.getContext();
        Intent intent = new Intent(StringDecoder.decode(""));
        // Restricting the intent to this app's package keeps the broadcast inside the app.
        intent.setPackage(current.getPackageName());
        current.sendBroadcast(intent);
    }

    public static void sendKillBroadcast() {
        Context current = AppContextHolder.getContext();
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setPackage(current.getPackageName());
        current.sendBroadcast(intent);
    }

    @Override
    public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {
    }

    @Override
    public final void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public final void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(@NonNull Activity activity) {
        startedCount += 1;
    }

    @Override
    public final void onActivityStopped(@NonNull Activity activity) {
        // The floor at 0 keeps a stop without a matching start, such as one for an activity
        // started before registerLifecycle ran, from driving the count negative.
        startedCount = Math.max(startedCount - 1, 0);
        stoppedCount += 1;

        // stoppedCount is bumped before this check, so stops while patching is disabled still
        // count: 9 stops while disabled, then 1 while enabled, gives 10 and schedules a check.
        if (!PatchUtils.isPatchEnabled()) {
            return;
        }

        if (stoppedCount % 10 == 0) {
            PatchManager.getInstance().scheduleCheck();
        }

        // Only the main process arms the kill timer from activity stops.
        if (ShareTinkerInternals.isInMainProcess(AppContextHolder.getContext())) {
            scheduleKill();
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();

        // First action: mark active, then arm or re-arm the 60-second timer if no activity is
        // started.
        if (StringDecoder.decode("").equals(action)) {
            active = true;
            scheduleKill();
        } else if (StringDecoder.decode("").equals(action)) {
            active = true;
            final boolean isPatchApplied = true;
            if (isPatchApplied && startedCount <= 0) {
                new Thread(killRunnable).start();
            }
        } else {
            // Any action other than the first two triggers a patch check instead.
            PatchManager.getInstance().scheduleCheck();
        }
    }

    public Runnable killRunnable = new Runnable() {
        @Override
        public final void run() {
            PatchUtils.killProcess();
        }
    };

    public static int getStartedCount(AppStateReceiver receiver) {
        return receiver.startedCount;
    }

    public final class DelayHandler extends Handler {

        public DelayHandler(Looper looper) {
            super(looper);
        }

        /**
         * Runs on the worker looper after the delay; startedCount is checked again because an
         * activity may have started while the message waited.
         */
        @Override
        public final void handleMessage(@NonNull Message msg) {
            if (getStartedCount(AppStateReceiver.this) > 0) {
                // there is a foreground activity, ignore.
                return;
            }
            sendKillBroadcast();
        }
    }

    /**
     * Timeline: the last activity stops at 0 s, so message 16 is due at 60 s; another stop or
     * first-action broadcast at 20 s removes it and posts a new one due at 80 s.
     */
    public final void scheduleKill() {
        if (!active || startedCount > 0) {
            return;
        }
        if (handler == null) {
            return;
        }
        // Removing pending copies first keeps at most one message 16 queued, so each call restarts
        // the full delay.
        handler.removeMessages(16);
        handler.sendEmptyMessageDelayed(16, 60000L);
    }

    public static void initialize() {
        AppStateReceiver receiver = instance;
        // The thread must be started before getLooper, which waits until the looper exists; each
        // call creates a new thread and registers the receiver again.
        HandlerThread worker = new HandlerThread(StringDecoder.decode(""));
        worker.start();
        // The inner handler class needs the outer instance, hence receiver.new.
        receiver.handler = receiver.new DelayHandler(worker.getLooper());

        // One filter carries both actions that onReceive matches first and second.
        IntentFilter filter = new IntentFilter(StringDecoder.decode(""));
        filter.addAction(StringDecoder.decode(""));
        AppContextHolder.getContext().registerReceiver(instance, filter);
    }
}
