/*
 * Shows the result screen of a send-money flow (customer registration, beneficiary verification or
 * beneficiary addition), picked by the integer argument "whichFragmentToLoad", and then sends the
 * user on to the next screen. Results come back along two paths: LiveData observers on
 * AddBeneViewModel and FetchBeneViewModel, and Otto @Subscribe handlers for profile, favourites
 * and OTP-verify events on BusProvider's bus. A successful add leads to a beneficiary-list fetch,
 * and the list's size picks the next screen: favourites if it has entries, add-beneficiary if it
 * is empty. Each click or event that starts an add or a list fetch first passes a location gate.
 * init fills customerId and addBeneficiaryBlock once, and later handlers only read them.
 */
package com.zalmevex.apblib.sendmoney.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.event.ProfileFetchEvent;
import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.response.ProfileResponse;
import com.zalmevex.apblib.sendmoney.dto.AddBeneRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.AddBeneficiaryBlock;
import com.zalmevex.apblib.sendmoney.dto.FetchBeneResponseDTO;
import com.zalmevex.apblib.sendmoney.dto.FetchFavouritesRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.FetchFavouritesResponseDTO;
import com.zalmevex.apblib.sendmoney.dto.VerifyOtpAddFavRequestDTO;
import com.zalmevex.apblib.sendmoney.event.FetchFavouriteDataEvent;
import com.zalmevex.apblib.sendmoney.event.VerifyOtpAddFavEvent;
import com.zalmevex.apblib.sendmoney.response.FetchFavouritesDataResponse;
import com.zalmevex.apblib.sendmoney.task.FetchFavouriteDataTask;
import com.zalmevex.apblib.sendmoney.task.VerifyOtpAddFavTask;
import com.zalmevex.apblib.sendmoney.viewmodel.AddBeneViewModel;
import com.zalmevex.apblib.sendmoney.viewmodel.FetchBeneViewModel;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DeviceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.myprofile.model.dto.ProfileRequestDTO;
import com.garnerex.retailer.feature.myprofile.model.response.ProfileResponseDTO;
import com.garnerex.retailer.feature.myprofile.task.ProfileFetchTask;

import java.util.ArrayList;

import com.squareup.otto.Subscribe;
import androidx.lifecycle.Observer;
/**
 * This fragment shows Customer Registration and Beneficiary Add result.
 * If Customer get registered, then it redirects user automatically to AddBeneficiary Fragment.
 */
public class FragmentSendMoneyResult extends FragmentAPBBase implements View.OnClickListener {

    private TextView tvRedirectAddBene;
    private TextView tvBeneName;
    private TextView tvMessage;
    private LinearLayout saveBeneLay;
    private LinearLayout customerRegLay;
    private Button btnHome;
    private Button btnSaveBeneficiary;
    private String beneficiaryContactNumber;
    private String customerId;
    private String ifscCode;
    private String bankAccountNumber;
    private String bankName;
    private String beneficiaryName;
    /**
     * Registration outcome, read from the "customerRegistrationResult" argument in case 1 only.
     */
    private boolean isSuccess;
    /**
     * Add outcome, read from "addBeneficiaryResult" when that key is present. It also decides what
     * the home button does.
     */
    private boolean isAddBeneSuccess;
    /**
     * Set only in cases 2 and 4 of init. showBeneVerificationResult, addBene, onClick and
     * verifyAddFav read it without a null check, so those paths need the "addBeneBlock" argument
     * to have been supplied.
     */
    private AddBeneficiaryBlock addBeneficiaryBlock;
    /**
     * True only when init ran case 4. It changes the failure texts, the save button's action and
     * whether the "Customer Registered" toast is shown.
     */
    private boolean mIsAPBBene;
    private View mView;
    private FetchBeneViewModel mFetchBeneViewModel;
    private AddBeneViewModel mAddBeneViewModel;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE stops the window content from appearing in screenshots and on non-secure
        // displays while this screen is up. It is set on the host activity's window, so it affects
        // the whole activity and not just this fragment.
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_sendmoney_result, container, false);
        // Registration here is paired with unregistration in onDestroyView, so the @Subscribe
        // handlers below receive bus events only while the view exists.
        BusProvider.getInstance().register(this);
        // Both view models are scoped to this fragment. The observers are attached before init
        // because init can call fetchProfile, and in time the click handlers use these view
        // models.
        mAddBeneViewModel = ViewModelProviders.of(this).get(AddBeneViewModel.class);
        mFetchBeneViewModel = ViewModelProviders.of(this).get(FetchBeneViewModel.class);
        observeAddBeneData();
        observeFetchBeneList();
        init();
        return mView;
    }

    /**
     * Observe add beneficiary data.
     */
    private void observeAddBeneData() {
        mAddBeneViewModel.isBeneAddedData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The Boolean value is not checked, so any emission counts as an add. The dialog
                // is dismissed and shown again so that one loading dialog covers the follow-up
                // list fetch, whose observer below decides where to navigate.
                DialogUtil.dismissLoadingDialog();
                DialogUtil.showLoadingDialog(getContext());
                mFetchBeneViewModel.fetchBeneList(customerId);
            }
        });

        mAddBeneViewModel.getErrorLiveData().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String errorMessage) {
                DialogUtil.dismissLoadingDialog();
                Util.showToastS(errorMessage);
            }
        });
    }

    /**
     * Observe Fetch Beneficiary List data.
     */
    public void observeFetchBeneList() {
        mFetchBeneViewModel.getBeneLivedata().observe(getViewLifecycleOwner(), new Observer<ArrayList<FetchBeneResponseDTO.BeneData>>() {
            @Override
            public void onChanged(ArrayList<FetchBeneResponseDTO.BeneData> beneDataArrayList) {
                // A null list only dismisses the dialog and leaves the user on this screen. A list
                // with at least one entry opens favourites, and an empty one opens
                // add-beneficiary.
                DialogUtil.dismissLoadingDialog();
                if (beneDataArrayList != null) {
                    if (beneDataArrayList.size() > 0) {
                        openBeneFavFragment(beneDataArrayList);
                    } else {
                        openBeneficiaryFragment();
                    }
                }
            }
        });

        mFetchBeneViewModel.getErrorLiveData().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String errorMessage) {
                DialogUtil.dismissLoadingDialog();
                Util.showToastS(errorMessage);
            }
        });
    }

    private void init() {
        // The title text and both typefaces are set before the arguments are read. Views that init
        // does not change keep their layout defaults.
        Typeface typefaceTondoBold = Util.getTondoBoldTypeFace(getContext());
        Typeface typefaceTondoRegular = Util.getTondoRegularTypeFace(getContext());

        ((TextView) mView.findViewById(R.id.tv_frag_sendmoney_result)).setText("Cash Remittance - Customer Registration");
        ((TextView) mView.findViewById(R.id.tv_frag_sendmoney_result)).setTypeface(typefaceTondoBold);
        ((TextView) mView.findViewById(R.id.tv_sendmoney_result_error)).setTypeface(typefaceTondoBold);

        tvRedirectAddBene = mView.findViewById(R.id.tvRedirectAddBene);
        tvBeneName = mView.findViewById(R.id.tvBeneName);
        saveBeneLay = mView.findViewById(R.id.saveBeneLay);
        customerRegLay = mView.findViewById(R.id.customer_reg_lay);
        tvMessage = mView.findViewById(R.id.tvMessage);

        tvRedirectAddBene.setTypeface(typefaceTondoRegular);
        tvBeneName.setTypeface(typefaceTondoRegular);
        tvMessage.setTypeface(typefaceTondoRegular);
        btnSaveBeneficiary = mView.findViewById(R.id.btn_sendmoney_save_bene);
        btnHome = mView.findViewById(R.id.btn_sendmoney_result_home);
        btnHome.setOnClickListener(this);
        btnHome.setTypeface(typefaceTondoBold);
        btnSaveBeneficiary.setOnClickListener(this);
        btnSaveBeneficiary.setTypeface(typefaceTondoBold);

        // The available-limit text is hidden on every variant of this screen.
        mView.findViewById(R.id.tv_available_limit).setVisibility(View.GONE);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // -999 is the default when the key is missing. It matches no case, so the screen keeps
            // its layout defaults and customerId stays null.
            int whichFragment = bundle.getInt("whichFragmentToLoad", -999);
            switch (whichFragment) {
                case 1: {
                    customerId = bundle.getString("sendMoneyCustomerID");
                    isSuccess = bundle.getBoolean("customerRegistrationResult", false);
                    showCustomerRegistrationResult(isSuccess);
                    break;
                }
                // Case 4 has no break, so after setting mIsAPBBene it runs the case 2 code below.
                // An APB beneficiary therefore goes through the same argument reading, differing
                // only in the flag.
                case 4: {
                    mIsAPBBene = true;
                }
                case 2: {
                    // The block is copied into separate fields because verifyAddFav reads those
                    // fields and not the block.
                    addBeneficiaryBlock =  getArguments().getParcelable("addBeneBlock");
                    customerId = addBeneficiaryBlock.customerId;
                    beneficiaryContactNumber = addBeneficiaryBlock.beneficiaryContactNumber;
                    ifscCode = addBeneficiaryBlock.ifscCode;
                    bankAccountNumber = addBeneficiaryBlock.bankAccountNumber;
                    bankName = addBeneficiaryBlock.bankName;
                    beneficiaryName = addBeneficiaryBlock.beneficiaryName;
                    // The presence of the key, not its value, chooses the screen. With
                    // "addBeneficiaryResult" present (even false) the add result is shown; with it
                    // absent the verification result is shown instead.
                    if (getArguments().containsKey("addBeneficiaryResult")) {
                        isAddBeneSuccess = getArguments().getBoolean("addBeneficiaryResult", false);
                        showAddedBeneResult(isAddBeneSuccess);
                    } else {
                        showBeneVerificationResult();
                    }
                    break;
                }
            }
        }
    }


    /**
     * Shows Customer Registration result
     *
     * @param isSuccess Pass true if Customer Registered successfully.
     */
    private void showCustomerRegistrationResult(boolean isSuccess) {

        // The parameter shadows the field of the same name. Both hold the same value because init
        // passes the field in.
        if (isSuccess) {
            tvRedirectAddBene.setVisibility(View.VISIBLE);
            btnHome.setVisibility(View.GONE);
            saveBeneLay.setVisibility(View.GONE);
            // Handler() with no arguments binds to the calling thread's looper, the main thread
            // here, so the runnable runs on the UI thread after 5000 ms, that is five seconds. The
            // screen shows the redirect message for that long before moving on to add-beneficiary
            // with the same customerId.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    FragmentAddBeneficiary fragmentAddBeneficiary = new FragmentAddBeneficiary();
                    Bundle bundle = new Bundle();
                    bundle.putString("sendMoneyCustomerID", customerId);
                    fragmentAddBeneficiary.setArguments(bundle);
                    // This goes through openFragment so that the activity is checked at the moment
                    // the delay ends, not when it was posted.
                    openFragment(fragmentAddBeneficiary, "Cash Remittance - Add Beneficiary");
                }
            }, 5000);
        } else {
            // On failure the success image is swapped for the error text. Home stays in the
            // visible layout, and because isAddBeneSuccess is false here it finishes the activity.
            mView.findViewById(R.id.imgView_sendmoney_result).setVisibility(View.GONE);
            mView.findViewById(R.id.tv_sendmoney_result_error).setVisibility(View.VISIBLE);
            tvMessage.setText(getString(R.string.customer_reg_fail));
            customerRegLay.setVisibility(View.VISIBLE);
            tvRedirectAddBene.setVisibility(View.GONE);
            saveBeneLay.setVisibility(View.GONE);
        }
    }

    /**
     * Shows Beneficiary Addition result
     *
     * @param isSuccess Pass true if Beneficiary Added successfully.
     */
    private void showAddedBeneResult(boolean isSuccess) {
        // The add-result layout is the same customer_reg_lay block used for a registration
        // failure, so only the message text tells the two apart.
        customerRegLay.setVisibility(View.VISIBLE);
        saveBeneLay.setVisibility(View.GONE);
        tvRedirectAddBene.setVisibility(View.GONE);
        // The image and error views are only touched on failure, so a success keeps the layout's
        // default image.
        if (isSuccess) {
            tvMessage.setText(getString(R.string.beni_added_success_msg));
        } else {
            mView.findViewById(R.id.imgView_sendmoney_result).setVisibility(View.GONE);
            mView.findViewById(R.id.tv_sendmoney_result_error).setVisibility(View.VISIBLE);
            tvMessage.setText(getString(R.string.beni_added_fail_msg));
        }
    }

    /**
     * Shows Beneficiary Verification result
     */
    private void showBeneVerificationResult() {
        // This variant shows saveBeneLay, so the save button is the main action and home's layout
        // is hidden.
        customerRegLay.setVisibility(View.GONE);
        saveBeneLay.setVisibility(View.VISIBLE);
        if (addBeneficiaryBlock.isVerifyBeniSuccess) {
            tvMessage.setText(getString(R.string.beni_verify_success_msg));
            // The same name rule as in addBene applies. The typed beneficiaryName is shown when
            // the API name is null, blank after trimming, or equal (ignoring case) to "NA" or
            // "UNREGISTERED"; otherwise the API name is shown. For example " " gives the typed
            // name, while "na" also gives the typed name.
            if (addBeneficiaryBlock.beneNameFromAPI == null) {
                tvBeneName.setText("Name : " + addBeneficiaryBlock.beneficiaryName);
            } else if (addBeneficiaryBlock.beneNameFromAPI.trim().equalsIgnoreCase("")) {
                tvBeneName.setText("Name : " + addBeneficiaryBlock.beneficiaryName);
            } else if (addBeneficiaryBlock.beneNameFromAPI.equalsIgnoreCase("NA")
                    || addBeneficiaryBlock.beneNameFromAPI.equalsIgnoreCase("UNREGISTERED")) {
                tvBeneName.setText("Name : " + addBeneficiaryBlock.beneficiaryName);
            } else {
                tvBeneName.setText("Name : " + addBeneficiaryBlock.beneNameFromAPI);
            }
            // The profile fetch runs only after a successful verification. Its result arrives in
            // onProfileFetched, which refreshes the stored retailer balance.
            fetchProfile();
        } else {
            if (mIsAPBBene) {
                mView.findViewById(R.id.imgView_sendmoney_result).setVisibility(View.GONE);
                mView.findViewById(R.id.tv_sendmoney_result_error).setVisibility(View.VISIBLE);
                // For APB beneficiaries the failure message comes from the "INTRA_VERIFY_BENE_MSG"
                // argument, and the button is relabelled close_btn. onClick then sends this state
                // to a list fetch instead of an add.
                tvMessage.setText(getArguments().getString("INTRA_VERIFY_BENE_MSG"));
                tvBeneName.setText(getString(R.string.intra_verification_failed));
                btnSaveBeneficiary.setText(getString(R.string.close_btn));
            } else {
                mView.findViewById(R.id.imgView_sendmoney_result).setVisibility(View.GONE);
                mView.findViewById(R.id.tv_sendmoney_result_error).setVisibility(View.VISIBLE);
                tvMessage.setText(getString(R.string.beni_verify_fail_msg));
                tvBeneName.setText(getString(R.string.verification_failed));
                // The non-APB failure keeps the save action, and addBene sends
                // isVerifyBeniSuccess=false to the server.
                btnSaveBeneficiary.setText("Save & verify later");
            }
        }
    }


    private void openFragment(Fragment fragment, String windowName) {
        // This checks getActivity() before use because the delayed redirect in
        // showCustomerRegistrationResult may call it later. windowName is passed both to g and as
        // the tag to s.
        if (getActivity() != null && !getActivity().isFinishing()) {
            // The flag value 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE. With a null name it
            // pops every back-stack entry, so the new fragment becomes the only entry, named
            // windowName. Both the pop and the commit are queued, and the pop runs first.
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            fragmentManager.popBackStack(null, 1);
            ft.addToBackStack(windowName);
            ft.replace(R.id.frag_container, fragment, windowName);
            // commitAllowingStateLoss does not throw if the activity state has already been saved.
            // That can happen when the delayed redirect fires while the app is in the background.
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Open Beneficiary Fragment
     */
    private void openBeneficiaryFragment() {
        // The add-beneficiary screen only gets the customer id. The list-based openers also pass
        // the list under "sendMoneyFavList".
        Bundle bundle = new Bundle();
        bundle.putString("sendMoneyCustomerID", customerId);
        FragmentAddBeneficiary fragmentAddBeneficiary = new FragmentAddBeneficiary();
        fragmentAddBeneficiary.setArguments(bundle);
        // This follows the same call sequence as openFragment but without its getActivity() check, so it
        // assumes getActivity() is non-null. The same holds for openBeneFavFragment and
        // openFavouriteFragment.
        getActivity().getSupportFragmentManager().popBackStack(null, 1);
        getActivity().getSupportFragmentManager().beginTransaction()
                .addToBackStack("Cash Remittance - Add Beneficiary")
                .replace(R.id.frag_container, fragmentAddBeneficiary).commit();
    }



    /**
     * Opens Beneficiary Favourites Page.
     *
     * @param favoritesArrayList Beneficiary Favourite Data List.
     */
    private void openBeneFavFragment(ArrayList<FetchBeneResponseDTO.BeneData> favoritesArrayList) {
        // The list is the FetchBeneViewModel result and is shown only when it has entries.
        // FragmentFavourites gets it under the same key that openFavouriteFragment uses for a
        // different element type.
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("sendMoneyFavList", favoritesArrayList);
        bundle.putString("sendMoneyCustomerID", customerId);
        FragmentFavourites fragmentAddBeneficiary = new FragmentFavourites();
        fragmentAddBeneficiary.setArguments(bundle);
        getActivity().getSupportFragmentManager().popBackStack(null, 1);
        getActivity().getSupportFragmentManager().beginTransaction()
                .addToBackStack("Cash Remittance - Select Beneficiary")
                .replace(R.id.frag_container, fragmentAddBeneficiary).commit();
    }

    private void addBene() {
        // The loading dialog opened here is closed by one of the AddBeneViewModel observers, on
        // success or on error.
        DialogUtil.showLoadingDialog(getActivity());
        // The nested ternary uses the same rule as showBeneVerificationResult. With
        // beneNameFromAPI null, blank, "NA" or "UNREGISTERED" the typed beneficiaryName is sent;
        // otherwise the API name, untrimmed. So the name saved matches the name the user saw on
        // screen.
        String beneName = addBeneficiaryBlock.beneNameFromAPI == null ? addBeneficiaryBlock.beneficiaryName : addBeneficiaryBlock.beneNameFromAPI.trim().equalsIgnoreCase("") ?
                addBeneficiaryBlock.beneficiaryName : addBeneficiaryBlock.beneNameFromAPI.equalsIgnoreCase("NA") || addBeneficiaryBlock.beneNameFromAPI.equalsIgnoreCase("UNREGISTERED") ?
                addBeneficiaryBlock.beneficiaryName : addBeneficiaryBlock.beneNameFromAPI;
        // customerId in the DTO is the field set in init. The view model call below takes
        // addBeneficiaryBlock.customerId, and init copied both from the same block in case 2.
        AddBeneRequestDTO addBeneRequestDTO = new AddBeneRequestDTO(customerId, addBeneficiaryBlock.bankAccountNumber,
                addBeneficiaryBlock.bankName, addBeneficiaryBlock.ifscCode, addBeneficiaryBlock.beneficiaryContactNumber, beneName,
                addBeneficiaryBlock.isVerifyBeniSuccess, "APB");
        mAddBeneViewModel.addBene(addBeneficiaryBlock.customerId, addBeneRequestDTO);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_sendmoney_save_bene) {
            // An APB beneficiary that failed verification is not added. The button, here labelled
            // close, instead re-fetches the list and navigates on from it.
            if (mIsAPBBene && !addBeneficiaryBlock.isVerifyBeniSuccess) {
                // Location gate: proceed only with fine-location permission granted, location
                // enabled, and both LocationUtil checks returning true. A failed LocationUtil
                // check shows latlon_not_match. Missing permission or disabled location calls
                // initiateLocation(true) and starts nothing else.
                if (PermissionUtil.checkPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION") && Util.isLocationEnabled(getActivity())) {
                    if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                        DialogUtil.showLoadingDialog(getActivity());
                        mFetchBeneViewModel.fetchBeneList(customerId);
                    } else {
                        Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                    }
                } else {
                    initiateLocation(true);
                }
            } else {
                if (PermissionUtil.checkPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION") && Util.isLocationEnabled(getActivity())) {
                    if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                        // Every other save click (a verified beneficiary, or a non-APB one that
                        // failed verification) adds the beneficiary once it passes the gate.
                        addBene();
                    } else {
                        Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                    }
                } else {
                    initiateLocation(true);
                }
            }
        } else if (view.getId() == R.id.btn_sendmoney_result_home) {
            // After a successful add, home leads to the beneficiary list through the location
            // gate. In every other state, finish() is called on getActivity().
            if (isAddBeneSuccess) {
                if (PermissionUtil.checkPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION") && Util.isLocationEnabled(getActivity())) {
                    if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                        DialogUtil.showLoadingDialog(getActivity());
                        mFetchBeneViewModel.fetchBeneList(customerId);
                    } else {
                        Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                    }
                } else {
                    initiateLocation(true);
                }
            } else {
                getActivity().finish();
            }
        }
    }

    @Subscribe
    public void onSaveBeneficiary(VerifyOtpAddFavEvent event) {
        APBResponse verifyOtpAddFavResponse = event.getResponse();
        // A code of 0 counts as success and leads, through the same location gate, to a list fetch
        // whose observer picks the next screen. Any other code closes the dialog opened in
        // verifyAddFav and toasts the server message, or a fallback when it is null or empty.
        if (verifyOtpAddFavResponse.getCode() == 0) {
            if (PermissionUtil.checkPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION") && Util.isLocationEnabled(getActivity())) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    DialogUtil.showLoadingDialog(getActivity());
                    mFetchBeneViewModel.fetchBeneList(customerId);
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            } else {
                initiateLocation(true);
            }
        } else {
            DialogUtil.dismissLoadingDialog();
            if (verifyOtpAddFavResponse.getMessageText() != null && verifyOtpAddFavResponse.getMessageText().length() > 0) {
                Toast.makeText(getContext(), verifyOtpAddFavResponse.getMessageText(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext(), "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Builds the OTP-verify request from the fields copied in init. fetchBene must not be null,
     * because equalsIgnoreCase is called on it.
     */
    private void verifyAddFav(String otp, String fetchBene) {
        VerifyOtpAddFavRequestDTO verifyOtpAddFavRequestDTO = new VerifyOtpAddFavRequestDTO();
        verifyOtpAddFavRequestDTO.setChannel("RAPP");
        verifyOtpAddFavRequestDTO.setFeSessionId(Util.sessionId());
        verifyOtpAddFavRequestDTO.setAppVersion(DeviceUtil.getAppVersionName(getActivity()));
        verifyOtpAddFavRequestDTO.setLanguageId("001");
        verifyOtpAddFavRequestDTO.setCustomerId(customerId);
        verifyOtpAddFavRequestDTO.setMode("ACTIVE");
        verifyOtpAddFavRequestDTO.setCategory("P2B");
        verifyOtpAddFavRequestDTO.setBiller(beneficiaryContactNumber);
        verifyOtpAddFavRequestDTO.setReference1(ifscCode);
        verifyOtpAddFavRequestDTO.setReference2(bankAccountNumber);
        // reference3 carries the beneficiary name. With fetchBene "1" and an API name of "NA" or
        // "UNREGISTERED", the typed name is sent. Otherwise any non-null API name is sent as is:
        // with fetchBene "0" and API name "NA", reference3 is "NA". A null API name always falls
        // back to the typed name.
        if (fetchBene.equalsIgnoreCase("1") && addBeneficiaryBlock.beneNameFromAPI != null && (addBeneficiaryBlock.beneNameFromAPI.equalsIgnoreCase("NA") ||
                addBeneficiaryBlock.beneNameFromAPI.equalsIgnoreCase("UNREGISTERED"))) {
            verifyOtpAddFavRequestDTO.setReference3(addBeneficiaryBlock.beneficiaryName);
        } else {
            if (addBeneficiaryBlock.beneNameFromAPI == null) {
                verifyOtpAddFavRequestDTO.setReference3(addBeneficiaryBlock.beneficiaryName);
            } else {
                verifyOtpAddFavRequestDTO.setReference3(addBeneficiaryBlock.beneNameFromAPI);
            }
        }
        verifyOtpAddFavRequestDTO.setReference4(bankName);
        verifyOtpAddFavRequestDTO.setReference5("100");
        // fetchBene also goes to the server as reference16.
        verifyOtpAddFavRequestDTO.setReference16(fetchBene);
        verifyOtpAddFavRequestDTO.setOtp(otp);
        verifyOtpAddFavRequestDTO.setOtpReq("N");
        DialogUtil.showLoadingDialog(getContext());
        // The task runs on the shared single-threaded executor, so it queues behind any profile or
        // favourites task already submitted there.
        ThreadUtils.getSingleThreadedExecutor().submit(new VerifyOtpAddFavTask(verifyOtpAddFavRequestDTO));
    }



    @Subscribe
    public void onProfileFetched(final ProfileFetchEvent fetchProfileEvent) {
        // This dismisses the dialog opened in fetchProfile. A balance update is attempted only
        // when both the response and its DTO balance are non-null.
        DialogUtil.dismissLoadingDialog();
        ProfileResponse profileResponse = fetchProfileEvent.getResponse();

        if (profileResponse != null) {
            ProfileResponseDTO profileResponseDTO = profileResponse.getResponseDTO();
            if (profileResponseDTO != null && profileResponseDTO.getCurrentBal() != null) {
                // The balance is stored before the toolbar refresh, so it stays saved even if the
                // refresh below fails.
                APBSharedPrefrenceUtil.putString("Retailer Balance", profileResponseDTO.getCurrentBal());
                try {
                    ((APBActivity) getActivity()).setToolBarBalance();
                } catch (Exception ignored) {
                    // The cast fails when the host activity is not an APBActivity, and the call
                    // fails when the fragment is detached and getActivity() returns null. Either
                    // way only a toast is shown.
                    Toast.makeText(getContext(), "Some Problem Occur.Retailer Balance Not Updated", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getContext(), "Retailer Balance Not Updated", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), "Retailer Balance Not Updated", Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe
    public void onFavouritesFetched(final FetchFavouriteDataEvent fetchFavoritelistEvent) {
        DialogUtil.dismissLoadingDialog();
        // getCode() is called without a null check, so the event must carry a response.
        FetchFavouritesDataResponse repsonse = fetchFavoritelistEvent.getResponse();
        Bundle bundle = new Bundle();
        if (repsonse.getCode() == 0) {
            // Even with code 0, error code "2202" or "2203" means add-beneficiary is opened
            // directly, without reading the list.
            if ("2202".equalsIgnoreCase(repsonse.getErrorCode()) || "2203".equalsIgnoreCase(repsonse.getErrorCode())) {
                Toast.makeText(getContext(), "Customer Registered redirected to add beneficiary", Toast.LENGTH_SHORT).show();
                openBeneficiaryFragment();
            } else {
                if (!mIsAPBBene){
                    Toast.makeText(getContext(), "Customer Registered", Toast.LENGTH_SHORT).show();
                }
                FetchFavouritesResponseDTO responseDTO = repsonse.getResponseDTO();

                // A missing DTO, favourites wrapper or list all end in the same toast. A list with
                // entries opens favourites, and an empty one opens add-beneficiary.
                if (responseDTO != null && responseDTO.getFavoritelist() != null) {
                    ArrayList<FetchFavouritesResponseDTO.Favorite> favoritesArrayList = responseDTO.getFavoritelist().getFavorite();
                    if (favoritesArrayList != null) {
                        if (favoritesArrayList.size() > 0) {
                            openFavouriteFragment(favoritesArrayList);
                        } else if (favoritesArrayList.size() == 0) {
                            openBeneficiaryFragment();
                        }
                    } else {
                        Toast.makeText(getContext(), repsonse.getMessageText() != null && repsonse.getMessageText().length() > 0 ? repsonse.getMessageText() :
                                "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), repsonse.getMessageText() != null && repsonse.getMessageText().length() > 0 ? repsonse.getMessageText() :
                            "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
                }
            }
        } else if ((repsonse.getCode() == 1 && "65006".equalsIgnoreCase(repsonse.getErrorCode())) || (repsonse.getCode() == 3 && "2203".equalsIgnoreCase(repsonse.getErrorCode()))) {
            Toast.makeText(getContext(), "Customer Not Registered", Toast.LENGTH_SHORT).show();
            FragmentCustomerRegistration fragmentCustomerRegistration = new FragmentCustomerRegistration();
            bundle.putString("sendMoneyCustomerID", customerId);
            fragmentCustomerRegistration.setArguments(bundle);
            // This uses openFragment, so the activity check applies here, unlike the other
            // navigation from this handler.
            openFragment(fragmentCustomerRegistration, "Cash Remittance - Customer Registration");
        } else {
            Toast.makeText(getContext(), repsonse.getMessageText() != null && repsonse.getMessageText().length() > 0 ? repsonse.getMessageText() :
                    "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
        }
    }

    private void fetchProfile() {
        ProfileRequestDTO profileRequestDTO = new ProfileRequestDTO();
        profileRequestDTO.setChannel("RAPP");
        profileRequestDTO.setFeSessionId(Util.sessionId());
        profileRequestDTO.setLanguageId("001");
        // The dialog is dismissed in onProfileFetched. The request has no customer fields, only
        // channel, session and language.
        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getSingleThreadedExecutor().submit(new ProfileFetchTask(profileRequestDTO));
    }

    private void doFetchFavouritesForCustomer() {
        FetchFavouritesRequestDTO fetchFavoritelistRequest = new FetchFavouritesRequestDTO();
        fetchFavoritelistRequest.setFeSessionId(Util.sessionId());
        fetchFavoritelistRequest.setChannel("RAPP");
        fetchFavoritelistRequest.setLangId("001");
        // Concatenating with "" gives a non-null String, so a null version name becomes the text
        // "null".
        fetchFavoritelistRequest.setAppVersion("" + DeviceUtil.getAppVersionName(getContext()));
        fetchFavoritelistRequest.setCustomerId(customerId);
        fetchFavoritelistRequest.setVer("4.0");
        fetchFavoritelistRequest.setCategory("P2B");
        fetchFavoritelistRequest.setCount("");
        fetchFavoritelistRequest.setFavoriteId("");
        fetchFavoritelistRequest.setSignature("");
        fetchFavoritelistRequest.setMode("FULL");
        // The dialog is shown only after a successful add. onFavouritesFetched dismisses it either
        // way, so without a dialog that call has nothing to close.
        if (isAddBeneSuccess) {
            DialogUtil.showLoadingDialog(getContext());
        }
        // The result is handled by onFavouritesFetched, which routes by response code to
        // favourites, add-beneficiary or registration.
        ThreadUtils.getSingleThreadedExecutor().submit(new FetchFavouriteDataTask(fetchFavoritelistRequest));
    }

    /**
     * Open Favourite Fragment
     *
     * @param favoritesArrayList Beneficiary Favourites Data.
     */
    private void openFavouriteFragment(ArrayList<FetchFavouritesResponseDTO.Favorite> favoritesArrayList) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("sendMoneyFavList", favoritesArrayList);
        bundle.putString("sendMoneyCustomerID", customerId);
        FragmentFavourites fragmentAddBeneficiary = new FragmentFavourites();
        fragmentAddBeneficiary.setArguments(bundle);
        // The element type differs from openBeneFavFragment, but the key, tag and back-stack reset
        // are the same, so both paths lead to the same favourites screen.
        getActivity().getSupportFragmentManager().popBackStack(null, 1);
        getActivity().getSupportFragmentManager().beginTransaction()
                .addToBackStack("Cash Remittance - Select Beneficiary")
                .replace(R.id.frag_container, fragmentAddBeneficiary).commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here, after super, matches the registration in onCreateView. Bus events
        // posted after this no longer reach the handlers, so none can touch the destroyed view.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        // Both analytics getters return null, which is the value the base class gets for this
        // screen's name and journey.
        return null;
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }
}
