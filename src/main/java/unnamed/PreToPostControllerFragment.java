/*
 * Runs a three-step pre-to-postpaid conversion made up of a plan step, a number step and a
 * user-details (CAF form) step, and tracks each step with a boolean flag. Child fragments shown in
 * moduleContainer report back through the listener callbacks. These callbacks copy the returned
 * beans into fields, write them to file caches in non-Aadhaar flows, and call handleNavigation,
 * which opens the next child or the summary. A broadcast receiver registered in onCreate and
 * unregistered in onDestroy updates the same flags from module completion broadcasts. onCreate
 * must run before onViewCreated, because the latter reads the transaction singleton captured in
 * onCreate; onViewCreated restores drafts or an incomplete CAF and then opens the first module.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.AddressBean;
import com.android.postpaid_jk.beans.ForeignNationalDetailsBean;
import com.android.postpaid_jk.beans.PaymentDetailsBean;
import com.android.postpaid_jk.beans.PersonalDetailsBean;
import com.android.postpaid_jk.beans.SelectedMyPlanBean;
import com.android.postpaid_jk.beans.TempDetailsBean;
import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.beans.TransactionEcafButterflyBean;
import com.android.postpaid_jk.beans.TransactionMasterRef;
import com.android.postpaid_jk.customForm.beans.POIPOADetailsBean;
import com.android.postpaid_jk.other.Fragments;
import com.android.postpaid_jk.other.MySharedPrefs;
import com.android.postpaid_jk.plan.other.constants.PlanFragments;

import java.text.ParseException;
import java.util.HashMap;

/**
 * Implements both child listener interfaces so that CafFragment and ConventionalPlanFragment can
 * report back to it through setListener(this) and setPlanListener(this).
 */
public class PreToPostControllerFragment extends BaseFragment4 implements View.OnClickListener, ChildFragmentListener2,
		PlanChildInteractionListener, View.OnTouchListener {

	public PreToPostControllerFragment() {
		super();
	}

	/**
	 * Comes from the "plan_type" argument when that is non-blank, otherwise from the transaction;
	 * updateTitle uses it to choose the header text.
	 */
	private String planType;

	private MySharedPrefs sharedPrefs;

	private FragmentManager childFragmentManager;

	private FinishCallbacks interactionListener;

	private View rootView;
	/**
	 * Form beans passed between children. Each is put into and read from bundles under fixed keys
	 * such as "personaldetails" or "refrenceAddress", and those keys are shared by openCaf,
	 * openSummary and the callbacks.
	 */
	private SelectedMyPlanBean selectedPlan;
	private PersonalDetailsBean personalDetails;
	private TransactionMasterRef txnMasterRef;
	private PaymentDetailsBean paymentDetails;
	private ForeignNationalDetailsBean foreignDetails;
	private AddressBean firstAddress;
	private AddressBean correspondenceAddress;
	private AddressBean referenceAddress;
	private AddressBean secondAddress;
	private POIPOADetailsBean poiDetails;
	private POIPOADetailsBean poaDetails;
	private TransactionBean transaction;
	private TransactionEcafButterflyBean  butterflyTransaction;
	/**
	 * Copied onto the transaction in onCreate; when true, setDefaultViews hides the save-draft
	 * button.
	 */
	private boolean isAadhaar;

	private final String logTag = "P2PContFrag";
	/**
	 * Passed to every DebugLog call in this class.
	 */
	private boolean loggingEnabled = true;

	/**
	 * Completion flags for the plan, number and user-details steps. handleNavigation reads their
	 * combination to pick the next screen, and they are set from the transaction, the file cache,
	 * child callbacks, broadcasts and the repush check in onCreate.
	 */
	private boolean planReady = false;
	private boolean numberReady = false;
	private boolean userDetailsDone = false;

	/**
	 * Writes each non-null bean to its own named file. showIncompleteCaf reads the same names
	 * back, so a rename on one side must be matched on the other.
	 */
	private void  cacheData() {
		DebugLog.log("eCaf", logTag + " >> cacheData", loggingEnabled);
		if (TransactionFlowChecks.isNonAadhaarFlow()) {
			// Caching plan...
			if (selectedPlan != null) {
				AppUtils.writeObjectToFile(getActivity(), "myplan", selectedPlan);
			}

			// Caching personal details...
			if (TransactionBean.getInstance() != null) {
				AppUtils.writeObjectToFile(getActivity(), "transactiondetailscache", TransactionBean.getInstance());
			}
			if (personalDetails != null) {
				AppUtils.writeObjectToFile(getActivity(), "personaldetailscache", personalDetails);
			}
			if (foreignDetails != null) {
				AppUtils.writeObjectToFile(getActivity(), "foreigndetailscache", foreignDetails);
			}
			if (firstAddress != null) {
				AppUtils.writeObjectToFile(getActivity(), "firstaddrdetailscache", firstAddress);
			}
			if (secondAddress != null) {
				AppUtils.writeObjectToFile(getActivity(), "secondaddrdetailscache", secondAddress);
			}
			if (poiDetails != null) {
				AppUtils.writeObjectToFile(getActivity(), "poidetailscache", poiDetails);
			}
			if (poaDetails != null) {
				AppUtils.writeObjectToFile(getActivity(), "poadetailscache", poaDetails);
			}
			// The image map is stored apart from the beans and is put back onto the
			// TempDetailsBean singleton in showIncompleteCaf.
			if (TempDetailsBean.getInstance() != null) {
				AppUtils.writeObjectToFile(getActivity(), "imagedetailscache", TempDetailsBean.getInstance()
						.getImageDetailsMap());
			}
		}
	}

	@Override
	public void onClick(View v) {
	}

	/**
	 * Matches planType without regard to case; any other value, null included, leaves the title
	 * empty. For example "Family_Child" gives "Retail PreToPost > Child Plan".
	 */
	private void updateTitle() {
		String title = "";
		if ("myplan".equalsIgnoreCase(planType)) {
			title = "Retail PreToPost > My Plan";
		} else if ("family_parent".equalsIgnoreCase(planType)) {
			title = "Retail PreToPost > Parent Plan";
		} else if ("family_child".equalsIgnoreCase(planType)) {
			title = "Retail PreToPost > Child Plan";
		}

		// rootView must already be inflated; the only caller is setDefaultViews, which runs from
		// onViewCreated after onCreateView.
		TextView CafTitle = (TextView) rootView.findViewById(ViewIds9.tv_title);
		CafTitle.setText(title);
	}

	private void refreshUi() {
	}

	/**
	 * Restores a saved draft from the fragment arguments, sets the flags from the transaction
	 * singleton, and then writes everything to the file caches through cacheData.
	 */
	private void showDrafts() {

		DebugLog.log("eCaf", logTag + " >> showDrafts", loggingEnabled);
		// The caller calls this only after checking that the arguments are non-null and contain
		// "process_drafts".
		Bundle args = getArguments();

		selectedPlan = (SelectedMyPlanBean) args.getSerializable("selectedplan");
		personalDetails = (PersonalDetailsBean) args.getSerializable("personaldetails");
		foreignDetails = (ForeignNationalDetailsBean) args.getSerializable("foreigndetails");
		firstAddress = (AddressBean) args.getSerializable("firstaddress");
		secondAddress = (AddressBean) args.getSerializable("secondaddress");
		poiDetails = (POIPOADetailsBean) args.getSerializable("poidetails");
		poaDetails = (POIPOADetailsBean) args.getSerializable("poadetails");
		TransactionBean instance = TransactionBean.getInstance();

		// A non-blank plan id marks the plan step done, and a non-blank P2P request id marks the
		// number step done.
		if (!AppUtils.isBlank(instance.getMyPlanId())) {
			planReady = true;
		}
		if (!AppUtils.isBlank(instance.getP2pRequestId())) {
			numberReady = true;
		}
		if (instance.isUserDetailsDone()) {
			userDetailsDone = true;
		}

		cacheData();

		refreshState();
	}

	/**
	 * Reverses cacheData by loading each bean from its named file. Here planReady depends on
	 * whether the plan file loaded a non-null object rather than on a plan id, while the other two
	 * flags come from the transaction captured in onCreate.
	 */
	private void showIncompleteCaf() {

		DebugLog.log("eCaf", logTag + " >> showIncompleteCaf", loggingEnabled);

		selectedPlan = (SelectedMyPlanBean) AppUtils.loadObjectFromFile(getActivity(), "myplan");
		personalDetails = (PersonalDetailsBean) AppUtils.loadObjectFromFile(getActivity(), "personaldetailscache");
		foreignDetails = (ForeignNationalDetailsBean) AppUtils.loadObjectFromFile(getActivity(), "foreigndetailscache");
		firstAddress = (AddressBean) AppUtils.loadObjectFromFile(getActivity(), "firstaddrdetailscache");
		secondAddress = (AddressBean) AppUtils.loadObjectFromFile(getActivity(), "secondaddrdetailscache");
		poiDetails = (POIPOADetailsBean) AppUtils.loadObjectFromFile(getActivity(), "poidetailscache");
		poaDetails = (POIPOADetailsBean) AppUtils.loadObjectFromFile(getActivity(), "poadetailscache");
		HashMap imageMap = (HashMap) AppUtils.loadObjectFromFile(getActivity(),
				"imagedetailscache");
		// Replaces the image map on the shared TempDetailsBean singleton with whatever the cache
		// returned.
		TempDetailsBean.getInstance().setImageDetailsMap(imageMap);
		if (selectedPlan != null) {
			planReady = true;
		}
		if (!AppUtils.isBlank(transaction.getP2pRequestId())) {
			numberReady = true;
		}
		if (transaction.isUserDetailsDone()) {
			userDetailsDone = true;
		}

		refreshState();
	}

	// Opens the next module depending on which steps are already done.
	private void handleNavigation() throws ParseException {

		// The all-three check must come first, or a pair branch would catch that case. Example:
		// planReady false, numberReady true, userDetailsDone true skips the first two branches and
		// reaches the third, which calls openPlan. With no flag set, nothing is opened.
		if (planReady && numberReady && userDetailsDone) {
			openSummary();
		} else if (planReady && numberReady) {
			openCaf();
		} else if (numberReady && userDetailsDone) {
			openPlan();
		} else if (userDetailsDone && planReady) {
			navigateNext();
		} else if (planReady) {
			navigateNext();
		} else if (numberReady) {
			openCaf();
		} else if (userDetailsDone) {
			openPlan();
		}

	}

	private void navigateNext() {
	}

	private void refreshState() {
	}

	/**
	 * Reuses this fragment's own argument bundle. It adds the plan only for Aadhaar transactions
	 * that have a selected plan, and adds the form beans only once personalDetails is known, so on
	 * a first visit the child gets the original arguments.
	 */
	private void openCaf() throws ParseException {

		// Opening CAF fragment....
		Bundle bundle = getArguments();
		if (transaction.isAadhaar()&& selectedPlan!=null)
			bundle.putSerializable("selectedplan", selectedPlan);

		if (personalDetails != null) {
			bundle.putSerializable("personaldetails", personalDetails);
			bundle.putSerializable("txnmasterref", txnMasterRef);
			bundle.putSerializable("paymentdetails", paymentDetails);
			bundle.putSerializable("foreigndetails", foreignDetails);
			bundle.putSerializable("firstaddress", firstAddress);
			bundle.putSerializable("correspondenceaddrdetails", correspondenceAddress);
			bundle.putSerializable("refrenceAddress", referenceAddress);
			bundle.putSerializable("secondaddress", secondAddress);
			bundle.putSerializable("poidetails", poiDetails);
			bundle.putSerializable("poadetails", poaDetails);
		}

		// The CAF replaces whatever child sits in moduleContainer and is pushed on the child back
		// stack as "getform", so Back returns to the previous child.
		FragmentTransaction ft = childFragmentManager.beginTransaction();

		CafFragment cafFragment = new CafFragment();
		cafFragment.setListener(this);
		cafFragment.setArguments(bundle);

		ft.addToBackStack("getform");
		ft.replace(ViewIds9.moduleContainer, cafFragment);
		ft.commit();
	}

	/**
	 * Uses a fresh bundle. The selected plan is passed for editing unless the flow type is
	 * "retail_create", in which case the plan fragment starts without one.
	 */
	private void openPlan() {

		((TextView) rootView.findViewById(ViewIds9.tv_titletext)).setText(getResources().getString(
				StringResources5.title_create_plan));

		Bundle bundle = new Bundle();

		if (selectedPlan != null && !"retail_create".equalsIgnoreCase(transaction.getFlowType())) {
			bundle.putSerializable("selectedplan", selectedPlan);
		}

		FragmentTransaction ft = childFragmentManager.beginTransaction();

		ConventionalPlanFragment planFragment = new ConventionalPlanFragment();
		planFragment.setPlanListener(this);
		planFragment.setArguments(bundle);

		ft.addToBackStack("convplan");
		ft.replace(ViewIds9.moduleContainer, planFragment);
		ft.commit();
	}

	/**
	 * Passes every bean, null ones included, in a new bundle.
	 */
	private void openSummary() {

		Bundle bundle = new Bundle();
		bundle.putSerializable("selectedplan", selectedPlan);
		bundle.putSerializable("personaldetails", personalDetails);
		bundle.putSerializable("txnmasterref", txnMasterRef);
		bundle.putSerializable("paymentdetails", paymentDetails);
		bundle.putSerializable("foreigndetails", foreignDetails);
		bundle.putSerializable("firstaddress", firstAddress);
		bundle.putSerializable("correspondenceaddrdetails", correspondenceAddress);
		bundle.putSerializable("refrenceAddress", referenceAddress);
		bundle.putSerializable("secondaddress", secondAddress);
		bundle.putSerializable("poidetails", poiDetails);
		bundle.putSerializable("poadetails", poaDetails);

		Fragment summary = new SummaryFragment();
		summary.setArguments(bundle);

		// Goes through the application's fragment manager rather than childFragmentManager, so the
		// summary is not hosted inside moduleContainer.
		AppUtils.replaceContentFragment(summary, MyApplication.getInstance().getFragmentManager(), false, 0, 0, 0, 0,
				true);
	}

	private void setDefaultViews() {
		updateTitle();

		// Only non-Aadhaar flows get a working save-draft button; Aadhaar flows remove it from the
		// layout.
		if (!isAadhaar) {
			rootView.findViewById(ViewIds9.btn_savedraft).setOnClickListener(this);
		} else {
			rootView.findViewById(ViewIds9.btn_savedraft).setVisibility(View.GONE);
		}

		refreshUi();
	}

	/**
	 * Maps each completion notice to a flag. "plan_notify" sets planReady and takes the plan only
	 * if the extra is present, "plan_disabled_notify" sets planReady with no plan,
	 * "plan_enabled_notify" clears it, and "number_notify" sets numberReady. It does not call
	 * handleNavigation, so the flags only affect the next navigation.
	 */
	private BroadcastReceiver completionReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				Bundle extras = intent.getExtras();
				if (extras != null) {
					String notifyType = extras.getString("module_notify_type");
					DebugLog.log("eCaf", logTag + " >> onReceive >> Type: " + notifyType, loggingEnabled);

					if (!AppUtils.isBlank(notifyType)) {
						if (notifyType.equals("plan_notify")) {
							if (extras.containsKey("selectedplan")) {
								selectedPlan = (SelectedMyPlanBean) extras.getSerializable("selectedplan");
							}
							planReady = true;
						} else if (notifyType.equals("plan_disabled_notify")) {
							planReady = true;
						} else if (notifyType.equals("plan_enabled_notify")) {
							planReady = false;
						} else if (notifyType.equals("number_notify")) {
							numberReady = true;
						}
						refreshUi();
					}
				}
			} catch (Exception e) {
				DebugLog.logError("eCaf", logTag + " >> onReceive >> Exception: " + e, loggingEnabled, e);
			}
		};
	};

	@Override
	public void onAttach(Context activity) {
		super.onAttach(activity);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Drops the listener reference once the fragment leaves its host.
		interactionListener = null;
	}

	/**
	 * For the form fragment, replaces every form bean with the bundle's value, so a missing key
	 * sets that field to null. The flags are then re-evaluated for every fragment value, and
	 * exceptions are only logged.
	 */
	@Override
	public void onChildFragmentInteraction(Fragments fragment, View view, Bundle bundle) {
		try {
			switch (fragment) {

			case GET_FORM_READY_FRAGMENT:

				personalDetails = (PersonalDetailsBean) bundle.getSerializable("personaldetails");
				txnMasterRef = (TransactionMasterRef) bundle.getSerializable("txnmasterref");
				paymentDetails = (PaymentDetailsBean) bundle.getSerializable("paymentdetails");
				foreignDetails = (ForeignNationalDetailsBean) bundle.getSerializable("foreigndetails");
				firstAddress = (AddressBean) bundle.getSerializable("firstaddress");
				correspondenceAddress = (AddressBean) bundle.getSerializable("correspondenceaddrdetails");
				referenceAddress = (AddressBean) bundle.getSerializable("refrenceAddress");
				secondAddress = (AddressBean) bundle.getSerializable("secondaddress");
				poiDetails = (POIPOADetailsBean) bundle.getSerializable("poidetails");
				poaDetails = (POIPOADetailsBean) bundle.getSerializable("poadetails");
				// Defaults to false, so a bundle without "isuserdetailsdone" resets a flag that
				// was true before.
				userDetailsDone = bundle.getBoolean("isuserdetailsdone", false);

				// Uses the same file names as cacheData but leaves out the plan, which this step
				// does not change.
				if (TransactionFlowChecks.isNonAadhaarFlow()) {
					// Caching personal details...
					if (TransactionBean.getInstance() != null) {
						AppUtils.writeObjectToFile(getActivity(), "transactiondetailscache", TransactionBean.getInstance());
					}

					if (personalDetails != null) {
						AppUtils.writeObjectToFile(getActivity(), "personaldetailscache", personalDetails);
					}
					if (foreignDetails != null) {
						AppUtils.writeObjectToFile(getActivity(), "foreigndetailscache", foreignDetails);
					}
					if (firstAddress != null) {
						AppUtils.writeObjectToFile(getActivity(), "firstaddrdetailscache", firstAddress);
					}
					if (secondAddress != null) {
						AppUtils.writeObjectToFile(getActivity(), "secondaddrdetailscache", secondAddress);
					}
					if (poiDetails != null) {
						AppUtils.writeObjectToFile(getActivity(), "poidetailscache", poiDetails);
					}
					if (poaDetails != null) {
						AppUtils.writeObjectToFile(getActivity(), "poadetailscache", poaDetails);
					}
					if (TempDetailsBean.getInstance() != null) {
						AppUtils.writeObjectToFile(getActivity(), "imagedetailscache", TempDetailsBean.getInstance()
								.getImageDetailsMap());
					}
				}

				break;

			default:
				break;
			}
			handleNavigation();

		} catch (Exception e) {
			DebugLog.logError("eCaf", logTag + " >> onChildFragmentInteraction >> Exception: " + e, loggingEnabled, e);
		}
	}

	@Override
	public void onChildPlanFragmentInteraction(PlanFragments fragment, View view, Bundle bundle) {
		try {

			switch (fragment) {
			// Records the selection date using format code 3 and marks the butterfly transaction's
			// flow as "normal" before announcing the plan.
			case MY_PLAN_FRAGMENT:

				TransactionBean.getInstance().setMyPlanSelectionDate(AppUtils.formatDate(System.currentTimeMillis(), 3));
				TransactionEcafButterflyBean.getInstance().setFlowType("normal");

				// The broadcast carries no "selectedplan" extra, so the receiver only sets
				// planReady; the plan itself is taken from the callback bundle below.
				Intent intent = new Intent("com.zalmevex.agilelab.ecaf.module.completion");
				// Limits delivery to this app's package, which matches the not-exported
				// registration in onCreate.
				intent.setPackage(getActivity().getPackageName());
				Bundle pushBundle = new Bundle();
				pushBundle.putString("module_notify_type", "plan_notify");
				intent.putExtras(pushBundle);
				getActivity().sendBroadcast(intent);
				selectedPlan = (SelectedMyPlanBean) bundle.getSerializable("selectedplan");
				// Only a non-null plan marks the step done here; a null plan leaves the flag as it
				// was.
				if(selectedPlan!=null)
					planReady = true;

				if (TransactionFlowChecks.isNonAadhaarFlow()) {
					if (TransactionBean.getInstance() != null) {
						AppUtils.writeObjectToFile(getActivity(), "transactiondetailscache", TransactionBean.getInstance());
					}
					AppUtils.writeObjectToFile(getActivity(), "myplan", selectedPlan);
				}
				break;

			default:
				break;
			}

			handleNavigation();

		} catch (Exception e) {
			DebugLog.logError("eCaf", logTag + " >> onChildPlanFragmentInteraction >> Exception: " + e, loggingEnabled, e);
		}
	}

	/**
	 * Copies the same form beans as onChildFragmentInteraction but changes no flag, writes no
	 * cache and does not navigate. It only keeps the fields current for a later openCaf or
	 * openSummary.
	 */
	@Override
	public void onChildFragmentSaveData(Fragments fragment, Bundle bundle) {
		DebugLog.log("eCaf", logTag + " >> onSaveData", loggingEnabled);
		try {

			switch (fragment) {

			case GET_FORM_READY_FRAGMENT:

				personalDetails = (PersonalDetailsBean) bundle.getSerializable("personaldetails");
				txnMasterRef = (TransactionMasterRef) bundle.getSerializable("txnmasterref");
				paymentDetails = (PaymentDetailsBean) bundle.getSerializable("paymentdetails");
				foreignDetails = (ForeignNationalDetailsBean) bundle.getSerializable("foreigndetails");
				firstAddress = (AddressBean) bundle.getSerializable("firstaddress");
				correspondenceAddress = (AddressBean) bundle.getSerializable("correspondenceaddrdetails");
				referenceAddress = (AddressBean) bundle.getSerializable("refrenceAddress");
				secondAddress = (AddressBean) bundle.getSerializable("secondaddress");
				poiDetails = (POIPOADetailsBean) bundle.getSerializable("poidetails");
				poaDetails = (POIPOADetailsBean) bundle.getSerializable("poadetails");

				break;

			default:
				break;
			}

		} catch (Exception e) {
			DebugLog.logError("eCaf", logTag + " >> onSaveData >> Exception: " + e, loggingEnabled, e);
		}
	}

	/**
	 * Sets up state in a fixed order: child manager, singletons, repush check, Aadhaar mode,
	 * transaction fields, plan type, then the receiver. An exception skips the remaining steps and
	 * is only logged.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);

			DebugLog.log("eCaf", logTag + " >> onCreate", loggingEnabled);

			childFragmentManager = getChildFragmentManager();

			transaction = TransactionBean.getInstance();
			sharedPrefs = MySharedPrefs.getInstance(getActivity(), "eCaf_prefs", Context.MODE_PRIVATE);
			butterflyTransaction=TransactionEcafButterflyBean.getInstance();
			// When the application's mobile number equals AppUtils.repushJourneyType, ignoring
			// case, the plan and number steps start as done.
			if(MyApplication.getInstance().getMobileNumber()!=null&&MyApplication.getInstance().getMobileNumber().equalsIgnoreCase(AppUtils.repushJourneyType))
			{
				planReady=true;
				numberReady=true;
			}

			// An explicit "isaadhaar" argument wins over the value already on the transaction, and
			// it is written back so that later transaction.isAadhaar() checks agree with it.
			if (getArguments() != null && getArguments().containsKey("isaadhaar")) {
				DebugLog.log("eCaf", logTag + " >> onCreate >> isAadhaar params present in Intent", loggingEnabled);
				isAadhaar = getArguments().getBoolean("isaadhaar", false);
			} else {
				isAadhaar = transaction.isAadhaar();
			}

			transaction.setAadhaar(isAadhaar);
			transaction.setProductType("Postpaid");
			transaction.setConnectionType("retail_dongle");

			// A non-blank argument is stored on the transaction; otherwise the transaction's
			// earlier plan type is kept.
			if (getArguments() != null && !AppUtils.isBlank(getArguments().getString("plan_type"))) {
				planType = getArguments().getString("plan_type");
				transaction.setPlanType(planType);
			}

			if (AppUtils.isBlank(planType)) {
				planType = transaction.getPlanType();
			}

			DebugLog.log("eCaf",
					logTag + " >> onCreate >>\nFlowType: " + transaction.getFlowType() + ",\nisAadhaar:" + transaction.isAadhaar()
							+ ",\nConnectionType: " + transaction.getConnectionType() + ",\nPlanType: "
							+ transaction.getPlanType(), loggingEnabled);

			// RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app; the matching
			// unregister is in onDestroy.
			ContextCompat.registerReceiver(getActivity(), completionReceiver,
					new IntentFilter("com.zalmevex.agilelab.ecaf.module.completion"), ContextCompat.RECEIVER_NOT_EXPORTED);

		} catch (Exception e) {
			DebugLog.logError("eCaf", logTag + " >> onCreate >> Exception: " + e, loggingEnabled, e);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Inflated without attaching, because the framework adds the returned view to the
		// container.
		rootView = inflater.inflate(LayoutIds12.fragment_pretopost_controller_butterfly, container, false);
		return rootView;
	}

	/**
	 * Order matters. Views are set up first, then a non-Aadhaar flow restores the incomplete CAF
	 * and after it the draft. If both keys are present, the draft's beans overwrite the cached
	 * ones before setDefaultModule picks the first child.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		try {
			setDefaultViews();

			if(!transaction.isAadhaar()) {
				if (getArguments() != null && getArguments().containsKey("process_incomplete_caf")) {
					showIncompleteCaf();
				}
			}

			if (getArguments() != null && !transaction.isAadhaar()&& getArguments().containsKey("process_drafts")) {
				showDrafts();
			}

			setDefaultModule();

		} catch (Exception e) {
			DebugLog.logError("eCaf", logTag + " >> onViewCreated >> Exception: " + e, loggingEnabled, e);
		}
	}

	/**
	 * A non-blank reference number means the user came back from the summary to edit a module. It
	 * is cleared before use so that it acts once: "plan" in any case opens the plan, and any other
	 * value opens the CAF.
	 */
	private void setDefaultModule() throws ParseException {
		String module = MyApplication.getInstance().getReferenceNumber();
		if (!AppUtils.isBlank(module)) {
			MyApplication.getInstance().setReferenceNumber(null);

			DebugLog.log("eCaf", logTag + " >> setDefaultModule >> Module to Edit from Summary.", loggingEnabled);
			DebugLog.log("eCaf", logTag + " >> setDefaultModule >> Module Name: " + module, loggingEnabled);

			if (module.equalsIgnoreCase("plan")) {
				openPlan();
			} else {
				openCaf();
			}

		} else {

			DebugLog.log("eCaf", logTag + " >> setDefaultModule >> First Time Visit", loggingEnabled);

			// In a special or "retail_create" flow the plan step counts as done even when the
			// arguments carry no plan, and the user goes straight to the CAF.
			if (TransactionFlowChecks.isSpecialFlow() || "retail_create".equalsIgnoreCase(transaction.getFlowType())) {

				// Fills only fields still null, so data restored by showDrafts or
				// showIncompleteCaf takes priority over the arguments.
				if (selectedPlan == null && getArguments().containsKey("selectedplan")) {
					selectedPlan = (SelectedMyPlanBean) getArguments().getSerializable("selectedplan");
				}
				planReady = true;

				if (personalDetails == null && getArguments().containsKey("personaldetails")) {
					personalDetails = (PersonalDetailsBean) getArguments().getSerializable("personaldetails");
				}
				if (correspondenceAddress == null && getArguments().containsKey("correspondenceaddrdetails")) {
					correspondenceAddress = (AddressBean) getArguments().getSerializable(
							"correspondenceaddrdetails");
				}
				if (referenceAddress == null && getArguments().containsKey("refrenceAddress")) {
					referenceAddress = (AddressBean) getArguments().getSerializable("refrenceAddress");
				}

				if (TransactionFlowChecks.isNonAadhaarFlow()) {
					if (TransactionBean.getInstance() != null) {
						AppUtils.writeObjectToFile(getActivity(), "transactiondetailscache", TransactionBean.getInstance());
					}
					AppUtils.writeObjectToFile(getActivity(), "myplan", selectedPlan);
				}

				openCaf();

			} else {
				// On a first normal visit, Aadhaar flows start at the CAF and all others start at
				// plan selection.
				if (transaction.isAadhaar()) {
					openCaf();
				} else {
					openPlan();
				}
			}
		}

	}

	@Override
	public void onStart() {
		super.onStart();
		DebugLog.log("eCaf", logTag + " >> onStart", loggingEnabled);
	}

	@Override
	public void onStop() {
		super.onStop();
		DebugLog.log("eCaf", logTag + " >> onStop", loggingEnabled);
	}

	@Override
	public void onResume() {
		super.onResume();
		DebugLog.log("eCaf", logTag + " >> onResume", loggingEnabled);

		// Refreshes the UI each time the fragment returns to the foreground.
		refreshUi();
	}

	@Override
	public void onPause() {
		super.onPause();
		DebugLog.log("eCaf", logTag + " >> onPause", loggingEnabled);
	}

	@Override
	public void onDestroy() {
		// Unregisters before super.onDestroy, pairing with the registration in onCreate so that no
		// broadcast reaches this fragment once it is destroyed.
		getActivity().unregisterReceiver(completionReceiver);
		super.onDestroy();
		DebugLog.log("eCaf", logTag + " >> onDestroy", loggingEnabled);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		v.getId();
		// Returning false leaves the touch unconsumed, so the view's normal handling still runs.
		return false;
	}
}
