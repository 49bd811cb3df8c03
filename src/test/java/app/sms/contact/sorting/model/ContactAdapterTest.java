package app.sms.contact.sorting.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContactAdapterTest {

    @Test
    public void tappingAContactRowSelectsAndUnselectsIt() {
        SmsContact header = new SmsContact();
        header.name = "A";
        header.viewType = 1;
        SmsContact contact = new SmsContact();
        contact.name = "Anna";
        contact.number = "5550100";
        ContactAdapter adapter = new ContactAdapter();
        adapter.setContacts(Arrays.asList(header, contact));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1));
        adapter.onBindViewHolder(holder, 1);
        ContactAdapter.AdCloseListener row = (ContactAdapter.AdCloseListener) holder;
        assertEquals("5550100", row.number.getText().toString());

        row.root.performClick();
        assertEquals(Arrays.asList(contact), adapter.getSelectedContacts());
        assertTrue(contact.selected);
        row.root.performClick();
        assertTrue(adapter.getSelectedContacts().isEmpty());
    }

    @Test
    public void findPositionGivesTheHeaderRowOfALetter() {
        SmsContact header = new SmsContact();
        header.name = "B";
        header.viewType = 1;
        ContactAdapter adapter = new ContactAdapter();
        assertEquals(0, adapter.findPosition("B"));
        adapter.setContacts(Arrays.asList(new SmsContact(), header));
        assertEquals(1, adapter.findPosition("B"));
        assertEquals(-1, adapter.findPosition("C"));
    }
}
