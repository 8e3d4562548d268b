/*
 * Base class for prepaid screens that tracks one progress loader and one alert dialog per
 * fragment, plus a DialogUtil error dialog. onViewCreated first calls the fetchArg hook. If the
 * hook throws, it shows an alert that navigates back and skips the remaining setup. Loader show
 * and hide, and dialog dismissals, are posted to the activity's UI thread and do nothing without
 * an activity. onDestroy dismisses both dialogs and sets isDestroyed, which stops later loader and
 * alert calls from showing anything. loadFragment hands navigation to a parent
 * PrepaidContainerFragment.
 */
package com.zalmevex.agilelabs.prepaid.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.utils.DialogUtil;
import com.zalmevex.agilelabs.prepaid.utils.ProgressDialog;
import com.zalmevex.agilelabs.prepaid.utils.Utils;

import unnamed.CapturingAlertDialogBuilder;
import androidx.lifecycle.viewmodel.CreationExtras;

public class BaseFragment extends Fragment {
    /**
     * Created at the end of onViewCreated, or on demand by showCurrentError. It stays null before
     * then, which is why onDestroyView checks it.
     */
    public DialogUtil dialogUtil;
    /**
     * Set only in onDestroy. showLoader and showAlert read it so that no dialog opens on a
     * destroyed fragment.
     */
    public boolean isDestroyed = false;
    private ProgressDialog progressDialog;
    private AlertDialog alertDialog;

    /**
     * The runnable checks for null and for isShowing, so passing a dialog that was never created
     * or is already closed does nothing.
     */
    void dismissDialog(Dialog dialog) {
        if (getActivity() == null) {
            return;
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    /**
     * Returns black instead of resolving the colour when the fragment has no activity or context.
     */
    public final int getColor(int id) {
        if ((getActivity() == null) || (getContext() == null)) {
            return Color.BLACK;
        }

        return ContextCompat.getColor(getContext(), id);
    }

    public void onPause() {
        super.onPause();
    }

    public void onResume() {
        super.onResume();
    }

    /**
     * The fields are nulled right after posting the dismissals. Each posted runnable holds its own
     * reference to the dialog passed in, so the dismissal still happens.
     */
    public void onDestroy() {
        dismissDialog(progressDialog);
        dismissDialog(alertDialog);

        progressDialog = null;
        alertDialog = null;

        // Set before super.onDestroy, so a showLoader runnable still queued sees the flag and
        // skips creating a loader.
        isDestroyed = true;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dialogUtil != null) dialogUtil.dismissDialog();
    }

    public void hideKeyboard() {
        if (getActivity() == null) {
            return;
        }
        // The keyboard is hidden through the focused view's window token. When nothing has focus,
        // the keyboard is left alone.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(
                    Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Subclasses override fetchArg to read their arguments, and it may throw, as
        // KonnectCAFFragment does when its bean is missing. On failure an OK alert navigates back,
        // and dialogUtil stays null.
        try {
            fetchArg();
        } catch (Exception e) {
            showAlert(
                    "Unable to init. Please try again.",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            PrepaidModule.get().goBack(getActivity());
                        }
                    });
            e.printStackTrace();
            return;
        }

        try {
            // Setting a click listener, even a null one, makes the root view clickable, so taps on
            // empty areas are consumed by it. Styling errors are swallowed so they never block
            // creating dialogUtil.
            view.setOnClickListener(null);
            view.setBackgroundColor(getColor(R.color.off_white));
        } catch (Exception e) {
            /* ignored */
        }

        dialogUtil = new DialogUtil();
    }

    /**
     * Does nothing unless the parent fragment is a PrepaidContainerFragment.
     */
    public void loadFragment(BaseFragment fragment) {
        if (getParentFragment() == null) {
            return;
        }

        if (getParentFragment() instanceof PrepaidContainerFragment) {
            ((PrepaidContainerFragment) getParentFragment()).loadFragment(fragment);
        }
    }

    /**
     * Empty hook that onViewCreated calls before any other setup.
     */
    public void fetchArg() {
    }

    public void showLoader() {
        showLoader(null);
    }

    public void showLoader(String message) {
        if (getActivity() == null) {
            return;
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideKeyboard();
                // The checks run inside the runnable because the fragment or activity may end
                // between posting and running.
                if (!isDestroyed && !getActivity().isFinishing()) {
                    // Only one loader can be shown at a time. A second call while it is showing
                    // returns early and does not update the message.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        return;
                    }

                    progressDialog = new ProgressDialog(getActivity(), message);
                    progressDialog.show();
                }
            }
        });
    }

    public void hideLoader() {
        if (getActivity() == null) {
            return;
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The field keeps the dismissed dialog. The next showLoader sees it is not showing
                // and creates a new one.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * The one-message overloads show a single "OK" button. The two-callback overloads use "Yes"
     * and "No". Every overload that takes no gravity centres the dialog.
     */
    public void showAlert(String message) {
        showAlert(null, message, "OK", null, null, null, Gravity.CENTER);
    }

    public void showAlert(String message, DialogInterface.OnClickListener positiveCallback) {
        showAlert(null, message, "OK", positiveCallback, null, null, Gravity.CENTER);
    }

    public void showAlert(
            String title,
            String message,
            DialogInterface.OnClickListener positiveCallback,
            DialogInterface.OnClickListener negativeCallback) {
        showAlert(title, message, "Yes", positiveCallback, "No", negativeCallback, Gravity.CENTER);
    }

    public void showAlert(
            String title,
            String message,
            String positiveButtonText,
            DialogInterface.OnClickListener positiveCallback,
            String negativeButtonText,
            DialogInterface.OnClickListener negativeCallback) {
        showAlert(
                title,
                message,
                positiveButtonText,
                positiveCallback,
                negativeButtonText,
                negativeCallback,
                Gravity.CENTER);
    }

    public void showAlert(
            String title,
            String message,
            DialogInterface.OnClickListener positiveCallback,
            DialogInterface.OnClickListener negativeCallback,
            int gravity) {
        showAlert(title, message, "Yes", positiveCallback, "No", negativeCallback, gravity);
    }

    public void showAlert(
            final String title,
            final String message,
            final String positiveButtonText,
            final DialogInterface.OnClickListener positiveCallback,
            final String negativeButtonText,
            final DialogInterface.OnClickListener negativeCallback,
            final int gravity) {
        // The message is logged before the activity check, so it is logged even when no dialog can
        // be shown.
        Utils.log(message);

        if (getActivity() == null) {
            return;
        }

        // Unlike the loader methods, this does not post to the UI thread, so callers must already
        // be on it.
        if (!isDestroyed && !getActivity().isFinishing()) {
            CapturingAlertDialogBuilder builder = new CapturingAlertDialogBuilder(getActivity());

            if (title != null) builder.setHeaderText(title);
            if (message != null) builder.setMessage(message);

            // A null button text leaves that button out, and its callback is then never used.
            if (positiveButtonText != null) {
                builder.setPositiveButton(
                        positiveButtonText,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The dialog is dismissed before the caller's callback runs, and
                                // that callback may be null.
                                dismissDialog(alertDialog);
                                if (positiveCallback != null) positiveCallback.onClick(dialog, which);
                            }
                        });
            }

            if (negativeButtonText != null) {
                builder.setNegativeButton(
                        negativeButtonText,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dismissDialog(alertDialog);
                                if (negativeCallback != null) negativeCallback.onClick(dialog, which);
                            }
                        });
            }

            // Not cancelable, so the Back key and outside taps cannot close it. Only a button can.
            builder.setCancelable(false);

            // Each call overwrites alertDialog, so dismissAlertDialog and onDestroy reach only the
            // most recent alert.
            alertDialog = builder.create();
            alertDialog.getWindow().setGravity(gravity);
            alertDialog.show();
        }
    }

    public void dismissAlertDialog() {
        dismissDialog(alertDialog);
    }

    /**
     * Joins the message and code with a space, so ("Failed", "E12") becomes "Failed E12". The
     * dialog goes through DialogUtil, so dismissAlertDialog does not close it, but onDestroyView
     * does.
     */
    public void showCurrentError(String message, String errorCode) {
        String showErrorMessage =
                String.format("%s %s", message, errorCode);

        if (dialogUtil == null) dialogUtil = new DialogUtil();

        dialogUtil.showDialog(
                getActivity(),
                showErrorMessage,
                getResources().getString(R.string.close),
                "",
                false,
                R.color.mpin_error_dialog_textcolor,
                R.color.mpin_error_dialog_bgcolor,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogUtil.dismissDialog();
                    }
                });
    }
}
