/*
 * Collects e-mail addresses in emailList, shown through EmailListAdapter, and on proceed either
 * hands them back or sends the receipt. The send path posts through SendEmailReceiptTask and waits
 * for a SendEmailReceiptResponse on the Otto bus, which this dialog is registered with only
 * between onViewCreated and onDestroyView; isRequestInProgress ties each response to a request
 * this dialog started.
 */
package com.zalmevex.apblib.cms.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.cms.adapter.EmailListAdapter;
import com.zalmevex.apblib.cms.dto.CmsSendMoneyResponseDto;
import com.zalmevex.apblib.cms.interfaces.EmailReceiptInterface;
import com.zalmevex.apblib.cms.response.SendEmailReceiptResponse;
import com.zalmevex.apblib.cms.task.SendEmailReceiptTask;
import com.zalmevex.apblib.databinding.FragmentCmsSendEmailReceiptBinding;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.Util;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

/**
 * Asks for the e-mail addresses to send a CMS receipt to. With an EmailReceiptInterface set, the
 * list goes back to it (the caller sends the receipts of several transactions); otherwise the
 * receipt rows passed as EXTRA_CMS_RESULT_FORM are sent by SendEmailReceiptTask, and the
 * EmailSentCallbackListener hears when they went out.
 */
public class CMSSendEmailReceiptDialog extends DialogFragment implements EmailListAdapter.ViewHolderClickListener {

    /** Told when the e-mail receipt has been sent. */
    public interface EmailSentCallbackListener {
        /**
         * Called only after a successful send by this dialog, never when the list goes to an
         * EmailReceiptInterface.
         */
        void emailSent();
    }

    private FragmentCmsSendEmailReceiptBinding binding;
    /**
     * Holds no duplicates, since addEmail checks before adding; the adapter is handed this same
     * list after every change.
     */
    private final ArrayList<String> emailList = new ArrayList<>();
    private EmailListAdapter adapter;
    private EmailSentCallbackListener emailSentCallbackListener;
    private EmailReceiptInterface emailInterface;
    /**
     * Set just before the request starts and cleared by the first response, so a response arriving
     * while it is false is ignored.
     */
    private boolean isRequestInProgress;

    public void setEmailSentCallbackListener(EmailSentCallbackListener listener) {
        this.emailSentCallbackListener = listener;
    }

    public void setEmailInterface(EmailReceiptInterface emailInterface) {
        this.emailInterface = emailInterface;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCmsSendEmailReceiptBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BusProvider.getInstance().register(this);
        adapter = new EmailListAdapter(emailList, this);
        binding.rvEmailList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvEmailList.setAdapter(adapter);
        binding.imgAddEmail.setOnClickListener(v -> addEmail());
        binding.btnDialogCancel.setOnClickListener(v -> dismiss());
        binding.btnDialogProceed.setOnClickListener(v -> proceed());
    }

    /** Adds the typed address to the list when it is a valid e-mail not yet listed. */
    private boolean addEmail() {
        String email = binding.etEmail.getText() == null ? "" : binding.etEmail.getText().toString().trim();
        if (!Util.isValidEmail(email)) {
            binding.emailLayout.setError(getString(R.string.error_validation_email));
            return false;
        }
        binding.emailLayout.setError(null);
        if (!emailList.contains(email)) {
            emailList.add(email);
            adapter.setData(emailList);
        }
        binding.etEmail.setText("");
        return true;
    }

    private void proceed() {
        // An address typed but not yet added counts too.
        String typed = binding.etEmail.getText() == null ? "" : binding.etEmail.getText().toString().trim();
        // An invalid typed address stops proceed with the field's error shown; an empty field goes
        // on to the list check.
        if (!typed.isEmpty() && !addEmail()) {
            return;
        }
        if (emailList.isEmpty()) {
            binding.emailLayout.setError(getString(R.string.error_validation_email));
            return;
        }
        if (emailInterface != null) {
            // A copy is handed over, so later changes to emailList do not reach the caller; no
            // request is sent on this path.
            emailInterface.setEmailList(new ArrayList<>(emailList));
            dismiss();
            return;
        }
        CmsSendMoneyResponseDto form = getArguments() == null ? null : getArguments().getParcelable("EXTRA_CMS_RESULT_FORM");
        JsonObject object = new JsonObject();
        JsonArray array = new JsonArray();
        for (String email : emailList) {
            array.add(email);
        }
        object.add("emailRecipients", array);
        if (form != null && form.getData() != null) {
            for (CmsSendMoneyResponseDto.DataBean dataBean : form.getData()) {
                // Each result row becomes a property named by its label; addProperty replaces an
                // earlier member of the same name, so rows Amount and Ref add two keys next to
                // emailRecipients, while a repeated label keeps only its last value.
                object.addProperty(dataBean.getLabel(), dataBean.getValue());
            }
        }
        // The loading dialog shown here is dismissed in onSendEmailReceiptResponse.
        DialogUtil.showLoadingDialog(getActivity());
        isRequestInProgress = true;
        new SendEmailReceiptTask(object).request();
    }

    @Subscribe
    public void onSendEmailReceiptResponse(SendEmailReceiptResponse response) {
        if (!isRequestInProgress) {
            return;
        }
        isRequestInProgress = false;
        DialogUtil.dismissLoadingDialog();
        if (response.isSuccessful()) {
            Util.showToastL(response.getSuccessMessage());
            if (emailSentCallbackListener != null) {
                emailSentCallbackListener.emailSent();
            }
            dismiss();
        } else {
            // On failure the dialog stays open with its list, so proceed can be tried again;
            // server_error is shown when the response has no message.
            Util.showToastL(response.getErrorMessage() == null ? getString(R.string.server_error) : response.getErrorMessage());
        }
    }

    @Override
    public void removeEmail(String email) {
        // remove takes the first match, which is the only one since the list has no duplicates.
        emailList.remove(email);
        adapter.setData(emailList);
    }

    @Override
    public void onDestroyView() {
        // Once unregistered, a response that arrives after the view is gone is not delivered to
        // this dialog.
        BusProvider.getInstance().unregister(this);
        binding = null;
        super.onDestroyView();
    }
}
