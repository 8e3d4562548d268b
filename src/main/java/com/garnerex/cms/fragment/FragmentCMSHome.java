/*
 * Hosts a server-driven form screen: it fetches a form by id, lets FormBuilder turn the form into
 * fields, and shows those fields as rows in a RecyclerView. Background tasks run on a shared
 * executor and return their results as events on the Otto bus, which the @Subscribe methods
 * handle. Each handler closes the loading dialog before it updates FormBuilder. A post first goes
 * through the PAN amount check, then either fetches charges (when isCCM is set) or opens a summary
 * fragment once isAmountValidated passes. Fields such as showNewForm, isCCM, scrollToTop and
 * selectedSSAN carry state from a request to its response, and nextPageFormList tracks pages for
 * back navigation.
 */
package com.garnerex.cms.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.base.BackPressHandler;
import com.zalmevex.apblib.cms.fragment.TVSCMSCustomFragment;
import com.zalmevex.apblib.cms.response.SSANDependentDataResponse;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dialog.PANDialog;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.formbuilder.FormBuilder;
import com.zalmevex.apblib.formbuilder.adapter.GenericListAdapter;
import com.zalmevex.apblib.formbuilder.dto.DropdownData;
import com.zalmevex.apblib.formbuilder.dto.Field;
import com.zalmevex.apblib.formbuilder.dto.FieldDropDown;
import com.zalmevex.apblib.formbuilder.dto.FieldSearchableText;
import com.zalmevex.apblib.formbuilder.dto.Form;
import com.zalmevex.apblib.formbuilder.dto.SSANData;
import com.zalmevex.apblib.formbuilder.task.FetchDropDownDataTask;
import com.zalmevex.apblib.formbuilder.task.FetchFormDataTask;
import com.zalmevex.apblib.formbuilder.task.FetchSSANDataTask;
import com.zalmevex.apblib.formbuilder.task.FetchSSANDependentDataTask;
import com.zalmevex.apblib.formbuilder.task.PostFormDataTask;
import com.zalmevex.apblib.formbuilder.utils.FormConstants;
import com.zalmevex.apblib.formbuilder.viewholder.ItemVH;
import com.zalmevex.apblib.recylerview.FeedItem;
import com.zalmevex.apblib.recylerview.FeedItemList;
import com.zalmevex.apblib.recylerview.interfaces.VHClickable;
import com.zalmevex.apblib.recylerview.util.ItemTypeHandler;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.android.volley.VolleyError;
import com.garnerex.cms.task.ValidateChargesCCMTask;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.lifecycle.viewmodel.CreationExtras;
import io.reactivex.disposables.Disposable;
import com.squareup.otto.Subscribe;
import io.reactivex.SingleObserver;

/**
 * Takes row clicks from the adapter through VHClickable, form events through
 * OnFormBuilderListener, and back presses through BackPressHandler, which pops one form page at a
 * time.
 */
public class FragmentCMSHome extends Fragment implements VHClickable, FormBuilder.OnFormBuilderListener, BackPressHandler {

    public final String TAG = "FragmentTabUtilityInsurance";

    private FormBuilder mFormBuilder;
    private RecyclerView mRecyclerView;
    private GenericListAdapter mFormGenericListAdapter;
    /**
     * Read from the "lastTransactionMerchant" argument. When it is non-empty, dropdown and SSAN
     * responses for form id "1" preselect the first option whose label matches it, ignoring case.
     */
    private String mLastTransactionMerchant;
    /**
     * Holds the field whose dependent data is being fetched, so onSSANDependentDataResponse knows
     * which field to fill. A second request made before the first returns overwrites it.
     */
    private FieldSearchableText selectedSSAN;
    /**
     * Set to true by onFormBuilderGetNewForm, so the next successful Form response is pushed as a
     * new page rather than replacing the current form. It is cleared after every Form response and
     * by fetchInsurerListData.
     */
    private boolean showNewForm = false;
    /**
     * Stack of form ids, one for each page pushed on top of the first form. The first form and TVS
     * forms are never pushed, so an empty list means back press is not consumed here.
     */
    private List<String> nextPageFormList = new ArrayList<>();
    /**
     * Taken from the "form_builder_context_path" argument and passed to every task and every
     * summary bundle. It stays null when the arguments carry no "form_id".
     */
    private String contextPath;
    /**
     * When true, the next list rebuild that has items scrolls to the top once and then clears the
     * flag. It is set again whenever a new page is pushed.
     */
    private boolean scrollToTop = true;

    private static final String INSURANCE_PAYMENT = "InsPymnt";
    /**
     * Decides whether a post fetches charges before the summary is shown. It is reset on each
     * fetch by form id and set when a new page holds a "ccm" field.
     */
    private Boolean isCCM = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews calls getView(), which is non-null only once onCreateView has returned, so it
        // runs here rather than in onCreateView.
        initViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration here is paired with unregister in onDestroyView, so bus events reach the
        // @Subscribe handlers only while the view, the adapter and FormBuilder exist.
        BusProvider.getInstance().register(this);
        return inflater.inflate(R.layout.frag_utility_insurance, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onViewHolderClicked(ItemVH itemViewHolder, View v) {
        // Only the post button reacts, and only when its tag carries the Field to post. Clicks on
        // any other view are ignored.
        if (v.getId() == R.id.item_form_post_button_button_submit) {
            if (v.getTag() instanceof Field) {
                Util.hideKeyboard(v);
                // FormBuilder receives the button's field with contextPath and reports back
                // through the listener callbacks, such as onFormBuilderPostForm or
                // onFormBuilderGetNewForm.
                mFormBuilder.clickPostButton((Field) v.getTag(), contextPath);
            }
        }
    }

    @Override
    public void onFormBuilderPostForm(String url, HashMap<String, String> hashMap) {
        LogUtils.debugLog(TAG, "onFormBuilderPostForm: " + hashMap.values());
        // The order matters: implementingPanFlow returns true when it has already shown a dialog
        // or an error, and then nothing else runs. Otherwise CCM forms fetch charges first and the
        // rest go straight to the summary.
        if (!implementingPanFlow(hashMap, url)) {
            if (isCCM) {
                getCCMCharges(hashMap, url);
            } else {
                showCmsSummary(hashMap, url);
            }
        }
    }

    @Override
    public void onFormBuilderFetchFormData(String formId) {
        LogUtils.debugLog(TAG, "onFormBuilderFetchFormData: ");
        // The fetch is posted to the UI thread because fetchInsurerListData shows a loading dialog
        // before it submits the task.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fetchInsurerListData(formId);
            }
        });
    }

    @Override
    public void onFetchFormData(String fieldId, String formId) {
        // Same fetch as onFormBuilderFetchFormData, but it runs on the calling thread with no hop
        // to the UI thread.
        fetchInsurerListData(formId);
    }

    @Override
    public void onFormBuilderFetchDropDownData(String fieldId, String url) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtil.showLoadingDialog(getContext());
                // The task's result comes back as a DropdownData event handled by
                // onDropDownFetchDataResponse, which dismisses this dialog.
                ThreadUtils.getDefaultExecutorService().submit(new FetchDropDownDataTask(fieldId, url, contextPath));
            }
        });
    }

    @Override
    public void onFormBuilderFetchSSANData(String fieldId, String url) {
        DialogUtil.showLoadingDialog(getContext());
        // Unlike the dropdown fetch, this runs on the calling thread. The result comes back as
        // SSANData in onSSANDataResponse.
        ThreadUtils.getDefaultExecutorService().submit(new FetchSSANDataTask(fieldId, url, contextPath));
    }

    @Override
    public void onFetchSearchableDependentFieldData(FieldSearchableText field, String url) {
        // Stored before the request is sent, so the response handler can find the target field by
        // its id.
        this.selectedSSAN = field;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fetchDependentFieldData(url);
            }
        });
    }

    @Override
    public void onFormBuilderShowDropDownOption(String fieldId, HashMap<String, String> hashMap, String url) {

    }

    @Override
    public void onFormBuilderFilterSSANData(String fieldId, ArrayList<String> memoryOptions, String url) {

    }

    @Override
    public void onFormBuilderShowError(String error) {
        // Every error path in this fragment ends here, so the loading dialog is always closed
        // before the snackbar is shown.
        DialogUtil.dismissLoadingDialog();
        Util.showSnackBar(getView(), error);
    }

    @Subscribe
    public void onFormBuilderError(String error) {
        onFormBuilderShowError(error);
    }

    @Subscribe
    public void onFormDataResponse(Form response) {
        // The dialog is dismissed first, so it closes on both success and failure.
        DialogUtil.dismissLoadingDialog();

        // A null response or a non-zero code counts as a failure. showNewForm is cleared so a
        // later response is not taken as a new page. A null response shows no message at all.
        if (response == null || response.getCode() != 0) {
            showNewForm = false;

            if (response != null) {
                String messageText;
                // Message choice: a null messageText falls back to unable_to_fetch_operator_data,
                // an empty one to unable_to_fetch_bill, and any other text is shown as sent.
                if (response.getMessageText() != null) {
                    messageText = response.getMessageText();
                } else {
                    messageText = getString(R.string.unable_to_fetch_operator_data);
                }

                if (!messageText.isEmpty()) {
                    Util.showSnackBar(getView(), messageText);
                } else {
                    Util.showSnackBar(getView(), getString(R.string.unable_to_fetch_bill));
                }
            }

        } else {
            if (showNewForm) {
                // A field marks the form as CCM only when its lowercased postKey equals its label
                // and "ccm", ignoring case. For example, postKey "CCM" with label "ccm" sets
                // isCCM, while postKey "ccm" with label "Amount" does not. Once set, it stays set
                // until the next fetch by form id.
                for (Field field : response.getFields()) {
                    if (field.getPostKey().toLowerCase(Locale.ROOT).equalsIgnoreCase(field.getLabel())) {
                        if (field.getPostKey().toLowerCase(Locale.ROOT).equalsIgnoreCase("ccm")) {
                            isCCM = true;
                        }
                    }
                }
                // TVS forms open a separate fragment and are not pushed onto nextPageFormList, so
                // this fragment's back handling does not count them.
                if(response.isTVSForm()){
                    openTVSCustomFragment(response);
                } else {
                    scrollToTop = true;
                    // The id is pushed so that isLatestFormRemoved can pop this page on back
                    // press.
                    nextPageFormList.add(response.getFormId());
                    mFormBuilder.showCurrentFormData(response, response.getType());
                }
            } else {
                // The first form replaces FormBuilder's data, and nothing is pushed onto the page
                // stack.
                mFormBuilder.setFormData(response, response.getType());
            }
            showNewForm = false;
        }
    }


    @Subscribe
    public void onDropDownFetchDataResponse(DropdownData response) {
        DialogUtil.dismissLoadingDialog();

        // On a non-zero code only the server text is shown, and the field's values stay as they
        // were.
        if (response.getCode() != 0) {
            Util.showSnackBar(getView(), response.getMessageText());
        } else {
            // The values are set before any preselection, so the index found below refers to this
            // list.
            mFormBuilder.setDropDownData(response.getFieldId(), response.getDropDownValueList());

            //To set last transaction merchant name
            if (!TextUtils.isEmpty(mLastTransactionMerchant)) {
                // The cast assumes the field behind this id is a FieldDropDown. Preselection
                // applies only when that field belongs to form "1".
                FieldDropDown fieldDropDown = (FieldDropDown) mFormBuilder.getField(response.getFieldId());
                if (mFormBuilder.getFormId(fieldDropDown).equals("1")) {
                    // Empty labels are skipped, and the first case-insensitive match wins. With
                    // the merchant "abc" and labels ["", "ABC", "abc"], index 1 is selected.
                    for (int i = 0; i < response.getDropDownValueList().size(); i++) {
                        if (!TextUtils.isEmpty(response.getDropDownValueList().get(i).getLabel())) {
                            if (response.getDropDownValueList().get(i).getLabel().equalsIgnoreCase(mLastTransactionMerchant)) {
                                fieldDropDown.setSelectedPosition(i);
                                fieldDropDown.setDropdownDataSelect(response.getDropDownValueList().get(i));
                                break;
                            }
                        }
                    }
                }
            }

            // Asks FormBuilder to refresh once the new values and any selection are in place.
            mFormBuilder.invalidateForm();
        }
    }

    @Subscribe
    public void onSSANDependentDataResponse(SSANDependentDataResponse response) {
        DialogUtil.dismissLoadingDialog();

        // When there is no data, this shows the error and returns without touching the selected
        // field.
        if (response == null || response.getResponseDTO() == null) {
            Util.showSnackBar(getView(), getString(R.string.server_error));
            return;
        } else {
            // Follows the same message choice as onFormDataResponse, except that an empty message
            // falls back to server_error here.
            if (response.getCode() != 0) {
                String messageText;
                if (response.getMessageText() != null) {
                    messageText = response.getMessageText();
                } else {
                    messageText = getString(R.string.unable_to_fetch_operator_data);
                }

                if (!messageText.isEmpty()) {
                    Util.showSnackBar(getView(), messageText);
                } else {
                    Util.showSnackBar(getView(), getString(R.string.server_error));
                }
                return;
            }
        }

        if (selectedSSAN != null) {
            // Builds {"label","id"} from the first data entry and maps it to SSANValues with Gson.
            // If reading a value throws a NullPointerException, the exception is swallowed and
            // Gson maps whatever keys were already put.
            JSONObject object = new JSONObject();
            try {
                object.put("label", response.getResponseDTO().getData().get(0).getLabel());
                object.put("id", response.getResponseDTO().getData().get(0).getId());
            } catch (JSONException | NullPointerException e) {
            }
            Gson gson = new Gson();
            SSANData.SSANValues ssanValues = gson.fromJson(object.toString(), SSANData.SSANValues.class);

            if (mFormBuilder != null) {
                // The value is applied to the field remembered in selectedSSAN, looked up by its
                // id.
                mFormBuilder.setSANDataSelected(selectedSSAN.getId(), ssanValues);
            }
        }
    }

    @Subscribe
    public void onSSANDataResponse(SSANData response) {
        DialogUtil.dismissLoadingDialog();

        if (response.getCode() != 0) {
            Util.showSnackBar(getView(), response.getMessageText());
        } else {
            // An empty list changes nothing and does not refresh the form.
            if (response.getDropDownValueList().size() > 0) {
                mFormBuilder.setSSANValueData(response.getFieldId(), response.getDropDownValueList());
                //To set last transaction merchant name
                if (!TextUtils.isEmpty(mLastTransactionMerchant)) {
                    // Mirrors the dropdown preselection for form "1", but sets both the selected
                    // SSAN value and the field's visible text to the matching label.
                    FieldSearchableText fieldSearchableTextView = (FieldSearchableText) mFormBuilder.getField(response.getFieldId());
                    if (mFormBuilder.getFormId(fieldSearchableTextView).equals("1")) {
                        for (int i = 0; i < response.getDropDownValueList().size(); i++) {
                            if (!TextUtils.isEmpty(response.getDropDownValueList().get(i).getLabel())) {
                                if (response.getDropDownValueList().get(i).getLabel().equalsIgnoreCase(mLastTransactionMerchant)) {
                                    fieldSearchableTextView.setSSANDataSelect(response.getDropDownValueList().get(i));
                                    fieldSearchableTextView.setValue(response.getDropDownValueList().get(i).getLabel());
                                    break;
                                }
                            }
                        }
                    }
                }
                mFormBuilder.invalidateForm();
            }
        }
    }

    /**
     * Pops the newest page. With ids [A, B], B is removed and removeLatestForm(true) is called
     * because pages remain. With [A], A is removed and false is passed. With [], nothing is
     * removed and the method returns false.
     */
    public boolean isLatestFormRemoved() {
        if (nextPageFormList.size() > 0) {
            nextPageFormList.remove(nextPageFormList.size() - 1);

            boolean needToRequest = nextPageFormList.size() > 0;

            mFormBuilder.removeLatestForm(needToRequest);
            return true;
        }
        return false;
    }

    @Override
    public boolean onBackPress() {
        // Returning false leaves the back press to the host once no pushed pages remain.
        return isLatestFormRemoved();
    }

    @Subscribe
    public void onFethBillError(JSONObject errorJSON) {
        // optString returns "" for a missing key, so a missing messageText, or one of a single
        // character, is replaced with unable_to_fetch_bill.
        onFormBuilderShowError(errorJSON.optString("messageText").length() <=1  ? getString(R.string.unable_to_fetch_bill) : errorJSON.optString("messageText"));
    }

    @Subscribe
    public void onBillPayError(VolleyError error) {
        // The dialog is dismissed even for a null error, which otherwise shows nothing.
        DialogUtil.dismissLoadingDialog();
        if (error != null) {
            onFormBuilderShowError(error.toString());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public void onFormBuilderInvalidateList(ArrayList<Field> fieldArrayList) {
        LogUtils.debugLog("FormFragment", "onFormBuilderInvalidateList: ");
        // Maps each field's input type to a row view type. Any type not listed falls to default,
        // which picks the two-column edit text when the field layout is TWO_COLUMN. FETCH and
        // SUBMIT both become post-button rows, whose clicks reach onViewHolderClicked.
        // CALCULATIVEGROUP rows also receive FormBuilder's current form data map.
        final FeedItemList feedItemList = new FeedItemList();
        for (Field field : fieldArrayList) {
            switch (field.getInputType()) {
                default:
                    if (field.getFieldLayout() == FormConstants.FIELD_LAYOUT.TWO_COLUMN) {
                        feedItemList.addItem(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_ITEM_EDIT_TEXT_2.name(), field));
                    } else {
                        feedItemList.addItem(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_ITEM_EDIT_TEXT.name(), field));
                    }
                    break;

                case SPECIAL_SEARCHABLE_TEXT:
                case SPECIAL_SEARCHABLE_NUMERIC:
                    feedItemList.addItem(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_ITEM_SSAN.name(), field));
                    break;

                case CHECKBOX:
                    feedItemList.add(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_BUILDER_CHECKBOX.name(), field));
                    break;

                case RADIO:
                    feedItemList.add(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_ITEM_RADIO_BUTTON.name(), field));
                    break;
                case RADIOGROUP:
                    feedItemList.add(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_ITEM_RADIO_GROUP.name(), field));
                    break;
                case CHECKBOXGROUP:
                    feedItemList.add(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_ITEM_CHECKBOX_GROUP.name(), field));
                    break;
                case SEARCHABLE_DROPDOWN:
                    feedItemList.addItem(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_ITEM_SEARCHABLE_DROPDOWN.name(), field));
                    break;
                case DROPDOWN:
                    feedItemList.addItem(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_ITEM_DROP_DOWN.name(), field));
                    break;

                case SEARCHABLE_TEXT:
                case SEARCHABLE_NUMERIC:
                    feedItemList.addItem(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_ITEM_SAN.name(), field));
                    break;

                case CALENDER:
                    feedItemList.addItem(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_ITEM_CALENDER.name(), field));
                    break;

                case ITERATIVE_FETCH:
                    feedItemList.add(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_ITEM_ITERATIVE_FETCH.name(), field));
                    break;

                case FETCH:
                case SUBMIT:
                    feedItemList.addItem(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_ITEM_POST_BUTTON.name(), field));
                    break;

                case CALCULATIVEGROUP:
                    feedItemList.add(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_ITEM_CALCULATIVE_GROUP.name(), field, mFormBuilder.getFormDataMap()));
                    break;
            }
        }

        // The item list is built on the calling thread, but the adapter is only updated on the UI
        // thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mFormGenericListAdapter.updateItems(feedItemList);
                // With no items the flag stays set, so the first non-empty rebuild still starts at
                // the top.
                if (scrollToTop && mFormGenericListAdapter.getItemCount() > 0) {
                    mRecyclerView.scrollToPosition(0);
                    scrollToTop = false;
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // The soft input mode is a window setting, so it is set back to ADJUST_NOTHING once this
        // fragment stops.
        if (getActivity() != null)
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    @Override
    public void onResume() {
        super.onResume();
        // While the fragment is resumed, the window resizes for the keyboard so the form rows can
        // scroll above it.
        if (getActivity() != null)
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onFormBuilderGetNewForm(String url, HashMap<String, String> mHashMap) {
        // Set before the post, so the Form response that onFormDataResponse handles next is shown
        // as a new page and not as a replacement.
        showNewForm = true;
        DialogUtil.showLoadingDialog(getActivity());
        postFormData(url, mHashMap);
    }

    private void fetchInsurerListData(String formId) {
        // A new form starts with no CCM mark. Only a pushed page in onFormDataResponse can set it
        // again.
        isCCM = false;
        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getDefaultExecutorService().submit(new FetchFormDataTask(formId, contextPath));
        // Cleared after submitting so the response replaces the form through setFormData rather
        // than being pushed as a page.
        showNewForm = false;
    }

    private void fetchDependentFieldData(String url) {
        DialogUtil.showLoadingDialog(getContext());
        // The result comes back as SSANDependentDataResponse and is applied to selectedSSAN.
        ThreadUtils.getDefaultExecutorService().submit(new FetchSSANDependentDataTask(contextPath, url));
    }

    private void initViews() {
        View rootView = getView();
        TextView tvFormTitle = rootView.findViewById(R.id.tv_form_title);
        mRecyclerView = rootView.findViewById(R.id.recycler_view);
        // FormBuilder gets this fragment as its listener, so its callbacks land in the
        // onFormBuilder methods above.
        mFormBuilder = FormBuilder.getInstance(getActivity(), this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty and is filled by onFormBuilderInvalidateList once a form
        // arrives.
        mFormGenericListAdapter = new GenericListAdapter(new FeedItemList(), ItemTypeHandler.CONTRACT);
        mFormGenericListAdapter.setVHClickCallback(this);
        mRecyclerView.setAdapter(mFormGenericListAdapter);

        // Nothing is fetched without a "form_id" argument. In that case the list stays empty, and
        // contextPath and the merchant stay null.
        if (getArguments() != null && getArguments().containsKey("form_id")) {
            String formId = getArguments().getString("form_id");
            contextPath = getArguments().getString("form_builder_context_path");
            mLastTransactionMerchant = getArguments().getString("lastTransactionMerchant");

            fetchInsurerListData(formId);
        }
    }

    private void postFormData(String url, HashMap<String, String> formData) {
        DialogUtil.showLoadingDialog(getContext());
        Bundle bundle = new Bundle();
        bundle.putSerializable("USER_FORM_DATA", formData);
        // The post runs on the shared executor, with the loading dialog already shown on the
        // caller's thread.
        ThreadUtils.getDefaultExecutorService().submit(new PostFormDataTask(url, formData, contextPath));
    }

    /**
     * Gathers the posted data with FormBuilder's message map, summary map and unique reference
     * into a bundle for FragmentCmsSummary. The fragment opens only if isAmountValidated passes,
     * and that method shows the error otherwise.
     */
    private void showCmsSummary(HashMap<String, String> formData, String url) {

        HashMap<String, String> msgData = mFormBuilder.getMsgDataMap();
        HashMap<String, String> summaryData = mFormBuilder.getFormSummaryDataMap();
        String uniqueReference = mFormBuilder.getUniqueReference();

        Bundle dataSet = new Bundle();
        dataSet.putSerializable("EXTRA_SUMMARY_DATA", formData);
        dataSet.putString("form_submit_url", url);
        dataSet.putString("form_builder_context_path", contextPath);
        dataSet.putInt("EXTRA_FORM_TYPE", 2);
        dataSet.putSerializable("EXTRA_MSG_MAP", msgData);
        dataSet.putSerializable("EXTRA_CMS_SUMMARY", summaryData);
        dataSet.putSerializable("EXTRA_UNIQUE_REFERENCE", uniqueReference);
        if (isAmountValidated(formData))
            openSummaryFragment(dataSet);
    }

    /**
     * Returns true when it has handled the post itself. The check fires only if the amount's whole
     * part exceeds 50000, isPanReq is "true" in any case, and panNumber is missing or empty. With
     * "60000" and a non-empty panCardName the dialog opens, and without panCardName the amount_max
     * error is shown. "50000.75" becomes 50000 after the cast, so it returns false.
     */
    private boolean implementingPanFlow(HashMap<String, String> formData, String url) {
        try {
            if (formData.containsKey("amount") &&
                    !TextUtils.isEmpty(formData.get("amount"))) {
                if ((long) Double.parseDouble(formData.get("amount")) > 50000L && formData.containsKey("isPanReq") &&
                        formData.get("isPanReq").equalsIgnoreCase("true") && (!formData.containsKey("panNumber")
                        || TextUtils.isEmpty(formData.get("panNumber")))) {

                    if (formData.containsKey("panCardName") && !TextUtils.isEmpty(formData.get("panCardName"))) {
                        openPanDialog(formData, url);
                    } else {
                        onFormBuilderShowError(getString(R.string.amount_max));
                    }
                    return true;
                }
            }
        } catch (NumberFormatException e) {
            // An amount that does not parse shows the default error, and the method returns true,
            // so the caller does not carry on with its normal branch.
            onFormBuilderShowError(getString(R.string.message_default_error));
            return true;
        }
        return false;
    }

    /**
     * Compares amount with overDueAmount only when checkAmount, amount and overDueAmount are all
     * non-empty, and otherwise returns true. With amount 100 and overDueAmount 100, GT fails and
     * GTE passes; LT fails and LTE passes. An unparseable number shows the default error and
     * returns false.
     */
    private boolean isAmountValidated(HashMap<String, String> formData) {
        try {
            if (formData.containsKey("checkAmount") && !TextUtils.isEmpty(formData.get("checkAmount")) &&
                    !TextUtils.isEmpty(formData.get("amount")) && !TextUtils.isEmpty(formData.get("overDueAmount"))) {
                // checkAmount's text is mapped to a rule. Each case returns false with its own
                // message when the rule is broken and otherwise breaks out to return true.
                switch (Constants.CMS.AmountOverDueValidation.getValidation(formData.get("checkAmount"))) {
                    case GT:
                        if (Double.parseDouble(formData.get("amount")) <= Double.parseDouble(formData.get("overDueAmount"))) {
                            onFormBuilderError(getString(R.string.amount_overdue_validation_gt));
                            return false;
                        }
                        break;
                    case GTE:
                        if (Double.parseDouble(formData.get("amount")) < Double.parseDouble(formData.get("overDueAmount"))) {
                            onFormBuilderError(getString(R.string.amount_overdue_validation_gte));
                            return false;
                        }
                        break;
                    case LT:
                        if (Double.parseDouble(formData.get("amount")) >= Double.parseDouble(formData.get("overDueAmount"))) {
                            onFormBuilderError(getString(R.string.amount_overdue_validation_lt));
                            return false;
                        }
                        break;
                    case LTE:
                        if (Double.parseDouble(formData.get("amount")) > Double.parseDouble(formData.get("overDueAmount"))) {
                            onFormBuilderError(getString(R.string.amount_overdue_validation_lte));
                            return false;
                        }
                        break;
                }
            }
            return true;
        } catch (NumberFormatException e) {
            onFormBuilderShowError(getString(R.string.message_default_error));
        }
        return false;
    }

    private void openPanDialog(HashMap<String, String> formData, String url) {
        PANDialog panDialog = new PANDialog();
        // On proceed, the typed PAN is added to the same form data map and the post continues as
        // onFormBuilderPostForm would, but without the PAN check again. isCCM is read when the
        // click happens, not when the dialog opens.
        panDialog.setListener(new PANDialog.OnPanNumberSelected() {
            @Override
            public void onProceedClick(String panNumber) {
                formData.put("panNumber", panNumber);
                if (isCCM) {
                    getCCMCharges(formData, url);
                }else{
                    showCmsSummary(formData, url);
                }
            }
        });

        Bundle dataSet = new Bundle();
        dataSet.putSerializable("EXTRA_SUMMARY_DATA", formData);
        dataSet.putSerializable("EXTRA_UNIQUE_REFERENCE", mFormBuilder.getUniqueReference());
        panDialog.setArguments(dataSet);
        FragmentManager fm = getActivity().getSupportFragmentManager();
        // The dialog is shown through the activity's fragment manager with the posted data and the
        // unique reference as its arguments.
        panDialog.show(fm, "PANDialog");
    }

    private void openSummaryFragment(Bundle dataSet) {
        FragmentCmsSummary summaryFragment = new FragmentCmsSummary();
        if (dataSet != null) {
            summaryFragment.setArguments(dataSet);
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            // The summary is added on frag_container, not put in place of this fragment, and is
            // placed on the back stack, so going back returns to this form.
            fragmentManager.beginTransaction()
                    .add(R.id.frag_container, summaryFragment, "Summary")
                    .addToBackStack("Summary")
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .commit();
        }
    }

    /**
     * Sends amount, billerName as merchantName and the FE session id to the charges service, plus
     * sessionId when isCCM is set. The form key "paymentTowords" is read as it stands and sent as
     * "paymentTowards" only when present.
     */
    private void getCCMCharges(HashMap<String, String> formData, String url) {
        mFormBuilder.getFormSummaryDataMap();
        JsonObject params = new JsonObject();
        params.addProperty("amount", formData.get("amount"));
        params.addProperty("merchantName", formData.get("billerName"));
        params.addProperty("feSessionId", Util.getFeSessionId());
        if (isCCM) {
            params.addProperty("sessionId", formData.get("sessionId"));
        }
        if (formData.containsKey("paymentTowords"))
            params.addProperty("paymentTowards", formData.get("paymentTowords"));
        // Filled in onSuccess with the four charge values and then passed on to
        // showCmsSummaryForCCM.
        final HashMap<String, String> ccmChargesResponse = new HashMap<>();
        ValidateChargesCCMTask validateChargesCCMTask = new ValidateChargesCCMTask(params);
        validateChargesCCMTask.requestRx().subscribe(new SingleObserver<CommonResponseDTO>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                // The dialog appears when the request is subscribed, and both onSuccess and
                // onError dismiss it.
                DialogUtil.showLoadingDialog(getContext());
            }

            @Override
            public void onSuccess(CommonResponseDTO body) {
                // The loading dialog is dismissed on both branches. If any of the four keys is
                // missing, getString throws, the trace is printed, and a server error message is
                // shown instead of the summary.
                if (body.isSuccessful()) {
                    DialogUtil.dismissLoadingDialog();
                    JSONObject jsonObject;
                    try {
                        // The response data is turned into a string and parsed again as JSON, and
                        // each of the four values is copied as a string.
                        jsonObject = new JSONObject(body.getData().toString());
                        ccmChargesResponse.put("amount", jsonObject.getString("amount"));
                        ccmChargesResponse.put("serviceCharge", jsonObject.getString("serviceCharge"));
                        ccmChargesResponse.put("totalAmount", jsonObject.getString("totalAmount"));
                        ccmChargesResponse.put("ccmEnabled", jsonObject.getString("ccmEnabled"));
                        // The amount rule is still checked inside showCmsSummaryForCCM before the
                        // summary opens.
                        showCmsSummaryForCCM(formData, url, ccmChargesResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Util.showSnackBar(getView(), getString(R.string.server_error));
                    }
                } else {
                    DialogUtil.dismissLoadingDialog();
                    // The server's error text is shown when present, and server_error when it is
                    // null.
                    Util.showSnackBar(getView(), body.getErrorMessage() == null ? getString(R.string.server_error) : body.getErrorMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed charges request closes the dialog and shows a server error message.
                DialogUtil.dismissLoadingDialog();
                Util.showSnackBar(getView(), getString(R.string.server_error));
            }
        });
    }
    /**
     * Opens the TVS fragment with a bundle like the summary's, but it carries FormBuilder's full
     * form data map instead of posted data, no submit url, and the Form itself as a parcelable. It
     * is added on frag_container under the "TVSFragment" back stack entry.
     */
    private void openTVSCustomFragment(Form form){
        HashMap<String, String> msgData = mFormBuilder.getMsgDataMap();
        HashMap<String, String> summaryData = mFormBuilder.getFormSummaryDataMap();
        String uniqueReference = mFormBuilder.getUniqueReference();

        Bundle dataSet = new Bundle();
        dataSet.putSerializable("EXTRA_SUMMARY_DATA", mFormBuilder.getFormDataMap());
        dataSet.putString("form_builder_context_path", contextPath);
        dataSet.putInt("EXTRA_FORM_TYPE", 2);
        dataSet.putSerializable("EXTRA_MSG_MAP", msgData);
        dataSet.putSerializable("EXTRA_CMS_SUMMARY", summaryData);
        dataSet.putSerializable("EXTRA_UNIQUE_REFERENCE", uniqueReference);
        dataSet.putParcelable("form", form);

        TVSCMSCustomFragment tvscmsCustomFragment = new TVSCMSCustomFragment();
        tvscmsCustomFragment.setArguments(dataSet);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        fragmentManager.beginTransaction()
                .add(R.id.frag_container, tvscmsCustomFragment, "TVSFragment")
                .addToBackStack("TVSFragment")
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit();
    }

    /**
     * Adds "Amount" from the posted amount and "Charges" from serviceCharge to the message map. It
     * then bundles everything as showCmsSummary does, plus the full charges map under
     * "ccmCharges", and opens the summary only if isAmountValidated passes.
     */
    private void showCmsSummaryForCCM(HashMap<String, String> formData, String url, final HashMap<String, String> ccmChargesResponse) {

        HashMap<String, String> msgData = mFormBuilder.getMsgDataMap();
        HashMap<String, String> summaryData = mFormBuilder.getFormSummaryDataMap();
        String uniqueReference = mFormBuilder.getUniqueReference();

        msgData.put("Amount", formData.get("amount"));
        msgData.put("Charges", ccmChargesResponse.get("serviceCharge"));

        Bundle dataSet = new Bundle();
        dataSet.putSerializable("EXTRA_SUMMARY_DATA", formData);
        dataSet.putString("form_submit_url", url);
        dataSet.putString("form_builder_context_path", contextPath);
        dataSet.putInt("EXTRA_FORM_TYPE", 2);
        dataSet.putSerializable("EXTRA_MSG_MAP", msgData);
        dataSet.putSerializable("EXTRA_CMS_SUMMARY", summaryData);
        dataSet.putSerializable("EXTRA_UNIQUE_REFERENCE", uniqueReference);
        dataSet.putSerializable("ccmCharges", ccmChargesResponse);
        if (isAmountValidated(formData))
            openSummaryFragment(dataSet);
    }
}
