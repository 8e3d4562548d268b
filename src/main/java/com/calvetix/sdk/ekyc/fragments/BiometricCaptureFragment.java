/*
 * Shows the lender's terms in a checkbox and a fingerprint capture area that becomes tappable only
 * while the box is checked. Tapping the enabled area checks for a network connection and then
 * starts a capture through FingerCapture with this fragment as the callback. The result comes back
 * in pidData, which hands a successful PIDBean to the host activity's OnBiometricInputListener or
 * broadcasts a failure JSON through Utillities. The host is bound in onAttach and released in
 * onDetach, and onStart resets the checkbox to unchecked each time.
 */
package com.calvetix.sdk.ekyc.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.calvetix.sdk.ekyc.R;
import com.calvetix.sdk.ekyc.fingercapture.fingerscan.CallBackInterface;
import com.calvetix.sdk.ekyc.fingercapture.fingerscan.FingerCapture;
import com.calvetix.sdk.ekyc.fingercapture.pidblock.PIDBean;
import com.calvetix.sdk.ekyc.utils.Utillities;

import org.json.JSONObject;

public class BiometricCaptureFragment extends Fragment implements CallBackInterface, View.OnClickListener {

    private static final String ARG_LENDER_AGREEMENT_TERMS = "ARG_LENDER_AGREEMENT_TERMS";
    private static final String TAG = "BiometricCapture";
    private TextView tv_lender_welcometo,txt_finger_capture;
    private CheckBox cb_terms;
    /**
     * The host activity, set in onAttach and null after onDetach.
     */
    private OnBiometricInputListener biometricInputListener;
    private LinearLayout linear_finger_capture;
    private ImageView img_finger_capture;
    /**
     * Loaded in onCreateView and played on the capture area each time the terms box becomes
     * checked.
     */
    Animation shake;


    /**
     * Stores the terms text in the arguments; a null or blank value makes onStart show the default
     * agreement text instead.
     */
    public static BiometricCaptureFragment newInstance(String lenderAgreementTerms) {
        BiometricCaptureFragment fragment = new BiometricCaptureFragment();
        Bundle args = new Bundle();
        args.putString(ARG_LENDER_AGREEMENT_TERMS, lenderAgreementTerms);
        fragment.setArguments(args);
        return fragment;
    }

    public interface OnBiometricInputListener {
        /**
         * @param pidBean the bean pidBean which
         * has the required finger print public key blocks.
         */
        void onValidBiometricInput(PIDBean pidBean);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnBiometricInputListener) {
            biometricInputListener = (OnBiometricInputListener) context;
        } else {
            // Attaching to a host without OnBiometricInputListener throws RuntimeException, so the
            // host contract is checked before any capture can start.
            throw new RuntimeException(context.toString() + " must implement OnBiometricInputListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.federal_sdk_fragment_biometric_capture, container, false);
        tv_lender_welcometo = (TextView) view.findViewById(R.id.tv_lender_welcometo);
        cb_terms =(CheckBox) view.findViewById(R.id.cb_terms);
        img_finger_capture = (ImageView)view.findViewById(R.id.img_finger_capture);
        txt_finger_capture = (TextView)view.findViewById(R.id.txt_finger_capture);
        txt_finger_capture.setTextColor( getContext().getResources().getColor(R.color.federal_sdk_normal_txt_grey));
        txt_finger_capture.setTypeface(null, Typeface.NORMAL);
        linear_finger_capture = (LinearLayout) view.findViewById(R.id.linear_finger_capture);
        // The fragment is the area's click listener, but the area starts disabled and not
        // clickable, so taps do nothing until the terms box is checked.
        linear_finger_capture.setOnClickListener(this);
        linear_finger_capture.setEnabled(false);
        linear_finger_capture.setClickable(false);
        shake = AnimationUtils.loadAnimation(getActivity(), R.anim.federal_sdk_shake_img);// load the animation
        return view;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        biometricInputListener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        tv_lender_welcometo.setText(getString(R.string.federal_sdk_welcome_to));
        // Terms come from the arguments when non-null and not blank after trimming, otherwise from
        // the default agreement resource.
        cb_terms.setText(String.valueOf((getLenderAgreementTerms() != null) && !(getLenderAgreementTerms().trim().isEmpty())? getLenderAgreementTerms() :getActivity().getString(R.string.federal_sdk_agreement)));
        // A view keeps only one click listener, so the anonymous listener set just below replaces
        // this one and checkbox taps are handled there.
        cb_terms.setOnClickListener(this);
        // The box is reset to unchecked on every onStart, so after the fragment comes back to the
        // foreground the user has to accept the terms again before capturing.
        cb_terms.setChecked(false);
        cb_terms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox cb = (CheckBox) v;
                // A CheckBox toggles its state before calling the click listener, so isChecked
                // already gives the new state here.
                if (cb.isChecked()) {
                    linear_finger_capture.setEnabled(true);
                    linear_finger_capture.setClickable(true);
                    txt_finger_capture.setTypeface(null, Typeface.BOLD);
                    txt_finger_capture.setTextColor( getContext().getResources().getColor(R.color.federal_sdk_federal_bank_blue));
                    linear_finger_capture.startAnimation(shake);// start the animation
                } else {
                    linear_finger_capture.setEnabled(false);
                    linear_finger_capture.setClickable(false);
                    txt_finger_capture.setTypeface(null, Typeface.NORMAL);
                    txt_finger_capture.setTextColor( getContext().getResources().getColor(R.color.federal_sdk_normal_txt_grey));
                }
            }
        });
        // Matches the capture area to the unchecked box set above: disabled, not clickable, normal
        // grey text.
        linear_finger_capture.setEnabled(false);
        linear_finger_capture.setClickable(false);
        txt_finger_capture.setTypeface(null, Typeface.NORMAL);
        txt_finger_capture.setTextColor( getContext().getResources().getColor(R.color.federal_sdk_normal_txt_grey));
    }


    /**
     * Callback method implementer to obtain the response from finger print sdk and pass the
     * response back to the activity.
     *
     * @param bean the bean which contains the required finger print key blocks.
     * @param resultCode the requested response code
     * @param message the requested response description.
     */
    @Override
    public void pidData(PIDBean bean, int resultCode, String message) {
        // Maps capture result codes to outcomes. Code 0 with a non-null bean goes to the listener,
        // and code 0 with a null bean does nothing. Codes 1 to 4 broadcast failure codes "112" to
        // "115" carrying the message. Any other code broadcasts "116" with a fixed message and drops
        // the message.
        switch (resultCode) {
            case 0:
                if (bean != null) {
                    biometricInputListener.onValidBiometricInput(bean);
                }
                break;
            case 1:

                // Each failure case passes the status name, its own code, an empty third value and
                // the capture message to createEkycResponseJson, then broadcasts the JSON text
                // through the activity.
                JSONObject failureObject = Utillities.createEkycResponseJson("FINGER_CAPTURE_FAILURE_STATUS",
                        "112","", message);
                Utillities.broadcastEkycAcknowledgment(getActivity(), failureObject.toString());
                break;

            case 2:
                JSONObject failureObject1 = Utillities.createEkycResponseJson("FINGER_CAPTURE_FAILURE_STATUS",
                        "113","", message);
                Utillities.broadcastEkycAcknowledgment(getActivity(), failureObject1.toString());
                break;
            case 3:
                JSONObject failureObject2 = Utillities.createEkycResponseJson("FINGER_CAPTURE_FAILURE_STATUS",
                        "114","", message);
                Utillities.broadcastEkycAcknowledgment(getActivity(), failureObject2.toString());
                break;
            case 4:
                JSONObject failureObject3 = Utillities.createEkycResponseJson("FINGER_CAPTURE_FAILURE_STATUS",
                        "115","", message);
                Utillities.broadcastEkycAcknowledgment(getActivity(), failureObject3.toString());
                break;
            default:
                JSONObject failureObject4 = Utillities.createEkycResponseJson("FINGER_CAPTURE_FAILURE_STATUS",
                        "116","", "Unknown error occurred while performing the biometric capture.");
                Utillities.broadcastEkycAcknowledgment(getActivity(), failureObject4.toString());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.linear_finger_capture) {

                // With no network a short toast is shown and no capture starts.
                if (!Utillities.isNetworkAvailable(getContext())) {
                    Toast.makeText(getContext(), getContext().getString(R.string.federal_sdk_error_network_connection),
                            Toast.LENGTH_SHORT).show();
                } else {
                    // Passing this fragment as the callback is what routes the capture result into
                    // pidData.
                    FingerCapture.getInstance().capture(getActivity(), this,"P",true);

                }
        }
    }
    private String getLenderAgreementTerms(){
        // Reads the terms stored by newInstance, so the fragment expects to have been created
        // there with arguments set.
        return getArguments().getString(ARG_LENDER_AGREEMENT_TERMS);
    }

}
