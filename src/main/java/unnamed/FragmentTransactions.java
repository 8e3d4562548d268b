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
        FragmentTransaction ft = fragmentManager.n();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        // Custom animations apply only to operations added after this call, so this must stay
        // before add or replace.
        if (isAnimate) {
            ft.setCustomAnimations(AnimIds.trans_zoom_enter, AnimIds.fade_out, AnimIds.trans_left_in, AnimIds.fade_out);
        }
        if (isAdding) {
            ft.c(containerId, fragment, fragment.getClass().getSimpleName());
        } else {
            ft.s(containerId, fragment, fragment.getClass().getSimpleName());
        }
        if (isAddToBackStack) {
            ft.addToBackStack(fragment.getClass().getSimpleName());
        }
        ft.i();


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

}
