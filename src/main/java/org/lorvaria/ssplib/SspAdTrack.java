package org.lorvaria.ssplib;

import android.annotation.SuppressLint;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.AnyThread;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.locks.ReentrantLock;

import textutil.TextBuilder;

import app.common.util.StringDecoder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.TypeCastException;
import kotlin.collections.ArraysKt;
import app.net.info.NetworkUtils;

/**
 * Send url, then call callback
 */
@AnyThread
public final class SspAdTrack {

    public static final String PARSE_TIME_URL_TAG = StringDecoder.decode("");
    public static final SspAdTrack INSTANCE = new SspAdTrack();

    public static final LinkedHashSet<String> mQueue = new LinkedHashSet<>();
    public static final InnerHandler mHandler = new InnerHandler();
    public static final ReentrantLock mLock = new ReentrantLock();

    public static final Map<String, SspAdOffer> mImpressionUrlsMap = Collections.synchronizedMap(new LinkedHashMap<String, SspAdOffer>());
    public static final Map<String, SspAdOffer> mClickUrlsMap = Collections.synchronizedMap(new LinkedHashMap<String, SspAdOffer>());
    public static final Map<String, SspAdOffer> mVideoPlay_progress_UrlsMap = Collections.synchronizedMap(new LinkedHashMap<String, SspAdOffer>());

    public final void doTrackImpression(final SspAdOffer sspAdOffer, final List<String> impressionUrls) {
        if (SspSdkKt.DEBUG) {
            for (String str : impressionUrls) {
                Log.v(StringDecoder.decode(""),
                        StringDecoder.decode("") + str);
            }
        }
        List<String> list = sspAdOffer.replaceUrlMacro(impressionUrls);
        for (String str : list) {
            mImpressionUrlsMap.put(str, sspAdOffer);
        }
        if (SspSdkKt.DEBUG) {
            for (String str : impressionUrls) {
                Log.v(StringDecoder.decode(""),
                        StringDecoder.decode("") + str);
            }
        }
        doTrack(list);
    }

    public final void doTrackClick(final SspAdOffer sspAdOffer, final List<String> clickUrls) {
        if (SspSdkKt.DEBUG) {
            for (String str : clickUrls) {
                Log.v(StringDecoder.decode(""),
                        StringDecoder.decode("") + str);
            }
        }
        List<String> list = sspAdOffer.replaceUrlMacro(clickUrls);
        for (String str : list) {
            mClickUrlsMap.put(str, sspAdOffer);
        }
        if (SspSdkKt.DEBUG) {
            for (String str : list) {
                Log.v(StringDecoder.decode(""),
                        StringDecoder.decode("") + str);
            }
        }
        doTrack(list);
    }

    public final void doTrackVideoPlayProgress(SspAdOffer sspAdOffer, List<String> playProgressing) {
        for (String str : playProgressing) {
            if (SspSdkKt.DEBUG) {
                Log.v(StringDecoder.decode(""),
                        StringDecoder.decode("") + str);
            }
        }
        List<String> list = sspAdOffer.replaceUrlMacro(playProgressing);
        for (String str : list) {
            mVideoPlay_progress_UrlsMap.put(str, sspAdOffer);
        }
        doTrack(list);
    }

    public final void onUrlTracked$ssplib_1_6_6_glide4xRelease(String url, boolean tracked, String detail) {
        if (TextUtils.isEmpty(url))
            return;
        try {
            if (!mImpressionUrlsMap.isEmpty()) {
                SspAdOffer impressionOffer = mImpressionUrlsMap.remove(url);
                if (impressionOffer != null) {
                    impressionOffer.onImpressionTracked$ssplib_1_6_6_glide4xRelease(url, tracked, detail);
                }
            }
            if (!mClickUrlsMap.isEmpty()) {
                SspAdOffer clickOffer = mClickUrlsMap.remove(url);
                if (clickOffer != null) {
                    clickOffer.onClickTracked$ssplib_1_6_6_glide4xRelease(url, tracked, detail);
                }
            }
            if (!mVideoPlay_progress_UrlsMap.isEmpty()) {
                SspAdOffer videoOffer = mVideoPlay_progress_UrlsMap.remove(url);
                if (videoOffer != null) {
                    videoOffer.onVideoProgressTracked$ssplib_1_6_6_glide4xRelease(url, tracked, detail);
                }
            }
        } catch (Exception ignored) {
        }
    }

    public final void doTrack(final List<String> list) {
        if (SspSdkKt.DEBUG) {
            Log.v(StringDecoder.decode(""),
                    StringDecoder.decode("") + list);
        }
        if (list.isEmpty()) {
            return;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            for (String str : list) {
                INSTANCE.doTrack(str);
            }
            return;
        }
        if (NetworkUtils.isNetworkAvailable(SspSdk.Companion.getContext$ssplib_1_6_6_glide4xRelease())) {
            for (String str : list) {
                INSTANCE.doTrack(str);
            }
        } else {
            trackWithJobSchedule(list);
        }
    }

    private final void doTrack(final String str) {
        try {
            if (SspSdkKt.DEBUG) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + str);
            }
            AsyncTask.THREAD_POOL_EXECUTOR.execute(new TrackRunnable(str));
        } catch (final RejectedExecutionException e) {
            if (SspSdkKt.DEBUG) {
                Log.w(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }
            onUrlTracked$ssplib_1_6_6_glide4xRelease(str, false, e.toString());
        }
    }

    private final void trackWithJobSchedule(final List<String> list) {
        mLock.lock();
        try {
            List<String> timedUrls = new ArrayList<>();
            for (String str : list) {
                // prefix each url with the time it was queued
                timedUrls.add(System.currentTimeMillis() + PARSE_TIME_URL_TAG + str);
            }
            mQueue.addAll(timedUrls);
        } finally {
            mLock.unlock();
        }
        mHandler.removeMessages(InnerHandler.HANDLE_JOB_ADD);
        mHandler.sendEmptyMessage(InnerHandler.HANDLE_JOB_ADD);
    }

    public static final class InnerHandler extends Handler {
        static final int HANDLE_JOB_ADD = 101;

        public InnerHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public void handleMessage(final Message message) {
            super.handleMessage(message);
            if (message.what != HANDLE_JOB_ADD) {
                return;
            }
            List<String> list = new ArrayList<>();
            mLock.lock();
            try {
                list.addAll(mQueue);
                mQueue.clear();
            } finally {
                mLock.unlock();
            }
            INSTANCE.scheduleReportJob(list);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @SuppressLint({"MissingPermission"})
    private final void scheduleReportJob(final List<String> list) {
        Collection<String> reportUrls = list;
        Context context = SspSdk.Companion.getContext$ssplib_1_6_6_glide4xRelease();
        Object systemService = context.getSystemService(StringDecoder.decode(""));
        if (systemService != null) {
            JobScheduler jobScheduler = (JobScheduler) systemService;
            JobInfo jobInfo;

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                List<JobInfo> pendingJobs = jobScheduler.getAllPendingJobs();
                List<JobInfo> matchingJobs = new ArrayList<>();
                for (JobInfo pendingJob : pendingJobs) {
                    if (pendingJob.getId() == 118623494) {
                        matchingJobs.add(pendingJob);
                    }
                }
                if (matchingJobs.isEmpty()) {
                    jobInfo = null;
                } else {
                    jobInfo = matchingJobs.get(0);
                }
            } else {
                jobInfo = jobScheduler.getPendingJob(118623494);
            }
            if (jobInfo != null) {
                String[] stringArray = jobInfo.getExtras().getStringArray(StringDecoder.decode(""));
                if (stringArray == null) {
                    Intrinsics.throwNpe();
                }
                LinkedHashSet<String> mergedUrls = new LinkedHashSet<>(ArraysKt.asList(stringArray));
                if (SspSdkKt.DEBUG) {
                    Log.d(StringDecoder.decode(""),
                            StringDecoder.decode("") + mergedUrls);
                }
                mergedUrls.addAll(list);
                reportUrls = mergedUrls;
            }
            jobScheduler.cancel(118623494);
            PersistableBundle persistableBundle = new PersistableBundle();
            persistableBundle.putStringArray(StringDecoder.decode(""), reportUrls.toArray(new String[0]));
            JobInfo.Builder overrideDeadline = new JobInfo.Builder(118623494,
                    new ComponentName(context, SspAdReportJobService.class)).setRequiredNetworkType(1)
                    .setOverrideDeadline(SspAdReportJobService.Companion.getDEADLINE$ssplib_1_6_6_glide4xRelease()).setExtras(persistableBundle);
            if (ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) ==  0) {
                overrideDeadline.setPersisted(true);
            }
            int result;
            try {
                result = jobScheduler.schedule(overrideDeadline.build());
            } catch ( Exception e) {
                result = 0;
            }
            if (result != JobScheduler.RESULT_SUCCESS) {
                mLock.lock();
                try {
                    mQueue.addAll(reportUrls);
                } finally {
                    mLock.unlock();
                }
            }

            if (SspSdkKt.DEBUG) {
                Log.d(StringDecoder.decode(""),
                        TextBuilder.newBuilder(StringDecoder.decode(""))
                                .append(StringDecoder.decode(result == 1 ? "" : ""))
                                .toString());
            }
            return;
        }
        throw new TypeCastException(StringDecoder.decode(""));
    }
}
