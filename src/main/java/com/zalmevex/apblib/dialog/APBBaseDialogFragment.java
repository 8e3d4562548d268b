/*
 * Dialog base class whose show replaces the framework's version with a manual add and commit, so
 * subclasses can be shown even after the host has saved its state.
 */
package com.zalmevex.apblib.dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.util.LogUtils;

public class APBBaseDialogFragment extends DialogFragment {
    private static final String LOG_TAG = "APBBaseDialogFragment";

    /**
     * Adds the dialog through a transaction; an IllegalStateException on commit is logged instead of crashing.
     */
    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        try {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(this, tag);
            // Because state loss is allowed, the add may be dropped if the host's state is later
            // restored.
            fragmentTransaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            LogUtils.errorLog(LOG_TAG, "Exception", e);
        }
    }
}
