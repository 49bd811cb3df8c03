/*
 * Builds a text trace identifier of the form type, '-', millis, thread id, '/', pid. buildId adds
 * '-' and the class name of the info collector.
 */
package app.error.report;

import app.info.BaseInfoCollector;

public class TraceId {
    public StringBuilder traceBuilder;
    public BaseInfoCollector info;

    public TraceId(BaseInfoCollector info, int type) {
        traceBuilder = new StringBuilder();
        this.info = info;

        // The millis and the thread id have no separator. For example, type 4, millis 1700, thread
        // 12 and pid 345 give "4-170012/345".
        traceBuilder.append(type)
                .append('-')
                .append(System.currentTimeMillis())
                .append(Thread.currentThread().getId())
                .append('/')
                .append(android.os.Process.myPid());
    }

    public String buildId() {
        // Appends on every call, so a second call repeats the class name.
        traceBuilder.append('-').append(info.getClass().getName());
        return traceBuilder.toString();
    }

    public void appendTime() {
        traceBuilder.append('-').append(System.currentTimeMillis());
    }

    public BaseInfoCollector getInfo() { return info; }
}
