package app.theme.store.module.feed.core.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.net.request.cache.BaseCacheTask;
import app.theme.store.module.feed.core.api.DataParser;
import material.response.HttpResponse;

/**
 * The store's task runner: the task gets its parameters and parser, runs on the pool, and what it
 * answers reaches the caller only on the runner's (main) thread.
 */
@RunWith(RobolectricTestRunner.class)
public class CacheTaskRunnerTest {

    static final class Params implements BaseCacheTask.IRequestParams {
    }

    static final class Result implements BaseCacheTask.ICacheResult {
    }

    @Test
    public void taskRunsOnThePoolAndItsAnswersArriveOnTheMainThread() throws Exception {
        Params params = new Params();
        Result result = new Result();
        DataParser parser = (json, cache) -> new ArrayList<>();
        CountDownLatch ran = new CountDownLatch(1);
        List<Object> seen = new ArrayList<>();
        List<Thread> threads = new ArrayList<>();

        BaseCacheTask<Params, Result> task = new BaseCacheTask<Params, Result>() {
            @Override
            public void execute(Params p) {
                seen.add(p);
                seen.add(getApi());
                getCallback().onCache(result);
                getCallback().onError(HttpResponse.CODE_NO_NETWORK);
                ran.countDown();
            }
        };
        List<Object> answers = new ArrayList<>();
        BaseCacheTask.ICacheCallback<Result> callback = new BaseCacheTask.ICacheCallback<Result>() {
            @Override
            public void onSuccess(Result response) {
                answers.add(response);
            }

            @Override
            public void onCache(Result response) {
                threads.add(Thread.currentThread());
                answers.add(response);
            }

            @Override
            public void onError(HttpResponse errorCode) {
                threads.add(Thread.currentThread());
                answers.add(errorCode);
            }
        };

        CacheTaskRunner.companion.getInstance().request(task, params, parser, callback);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        assertSame(params, seen.get(0));
        assertSame(parser, seen.get(1));
        // posted, not yet delivered
        assertTrue(answers.isEmpty());

        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, answers.size());
        assertSame(result, answers.get(0));
        assertSame(HttpResponse.CODE_NO_NETWORK, answers.get(1));
        assertSame(Looper.getMainLooper().getThread(), threads.get(0));
        assertSame(Looper.getMainLooper().getThread(), threads.get(1));
    }
}
