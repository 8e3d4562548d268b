/*
 * Shows consent text that cannot be cancelled and, once the user accepts, saves that consent with
 * SaveAadharConsentTask before opening APBActivity on a fragment chosen by the caller.
 * saveConsentRequest must run before the view is created, because it stores the text shown as the
 * message and builds the save request from the consent response and the stored mobile number. The
 * save runs as an RxJava Single. Its Disposable is kept so that onDestroyView can stop a request
 * still in flight and hide the loading dialog it raised.
 */
package com.zalmevex.apblib.vehicleinsurance.dialog;

import androidx.lifecycle.viewmodel.CreationExtras;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.dialog.APBBaseDialogFragment;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.pmjjby.dto.ConsentContentBean;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.vehicleinsurance.dto.AadharConsentResponseDto;
import com.zalmevex.apblib.vehicleinsurance.dto.SaveAadharConsentRequestDto;
import com.zalmevex.apblib.vehicleinsurance.task.SaveAadharConsentTask;
import com.android.volley.VolleyError;
import com.garnerex.core.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;
public class DialogShowConsent extends APBBaseDialogFragment implements View.OnClickListener {

    public static final String LOG_TAG = "DialogShowConsent";

    private View mView;
    private SaveAadharConsentRequestDto mSaveConsentRequestDto;
    private String mDescription, mContentType, mCustType;
    /**
     * Fragment id passed to APBActivity as the "whichFragmentToLoad" extra; set by
     * saveConsentRequest.
     */
    private int mFragInmsuranceWebView;
    /**
     * Set in onSubscribe when a save starts; null until the user first accepts.
     */
    private Disposable mConsentDisposable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_with_scroll, null);
        // Requested before the dialog fragment sets its window's content view, as
        // Window.requestFeature requires.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so accepting is the only way the user leaves this dialog.
        setCancelable(false);
        init();
        return mView;
    }

    private void init() {
        TextView title = (TextView) mView.findViewById(R.id.tv_dialog_title);
        TextView message = (TextView) mView.findViewById(R.id.tv_dialog_message);
        Button mPositiveButton = (Button) mView.findViewById(R.id.btn_home);

        title.setText(this.getString(R.string.apb_shop_insurance_title));
        // mDescription comes from saveConsentRequest; if that call has not run, the value is null
        // and the TextView shows empty text.
        message.setText(mDescription);
        mPositiveButton.setText(this.getString(R.string.accept_consent));
        mPositiveButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_home) {
            doAuthentication();
        }
    }

    // Saves the consent, then opens the insurance web view whatever the outcome.
    private void doAuthentication() {
        DialogUtil.showLoadingDialog(getActivity());
        // Every observer callback first dismisses the loading dialog shown above, and
        // onDestroyView also dismisses it if the request is cut short.
        new SaveAadharConsentTask(mSaveConsentRequestDto).requestRx().subscribe(new SingleObserver<CommonResponseDTO>() {

            @Override
            public void onError(Throwable e) {
                DialogUtil.dismissLoadingDialog();
                Intent returnIntent = new Intent(getContext(), APBActivity.class);
                // VolleyError and every other failure take the same path: the consent is not
                // confirmed as saved, yet the user still moves on to the chosen fragment.
                if (e instanceof VolleyError) {
                    returnIntent.putExtra("whichFragmentToLoad", mFragInmsuranceWebView);
                    ActivityUtils.INSTANCE.startSecureActivity(getActivity(), returnIntent);
                    dismissAllowingStateLoss();
                } else {
                    returnIntent.putExtra("whichFragmentToLoad", mFragInmsuranceWebView);
                    ActivityUtils.INSTANCE.startSecureActivity(getActivity(), returnIntent);
                    dismissAllowingStateLoss();
                }
            }

            @Override
            public void onSuccess(CommonResponseDTO respDto) {

                DialogUtil.dismissLoadingDialog();

                Intent returnIntent = new Intent(getContext(), APBActivity.class);


                // Each branch below sends the same intent and dismisses the dialog, so a null,
                // failed or successful response all lead to the same next screen.
                if (respDto != null) {
                    // Wraps the DTO so that its success status can be read through
                    // APBCommonRestResponse.isSuccessful.
                    APBCommonRestResponse<CommonResponseDTO> restResponse = new APBCommonRestResponse<>(respDto);
                    if (restResponse.isSuccessful()) {
                        returnIntent.putExtra("whichFragmentToLoad", mFragInmsuranceWebView);
                        ActivityUtils.INSTANCE.startSecureActivity(getActivity(), returnIntent);
                        dismissAllowingStateLoss();
                    } else {
                        returnIntent.putExtra("whichFragmentToLoad", mFragInmsuranceWebView);
                        ActivityUtils.INSTANCE.startSecureActivity(getActivity(), returnIntent);
                        dismissAllowingStateLoss();
                    }
                } else {
                    returnIntent.putExtra("whichFragmentToLoad", mFragInmsuranceWebView);
                    ActivityUtils.INSTANCE.startSecureActivity(getActivity(), returnIntent);
                    dismissAllowingStateLoss();
                }


            }

            @Override
            public void onSubscribe(Disposable d) {
                // Kept so that onDestroyView can dispose of the request if the dialog goes away
                // before a result arrives.
                mConsentDisposable = d;
            }

        });
    }

    /**
     * The response must carry data with consent data, because each getter chain below is followed
     * without null checks. fragToLoad is only stored here and used when the user accepts.
     */
    public void saveConsentRequest(AadharConsentResponseDto aadharConsentResponse, int fragToLoad) {

        mFragInmsuranceWebView = fragToLoad;

        //DataModel
        mDescription = aadharConsentResponse.getData().getConsentData().getDescription();
        mContentType = aadharConsentResponse.getData().getConsentData().getConsentType();
        mCustType = aadharConsentResponse.getData().getConsentData().getFromCustType();

        //Task Request
        mSaveConsentRequestDto = new SaveAadharConsentRequestDto();
        // The customer number is read from shared preferences under "mobileNo", and an unset value
        // becomes an empty string.
        mSaveConsentRequestDto.setCustMsisdn(APBSharedPrefrenceUtil.getString("mobileNo", ""));

        List<ConsentContentBean> consentItemsList = new ArrayList<>();
        // Exactly one consent item is sent, built from the description, type and customer type
        // shown to the user, with "MPIN" as its second argument.
        consentItemsList.add(new ConsentContentBean(mDescription, "MPIN", mContentType, mCustType));
        mSaveConsentRequestDto.setConsentDetails(consentItemsList);
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }


    /**
     * This dialog never registers with the bus, so unlike the mPIN dialogs it has nothing to
     * unregister. A consent request still running is disposed here.
     */
    @Override
    public void onDestroyView() {
        if (mConsentDisposable != null && !mConsentDisposable.isDisposed()) {
            mConsentDisposable.dispose();
            // Dismissed only when the request was still running, because otherwise the observer
            // callbacks have already dismissed it themselves.
            DialogUtil.dismissLoadingDialog();
        }
        super.onDestroyView();
    }
}
