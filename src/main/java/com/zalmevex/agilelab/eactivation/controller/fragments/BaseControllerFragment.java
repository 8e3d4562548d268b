/*
 * Base controller fragment that receives module callbacks; for response code 401 it starts
 * LoginActivity for a result through its host activity, and it ignores every other code.
 */
package com.zalmevex.agilelab.eactivation.controller.fragments;

import androidx.lifecycle.viewmodel.CreationExtras;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zalmevex.agilelab.eactivation.login.activities.LoginActivity;
import com.zalmevex.agilelab.eactivation.other.activities.BaseAuthCheckActivity;

import unnamed.ModuleInteractionListener;

public class BaseControllerFragment extends Fragment implements ModuleInteractionListener {

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public void onModuleInteraction(int responseCode, Bundle responseData) {
        // 401: session no longer valid, send the user back to login
        if (401 == responseCode) {
            // The result returns to the hosting activity under loginRequestCode; getActivity() is
            // null if the fragment is detached.
            getActivity().startActivityForResult(new Intent(getActivity(), LoginActivity.class), BaseAuthCheckActivity.loginRequestCode);
        }
    }
}
