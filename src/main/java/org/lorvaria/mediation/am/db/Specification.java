package org.lorvaria.mediation.am.db;

import android.content.ContentValues;

import app.cache.data.net.LoadRequest;

/**
 * Describes one database operation: its table, values and where clause.
 */

public interface Specification {

    /**
     * @return the table name
     */
    String getTableName();

    /**
     * @return the content values
     */
    ContentValues getContentValues();

    /**
     * @return the where clause
     */
    String whereClause();

    /**
     * @return the where arguments
     */
    String[] whereArgs();

    /**
     * @return the event
     */
    LoadRequest getAdStrategyEvent();
}
