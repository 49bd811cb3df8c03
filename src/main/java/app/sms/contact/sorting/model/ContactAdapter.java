/*
 * Shows header rows and selectable contact rows in a RecyclerView and keeps a list of the chosen
 * contacts. Each SmsContact's viewType picks the layout: 1 inflates the header layout, and any
 * other value inflates the contact layout. Selection is held both in each contact's selected flag
 * and in selectedContacts. Binding adds contacts that are already selected, and a tap on the row
 * toggles both. setContacts only stores the reference and does not notify the adapter.
 */
package app.sms.contact.sorting.model;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.sms.contact.R.id;
import app.sms.contact.R.layout;

public class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<SmsContact> contacts;
    /**
     * getSelectedContacts returns this same list, not a copy.
     */
    public List<SmsContact> selectedContacts = new ArrayList<>();


    @Override
    public int getItemCount() {
        return contacts != null ? contacts.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        SmsContact contact = contacts.get(position);
        // A null entry is given view type 0, the contact row type.
        if (contact == null) {
            return 0;
        }
        return contact.viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SmsContact contact = contacts.get(position);
        // Header rows reuse the contact's name field for the header text.
        if (getItemViewType(position) == 1) {
            SwatchAdapter swatchAdapter = (SwatchAdapter) holder;
            swatchAdapter.pinyin.setText(contact.name);
        } else {
            ContactAdapter.AdCloseListener adCloseListener = (ContactAdapter.AdCloseListener) holder;
            adCloseListener.name.setText(contact.name);
            adCloseListener.number.setText(contact.number);

            // Rebinding the same row must not add the contact twice
            if (contact.selected && !selectedContacts.contains(contact)) {
                selectedContacts.add(contact);
            }

            // A TextView's selected state serves as the check mark. It is set on every bind
            // because recycled holders keep the previous row's state.
            adCloseListener.checkBox.setSelected(contact.selected);

            // Each bind sets a new listener, replacing the one from the holder's previous row, and
            // the new listener captures this bind's contact.
            adCloseListener.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The new state is the opposite of what the view shows, and it is written to
                    // both the contact and the view.
                    boolean selected = !adCloseListener.checkBox.isSelected();
                    contact.selected = selected;
                    adCloseListener.checkBox.setSelected(contact.selected);
                    if (selected) {
                        selectedContacts.add(contact);
                    } else {
                        if (selectedContacts.contains(contact)) {
                            selectedContacts.remove(contact);
                        }
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new ContactAdapter.SwatchAdapter(LayoutInflater.from(parent.getContext()).inflate(layout.layout_sms_pinyin_item, parent, false));
        } else {
            return new ContactAdapter.AdCloseListener(LayoutInflater.from(parent.getContext()).inflate(layout.layout_sms_contact_item, parent, false));
        }
    }

    public List<SmsContact> getSelectedContacts() {
        return selectedContacts;
    }

    public void setContacts(List<SmsContact> contacts) {
        this.contacts = contacts;
    }

    /**
     * Returns the index of the first row whose name equals letter. It returns 0 when the list is
     * null or empty and -1 when no row matches.
     */
    public int findPosition(String letter) {
        if (contacts != null && !contacts.isEmpty()) {
            for (int i = 0; i < contacts.size(); ++i) {
                if (TextUtils.equals(contacts.get(i).name, letter)) {
                    return i;
                }
            }
        } else {
            return 0;
        }
        return -1;
    }

    /**
     * Holder for header rows, where pinyin shows the header text.
     */
    public class SwatchAdapter extends RecyclerView.ViewHolder {
        public final TextView pinyin;

        public SwatchAdapter(View itemView) {
            super(itemView);
            pinyin = itemView.findViewById(id.tv_pinyin);
        }
    }

    /**
     * Holder for contact rows. The header image is looked up but never bound in this adapter.
     */
    public class AdCloseListener extends RecyclerView.ViewHolder {
        public final ImageView header;
        public final TextView name;
        public final TextView number;
        public final TextView checkBox;

        public final View root;


        public AdCloseListener(View itemView) {
            super(itemView);
            root = itemView.findViewById(id.rl_sms_root);
            header = itemView.findViewById(id.img_sms_header);
            name = itemView.findViewById(id.tv_sms_name);
            number = itemView.findViewById(id.tv_sms_number);
            checkBox = itemView.findViewById(id.cb_sms_select);
        }
    }
}
