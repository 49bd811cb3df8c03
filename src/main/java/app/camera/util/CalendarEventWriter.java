/*
 * Adds an event with a reminder to the device calendar provider. addEvent first asks getCalendarId
 * for the id of the first calendar row and returns false when that gives -1. Otherwise it builds
 * the event values, inserts them, and then attaches a reminder to the event id parsed from the
 * returned uri. Query and insert failures are caught and reported as -1 or false instead of being
 * thrown.
 */
package app.camera.util;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

import app.context.core.AppContextHolder;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

public final class CalendarEventWriter {

    public static final CalendarEventWriter instance = new CalendarEventWriter();

    // Id of the first calendar on the device, or -1 if there is none or the query fails.
    public final int getCalendarId() {
        try {
            Cursor cursor = AppContextHolder.getContext().getContentResolver().query(CalendarContract.Calendars.CONTENT_URI, null, null, null, null);
            if (cursor == null) {
                return -1;
            }
            int result;
            try {
                // The count check and moveToFirst must both succeed before "_id" is read, so an
                // empty calendars table gives -1.
                result = cursor.getCount() > 0 && cursor.moveToFirst() ? cursor.getInt(cursor.getColumnIndex("_id")) : -1;
            } catch (Throwable e) {
                // On a read failure the cursor is closed with the error attached and the error is
                // rethrown, and the outer catch turns it into -1.
                CloseableKt.closeFinally(cursor, e);
                throw e;
            }
            CloseableKt.closeFinally(cursor, null);
            return result;
        } catch (Exception ignored) {
        }
        return -1;
    }

    public final boolean addEvent(Activity activity, String key, String startTime, String endTime, String title, String content) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(startTime, "startTime");
        Intrinsics.checkNotNullParameter(endTime, "endTime");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");

        int calendarId = getCalendarId();
        if (calendarId < 0) return false;

        ContentValues values = new ContentValues();
        // Start and end are stored as the strings the caller passed, with no parsing here, so
        // their format is left to the provider.
        values.put("dtstart", startTime);
        values.put("dtend", endTime);
        values.put("hasAlarm", 1);
        values.put("title", title);
        values.put("description", content);
        values.put("calendar_id", calendarId);
        // The event is tagged with the device's current default time zone id.
        values.put("eventTimezone", TimeZone.getDefault().getID());

        try {
            Uri eventUri = activity.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values);
            if (eventUri != null) {
                long eventId = ContentUris.parseId(eventUri);
                // Reminder at the event's start time.
                ContentValues reminderValues = new ContentValues();
                reminderValues.put("event_id", eventId);
                reminderValues.put("minutes", 0);
                // Method 1 is the alert reminder type in CalendarContract.Reminders.
                reminderValues.put("method", 1);
                activity.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminderValues);
            }
            // True once the event insert returns an event uri without throwing.
            return eventUri != null;
        } catch (Exception ignored) {
            // A failed reminder insert also lands here and returns false, even though the event
            // row was already inserted.
            return false;
        }
    }
}
