package app.records;

import android.util.SparseArray;

import com.google.flatbuffers.Table;

import java.util.ArrayList;

/**
 * The rows a collector has recorded, grouped by record type, until the collector serializes them.
 */
public final class RecordStore {
    private final SparseArray<ArrayList<Table>> rows = new SparseArray<>();

    /** Records one row under its type. */
    public synchronized void add(int type, Table row) {
        ArrayList<Table> list = rows.get(type);
        if (list == null) {
            list = new ArrayList<>();
            rows.put(type, list);
        }
        list.add(row);
    }

    /** A snapshot of the stored rows by type, or null when nothing is stored. */
    public synchronized QueryResult query() {
        if (rows.size() == 0) {
            return null;
        }
        SparseArray<ArrayList<Table>> copy = new SparseArray<>();
        for (int i = 0; i < rows.size(); i++) {
            copy.put(rows.keyAt(i), new ArrayList<>(rows.valueAt(i)));
        }
        return new QueryResult(copy);
    }

    public static final class QueryResult {
        private final SparseArray<ArrayList<Table>> rows;

        QueryResult(SparseArray<ArrayList<Table>> rows) {
            this.rows = rows;
        }

        /** The rows by record type. */
        public SparseArray<ArrayList<Table>> getRows() {
            return rows;
        }
    }
}
