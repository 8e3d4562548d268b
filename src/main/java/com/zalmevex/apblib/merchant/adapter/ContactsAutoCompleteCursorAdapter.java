package com.zalmevex.apblib.merchant.adapter;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.Util;

import android.util.Pair;

/**
 * Suggests phone contacts for an auto-complete field, matching the typed text against the contact
 * name or number.
 */
public class ContactsAutoCompleteCursorAdapter extends CursorAdapter {

    private static final String TAG = "ContactsAutoCompleteCursorAdapter";
    private ContentResolver mContent;


    /**
     * Recommended constructor.
     *
     * @param context The context
     * @param c       The cursor from which to get the data.
     */
    public ContactsAutoCompleteCursorAdapter(Context context, Cursor c) {
        // The final argument turns on auto-requery, so the cursor is re-queried when the contacts
        // data changes.
        super(context, c, true);
        mContent = context.getContentResolver();
    }

    /**
     * Shows the phone number and contact name of the current cursor row.
     *
     * @param view row view to fill
     */
    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        Pair<String, String> contactNamePhoneNumberPair = getNameNumberPair(cursor);
        ((TextView) view.findViewById(R.id.tv_item_phn_contact_number)).setText(contactNamePhoneNumberPair.second);
        ((TextView) view.findViewById(R.id.tv_item_phn_contact_name)).setText(contactNamePhoneNumberPair.first);
    }

    /**
     * Extracts contact name and phone number from a {@link Cursor};
     * the number stands in for the name when the name is missing.
     *
     * @param cursor cursor positioned on a contact row
     * @return {@link Pair} of contact name and phone number
     */
    public Pair<String, String> getNameNumberPair(Cursor cursor) {
        // getColumnIndex returns -1 when DISPLAY_NAME is absent, and that case is tolerated.
        // NUMBER uses getColumnIndexOrThrow, so a cursor without it throws
        // IllegalArgumentException.
        final int columnNumberName = cursor.getColumnIndex(ContactsContract.Data.DISPLAY_NAME);

        final String phoneNumber = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));

        // The number is the default name. A row with a null or empty name and number 12345 gives
        // the pair ("12345", "12345").
        String name = phoneNumber;

        if (columnNumberName != -1) {
            String name_from_cursor = cursor.getString(columnNumberName);
            if (!Util.isEmpty(name_from_cursor)) {
                name = name_from_cursor;
            }
        }

        return new Pair<>(name, phoneNumber);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_phone_contact, parent, false);
    }


    @Override
    public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
        // An empty query returns no cursor, so nothing is suggested.
        if (constraint == null || Util.isEmpty(constraint.toString())) {
            return null;
        }

        // The text is wrapped in % so LIKE matches it anywhere, e.g. "98" becomes "%98%". It is
        // passed as selection arguments rather than joined into the clause, although % or _ typed
        // by the user still act as wildcards.
        String[] selectionArgs = {ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                "%" + constraint + "%", "%" + constraint + "%"};

        // Constructs a selection clause that matches the word that the user entered.
        String selection = ContactsContract.Data.HAS_PHONE_NUMBER + " != 0 AND " +
                ContactsContract.Data.MIMETYPE + " = ? AND (" + ContactsContract.Data.DISPLAY_NAME + " LIKE ? OR " +
                ContactsContract.CommonDataKinds.Phone.NUMBER + " LIKE ? )";

        return mContent.query(
                ContactsContract.Data.CONTENT_URI,   // The content URI of the phone contacts
                null,                                // The columns to return for each row
                selection,                           // Selection criteria
                selectionArgs,                       // Selection arguments
                null                                 // Use the default sort order
        );
    }

    @Override
    public String convertToString(Cursor cursor) {
        Pair<String, String> contactNameAndNumber = getNameNumberPair(cursor);

        // This is the text placed in the field when a suggestion is picked, e.g. "Name (12345)".
        return String.format("%s (%s)", contactNameAndNumber.first, contactNameAndNumber.second);
    }

    @Override
    public Object getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public Cursor swapCursor(Cursor newCursor) {
        return super.swapCursor(newCursor);
    }
}
