/*
 * Shows the completion screen after a CAF transaction. onCreate reads the prefs, the transaction
 * singleton and the CAF number, sends the header through the application callback and clears saved
 * data. onViewCreated then sets up the views from that state, wires clicks, may embed a recharge
 * child fragment and opens dialogs for silent login, add-on journeys and multi-order flows. Clicks
 * and dialogs report back through the application callback with integer codes (0, 2, 2001, 2002).
 * onCreate must run first, because the view setup reads the prefs, the transaction and the CAF
 * number it stores.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.beans.TransactionEcafButterflyBean;
import com.android.postpaid_jk.other.MySharedPrefs;

public class FinishFragment extends Fragment implements View.OnClickListener {

	private View rootView;
	private String cafNumber;
	private MySharedPrefs prefs;
	private TransactionBean transaction;

	private final String tag = "FinishFrag";
	private boolean debugEnabled = true;
	private ProgressBar mBar;
	private LinearLayout statusLayout;
	private TextView tvRechargeStatus;
	private ImageView ivRechargeStatus;
	private FrameLayout recharge;
	public static String rechargeTypeKey = "rechargeType";
	public static String frcAmountKey = "KEY_FRC_AMOUNT";
	public static String frcCustomerNumberKey = "KEY_FRC_CUSTOMER_NUMBER";
	public static String frcType = "FRC";
	public static String cafNumberKey = "cafNumber";
	private boolean isAadhaar;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Only the inflation happens here; the lookups run in onViewCreated, where getView()
		// already returns this root.
		rootView = inflater.inflate(LayoutIds12.fragment_finish_butterfly, container, false);
		return rootView;

	}

	/**
	 * Hides back and save-draft, then decides which footer and home controls show based on prefs
	 * and the flow.
	 */
	private void setDefaultViews() {
		rootView.findViewById(ViewIds9.btn_headerback).setVisibility(View.GONE);
		rootView.findViewById(ViewIds9.btn_savedraft).setVisibility(View.GONE);
		mBar = (ProgressBar) getView().findViewById(ViewIds9.pbrecahrge);
		recharge = (FrameLayout) getView().findViewById(ViewIds9.recharge);
		tvRechargeStatus = (TextView) getView().findViewById(ViewIds9.tvRechargeStatus);
		statusLayout = (LinearLayout) getView().findViewById(ViewIds9.ll_recahrgestatus);
		ivRechargeStatus = (ImageView) getView().findViewById(ViewIds9.ivRechargeStatus);

		// The next button is shown only when both pref flags are true; otherwise the whole footer
		// is hidden.
		if (prefs.getBoolean("is_apb_checked") && prefs.getBoolean("isAPBLauth")) {
			rootView.findViewById(ViewIds9.nextbtn).setVisibility(View.VISIBLE);
		} else {
			rootView.findViewById(ViewIds9.footer).setVisibility(View.GONE);
		}
		// A special flow hides the home button. Otherwise its icon depends on whether the stored
		// flow type equals "fastlane", ignoring case.
		if (TransactionFlowChecks.isSpecialFlow()) {
			rootView.findViewById(ViewIds9.btn_home).setVisibility(View.GONE);
		} else if ("fastlane".equalsIgnoreCase(prefs.getString("flow_type"))) {
			rootView.findViewById(ViewIds9.btn_home).setBackgroundResource(DrawableIds.ic_fastlane);
		} else {
			rootView.findViewById(ViewIds9.btn_home).setBackgroundResource(DrawableIds.ic_home);
		}
		if ("sim_swap".equalsIgnoreCase(transaction.getConnectionType())) {
			// Changes For SimSwap
			((TextView) rootView.findViewById(ViewIds9.tv1)).setText("Your SIM Swap request has been successful, For further reference please note your");

		}
		((TextView) rootView.findViewById(ViewIds9.tv_titletext)).setText("CAF");
		((TextView) rootView.findViewById(ViewIds9.cafno)).setText("Transaction Number/CAF Number : "+cafNumber);
	}

	/**
	 * The add-on journey buttons are not wired here; onViewCreated wires them only when
	 * isContinueJourney is set.
	 */
	private void setListeners() {
		rootView.findViewById(ViewIds9.btn_home).setOnClickListener(this);
		rootView.findViewById(ViewIds9.btn_logout).setOnClickListener(this);
		rootView.findViewById(ViewIds9.nextbtn).setOnClickListener(this);

	}

	/**
	 * Sends code 2001 with the CAF number and status, and silently does nothing when no callback
	 * interface is registered.
	 */
	private void notifyCafCreated(String cafNumber, String cafStatus)
	{
		Bundle bundle = new Bundle();
		bundle.putString("cafNumber",cafNumber);
		bundle.putString("cafStatus",cafStatus);
		if (MyApplication.getInstance().getCallBackInterface() != null) {
			MyApplication.getInstance().getCallBackInterface().bundleData(2001, bundle);
		}
	}

	@Override
	public void onClick(View v) {
		try {
			if (v.getId() == ViewIds9.btn_logout) {

				CapturingAlertDialogBuilder dialogBuilder = new CapturingAlertDialogBuilder(getActivity());
				dialogBuilder.setMessage("Are you sure you want to logout ?")
						.setCancelable(false)
						.setPositiveButton("Ok",
                                new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog,
                                                        int id) {
                                    }
                                }
						)
						.setNegativeButton("Cancel",
								null);
				dialogBuilder.create().show();
			} else if (v.getId() == ViewIds9.btn_home) {
				// The home button only dismisses the keyboard and requests garbage collection.
				AppUtils.dismissKeyboard(getActivity());
				System.gc();
			} else if (v.getId() == ViewIds9.btnRetailJourney) {
				// Asks for confirmation; on Ok it sends code 2002 with flowId 3, marks the journey
				// as combined and passes the parent number from the arguments.
				CapturingAlertDialogBuilder dialogBuilder = new CapturingAlertDialogBuilder(getActivity());
				dialogBuilder.setMessage("Confirm (Retail NEW/MNP)?")
						.setCancelable(false)
						.setPositiveButton("Ok",

								new DialogInterface.OnClickListener() {

									public void onClick(DialogInterface dialog,
														int id) {
										Bundle bundle = new Bundle();
										bundle.putBoolean("isCombinedJourney", true);
										bundle.putString("parentMsisdn", getArguments().getString("parentMsisdn"));
										// The parent connection type is added only when the
										// application does not ask to skip it.
										if(!MyApplication.getInstance().skipParentConnectionType()){
											bundle.putString("parentConnectionType", getArguments().getString("parentConnectionType"));
										}
										bundle.putInt("flowId",3);
										// This runs when the dialog button is pressed, after
										// onClick has returned, so the surrounding try/catch does
										// not cover it.
										MyApplication.getInstance().getCallBackInterface().bundleData(2002, bundle);

									}
								}
						).setNegativeButton("Cancel",
								null);
				dialogBuilder.create().show();


			} else if (v.getId() == ViewIds9.btnP2pJourney) {
				// Same as the retail branch, but sends flowId 10.
				CapturingAlertDialogBuilder dialogBuilder = new CapturingAlertDialogBuilder(getActivity());
				dialogBuilder.setMessage("Confirm (p2p)?")
						.setCancelable(false)
						.setPositiveButton("Ok",

								new DialogInterface.OnClickListener() {

									public void onClick(DialogInterface dialog,
														int id) {
										Bundle bundle = new Bundle();
										bundle.putString("parentMsisdn", getArguments().getString("parentMsisdn"));
										bundle.putBoolean("isCombinedJourney", true);
										if(!MyApplication.getInstance().skipParentConnectionType()) {
											bundle.putString("parentConnectionType", getArguments().getString("parentConnectionType"));
										}
										bundle.putInt("flowId",10);
										MyApplication.getInstance().getCallBackInterface().bundleData(2002, bundle);

									}
								}
						).setNegativeButton("Cancel",
								null);
				dialogBuilder.create().show();
			}
		} catch (Exception e) {
            // Any failure in the click handling is logged under the "eCaf" tag instead of being
            // thrown.
            DebugLog.logError("eCaf", tag+" >> onClick >> Exception: "+e, debugEnabled, e);
		}

	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			// Prefs are read from the private "eCaf_prefs" file, and setDefaultViews later reads
			// its flags.
			prefs = MySharedPrefs.getInstance(getActivity(),
					"eCaf_prefs", Context.MODE_PRIVATE);

			transaction = TransactionBean.getInstance();

			// Sends code 0 with a "header" bundle to the application callback.
			showHeader("Congratulation's");
			isAadhaar = transaction.isAadhaar();
			cafNumber = TransactionEcafButterflyBean.getInstance().getCafNum();

			// This needs arguments. Without them the call throws, the catch logs the error, and
			// clearSavedData below is skipped.
			isContinueJourney = getArguments().getBoolean("isContinueJourney");

			// Runs after the transaction values above have already been read.
			AppUtils.clearSavedData(getActivity());
			
		} catch (Exception e) {
            DebugLog.logError("eCaf", tag+" >> onCreate >> Exception: "+e, debugEnabled, e);
		}
	}
	private com.android.postpaid_jk.beans.ICallBackInterface callback;

	/**
	 * Set from the arguments in onCreate; it decides in onViewCreated whether the add-on journey
	 * buttons appear.
	 */
	private boolean isContinueJourney;

	private void showHeader(String s) {
		Bundle bundle = new Bundle();
		bundle.putString("header", s);
        MyApplication.getInstance().getCallBackInterface().bundleData(0, bundle);
	}



	@Override
	public void onDetach() {
		super.onDetach();

		
		callback = null;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// View setup runs before the listeners are attached; both depend on rootView and on the
		// state loaded in onCreate.
		setDefaultViews();
		setListeners();

		// The bundle carries the CAF number, a fixed FRC amount of "10" as a string, the selected
		// number, the recharge type and the id of the container view.
		Bundle bundle = new Bundle();
		bundle.putString(cafNumberKey, cafNumber);
		bundle.putString(frcAmountKey, ""+10);
		bundle.putString(frcCustomerNumberKey, transaction.getSelectedMSISDN());
		bundle.putString(rechargeTypeKey, frcType);
		int rechargeViewId = ViewIds9.recharge;
		bundle.putInt("Rechargeid",rechargeViewId);

		// Only when the app type is non-blank and equals the literal ignoring case: the recharge
		// fragment is placed in the container, and the same bundle is also sent with code 2.
		if (StringUtils2.isNotBlankString(MyApplication.getInstance().getAppType()) && MyApplication.getInstance().getAppType().equalsIgnoreCase("Mitra")) {
			Fragment rechargeFragment = MyApplication.getInstance().getRechargeFragment();
			rechargeFragment.setArguments(bundle);
			getChildFragmentManager()
					.beginTransaction()
					.replace(rechargeViewId, rechargeFragment)
					.commit();
			MyApplication.getInstance().getCallBackInterface().bundleData(2, bundle);

		}


		//dialog for silent login
		if(MyApplication.getInstance().getPosPaidRequest().isSilentLogin() && TransactionFlowChecks.isSpecialOrAesFlow()){
            new CapturingAlertDialogBuilder(getActivity()).setMessage(getString(StringResources5.request_processed_msg))
                    .setCancelable(false)

                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {

                            try {

                                // To notify that the CAF number was captured
                                notifyCafCreated(cafNumber, "Non-Aadhaar CAF Created Successfully");

                            } catch (Exception e) {
                            }
                        }
                    }).create().show();
        }

		// The add-on journey container and its two buttons are shown and wired only in this case.
		if(isContinueJourney){
			getView().findViewById(ViewIds9.containerAddonJourney).setVisibility(View.VISIBLE);
			getView().findViewById(ViewIds9.btnRetailJourney).setOnClickListener(this);
			getView().findViewById(ViewIds9.btnP2pJourney).setOnClickListener(this);
		}

		// Retail homes flow: if another order is queued, a dialog offers to open it through the
		// activity when it implements OrderListener. If no order is queued and the current one is
		// not processed, an information dialog shows instead; if it is processed, no dialog
		// appears.
		if(TransactionFlowChecks.isRetailHomesFlow()){
			OrderStateHolder ordreState = OrderStateHolder.INSTANCE;
			if(ordreState.hasNextOrder()){
				new CapturingAlertDialogBuilder(getActivity()).setMessage(getString(StringResources5.request_homes_sub_processed_msg))
						.setCancelable(false)

						.setPositiveButton("Next Order", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {

								try {
									if(getActivity() instanceof OrderListener){
										((OrderListener) getActivity()).openNextOrder();
									}

								} catch (Exception e) {
								}
							}
						}).create().show();
			}else if(!ordreState.isProcessed()){
				new CapturingAlertDialogBuilder(getActivity()).setMessage(getString(StringResources5.request_homes_processed_msg))
						.setCancelable(false)
						.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
							}
						}).create().show();
			}
		}



	}

	@Override
	public void onAttach(Context applicationContext) {
		super.onAttach(applicationContext);
	}




}
