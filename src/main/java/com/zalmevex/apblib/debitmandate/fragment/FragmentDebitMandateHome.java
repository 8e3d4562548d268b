/*
 * Drives a multi-page, server-defined form inside a RecyclerView by pairing a FormBuilder with
 * background tasks and bus events. Each fetch or post shows a loading dialog and submits a task to
 * the default executor. Results come back as Otto events to the @Subscribe methods, which dismiss
 * the dialog and either show an error snackbar or hand the data to the FormBuilder. The
 * FormBuilder calls back onFormBuilderInvalidateList, which turns fields into typed feed items for
 * the adapter. The showNewForm flag decides whether an arriving Form opens as a new page, tracked
 * in nextPageFormList so back presses can pop it. A final post opens a summary fragment instead of
 * submitting.
 */
package com.zalmevex.apblib.debitmandate.fragment;

import androidx.lifecycle.viewmodel.CreationExtras;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.base.BackPressHandler;
import com.zalmevex.apblib.cms.response.SSANDependentDataResponse;
import com.zalmevex.apblib.formbuilder.FormBuilder;
import com.zalmevex.apblib.formbuilder.adapter.GenericListAdapter;
import com.zalmevex.apblib.formbuilder.dto.DropdownData;
import com.zalmevex.apblib.formbuilder.dto.Field;
import com.zalmevex.apblib.formbuilder.dto.FieldSearchableText;
import com.zalmevex.apblib.formbuilder.dto.Form;
import com.zalmevex.apblib.formbuilder.dto.SSANData;
import com.zalmevex.apblib.formbuilder.dto.SSANDependentData;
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
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.squareup.otto.Subscribe;
public class FragmentDebitMandateHome extends Fragment implements VHClickable, FormBuilder.OnFormBuilderListener, BackPressHandler {

    private RecyclerView mRecyclerView;
    private GenericListAdapter mFormGenericListAdapter;

    /**
     * Set true only by onFormBuilderGetNewForm before posting, so the next successful Form is
     * pushed as a new page. Cleared after every Form response and whenever fetchInsurerListData
     * submits, so plain fetches set the form in place.
     */
    private boolean showNewForm = false;

    /**
     * Read from the arguments only when they also hold "form_id"; otherwise it stays null and is
     * passed to every task as is.
     */
    private String contextPath;

    private FormBuilder mFormBuilder;

    /**
     * Stack of form ids, one per page opened through showNewForm. Its size tells
     * isLatestFormRemoved whether a back press can go to an earlier page.
     */
    private List<String> nextPageFormList = new ArrayList<>();

    /**
     * The searchable field whose dependent data was last requested. onSSANDependentDataResponse
     * uses its id to mark the chosen value, since the response itself does not name the field.
     */
    private FieldSearchableText selectedSSAN;

    /**
     * Starts true so the first non-empty list scrolls to the top. It is set again for each new
     * page and cleared after one scroll.
     */
    private boolean scrollToTop = true;

    public FragmentDebitMandateHome() {

    }


    /**
     * Receives the url from onFetchSearchableDependentFieldData despite its parameter name. The
     * reply arrives as an SSANDependentDataResponse event.
     */
    private void fetchDependentFieldData(String dependentId) {
        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getDefaultExecutorService().submit(new FetchSSANDependentDataTask(contextPath, dependentId));
    }

    /**
     * Clears showNewForm after submitting, so the Form that comes back is applied with setFormData
     * rather than pushed as a page.
     */
    private void fetchInsurerListData(String formId) {
        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getDefaultExecutorService().submit(new FetchFormDataTask(formId, contextPath));
        showNewForm = false;
    }

    /**
     * Needs the inflated view, so it runs from onViewCreated. The adapter starts with an empty
     * list, and a form is fetched only when the arguments carry "form_id".
     */
    private void initViews() {
        TextView tvFormTitle = getView().findViewById(R.id.debit_mandate_tv_form_title);

        mRecyclerView = getView().findViewById(R.id.debit_mandate_recycler_view);
        mFormBuilder = FormBuilder.getInstance(getActivity(), this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mFormGenericListAdapter = new GenericListAdapter(new FeedItemList(), ItemTypeHandler.CONTRACT);
        mFormGenericListAdapter.setVHClickCallback(this);
        mRecyclerView.setAdapter(mFormGenericListAdapter);
        if (getArguments() != null && getArguments().containsKey("form_id")) {
            String formId = getArguments().getString("form_id");
            contextPath = getArguments().getString("form_builder_context_path");
            fetchInsurerListData(formId);
        }
    }

    /**
     * Adds the summary on top of this fragment instead of replacing it, with a "Summary"
     * back-stack entry, so back returns to the filled form. A null bundle opens nothing.
     */
    private void openSummaryFragment(Bundle bundle) {

        Fragment fragment = new FragmentDebitMandateSummary();
        if (bundle != null) {
            fragment.setArguments(bundle);


            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.frag_container, fragment, "Summary")
                    .addToBackStack("Summary")
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .commit();
        }
    }

    /**
     * The caller sets showNewForm beforehand; that flag is read when the resulting Form event
     * reaches onFormDataResponse.
     */
    private void postFormData(String url, HashMap<String, String> postValues) {
        DialogUtil.showLoadingDialog(getContext());
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("USER_FORM_DATA", postValues);
        ThreadUtils.getDefaultExecutorService().submit(new PostFormDataTask(url, postValues, contextPath));
    }

    /**
     * Collects the FormBuilder's message map, summary map and unique reference, together with the
     * posted values, url and contextPath, into the summary fragment's arguments; the form type is
     * fixed at 2.
     */
    private void showDMSummary(HashMap<String, String> postValues, String url) {
        HashMap<String, String> msgMap = mFormBuilder.getMsgDataMap();
        HashMap<String, String> summaryList = mFormBuilder.getFormSummaryDataMap();
        String uniqueReference = mFormBuilder.getUniqueReference();
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_SUMMARY_DATA", postValues);
        bundle.putString("form_submit_url", url);
        bundle.putString("form_builder_context_path", contextPath);
        bundle.putInt("EXTRA_FORM_TYPE", 2);
        bundle.putSerializable("EXTRA_MSG_MAP", msgMap);
        bundle.putSerializable("EXTRA_CMS_SUMMARY", summaryList);
        bundle.putSerializable("EXTRA_UNIQUE_REFERENCE", uniqueReference);
        openSummaryFragment(bundle);
    }

    /**
     * Pops the newest page id and reports whether a page was consumed. With pages [A, B], one back
     * press leaves [A] and calls removeLatestForm(true). A second press leaves [] and calls
     * removeLatestForm(false); both return true. A third press returns false so the host handles
     * back.
     */
    public boolean isLatestFormRemoved() {
        if (nextPageFormList.size() > 0) {

            nextPageFormList.remove(nextPageFormList.size() - 1);
            boolean isFormHistory = nextPageFormList.size() > 0;
            mFormBuilder.removeLatestForm(isFormHistory);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Otto delivers by parameter type, so any VolleyError posted while this fragment is registered
     * lands here. A null error only dismisses the dialog.
     */
    @Subscribe
    public void onBillPayError(VolleyError error) {
        DialogUtil.dismissLoadingDialog();
        if (error != null){
            onFormBuilderShowError(error.toString());
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so bus handlers run only while a view
        // exists for their getView() snackbars.
        BusProvider.getInstance().register(this);
        return inflater.inflate(R.layout.frag_debit_mandate, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * A non-zero code shows the server message and leaves the form untouched. Otherwise the values
     * are stored against the field id and the form is invalidated to redraw.
     */
    @Subscribe
    public void onDropDownFetchDataResponse(DropdownData dropdownData) {
        DialogUtil.dismissLoadingDialog();
        if (dropdownData.getCode() != 0) {
            Util.showSnackBar(getView(), dropdownData.getMessageText());
            return;
        }
        mFormBuilder.setDropDownData(dropdownData.getFieldId(), dropdownData.getDropDownValueList());
        mFormBuilder.invalidateForm();
    }

    /**
     * The field is stored before the request so the reply can be matched to it. The fetch is
     * posted to the UI thread because it shows a dialog.
     */
    @Override
    public void onFetchSearchableDependentFieldData(FieldSearchableText fieldSearchableText, String url) {
        selectedSSAN = fieldSearchableText;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fetchDependentFieldData(url);
            }
        });
    }

    /**
     * optString yields an empty string for a missing key, so an absent or one-character
     * messageText falls back to unable_to_fetch_bill.
     */
    @Subscribe
    public void onFethBillError(JSONObject object) {
        onFormBuilderShowError(object.optString("messageText").length() <= 1 ? getString(R.string.unable_to_fetch_bill) : object.optString("messageText"));
    }

    /**
     * The result arrives as an SSANData event in onSSANDataResponse.
     */
    @Override
    public void onFormBuilderFetchSSANData(String fieldId, String dependentId) {
        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getDefaultExecutorService().submit(new FetchSSANDataTask(fieldId, dependentId, contextPath));
    }

    /**
     * The flag must be set before posting so the reply is treated as the next page.
     */
    @Override
    public void onFormBuilderGetNewForm(String postUrl, HashMap<String, String> postValues) {
        showNewForm = true;
        DialogUtil.showLoadingDialog(getActivity());
        postFormData(postUrl, postValues);
    }

    /**
     * Maps each field's input type to a view-type name for the adapter. For example, a CALENDER
     * field with TWO_COLUMN layout uses FORM_ITEM_EDIT_TEXT_2, otherwise FORM_ITEM_CALENDER.
     * SUBMIT and FETCH share the post-button row, and any type not listed falls to the plain or
     * two-column edit text.
     */
    @Override
    public void onFormBuilderInvalidateList(ArrayList<Field> fieldArrayList) {
        LogUtils.debugLog("FormFragment", "onFormBuilderInvalidateList: ");
        final FeedItemList feedItemList = new FeedItemList();
        for (Field field : fieldArrayList) {
            switch (field.getInputType()) {
                case DROPDOWN:
                    feedItemList.addItem(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_ITEM_DROP_DOWN.name(), field));
                    break;
                case SUBMIT:
                case FETCH:
                    feedItemList.addItem(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_ITEM_POST_BUTTON.name(), field));
                    break;

                case CALENDER:
                    if (field.getFieldLayout() == FormConstants.FIELD_LAYOUT.TWO_COLUMN) {
                        feedItemList.addItem(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_ITEM_EDIT_TEXT_2.name(), field));
                    } else {
                        feedItemList.addItem(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_ITEM_CALENDER.name(), field));
                    }
                    break;

                case RADIOGROUP:
                    feedItemList.add(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_ITEM_RADIO_GROUP.name(), field));
                    break;
                case RADIO:
                    feedItemList.add(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_ITEM_RADIO_BUTTON.name(), field));
                    break;
                case CHECKBOX:
                    feedItemList.add(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_BUILDER_CHECKBOX.name(), field));
                    break;
                case SPECIAL_SEARCHABLE_NUMERIC:
                case SPECIAL_SEARCHABLE_TEXT:
                    feedItemList.addItem(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_ITEM_SSAN.name(), field));
                    break;
                case SEARCHABLE_NUMERIC:
                case SEARCHABLE_TEXT:
                    feedItemList.addItem(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_ITEM_SAN.name(), field));
                    break;
                case SEARCHABLE_DROPDOWN:
                    feedItemList.addItem(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_ITEM_SEARCHABLE_DROPDOWN.name(), field));
                    break;
                default:
                    if (field.getFieldLayout() == FormConstants.FIELD_LAYOUT.TWO_COLUMN) {
                        feedItemList.addItem(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_ITEM_EDIT_TEXT_2.name(), field));
                    } else {
                        feedItemList.addItem(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_ITEM_EDIT_TEXT.name(), field));
                    }
                    break;
            }
        }

        // The list is built on the calling thread, but the adapter is swapped on the UI thread. An
        // empty list leaves scrollToTop set, so the next non-empty list still scrolls.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mFormGenericListAdapter.updateItems(feedItemList);
                if (scrollToTop && mFormGenericListAdapter.getItemCount() > 0) {
                    mRecyclerView.scrollToPosition(0);
                    scrollToTop = false;
                }
            }
        });
    }

    @Override
    public void onFormBuilderShowError(String error) {
        DialogUtil.dismissLoadingDialog();
        Util.showSnackBar(getView(), error);
    }

    /**
     * On failure the flag is cleared and a message is picked: messageText if non-null, else
     * unable_to_fetch_operator_data; an empty messageText shows unable_to_fetch_bill. A null form
     * only dismisses the dialog. On success the form opens as a new page when showNewForm is set,
     * otherwise it is applied in place.
     */
    @Subscribe
    public void onFormDataResponse(Form form) {
        DialogUtil.dismissLoadingDialog();
        if (form == null || form.getCode() != 0) {
            showNewForm = false;
            if (form != null) {
                String errorMessage = (form.getMessageText() != null) ? form.getMessageText() : getString(R.string.unable_to_fetch_operator_data);
                if (!errorMessage.isEmpty()) {
                    Util.showSnackBar(getView(), errorMessage);
                } else {
                    Util.showSnackBar(getView(), getString(R.string.unable_to_fetch_bill));
                }
            }
        } else {
            if (showNewForm) {
                scrollToTop = true;
                nextPageFormList.add(form.getFormId());
                mFormBuilder.showCurrentFormData(form, form.getType());
            } else {
                mFormBuilder.setFormData(form, form.getType());
            }
            showNewForm = false;
        }
    }

    /**
     * Nothing is sent here; the url and values travel to the summary fragment.
     */
    @Override
    public void onFormBuilderPostForm(String postUrl, HashMap<String, String> postValues) {
        showDMSummary(postValues, postUrl);
    }

    @Override
    public void onFormBuilderShowDropDownOption(String fieldId, HashMap<String, String> dropdownMap, String dependentFieldId) {

    }

    /**
     * Resizes the window for the keyboard while this screen is resumed; onStop sets it back to
     * adjust nothing.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null)
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * An empty value list is ignored without redrawing the form.
     */
    @Subscribe
    public void onSSANDataResponse(SSANData ssanData) {
        DialogUtil.dismissLoadingDialog();
        if (ssanData.getCode() != 0) {
            Util.showSnackBar(getView(), ssanData.getMessageText());
            return;
        }
        if (ssanData.getDropDownValueList().size() > 0) {
            mFormBuilder.setSSANValueData(ssanData.getFieldId(), ssanData.getDropDownValueList());
            mFormBuilder.invalidateForm();
        }
    }

    /**
     * A present DTO with a non-zero code shows messageText, or unable_to_fetch_operator_data when
     * that is null, or server_error when it is empty, then stops. A null response or DTO shows
     * server_error.
     */
    @Subscribe
    public void onSSANDependentDataResponse(SSANDependentDataResponse ssanDependentData) {
        DialogUtil.dismissLoadingDialog();
        if (ssanDependentData != null && ssanDependentData.getResponseDTO() != null) {
            if (ssanDependentData.getCode() != 0) {
                String errorMessage = (ssanDependentData.getMessageText() != null) ? ssanDependentData.getMessageText() : getString(R.string.unable_to_fetch_operator_data);
                if (!errorMessage.isEmpty()) {
                    Util.showSnackBar(getView(), errorMessage);
                } else {
                    Util.showSnackBar(getView(), getString(R.string.server_error));
                }
                return;
            }
        } else {
            Util.showSnackBar(getView(), getString(R.string.server_error));
        }
        // Only the first entry of the dependent data is used. Its label and id are copied into
        // JSON and parsed by Gson as SSANValues. If the lookup throws, nothing is selected.
        if (selectedSSAN != null) {
            JSONObject object = new JSONObject();
            try {
                object.put("label", ((SSANDependentData.DataBean) ssanDependentData.getResponseDTO().getData().get(0)).getLabel());
                object.put("id", ((SSANDependentData.DataBean) ssanDependentData.getResponseDTO().getData().get(0)).getId());


            } catch (JSONException | NullPointerException e) {
                return;
            }
            SSANData.SSANValues ssanValues;
            ssanValues = new Gson().fromJson(object.toString(), SSANData.SSANValues.class);
            if (mFormBuilder != null) {
                mFormBuilder.setSANDataSelected(selectedSSAN.getId(), ssanValues);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getActivity() != null)
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * Only the submit button carrying a Field tag reacts. The keyboard is hidden before the
     * FormBuilder handles the click with contextPath.
     */
    @Override
    public void onViewHolderClicked(ItemVH itemVH, View view) {
        if (view.getId() == R.id.item_form_post_button_button_submit && view.getTag() instanceof Field) {
            Util.hideKeyboard(view);
            mFormBuilder.clickPostButton((Field) view.getTag(), contextPath);
        }
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    /**
     * Returns true while a form page was popped, so the host skips its own back handling.
     */
    @Override
    public boolean onBackPress() {
        return isLatestFormRemoved();
    }


    /**
     * The form string is ignored. Unlike onFormBuilderFetchFormData, the fetch runs on the calling
     * thread.
     */
    @Override
    public void onFetchFormData(String form, String formId) {

        fetchInsurerListData(formId);

    }

    /**
     * Receives any String posted on the bus while registered.
     */
    @Subscribe
    public void onFormBuilderError(String error) {
        onFormBuilderShowError(error);
    }

    /**
     * Dialog and submission both run on the UI thread; the reply arrives in
     * onDropDownFetchDataResponse.
     */
    @Override
    public void onFormBuilderFetchDropDownData(String fieldId, String url) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtil.showLoadingDialog(getContext());
                ThreadUtils.getDefaultExecutorService().submit(new FetchDropDownDataTask(fieldId, url, contextPath));
            }
        });
    }

    @Override
    public void onFormBuilderFetchFormData(String formId) {

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fetchInsurerListData(formId);
            }
        });

    }

    @Override
    public void onFormBuilderFilterSSANData(String formId, ArrayList<String> listOfField, String contextURL) {

    }
}
