/*
 * Shows the result of an insurance payment inside a FormActivity. The Form stored under
 * "form_data" in the arguments sets the status text and colours. The field list that comes back
 * through onFormBuilderInvalidateList becomes RecyclerView rows. onCreateView creates the
 * FormBuilder and an empty adapter before onViewCreated runs updateUI, which needs both. A field
 * whose identifier is "balance" is kept in updatedBalance. That value is written to shared
 * preferences when the list is built and posted on the bus when the fragment is destroyed. Of the
 * listener callbacks, only onFormBuilderInvalidateList does any work, and the home button closes
 * the activity with RESULT_OK.
 */
package com.zalmevex.apblib.formbuilder.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.event.BalanceUpdateEvent;
import com.zalmevex.apblib.formbuilder.FormBuilder;
import com.zalmevex.apblib.formbuilder.activity.FormActivity;
import com.zalmevex.apblib.formbuilder.adapter.GenericListAdapter;
import com.zalmevex.apblib.formbuilder.dto.Field;
import com.zalmevex.apblib.formbuilder.dto.FieldSearchableText;
import com.zalmevex.apblib.formbuilder.dto.Form;
import com.zalmevex.apblib.formbuilder.utils.FormConstants;
import com.zalmevex.apblib.formbuilder.viewholder.ItemVH;
import com.zalmevex.apblib.recylerview.FeedItem;
import com.zalmevex.apblib.recylerview.FeedItemList;
import com.zalmevex.apblib.recylerview.interfaces.VHClickable;
import com.zalmevex.apblib.recylerview.util.ItemTypeHandler;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.Resource;
import com.zalmevex.apblib.util.Util;

import java.util.ArrayList;
import java.util.HashMap;

public class FragmentInsuranceResult extends Fragment implements View.OnClickListener, FormBuilder.OnFormBuilderListener,VHClickable {

    /**
     * Root of the inflated layout; every findViewById goes through it, so initViews, setTexts and
     * updateUI may only run after onCreateView has set it.
     */
    private View mView;
    RecyclerView mRecyclerViewForm;
    TextView mBillerTV;
    private Form mForm;
    private FormBuilder mFormBuilder;
    private GenericListAdapter mFormGenericListAdapter;
    /**
     * Null until a field whose identifier matches "balance", ignoring case, is listed; if several
     * match, the last one wins, and it stays null when none does.
     */
    private String updatedBalance;

    private void initViews() {

        Util.getTondoBoldTypeFace(getContext());
        mRecyclerViewForm = (RecyclerView) mView.findViewById(R.id.result_recyclerView);
        mBillerTV = (TextView) mView.findViewById(R.id.tv_frag_utility_result_biller_name);
        mRecyclerViewForm.setLayoutManager
                (new LinearLayoutManager(mView.getContext()));

        FeedItemList itemList = new FeedItemList();
        // The adapter starts with an empty list so it exists before any fields arrive;
        // onFormBuilderInvalidateList later replaces the list as a whole.
        mFormGenericListAdapter = new GenericListAdapter(itemList, ItemTypeHandler.CONTRACT);
        mFormGenericListAdapter.setVHClickCallback(this);


        mRecyclerViewForm.setAdapter(mFormGenericListAdapter);
        mRecyclerViewForm.setNestedScrollingEnabled(false);
        mRecyclerViewForm.setHasFixedSize(true);

        mRecyclerViewForm.setItemAnimator(new DefaultItemAnimator());
        mView.findViewById(R.id.btn_utility_result_home).setOnClickListener(this);

        // The line after this casts the host to FormActivity, so this fragment fails with a
        // ClassCastException under any other activity.
        setTitle(getString(R.string.utilities_pay_summary));
        ((FormActivity) getActivity()).mFormType = 3;
    }

    private void setBalanceUpdates(String balance) {

        APBSharedPrefrenceUtil.putString("Retailer Balance", balance);

        try {
            ((APBActivity) getActivity()).setToolBarBalance();
            BusProvider.getInstance().post(new BalanceUpdateEvent(balance));
        } catch (Exception e) {
            Toast.makeText(getContext(), "Some Problem Occur.Retailer Balance Not Updated", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Finds the view twice by id and sets the regular typeface before the text; viewId must name a
     * TextView in this layout, or the cast throws.
     */
    private void setTexts(int viewId, String text) {

        ((TextView) mView.findViewById(viewId)).setTypeface(Util.getTondoRegularTypeFace(getContext()));
        ((TextView) mView.findViewById(viewId)).setText(text);
    }

    /**
     * Reads the form from the arguments, so a fragment created without an arguments bundle throws
     * here. A non-zero code is shown as success; code 0 is split by error code. For example, code
     * 0 with error code "1" shows the processing text in light blue, hides the image and biller
     * name, and shows the message.
     */
    private void updateUI() {

        mForm = (Form) getArguments().getParcelable("form_data");

        if (mForm != null) {

            // On the first view, updatedBalance is still null unless onFormBuilderInvalidateList
            // has already run.
            mFormBuilder.setFormData(mForm,updatedBalance);

            if (mForm.getCode() != 0) {

                ((TextView) mView.findViewById(R.id.tv_frag_utility_result_status)).setTextColor(getResources().getColor(R.color.normal_dialog_textcolor));
                setTexts(R.id.tv_frag_utility_result_status, getString(R.string.apb_payment_success));
                setTexts(R.id.tv_frag_utility_result_biller_name, "Payment Summary");
                mView.findViewById(R.id.tv_frag_utility_result_biller_name).setVisibility(View.VISIBLE);

            } else {
                // When code is 0, getErrorCode must not be null, since equalsIgnoreCase is called
                // on it.
                if (mForm.getErrorCode().equalsIgnoreCase("1")) {

                    ((TextView) mView.findViewById(R.id.tv_frag_utility_result_status)).
                            setTextColor(getResources().getColor(R.color.bg_btn_light_blue_main));

                    ((TextView) mView.findViewById(R.id.tv_frag_utility_result_errMsg)).setTextColor
                            (getResources().getColor(R.color.tranx_list_header_bg));

                    setTexts(R.id.tv_frag_utility_result_status, getString(R.string.payment_processing));
                } else if (mForm.getErrorCode().equalsIgnoreCase("2")) {

                    ((TextView) mView.findViewById(R.id.tv_frag_utility_result_status)).setTextColor(getResources().getColor(R.color.error_dialog_textcolor));
                    setTexts(R.id.tv_frag_utility_result_status, getString(R.string.apb_payment_fail));
                }

                // These lines run for every code-0 result, including error codes other than "1"
                // and "2", whose status text keeps the value from the layout.
                mView.findViewById(R.id.img_utility_result).setVisibility(View.GONE);
                mView.findViewById(R.id.tv_frag_utility_result_biller_name).setVisibility(View.GONE);
                mView.findViewById(R.id.tv_frag_utility_result_errMsg).setVisibility(View.VISIBLE);
                setTexts(R.id.tv_frag_utility_result_errMsg, mForm.getMessageText());


            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only the home button is given this listener in initViews.
        if (view.getId() == R.id.btn_utility_result_home) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(R.layout.frag_insurance_result, container, false);


        // Paired with unregister in onDestroyView, so each created view registers once and
        // unregisters once.
        BusProvider.getInstance().register(this);
        mFormBuilder = new FormBuilder(getActivity(), this);
        // setOnClickListener makes a view clickable even with a null listener, so the root takes
        // touches instead of letting them reach views beneath it.
        mView.setOnClickListener(null);
        // Must come after mFormBuilder is set, since updateUI in onViewCreated uses both the
        // builder and the adapter made here.
        initViews();

        return mView;
    }

    @Override
    public void onDestroy() {
        // Runs after onDestroyView has unregistered this fragment, so only other subscribers see
        // the event. Without a balance field in the list there is no new balance to tell.
        if (updatedBalance != null)
            BusProvider.getInstance().post(new BalanceUpdateEvent(updatedBalance));
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateUI();
    }

    @Override
    public void onResume() {
        super.onResume();


        // getActivity returns null once the fragment is detached.
        if (getActivity() != null) {

            getActivity().getWindow().setSoftInputMode
                    (WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

    }

    /**
     * Does nothing, without error, when the host is not an AppCompatActivity or has no support
     * action bar.
     */
    public void setTitle(String title) {

        if (getActivity() != null
                && getActivity() instanceof AppCompatActivity) {

            AppCompatActivity activity = (AppCompatActivity) getActivity();

            if (activity.getSupportActionBar() == null) {
                return;
            }
            activity.getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public void onViewHolderClicked(ItemVH viewHolder, View viewClicked) {

    }

    @Override
    public void onFetchFormData(String fieldId, String url) {

    }

    @Override
    public void onFetchSearchableDependentFieldData(FieldSearchableText field, String baseUrl) {

    }

    @Override
    public void onFormBuilderFetchDropDownData(String fieldId, String url) {

    }

    @Override
    public void onFormBuilderFetchFormData(String formId) {

    }

    @Override
    public void onFormBuilderFetchSSANData(String fieldId, String url) {

    }

    @Override
    public void onFormBuilderShowDropDownOption(String key, HashMap<String, String> data, String selectedValue) {

    }


    @Override
    public void onFormBuilderGetNewForm(String service, HashMap<String, String> data) {

    }

    /**
     * Rebuilds the whole list: a leading underline spacer, then one row per field, editable or
     * non-editable, up to the first SUBMIT or FETCH field. That field gets an underline and a
     * submit row and ends the loop, so any fields after it are dropped. For example, [name,
     * balance, submit], all non-editable except the submit, gives underline, non-editable,
     * non-editable, underline, submit, and sets updatedBalance to the balance value.
     */
    @Override
    public void onFormBuilderInvalidateList(ArrayList<Field> fields) {

        FeedItemList itemList = new FeedItemList();
        // The same dimension pads both underline rows.
        int verPadding = Resource.getPixelSizeForDimen(R.dimen.margin_home_screen_right);
        itemList.addItem(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_BUILDER_UNDERLINE.name(), verPadding));
        for (Field field : fields) {

            if (field.getInputType().equals(FormConstants.TYPE.SUBMIT) ||
                    field.getInputType().equals(FormConstants.TYPE.FETCH)) {

                itemList.addItem(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_BUILDER_UNDERLINE.name(), verPadding));
                itemList.addItem(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_BUILDER_SUBMIT.name(), field));
                // Because of the break, the balance check below never sees the submit or fetch
                // field.
                break;
            } else if (field.isEditable()) {

                itemList.addItem(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_BUILDER_EDITABLE.name(), field));
            } else {
                itemList.addItem(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_BUILDER_NON_EDITABLE.name(), field));
            }

            // getIdentifier must not be null for any field reached here.
            if (field.getIdentifier().equalsIgnoreCase("balance")){

                updatedBalance = field.getValue();
            }
        }

        mFormGenericListAdapter.updateItems(itemList);
        // updateItems swaps in the new list; notifyDataSetChanged then rebinds every row, since
        // the changes are not tracked one by one.
        mFormGenericListAdapter.notifyDataSetChanged();

        // Same preference key that setBalanceUpdates writes. With no balance field, the stored
        // balance is left unchanged.
        if (updatedBalance != null)
            APBSharedPrefrenceUtil.putString("Retailer Balance", updatedBalance);

    }

    @Override
    public void onFormBuilderPostForm(String formId, HashMap<String, String> fieldValues) {

    }

    @Override
    public void onFormBuilderFilterSSANData(String value, ArrayList<String> fieldIds, String searchValue) {

    }

    @Override
    public void onFormBuilderShowError(String error) {

    }
}
