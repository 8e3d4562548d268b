/*
 * Shows two grids of numbers: pre-booked numbers, fetched once shortly after the view is created,
 * and available numbers, fetched by a search that needs an HLR value plus an optional token. A tap
 * in either grid sets the shared selectedNumber, clears the highlight in the other grid and
 * relabels the action button. Confirming a number without a due date calls the reserve service
 * when the module reports IMS enabled. Otherwise, and for numbers with a due date, the screen is
 * popped and the result text goes straight to the listener. Every network callback first hides the
 * loader, then turns bad responses into a dialog or alert.
 */
package com.zalmevex.agilelabs.prepaid.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.adapter.CYNItemDecoration;
import com.zalmevex.agilelabs.prepaid.adapter.CYNNumberAdapter;
import com.zalmevex.agilelab.eactivation.number.beans.CYNNumberBean;
import com.zalmevex.agilelabs.prepaid.model.ResponseCYNNumbers;
import com.zalmevex.agilelabs.prepaid.model.ResponseCYNReserveNumber;
import com.zalmevex.agilelabs.prepaid.model.ResponseSearchCYNNumberVO;
import com.zalmevex.agilelabs.prepaid.network.PrepaidNetworkController;
import com.zalmevex.agilelabs.prepaid.network.WebResponseWrapper;
import com.zalmevex.agilelabs.prepaid.utils.IActivityFragmentInteraction;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Lets the user pick a number from the pre-booked grid or from search results, confirm it, pop
 * this screen and then pass "resourceId - hlrLocation" to the listener, so that it reaches the
 * form's view made anew by the pop.
 */
public class PrepaidCYNFragment extends BaseFragment implements View.OnClickListener {
    private EditText etSearchData;
    private RecyclerView rvAvailableNumbers, rvPreBookedNumbers;
    private Button btnReserve;
    private View backButton;
    private IActivityFragmentInteraction listener;
    private View searchButton;
    /**
     * Pre-booked numbers are held in preBookedNumbers and the latest search results in
     * availableNumbers; each list is replaced whole on a non-empty success response.
     */
    private List<CYNNumberBean> preBookedNumbers;
    private List<CYNNumberBean> availableNumbers;
    /**
     * Set only by a grid tap; null means nothing is chosen, and the reserve button then only shows
     * a toast.
     */
    private CYNNumberBean selectedNumber;
    private View noReservedNumber, wishList;
    private EditText hlrDataET;
    private TextInputLayout textInputLayout;

    /**
     * Close action for the error dialogs below; it only dismisses the shared dialog.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dialogUtil.dismissDialog();
        }
    };

    /**
     * Receives search results; failures and non-SUCCESS codes drop the selection, hide the
     * wish-list header and clear the available grid.
     */
    private WebResponseWrapper<ResponseSearchCYNNumberVO> onSearchWebListener = new WebResponseWrapper<ResponseSearchCYNNumberVO>(this) {
        @Override
        public void onWebserviceFailed(String errorMessage) {
            hideLoader();
            selectedNumber = null;
            wishList.setVisibility(View.GONE);
            // The adapter is null until the first non-empty search has been shown, so there is
            // nothing to reset before then.
            if (rvAvailableNumbers.getAdapter() != null)
                ((CYNNumberAdapter) rvAvailableNumbers.getAdapter()).resetAll();
        }

        @Override
        public void onWebserviceSuccess(ResponseSearchCYNNumberVO vo) {
            hideLoader();

            // A missing body or missing error block counts as an invalid response, and the current
            // grids are left as they are.
            if (vo == null || vo.getError() == null) {
                showCurrentError("", getResources().getString(R.string.invalid_response));
                return;
            }

            if (vo.getError().getErrorCode().equalsIgnoreCase("SUCCESS")) {
                // A SUCCESS with no numbers only shows the server's message, so the earlier
                // results and selection stay on screen.
                if (vo.getResult() == null || vo.getResult().size() == 0) {
                    dialogUtil.showDialog(getActivity(), vo.getError().getErrorMessage(), "close", "", false, R.color.mpin_error_dialog_textcolor, R.color.mpin_error_dialog_bgcolor, onClickListener);
                } else {
                    // The previous search results are about to be replaced, so a selection taken
                    // from them is dropped; a selection from the pre-booked grid is kept.
                    if (availableNumbers != null && availableNumbers.contains(selectedNumber))
                        selectedNumber = null;
                    availableNumbers = vo.getResult();
                    showAvailableNumbers();
                }
            } else {
                dialogUtil.showDialog(getActivity(), vo.getError().getErrorMessage(), "close", "", false, R.color.mpin_error_dialog_textcolor, R.color.mpin_error_dialog_bgcolor, onClickListener);
                selectedNumber = null;
                wishList.setVisibility(View.GONE);
                if (rvAvailableNumbers.getAdapter() != null)
                    ((CYNNumberAdapter) rvAvailableNumbers.getAdapter()).resetAll();
            }
        }
    };

    /**
     * Fetches the pre-booked grid; this anonymous wrapper overrides only the success path.
     */
    private void executePreBookNumberTask() {
        showLoader();

        PrepaidNetworkController.get().executePreBookedNumbersTask(new WebResponseWrapper<ResponseCYNNumbers>(this) {
            @Override
            public void onWebserviceSuccess(ResponseCYNNumbers vo) {
                hideLoader();

                if (vo == null || vo.getError() == null) {
                    showCurrentError("", getResources().getString(R.string.invalid_response));
                    return;
                }

                if (vo.getError().getErrorCode().equalsIgnoreCase("SUCCESS")) {
                    if (vo.getResult() == null || vo.getResult().size() == 0) {
                        dialogUtil.showDialog(getActivity(), vo.getError().getErrorMessage(), "close", "", false, R.color.mpin_error_dialog_textcolor, R.color.mpin_error_dialog_bgcolor, onClickListener);
                    } else {
                        preBookedNumbers = vo.getResult();
                        showPreBookedNumbers();
                    }
                } else {
                    dialogUtil.showDialog(getActivity(), vo.getError().getErrorMessage(), "close", "", false, R.color.mpin_error_dialog_textcolor, R.color.mpin_error_dialog_bgcolor, onClickListener);
                    // On an error code the selection is cleared, but the grids are left as they
                    // are.
                    selectedNumber = null;
                }
            }

        });
    }

    private void initViews(View v) {
        etSearchData = v.findViewById(R.id.et_search_data);
        rvPreBookedNumbers = v.findViewById(R.id.rv_preBooked_numbers);
        rvAvailableNumbers = v.findViewById(R.id.rv_available_numbers);
        btnReserve = v.findViewById(R.id.btn_reserve_number);
        backButton = v.findViewById(R.id.back_button);
        wishList = v.findViewById(R.id.tv_wish_list);
        searchButton = v.findViewById(R.id.btn_search);
        noReservedNumber = v.findViewById(R.id.tv_no_reserved_numbers);
        hlrDataET = v.findViewById(R.id.et_hlr_data);
        textInputLayout = v.findViewById(R.id.til_hlr_data);
    }

    private void setListeners() {
        searchButton.setOnClickListener(this);
        btnReserve.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    /**
     * Later searches reuse the adapter and only swap its data, because addItemDecoration stacks,
     * and adding another decoration each time would keep widening the spacing.
     */
    private void showAvailableNumbers() {
        if (rvAvailableNumbers.getAdapter() != null) {
            wishList.setVisibility(View.VISIBLE);
            ((CYNNumberAdapter) rvAvailableNumbers.getAdapter()).resetAll(availableNumbers);
            return;
        }

        wishList.setVisibility(View.VISIBLE);
        // Search results always use 2 columns, while the pre-booked grid takes its column count
        // from a resource.
        int column = 2;
        int spacing = getActivity().getResources().getDimensionPixelSize(R.dimen.cyn_column_spacing);
        rvAvailableNumbers.addItemDecoration(new CYNItemDecoration(spacing, column));
        CYNNumberAdapter cynNumberAdapter = new CYNNumberAdapter(getActivity(), availableNumbers);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), column);
        rvAvailableNumbers.setLayoutManager(layoutManager);
        rvAvailableNumbers.setAdapter(cynNumberAdapter);
        cynNumberAdapter.setOnItemClickListener(new CYNNumberAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CYNNumberBean cynNumberBean) {
                selectedNumber = cynNumberBean;
                // "Reserve" marks a search result that may still need the reserve call; a
                // pre-booked pick sets "Next" instead.
                btnReserve.setText("Reserve");
                // Only one grid keeps a highlight, so the highlighted item always matches
                // selectedNumber.
                if (rvPreBookedNumbers.getAdapter() != null)
                    ((CYNNumberAdapter) rvPreBookedNumbers.getAdapter()).deselect();
            }
        });
    }

    /**
     * Always builds a new decoration and adapter; it runs only from the pre-booked fetch, which is
     * started once per view creation.
     */
    private void showPreBookedNumbers() {
        noReservedNumber.setVisibility(View.GONE);
        rvPreBookedNumbers.setVisibility(View.VISIBLE);
        int column = getActivity().getResources().getInteger(R.integer.number_gridview_count);
        int spacing = getActivity().getResources().getDimensionPixelSize(R.dimen.cyn_column_spacing);
        rvPreBookedNumbers.addItemDecoration(new CYNItemDecoration(spacing, column));
        CYNNumberAdapter cynNumberAdapter = new CYNNumberAdapter(getActivity(), preBookedNumbers);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), column);
        rvPreBookedNumbers.setLayoutManager(layoutManager);
        rvPreBookedNumbers.setAdapter(cynNumberAdapter);
        cynNumberAdapter.setOnItemClickListener(new CYNNumberAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CYNNumberBean cynNumberBean) {
                selectedNumber = cynNumberBean;
                btnReserve.setText("Next");
                if (rvAvailableNumbers.getAdapter() != null)
                    ((CYNNumberAdapter) rvAvailableNumbers.getAdapter()).deselect();
            }
        });
    }

    /**
     * Only the HLR value is required; when it is empty the error is shown on its input layout and
     * the search is not sent.
     */
    private boolean validateCheck(String hlr) {
        if (Utils.isStringEmpty(hlr)) {
            textInputLayout.setError("Please enter hlr");
            textInputLayout.requestFocus();
            return false;
        }
        return true;
    }


    @Override
    public void onClick(View v) {
        // Any exception thrown while handling these clicks is caught below and ignored.
        try {
            int id = v.getId();
            if (id == R.id.btn_search) {
                hideKeyboard();
                // A previous "Please enter hlr" error is cleared before the input is validated
                // again.
                if (textInputLayout != null) {
                    textInputLayout.setErrorEnabled(false);
                    textInputLayout.setError(null);
                }
                String searchingToken = etSearchData.getText().toString();
                String hlr = hlrDataET.getText().toString();
                if (validateCheck(hlr)) {
                    showLoader();
                    PrepaidNetworkController.get().getSearchNumbersTask(onSearchWebListener, hlr, searchingToken);
                }
            } else if (id == R.id.btn_reserve_number) {
                hideKeyboard();
                if (selectedNumber == null) {
                    Utils.toast("Please select a number");
                    return;
                }

                // An empty due date leads to a reserve confirmation; a number that has a due date
                // is only selected. For example, a number whose due date is set skips the reserve
                // call even when IMS is enabled.
                if (Utils.isStringEmpty(selectedNumber.getDueDate())) {
                    showAlert("", "Are you sure you want to reserve " + selectedNumber.getResourceId(), "Yes, I want", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if(PrepaidModule.get().isImsEnabled()) {
                                showLoader();
                                PrepaidNetworkController.get().executeReserveNumberTask(selectedNumber.getResourceId(), onReserveNumberCallListener);
                            } else {
                                gonBackPressed();
                                listener.onData(selectedNumber.getResourceId() + " - " + selectedNumber.getHlrLocation());
                            }
                        }
                    }, "No, Thanks", null);
                } else {
                    showAlert("", "Are you sure you want to select " + selectedNumber.getResourceId(), "Yes, I want", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            gonBackPressed();
                            listener.onData(selectedNumber.getResourceId() + " - " + selectedNumber.getHlrLocation());
                        }
                    }, "No, Thanks", null);
                }
            } else if (id == R.id.back_button) {
                gonBackPressed();
            }
        } catch (Exception ex) {

        }
    }

    private WebResponseWrapper<ResponseCYNReserveNumber> onReserveNumberCallListener = new WebResponseWrapper<ResponseCYNReserveNumber>(this) {
        @Override
        public void onWebserviceFailed(String msg) {
            hideLoader();
            showAlert(msg);
        }

        @Override
        public void onWebserviceSuccess(ResponseCYNReserveNumber reserveNumberVO) {
            hideLoader();
            if (reserveNumberVO == null || reserveNumberVO.getError() == null) {
                showCurrentError("", getResources().getString(R.string.invalid_response));
                return;
            }

            if ("SUCCESS".equalsIgnoreCase(reserveNumberVO.getError().getErrorCode())) {
                // Only this path drops a null location. Resource "X" with location "Y" gives "X -
                // Y", and with a null location it gives just "X".
                String resourceWithLocation = selectedNumber.getHlrLocation() == null ? selectedNumber.getResourceId() :
                        selectedNumber.getResourceId() + " - " + selectedNumber.getHlrLocation();
                gonBackPressed();
                listener.onData(resourceWithLocation);
            } else {
                // Falls back to a generic server-error string when the response has no message.
                String errorMsg = reserveNumberVO.getError().getErrorMessage() != null ? reserveNumberVO.getError().getErrorMessage()
                        : getString(R.string.mInternalServerError);
                showAlert(errorMsg);

            }
        }
    };

    /**
     * A new instance has no listener; setListner must be called before a number is confirmed,
     * because onData is called on it.
     */
    public static PrepaidCYNFragment get() {
        return new PrepaidCYNFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            initViews(view);
            setDefaultViews();
            setListeners();
            // The Handler here is bound to the main thread's looper, so the pre-booked fetch
            // starts on the main thread 200 ms after the view exists.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    executePreBookNumberTask();
                }
            }, 200);

        } catch (Exception ex) {

        }
    }

    /**
     * Assumes the parent is a PrepaidContainerFragment; under any other parent the cast throws.
     */
    private void gonBackPressed() {
        ((PrepaidContainerFragment) getParentFragment()).popBackStack();
    }

    private void setDefaultViews() {
        // Starts as "Next", the same label a pre-booked pick sets.
        btnReserve.setText("Next");
    }

    public PrepaidCYNFragment setListner(IActivityFragmentInteraction listener) {
        this.listener = listener;
        return this;
    }

    @NonNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @org.jetbrains.annotations.Nullable ViewGroup container, @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_prepaid_cyn, container, false);
    }
}
