package com.zalmevex.apblib;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.fragment.FragmentFingerprintGeneric;
import com.zalmevex.apblib.util.Resource;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.biometric.pidblock.PIDDataClass;

import unnamed.ObservableLiveData;

/**
 * Shows one FragmentFingerprintGeneric in a container and counts failed biometric attempts. Once
 * the limit is reached, the error goes to the listener.
 */
public class FingerprintHandler implements FragmentFingerprintGeneric.OnFingerPrintClickListener {
    private static final int DEFAULT_BIOMETRIC_ATTEMPTS_THRESHOLD = 3;
    private FragmentFingerprintGeneric mFragment;
    /**
     * Only ever increased in this class, so the count runs for the life of the handler, shared by
     * both biometricError overloads.
     */
    private int mBiometricAttempts;
    private int mFragmentContainerView;
    private FragmentManager mFragmentManager;

    /**
     * Biometric Constructor
     *
     * @param fragmentContainerView ID of fragment container view where Biometric fragment will appear.
     * @param fragmentManager       pass fragment manager from activity.
     */
    public FingerprintHandler(int fragmentContainerView, FragmentManager fragmentManager) {
        mFragmentContainerView = fragmentContainerView;
        mFragmentManager = fragmentManager;
        mFragment = new FragmentFingerprintGeneric();
    }

    /**
     * Biometric Constructor
     *
     * @param fragmentContainerView ID of fragment container view where Biometric fragment will appear.
     * @param fragmentManager       pass fragment manager from activity.
     * @param usePidBlock           passed on to the fingerprint fragment.
     */
    public FingerprintHandler(int fragmentContainerView, FragmentManager fragmentManager, boolean usePidBlock) {
        mFragmentContainerView = fragmentContainerView;
        mFragmentManager = fragmentManager;
        mFragment = new FragmentFingerprintGeneric(usePidBlock);
    }

    public ObservableLiveData<PIDDataClass> getPidLiveData() {
        return mFragment.getPidLiveData();
    }

    private FragmentFingerprintGeneric setGenericFragment(String fingerprintContext, String header, FragmentFingerprintGeneric.OnFingerprintFragmentResultListener listener, FragmentFingerprintGeneric.OnFingerPrintClickListener clickListener) {
        Bundle bundle = new Bundle();
        bundle.putString("fingerprintContext", fingerprintContext);
        // A null or empty header is stored as "".
        bundle.putString("fingerprintHeader", TextUtils.isEmpty(header) ? "" : header);
        // The same fragment instance is reused, so each open overwrites its arguments and both
        // listeners.
        mFragment.setArguments(bundle);
        mFragment.setFingerprintResultListener(listener);
        mFragment.setFingerprintClickListener(clickListener);
        return mFragment;
    }

    public void biometricError(String error, FragmentFingerprintGeneric.OnFingerprintFragmentResultListener mListener) {
        mBiometricAttempts++;
        // With a limit of 3, the first error shows 2 attempts left, the second shows 1, and the
        // third goes to the listener.
        if (mBiometricAttempts < DEFAULT_BIOMETRIC_ATTEMPTS_THRESHOLD) {
            mFragment.setFingerError(Resource.toString(R.string.apb_attempts_left, error, DEFAULT_BIOMETRIC_ATTEMPTS_THRESHOLD - mBiometricAttempts + ""));
        } else {
            // With a null listener, the final attempt only updates the count.
            if (mListener != null)
                mListener.onFingerprintError(error);
        }
    }

    @Override
    public boolean onFingerPrintViewClicked() {
        return false;
    }

    public void openFingerprintScreen(String context, String header, boolean shouldAddToBackStack, FragmentFingerprintGeneric.OnFingerprintFragmentResultListener listener, FragmentFingerprintGeneric.OnFingerPrintClickListener clickListener) {
        mFragment = setGenericFragment(context, header, listener, clickListener);
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        if (shouldAddToBackStack)
            fragmentTransaction.addToBackStack("fingerprint");
        // An already added fragment is not added again. Reopening only refreshes its arguments and
        // listeners.
        if (!mFragment.isAdded())
            fragmentTransaction.add(mFragmentContainerView, mFragment).commitAllowingStateLoss();
    }


    /**
     * Open Fingerprint Screen Overloaded Method
     *
     * @param context        pass context of the fields whose value is to be fetched.
     * @param shouldAddToBST pass true to add to Back Stack, false otherwise.
     * @param mListener      fragment callback listener for fetching back result to activity.
     */
    public void openFingerprintScreen(String context, boolean shouldAddToBST, FragmentFingerprintGeneric.OnFingerprintFragmentResultListener mListener) {
        // The shorter overloads pass this handler as the click listener, which always returns
        // false.
        openFingerprintScreen(context, null, shouldAddToBST, mListener, this);
    }

    /**
     * Open Fingerprint Screen Overloaded Method
     *
     * @param context        pass context of the fields whose value is to be fetched.
     * @param shouldAddToBST pass true to add to Back Stack, false otherwise.
     */
    public void openFingerprintScreen(String context, boolean shouldAddToBST) {
        // There is no result listener, so a final biometricError with the ui-only overload reports
        // nothing.
        openFingerprintScreen(context, null, shouldAddToBST, null, this);
    }

    /**
     * Open Fingerprint Screen Overloaded Method
     *
     * @param context        pass context of the fields whose value is to be fetched.
     * @param header         pass header of the fingerprint screen.
     * @param shouldAddToBST pass true to add to Back Stack, false otherwise.
     * @param mListener      fragment callback listener for fetching back result to activity.
     */
    public void openFingerprintScreen(String context, String header, boolean shouldAddToBST, FragmentFingerprintGeneric.OnFingerprintFragmentResultListener mListener) {
        openFingerprintScreen(context, header, shouldAddToBST, mListener, this);
    }

    /**
     * Biometric Error Display
     *
     * @param error    pass error message.
     * @param context  pass context of the fields whose value is to be fetched.
     * @param listener fragment callback listener, notified once the attempts are used up.
     */
    public void biometricError(String error, String context, FragmentFingerprintGeneric.OnFingerprintFragmentResultListener listener) {
        mBiometricAttempts++;
        // Unlike the other overload, this shows a toast and reopens the screen on the back stack.
        // The listener must be non-null once attempts run out.
        if (mBiometricAttempts < DEFAULT_BIOMETRIC_ATTEMPTS_THRESHOLD) {
            // The second failure shows the error followed by "1 Attempt left".
            Util.showToastL(error + "\n" + (DEFAULT_BIOMETRIC_ATTEMPTS_THRESHOLD - mBiometricAttempts) + " Attempt left");
            openFingerprintScreen(context, true, listener);
        } else {
            listener.onFingerprintError(error);
        }
    }

    /**
     * Error Display on fingerprint fragment
     *
     * @param error error to display on fragment
     */
    public void showError(String error) {
        mFragment.setFingerError(error);
    }

}
