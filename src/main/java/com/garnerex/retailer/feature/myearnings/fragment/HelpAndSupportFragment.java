/*
 * Shows a help screen with phone, SMS and email contact buttons and, in one mode, an underlined
 * link to an FAQ web page. onCreateView inflates the binding and reads the "whichFragmentToLoad"
 * argument into which. onViewCreated then uses that value, with 420 as the special mode, to decide
 * whether the SMS row and FAQ title are shown and which number string the phone and SMS buttons
 * use. Each contact button logs an analytics click through eventClick and then launches an intent
 * through ActivityUtils.startSecureActivity. The binding exists only from onCreateView to
 * onDestroyView, so getBinding may only be called in that window.
 */
package com.garnerex.retailer.feature.myearnings.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.activity.ComponentActivity;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.WebviewActivity;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.databinding.FragmentHelpAndSupportBinding;
import com.garnerex.core.ActivityUtils;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.internal.Intrinsics;

public final class HelpAndSupportFragment extends FragmentAPBBase {

    public HelpAndSupportFragment() {}
    /**
     * Mode selector. It starts at 0, and onCreateView overwrites it with null when there are no
     * arguments, or with -999 when the arguments lack the key. Every check treats null as 0, so
     * only an explicit 420 turns on the alternate mode.
     */
    private Integer which = 0;
    /**
     * Non-null only while the view exists, and cleared in onDestroyView so the fragment does not
     * keep a destroyed view alive.
     */
    private FragmentHelpAndSupportBinding _binding;

    /**
     * Opens the dialer with the number already filled in rather than placing the call. The
     * CALL+_BTN event is logged before the launch, so it is recorded even if no dialer handles the
     * intent; for example, tel "12345" becomes the URI "tel:12345".
     */
    public final void callOnClick(String tel) {
        Intrinsics.checkNotNullParameter(tel, "tel");
        eventClick(Intrinsics.stringPlus(FirebaseEventType.CALL.name(), FirebaseEventType._BTN));
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(Intrinsics.stringPlus("tel:", tel)));
        ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), intent);
    }

    public final void emailOnClick(String mailId) {
        Intrinsics.checkNotNullParameter(mailId, "mailId");
        eventClick(Intrinsics.stringPlus(FirebaseEventType.EMAIL.name(), FirebaseEventType._BTN));

        // Uri.fromParts encodes mailId as the scheme-specific part of a mailto URI. The chooser,
        // titled with faq_choose_mail, lets the user pick which mail app handles it.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", mailId, null));
        ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), Intent.createChooser(intent, getString(R.string.faq_choose_mail)));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE is set on the host activity's whole window, which blocks screenshots and
        // insecure displays. It therefore outlasts this fragment, and nothing here clears it.
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        _binding = FragmentHelpAndSupportBinding.inflate(inflater, container, false);
        // Read here, before onViewCreated runs, because every branch and click handler below
        // depends on this value.
        which = getArguments() == null ? null
                : getArguments().getInt("whichFragmentToLoad", -999);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _binding = null;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Mode 420 shows the SMS row and the underlined FAQ title, and puts call_number into both
        // the SMS and call labels. In any other mode these views keep whatever text and visibility
        // the layout gives them.
        if ((which == null ? 0 : which.intValue()) == 420) {
            int callNumber = R.string.call_number;
            getBinding().llClickSms.setVisibility(View.VISIBLE);
            getBinding().tvTransactionTitle.setVisibility(View.VISIBLE);
            getBinding().tvTransactionTitle.setText(getString(R.string.faq));
            // OR-ing in the underline bit keeps the paint flags the TextView already has, such as
            // anti-aliasing.
            getBinding().tvTransactionTitle.setPaintFlags(getBinding().tvTransactionTitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            getBinding().txtSms.setText(getString(callNumber));
            getBinding().txtCall.setText(getString(callNumber));
        }

        // Registered in every mode. The target URL is the FAQ base from APBLibApp with
        // "mitraFaq.html" appended, and the HelpSupport flag goes to WebviewActivity as an extra.
        getBinding().tvTransactionTitle.setOnClickListener(v -> {
            String loadUrl = Intrinsics.stringPlus(APBLibApp.getFAQ(), "mitraFaq.html");
            Intent intent = new Intent(getActivity(), WebviewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("HelpSupport", true);
            bundle.putString("loadUrl", loadUrl);
            intent.putExtras(bundle);
            ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), intent);
        });

        getBinding().helpBack.setOnClickListener(v -> {
            ComponentActivity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        });

        // Uses the same mode test as the label setup, so the dialled number matches the
        // call_number text shown in mode 420; other modes use faq_phone_and_sms.
        getBinding().clickPhone.setOnClickListener(v-> {
            if ((which == null ? 0 : which.intValue()) == 420) {
                String callNumber = getString(R.string.call_number);
                Intrinsics.checkNotNullExpressionValue(callNumber, "getString(R.string.call_number)");
                callOnClick(callNumber);
            } else {
                String phoneAndSms = getString(R.string.faq_phone_and_sms);
                Intrinsics.checkNotNullExpressionValue(phoneAndSms, "getString(R.string.faq_phone_and_sms)");
                callOnClick(phoneAndSms);
            }
        });

        getBinding().clickSms.setOnClickListener(v -> {
            if ((which == null ? 0 : which.intValue()) == 420) {
                String callNumber = getString(R.string.call_number);
                Intrinsics.checkNotNullExpressionValue(callNumber, "getString(R.string.call_number)");
                smsOnClick(callNumber);
            } else {
                String phoneAndSms = getString(R.string.faq_phone_and_sms);
                Intrinsics.checkNotNullExpressionValue(phoneAndSms, "getString(R.string.faq_phone_and_sms)");
                smsOnClick(phoneAndSms);
            }
        });

        getBinding().clickMail.setOnClickListener(v-> {
            String faqMails = getString(R.string.faq_mails);
            Intrinsics.checkNotNullExpressionValue(faqMails, "getString(R.string.faq_mails)");
            emailOnClick(faqMails);
        });
    }

    /**
     * Opens an SMS composer addressed to tel with the faq_message text prefilled as "sms_body",
     * after logging the SMS+_BTN event.
     */
    public final void smsOnClick(String tel) {
        Intrinsics.checkNotNullParameter(tel, "tel");
        eventClick(Intrinsics.stringPlus(FirebaseEventType.SMS.name(), FirebaseEventType._BTN));
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(Intrinsics.stringPlus("sms:", tel)));
        intent.putExtra("sms_body", getString(R.string.faq_message));
        ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), intent);
    }

    /**
     * Throws a NullPointerException if called before onCreateView or after onDestroyView, so click
     * handlers depend on the view still being alive when they fire.
     */
    private FragmentHelpAndSupportBinding getBinding() {
        FragmentHelpAndSupportBinding tmp = _binding;
        Intrinsics.checkNotNull(tmp);
        return tmp;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    /**
     * Screen and journey values that FragmentAPBBase reads through these overrides for analytics.
     */
    @Override
    public FirebaseScreenName getEventScreenName() {
        return FirebaseScreenName.HELP;
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return FirebaseJourneyName.MYEARNING;
    }
}
