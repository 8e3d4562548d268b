package com.zalmevex.apblib.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zalmevex.apblib.R;

/**
 * A non-cancelable dialog with a proceed button and an optional skip button. The choice is
 * reported through ForceUploadDialogCallback.
 */
public class DialogForceUpload extends APBBaseDialogFragment implements View.OnClickListener {

    private View mView;
    private ForceUploadDialogCallback mCallback;

    private static final String IS_SKIP_VISIBLE = "isSkipVisible";


    public interface ForceUploadDialogCallback {
        void onProceedClick();
        void onSkipClicked();
    }

    private void init() {

        // This expects the fragment to come from newInstance, which is what puts this flag into
        // the arguments.
        final boolean isSkipVisible = getArguments().getBoolean(IS_SKIP_VISIBLE);

        View btnSkip = mView.findViewById(R.id.btn_force_up_skip);

        if (isSkipVisible) {
            btnSkip.setOnClickListener(this);
        } else {
            // A hidden skip button never gets a listener, so onSkipClicked can fire only when the
            // flag was true.
            btnSkip.setVisibility(View.GONE);
        }

        mView.findViewById(R.id.btn_dialog_proceed).setOnClickListener(this);
    }

    ///////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////// Static Methods //////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////

    public static DialogForceUpload newInstance(boolean isSkipVisible, ForceUploadDialogCallback callback) {
        final Bundle args = new Bundle();
        args.putBoolean(IS_SKIP_VISIBLE, isSkipVisible);
        final DialogForceUpload fragment = new DialogForceUpload();
        fragment.setArguments(args);
        // The callback lives only in this field. Unlike the flag, it is not kept in the arguments
        // bundle, so a dialog that the system restores has none and closes at once (onCreate).
        fragment.setListener(callback);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_force_up_skip) {
            mCallback.onSkipClicked();
        } else if (v.getId() == R.id.btn_dialog_proceed) {
            mCallback.onProceedClick();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog rebuilt by the system after rotation or process death has lost its callback;
        // its owner asks again and shows a new dialog.
        if (mCallback == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_force_upload, null);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps do nothing, so the user must pick a button.
        setCancelable(false);
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void setListener(ForceUploadDialogCallback mCallback) {
        this.mCallback = mCallback;
    }
}
