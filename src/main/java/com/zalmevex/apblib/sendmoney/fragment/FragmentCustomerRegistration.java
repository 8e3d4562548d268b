/*
 * Collects a new send-money customer's first name, last name, date of birth, address and six-digit
 * pincode, validates them and submits a registration. Typing a full pincode starts a background
 * lookup whose reply arrives over the Otto bus and fills city and state fields, which are later
 * appended to the address. The submit button checks location first, then sends the request through
 * CustomerRegisterViewModel. A successful result triggers a beneficiary fetch through
 * FetchBeneViewModel, and the returned list decides which screen replaces this one. A second,
 * bus-based path built on RegisterCustomerTask leads to the retailer mPIN screen instead.
 */
package com.zalmevex.apblib.sendmoney.fragment;

import android.Manifest;
import android.app.DatePickerDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.sendmoney.dto.CustomerRegisterRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.CustomerRegistrationBlock;
import com.zalmevex.apblib.sendmoney.dto.FetchBeneResponseDTO;
import com.zalmevex.apblib.sendmoney.dto.FetchPinCodeRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.RegisterCustomerRequestDTO;
import com.zalmevex.apblib.sendmoney.event.FetchPinCodeEvent;
import com.zalmevex.apblib.sendmoney.event.RegisterCustomerEvent;
import com.zalmevex.apblib.sendmoney.response.FetchPinCodeResponse;
import com.zalmevex.apblib.sendmoney.task.FetchPinCodeTask;
import com.zalmevex.apblib.sendmoney.task.RegisterCustomerTask;
import com.zalmevex.apblib.sendmoney.viewmodel.CustomerRegisterViewModel;
import com.zalmevex.apblib.sendmoney.viewmodel.FetchBeneViewModel;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DateUtils;
import com.zalmevex.apblib.util.DeviceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.TextUtils;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import com.squareup.otto.Subscribe;
import androidx.lifecycle.Observer;
public class FragmentCustomerRegistration extends FragmentAPBBase implements View.OnClickListener {
    private View mView;
    private TextInputLayout firstNameLayout;
    private TextInputLayout lastNameLayout;
    private TextInputLayout dobLayout;
    private TextInputLayout addressLayout;
    private TextInputLayout pincodeLayout;
    private TextInputLayout cityLayout;
    private TextInputLayout stateLayout;
    private EditText etCity;
    private EditText etState;
    /**
     * City and state from the last pincode lookup. They are empty strings when no lookup has
     * succeeded, which registerCustomer reads as "do not append to the address".
     */
    private String customerCity;
    private String customerState;
    /**
     * The "City, State" suffix that registerCustomer rebuilds. It is reset together with the city
     * and state on every lookup.
     */
    private String customerCityState;
    private static final String DEFAULT_ERROR_MESSAGE_PIN_CODE = "Invalid pincode.";

    private CustomerRegisterViewModel mCustomerRegisterViewModel;
    /**
     * Read from the "sendMoneyCustomerID" argument in init. It stays null when the fragment has no
     * arguments, and it goes into every request and into the arguments of the next screen.
     */
    private String customerId;
    private String customerFirstName;
    private String customerLastName;
    private EditText etDob;
    private String dateofBirth;
    /**
     * Built once in init. Its maximum date stops the user from picking any day later than today
     * minus 18 years.
     */
    private DatePickerDialog mToDatePicker;
    private FetchBeneViewModel mFetchBeneViewModel;
    /**
     * Details for the next screen. onCustomerRegistration fills all of its fields, but the
     * view-model observer sets only the id and the two names.
     */
    CustomerRegistrationBlock registrationBlock;
    private String address;
    private String pincode;

    public FragmentCustomerRegistration() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the form's personal details out of screenshots and off non-secure
        // displays. It is set on the whole activity window, not just this fragment.
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        // The beneficiary view model and its observers are set up in onCreate. This way they exist
        // before the registration observer can call fetchBeneList.
        mFetchBeneViewModel = ViewModelProviders.of(this).get(FetchBeneViewModel.class);
        observeFetchBeneList();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_customer_registration,container,false);
        // Registered here and unregistered in onDestroyView, so the @Subscribe handlers below
        // receive events only while the view exists.
        BusProvider.getInstance().register(this);
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so the lower fields and the
        // submit button stay reachable.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // This must be assigned before observeCustomerRegisterData runs, because that method reads
        // it straight away.
        mCustomerRegisterViewModel = ViewModelProviders.of(this).get(CustomerRegisterViewModel.class);
        init();
        observeCustomerRegisterData();
        return mView;
    }

    private void init() {
        FirebaseUtil.INSTANCE.logScreenEvent(getActivity(), FirebaseScreenName.SendMoney_Customer_Registeration);
        Typeface typefaceBold = Util.getTondoBoldTypeFace(getContext());
        Typeface typefaceRegular = Util.getTondoRegularTypeFace(getContext());
        TextView tvTitle = mView.findViewById(R.id.tv_frag_sendmoney_customer_reg_title);
        tvTitle.setText("Cash Remittance - Customer Registration");
        tvTitle.setTypeface(typefaceBold);

        firstNameLayout = mView.findViewById(R.id.input_layout_sendmoney_customer_fName);
        lastNameLayout = mView.findViewById(R.id.input_layout_sendmoney_customer_lName);
        dobLayout = mView.findViewById(R.id.input_layout_sendmoney_customer_dob);
        addressLayout = mView.findViewById(R.id.input_layout_sendmoney_customer_address);
        pincodeLayout = mView.findViewById(R.id.input_layout_sendmoney_customer_pin_code);
        cityLayout = mView.findViewById(R.id.input_layout_sendmoney_customer_city);
        stateLayout = mView.findViewById(R.id.input_layout_sendmoney_customer_state);
        etCity = mView.findViewById(R.id.et_sendmoney_customer_city);
        etState = mView.findViewById(R.id.et_sendmoney_customer_state);
        // City and state stay hidden until a pincode lookup returns values for them.
        etCity.setVisibility(View.GONE);
        etState.setVisibility(View.GONE);
        cityLayout.setVisibility(View.GONE);
        stateLayout.setVisibility(View.GONE);
        // These start as empty strings rather than null because registerCustomer calls length() on
        // city and state even when no lookup has run.
        customerCity="";
        customerState="";
        customerCityState="";
        Util.setInputLayouts(firstNameLayout, typefaceRegular);
        Util.setInputLayouts(lastNameLayout, typefaceRegular);
        Util.setInputLayouts(dobLayout, typefaceRegular);
        Util.setInputLayouts(addressLayout, typefaceRegular);
        Util.setInputLayouts(pincodeLayout, typefaceRegular);


        Button btnSubmitFirstTryReg = mView.findViewById(R.id.btn_sendmoney_customer_reg_submit);
        btnSubmitFirstTryReg.setOnClickListener(this);
        btnSubmitFirstTryReg.setTypeface(typefaceBold);

        etDob = mView.findViewById(R.id.et_sendmoney_customer_dob);
        etDob.setOnClickListener(this);
        // The calendar is moved back 18 years. For example, if today is 10 June of year Y, the
        // picker opens on 10 June of Y-18, and setMaxDate disables every later day, so the
        // customer must be at least 18.
        final Calendar newCalendar = Calendar.getInstance();
        newCalendar.set(Calendar.YEAR, newCalendar.get(Calendar.YEAR) - 18);
        mToDatePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear from DatePicker is zero-based and goes unchanged to
                // TextUtils.getDate. The text written back uses dd/MM/yyyy, the pattern
                // registerCustomer later converts from.
                Date newDate = TextUtils.getDate(year, monthOfYear, dayOfMonth);
                etDob.setText(new SimpleDateFormat("dd/MM/yyyy").format(newDate));
            }
        }, newCalendar
                .get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
        mToDatePicker.getDatePicker().setMaxDate(newCalendar
                .getTimeInMillis());
        if (getArguments() != null) {
            customerId = getArguments().getString("sendMoneyCustomerID");
        }
        pincodeLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String tempPin = s.toString();
                // Any length up to five hides city and state, so a shortened pincode never shows a
                // stale lookup. Lengths above six match neither branch and leave the visibility as
                // it is.
                if(tempPin.length()==0 || tempPin.length()<= 5) {
                    etCity.setVisibility(View.GONE);
                    etState.setVisibility(View.GONE);
                    cityLayout.setVisibility(View.GONE);
                    stateLayout.setVisibility(View.GONE);
                }

                // At exactly six characters the old values are hidden and a new lookup starts.
                // Typing the sixth digit fires one fetch; deleting it and retyping it fires
                // another.
                if(tempPin.length()==6){
                    etCity.setVisibility(View.GONE);
                    etState.setVisibility(View.GONE);
                    cityLayout.setVisibility(View.GONE);
                    stateLayout.setVisibility(View.GONE);
                    fetchPinCode();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_sendmoney_customer_reg_submit) {
            // Both the location permission and enabled location services are required. Without
            // either, initiateLocation(true) is called and nothing is submitted.
            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                    && Util.isLocationEnabled(getActivity())) {
                // Registration goes ahead only when both LocationUtil checks return true. If
                // either returns false, an alert with the latlon_not_match string is shown
                // instead.
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia())
                    registerCustomer();
                else
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));

            } else
                initiateLocation(true);
        } else if (view.getId() == R.id.et_sendmoney_customer_dob) {
            // The date-of-birth text is set only by the picker's onDateSet callback; tapping the
            // field just opens the dialog.
            mToDatePicker.show();
        }
    }

    /**
     * The lookup task gets the field's current text. Its result comes back as a FetchPinCodeEvent,
     * handled by onFetchPinCodeResponse while the fragment is registered on the bus.
     */
    private void fetchPinCode(){
        FetchPinCodeRequestDTO requestDTO = new FetchPinCodeRequestDTO(pincodeLayout.getEditText().getText().toString());
        requestDTO.setPincode(pincodeLayout.getEditText().getText().toString());
        ThreadUtils.getDefaultExecutorService().submit(new FetchPinCodeTask(pincodeLayout.getEditText().getText().toString()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This matches the register call in onCreateView. An event posted after this point, such
        // as a late pincode reply, is not delivered to this fragment.
        BusProvider.getInstance().unregister(this);
    }

    /**
     * This is the bus-based registration. It runs the same five checks as registerCustomer but
     * builds a RegisterCustomerRequestDTO with no city/state suffix and no date conversion. It
     * runs RegisterCustomerTask on the single-threaded executor, and the reply reaches
     * onCustomerRegistration as a RegisterCustomerEvent.
     */
    private void doCustomerRegistration() {
        // The checks run in form order and stop at the first failure, so only the topmost invalid
        // field shows its error.
        if (!Util.isValidNameInputTextField(firstNameLayout, "Enter valid customer's first name"
                , "Enter customer first name")) {
            return;
        }

        if (!Util.isValidNameInputTextField(lastNameLayout, "Enter valid customer's last name"
                , "Enter customer last name")) {
            return;
        }

        if (!Util.isValidInputTextFieldValue(dobLayout, "Enter customer date of birth")) {
            return;
        }

        if (!Util.isValidInputTextFieldValue(addressLayout, "Enter customer address")) {
            return;
        }

        // The second message and the 6 cover the six-digit pincode requirement, alongside the
        // empty-field message.
        if (!Util.isValidInputTextFieldValue(pincodeLayout, "Enter customer pincode",
                "Enter 6 digit pincode", 6)) {
            return;
        }
        customerFirstName = firstNameLayout.getEditText().getText().toString().trim();
        customerLastName = lastNameLayout.getEditText().getText().toString().trim();
        dateofBirth = dobLayout.getEditText().getText().toString().trim();
        address = addressLayout.getEditText().getText().toString().trim();
        pincode = pincodeLayout.getEditText().getText().toString().trim();
        FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.SEND_MONEY_customer_registeration_submit , new Bundle());
        RegisterCustomerRequestDTO registerCustomerRequestDTO = new RegisterCustomerRequestDTO();
        registerCustomerRequestDTO.setVer(Constants.DEFAULT_VERSION);
        registerCustomerRequestDTO.setFeSessionId(Util.sessionId());
        registerCustomerRequestDTO.setChannel("RAPP");
        registerCustomerRequestDTO.setAppVersion(""+DeviceUtil.getAppVersionName(getContext()));
        registerCustomerRequestDTO.setCustomerId(customerId);
        registerCustomerRequestDTO.setFName(customerFirstName);
        registerCustomerRequestDTO.setLName(customerLastName);
        registerCustomerRequestDTO.setDob(dateofBirth);
        // Latitude and longitude are sent as empty strings, even though onClick checked the
        // location before this point.
        registerCustomerRequestDTO.setLatitude("");
        registerCustomerRequestDTO.setLongitude("");
        registerCustomerRequestDTO.setShopName(APBSharedPrefrenceUtil.getString("retShopName",""));
        // onCustomerRegistration dismisses this dialog when the event arrives, whether the
        // registration succeeded or failed.
        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getSingleThreadedExecutor().submit(
                new RegisterCustomerTask(registerCustomerRequestDTO));
    }

    @Subscribe
    public void onCustomerRegistration(RegisterCustomerEvent event) {
        DialogUtil.dismissLoadingDialog();
        APBResponse response = event.getResponse();
        Fragment fragment;
        Bundle bundle = new Bundle();
        // Code 0 counts as success. The mPIN screen opens with whichFragmentToLoad set to 1 and is
        // added to the back stack, so Back returns to this form.
        if (response.getCode() == 0) {
            registrationBlock = new CustomerRegistrationBlock();
            // The id is read from the arguments again rather than from customerId, so
            // getArguments() must not be null at this point.
            registrationBlock.customerId = getArguments().getString("sendMoneyCustomerID");
            registrationBlock.customerFirstName=customerFirstName;
            registrationBlock.customerLastName=customerLastName;
            registrationBlock.dateofBirth=dateofBirth;
            registrationBlock.address=address;
            registrationBlock.pincode=pincode;
            fragment = new FragmentSendMoneyMpin();
            bundle.putParcelable("customerRegistrationBlock", registrationBlock);
            bundle.putInt("whichFragmentToLoad", 1);
            fragment.setArguments(bundle);
            openFragment(fragment, "Cash Remittance - Retailer mPIN");
        } else {
            // When the message text is null or empty, a generic fallback toast is shown instead.
            Toast.makeText(getContext(), (response.getMessageText() == null) || (response.getMessageText().length()
                            <= 0) ? "Something Went Wrong!!" : response.getMessageText()
                    , Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe
    public void onFetchPinCodeResponse(FetchPinCodeEvent event){

        // These are cleared before the response is read. A failed or empty lookup then leaves no
        // values from an earlier pincode, and registerCustomer sends the address unchanged.
        customerCity="";
        customerState="";
        customerCityState="";

        FetchPinCodeResponse response = event.getResponse();
        // Only error code "000" counts as success. City and state are each shown only when
        // present, so a reply with a city but no state shows the city, yet registerCustomer still
        // appends nothing because it needs both.
        if (response != null && response.getErrorCode().equals("000")) {
            if(response.getResponseDTO().getData()!=null) {
                if(response.getResponseDTO().getData().getCity()!=null){
                    etCity.setText(response.getResponseDTO().getData().getCity());
                    etCity.setVisibility(View.VISIBLE);
                    cityLayout.setVisibility(View.VISIBLE);
                    customerCity = response.getResponseDTO().getData().getCity();
                }
                if(response.getResponseDTO().getData().getState()!=null){
                    etState.setText(response.getResponseDTO().getData().getState());
                    etState.setVisibility(View.VISIBLE);
                    stateLayout.setVisibility(View.VISIBLE);
                    customerState = response.getResponseDTO().getData().getState();
                }

            }
        }
    }


    /**
     * Called from onCreate. Both observers are tied to the fragment's lifecycle, and each one
     * closes the loading dialog opened before fetchBeneList.
     */
    public void observeFetchBeneList() {
        mFetchBeneViewModel.getBeneLivedata().observe(this, new Observer<ArrayList<FetchBeneResponseDTO.BeneData>>() {
            @Override
            public void onChanged(ArrayList<FetchBeneResponseDTO.BeneData> list) {
                DialogUtil.dismissLoadingDialog();
                // A null list only closes the dialog and leaves the user on this form. A non-empty
                // list opens favourites; an empty list opens add-beneficiary.
                if (list != null) {
                    if (list.size() > 0) {
                        openBeneFavFragment(list);
                    } else {
                        openBeneficiaryFragment();
                    }
                }
            }
        });

        // A fetch error closes the dialog and shows the message as a short toast, leaving the form
        // on screen.
        mFetchBeneViewModel.getErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                DialogUtil.dismissLoadingDialog();
                Util.showToastS(s);
            }
        });
    }
    /**
     * This is the path the submit button uses. It runs the same validation as
     * doCustomerRegistration, then sends the request through the view model, whose observers
     * continue the flow.
     */
    public void registerCustomer() {
        if (!Util.isValidNameInputTextField(firstNameLayout, "Enter valid customer's first name"
                , "Enter customer first name")) {
            return;
        }

        if (!Util.isValidNameInputTextField(lastNameLayout, "Enter valid customer's last name"
                , "Enter customer last name")) {
            return;
        }

        if (!Util.isValidInputTextFieldValue(dobLayout, "Enter customer date of birth")) {
            return;
        }

        if (!Util.isValidInputTextFieldValue(addressLayout, "Enter customer address")) {
            return;
        }

        if (!Util.isValidInputTextFieldValue(pincodeLayout, "Enter customer pincode",
                "Enter 6 digit pincode", 6)) {
            return;
        }

        customerFirstName = firstNameLayout.getEditText().getText().toString().trim();
        customerLastName = lastNameLayout.getEditText().getText().toString().trim();
        dateofBirth = dobLayout.getEditText().getText().toString().trim();
        address = addressLayout.getEditText().getText().toString().trim();
        pincode = pincodeLayout.getEditText().getText().toString().trim();
        // This is reset on every submit so a suffix from an earlier attempt is not added again.
        customerCityState="";

        // The suffix is added only when both lookup values are present. For example, address "12
        // Main Road" with city "A" and state "B" becomes "12 Main Road, A, B".
        if(customerCity.length()>0 && customerState.length()>0){
            customerCityState = customerCity+", "+customerState;
            address = address+", "+customerCityState;
        }

        // customerId fills two constructor slots. The date patterns ask for a change such as
        // "05/03/1990" to "05-Mar-90".
        CustomerRegisterRequestDTO request = new CustomerRegisterRequestDTO(address, customerId,
                customerId, DateUtils.changeDateFormat(dateofBirth, "dd/MM/yyyy", "dd-MMM-yy"),
                customerFirstName, customerLastName, "APB", pincode);
        // The observers in observeCustomerRegisterData close this dialog, on either a result or an
        // error.
        DialogUtil.showLoadingDialog(getContext());
        mCustomerRegisterViewModel.registerCustomer(request);
    }

    private void observeCustomerRegisterData() {
        mCustomerRegisterViewModel.isCustomerRegistered().
                observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean registered) {
                        DialogUtil.dismissLoadingDialog();
                        // A null or false result only closes the dialog. True builds the block and
                        // opens a new loading dialog for the beneficiary fetch, which
                        // observeFetchBeneList closes.
                        if(registered != null) {
                            if (registered) {
                                registrationBlock = new CustomerRegistrationBlock();
                                registrationBlock.customerId = getArguments().
                                        getString("sendMoneyCustomerID");
                                registrationBlock.customerFirstName=customerFirstName;
                                registrationBlock.customerLastName=customerLastName;
                                DialogUtil.showLoadingDialog(getActivity());
                                mFetchBeneViewModel.fetchBeneList(customerId);
                            }
                        }
                    }
                });

        mCustomerRegisterViewModel.getErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                DialogUtil.dismissLoadingDialog();
                Util.showToastS(s);
            }
        });
    }
    /**
     * popBackStack with a null name and POP_BACK_STACK_INCLUSIVE removes every back-stack entry
     * before the container is replaced, so Back from favourites does not return to this form.
     */
    private void openBeneFavFragment(ArrayList<FetchBeneResponseDTO.BeneData> favBenes) {
        Fragment fragment = new FragmentFavourites();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("sendMoneyFavList", favBenes);
        bundle.putString("sendMoneyCustomerID", customerId);
        fragment.setArguments(bundle);
        getActivity().getSupportFragmentManager().popBackStack(null,
                FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getSupportFragmentManager().beginTransaction().addToBackStack(
                "Cash Remittance - Select Beneficiary").replace(R.id.frag_container, fragment).commit();
    }

    /**
     * This uses the same full back-stack reset as the favourites path. newCustFlag is passed as
     * the string "true", not as a boolean.
     */
    private void openBeneficiaryFragment() {
        Fragment fragment = new FragmentAddBeneficiary();
        Bundle bundle = new Bundle();
        bundle.putString("sendMoneyCustomerID", customerId);
        bundle.putString("newCustFlag", "true");
        fragment.setArguments(bundle);
        getActivity().getSupportFragmentManager().popBackStack(null,
                FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getSupportFragmentManager().beginTransaction().addToBackStack("Cash Remittance - " +
                "Add Beneficiary").replace(R.id.frag_container, fragment).commit();
    }

    /**
     * Unlike the two methods above, this keeps the existing back stack. The tag is used both as
     * the back-stack name and as the fragment's tag.
     */
    private void openFragment(Fragment fragment, String tag) {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.addToBackStack(tag).replace(
                R.id.frag_container, fragment, tag).commit();
    }

    @Nullable
    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    @Nullable
    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

}
