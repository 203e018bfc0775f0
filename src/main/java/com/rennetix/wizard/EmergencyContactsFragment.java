/*
 * Screen for the emergency contacts. onCreate keeps the host activity, and onCreateView loads
 * every stored Contact into the list field and attaches the adapter. Adding a contact goes through
 * the READ_CONTACTS check and then the system phone picker; onActivityResult reads the picked row,
 * saves a new Contact and appends it. The adapter, the add path and the delete click all change
 * the same list, so its rows and the saved records stay in step.
 */
package com.rennetix.wizard;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennetix.R;
import com.rennetix.models.Contact;
import com.rennetix.utils.AlertUtils;
import com.rennetix.utils.FontManager;

import java.util.List;

/**
 * Lists the emergency contacts stored in the CONTACT table. New ones come from the contacts
 * picker, and the delete icon removes a row.
 */
public class EmergencyContactsFragment extends Fragment {

    /**
     * Set in onCreate and used by the picker, the alerts and the back button, so onCreateView and
     * the result callbacks rely on onCreate having run.
     */
    private Activity activity;
    /**
     * Filled in onCreateView and read by the adapter, so both adding and deleting must change this
     * list and then notify the adapter.
     */
    private List<Contact> contacts;
    private ContactsAdapter adapter;

    /**
     * The arguments bundle is empty; the fragment needs nothing from its caller.
     */
    public static EmergencyContactsFragment newInstance() {
        Bundle args = new Bundle();

        EmergencyContactsFragment fragment = new EmergencyContactsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Asks for READ_CONTACTS first when needed; the picker then opens from the permission result.
     */
    private void addContact() {
        // With the permission already granted, the picker opens directly.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            pickContact();
        } else {
            // The fragment's own requestPermissions sends the answer to onRequestPermissionsResult
            // below, where 10001 must match.
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 10001);
        }
    }

    private void pickContact() {
        try {
            // Picking from the phone table returns a URI to a single phone row, which has both a
            // name and a number; 1112 must match the check in onActivityResult.
            startActivityForResult(new Intent(Intent.ACTION_PICK, Phone.CONTENT_URI), 1112);
        } catch (ActivityNotFoundException e) {
            AlertUtils.showOkAlert(activity, R.string.error, R.string.err_no_contact_app);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result with no data URI, adds nothing.
        if (requestCode == 1112 && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            // A null projection returns every column of the picked row, including the name and
            // number read below.
            Cursor cursor = activity.getContentResolver().query(data.getData(), null, null, null, null);
            if (cursor == null) {
                return;
            }
            // An empty cursor adds nothing; the cursor is still closed below.
            if (cursor.moveToFirst()) {
                Contact contact = new Contact();
                contact.setName(cursor.getString(cursor.getColumnIndex(Phone.DISPLAY_NAME)));
                contact.setPhone(cursor.getString(cursor.getColumnIndex(Phone.NUMBER)));
                // The contact is saved before it is added to the list, so every row shown has a
                // stored record behind it.
                contact.save();
                contacts.add(contact);
                // Appended at the end: with 2 contacts already shown, the new one is at index 2.
                adapter.notifyItemInserted(contacts.size() - 1);
            }
            cursor.close();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored once so that later callbacks do not need getActivity.
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_emergency_contacts, container, false);
        TextView txtTitle = rootView.findViewById(R.id.txtTitle);
        TextView txtAction = rootView.findViewById(R.id.txtAction);
        RecyclerView rvContacts = rootView.findViewById(R.id.rvContacts);

        txtTitle.setTypeface(FontManager.get().gtRegular);
        txtAction.setTypeface(FontManager.get().gtRegular);

        txtAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addContact();
            }
        });
        rootView.findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });

        // Reloaded every time the view is created, so the list always reflects the stored
        // contacts.
        contacts = Contact.listAll(Contact.class);
        adapter = new ContactsAdapter();
        rvContacts.setLayoutManager(new LinearLayoutManager(activity));
        rvContacts.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only a grant opens the picker; a denial does nothing, and grantResults is empty when the
        // request was interrupted.
        if (requestCode == 10001 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pickContact();
        }
    }

    /**
     * An inner class reading the fragment's contacts field, so it always sees the list currently
     * assigned there.
     */
    private class ContactsAdapter extends RecyclerView.Adapter<ContactViewHolder> {

        @Override
        public int getItemCount() {
            return contacts.size();
        }

        @Override
        public void onBindViewHolder(final ContactViewHolder holder, int position) {
            Contact contact = contacts.get(position);
            holder.txtName.setText(contact.getName());
            holder.txtPhone.setText(contact.getPhone());
            holder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind time,
                    // because removals above this row shift its index; NO_POSITION means the row
                    // is already being removed.
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        // Removing the item and deleting its record together keeps the list and
                        // the stored contacts the same.
                        contacts.remove(pos).delete();
                        notifyItemRemoved(pos);
                    }
                }
            });
        }

        @Override
        public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ContactViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_contact, parent, false));
        }
    }

    /**
     * The fonts are set once when the holder is created, since they do not depend on which contact
     * is bound.
     */
    private static class ContactViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;
        TextView txtPhone;
        View imgDelete;

        ContactViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txtName);
            txtPhone = itemView.findViewById(R.id.txtPhone);
            imgDelete = itemView.findViewById(R.id.imgDelete);
            txtName.setTypeface(FontManager.get().gtMedium);
            txtPhone.setTypeface(FontManager.get().gtRegular);
        }
    }
}
