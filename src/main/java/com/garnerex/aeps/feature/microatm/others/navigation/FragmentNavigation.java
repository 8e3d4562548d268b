/*
 * Declares the fragment navigation operations: replacing the fragment in a container with or
 * without a back-stack entry, and returning to the home screen.
 */
package com.garnerex.aeps.feature.microatm.others.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public interface FragmentNavigation {
    void replaceFragment(int containerId, FragmentActivity activity, Fragment fragment, Bundle bundle, String tag);

    void replaceFragmentWithoutBackStack(int containerId, FragmentActivity activity, Fragment fragment, Bundle bundle, String tag);
    void goToHomeFragment(FragmentActivity activity);
}
