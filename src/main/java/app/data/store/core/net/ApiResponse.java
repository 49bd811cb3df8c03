package app.data.store.core.net;

import java.util.LinkedHashMap;
import java.util.Map;

import app.download.entry.ConfigRecord;

/**
 * The config server's answer: its result, code (1 when the config records follow), message and
 * debug text, and the config records it carried, by key; the records are the answer's data.
 */
public class ApiResponse<T> {

    public int result;
    public int code;
    public String message;
    public String debugInfo;
    public final Map<String, ConfigRecord> records = new LinkedHashMap<>();

    public void setResult(int result) {
        this.result = result;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setDebugInfo(String debugInfo) {
        this.debugInfo = debugInfo;
    }

    public void addRecord(String key, ConfigRecord record) {
        records.put(key, record);
    }

    /** An answer whose code is not 1 carries no records (the parser stops there). */
    public boolean isError() {
        return code != 1;
    }

    /** The records of the answer, by key. */
    @SuppressWarnings("unchecked")
    public T getData() {
        return (T) records;
    }
}
