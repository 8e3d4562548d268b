/*
 * Binds a layout with a CardView root that holds cancel and proceed buttons, an email input
 * wrapped in a TextInputLayout, an add-email image, a RecyclerView and a details label. Either
 * inflate overload ends in bind. bind looks up seven children by id in a fixed order and throws a
 * NullPointerException naming the first one that is missing. The cardInfoAccountTds field is not
 * looked up: bind sets it to the root itself. getRoot() and cardInfoAccountTds therefore return
 * the same CardView object.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentCmsSendEmailReceiptBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Button btnDialogCancel;

    @NonNull
    public final Button btnDialogProceed;

    /**
     * The same object as rootView: bind takes it from the root rather than finding it by id, so
     * changes made through either field affect the one view.
     */
    @NonNull
    public final CardView cardInfoAccountTds;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final SecureInputView etEmail;

    @NonNull
    public final ImageView imgAddEmail;

    @NonNull
    public final RecyclerView rvEmailList;

    @NonNull
    public final TypefaceTextView tvDetails;

    private FragmentCmsSendEmailReceiptBinding(@NonNull CardView rootView,
            @NonNull Button btnDialogCancel, @NonNull Button btnDialogProceed,
            @NonNull CardView cardInfoAccountTds, @NonNull TextInputLayout emailLayout,
            @NonNull SecureInputView etEmail, @NonNull ImageView imgAddEmail,
            @NonNull RecyclerView rvEmailList, @NonNull TypefaceTextView tvDetails) {
        this.rootView = rootView;
        this.btnDialogCancel = btnDialogCancel;
        this.btnDialogProceed = btnDialogProceed;
        this.cardInfoAccountTds = cardInfoAccountTds;
        this.emailLayout = emailLayout;
        this.etEmail = etEmail;
        this.imgAddEmail = imgAddEmail;
        this.rvEmailList = rvEmailList;
        this.tvDetails = tvDetails;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCmsSendEmailReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCmsSendEmailReceiptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so the returned view is the layout root, not the
        // parent; any attaching is done by the addView below.
        View root = inflater.inflate(R.layout.fragment_cms_send_email_receipt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCmsSendEmailReceiptBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Lookups run btn_dialog_cancel, btn_dialog_proceed, emailLayout, etEmail, imgAddEmail,
        // rvEmailList, tvDetails. For example, if etEmail is absent, the fourth check breaks, the
        // message names etEmail, and the last three are never searched.
        missingId: {
            id = R.id.btn_dialog_cancel;
            Button btnDialogCancel = rootView.findViewById(id);
            if (btnDialogCancel == null) {
                break missingId;
            }

            id = R.id.btn_dialog_proceed;
            Button btnDialogProceed = rootView.findViewById(id);
            if (btnDialogProceed == null) {
                break missingId;
            }

            // No id or null check here because this field is the root itself. The cast throws
            // ClassCastException when the root is not a CardView, before emailLayout is looked up.
            // id still holds btn_dialog_proceed at this point, but the next line overwrites it
            // before any later break.
            CardView cardInfoAccountTds = (CardView) rootView;

            id = R.id.emailLayout;
            TextInputLayout emailLayout = rootView.findViewById(id);
            if (emailLayout == null) {
                break missingId;
            }

            id = R.id.etEmail;
            SecureInputView etEmail = rootView.findViewById(id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.imgAddEmail;
            ImageView imgAddEmail = rootView.findViewById(id);
            if (imgAddEmail == null) {
                break missingId;
            }

            id = R.id.rvEmailList;
            RecyclerView rvEmailList = rootView.findViewById(id);
            if (rvEmailList == null) {
                break missingId;
            }

            id = R.id.tvDetails;
            TypefaceTextView tvDetails = rootView.findViewById(id);
            if (tvDetails == null) {
                break missingId;
            }

            // The root was already cast successfully above, so this second cast cannot fail when
            // it is reached.
            return new FragmentCmsSendEmailReceiptBinding((CardView) rootView, btnDialogCancel,
                    btnDialogProceed, cardInfoAccountTds, emailLayout, etEmail, imgAddEmail,
                    rvEmailList, tvDetails);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
