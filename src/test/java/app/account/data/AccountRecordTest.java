package app.account.data;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.n.account.core.data.DbProvider;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.account.store.RecordStore;

@RunWith(RobolectricTestRunner.class)
public class AccountRecordTest {

    @Test
    public void anAccountIsNotStoredWhileTheHiddenSqlCreatesNoTable() {
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(DbProvider.class, DbProvider.getAuthority(context));
        AccountRecord record = new AccountRecord();
        record.uid = "u1";
        record.nickname = "n";

        assertFalse(record.save(context, false));
        assertNull(RecordStore.get(context));
    }
}
