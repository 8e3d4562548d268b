package com.zalmevex.agilelabs.prepaid.network;

import android.content.Context;
import android.widget.Toast;

import com.zalmevex.agilelabs.prepaid.fragment.BaseFragment;

/**
 * Listener bound to the screen that made the call. A failure that the caller does not handle
 * itself hides that screen's loader and shows the message in an alert (a toast when the caller is
 * only a context).
 */
public abstract class WebResponseWrapper<T> extends OnwebServiceListener<T> {

    private final BaseFragment fragment;
    private final Context context;

    public WebResponseWrapper(BaseFragment fragment) {
        this.fragment = fragment;
        this.context = null;
    }

    public WebResponseWrapper(Context context) {
        this.fragment = null;
        this.context = context;
    }

    @Override
    public void onWebserviceFailed(String errorMessage) {
        if (fragment != null) {
            fragment.hideLoader();
            if (fragment.getActivity() != null && !fragment.isDestroyed) {
                fragment.getActivity().runOnUiThread(() -> fragment.showAlert(errorMessage));
            }
        } else if (context != null) {
            Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
        }
    }
}
