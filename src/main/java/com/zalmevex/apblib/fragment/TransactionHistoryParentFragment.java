/*
 * Abstract base for transaction-history screens that share the same error, retry and progress
 * views. A subclass assigns mView, calls init to bind the views and the retry listener, and
 * implements onRetryClicked, which the retry button triggers. onCreate sets FLAG_SECURE on the
 * host window, which keeps its content out of screenshots and non-secure displays.
 */
package com.zalmevex.apblib.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.Resource;

import androidx.lifecycle.viewmodel.CreationExtras;

public abstract class TransactionHistoryParentFragment extends FragmentAPBBase implements View.OnClickListener {

    /**
     * These views stay null until init runs against mView.
     */
    protected FrameLayout errorLayout;
    protected Button retryButton;
    protected View progressView;
    protected View mView;
    protected TextView errorView;

    /**
     * mView must be assigned before this call, or every lookup fails.
     */
    protected void init() {
        errorLayout = mView.findViewById(R.id.error_layout);
        progressView = mView.findViewById(R.id.progress_dialog);
        retryButton = mView.findViewById(R.id.btn_retry);
        errorView = mView.findViewById(R.id.tv_error_message);
        retryButton.setOnClickListener(this);
    }

    protected void hideRetry() {
        retryButton.setVisibility(View.GONE);
    }

    /**
     * The null checks here and in showProgressDialog make both methods no-ops before init;
     * hideRetry and showErrorLayout need init to have run first.
     */
    protected void hideErrorLayout() {
        if (errorLayout != null) {
            errorLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    protected void showProgressDialog(boolean show) {
        if (progressView != null) {
            if (show) {
                progressView.setVisibility(View.VISIBLE);
            } else {
                progressView.setVisibility(View.GONE);
            }
        }
    }

    protected void showErrorLayout(String message) {
        // A null or empty message falls back to the default error string.
        final String errSegment = TextUtils.isEmpty(message) ? Resource.toString(R.string.message_default_error) : message;
        errorView.setText(errSegment);
        errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        int cntId = view.getId();
        if (cntId == R.id.btn_retry) {
            onRetryClicked();
        }
    }

    protected abstract void onRetryClicked();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the flag on the host activity's window, so it affects the whole activity, not just
        // this fragment.
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }
}
