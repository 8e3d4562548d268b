package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentTransactions {

    /**
     * The fragment's simple class name is both its tag and its back stack entry name, so two
     * instances of one class share them.
     */
    public static void commitFragment(FragmentManager fragmentManager, int containerId, Fragment fragment, boolean isAdding, boolean isAddToBackStack, boolean isAnimate, Bundle bundle) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        // Custom animations apply only to operations added after this call, so this must stay
        // before add or replace.
        if (isAnimate) {
            ft.setCustomAnimations(AnimIds.trans_zoom_enter, AnimIds.fade_out, AnimIds.trans_left_in, AnimIds.fade_out);
        }
        if (isAdding) {
            ft.add(containerId, fragment, fragment.getClass().getSimpleName());
        } else {
            ft.replace(containerId, fragment, fragment.getClass().getSimpleName());
        }
        if (isAddToBackStack) {
            ft.addToBackStack(fragment.getClass().getSimpleName());
        }
        ft.commit();


    }

    /**
     * Always adds, pushes onto the back stack and animates.
     */
    public static void addFragment(FragmentManager fragmentManager, int containerId, Fragment fragment, Bundle bundle) {
        commitFragment(fragmentManager, containerId, fragment, true, true, true, bundle);
    }

    public static void replaceFragment(FragmentManager fragmentManager, int containerId, Fragment fragment, Bundle bundle) {
        commitFragment(fragmentManager, containerId, fragment, false, true, true, bundle);
    }

    public static void replaceFragment(FragmentManager fragmentManager, int containerId, Fragment fragment) {
        replaceFragment(fragmentManager, containerId, fragment, null);
    }

    /**
     * Replaces the container's fragment and pushes the change onto the back stack.
     */
    public static void replaceFragmentWithBackStack(FragmentManager fragmentManager, int containerId, Fragment fragment, Bundle bundle) {
        commitFragment(fragmentManager, containerId, fragment, false, true, true, bundle);
    }

    /**
     * Adds the fragment over the container's one and pushes the change onto the back stack.
     */
    public static void addFragmentWithBackStack(FragmentManager fragmentManager, int containerId, Fragment fragment, Bundle bundle) {
        commitFragment(fragmentManager, containerId, fragment, true, true, true, bundle);
    }

    /**
     * Adds a root fragment: no back stack entry and no animation, so back leaves the screen.
     */
    public static void addFragment(FragmentManager fragmentManager, int containerId, Fragment fragment) {
        commitFragment(fragmentManager, containerId, fragment, true, false, false, null);
    }

    public static void popBackStack(FragmentManager fragmentManager) {
        fragmentManager.popBackStack();
    }

    /**
     * Back leaves the screen when nothing is on the back stack.
     */
    public static boolean shouldFinishOnBack(FragmentManager fragmentManager) {
        return fragmentManager.getBackStackEntryCount() == 0;
    }

    /**
     * Back returns to the previous fragment when the back stack holds one.
     */
    public static boolean shouldPopOnBack(FragmentManager fragmentManager) {
        return fragmentManager.getBackStackEntryCount() > 0;
    }

}
