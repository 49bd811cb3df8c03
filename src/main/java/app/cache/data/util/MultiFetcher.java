/*
 * Starts a fetch on every source at once and stores each outcome in a results array at that
 * source's position, calling the completion when all sources have settled. Each source has a retry
 * budget taken from getCount; on failure a copy of the source is fetched again until the budget is
 * spent, and only then is the failure stored. All callbacks are posted to the main-thread executor
 * through ExecutorListener, so the shared array and counters are updated from that executor.
 */
package app.cache.data.util;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A class for fetching data from multiple {@link Source}s as one unit.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class MultiFetcher {
    public interface Source<ResponseT, FailureT> {
        void fetch(@NonNull MultiFetcher.Listener2<? super ResponseT, ? super FailureT> listener,
                boolean checkRetry);

        @NonNull Source<? extends ResponseT, ? extends FailureT> copy();

        int getCount();
    }

    public interface Listener2<ResponseT, FailureT> {
        void onResponse(@NonNull Source<? extends ResponseT, ? extends FailureT> source,
                @NonNull ResponseT response);

        void onFailure(@NonNull Source<? extends ResponseT, ? extends FailureT> source,
                @NonNull FailureT failure);
    }

    public interface Completion {
        void onComplete(@NonNull Object[] results);
    }

    public final Source<?, ?>[] sources;
    /**
     * Slot i holds source i's response, or its final failure, and the completion receives this
     * same array.
     */
    public final Object[] results;
    public final AtomicInteger remaining;
    /**
     * Per-source retry budgets: with getCount() of 2, two failures each start a copy, and the
     * third failure is stored as the result.
     */
    public final AtomicInteger[] counters;

    public MultiFetcher(@NonNull Source<?, ?>... sources) {
        this.sources = sources;
        results = new Object[sources.length];
        remaining = new AtomicInteger(sources.length);
        counters = new AtomicInteger[sources.length];
        for (int i = 0; i < counters.length; i++) {
            counters[i] = new AtomicInteger(sources[i].getCount());
        }
    }

    public final void tryComplete(Completion completion) {
        // Only the call that drops the count to 0 fires the completion; with no sources the count
        // starts at 0 and nothing is fetched, so completion is never called.
        if (remaining.decrementAndGet() == 0) {
            completion.onComplete(results);
        }
    }

    public final void fetch(@NonNull Completion completion) {
        for (int i = 0; i < sources.length; i++) {
            Source source = sources[i];
            final int index = i;
            source.fetch(
                    new MultiFetcher.ExecutorListener<>(AppExecutors.getMainThreadExecutor(),
                            new Listener2<Object, Object>() {
                                @Override
                                public void onResponse(@NonNull Source<?, ?> source, @NonNull Object response) {
                                    results[index] = response;
                                    tryComplete(completion);
                                }

                                @Override
                                public void onFailure(@NonNull Source<?, ?> source, @NonNull Object failure) {
                                    // Retry on a copy of the source while its count has not run out
                                    int i = counters[index].getAndDecrement();
                                    // A budget that started below zero yields a negative value
                                    // here, and neither branch runs.
                                    if (i == 0) {
                                        results[index] = failure;
                                        tryComplete(completion);
                                    } else if (i > 0) {
                                        // The same listener is wrapped again, so the copy's
                                        // outcome lands in the same slot and draws from the same
                                        // counter; checkRetry is true here and false on the first
                                        // fetch.
                                        source.copy().fetch(
                                                new MultiFetcher.ExecutorListener<>(AppExecutors.getMainThreadExecutor(), this), true);
                                    }
                                }
                            }),
                    false);
        }
    }

    /**
     * Forwards each callback to {@code delegate}, run on {@code executor}.
     *
     * @param <ResponseT> The response type when fetch or retrieve succeeds.
     * @param <FailureT> The failure type when fetch or retrieve fails.
     */
    public static class ExecutorListener<ResponseT, FailureT>
            implements MultiFetcher.Listener2<ResponseT, FailureT> {
        public final @NonNull Executor executor;
        public final @NonNull MultiFetcher.Listener2<ResponseT, FailureT> delegate;

        public ExecutorListener(@NonNull Executor executor,
                @NonNull MultiFetcher.Listener2<ResponseT, FailureT> delegate) {
            this.executor = executor;
            this.delegate = delegate;
        }

        @Override
        public void onResponse(@NonNull Source<? extends ResponseT, ? extends FailureT> source,
                @NonNull ResponseT response) {
            // The delegate runs later on the executor rather than on the thread that delivered the
            // result.
            executor.execute(() -> delegate.onResponse(source, response));
        }

        @Override
        public void onFailure(@NonNull Source<? extends ResponseT, ? extends FailureT> source,
                @NonNull FailureT failure) {
            executor.execute(() -> delegate.onFailure(source, failure));
        }
    }
}
