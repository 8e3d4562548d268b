/*
 * Shows the outcome of a batch of CMS payments passed in as JSON, polls a status enquiry for items
 * that need it, and lets the user send receipts for checked items by SMS or email. init parses the
 * item list and hands it to the adapter. When the CmsTransactionsInterface callback
 * fundTransferCompleted reports the total amount, the screen requests a profile refresh, whose
 * ProfileFetchEvent is handled on the Otto bus, starts polling and picks a success, partial or
 * failure message. Polling walks the list with phCount, using a Timer that fires every delay ms
 * and sends at most 21 enquiries per item, and writes results back into the shared list and
 * adapter. Receipts go out one request at a time: each response increments smsEmailCount, which is
 * also the index of the next checked item, until every checked item has had a response.
 */
package com.zalmevex.apblib.cms.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.base.BackPressHandler;
import com.zalmevex.apblib.cms.adapter.CmsTransactionsAdapter;
import com.zalmevex.apblib.cms.dto.CmsTransactionData;
import com.zalmevex.apblib.cms.interfaces.CmsTransactionsInterface;
import com.zalmevex.apblib.cms.interfaces.EmailReceiptInterface;
import com.zalmevex.apblib.cms.task.CmsTransactionEnquiryTask;
import com.zalmevex.apblib.cms.task.SendEmailReceiptsTask;
import com.zalmevex.apblib.cms.task.SendSMSReceiptsTask;
import com.zalmevex.apblib.dialog.DialogMobileNo;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.event.ProfileFetchEvent;
import com.zalmevex.apblib.formbuilder.utils.FormBuilderUtils;
import com.zalmevex.apblib.response.ProfileResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.cms.fragment.FragmentCMSHome;
import com.garnerex.retailer.feature.myprofile.model.dto.ProfileRequestDTO;
import com.garnerex.retailer.feature.myprofile.task.ProfileFetchTask;
import com.garnerex.retailer.feature.transaction.FragmentTransactionHistory;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.squareup.otto.Subscribe;

/**
 * Serves as click listener for its own buttons, as the adapter's CmsTransactionsInterface, and as
 * both the address sink and the sent-callback of the email receipt dialog, so all of those flows
 * meet in the shared fields below.
 */
public class FragmentCMSTransactionsResult extends Fragment implements View.OnClickListener, BackPressHandler,
        CMSSendEmailReceiptDialog.EmailSentCallbackListener, CmsTransactionsInterface,
        EmailReceiptInterface {

  /**
   * Parsed from the cmsTxnData argument; the adapter, the poller and the receipt senders all read
   * this same list, and poll results overwrite status, txn id and description in place.
   */
  List<CmsTransactionData> cmsPaymentDetailsModelList;
  ProgressBar dotsProgressBar;
  /**
   * Host captured in onAttach; it is null when the context isn't an Activity, and later getString
   * calls go through it.
   */
  Activity activity;
  CmsTransactionsAdapter checkBoxGroupAdapter;
  /**
   * Built on the thread that constructs the fragment; the timer task uses it to hand
   * getPhTransactionCall back to that thread's looper.
   */
  final Handler handler = new Handler();
  /**
   * Period of the status poll in ms: with 3000, the 21 enquiries allowed per item span about 60
   * seconds before the item is skipped.
   */
  final  int delay = 3000; // 1000 milliseconds == 1 second
  /**
   * getPhTransactionCall replaces it with a fresh Timer for each polled item, because a cancelled
   * java.util.Timer rejects new tasks; it is cancelled when an item finishes, on leaving for
   * history, and after the last item.
   */
  Timer timer = new Timer();
  private ImageView imgStatus;
  /**
   * Number entered in DialogMobileNo, used as the single SMS recipient for every receipt in a run.
   */
  private String smsMobileNo;
  private Button btnAnotherCashin, btnHome, btn_move_to_home;
  private RecyclerView mRecyclerView;
  private TextView tvTranStausMsg, tvSendSms, tvMessage, tvLabel, tvHeader2;
  private View vwDivider;
  /**
   * Responses received so far in the current receipt run; it also serves as the index into
   * getSmsEmailList of the next receipt to request.
   */
  private int smsEmailCount;
  /**
   * How many of those responses reported success; once the run is complete it decides between the
   * success toast and the error snackbar.
   */
  int smsEmailSuccessCount;
  /**
   * Addresses from the email dialog; every receipt request in a run goes to all of them.
   */
  private ArrayList<String> emailList;
  /**
   * Form data from the EXTRA_FORM_DATA argument, read for cmsTxnData, merchantName and
   * feSessionId; it stays null when there are no arguments.
   */
  private HashMap<String, String> mParamsMap;
  private LinearLayout llConfirmReceipt;
  /**
   * A string flag, not a boolean: it becomes "true" once an item starts polling, after which
   * setMessageField leaves a single-item result to the enquiry.
   */
  private String phEnabledFlag = "false";
   private RelativeLayout rl_tran_success_view,rl_tran_pending_view;
   /**
    * Total passed to fundTransferCompleted, kept for the polling status message.
    */
   private Double totalAmount = 0.0;
   private int abc = 0;
   private int abc1 = 0;

    /**
     * Index of the item currently being polled; it moves on after a status-0 enquiry or after the
     * attempt limit, and returns to 0 after the last item.
     */
    int phCount = 0;
   /**
    * Enquiries issued for the current item; transactionEnquiry increments it, and it resets to 0
    * whenever phCount moves on.
    */
   int phApiCount = 0;

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (context instanceof Activity) ? (Activity) context : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so onProfileFetched receives
        // ProfileFetchEvent only while the view exists.
        BusProvider.getInstance().register(this);
        return inflater.inflate(R.layout.frag_cms_transactions_result, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keeps the display on while the results and the polling are shown.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Binds views and starts in the pending layout; when arguments exist it also builds the list
     * and the adapter. Both action buttons stay hidden until fundTransferCompleted shows them.
     */
    private void init() {
        tvLabel = (TextView) getView().findViewById(R.id.tvLabel);
        tvMessage = (TextView) getView().findViewById(R.id.tvMessage);
        tvHeader2 = (TextView) getView().findViewById(R.id.textView2);
        llConfirmReceipt = (LinearLayout) getView().findViewById(R.id.llConfirmReceipt);
        imgStatus = (ImageView) getView().findViewById(R.id.imgStatus);
        btnAnotherCashin = (Button) getView().findViewById(R.id.btn_another_cashin);
        btnHome = (Button) getView().findViewById(R.id.btn_home);
        tvSendSms = (TextView) getView().findViewById(R.id.tvSendSms);
        vwDivider = (View) getView().findViewById(R.id.vwDivider);
        rl_tran_success_view=(RelativeLayout)getView().findViewById(R.id.rl_tran_success_view);
        rl_tran_pending_view=(RelativeLayout)getView().findViewById(R.id.rl_tran_pending_view);
        btn_move_to_home=(Button)getView().findViewById(R.id.btn_move_to_home);
        rl_tran_pending_view.setVisibility(View.VISIBLE);
        rl_tran_success_view.setVisibility(View.GONE);
        tvTranStausMsg=(TextView)getView().findViewById(R.id.tvTranStausMsg);
         dotsProgressBar=(ProgressBar)getView().findViewById(R.id.dotsProgressBar);
        Bundle args = getArguments();
        if(args != null) {
            // Unchecked cast: the argument must have been stored as a HashMap of strings, or a
            // ClassCastException follows.
            mParamsMap = (HashMap<String, String>) args.getSerializable("EXTRA_FORM_DATA");
            String cmsTxnData = mParamsMap.get("cmsTxnData");
            // The TypeToken keeps the generic element type, so Gson builds CmsTransactionData
            // objects rather than plain maps.
            Type listType = new TypeToken<List<CmsTransactionData>>() {
            }.getType();
            cmsPaymentDetailsModelList = new Gson().fromJson(cmsTxnData, listType);
            mRecyclerView = (RecyclerView) getView().findViewById(R.id.item_form_recycler);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(layoutManager);
            // The adapter gets the same list and arguments, plus this fragment as its
            // CmsTransactionsInterface callback.
            checkBoxGroupAdapter = new CmsTransactionsAdapter(cmsPaymentDetailsModelList, args, this);
            mRecyclerView.setAdapter(checkBoxGroupAdapter);
            tvMessage.setText(getString(R.string.cms_please_wait));
            tvMessage.setGravity(Gravity.LEFT);
            btnAnotherCashin.setVisibility(View.GONE);
            btnHome.setVisibility(View.GONE);
            // Reads the first item, so cmsTxnData must decode to at least one transaction or
            // get(0) throws.
            tvHeader2.setText(FormBuilderUtils.toTitleCase(cmsPaymentDetailsModelList.get(0).getHeaderResultScreen()));
        }
        btnAnotherCashin.setOnClickListener(this);
        btnHome.setOnClickListener(this);
        btn_move_to_home.setOnClickListener(this);
        getView().findViewById(R.id.tvSendEmail).setOnClickListener(this);
        tvSendSms.setOnClickListener(this);
        // The SMS link and its divider are hidden here and never shown again by this class; the
        // email link stays reachable.
        tvSendSms.setVisibility(View.GONE);
        vwDivider.setVisibility(View.GONE);
    }

    /**
     * Empties the whole back stack, then replaces frag_container with the given fragment and
     * records that replace under tag.
     */
    private void loadFragment(Fragment fragment, String tag) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.replace(R.id.frag_container, fragment, tag).commit();
    }

    @Override
    public void onClick(View v) {

        // Opens a new CMS form and passes the last merchant name along as lastTransactionMerchant.
        if (v.getId() == R.id.btn_another_cashin) {
            Bundle bundle = new Bundle();
            Fragment fragment = new FragmentCMSHome();

            bundle.putString("form_id", "1");
            bundle.putBoolean("bill_fetch_requires", false);
            bundle.putString("form_builder_context_path", "v3/cms");
            bundle.putString("lastTransactionMerchant", mParamsMap.get("merchantName"));

            fragment.setArguments(bundle);
            loadFragment(fragment, "CMS");

        }
        else if (v.getId() == R.id.btn_move_to_home) {
            DialogUtil.dismissLoadingDialog();
            FragmentActivity mainActivity = getActivity();
            // Returns early when the fragment is detached, since the fragment manager below needs
            // the activity.
            if (!isAdded() || mainActivity == null) {
                return;
            }
            // Resets the adapter's shared static index and stops polling before leaving, so no
            // timer task keeps sending enquiries for a screen that is gone.
            CmsTransactionsAdapter.currentFTIndex = 0;
            timer.cancel();
            rl_tran_pending_view.setVisibility(View.GONE);
            rl_tran_success_view.setVisibility(View.VISIBLE);
            Fragment fragment = new FragmentTransactionHistory();
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.addToBackStack("CMS");
            fragmentTransaction.
                    replace(R.id.frag_container, fragment, "CMS").commit();

        }
        else if (v.getId() == R.id.btn_home) {
            // Closes the hosting activity outright.
            getActivity().finish();
        }
        else if (v.getId() == R.id.tvSendSms) {
            // Receipts need at least one checked item; otherwise only a snackbar is shown.
            if (getCheckedCount() == 0) {
                Util.showSnackBar(getView(), getString(R.string.apb_cms_error_message_no_transaction));
            } else {
                DialogMobileNo dialogMobileNo = new DialogMobileNo();
                dialogMobileNo.setListener(new DialogMobileNo.OnMobileDialogButtonClicked() {
                    @Override
                    public void onProceedClick(String mobileText) {
                        dialogMobileNo.dismiss();
                        // Each SMS run starts at index 0 with both counters cleared, under one
                        // loading dialog.
                        smsMobileNo = mobileText;
                        smsEmailCount = 0;
                        smsEmailSuccessCount = 0;
                        DialogUtil.showLoadingDialog(getActivity());
                        nextSmsReceipt(smsEmailCount);
                    }
                });
                dialogMobileNo.show(getActivity().getSupportFragmentManager(), "DialogMobile");
                dialogMobileNo.setHint(getString(R.string.enter_mobile_number));
            }

        }
        else if (v.getId() == R.id.tvSendEmail) {
            if (getCheckedCount() == 0) {
                Util.showSnackBar(getView(), getString(R.string.apb_cms_error_message_no_transaction));
            } else {
                CMSSendEmailReceiptDialog sendEmailReceiptDialog = new CMSSendEmailReceiptDialog();
                // This fragment receives the entered addresses through setEmailList, which starts
                // the email run.
                sendEmailReceiptDialog.setEmailInterface(this);
                sendEmailReceiptDialog.setEmailSentCallbackListener(this);
                sendEmailReceiptDialog.show(getActivity().getSupportFragmentManager(), "SendEmailReceiptDialog");
            }

        }
    }
    /**
     * Counts the checked items; the receipt callbacks compare smsEmailCount with this number to
     * detect the last response.
     */
    private int getCheckedCount() {
        int i = 0;
        for (CmsTransactionData model : cmsPaymentDetailsModelList) {
            if (model.isChecked()) {
                i += 1;
            }
        }
        return i;
    }
    /**
     * Otto handler for profile results. When a balance is present, it stores it in shared
     * preferences under "Retailer Balance" and refreshes the toolbar if the host is an
     * APBActivity. A missing response, DTO or balance only shows a toast.
     */
    @Subscribe
    public void onProfileFetched(ProfileFetchEvent event) {
        DialogUtil.dismissLoadingDialog();
        ProfileResponse mProfileResponse = event.getResponse();
        if (mProfileResponse != null
                && mProfileResponse.getResponseDTO() != null
                && mProfileResponse.getResponseDTO().getCurrentBal() != null) {
            APBSharedPrefrenceUtil.putString("Retailer Balance", mProfileResponse.getResponseDTO().getCurrentBal());
            try {
                if (getActivity() instanceof APBActivity)
                    ((APBActivity) getActivity()).setToolBarBalance();
            } catch (Exception e) {
             Toast.makeText(getContext(),"Some Problem Occur.Retailer Balance Not Updated",Toast.LENGTH_SHORT).show();

            }
        } else {
            Toast.makeText(getContext(),"Retailer Balance Not Updated",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Fire-and-forget: the task runs on the shared executor and nothing is returned here;
     * ProfileFetchEvent results are handled in onProfileFetched.
     */
    private void fetchProfile() {
        ProfileRequestDTO mProfileRequest = new ProfileRequestDTO();
        mProfileRequest.setChannel("RAPP");
        mProfileRequest.setFeSessionId(mParamsMap.get("feSessionId"));
        mProfileRequest.setLanguageId("001");
        ThreadUtils.getDefaultExecutorService().submit(new ProfileFetchTask(mProfileRequest));
    }

    /**
     * Adapter callback with the summed amount. Example: 3 items with 2 at Success and totalAmount
     * 750.0 give the partial message with "750"; 3 Success items with 250.5 give the full success
     * message with "250.50".
     */
    @Override
    public void fundTransferCompleted(Double totalAmount) {
        fetchProfile();
        int limitFailedCount = 0;
        llConfirmReceipt.setVisibility(View.VISIBLE);
        btnAnotherCashin.setVisibility(View.VISIBLE);
        btnHome.setVisibility(View.VISIBLE);
        this.totalAmount = totalAmount;
        // Must stay before the branches: if polling starts, it sets phEnabledFlag to "true", so
        // setMessageField below skips a single-item list.
        getPhTransactionCall();

        // Full success needs every item's status to be exactly "Success".
        if(successFTCount() == cmsPaymentDetailsModelList.size()) {
            tvLabel.setText(activity.getString(R.string.apb_thank_you));
            // Whole amounts print without decimals (500.0 gives "500"); others print with two
            // (99.5 gives "99.50").
            if(totalAmount%1 == 0)
                setMessageField(activity.getString(R.string.cms_success_message), String.format("%.0f", totalAmount));
            else
                setMessageField(activity.getString(R.string.cms_success_message), String.format("%.2f", totalAmount));
        }

        else if (totalAmount > 0) {
            tvLabel.setText(activity.getString(R.string.apb_thank_you));
            if(totalAmount%1 == 0)
                setMessageField(activity.getString(R.string.cms_partial_success_message), String.format("%.0f", totalAmount));
            else
            setMessageField(activity.getString(R.string.cms_partial_success_message), String.format("%.2f", totalAmount));
        } else if (totalAmount == 0.0) {
            failScreen();
            String message = "";
            // Stops at the first Pending item. A code-86 message is used only when every item is
            // Failed with code 86; for example, 2 such items bring limitFailedCount to 2 and use
            // the second item's message.
            for (CmsTransactionData data : cmsPaymentDetailsModelList) {
                // show the error message of the first pending transaction
                if (data.getTxnStatus().equalsIgnoreCase("Pending")) {
                    message = data.getErrorMessage();
                    break;
                }
                // if every transaction failed with error code 86, show the message of the last one
                else if ("Failed".equalsIgnoreCase(data.getTxnStatus())
                        && "86".equalsIgnoreCase(data.getErrorCode())) {
                    limitFailedCount++;
                    if(limitFailedCount==cmsPaymentDetailsModelList.size()) {
                        message = data.getErrorMessage();
                    }
                }
            }
            if (!TextUtils.isEmpty(message)) {
                tvMessage.setText(message);
            } else {
                tvMessage.setText(activity.getString(R.string.message_default_error));
            }
        } else {
            failScreen();
        }
    }

    /**
     * Failure layout: failure icon, "Oops!", the default error message and a hidden receipt
     * section; callers may overwrite tvMessage afterwards.
     */
    private void failScreen() {
        imgStatus.setVisibility(View.VISIBLE);
        imgStatus.setImageResource(R.drawable.ic_failure);
        tvLabel.setText("Oops!");
        tvLabel.setTypeface(null, Typeface.NORMAL);
        tvLabel.setTextColor(getResources().getColor(R.color.btn_text_black));
        tvLabel.setGravity(Gravity.LEFT);
        tvMessage.setText(activity.getString(R.string.message_default_error));
        tvMessage.setGravity(Gravity.LEFT);
        llConfirmReceipt.setVisibility(View.GONE);
    }

    /**
     * Fills tvMessage through MessageFormat, with argument 0 the amount and argument 1 the
     * merchant name. It is skipped only for a single-item list whose polling has begun.
     */
    private void setMessageField(String orignalMessage, String formatAmount) {
        if (phEnabledFlag.equalsIgnoreCase("false") || cmsPaymentDetailsModelList.size() > 1) {
            tvMessage.setText(MessageFormat.format(orignalMessage, formatAmount,
                    mParamsMap.get("merchantName")));
        }
    }

    /**
     * Same formatting, but written into the status text of the pending view.
     */
    private void setPhMessageField(String orignalMessage, String formatAmount) {
        tvTranStausMsg.setText(MessageFormat.format(orignalMessage, formatAmount,
                mParamsMap.get("merchantName")));
    }

    /**
     * Exact, case-sensitive match, unlike the ignore-case Pending and Failed checks in
     * fundTransferCompleted.
     */
    private int successFTCount() {
        int countSuccessTxn = 0;
        for (CmsTransactionData model : cmsPaymentDetailsModelList) {
            if ("Success".equals(model.getTxnStatus())) {
                countSuccessTxn++;
            }
        }
        return countSuccessTxn;
    }

    /**
     * Checked items in list order; the list is rebuilt on each call, so index positions follow the
     * checkbox state at that moment.
     */
    private List<CmsTransactionData> getSmsEmailList(){
        List<CmsTransactionData> smsEmailTxnList = new ArrayList<>();
        for(int i= 0;i<cmsPaymentDetailsModelList.size();i++) {
            if (cmsPaymentDetailsModelList.get(i).isChecked()) {
                smsEmailTxnList.add(cmsPaymentDetailsModelList.get(i));
            }
        }
        return smsEmailTxnList;
    }

    /**
     * EmailReceiptInterface callback from the email dialog: stores the addresses, clears both
     * counters and starts the run at index 0.
     */
    @Override
    public void setEmailList(ArrayList<String> emailList) {
        this.emailList = emailList;
        smsEmailCount = 0;
        smsEmailSuccessCount = 0;
        DialogUtil.showLoadingDialog(getActivity());
        nextEmailReceipt(smsEmailCount);
    }

    /**
     * Returns false, with no handling of its own.
     */
    @Override
    public boolean onBackPress() {
        return false;
    }

    /**
     * Sends one email receipt for the checked item at index and chains the next one from its
     * callback, so requests go out strictly one after another. The chain ends when index reaches
     * the checked-item count, and that last call does nothing.
     */
    void nextEmailReceipt(int index){
        if (index < getSmsEmailList().size()) {
            SendEmailReceiptsTask sendSMSReceiptsTask;
            JsonObject jsonObject = new JsonObject();
            JsonArray jsonArray = new JsonArray();
            for (String strEmail : emailList) {
                jsonArray.add(strEmail);
            }
            jsonObject.add("emailRecipient", jsonArray);
            jsonObject.addProperty("merchantName", mParamsMap.get("merchantName"));
            // The key for the transaction id field comes from the volt_txn_id string resource.
            jsonObject.addProperty(activity.getString(R.string.volt_txn_id),getSmsEmailList().get(index).getTxnId());
            sendSMSReceiptsTask = new SendEmailReceiptsTask(jsonObject);

            sendSMSReceiptsTask.requestRx().subscribe(new SingleObserver<CommonResponseDTO>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onSuccess(CommonResponseDTO result) {
                    // Counts first, so the count equals the next index and, after the last item,
                    // the checked count.
                    smsEmailCount += 1;
                    if (result.isSuccessful()) {
                        smsEmailSuccessCount += 1;
                        // The final toast appears only when the last response itself succeeded;
                        // e.g. 3 checked items answered success, fail, success end at count 3 and
                        // success count 2, and show the third response's message.
                        if (smsEmailCount == getCheckedCount() && smsEmailSuccessCount > 0) {
                            DialogUtil.dismissLoadingDialog();
                            Util.showToastL(result.getSuccessMessage());
                        }
                    } else {
                        // All-failed case: 2 checked items that both fail end at count 2 and
                        // success count 0, and show the server's message, or server_error when it
                        // is null.
                        if (smsEmailCount == getCheckedCount() && smsEmailSuccessCount == 0) {
                            DialogUtil.dismissLoadingDialog();
                            Util.showSnackBar(getView(), result.getErrorMessage() == null ? activity.getString(R.string.server_error) : result.getErrorMessage());
                        }
                    }
                    // The recursion drives the loop; after the last item the index equals the list
                    // size and the call returns.
                    nextEmailReceipt(smsEmailCount);
                }

                @Override
                public void onError(Throwable error) {
                    smsEmailCount += 1;
                    if (smsEmailCount == getCheckedCount() && smsEmailSuccessCount > 0) {
                        DialogUtil.dismissLoadingDialog();
                        Util.showToastL("Sent Successfully");
                    } else if (smsEmailCount == getCheckedCount() && smsEmailSuccessCount == 0) {
                        DialogUtil.dismissLoadingDialog();
                        Util.showSnackBar(getView(), activity.getString(R.string.server_error));
                    }
                    nextEmailReceipt(smsEmailCount);
                }
            });
        }
    }
    /**
     * Left empty; nextEmailReceipt reports the outcome of the run itself.
     */
    @Override
    public void emailSent(){

    }

    /**
     * SMS counterpart of nextEmailReceipt: the same sequential chain and counters, but with a
     * single recipient from smsMobileNo under smsRecipients.
     */
    void nextSmsReceipt(int index){
        if (index < getSmsEmailList().size()) {
            SendSMSReceiptsTask sendSMSReceiptsTask;
            JsonObject jsonObject = new JsonObject();
            JsonArray jsonArray = new JsonArray();
            jsonArray.add(smsMobileNo);
            jsonObject.add("smsRecipients", jsonArray);
            jsonObject.addProperty("merchantName", mParamsMap.get("merchantName"));
            // requireActivity throws if the fragment is detached when the next item is requested.
            jsonObject.addProperty(requireActivity().getString(R.string.volt_txn_id), getSmsEmailList().get(index).getTxnId());
            sendSMSReceiptsTask = new SendSMSReceiptsTask(jsonObject);
            sendSMSReceiptsTask.requestRx().subscribe(new SingleObserver<CommonResponseDTO>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onSuccess(CommonResponseDTO result) {
                    smsEmailCount += 1;
                    if (result.isSuccessful()) {
                        smsEmailSuccessCount += 1;
                        if (smsEmailCount == getCheckedCount() && smsEmailSuccessCount > 0) {
                            DialogUtil.dismissLoadingDialog();
                            Util.showToastL(result.getSuccessMessage());
                        }
                    } else {
                        if (smsEmailCount == getCheckedCount() && smsEmailSuccessCount == 0) {
                            DialogUtil.dismissLoadingDialog();
                            Util.showSnackBar(getView(), result.getErrorMessage() == null ? activity.getString(R.string.server_error) : result.getErrorMessage());
                        }
                    }
                    // The next index is the updated count.
                    nextSmsReceipt(smsEmailCount);
                }
                @Override
                public void onError(Throwable error) {
                    smsEmailCount += 1;
                    if (smsEmailCount == getCheckedCount() && smsEmailSuccessCount > 0) {
                        DialogUtil.dismissLoadingDialog();
                        Util.showToastL("Sent Successfully");
                    } else if (smsEmailCount == getCheckedCount() && smsEmailSuccessCount == 0) {
                        DialogUtil.dismissLoadingDialog();
                        Util.showSnackBar(getView(), activity.getString(R.string.server_error));
                    }
                    nextSmsReceipt(smsEmailCount);
                }
            });
        }
    }


    /**
     * Sends one status enquiry for the item at phCount, identified by prId, and counts it in
     * phApiCount. Only a successful response with meta status 0 changes anything; other statuses
     * and errors leave the timer polling.
     */
    void transactionEnquiry(String prId){
        if (null != cmsPaymentDetailsModelList) {

            phApiCount = phApiCount + 1;
            CmsTransactionEnquiryTask task = new CmsTransactionEnquiryTask(prId);
            task.requestRx().subscribe(new SingleObserver<CommonResponseDTO>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onSuccess(CommonResponseDTO result) {
                    if (result.isSuccessful() && result.getMeta().getStatus() == 0) {

                        // Swaps the pending layout for the success layout; a single transaction
                        // shows the enquiry description as its main message.
                        rl_tran_pending_view.setVisibility(View.GONE);
                        rl_tran_success_view.setVisibility(View.VISIBLE);
                        if (cmsPaymentDetailsModelList.size() == 1) {

                            tvMessage.setText(result.getMeta().getDescription());
                        }
                        // Applies the result to the item at phCount rather than looking it up by
                        // prId, so phCount must still point at the polled item when the answer
                        // arrives.
                        CmsTransactionData cmsTxnEnquiryData = cmsPaymentDetailsModelList.get(phCount);

                        cmsTxnEnquiryData.setTxnId(result.getMeta().getTransactionID());
                        cmsTxnEnquiryData.setphDescription(result.getMeta().getDescription());
                        cmsTxnEnquiryData.setTxnStatus("Success");
                        // Refreshes only that row.
                        checkBoxGroupAdapter.notifyItemChanged(phCount);
                        phCount = phCount + 1;
                        // Stops this item's timer and moves on; getPhTransactionCall creates a new
                        // Timer for the next item.
                        timer.cancel();
                        phApiCount = 0;
                        getPhTransactionCall();

                    }
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                }
            });

        }
    }

    /**
     * Moves the poll along the list from phCount. A poll-enabled item with a prId gets a
     * fixed-rate timer; any other item only shows the success layout. Passing the end of the list
     * resets the poll state.
     */
    private void getPhTransactionCall() {

        if (cmsPaymentDetailsModelList.size() > 0) {

            if (phCount < cmsPaymentDetailsModelList.size()) {
              // New Timer for each item, because the previous one may already be cancelled.
              timer = new Timer();

                // Polls only items whose phEnabledFlag is "true" in any case and whose prId is
                // non-null and non-empty.
                if (cmsPaymentDetailsModelList.get(phCount).getphEnabledFlag() != null &&
                        cmsPaymentDetailsModelList.get(phCount).getphEnabledFlag().equalsIgnoreCase("true")
                        && cmsPaymentDetailsModelList.get(phCount).getPrId() != null
                        && !cmsPaymentDetailsModelList.get(phCount).getPrId().equalsIgnoreCase("")) {

                    // Only the first item switches back to the pending layout; later items keep
                    // whatever layout is showing.
                    if (phCount == 0) {
                        rl_tran_pending_view.setVisibility(View.VISIBLE);
                        rl_tran_success_view.setVisibility(View.GONE);
                    }

                    // poll the enquiry until it succeeds or the attempt limit is passed, then move on
                     timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                                         // Runs on the Timer thread. While the count is 0 to 20 an
                                         // enquiry goes out, so 21 are sent at 0, 3, ... 60 s; at
                                         // the next tick the count is 21 and the item is skipped.
                                         if(phApiCount <= 20){

                                             transactionEnquiry(cmsPaymentDetailsModelList.get(phCount).getPrId());
                                         }else{
                                               // Gives up on this item without changing its status.
                                               phCount = phCount +1;
                                               phApiCount = 0;
                                               timer.cancel();
                                              // Views change there, so it runs on the main thread.
                                              handler.post(() -> getPhTransactionCall());
                                         }
                        }
                    }, 0, delay);


                    // Set after scheduling; setMessageField reads it.
                    phEnabledFlag = "true";
                    // The amount always prints without decimals here; for example, 99.5 prints as
                    // "100".
                    setPhMessageField(activity.getString(R.string.cms_initiated_message), String.format("%.0f", totalAmount));


                }
                else {
                    // Nothing to poll for this item: the success layout shows, phCount stays where
                    // it is, and this call examines no later item.
                    rl_tran_pending_view.setVisibility(View.GONE);
                    rl_tran_success_view.setVisibility(View.VISIBLE);
                }
            }
            else {

                // Past the last item: resets the adapter's static index and phCount for a later
                // run, and stops the timer.
                CmsTransactionsAdapter.currentFTIndex = 0;
                phCount = 0;
                timer.cancel();
            }

            }

        }


    }
