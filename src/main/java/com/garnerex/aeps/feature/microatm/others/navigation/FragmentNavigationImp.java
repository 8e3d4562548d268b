/*
 * Implements FragmentNavigation using the activity's support FragmentManager. Both replace methods
 * attach the optional bundle as arguments and swap the fragment into the given container. They
 * differ only in whether a back-stack entry is recorded. goToHomeFragment clears every fragment
 * except MAtmHomeFragment.
 */
package com.garnerex.aeps.feature.microatm.others.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garnerex.aeps.feature.microatm.view.MAtmHomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentNavigationImp implements FragmentNavigation {
    // Removes every fragment except the home fragment and pops the back stack
    @Override
    public void goToHomeFragment(FragmentActivity fragmentActivity) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
        for (Fragment fragment : fragmentActivity.getSupportFragmentManager().getFragments()) {
            // Null entries and the home fragment are skipped, so only the other fragments are
            // removed.
            if (fragment instanceof MAtmHomeFragment || fragment == null) {
                continue;
            }
            fragmentActivity.getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            // Flag 1 is POP_BACK_STACK_INCLUSIVE. With a null name this pops every back-stack
            // entry, so back presses do not return to the removed screens.
            fragmentActivity.getSupportFragmentManager().popBackStack(null, 1);
        }
    }

    @Override
    public void replaceFragment(int containerId, FragmentActivity fragmentActivity, Fragment fragment, Bundle bundle, String tag) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
        // A null fragment makes the call do nothing.
        if (fragment != null) {
            if (bundle != null) {
                // Arguments are replaced only when a bundle is given; otherwise any arguments
                // already on the fragment stay.
                fragment.setArguments(bundle);
            }
            FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
            transaction.replace(containerId, fragment, tag);
            // The tag serves as both the fragment tag and the back-stack entry name, so a back
            // press undoes this replace.
            transaction.addToBackStack(tag);
            // commitAllowingStateLoss does not throw after the activity has saved its state, but
            // such a change can be lost if the activity is recreated.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void replaceFragmentWithoutBackStack(int containerId, FragmentActivity fragmentActivity, Fragment fragment, Bundle bundle, String tag) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
        if (fragment != null) {
            if (bundle != null) {
                fragment.setArguments(bundle);
            }
            FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
            transaction.replace(containerId, fragment, tag);
            // With no back-stack entry, a back press does not bring the previous fragment back.
            transaction.commitAllowingStateLoss();
        }
    }


}
