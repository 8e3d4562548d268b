/*
 * Drives the screen where a merchant raises an SR: it fetches SR data when the view is created,
 * fills three cascading spinners (type, category, sub category), checks the form and submits a
 * raise-SR request. Each network task runs on a single-threaded executor, and its result comes
 * back as an Otto bus event handled by a @Subscribe method that dismisses the loading dialog. The
 * fragment registers on the bus in onCreateView and unregisters in onDestroyView, so results only
 * arrive while the view exists. The three selection indexes are shared state: the spinner
 * listeners write them and the submit step reads them, with -1 meaning nothing is chosen.
 */
package com.zalmevex.apblib.merchant.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dialog.DialogGeneric;
import com.zalmevex.apblib.merchant.dto.RaiseSRRequestDTO;
import com.zalmevex.apblib.merchant.dto.SRDataDTO;
import com.zalmevex.apblib.merchant.event.RaiseSREvent;
import com.zalmevex.apblib.merchant.event.SRDataEvent;
import com.zalmevex.apblib.merchant.event.SignUpEvent;
import com.zalmevex.apblib.merchant.response.SRDataResponse;
import com.zalmevex.apblib.merchant.task.FetchSRDataTask;
import com.zalmevex.apblib.merchant.task.RaiseSRTask;
import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import com.squareup.otto.Subscribe;
public class FragmentNeedAssistance extends Fragment implements View.OnClickListener {

    /**
     * Root of the inflated layout; every findViewById in this class goes through it, so it must be
     * set before init runs.
     */
    private View mView;
    /**
     * Stays null until a fetch succeeds and is set back to null when one fails; doRaiseSRTask uses
     * null to decide whether to fetch again.
     */
    private SRDataDTO srDataDTO;
    private  View mRaiseSRView;
    /**
     * Zero-based index into srDataDTO's type list. Spinner positions are one higher because
     * position 0 is a header entry, so position 2 gives index 1.
     */
    private int srType = -1;
    /**
     * Index into the chosen type's category list, with the same -1 and offset-by-one rules as
     * srType.
     */
    private int srCategory = -1;
    /**
     * Index into the chosen category's sub category list; submission is blocked while this is -1.
     */
    private int srSubCategory = -1;

    /**
     * Set when the raise-SR button is tapped before data exists, so the panel opens as soon as the
     * fetched data lands instead of needing a second tap.
     */
    private boolean isDataFetchingOnclick;
    private DialogGeneric.GenericDialogCallBack fetchSRDataCallback = new DialogGeneric.GenericDialogCallBack() {
        @Override
        public void oneFirstButtonClick(DialogGeneric dialog) {

        }

        @Override
        public void onSecondButtonClick(DialogGeneric dialog) {

        }
    };

    private DialogGeneric.GenericDialogCallBack raiseSRCallback = new DialogGeneric.GenericDialogCallBack() {
        @Override
        public void oneFirstButtonClick(DialogGeneric dialog) {

        }

        @Override
        public void onSecondButtonClick(DialogGeneric dialog) {

        }
    };

    private DialogGeneric.GenericDialogCallBack signUpMerchantCallback = new DialogGeneric.GenericDialogCallBack() {
        @Override
        public void oneFirstButtonClick(DialogGeneric dialog) {

        }

        @Override
        public void onSecondButtonClick(DialogGeneric dialog) {

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.frag_need_assistance, container, false);
        // Registration happens before init because init starts a fetch whose SRDataEvent must find
        // this subscriber.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView; without it the bus keeps a reference to a
        // fragment whose views are gone.
        BusProvider.getInstance().unregister(this);
    }

    private void init() {
        // The panel holding the SR form; showRaiseSRView toggles it between shown and hidden.
        mRaiseSRView = mView.findViewById(R.id.scroll_raise_sr);
        mView.findViewById(R.id.btn_mer_sign_up).setOnClickListener(this);
        mView.findViewById(R.id.btn_mer_raise_sr).setOnClickListener(this);
        mView.findViewById(R.id.btn_sr_summit).setOnClickListener(this);
        mView.findViewById(R.id.btn_mer_sr_logs).setOnClickListener(this);

        // Fetch Raise SR Data from Server
        fetchSRData();
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btn_mer_sign_up){

            doMerchantSignUpTask();
        }else if (v.getId() == R.id.btn_mer_raise_sr){

            doRaiseSRTask();
        }else if (v.getId() == R.id.btn_sr_summit){

            doSRSubmitTask();
        }else if (v.getId() == R.id.btn_mer_sr_logs){

            doSRLogsScreen();
        }
    }

    private void doMerchantSignUpTask() {

    }

    /**
     * With data present the tap toggles the panel. Without data it starts a fresh fetch and sets
     * the flag, so the fetch handler opens the panel once the data arrives.
     */
    private void doRaiseSRTask() {
        if (srDataDTO == null) {
            // Fetch Raise SR Data from Server here
            fetchSRData();
            isDataFetchingOnclick = true;
        } else {
            isDataFetchingOnclick = false;
            showRaiseSRView();
        }
    }

    private void doSRLogsScreen() {
        // Assumes the host is an APBActivity with a frag_container. The back stack entry lets the
        // back button return here from the logs screen.
        APBActivity activity = (APBActivity) getActivity();
        activity.getSupportFragmentManager().beginTransaction()
                .addToBackStack("My account-SR Logs")
                .replace(R.id.frag_container, new FragmentSRLogs())
                .commit();
    }

    /**
     * Checks run in a fixed order and report only the first gap. For example, with a type chosen
     * but no category, only "Select Category of SR" is shown. Type, category and sub category are
     * checked before the text fields.
     */
    private void doSRSubmitTask() {
        if (srType == -1) {
            Toast.makeText(getContext(), "Select Type of SR", Toast.LENGTH_SHORT).show();
        } else if (srCategory == -1) {
            Toast.makeText(getContext(), "Select Category of SR", Toast.LENGTH_SHORT).show();
        } else if (srSubCategory == -1) {
            Toast.makeText(getContext(), "Select Sub Category of SR", Toast.LENGTH_SHORT).show();
        } else {
            EditText mTxId = mView.findViewById(R.id.et_sr_txID);
            if (mTxId.getText().toString().length() == 0) {
                Toast.makeText(getContext(), "Enter Transaction ID", Toast.LENGTH_SHORT).show();
                return;
            }
            EditText mEmailId = mView.findViewById(R.id.et_sr_email);
            if (mEmailId.getText().toString().length() == 0) {
                Toast.makeText(getContext(), "Enter Email ID", Toast.LENGTH_SHORT).show();
                return;
            }
            String remarks = ((EditText) mView.findViewById(R.id.et_sr_summary)).getText().toString();
            String txId = mTxId.getText().toString();
            String emailId = mEmailId.getText().toString();
            // Turns the stored indexes back into strings. With srType 1, srCategory 0 and
            // srSubCategory 2, the result is types[1], then its categories[0] name, then that
            // category's sub category at index 2.
            String srTypeStr = srDataDTO.getTypes().get(srType).getType();
            String srCategoryStr = srDataDTO.getTypes().get(srType).getCategories().get(srCategory).getName();
            String srSubCategoryStr = srDataDTO.getTypes().get(srType).getCategories().get(srCategory).getSubCategories().get(srSubCategory);

            RaiseSRRequestDTO dto = new RaiseSRRequestDTO();
            dto.setTransactionId(txId);
            // The selections and email go into numbered reference fields of the request, not named
            // ones.
            dto.setReference8(srTypeStr);
            dto.setReference9(srCategoryStr);
            dto.setReference10(srSubCategoryStr);
            dto.setReference13(emailId);
            dto.setUserRemarks(remarks);
            dto.setVer(Constants.DEFAULT_VERSION);
            dto.setFeSessionId(Util.sessionId());

            Calendar now = Calendar.getInstance();
            // Pattern gives the day, the English three-letter month and the four-digit year;
            // Locale.ENGLISH keeps month names English whatever the device locale is.
            SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
            dto.setEntryDateTime(format.format(now.getTime()));

            // SR Submit Task Here
            DialogUtil.showLoadingDialog(getActivity());
            // The outcome arrives later as a RaiseSREvent in onRaiseSRRaise, which dismisses this
            // loading dialog.
            ThreadUtils.getSingleThreadedExecutor().submit(new RaiseSRTask(dto));
        }
    }

    private void fetchSRData() {
        // The dialog stays up until onSRDataFetched dismisses it, whether the fetch succeeds or
        // fails.
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getSingleThreadedExecutor().submit(new FetchSRDataTask());
    }


    /**
     * Acts as a toggle, so a second tap on the raise-SR button hides the panel again.
     */
    private void showRaiseSRView() {
        if (mRaiseSRView.getVisibility() != View.VISIBLE) {
            mRaiseSRView.setVisibility(View.VISIBLE);
        } else {
            mRaiseSRView.setVisibility(View.GONE);
        }
    }


    @Subscribe
    public void onSRDataFetched(SRDataEvent event) {
        DialogUtil.dismissLoadingDialog();
        SRDataResponse response = event.getResponse();
        // Success needs a response, code 0 and a non-null payload; anything else counts as a
        // failure and clears srDataDTO.
        if (response != null && response.getCode() == 0
                && response.getResponseDTO() != null) {
            srDataDTO = response.getResponseDTO();
            // Rebuilds all three spinners from the new data, so earlier spinner contents are
            // replaced.
            setRaiseSRView();
            if (isDataFetchingOnclick) {
                showRaiseSRView();
                isDataFetchingOnclick = false;
            }
        } else {
            Toast.makeText(getContext(), "SR Data not Fetched", Toast.LENGTH_SHORT).show();
            srDataDTO = null;
        }

    }

    @Subscribe
    public void onRaiseSRRaise(RaiseSREvent event) {
        DialogUtil.dismissLoadingDialog();
        APBResponse response = event.getResponse();
        // On success the server's own message text is shown; failures show a fixed error message
        // instead.
        if (response != null && response.getCode() == 0) {
            Toast.makeText(getContext(), "Message = " + response.getMessageText(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), "Message = Error in creating SR", Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe
    public void onMerchantSignUpResult(SignUpEvent event){
        // Only dismisses the loading dialog; the event's contents are not read.
        DialogUtil.dismissLoadingDialog();
    }

    private void setRaiseSRView() {

        // Selecting an SR type fills the category spinner; selecting a category
        // fills the sub category spinner. Picking a header entry resets the
        // dependent spinners to their default, non clickable state.
        Spinner srTypeSpinner = mView.findViewById(R.id.spinner_type);
        // List of SR types
        ArrayList<String> typeList = new ArrayList<String>();
        // Header at position 0, so the real types sit at positions 1 to n, one past their list
        // index.
        typeList.add("Type");
        for(SRDataDTO.Type srType : srDataDTO.getTypes()){
            typeList.add(srType.getType());
        }
        // Array Adapter for Type Spinner
        ArrayAdapter<String> arrTypeAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, typeList);
        srTypeSpinner.setAdapter(arrTypeAdapter);
        srTypeSpinner.setSelection(0);
        srTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Choosing the header clears all three indexes and returns both dependent spinners
                // to their single-entry, non-clickable state.
                if(position == 0){
                    srType = -1;
                    srCategory = -1;
                    srSubCategory = -1;
                    setDefaultSpinner(R.id.spinner_category, "Category");
                    setDefaultSpinner(R.id.spinner_sub_category, "Sub Category");

                }else {
                    // srType is not set here; setCategorySpinner sets it only after the type it
                    // looks up turns out to be non-null.
                    srCategory = -1;
                    srSubCategory = -1;
                    setDefaultSpinner(R.id.spinner_sub_category, "Sub Category");
                    // Position 3 maps to type index 2.
                    setCategorySpinner(position - 1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // CATEGORY SPINNER SET DEFAULT TEXT
        Spinner categorySpinner = setDefaultSpinner(R.id.spinner_category, "Category");
        // Only clickable once setCategorySpinner has given it real entries; until then it holds
        // just the header.
        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if(position == 0){
                    srCategory = -1;
                    srSubCategory = -1;
                    setDefaultSpinner(R.id.spinner_sub_category, "Sub Category");

                }else {
                    // srCategory is left to setSubCategorySpinner, which sets it once the category
                    // is found.
                    srSubCategory = -1;
                    setSubCategorySpinner(position - 1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        Spinner subCategorySpinner = setDefaultSpinner(R.id.spinner_sub_category, "Sub Category");
        subCategorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(position == 0){
                    srSubCategory = -1;
                }else {
                    // Shifts by one for the header, so position 1 is sub category index 0.
                    srSubCategory = position - 1;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void setCategorySpinner(int pos){
        // Reads the type list at the given index, then fills the category spinner with a header
        // followed by that type's category names.
        SRDataDTO.Type typeObj = srDataDTO.getTypes().get(pos);
        if(typeObj != null) {
            srType = pos;
            ArrayList<SRDataDTO.Category> list = typeObj.getCategories();
            ArrayList<String> nameList = new ArrayList<>();
            nameList.add("Category");
            for (SRDataDTO.Category cObj : list) {
                nameList.add(cObj.getName());
            }
            setSpinnerDatawithClickable(R.id.spinner_category, nameList);
        }else {
            Toast.makeText(getContext(), "Seleted Type is NULL", Toast.LENGTH_SHORT).show();
        }

    }

    private void setSubCategorySpinner(int pos){
        // Relies on srType having been set earlier by setCategorySpinner, since it indexes the
        // type list with it.
        SRDataDTO.Category category = srDataDTO.getTypes().get(srType).getCategories().get(pos);
        if(category != null) {
            srCategory = pos;
            ArrayList<String> subCatList = new ArrayList<String>();
            subCatList.add("Sub Category");
            // Sub categories are plain strings, so they are copied in directly after the header.
            subCatList.addAll(category.getSubCategories());
            setSpinnerDatawithClickable(R.id.spinner_sub_category, subCatList);
        }else {
            Toast.makeText(getContext(), "Seleted Category is NULL", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Installs a fresh adapter, selects the header and makes the spinner clickable so the user can
     * open it.
     */
    private void setSpinnerDatawithClickable(int id, ArrayList<String> nameList){
        Spinner spinner = mView.findViewById(id);
        ArrayAdapter<String> arrTypeAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, nameList);
        spinner.setAdapter(arrTypeAdapter);
        spinner.setSelection(0);
        spinner.setClickable(true);

    }

    /**
     * Returns the spinner so setRaiseSRView can attach a listener to the same instance it just
     * reset. It is left non-clickable, so the user cannot open it until real data is loaded.
     */
    private Spinner setDefaultSpinner(int id, String title){
        Spinner spinner = mView.findViewById(id);
        // Single entry adapter showing only the default title
        ArrayList<String> nameList = new ArrayList<String>();
        nameList.add(title);
        ArrayAdapter<String> arrTypeAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, nameList);
        spinner.setAdapter(arrTypeAdapter);
        spinner.setSelection(0);
        spinner.setClickable(false);
        return spinner;
    }
}
