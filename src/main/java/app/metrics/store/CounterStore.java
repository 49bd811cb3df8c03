package app.metrics.store;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

import app.adid.helper.ProcessNames;

import app.common.util.StringDecoder;

import app.cache4.FlagStore;

import app.common.util.io.IoUtils;

/**
 * Stores to-be-reported occurrence counts and flushes them asynchronously.
 */
public class CounterStore implements Handler.Callback {
    public static final String FILE_NAME = ProcessNames.getPrefix() + StringDecoder.decode("");
    public static final Properties counts = new Properties();
    public static boolean initialized;
    public static Handler handler;
    public final Context context;
    public int pendingCount;

    public CounterStore(Context context) {
        this.context = context;
    }

    public static void enqueue(String eventKey) {
        if (handler == null) return;
        Message msg = handler.obtainMessage(1, eventKey);
        handler.sendMessage(msg);
    }

    public static void scheduleFlush() {
        if (handler == null) return;
        handler.removeMessages(3);
        handler.sendEmptyMessageDelayed(3, 3000L);
    }

    /**
     * Initializes the counter store and loads any persisted counters from disk.
     */
    public static void init(Context context, Looper looper) {
        if (initialized) return;

        initialized = true;
        handler = new Handler(looper, new CounterStore(context));

        FileInputStream fis = null;
        try {
            fis = context.openFileInput(FILE_NAME);
            if (fis != null) {
                counts.load(fis);
            } else {
                EventReporter.reportSingle(22);
            }
        } catch (IOException ignored) {
        } catch (IllegalArgumentException e) {
            if (e.getMessage() != null && e.getMessage().contains(StringDecoder.decode(""))) {
                context.deleteFile(FILE_NAME);
                EventReporter.reportSingle(21);
            }
        } finally {
            if (fis != null) {
                IoUtils.closeQuietly(fis);
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1: { // Increment count for a key and schedule persistence.
                String key = (String) msg.obj;
                String fullKey = StringDecoder.decode("") + key;
                int count;
                try {
                    count = Integer.parseInt(counts.getProperty(fullKey, StringDecoder.decode("")));
                } catch (NumberFormatException e) {
                    count = 0;
                }
                counts.setProperty(fullKey, String.valueOf(count + 1));

                pendingCount++;
                handler.removeMessages(2);
                if (pendingCount < 10) {
                    handler.sendEmptyMessageDelayed(2, 3000L);
                } else {
                    handler.sendMessageAtFrontOfQueue(handler.obtainMessage(2));
                }
                break;
            }

            case 2: { // Persist counters to file. Swallows error.
                FileOutputStream fos = null;
                try {
                    fos = context.openFileOutput(FILE_NAME, 0);
                    if (fos != null) {
                        counts.store(fos, null);
                        pendingCount = 0;
                    }
                } catch (AssertionError ignored) {
                } catch (Exception ignored) {
                } finally {
                    if (fos != null) {
                        IoUtils.close(fos);
                    }
                }
                break;
            }

            case 3: { // Report counts and reset.
                Enumeration<Object> keys = counts.keys();
                while (keys.hasMoreElements()) {
                    String key = (String) keys.nextElement();
                    if (!key.startsWith(StringDecoder.decode(""))) continue;

                    String eventKey = key.substring(StringDecoder.decode("").length());
                    int count = 0;
                    try {
                        String val = counts.getProperty(key, StringDecoder.decode(""));
                        count = Integer.parseInt(val);
                    } catch (NumberFormatException ignored) {
                    }
                    if (count > 0) {
                        Bundle params = new Bundle();
                        params.putString(StringDecoder.decode(""), eventKey);
                        params.putInt(StringDecoder.decode(""), count);
                        try {
                            Thread.sleep(1L);
                        } catch (InterruptedException ignored) {
                        }
                        EventReporter.getBuilder().sendBundle(67297397, params);
                    }
                }

                FlagStore.setLastEventTime(System.currentTimeMillis());
                counts.clear();
                handler.sendEmptyMessage(2);
                break;
            }
        }
        return false;
    }
}
