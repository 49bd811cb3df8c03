package org.n.share.sms.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.normetra.cameraorpcts.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import app.privacy.core.consent.PrivacyHelper;

@RunWith(RobolectricTestRunner.class)
public class SmsSelectContactActivityTest {

    /** The phone book: one number a row (the picker's column names are hidden, so every column is read from the first). */
    public static class PhoneBook extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{""});
            cursor.addRow(new Object[]{"5550101"});
            cursor.addRow(new Object[]{"5550102"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void agreed() {
        PrivacyHelper.markAgreed(RuntimeEnvironment.getApplication());
    }

    private static Intent shareIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), SmsSelectContactActivity.class)
                .putExtra("", "try this camera");
    }

    @Test
    public void withoutContactsTheTextGoesStraightToTheSmsApp() {
        SmsSelectContactActivity activity = Robolectric.buildActivity(SmsSelectContactActivity.class, shareIntent()).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        Intent sms = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(sms);
        assertEquals("try this camera", sms.getStringExtra(""));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickedContactsAreSentTheText() {
        Robolectric.buildContentProvider(PhoneBook.class).create(ContactsContract.AUTHORITY);
        SmsSelectContactActivity activity = Robolectric.buildActivity(SmsSelectContactActivity.class, shareIntent()).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // nothing picked: a hint, no message
        activity.findViewById(R.id.btn_send).performClick();
        assertEquals(activity.getString(R.string.sms_no_select_contact), ShadowToast.getTextOfLatestToast());
        assertEquals(null, Shadows.shadowOf(activity).getNextStartedActivity());

        RecyclerView list = activity.findViewById(R.id.recycle_view_sms);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        assertEquals(3, list.getAdapter().getItemCount()); // one index title, two numbers
        list.getChildAt(2).findViewById(R.id.rl_sms_root).performClick();
        activity.findViewById(R.id.btn_send).performClick();

        Intent sms = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("5550102", sms.getData().toString());
        assertEquals("try this camera", sms.getStringExtra(""));
        assertTrue(activity.isFinishing());
    }
}
