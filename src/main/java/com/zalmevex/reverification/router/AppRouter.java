package com.zalmevex.reverification.router;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.reverification.enduserverification.inbox.ui.InboxMainFragment;
import com.zalmevex.reverification.enduserverification.kycverification.view.fragment.ChoseKycModeFragment;
import com.zalmevex.reverification.enduserverification.kycverification.view.fragment.EndUserDKYCCafFragment;
import com.zalmevex.reverification.enduserverification.kycverification.view.fragment.VerifyMsisdnCocpFragment;

import unnamed.EkycDeclarationFragment;
import unnamed.EkycDeclarationFragment2;
import unnamed.EnterMobileFragment;
import unnamed.ReverificationFormFragment;
import unnamed.ReverificationSuccessFragment;

/**
 * Shows the screen of a feature in a container of the activity it was made for. Each feature has
 * one fragment; the stack action says whether it goes on top of the back stack, replaces the
 * current screen, or first clears the stack back to the origin.
 */
public final class AppRouter {

    /** The OTP screen of the re-verification journey, built by name. */
    private static final String OTP_FRAGMENT = "unnamed.OtpEntryFragment";

    private FragmentActivity activity;
    private int lastContainerId;

    public AppRouter(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the feature in the container the last navigation used.
     */
    public void navigate(AppFeature feature, Bundle bundle, NavigationStackAction action) {
        navigate(feature, lastContainerId, bundle, action);
    }

    public void navigate(AppFeature feature, int containerId, Bundle bundle, NavigationStackAction action) {
        if (activity == null || feature == null || activity.isFinishing()) {
            return;
        }
        lastContainerId = containerId;
        Fragment fragment = createFragment(feature);
        fragment.setArguments(bundle);
        FragmentManager manager = activity.getSupportFragmentManager();
        String tag = feature.getRoute();
        switch (action == null ? NavigationStackAction.ADD_TO_TOP : action) {
            case ADD_TO_ORIGIN:
                // Everything above the first screen goes; the new screen goes on top of it.
                if (manager.getBackStackEntryCount() > 0) {
                    manager.popBackStackImmediate(manager.getBackStackEntryAt(0).getId(),
                            FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                addToStack(manager, containerId, fragment, tag);
                break;
            case REPLACE_CURRENT:
            case REPLACE_TARGET:
                manager.beginTransaction().replace(containerId, fragment, tag).commitAllowingStateLoss();
                break;
            case POP:
                navigateBack();
                break;
            case POP_TILL:
                manager.popBackStackImmediate(tag, 0);
                break;
            case ADD_TO_TOP:
            default:
                addToStack(manager, containerId, fragment, tag);
                break;
        }
    }

    private void addToStack(FragmentManager manager, int containerId, Fragment fragment, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        if (manager.findFragmentById(containerId) == null) {
            transaction.replace(containerId, fragment, tag);
        } else {
            transaction.replace(containerId, fragment, tag).addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();
    }

    /** Goes back one screen; on the first screen the activity closes. */
    public void navigateBack() {
        if (activity == null) {
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else {
            activity.finish();
        }
    }

    /** Forgets the activity; called when it is destroyed. */
    public void release() {
        activity = null;
    }

    private static Fragment createFragment(AppFeature feature) {
        switch (feature) {
            case ENTER_MOBILE_NUMBER:
                return new EnterMobileFragment();
            case ENTER_OTP:
                try {
                    return (Fragment) Class.forName(OTP_FRAGMENT).getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("No screen for " + feature, e);
                }
            case CREATE_CAF_DKYC:
                return new ReverificationFormFragment();
            case CREATE_CAF_EKYC:
                return new EkycDeclarationFragment2();
            case SUCCESS_PAGE:
            case SUCCESS_PAGE_END_USER:
                return new ReverificationSuccessFragment();
            case END_KYC_INBOX:
                return new InboxMainFragment();
            case END_KYC_VERIFY_MSISDN:
                return new VerifyMsisdnCocpFragment();
            case KYC_MODE_SELECTION_FRAGMENT:
                return new ChoseKycModeFragment();
            case END_USER_DKYC:
                return new EndUserDKYCCafFragment();
            case END_USER_EKYC:
            default:
                return new EkycDeclarationFragment();
        }
    }
}
