/*
 * Home screen fragment that lists feature items and, on a tap, launches APBActivity with a numeric
 * selector in the intent extra whichFragmentToLoad after briefly highlighting the row icon for 300
 * ms. What the screen shows depends on a token response, received either as a JSON string argument
 * at creation or later as a TokenEvent on the Otto bus. That response chooses between the list, a
 * blocked-user panel with an mPIN regenerate button, and an error message, and its token, balance,
 * name and channel are written to shared preferences. The click listener later reads the stored
 * balance and channel to gate some items. Bus handlers for token, mPIN reset and merchant-check
 * results are registered between onCreateView and onDestroyView, and each first dismisses the
 * shared loading dialog.
 */
package com.zalmevex.apblib.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.MainListDataLoader;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.adapter.APBMainScreenListAdapter;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dialog.DialogGeneric;
import com.zalmevex.apblib.dto.ForgetmPinResponseDTO;
import com.zalmevex.apblib.dto.TokenResponseDTO;
import com.zalmevex.apblib.event.ForgetmPinEvent;
import com.zalmevex.apblib.event.TokenEvent;
import com.zalmevex.apblib.merchant.dto.MerchantCheckResponseDTO;
import com.zalmevex.apblib.merchant.event.MerchantCheckEvent;
import com.zalmevex.apblib.merchant.response.MerchantCheckResponse;
import com.zalmevex.apblib.merchant.task.MerchantCheckTask;
import com.zalmevex.apblib.model.MainScreenFeatureItemModel;
import com.zalmevex.apblib.response.ForgetmPinResponse;
import com.zalmevex.apblib.response.TokenResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.view.TypefaceTextView;
import com.garnerex.core.ActivityUtils;
import com.garnerex.retailer.feature.myprofile.model.dto.ForgetmPinDTO;
import com.garnerex.retailer.feature.myprofile.task.ForgetmPinTask;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.lifecycle.viewmodel.CreationExtras;
import com.squareup.otto.Subscribe;

@Deprecated
public class APBFragment extends Fragment implements DialogGeneric.GenericDialogCallBack, View.OnClickListener {
    /**
     * Bundle key under which newInstance stores the raw token JSON that onCreateView reads back.
     */
    private static final String KEY_DATA_RESPONSE = "key_data_response";
    /**
     * Because the field is static, the value last read from arguments is shared by every instance
     * of this fragment.
     */
    private static String mTokenResponse;
    private ListView mListView;
    private View mView;
    private Button mRegenerateMpin;
    /**
     * Set only when a merchant check returns code 0, so checkForMerchantAvailability contacts the
     * server again only until one check has succeeded.
     */
    private boolean isMerchantChecked;
    /**
     * True only between a successful mPIN reset result and the next first-button click, and it
     * decides whether that click opens the change-mPIN screen.
     */
    private boolean isForgetMpinSuccess;
    /**
     * Model of the last tapped row, read again after the 300 ms delay to restore its icon;
     * openMerchantTab also reads it when updateImage is true.
     */
    private MainScreenFeatureItemModel mainScreenLocalListModel;
    private RelativeLayout layoutUserBlocked;
    private TypefaceTextView tvMsgText;


    public APBFragment() {
    }

    /**
     * Must run after mView is inflated, because every lookup goes through it; setTokenResponse
     * later writes to the views found here.
     */
    private void init() {
        tvMsgText = mView.findViewById(R.id.msg_text);
        layoutUserBlocked = mView.findViewById(R.id.ll_main_userBlockedLayout);
        mListView = mView.findViewById(R.id.list_apb_main);
        mRegenerateMpin = mView.findViewById(R.id.btn_mip_otp_generate);

        ListView lv = mView.findViewById(R.id.list_apb_main);
        // Row positions index this same filtered list, so the position switch in the click
        // listener assumes its order.
        lv.setAdapter(new APBMainScreenListAdapter(getActivity(), MainListDataLoader.getFilteredProductList()));
        lv.setOnItemClickListener(itemClickListener);
        mRegenerateMpin.setOnClickListener(this);
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
            // The list is fetched again here rather than taken from the adapter, and both come
            // from getFilteredProductList.
            mainScreenLocalListModel = MainListDataLoader.getFilteredProductList().get(position);
            final Intent intent = new Intent(getContext(), APBActivity.class);
            float currentBalance = 0.0f;
            // Each case only picks the selector value for APBActivity, so a position above 15
            // matches no case and the activity starts without the extra.
            switch (position) {
                case 0:
                    try {
                        // With a stored balance of -5 and an endChannel other than ECAF_OR
                        // (compared ignoring case), the toast shows and nothing launches, while
                        // ECAF_OR skips the check. If the stored balance is not a number,
                        // parseFloat throws, the catch absorbs it and navigation goes ahead.
                        currentBalance = Float.parseFloat(APBSharedPrefrenceUtil.getString("Retailer Balance", "0"));
                        LogUtils.debugLog("RETAILER_TYPE", "in itemClick:" + APBSharedPrefrenceUtil.getString("endChannel", ""));
                        if (!APBSharedPrefrenceUtil.getString("endChannel", "").equalsIgnoreCase("ECAF_OR") && currentBalance < 0) {
                            Toast.makeText(getContext(), getString(R.string.err_retailer_minimum_fci, "0"), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } catch (Exception ignored) {
                    }
                    intent.putExtra("whichFragmentToLoad", 10);
                    break;
                case 1:
                    intent.putExtra("whichFragmentToLoad", 112);
                    break;
                case 2:
                    try {
                        currentBalance = Float.parseFloat(APBSharedPrefrenceUtil.getString("Retailer Balance", "0"));
                        // Same gate as position 0 with a threshold of 10, so a balance of 9.5
                        // blocks the launch and 10 lets it through.
                        if (!APBSharedPrefrenceUtil.getString("endChannel", "").equalsIgnoreCase("ECAF_OR") && currentBalance < 10) {
                            Toast.makeText(getContext(), getString(R.string.err_minimum_retailer_config, "10"), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } catch (Exception ignored) {
                    }
                    intent.putExtra("whichFragmentToLoad", 1);
                    break;
                case 3:
                    intent.putExtra("whichFragmentToLoad", 2);
                    break;
                case 4:
                    try {
                        currentBalance = Float.parseFloat(APBSharedPrefrenceUtil.getString("Retailer Balance", "0"));
                        LogUtils.debugLog("RETAILER_TYPE", "in itemClick:" + APBSharedPrefrenceUtil.getString("endChannel", ""));
                        // Same threshold-10 gate as position 2, with the channel logged first as
                        // in position 0.
                        if (!APBSharedPrefrenceUtil.getString("endChannel", "").equalsIgnoreCase("ECAF_OR") && currentBalance < 10) {
                            Toast.makeText(getContext(), getString(R.string.err_minimum_retailer_config, "10"), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } catch (Exception ignored) {
                    }
                    intent.putExtra("whichFragmentToLoad", 23);
                    break;
                case 5:
                    intent.putExtra("whichFragmentToLoad", 25);
                    break;
                case 6:
                    intent.putExtra("whichFragmentToLoad", 32);
                    break;
                case 7:
                    intent.putExtra("whichFragmentToLoad", 27);
                    break;
                case 8:
                    intent.putExtra("whichFragmentToLoad", 24);
                    break;
                case 9:
                    intent.putExtra("whichFragmentToLoad", 17);
                    break;
                case 10:
                    intent.putExtra("whichFragmentToLoad", 16);
                    break;
                case 11:
                    intent.putExtra("whichFragmentToLoad", 18);
                    break;
                case 12:
                    intent.putExtra("whichFragmentToLoad", 21);
                    break;
                case 13:
                    intent.putExtra("whichFragmentToLoad", 26);
                    break;
                case 14:
                    intent.putExtra("whichFragmentToLoad", 15);
                    break;
                case 15:
                    intent.putExtra("whichFragmentToLoad", 22);
                    break;
            }

            // The icon switches to the selected drawable at once and is restored from the tapped
            // item's model when the delayed launch runs.
            ImageView iv = view.findViewById(R.id.home_icon);

            iv.setImageResource(R.drawable.ic_selected);

            // Handler() binds to the looper of the calling thread, which is the main thread for
            // item clicks. requireActivity throws if the fragment is detached when the 300 ms
            // delay ends.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), intent);
                    ImageView iv = view.findViewById(R.id.home_icon);
                    iv.setImageResource(mainScreenLocalListModel.getIcon());
                }
            }, 300);
        }
    };


    /**
     * The raw token JSON string is stored in the arguments, and if data is null onCreateView skips
     * token handling.
     */
    public static APBFragment newInstance(String data) {
        APBFragment fragment = new APBFragment();
        Bundle args = new Bundle();
        args.putString(KEY_DATA_RESPONSE, data);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called by the single button of every dialog shown here, but only after a successful reset
     * does it open change-mPIN and swap the blocked panel back to the list. The flag is cleared in
     * every case, so the OK on a later error dialog does nothing.
     */
    @Override
    public void oneFirstButtonClick(DialogGeneric dialog) {
        if (isForgetMpinSuccess) {
            openChangeMpin();
            mListView.setVisibility(View.VISIBLE);
            layoutUserBlocked.setVisibility(View.GONE);

        }
        isForgetMpinSuccess = false;
    }

    @Override
    public void onSecondButtonClick(DialogGeneric dialog) {

    }

    /**
     * Launches APBActivity with selector 5 straight away, without the icon delay used for list
     * taps.
     */
    private void openChangeMpin() {
        final Intent intent = new Intent(getContext(), APBActivity.class);
        intent.putExtra("whichFragmentToLoad", 5);
        ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Defines the xml file for the fragment
        mView = inflater.inflate(R.layout.fragment_apb_main, null);
        // Registering here and unregistering in onDestroyView ties bus deliveries to the view's
        // lifetime, so subscribers can touch the views that init looks up.
        BusProvider.getInstance().register(this);
        // init must run before setTokenResponse, which writes to the views init looks up.
        init();
        if (getArguments() != null) {
            // The static copy is reassigned each time a view is created, so recreating the view
            // applies the same response again.
            mTokenResponse = getArguments().getString(KEY_DATA_RESPONSE, null);
            if (mTokenResponse != null) {
                setTokenResponse(mTokenResponse);
            }
        }
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
        LogUtils.errorLog(" ", "Destroyed");
    }


    /**
     * A missing DTO only shows the server message and leaves the screen unchanged. A DTO with an
     * empty token shows a toast but still goes through setTokenResponse.
     */
    @Subscribe
    public void onTokenGenerated(TokenEvent event) {
        DialogUtil.dismissLoadingDialog();
        TokenResponse response = event.getResponse();
        TokenResponseDTO responseDTO = response.getResponseDTO();
        if (responseDTO != null) {
            if (responseDTO.getToken() != null && responseDTO.getToken().length() > 0) {
                APBSharedPrefrenceUtil.putToken(responseDTO.getToken());
                APBSharedPrefrenceUtil.putString("Retailer Balance", responseDTO.getCurrentBal());
                APBSharedPrefrenceUtil.putString("retname", responseDTO.getName());
                APBSharedPrefrenceUtil.putBoolean("enableEncryption", responseDTO.isEnableEncryption());

                // mitra_app defaults to true when unset, so the server channel is stored; when it
                // is false, ECAF_OR is forced, which bypasses the balance gates in the click
                // listener.
                if (APBSharedPrefrenceUtil.getBoolean("mitra_app", true)) {
                    APBSharedPrefrenceUtil.putString("endChannel", responseDTO.getEndChannel());
                } else {
                    APBSharedPrefrenceUtil.putString("endChannel", "ECAF_OR");
                }
            } else {
                Toast.makeText(getActivity().getApplicationContext(), "Token Error Occured.", Toast.LENGTH_SHORT).show();
            }
            setTokenResponse(response);
        } else {
            Toast.makeText(getActivity().getApplicationContext(), "Error : " + response.getMessageText(), Toast.LENGTH_SHORT).show();
        }
    }


    @Subscribe
    public void onMerchantAvailableChecked(MerchantCheckEvent event) {
        DialogUtil.dismissLoadingDialog();

        MerchantCheckResponse response = event.getResponse();
        // The check is marked done only on code 0, so a failed call can be sent again through
        // checkForMerchantAvailability.
        if (response != null && response.getCode() == 0) {
            MerchantCheckResponseDTO dto = response.getResponseDTO();
            isMerchantChecked = true;
            if (dto != null && dto.isMerchant() && dto.getName() != null) {
                // Caching fetchMerchantProfile as true lets later checks skip the server and open
                // the merchant tab directly.
                APBSharedPrefrenceUtil.putString("fetchMerchantProfile", "true");
                APBSharedPrefrenceUtil.putString("name", dto.getName());
                APBSharedPrefrenceUtil.putString("Merchant Balance", dto.getBalance());
                // A null view works here only because updateImage is false, which skips every
                // findViewById call in openMerchantTab.
                openMerchantTab(null, -1, false);
            } else {
                showNotMerchantDialog();
            }
        } else {
            Toast.makeText(getContext(), "Something Went Wrong", Toast.LENGTH_SHORT).show();
        }
    }


    @Subscribe
    public void onForgetmPinResponse(ForgetmPinEvent event) {
        DialogUtil.dismissLoadingDialog();
        ForgetmPinResponse response = event.getResponse();
        ForgetmPinResponseDTO responseDTO = response.getResponseDTO();
        DialogGeneric dialogGeneric = new DialogGeneric();
        // Success requires both the response code (int) and the DTO code (string) to be 0, and
        // only then does the dialog's button lead to change-mPIN.
        if (response.getCode() == 0) {
            if (responseDTO != null && responseDTO.getCode().equalsIgnoreCase("0")) {
                isForgetMpinSuccess = true;
                dialogGeneric.config("mPIN Reset successful. New mPIN will be sent to registered number by SMS.\n Change this mPIN to proceed further",
                        "Change", "",
                        false,
                        getActivity().getResources().getColor(R.color.normal_dialog_textcolor),
                        getActivity().getResources().getColor(R.color.normal_dialog_bgcolor),
                        this
                );
            } else {
                isForgetMpinSuccess = false;
                dialogGeneric.config(response.getMessageText(),
                        "OK", "",
                        false,
                        getActivity().getResources().getColor(R.color.error_dialog_textcolor),
                        getActivity().getResources().getColor(R.color.error_dialog_bgcolor),
                        this
                );
            }
        } else {
            isForgetMpinSuccess = false;
            dialogGeneric.config("Something Went Wrong.\n",
                    "OK", "",
                    false,
                    getActivity().getResources().getColor(R.color.error_dialog_textcolor),
                    getActivity().getResources().getColor(R.color.error_dialog_bgcolor),
                    this
            );
        }
        // All three outcomes use the same tag, and the dialog's button callbacks come back to this
        // fragment.
        dialogGeneric.show(getActivity().getSupportFragmentManager(), "Regenerate mPIN Complete");
    }


    @Override
    public void onClick(View v) {
        // Only the regenerate button registers this fragment as its click listener, which happens
        // in init.
        if (v.getId() == R.id.btn_mip_otp_generate) {
            makeForgetMpinRequest();
        }
    }

    /**
     * On a parse failure the list is hidden and the exception message is shown in tvMsgText, while
     * the blocked panel keeps whatever visibility it had.
     */
    public void setTokenResponse(String response) {
        // the raw response carries the session token, so it is not logged
        LogUtils.debugLog("RETAILER_TYPE", "in setTokenResponse");
        try {
            TokenResponse tokenResponse = new TokenResponse(new JSONObject(response));
            // Error code 22241 takes the branch that still stores the session values but hides the
            // list and shows the blocked panel with its regenerate button. Location is marked
            // available only for the literal "1" compared ignoring case, and null or any other
            // value stores false.
            if (tokenResponse.getErrorCode().equalsIgnoreCase("22241")) {
                mRegenerateMpin.setVisibility(View.VISIBLE);
                APBSharedPrefrenceUtil.putToken(tokenResponse.getResponseDTO().getToken());
                APBSharedPrefrenceUtil.putString("Retailer Balance", tokenResponse.getResponseDTO().getCurrentBal());
                APBSharedPrefrenceUtil.putString("retname", tokenResponse.getResponseDTO().getName());
                APBSharedPrefrenceUtil.putBoolean("enableEncryption", tokenResponse.getResponseDTO().isEnableEncryption());
                APBSharedPrefrenceUtil.putString("endChannel", tokenResponse.getResponseDTO().getEndChannel());

                if (tokenResponse.getResponseDTO().getLatlongAvailable() != null &&
                        tokenResponse.getResponseDTO().getLatlongAvailable().equalsIgnoreCase("1")) {
                    APBSharedPrefrenceUtil.putBoolean("Location Available", true);
                } else {
                    APBSharedPrefrenceUtil.putBoolean("Location Available", false);
                }
                LogUtils.debugLog("RETAILER_TYPE", "in setTokenResponse:" + APBSharedPrefrenceUtil.getString("endChannel", ""));
                //Tell user to change mpin
                mListView.setVisibility(View.GONE);
                layoutUserBlocked.setVisibility(View.VISIBLE);
                tvMsgText.setText(tokenResponse.getResponseDTO().getMessageText());
            } else if (tokenResponse.isSuccessful()) {
                mListView.setVisibility(View.VISIBLE);
                layoutUserBlocked.setVisibility(View.GONE);
            } else {
                //Some Error
                mRegenerateMpin.setVisibility(View.GONE);
                // On any other error the blocked panel's visibility is left unchanged.
                tvMsgText.setText(tokenResponse.getResponseDTO().getMessageText());
                mListView.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            LogUtils.errorLog(APBFragment.class.getSimpleName(), e.getMessage());
            mRegenerateMpin.setVisibility(View.GONE);
            tvMsgText.setText(e.getMessage());
            mListView.setVisibility(View.GONE);
        }
    }

    /**
     * Same branching as the String overload for an already parsed response. Its 22241 branch
     * stores endChannel unconditionally, replacing the ECAF_OR value that onTokenGenerated writes
     * just before calling it when mitra_app is false.
     */
    public void setTokenResponse(TokenResponse tokenResponse) {
        LogUtils.debugLog("RETAILER_TYPE", "in setTokenResponse:" + tokenResponse.toString());
        if (tokenResponse.getErrorCode().equalsIgnoreCase("22241")) {
            mRegenerateMpin.setVisibility(View.VISIBLE);
            APBSharedPrefrenceUtil.putToken(tokenResponse.getResponseDTO().getToken());
            APBSharedPrefrenceUtil.putString("Retailer Balance", tokenResponse.getResponseDTO().getCurrentBal());
            APBSharedPrefrenceUtil.putString("retname", tokenResponse.getResponseDTO().getName());
            APBSharedPrefrenceUtil.putBoolean("enableEncryption", tokenResponse.getResponseDTO().isEnableEncryption());
            APBSharedPrefrenceUtil.putString("endChannel", tokenResponse.getResponseDTO().getEndChannel());
            LogUtils.debugLog("RETAILER_TYPE", "in setTokenResponse:" + APBSharedPrefrenceUtil.getString("endChannel", ""));

            if (tokenResponse.getResponseDTO().getLatlongAvailable() != null &&
                    tokenResponse.getResponseDTO().getLatlongAvailable().equalsIgnoreCase("1")) {
                APBSharedPrefrenceUtil.putBoolean("Location Available", true);
            } else {
                APBSharedPrefrenceUtil.putBoolean("Location Available", false);
            }
            //Tell user to change mpin
            mListView.setVisibility(View.GONE);
            layoutUserBlocked.setVisibility(View.VISIBLE);
            tvMsgText.setText(tokenResponse.getResponseDTO().getMessageText());
        } else if (tokenResponse.isSuccessful()) {
            mListView.setVisibility(View.VISIBLE);
            layoutUserBlocked.setVisibility(View.GONE);
        } else {
            //Some Error
            mRegenerateMpin.setVisibility(View.GONE);
            tvMsgText.setText(tokenResponse.getResponseDTO().getMessageText());
            mListView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the reset request with a fresh session id and fixed language, version and channel
     * values, then runs the task on the default executor. The loading dialog stays up until
     * onForgetmPinResponse dismisses it.
     */
    private void makeForgetMpinRequest() {
        ForgetmPinDTO dto = new ForgetmPinDTO();
        dto.setFeSessionId(Util.sessionId());
        dto.setLangId("001");
        dto.setVer(Constants.DEFAULT_VERSION);
        dto.setChannel("RAPP");
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService().submit(new ForgetmPinTask(dto));
    }

    private void showNotMerchantDialog() {
        Toast.makeText(getContext(), "not a merchant", Toast.LENGTH_SHORT).show();
    }

    /**
     * A cached merchant profile opens the tab directly. Otherwise a server check is submitted on
     * the single-threaded executor until one has succeeded, after which later calls only show the
     * toast.
     */
    private void checkForMerchantAvailability(View view, int position, boolean updateImage) {
        if (!APBSharedPrefrenceUtil.getString("fetchMerchantProfile", "false").equalsIgnoreCase("true")) {
            // merchant status unknown locally: ask the server once, result arrives via the bus
            if (!isMerchantChecked) {
                DialogUtil.showLoadingDialog(getActivity());
                ThreadUtils.getSingleThreadedExecutor().submit(new MerchantCheckTask());
            } else {
                showNotMerchantDialog();
            }
        } else {
            openMerchantTab(view, position, updateImage);
        }
    }

    /**
     * view is dereferenced only when updateImage is true, so callers that pass null must pass
     * false. The same 300 ms delay as a list tap runs before selector 8 is launched.
     */
    private void openMerchantTab(final View view, int position, final boolean updateImage) {
        final Intent intent = new Intent(getContext(), APBActivity.class);
        intent.putExtra("whichFragmentToLoad", 8);
        if (updateImage) {
            ImageView iv = view.findViewById(R.id.home_icon);
            iv.setImageResource(R.drawable.ic_selected);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), intent);
                if (updateImage) {
                    ImageView iv = view.findViewById(R.id.home_icon);
                    iv.setImageResource(mainScreenLocalListModel.getIcon());
                }
            }
        }, 300);


    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
