/*
 * Maps four Android component kinds to fixed classes: each static getter returns the same class
 * literal on every call. The return types let callers treat each result as a Service, JobService
 * or BroadcastReceiver without naming the concrete class.
 */
package app.services;

import android.app.Service;
import android.app.job.JobService;
import android.content.BroadcastReceiver;

import norvenix.AnalyticsTracker;
import norvenix.CommonBaseFragment;
import norvenix.EventReceiver;
import norvenix.ImmersionBarFragment;

/**
 * Provides the service, job service and receiver classes of the module.
 */
public class ServiceProvider {

    public static Class<? extends Service> getServiceClass() {
        return ImmersionBarFragment.class;
    }

    public static Class<? extends JobService> getJobServiceClass() {
        return CommonBaseFragment.class;
    }

    /**
     * Has the same bound as getJobServiceClass but returns a different class, so swapping the two
     * calls still compiles.
     */
    public static Class<? extends JobService> getTrackerJobServiceClass() {
        return AnalyticsTracker.class;
    }

    public static Class<? extends BroadcastReceiver> getReceiverClass() {
        return EventReceiver.class;
    }
}
