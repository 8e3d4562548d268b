/*
 * Hosts the retailer onboarding screens in frag_container_login, starting with
 * FragmentRetailerSendOTP. A back press passes through a chain of handlers. The fragment in the
 * container goes first if it implements BackPressHandler. Next is the fragment registered through
 * setSelectedFragment. Last, the activity pops its back stack, or finishes when the stack is
 * empty.
 */
package com.garnerex.retailer.feature.retonboarding.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalmevex.apblib.APBBaseActivity;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.base.BackPressHandler;
import com.zalmevex.apblib.pmjjby.fragment.BackHandeledFragment;
import com.zalmevex.apblib.util.DialogUtil;
import com.garnerex.retailer.feature.retonboarding.fragment.FragmentRetailerSendOTP;

import kotlin.jvm.internal.Intrinsics;

public final class RetOnboardingActivity extends APBBaseActivity implements BackHandeledFragment.BackHandlerInterface {
    private BackHandeledFragment mSelectedFragment;

    private final void init() {
        // These toolbar items are hidden throughout this flow.
        findViewById(R.id.tv_toolbar_back).setVisibility(View.GONE);
        findViewById(R.id.tv_toolbar_balance).setVisibility(View.GONE);
        findViewById(R.id.tv_toolbar_available).setVisibility(View.GONE);
        // Checking the container first keeps a recreated activity, for example after rotation,
        // from placing a fresh OTP screen over the fragment the manager restored.
        if (getSupportFragmentManager().findFragmentById(R.id.frag_container_login) == null) {
            openRetailerOnboardingFlow();
        }
    }

    private final void openRetailerOnboardingFlow() {
        FragmentRetailerSendOTP fragmentRetailerSendOTP = new FragmentRetailerSendOTP();
        // replace is not added to the back stack, so on this first screen the count is 0 and back
        // finishes the activity unless a handler consumes the press.
        getSupportFragmentManager().beginTransaction().replace(R.id.frag_container_login, fragmentRetailerSendOTP).commit();
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    @Override
    public void onBackPressed() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // The count is read before any handler runs, so a handler that changes the stack does not
        // change which branch is taken below.
        int backStackEntryCount = supportFragmentManager.getBackStackEntryCount();
        Fragment currentFragment = supportFragmentManager.findFragmentById(R.id.frag_container_login);
        // Each handler returns true when it consumed the press, which stops the chain; a null or
        // non-handler fragment passes the press on.
        if (currentFragment == null || !(currentFragment instanceof BackPressHandler) || !((BackPressHandler) currentFragment).onBackPress()) {
            BackHandeledFragment backHandeledFragment = this.mSelectedFragment;
            if (backHandeledFragment == null || !backHandeledFragment.onBackPressed()) {
                if (backStackEntryCount <= 0) {
                    finish();
                } else {
                    getSupportFragmentManager().popBackStack();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_ret_onboarding);
        // Runs before init, so the check happens before the first screen is attached.
        DialogUtil.checkDeviceRoot(this);
        init();
    }

    @Override
    public void setSelectedFragment(BackHandeledFragment backHandeledFragment) {
        // Null is rejected with an exception; the stored fragment gets the second chance at each
        // back press.
        Intrinsics.checkNotNullParameter(backHandeledFragment, "selectedFragment");
        this.mSelectedFragment = backHandeledFragment;
    }
}
