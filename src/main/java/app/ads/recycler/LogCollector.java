package app.ads.recycler;

import android.os.Looper;
import android.util.Printer;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Map;

import app.common.util.StringDecoder;
import app.crash.CrashContext;
import app.crash.CrashHandlerBase;

public class LogCollector extends CrashHandlerBase implements Printer {
    public static final ArrayList<String> logs = new ArrayList<>();

    public static byte[] dumpStackTraces(Map<Thread, StackTraceElement[]> result) throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os));
        for (Map.Entry<Thread, StackTraceElement[]> entry : result.entrySet()) {
            Thread thread = entry.getKey();
            writer.write(StringDecoder.decode("") + thread.getId() + StringDecoder.decode("") + thread.getName() + "\n");
            for (StackTraceElement ste : entry.getValue()) {
                writer.write(" " + ste + "\n");
            }
        }
        writer.flush();
        byte[] bytes = os.toByteArray();
        writer.close();
        return bytes;
    }

    // Keeps the last ten main looper messages.
    @Override
    public void println(String s) {
        synchronized (logs) {
            logs.add(System.currentTimeMillis() + " " + s);
            if (logs.size() > 10) {
                logs.remove(0);
            }
        }
    }

    @Override
    public void handleCrash(CrashContext ctx, Thread t, Throwable e) {
        Looper.getMainLooper().setMessageLogging(null);
        CrashContext.EventParams params = ctx.getParams();
        
        StringBuilder sb = new StringBuilder();
        synchronized (logs) {
            for (String log : logs) {
                sb.append(log).append("\n");
            }
        }
        params.putString(StringDecoder.decode(""), sb.toString());

        try {
            Map<Thread, StackTraceElement[]> stacks = Thread.getAllStackTraces();
            params.putString(StringDecoder.decode(""), String.valueOf(stacks.size()));
            byte[] bytes = dumpStackTraces(stacks);
            params.putBytes(StringDecoder.decode(""), bytes);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
