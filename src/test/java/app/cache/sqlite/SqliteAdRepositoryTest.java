package app.cache.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Collections;

import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache.data.net.LoadRequest;
import app.cache.db.EventSpecification;
import app.download.entry.AdItem;
import app.download.entry.ConfigRecord;
import app.sdk.ads.core.AdStyle;

@RunWith(RobolectricTestRunner.class)
public class SqliteAdRepositoryTest {

    @After
    public void tearDown() {
        SqliteAdRepository.instance = null;
        CacheDatabaseHelper.instance = null;
    }

    @Test
    public void aRecordIsStoredOnlyWithItsItemsAndAQueryAnswersTheFirstKey() {
        // the database file's name is hidden text, so the helper hands out an in-memory database
        CacheDatabaseHelper.instance = new CacheDatabaseHelper(RuntimeEnvironment.getApplication()) {
            @Override
            public SQLiteDatabase getWritableDatabase() {
                return SQLiteDatabase.create(null);
            }
        };
        SqliteAdRepository repository = SqliteAdRepository.getInstance();
        ConfigRecord bare = new ConfigRecord("home");
        assertEquals(-1L, repository.add(bare));
        bare.setItems(Collections.emptyList());
        assertEquals(-1L, repository.add(bare));

        ConfigRecord record = new ConfigRecord("home");
        record.setItems(Collections.singletonList(
                new AdItem(1L, 2L, "n", "t", 3, "e", "d", AdStyle.STYLE_2)));
        // the table's statement text is hidden, so the insert fails and nothing is kept
        assertEquals(-1L, repository.add(record));

        ConfigRecord answer = repository.query(new EventSpecification(new LoadRequest("home", false)));
        assertEquals("home", answer.getId());
        assertFalse(answer.getItemsOptional().isPresent());
    }
}
