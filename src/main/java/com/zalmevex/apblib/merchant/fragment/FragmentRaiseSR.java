/*
 * Lets a merchant raise a service request. It fetches the SR type tree on a background task and
 * fills three linked spinners from it: type, then category, then sub-category. It then validates
 * the form and submits a request, and the outcome opens a result screen. Results from both
 * background tasks come back over the shared event bus to the two @Subscribe handlers, which close
 * the loading dialog opened before each task. The three index fields are state shared between the
 * spinner listeners and the submit path. The spinner listeners are attached only after a
 * successful fetch has set srDataDTO.
 */
package com.zalmevex.apblib.merchant.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.merchant.dto.RaiseSRRequestDTO;
import com.zalmevex.apblib.merchant.dto.RaiseSRResponseDTO;
import com.zalmevex.apblib.merchant.dto.SRDataDTO;
import com.zalmevex.apblib.merchant.event.RaiseSREvent;
import com.zalmevex.apblib.merchant.event.SRDataEvent;
import com.zalmevex.apblib.merchant.response.SRDataResponse;
import com.zalmevex.apblib.merchant.response.SRRaiseResponse;
import com.zalmevex.apblib.merchant.task.FetchSRDataTask;
import com.zalmevex.apblib.merchant.task.RaiseSRTask;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.view.SpinnerView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import com.squareup.otto.Subscribe;
public class FragmentRaiseSR extends Fragment implements View.OnClickListener {

    private View mView;
    /**
     * Tree of types, each holding categories, each holding sub-category strings. It is set only by
     * a successful fetch and set to null when a fetch fails.
     */
    private SRDataDTO srDataDTO;
    /**
     * Selected positions in the type, category and sub-category spinners, used as indexes into
     * srDataDTO when the request is built. -1 means nothing chosen, and doSRSubmitTask refuses to
     * submit while any of them is -1.
     */
    private int srType = -1, srCategory = -1, srSubCategory = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_raise_sr, container, false);

        // Registered here and unregistered in onDestroyView, so the bus delivers fetch and submit
        // results to this fragment while its view exists; both handlers read views or context.
        BusProvider.getInstance().register(this);

        // Must run after mView is inflated, because init looks up views in it and starts the data
        // fetch.
        init();

        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        BusProvider.getInstance().unregister(this);

    }

    //Bus Events

    @Subscribe
    public void onSRDataFetched(final SRDataEvent event) {
        // The loading dialog was opened by fetchSRData; it is closed on both success and failure.
        DialogUtil.dismissLoadingDialog();
        SRDataResponse responseDTO = event.getResponse();
        // Code 0 with a non-null payload counts as success, and only then are the spinners filled.
        // After a failed fetch the type spinner gets no entries and no listeners.
        if (responseDTO != null && responseDTO.getCode() == 0 && responseDTO.getResponseDTO() != null) {
            srDataDTO = responseDTO.getResponseDTO();
            setRaiseSRView();
        } else {
            Toast.makeText(getContext(), "SR Data not Fetched", Toast.LENGTH_SHORT).show();
            srDataDTO = null;
        }
    }

    @Subscribe
    public void onRaiseSRRaise(final RaiseSREvent event) {
        DialogUtil.dismissLoadingDialog();
        SRRaiseResponse responseDTO = event.getResponse();


        // The result screen is shown whatever the outcome. Its code argument is the server code 0
        // plus the case number on success, and -1 when the response or its payload is missing or
        // the code is not 0.
        Fragment fragment = new FragmentResult();
        Bundle args = new Bundle();
        args.putInt("whichFragmentToLoad", 11);
        if (responseDTO != null) {
            RaiseSRResponseDTO srRaiseResponse = responseDTO.getResponseDTO();

            if (srRaiseResponse != null && responseDTO.getCode() == 0) {
                args.putString("caseNumber", srRaiseResponse.getCaseNumber());
                args.putInt("code", responseDTO.getCode());
            } else {
                args.putInt("code", -1);
            }
        } else {
            args.putInt("code", -1);
        }

        // The whole back stack is cleared before the replace, so back from the result screen does
        // not return to this form. The result screen is then pushed under the name Result.
        fragment.setArguments(args);
        ((APBActivity) getActivity()).getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        ((APBActivity) getActivity()).getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack("Result")
                .replace(R.id.frag_container, fragment)
                .commit();

    }

    //Private Methods

    private void doSRSubmitTask() {
        // Checks run in form order and stop at the first gap, so the user sees one toast at a
        // time: type, category, sub-category, transaction ID, then email.
        if (srType == -1) {
            Toast.makeText(getContext(), "Select Type of SR", Toast.LENGTH_SHORT).show();
            return;
        }

        if (srCategory == -1) {
            Toast.makeText(getContext(), "Select Category of SR", Toast.LENGTH_SHORT).show();
            return;
        }

        if (srSubCategory == -1) {
            Toast.makeText(getContext(), "Select Sub Category of SR", Toast.LENGTH_SHORT).show();
            return;
        }

        EditText txtxID = (EditText) mView.findViewById(R.id.et_sr_txID);
        String transactionID = txtxID.getText().toString();
        if (transactionID.length() == 0) {
            Toast.makeText(getContext(), "Enter Transaction ID", Toast.LENGTH_SHORT).show();
            return;
        }

        EditText txtEmail = (EditText) mView.findViewById(R.id.et_sr_email);
        String emailID = txtEmail.getText().toString();
        if (emailID.length() == 0) {
            Toast.makeText(getContext(), "Enter Email ID", Toast.LENGTH_SHORT).show();
            return;
        }

        // The summary is not checked and may be empty.
        EditText txtSummary = (EditText) mView.findViewById(R.id.et_sr_summary);
        String summary = txtSummary.getText().toString();

        transactionID = txtxID.getText().toString();
        emailID = txtEmail.getText().toString();
        // The three indexes walk the same tree the spinners were built from: type srType, its
        // category srCategory, then that category's sub-category srSubCategory. An index past the
        // end of a list would throw IndexOutOfBoundsException.
        String type = srDataDTO.getTypes().get(srType).getType();
        String category = srDataDTO.getTypes().get(srType).getCategories().get(srCategory).getName();
        String subCategory = srDataDTO.getTypes().get(srType).getCategories().get(srCategory).getSubCategories().get(srSubCategory);

        // Type, category, sub-category and email travel in reference fields 8, 9, 10 and 13. The
        // remaining fields carry the channel, version and session.
        RaiseSRRequestDTO request = new RaiseSRRequestDTO();
        request.setTransactionId(transactionID);
        request.setReference8(type);
        request.setReference9(category);
        request.setReference10(subCategory);
        request.setReference13(emailID);
        request.setUserRemarks(summary);
        request.setCaseChannel("RETAPP");
        request.setVer(Constants.DEFAULT_VERSION);
        request.setFeSessionId(Util.sessionId());

        Calendar calendar = Calendar.getInstance();
        // Locale.ENGLISH keeps the month as an English three-letter abbreviation whatever the
        // device language. The result is a two-digit day, that month and a four-digit year, joined
        // by hyphens.
        DateFormat format1 = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        String date1 = format1.format(calendar.getTime());
        request.setEntryDateTime(date1);

        // The dialog opened here is closed in onRaiseSRRaise when the RaiseSREvent arrives.
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getSingleThreadedExecutor().submit(new RaiseSRTask(request));

    }

    private void fetchSRData() {
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getSingleThreadedExecutor().submit(new FetchSRDataTask());
    }

    private void init() {
        // The fetch starts before the rest of the view is set up; its result arrives later through
        // onSRDataFetched.
        fetchSRData();
        TextView textView = (TextView) mView.findViewById(R.id.tv_frag_raise_sr_title);
        textView.setText("Raise Service Request");

        // The submit button is live at once, even before the fetch returns. Until a type is
        // picked, doSRSubmitTask stops at the first check because srType is still -1.
        View btn = mView.findViewById(R.id.btn_sr_summit);
        btn.setOnClickListener(this);
    }

    /**
     * Empties a spinner by giving it an adapter over an empty list and makes it non-focusable. It
     * is used to clear the lower levels when an upper selection is cleared.
     */
    private void setBlankSpinner(int viewID) {
        SpinnerView spinnerView = (SpinnerView) mView.findViewById(viewID);
        ArrayList<String> dataList = new ArrayList<>();
        ArrayAdapter<String> adp = new ArrayAdapter<String>(getContext(),
                R.layout.spinner_item, dataList);
        spinnerView.setAdapter(adp);
        spinnerView.setFocusable(false);
    }

    /**
     * Shows the categories of type number typeID in the category spinner, recording typeID as
     * srType first. typeID must be a valid index into the type list.
     */
    private void setCategorySpinner(int typeID) {
        ArrayList<SRDataDTO.Category> categories = null;
        SRDataDTO.Type type = null;
        type = srDataDTO.getTypes().get(typeID);
        if (type != null) {
            srType = typeID;
            categories = type.getCategories();
            ArrayList<String> list = new ArrayList<String>();
            for (SRDataDTO.Category cat : categories) {
                list.add(cat.getName());
            }

            setSpinnerDatawithClickable(R.id.spinner_category, list);
        } else {
            Toast.makeText(getContext(), "Seleted Type is NULL", Toast.LENGTH_SHORT).show();
        }
    }

    private SpinnerView setDefaultSpinner(int ID, String title) {
        SpinnerView spinnerTo = (SpinnerView) mView.findViewById(ID);
        ArrayList<String> spinnerArray = new ArrayList<String>();
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item, spinnerArray);
        spinnerTo.setAdapter(spinnerArrayAdapter);
        spinnerTo.setClickable(false);
        return spinnerTo;
    }

    private void setRaiseSRView() {

        SpinnerView spinnerView = (SpinnerView) mView.findViewById(R.id.spinner_type);

        // Spinner position i matches index i of getTypes, because labels are added in list order.
        // The listeners below rely on this when they store i as an index.
        ArrayList<SRDataDTO.Type> types = srDataDTO.getTypes();
        ArrayList<String> list = new ArrayList<>();
        for (SRDataDTO.Type type : types) {
            list.add(type.getType());
        }

        ArrayAdapter adp = new ArrayAdapter(getContext(), R.layout.spinner_item, list);
        spinnerView.setAdapter(adp);
        // Choosing a type refills the category spinner. A position of -1 clears all three indexes
        // and empties both lower spinners.
        spinnerView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int i, long lng) {
                if (i != -1) {
                    setCategorySpinner(i);
                    srType = i;
                } else {
                    srType = -1;
                    srCategory = -1;
                    srSubCategory = -1;
                    setBlankSpinner(R.id.spinner_category);
                    setBlankSpinner(R.id.spinner_sub_category);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        SpinnerView spinnerCategory = (SpinnerView) mView.findViewById(R.id.spinner_category);
        // Choosing a category refills the sub-category spinner from the chosen type. A position of
        // -1 clears the category and sub-category indexes and empties the sub-category spinner.
        spinnerCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int i, long lng) {
                if (i != -1) {
                    setSubCategorySpinner(i);
                    srCategory = i;
                } else {
                    srCategory = -1;
                    srSubCategory = -1;
                    setBlankSpinner(R.id.spinner_sub_category);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        SpinnerView spinnerSubCategory = (SpinnerView) mView.findViewById(R.id.spinner_sub_category);
        // The sub-category spinner only records its position; it has no lower level to refresh.
        spinnerSubCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int i, long lng) {
                if (i != -1) {
                    srSubCategory = i;
                } else {
                    srSubCategory = -1;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });


    }

    /**
     * Counterpart of setBlankSpinner: fills the spinner with the given labels using the platform's
     * simple spinner item layout and makes it focusable again.
     */
    private void setSpinnerDatawithClickable(int viewID, ArrayList<String> dataList) {
        SpinnerView spinnerView = (SpinnerView) mView.findViewById(viewID);
        ArrayAdapter<String> adp = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item, dataList);
        spinnerView.setAdapter(adp);
        spinnerView.setFocusable(true);
    }

    private void setSubCategorySpinner(int catID) {
        ArrayList<String> subCategories = null;
        SRDataDTO.Category category = null;
        // Reads under srType, so a type must be chosen first. For example, with srType 1 and catID
        // 2 it takes the third category of the second type.
        category = srDataDTO.getTypes().get(srType).getCategories().get(catID);
        if (category != null) {
            srCategory = catID;
            subCategories = new ArrayList<>();
            // The sub-category names are copied into a new list before they are handed to the
            // adapter.
            subCategories.addAll(category.getSubCategories());

            setSpinnerDatawithClickable(R.id.spinner_sub_category, subCategories);
        } else {
            Toast.makeText(getContext(), "Seleted Category is NULL", Toast.LENGTH_SHORT).show();
        }
    }

    //Override Methods

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_sr_summit) {
            doSRSubmitTask();
        }
    }
}
