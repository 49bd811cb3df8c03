package app.stats;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners of the experiments (ExperimentManager): they hear when an experiment that runs on
 * this device is begun and when one is finished and its config keys removed. Called on the main
 * thread.
 */
public final class ServiceHolder {

    public interface ExperimentListener {
        void onExperimentBegun(ReportKey experiment);

        void onExperimentRemoved(ReportKey experiment);
    }

    private static final CopyOnWriteArrayList<ExperimentListener> listeners = new CopyOnWriteArrayList<>();

    private ServiceHolder() {
    }

    public static void addListener(ExperimentListener listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    public static void removeListener(ExperimentListener listener) {
        listeners.remove(listener);
    }

    /** The experiment has begun. */
    public static void describe(ReportKey experiment) {
        for (ExperimentListener listener : listeners) {
            listener.onExperimentBegun(experiment);
        }
    }

    /** The experiment has finished; its config keys are removed. */
    public static void removed(ReportKey experiment) {
        for (ExperimentListener listener : listeners) {
            listener.onExperimentRemoved(experiment);
        }
    }
}
