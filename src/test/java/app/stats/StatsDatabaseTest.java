package app.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stats.ValueTableSchema;

@RunWith(RobolectricTestRunner.class)
public class StatsDatabaseTest {

    @Test
    public void openingTheDatabaseCreatesEverySchemaTable() {
        StringDecoder helper = new StringDecoder(Arrays.asList(new ModuleTableCreator(), new ValueTableSchema()), "stats-test");
        SQLiteDatabase db = helper.openWritable();
        assertNotNull(db);

        ContentValues module = new ContentValues();
        module.put("m_n", "home");
        module.put("m_i", 2);
        db.insert("m_t", null, module);
        ContentValues value = new ContentValues();
        value.put("k", "key");
        db.insert("a", null, value);

        try (Cursor cursor = db.rawQuery("SELECT m_i FROM m_t WHERE m_n = ?", new String[]{"home"})) {
            cursor.moveToFirst();
            assertEquals(2, cursor.getInt(0));
        }
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM a", null)) {
            cursor.moveToFirst();
            assertEquals(1, cursor.getInt(0));
        }
        helper.close();
    }

    @Test
    public void upgradingAnOlderFileLeavesTheTablesInPlace() {
        StringDecoder helper = new StringDecoder(Arrays.asList(new ModuleTableCreator()), "stats-upgrade");
        SQLiteDatabase db = helper.openWritable();
        db.setVersion(1);
        helper.close();

        SQLiteDatabase reopened = new StringDecoder(Arrays.asList(new ModuleTableCreator()), "stats-upgrade").openWritable();
        assertEquals(3, reopened.getVersion());
        try (Cursor cursor = reopened.rawQuery("SELECT COUNT(*) FROM m_t", null)) {
            cursor.moveToFirst();
            assertEquals(0, cursor.getInt(0));
        }
    }
}
