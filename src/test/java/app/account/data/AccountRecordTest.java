package app.account.data;

import static org.junit.Assert.assertNull;

import android.content.ContentValues;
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
    public void theAccountTableWhoseNamesAreHiddenStoresAndFindsNothing() {
        Context context = RuntimeEnvironment.getApplication();
        DbProvider provider = Robolectric.setupContentProvider(DbProvider.class, DbProvider.getAuthority(context));
        ContentValues values = new ContentValues();
        values.put("uid", "u1");

        assertNull(provider.insert(DbProvider.getAccountUri(context), values));
        assertNull(provider.query(DbProvider.getAccountUri(context), null, null, null, null));
        assertNull(RecordStore.get(context));
    }
}
