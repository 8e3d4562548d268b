/*
 * Takes a customer's mobile number and routes the cash remittance flow from it. The submit click
 * checks location, then validateCustomer checks the number and asks ValidateCustomerViewModel
 * whether the customer is registered. That observer opens registration, or checks location again
 * and asks FetchBeneViewModel for beneficiaries. The beneficiary observer opens the favourites
 * screen for a non-empty list and the add-beneficiary screen for an empty one. Unless a stored
 * flag says it is done, init also fetches the retailer profile on a background executor, and a bus
 * handler saves it to shared preferences. Each request shows a loading dialog that its result
 * handler dismisses.
 */
package com.zalmevex.apblib.sendmoney.fragment;

import androidx.lifecycle.viewmodel.CreationExtras;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.event.RetailerProfileEvent;
import com.zalmevex.apblib.response.RetailerProfileResponse;
import com.zalmevex.apblib.sendmoney.dto.FetchBeneResponseDTO;
import com.zalmevex.apblib.sendmoney.dto.FetchFavouritesRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.FetchFavouritesResponseDTO;
import com.zalmevex.apblib.sendmoney.event.FetchFavouriteDataEvent;
import com.zalmevex.apblib.sendmoney.response.FetchFavouritesDataResponse;
import com.zalmevex.apblib.sendmoney.task.FetchFavouriteDataTask;
import com.zalmevex.apblib.sendmoney.viewmodel.FetchBeneViewModel;
import com.zalmevex.apblib.sendmoney.viewmodel.ValidateCustomerViewModel;
import com.zalmevex.apblib.task.RetailerProfileTask;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DeviceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.myprofile.model.dto.RetailerProfileRequestDTO;
import com.garnerex.retailer.feature.myprofile.model.response.RetailerProfileResponseDTO;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Observer;
import com.squareup.otto.Subscribe;
public class FragmentSendMoneyHome extends FragmentAPBBase implements View.OnClickListener{

    private View mView;
    private TextInputLayout mobileNumberLayout;
    private FetchBeneViewModel mFetchBeneViewModel;
    private ValidateCustomerViewModel mValidateCustomerViewModel;
    /**
     * Number last read by validateCustomer. The registration observer reuses it to fetch
     * beneficiaries, so it must be set before that observer receives true.
     */
    private String mCustomerID;

    public FragmentSendMoneyHome() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The secure flag set below goes on the activity's window, not this fragment's view, so it
        // also covers other fragments shown in the same activity until something clears it.
        super.onCreate(savedInstanceState);
        // Screen shot Restriction
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // Both view models are scoped to this fragment. Their observers are attached here in
        // onCreate with the fragment as lifecycle owner, so each is attached once per fragment
        // instance rather than once per created view.
        mValidateCustomerViewModel = ViewModelProviders.of(this).get(ValidateCustomerViewModel.class);
        mFetchBeneViewModel = ViewModelProviders.of(this).get(FetchBeneViewModel.class);
        observeValidateCustomerData();
        observeFetchBeneList();

        /**
         * This event is used to track deep link Event for Remittance.
         */
        trackDeepLinkEvent("SM", FirebaseEventType.DEEPLINK_Remittance.toString());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_send_money_home, container, false);
        // Registration here is paired with unregistering in onDestroyView, so the @Subscribe
        // handlers receive events only while the view exists. It happens before init, which may
        // already start a profile request whose event needs this registration.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    @Nullable
    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    @Nullable
    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    private void init(){
        FirebaseUtil.INSTANCE.logScreenEvent(getActivity(), FirebaseScreenName.SendMoney_Customer_Mob_Num);

        Typeface tondoBold = Util.getTondoBoldTypeFace(getContext());
        Typeface tondoRegular = Util.getTondoRegularTypeFace(getContext());

        ((TextView)mView.findViewById(R.id.tv_frag_sendmoney_home_title)).setText("Cash Remittance");
        ((TextView)mView.findViewById(R.id.tv_frag_sendmoney_home_title)).setTypeface(tondoBold);

        // The stored send-money limit and KYC flag are removed each time this screen's view is
        // built, so values from an earlier customer are not carried into a new lookup.
        APBSharedPrefrenceUtil.removeKey("sendMoneyAvailableLimit");
        APBSharedPrefrenceUtil.removeKey("isKycCustomer");

        mobileNumberLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_sendmoney_home_mobile);
        Util.setInputNumberLayout(mobileNumberLayout, tondoRegular);

        ((Button)mView.findViewById(R.id.btn_sendmoney_home_submit)).setTypeface(tondoBold);
        mView.findViewById(R.id.btn_sendmoney_home_submit).setOnClickListener(this);

        // The profile request runs only while this flag is false. onRetailerProfileFetched sets it
        // only after a successful response with at least one entry, so a failed or empty response
        // leaves it false and the next view creation retries.
        if(!APBSharedPrefrenceUtil.getBoolean("isRetailerDataFetched",false)) {
            makeRetailerFetchProfileRequest();
        }
    }

    @Override
    public void onClick(View v) {
        // Validation proceeds only when fine-location permission is granted, location is enabled,
        // and both LocationUtil checks return true. A failed coordinate check shows an alert,
        // while missing permission or disabled location calls initiateLocation(true) and sends no
        // request.
        if (v.getId() == R.id.btn_sendmoney_home_submit){
            if (PermissionUtil.checkPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    this.validateCustomer();
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            } else {
                this.initiateLocation(true);
            }
        }
    }

    public void validateCustomer() {

        // Returns without any request when Util.isValidInputTextFieldValue rejects the field.
        if (!Util.isValidInputTextFieldValue(mobileNumberLayout, "Enter Customer Mobile Number", "Enter 10 digit Customer Mobile Number", 10)) {
            return;
        }

        // mCustomerID is stored before the prefix check, so a rejected number still overwrites it.
        // The registration observer reads it only after a later successful request.
        mCustomerID = mobileNumberLayout.getEditText().getText().toString();
        // Only numbers starting with 6, 7, 8 or 9 go on. For example, 9876543210 is sent, while
        // 5876543210 passes the field check but stops here with an inline error.
        if (!mCustomerID.startsWith("6") && !mCustomerID.startsWith("7") && !mCustomerID.startsWith("8") && !mCustomerID.startsWith("9")) {
            Util.setInputLayoutError(mobileNumberLayout, "invalid mobile number");
            return;
        }

        // The dialog stays up until either the registration observer or the error observer below
        // dismisses it.
        DialogUtil.showLoadingDialog(getActivity());
        mValidateCustomerViewModel.validateCustomer(mCustomerID);

    }

    public void observeValidateCustomerData(){
        // After dismissing the dialog, a null value is ignored and false opens registration. True
        // repeats the same location checks as onClick, so a beneficiary fetch also needs a passing
        // location check. It then shows a new dialog and fetches beneficiaries for mCustomerID.
        mValidateCustomerViewModel.isCustomerRegistered().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                DialogUtil.dismissLoadingDialog();
                if(aBoolean != null) {
                    if (aBoolean) {
                        if (PermissionUtil.checkPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                            if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                                DialogUtil.showLoadingDialog(getActivity());
                                mFetchBeneViewModel.fetchBeneList(mCustomerID);
                            } else {
                                Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                            }
                        } else {
                            initiateLocation(true);
                        }
                    }else{
                        openCustomerRegistrationFragment();
                    }
                }
            }
        });

        // Validation errors only dismiss the dialog and show a short toast. The user stays on this
        // screen and can submit again.
        mValidateCustomerViewModel.getErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String msg) {
                DialogUtil.dismissLoadingDialog();
                Util.showToastS(msg);
            }
        });
    }

    public void observeFetchBeneList(){
        // A null list is ignored. An empty list opens the add-beneficiary screen, and a non-empty
        // one is handed to the favourites screen.
        mFetchBeneViewModel.getBeneLivedata().observe(this, new Observer<ArrayList<FetchBeneResponseDTO.BeneData>>() {
            @Override
            public void onChanged(ArrayList<FetchBeneResponseDTO.BeneData> fetchBeneList) {
                DialogUtil.dismissLoadingDialog();
                if(fetchBeneList != null) {
                    if(fetchBeneList.size() > 0){
                        openBeneFavFragment(fetchBeneList);
                    }else{
                        openBeneficiaryFragment();
                    }
                }
            }
        });

        mFetchBeneViewModel.getErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String msg) {
                DialogUtil.dismissLoadingDialog();
                Util.showToastS(msg);
            }
        });
    }

    private void openCustomerRegistrationFragment(){
        Bundle bundle = new Bundle();
        Fragment fragment = new FragmentCustomerRegistration();
        // This goes through openFragment, which keeps the back stack, so pressing back on
        // registration returns to this screen.
        bundle.putString("sendMoneyCustomerID", mobileNumberLayout.getEditText().getText().toString());
        fragment.setArguments(bundle);
        openFragment(fragment, "Cash Remittance - Customer Registration");
    }

    private void openBeneFavFragment(ArrayList<FetchBeneResponseDTO.BeneData> fetchBeneList){
        Bundle bundle = new Bundle();
        // The favourites path uses the same key in openFavouriteFragment, so FragmentFavourites
        // finds its list under sendMoneyFavList whichever path opened it.
        bundle.putParcelableArrayList("sendMoneyFavList", fetchBeneList);
        bundle.putString("sendMoneyCustomerID", mobileNumberLayout.getEditText().getText().toString());
        Fragment fragment = new FragmentFavourites();
        fragment.setArguments(bundle);
        // clear the whole back stack (flag 1 = inclusive)
        getActivity().getSupportFragmentManager().popBackStack(null, 1);
        // The pop runs before the new transaction, so after commit the back stack holds only this
        // new entry, and back does not return to this screen.
        getActivity().getSupportFragmentManager().beginTransaction().addToBackStack("Cash Remittance - Select Beneficiary").replace(R.id.frag_container,
                fragment).commit();
    }

    /**
     * Same navigation as openBeneFavFragment, but the list comes from the favourites-data response
     * instead of the beneficiary view model.
     */
    private void openFavouriteFragment(ArrayList<FetchFavouritesResponseDTO.Favorite> favoritelist){
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("sendMoneyFavList", favoritelist);
        bundle.putString("sendMoneyCustomerID", mobileNumberLayout.getEditText().getText().toString());
        Fragment fragment = new FragmentFavourites();
        fragment.setArguments(bundle);
        getActivity().getSupportFragmentManager().popBackStack(null, 1);
        getActivity().getSupportFragmentManager().beginTransaction().addToBackStack("Cash Remittance - Select Beneficiary").replace(R.id.frag_container,
                fragment).commit();
    }

    private void openBeneficiaryFragment(){
        Bundle bundle = new Bundle();
        bundle.putString("sendMoneyCustomerID", mobileNumberLayout.getEditText().getText().toString());
        Fragment fragment = new FragmentAddBeneficiary();
        fragment.setArguments(bundle);
        // Also clears the back stack first, so add-beneficiary becomes the only entry.
        getActivity().getSupportFragmentManager().popBackStack(null, 1);
        getActivity().getSupportFragmentManager().beginTransaction().addToBackStack("Cash Remittance - Add Beneficiary").replace(R.id.frag_container,
                fragment).commit();
    }

    /**
     * The tag serves as both the back-stack name and the fragment tag. Callers such as
     * openCustomerRegistrationFragment add to the existing stack instead of clearing it.
     */
    private void openFragment(Fragment fragment, String tag){
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack(tag);
        transaction.replace(R.id.frag_container, fragment, tag);
        transaction.commit();
    }

    @Subscribe
    public void onRetailerProfileFetched(RetailerProfileEvent event) {
        // The dialog from makeRetailerFetchProfileRequest is dismissed before any checks, so it
        // also closes when the response is rejected.
        DialogUtil.dismissLoadingDialog();
        RetailerProfileResponse responseDTO = event.getResponse();
        // Only a response with code 0, a body and a non-empty list is stored. Anything else is
        // dropped with no message, leaving isRetailerDataFetched false.
        if (responseDTO != null && responseDTO.getCode() == 0 && responseDTO.getResponseDTO() != null) {

            RetailerProfileResponseDTO mRetailerResponseDTO = responseDTO.getResponseDTO();
            List<RetailerProfileResponseDTO.RetDistList> listRetailer = mRetailerResponseDTO.getRetDistList();
            if (listRetailer != null && listRetailer.size() > 0) {

                // remember that the retailer profile has been fetched
                APBSharedPrefrenceUtil.putBoolean("isRetailerDataFetched", true);
                FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.PROFILE_API_Success);

                // Only the first list entry is read; any further entries are ignored.
                RetailerProfileResponseDTO.RetDistList retailerList = listRetailer.get(0);

                APBSharedPrefrenceUtil.putString("retname", retailerList.getRetailerName());
                APBSharedPrefrenceUtil.putString("retShopName", retailerList.getShopName());
                APBSharedPrefrenceUtil.putString("retCategory", retailerList.getRetailerId());
                APBSharedPrefrenceUtil.putString("disNumber", retailerList.getDistMobile());
                APBSharedPrefrenceUtil.putString("disName", retailerList.getDistName());
                // GST and PAN come from the response body itself, not from the list entry.
                APBSharedPrefrenceUtil.putString("retailerGST", mRetailerResponseDTO.getGstNo());
                APBSharedPrefrenceUtil.putString("retailerPAN", mRetailerResponseDTO.getPanNo());
            }
        }
    }

    private void makeRetailerFetchProfileRequest() {

        RetailerProfileRequestDTO mRequestDTO = new RetailerProfileRequestDTO();
        mRequestDTO.setLangId("001");
        mRequestDTO.setAppVersion(Constants.DEFAULT_VERSION);
        mRequestDTO.setFeSessionId(Util.sessionId());
        mRequestDTO.setMode("CHAIN");

        DialogUtil.showLoadingDialog(getActivity());
        // The task runs on the shared default executor, off the main thread. The dialog shown just
        // before is dismissed in onRetailerProfileFetched when the RetailerProfileEvent arrives on
        // the bus.
        ThreadUtils.getDefaultExecutorService().submit(new RetailerProfileTask(mRequestDTO));
    }

    @Subscribe
    public void onFavouritesFetched(final FetchFavouriteDataEvent event) {
        // Receives FetchFavouriteDataEvent from the bus, dismisses the dialog first, then routes
        // by response code and error code.
        DialogUtil.dismissLoadingDialog();
        final FetchFavouritesDataResponse responseDTO = event.getResponse();
        // With code 0, error code 2202 or 2203 goes straight to add-beneficiary. Otherwise a
        // non-empty favourites list opens the favourites screen, an empty one opens
        // add-beneficiary, and a missing body or list shows a toast.
        if (responseDTO.getCode() == 0) {
            if("2202".equalsIgnoreCase(responseDTO.getErrorCode()) ||
                    "2203".equalsIgnoreCase(responseDTO.getErrorCode())){
                openBeneficiaryFragment();
            }else {
                com.zalmevex.apblib.sendmoney.dto.FetchFavouritesResponseDTO favouritesResponseDTO = responseDTO.getResponseDTO();

                if(favouritesResponseDTO != null && favouritesResponseDTO.getFavoritelist() != null) {
                    ArrayList<FetchFavouritesResponseDTO.Favorite> favoritelist = favouritesResponseDTO.getFavoritelist().getFavorite();
                    if (favoritelist != null) {
                        if (favoritelist.size() > 0) {
                            openFavouriteFragment(favoritelist);
                        } else if (favoritelist.size() == 0) {
                            openBeneficiaryFragment();
                        }
                    } else {
                        // The toast shows the server's message text when it is non-empty,
                        // otherwise the fixed fallback text. Every failure branch in this handler
                        // uses the same rule.
                        Toast.makeText(
                                getContext(),
                                responseDTO.getMessageText() != null && responseDTO.getMessageText().length() > 0 ? responseDTO.getMessageText() : "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(
                            getContext(),
                            responseDTO.getMessageText() != null && responseDTO.getMessageText().length() > 0 ? responseDTO.getMessageText() : "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // A non-zero code leads to registration only for code 1 with error 65006 or code 3
            // with error 2203. For example, code 3 with 65006 falls through to the toast.
            if((responseDTO.getCode()==1 && "65006".equalsIgnoreCase(responseDTO.getErrorCode())) ||
                    (responseDTO.getCode()==3 && "2203".equalsIgnoreCase(responseDTO.getErrorCode()))){
                openCustomerRegistrationFragment();
            }else {
                Toast.makeText(
                        getContext(),
                        responseDTO.getMessageText() != null && responseDTO.getMessageText().length() > 0 ? responseDTO.getMessageText() : "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void doFetchFavouritesForCustomer() {

        if (!Util.isValidInputTextFieldValue(mobileNumberLayout, "Enter Customer Mobile Number", "Enter 10 digit Customer Mobile Number", 10)) {
            return;
        }
        String customer_mob = mobileNumberLayout.getEditText().getText().toString();
        if(!customer_mob.startsWith("6") && !customer_mob.startsWith("7") && !customer_mob.startsWith("8") && !customer_mob.startsWith("9")){
            Util.setInputLayoutError(mobileNumberLayout, "invalid mobile number");
            return;
        }

        FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.SEND_MONEY_Mob_num_submit, new Bundle());

        FetchFavouritesRequestDTO mFetchFavouritesRequestDTO = new FetchFavouritesRequestDTO();
        mFetchFavouritesRequestDTO.setFeSessionId(Util.sessionId());
        mFetchFavouritesRequestDTO.setChannel("RAPP");
        mFetchFavouritesRequestDTO.setLangId("001");
        mFetchFavouritesRequestDTO.setAppVersion(DeviceUtil.getAppVersion(getContext()) + "");
        mFetchFavouritesRequestDTO.setCustomerId(customer_mob);
        mFetchFavouritesRequestDTO.setVer("4.0");
        mFetchFavouritesRequestDTO.setCategory("P2B");
        mFetchFavouritesRequestDTO.setCount("");
        mFetchFavouritesRequestDTO.setFavoriteId("");
        mFetchFavouritesRequestDTO.setSignature("");
        mFetchFavouritesRequestDTO.setMode("FULL");

        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getSingleThreadedExecutor().submit(new FetchFavouriteDataTask(mFetchFavouritesRequestDTO));
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

}
