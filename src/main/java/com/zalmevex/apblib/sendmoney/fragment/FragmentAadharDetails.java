/*
 * Shows a customer's KYC details (name, date of birth, pincode and photo) passed in through
 * fragment arguments, and on confirmation moves the send-money flow to the beneficiary stage.
 * onCreate marks the window secure, reads the customer ID, obtains FetchBeneViewModel and
 * subscribes to its list and error LiveData before any view exists. onCreateView inflates the
 * layout, registers with the event bus and fills the views in init. Tapping OK checks location
 * permission and state, then asks the ViewModel for the beneficiary list; the list observer later
 * closes the loading dialog and replaces this screen with either the favourites list or the
 * add-beneficiary form.
 */
package com.zalmevex.apblib.sendmoney.fragment;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.sendmoney.dto.FetchBeneResponseDTO;
import com.zalmevex.apblib.sendmoney.viewmodel.FetchBeneViewModel;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.Util;

import java.util.ArrayList;

import androidx.lifecycle.Observer;
import androidx.lifecycle.viewmodel.CreationExtras;
public class FragmentAadharDetails extends FragmentAPBBase implements View.OnClickListener {

    private View mView;
    private TextView tv_Full_Name_Detail,tv_Dob_Details,tv_aadhar_headline,tv_Dob_Title,tv_PinCode_Title,tv_PinCode_Title_Details;

    private ImageView iv_image;
    private TextView title_Kyc;
    private Button btn_image_Ok;
    private String customerID;
    private FetchBeneViewModel mFetchBeneViewModel;
    /**
     * Requires mView to be inflated and getArguments() to be non-null. Each missing key falls back
     * to an empty string, so the text views show blank values instead of failing.
     */
    private void init() {

        Typeface mCustomRegularFont = Util.getTondoRegularTypeFace(getContext());
        Typeface mCustomSemiBoldFont = Util.getTondoBoldTypeFace(getContext());

        Bundle mBundle = getArguments();
        customerID = mBundle.getString("sendMoneyCustomerID", "");
        String firstName=mBundle.getString("firstName", "");
        String tvFullName=mBundle.getString("lastName", "");
        // Joins first and last name with a single space, e.g. "A" and "B" give "A B"; with both
        // missing, the result is a single space.
        String fullname=firstName+" "+tvFullName;

        String customerDateOfBirth=mBundle.getString("CustomerDateOfBirth", "");
        String customerPincode=mBundle.getString("CustomerPincode", "");
        String customerPhotoString=mBundle.getString("photo", "");

        ((TextView) mView.findViewById(R.id.tv_frag_title_kyc)).setTypeface(mCustomSemiBoldFont);
        ((TextView) mView.findViewById(R.id.tv_frag_title_kyc)).setText("KYC");

        ((TextView) mView.findViewById(R.id.tv_frag__aadhar_headline_kyc)).setTypeface(mCustomSemiBoldFont);

        ((TextView) mView.findViewById(R.id.tv_FullName_Aadhar_Title)).setTypeface(mCustomRegularFont);
        ((TextView) mView.findViewById(R.id.tv_Full_name_Detail)).setTypeface(mCustomSemiBoldFont);
        ((TextView) mView.findViewById(R.id.tv_Full_name_Detail)).setText(fullname);


        ((TextView) mView.findViewById(R.id.tv_PinCode_Kyc_Title)).setTypeface(mCustomRegularFont);
        ((TextView) mView.findViewById(R.id.tv_PinCode_Title_Kyc_Details)).setTypeface(mCustomSemiBoldFont);
        ((TextView) mView.findViewById(R.id.tv_PinCode_Title_Kyc_Details)).setText(customerPincode);

        ((TextView) mView.findViewById(R.id.tv_Dob_Kyc_Title)).setTypeface(mCustomRegularFont);
        ((TextView) mView.findViewById(R.id.tv_Dob_kyc_Details)).setTypeface(mCustomSemiBoldFont);
        ((TextView) mView.findViewById(R.id.tv_Dob_kyc_Details)).setText(customerDateOfBirth);

        ((Button) mView.findViewById(R.id.btn_kyc_frag_image_Ok)).setTypeface(mCustomRegularFont);
        // Routes the OK tap to onClick in this class.
        mView.findViewById(R.id.btn_kyc_frag_image_Ok).setOnClickListener(this);

        // Base64.decode throws IllegalArgumentException on malformed input, and an empty photo
        // string decodes to zero bytes. decodeByteArray returns null when the bytes are not a
        // supported image, so the null check leaves the layout's default image in place.
        byte[] decodedString = Base64.decode(customerPhotoString, Base64.DEFAULT);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        if(decodedByte!=null){
            ((ImageView)mView.findViewById(R.id.iv_aadharImage_Kyc)).setImageBitmap(decodedByte);
        }
    }
    /**
     * Forwards the non-empty list and the customer ID as arguments. popBackStack(null, 1) pops
     * every entry (1 is the inclusive flag), so the new screen starts on a cleared stack. The
     * replace is then recorded under its own name, so pressing back from the next screen undoes
     * just this replace.
     */
    private void openBeneFavFragment(ArrayList<FetchBeneResponseDTO.BeneData> beneDataArrayList) {
        Fragment fragment = new FragmentFavourites();
        Bundle args = new Bundle();
        args.putParcelableArrayList("sendMoneyFavList", beneDataArrayList);
        args.putString("sendMoneyCustomerID", customerID);
        fragment.setArguments(args);
        getActivity().getSupportFragmentManager().popBackStack(null, 1);
        getActivity().getSupportFragmentManager().beginTransaction()
                .addToBackStack("Cash Remittance - Select Beneficiary")
                .replace(R.id.frag_container, fragment).commit();
    }

    /**
     * Uses the same stack handling as openBeneFavFragment, for a customer with no saved
     * beneficiaries; only the customer ID is passed on.
     */
    private void openBeneficiaryFragment() {
        Fragment fragment = new FragmentAddBeneficiary();
        Bundle args = new Bundle();
        args.putString("sendMoneyCustomerID", customerID);
        fragment.setArguments(args);
        getActivity().getSupportFragmentManager().popBackStack(null, 1);
        getActivity().getSupportFragmentManager().beginTransaction()
                .addToBackStack("Cash Remittance - Add Beneficiary")
                .replace(R.id.frag_container, fragment).commit();
    }

    /**
     * Both observers are bound to this fragment's lifecycle, so callbacks arrive only while it is
     * at least started, and the observers are removed when it is destroyed.
     */
    public void observeFetchBeneList() {
        mFetchBeneViewModel.getBeneLivedata().observe(this, new Observer<ArrayList<FetchBeneResponseDTO.BeneData>>() {
            @Override
            public void onChanged(ArrayList<FetchBeneResponseDTO.BeneData> beneDataArrayList) {
                DialogUtil.dismissLoadingDialog();
                // A null list only closes the dialog. A non-empty list goes to favourites, and an
                // empty one goes to adding a beneficiary.
                if ((beneDataArrayList != null)) {
                    if ((beneDataArrayList.size() > 0)) {
                        openBeneFavFragment(beneDataArrayList);
                    } else {
                        openBeneficiaryFragment();
                    }
                }
            }
        });

        mFetchBeneViewModel.getErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                // Each error first closes the loading dialog so the screen is usable again, then
                // shows the message as a short toast.
                DialogUtil.dismissLoadingDialog();
                Util.showToastS(message);

            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_kyc_frag_image_Ok) {

            // The fetch needs both the fine-location permission and device location switched on;
            // if either is missing, control goes to initiateLocation(true) from the base class
            // instead.
            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())){
                // The fetch runs only when both LocationUtil checks return true; otherwise the
                // latlon_not_match alert is shown and no request is sent.
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    // The dialog opened here is closed by whichever observer in
                    // observeFetchBeneList fires next.
                    DialogUtil.showLoadingDialog(getActivity());
                    mFetchBeneViewModel.fetchBeneList(customerID);
                } else {
                     Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }

            } else {
                    initiateLocation(true);
                }


        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window contents out of screenshots and off non-secure displays
        // while the KYC data is shown.
        requireActivity().getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                        WindowManager.LayoutParams.FLAG_SECURE);
        // Closes any loading dialog still showing when this screen is created.
        DialogUtil.dismissLoadingDialog();
        Bundle bundle = getArguments();
        // customerID is set here, before either observer can navigate, because both navigation
        // methods pass it on; init reads the same key again.
        customerID = bundle.getString("sendMoneyCustomerID", "");
        // The ViewModel is scoped to this fragment, so it and its LiveData survive configuration
        // changes but not the fragment's final removal.
        mFetchBeneViewModel = ViewModelProviders.of(this).get(FetchBeneViewModel.class);
        observeFetchBeneList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_aadhar_details, container, false);
        // Registering here pairs with the unregister in onDestroyView, so each view creation adds
        // exactly one bus subscription.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    /**
     * Returns null, so no screen name is supplied to the base class.
     */
    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    /**
     * Returns null, so no journey name is supplied to the base class.
     */
    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Delegates unchanged to the base implementation.
     */
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }
}
