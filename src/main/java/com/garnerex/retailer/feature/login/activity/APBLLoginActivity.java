/*
 * Hosts the login flow. On creation it hides toolbar views, removes two cached preference keys and
 * puts a credentials fragment in the login container, forwarding any "timestamp" extra.
 * callGetAddressApi fetches the retailer address. It finishes the activity with RESULT_OK when an
 * address exists or the failure is not a not-online error. Otherwise it opens an address fragment
 * with the skip counts from the response. Back presses are offered first to the container's
 * current fragment, then to the fragment registered through setSelectedFragment, before the
 * activity pops the back stack or finishes.
 */
package com.garnerex.retailer.feature.login.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.APBBaseActivity;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.base.BackPressHandler;
import com.zalmevex.apblib.pmjjby.fragment.BackHandeledFragment;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.retaileraddress.dto.GetAddressResponseDTO;
import com.zalmevex.apblib.retaileraddress.fragment.FragmentAddressDetails;
import com.zalmevex.apblib.retaileraddress.provider.RetailerAddressProvider;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.login.fragment.FragmentLoginCredentials;

import io.reactivex.functions.Action;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;

public class APBLLoginActivity extends APBBaseActivity implements BackHandeledFragment.BackHandlerInterface {

    /**
     * Registered by fragments through BackHandlerInterface. It may be null, in which case the back
     * stack logic runs directly.
     */
    private BackHandeledFragment selectedFragment;
    private RetailerAddressProvider mRetailerAddressProvider;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public void setSelectedFragment(BackHandeledFragment selectedFragment) {
        this.selectedFragment = selectedFragment;
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        // The count is read before any handler runs and is used only if no handler consumes the
        // press.
        int lFragmentCount = fm.getBackStackEntryCount();
        Fragment fragment = fm.findFragmentById(R.id.frag_container_login);
        if (fragment != null && fragment instanceof BackPressHandler) {
            // Returning true from onBackPress consumes the press entirely, and nothing else runs.
            if (((BackPressHandler) fragment).onBackPress())
                return;
        }

        if (selectedFragment == null || !selectedFragment.onBackPressed()) {
            // The credentials fragment is itself on the back stack, so a count of 1 means only it
            // remains and the activity finishes. For example, with credentials and then address,
            // the count is 2 and popping returns to credentials.
            if (lFragmentCount <= 1) {
                finish();
            } else {
                getSupportFragmentManager().popBackStack();
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apbl_login);

        init();

        deleteCachedData();
    }

    @Override
    protected void onDestroy() {
        // Clearing cancels a pending address request, so its callbacks do not run against a
        // destroyed activity.
        mCompositeDisposable.clear();
        super.onDestroy();
    }

    private void deleteCachedData() {
        APBSharedPrefrenceUtil.removeKey("catchedRetailerCircle");
        APBSharedPrefrenceUtil.removeKey("chachedRetailerCircleDay");
    }

    private void giveResult() {
        // RESULT_OK tells the caller that login and the address check are complete.
        setResult(RESULT_OK);
        finish();
    }

    private void init() {
        findViewById(R.id.tv_toolbar_back).setVisibility(View.GONE);
        findViewById(R.id.tv_toolbar_balance).setVisibility(View.GONE);
        findViewById(R.id.tv_toolbar_available).setVisibility(View.GONE);

        Bundle bundle = getIntent().getExtras();

        mRetailerAddressProvider = new RetailerAddressProvider();

        Fragment fragment = new FragmentLoginCredentials();
        Bundle extras = new Bundle();
        // Missing extras or a missing key both forward an empty timestamp.
        extras.putString("timestamp", bundle != null ? bundle.getString("timestamp", "") : "");
        String keyForHomeMenu = getString(R.string.title_login_page);
        fragment.setArguments(extras);
        // After recreation the fragment manager restores the existing fragment. Adding another one
        // would stack a duplicate.
        if (getSupportFragmentManager().findFragmentById(R.id.frag_container_login) == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.addToBackStack(keyForHomeMenu);
            ft.replace(R.id.frag_container_login, fragment, keyForHomeMenu);
            ft.commit();
        }
    }

    private void openRetailerAddressFragment(int skipCount, int skipThreshold) {
        Fragment fragment = new FragmentAddressDetails();
        Bundle bundle = new Bundle();
        bundle.putInt("addressSkipCount", skipCount);
        bundle.putInt("addressSkipThreshHold", skipThreshold);
        fragment.setArguments(bundle);

        // commitAllowingStateLoss is needed because this runs from an async callback that may fire
        // after the state has been saved, where a plain commit would throw.
        getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack("RetailerAddress")
                .replace(R.id.frag_container_login, fragment, "RetailerAddress")
                .commitAllowingStateLoss();
    }

    public void callGetAddressApi() {
        // The dialog is dismissed in doFinally, which runs after success, after error, or on
        // disposal.
        DialogUtil.showLoadingDialog(this);

        mRetailerAddressProvider.getAddress()
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        DialogUtil.dismissLoadingDialog();
                    }
                })
                .subscribe(new SingleObserver<APBCommonResponse<GetAddressResponseDTO.DataDTO>>() {
                    @Override
                    public void onError(Throwable throwable) {
                        // Network or parsing exceptions only show a toast, and the user stays on
                        // the current screen.
                        Util.showToastL(throwable.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(APBCommonResponse<GetAddressResponseDTO.DataDTO> response) {
                        if (response.isSuccessful()) {
                            // On success the data is expected to be present, since it is
                            // dereferenced without a check.
                            if (response.getData().ifRetailerAddressExists())
                                giveResult();
                            else
                                openRetailerAddressFragment(response.getData().getSkipCount(), response.getData().getSkipThreshold());
                        } else {
                            // Only a not-online error keeps the user here. Any other server
                            // failure finishes the activity as if the address check had passed.
                            if (response.isNotOnlineError()) {
                                Util.showToastL(response.getErrorMessage());
                            } else
                                giveResult();
                        }
                    }
                });
    }

    /**
     * No analytics screen or journey name is reported for this activity. Both methods return null.
     */
    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }
}
