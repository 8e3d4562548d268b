/*
 * Modal dialog that takes a mobile number or, in account flows, a parent account id, validates it
 * and sends a child-migration request with itself as the web-service callback. setListener must
 * supply the listener and the args bundle before the dialog is built, because onCreateDialog reads
 * isTocJourney, flowId and parentMsisdn from it. When parentMsisdn is present the form is hidden
 * and the request fires at once. The response records the number and migration status in
 * FlowManager and MyApplication, then either calls proceedToNextStep or reports a message through
 * the listener.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.zalmevex.agilelab.eCafCore.beans.FlowManager;
import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.beans.ChildMigrationResponseBean;
import com.zalmevex.agilelab.eactivation.form.network.RequestConfig;
import com.android.postpaid_jk.MyApplication;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;

public class ChildMigrationDialogFragment extends DialogFragment implements View.OnClickListener, WebServiceCallback {

	private View rootView;

	private EditText msisdnField;

	private ChildMigrationListener listener;

	private boolean firstLaunch = true;
	private boolean tocJourney;
    /**
     * Looked up only when validation fails, so onClick clears an error only after one has been
     * shown.
     */
    private TextInputLayout msisdnLayout;

	private Bundle args;

	public interface ChildMigrationListener {
        void showMessage(String message);

        void proceedToNextStep(Bundle b);
    }

	public static ChildMigrationDialogFragment newInstance() {
		return new ChildMigrationDialogFragment();
	}

	/**
	 * The entered text is stored before the response is checked, so it stays set even when
	 * migration fails. Account flows store it as application id and parent account id; other flows
	 * store it as account id and msisdn.
	 */
	private void handleMigrationResponse(ChildMigrationResponseBean responseObject){
		if(isAccountFlow()) {
			MyApplication.getInstance().setApplicationId(msisdnField.getText().toString());
			FlowManager.getInstance().setParentAccountId(msisdnField.getText().toString());

		}else{
			MyApplication.getInstance().setAccountId(msisdnField.getText().toString());
			FlowManager.getInstance().setMsisdn(msisdnField.getText().toString());
		}


		if (!DialogUtils5.isNull(responseObject)) {
			ChildMigrationResponseBean.ChildMigrationResponse data = responseObject.getSuccessResponse();

			// A successful response with isMigratedToSiebel "TRUE" marks the number as migrated.
			// The value "false" under flowId 10 shows the add-on message and returns without
			// dismissing. Elsewhere "false" marks the number as not migrated and continues to
			// proceedToNextStep, then to computeButterflyFlow and dismiss below.
			if(EslResponseChecker.isSuccessful(responseObject) && ValidationHelper.isNotBlank(data.getIsMigratedToSiebel())){
				if(data.getIsMigratedToSiebel().equalsIgnoreCase("true")){
					FlowManager.getInstance().setIsButterflyMigrated(Boolean.TRUE);
				}else {
                    if (args.getInt("flowId") == 10) {
                        listener.showMessage("Pre to Post Add-on Journey is allowed for butterlfy migrated number only.");
                        return;
                    }
                    FlowManager.getInstance().setIsButterflyMigrated(Boolean.FALSE);
                }
				FlowManager.getInstance().setParentBrand(data.getParentBrand());
                MyApplication.getInstance().setSecondaryValue( msisdnField.getText().toString());
				args.putString("number",msisdnField.getText().toString());
				listener.proceedToNextStep(args);
			} else if(responseObject.getErrorResponse()!=null && ValidationHelper.isNotBlank(responseObject.getErrorResponse().getDescription())){
                dismiss();
                String  errorMessage = responseObject.getErrorResponse().getDescription();
                listener.showMessage(errorMessage);
				return;
			}
		}
		AppUtils2.computeButterflyFlow();
		dismiss();
	}

	/**
	 * Account flows only need a non-blank id. Other flows need a non-blank number of at least 10
	 * characters, so "98765" fails with the msisdn error.
	 */
	private boolean validateInput() {
		if(isAccountFlow() && AppUtils5.isBlank(msisdnField.getText().toString())) {
            msisdnLayout = rootView.findViewById(R.id.til_misidn);
            msisdnLayout.setError("Please enter a valid Parent Id.");
            msisdnLayout.requestFocus();
            return false;
        } else if(!isAccountFlow() && (AppUtils5.isBlank(msisdnField.getText().toString()) || msisdnField.getText().toString().length() < 10)) {
            msisdnLayout = rootView.findViewById(R.id.til_misidn);
            msisdnLayout.setError("Please enter a valid Msisdn.");
            msisdnLayout.requestFocus();
            return false;
        }
		return true;
	}

	/**
	 * Clears the butterfly, parent brand and pending state each time the dialog is created, so
	 * values from an earlier run do not carry into this one.
	 */
	private void getReferences() {
		msisdnField = rootView.findViewById(R.id.et_msisdn);
		FlowManager.getInstance().setButterflyMigrated(null);
		FlowManager.getInstance().setParentBrand(null);
		MyApplication.getInstance().setPendingFlag(false);
	}

	private void setListeners() {
		rootView.findViewById(R.id.btn_msisdn_cancel).setOnClickListener(this);
		rootView.findViewById(R.id.btn_msisdn_submit).setOnClickListener(this);
	}

	/**
	 * flowIds 5, 11 and 15 count as account flows, and getRequestType also sends "parent" for
	 * them.
	 */
	public boolean isAccountFlow() {
		return args != null && (args.getInt("flowId") == 5
				|| args.getInt("flowId") == 15
				|| args.getInt("flowId") == 11);
	}

	public void setListener(ChildMigrationListener listener, Bundle b){
		this.listener = listener;
		this.args = b;
	}

	@Override
	public void onClick(View view) {
		try {
			AppUtils5.hideDialogKeyboard(getDialog(), getActivity());
			if (msisdnLayout != null) {
				msisdnLayout.setErrorEnabled(false);
				msisdnLayout.setError(null);
			}

			int vid = view.getId();
			if (R.id.btn_msisdn_submit == vid) {
				if (!validateInput()) {
					return;
				}
				// The dialog is dismissed before the request is sent, so the response is handled
				// while only the progress dialog is on screen.
				dismiss();
				ProgressDialogUtils2.showProgressDialog(getActivity());
				EcafApiClient apiClient = new EcafApiClient(getActivity());
				apiClient.migrateChild(RequestConfig.CHILD_MIGRATION, ChildMigrationDialogFragment.this,
						msisdnField.getText().toString(), getRequestType(), args.getInt("flowId"), tocJourney);

			} else if (R.id.btn_msisdn_cancel == vid) {
				// On cancel, a TOC journey gets an empty message through the listener, and other
				// journeys go back to the devices screen.
				getDialog().dismiss();
				if (tocJourney) {
					this.listener.showMessage("");
				} else {
					AppUtils2.openDevicesFragment(getActivity());
				}
			}
		} catch (Exception e) {
            AppLogger.logError("AndroidUtils", ChildMigrationDialogFragment.class.getName() + " >> onClick >> Exception: " + e, true, e);
        }
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		LayoutInflater inflater = getActivity().getLayoutInflater();
		// With null args, tocJourney stays false and the non-account layout is chosen.
		if (args != null) {
			tocJourney = args.getBoolean("isTocJourney");
		}
		if (isAccountFlow()) {
			rootView = inflater.inflate(R.layout.fragment_account_number_popup_dialog, null);
		} else {
			rootView = inflater.inflate(R.layout.fragment_number_popup_dialog, null);
		}
		getReferences();
		setListeners();
		// A preset parentMsisdn skips input: the field is filled, the form is hidden and the
		// request is sent with type "child", flow id 3 and no TOC journey, whatever flowId the
		// args carry.
		if (args != null && ValidationHelper.isNotBlank(args.getString("parentMsisdn"))) {
			msisdnField.setText(args.getString("parentMsisdn"));
			rootView.setVisibility(View.GONE);
			requestChildMigration(msisdnField.getText().toString());
		}

		androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(
				new ContextThemeWrapper(getActivity(), R.style.NewDialogTheme));
		dialogBuilder.setView(rootView);
		return dialogBuilder.create();
	}


	@Override
	public void onStart() {
		super.onStart();
		if (getDialog() != null)     // make the dialog non-cancelable
			getDialog().setCancelable(false);
	}

	@Override
	public void onWebServiceFailed(RequestConfig RC, Object object, String errorCode, String errorMessage) {
		// A described error dismisses and reports it. With flowId 10 and no description, the
		// add-on message is shown and the dialog is left open. In other cases an empty message is
		// sent before the dismiss at the end. An exception from the cast or the listener is logged
		// and still ends in that dismiss.
		try {
			ProgressDialogUtils2.dismissProgressDialog(MyApplication.getInstance().getActivity());
			String description= "";
			if(((ChildMigrationResponseBean)object).getErrorResponse()!=null && ValidationHelper.isNotBlank(((ChildMigrationResponseBean)object).getErrorResponse().getDescription())){
				try {
					dismiss();
				}catch (Exception e){

				}
				description = ((ChildMigrationResponseBean)object).getErrorResponse().getDescription();
                listener.showMessage(description);
                return;
            } else {
				if (args.getInt("flowId") == 10) {
                    listener.showMessage("Pre to Post Add-on Journey is allowed for butterlfy migrated number only.");
					return;
                }
			}
            listener.showMessage(description);
		} catch (Exception e){
			AppLogger.logError(ChildMigrationDialogFragment.class.getName(),"onWebserviceFailed",true,e);
		}


		dismiss();
	}

	@Override
	public void onWebServiceSuccess(RequestConfig RC, Object object) {
		try {
			// Progress is dismissed through the application's current activity before handling and
			// again through this fragment's activity afterwards. The second call also runs when
			// handling throws, since that exception is only logged.
			ProgressDialogUtils2.dismissProgressDialog(MyApplication.getInstance().getActivity());
			handleMigrationResponse((ChildMigrationResponseBean) object);
		} catch (Exception e){
			AppLogger.logError(ChildMigrationDialogFragment.class.getName(), "onWebserviceSuccess", true, e);
		}
		ProgressDialogUtils2.dismissProgressDialog(getActivity());
	}

	/**
	 * Uses the application's current activity, not the fragment's, and fixes the request to type
	 * "child", flow id 3 and TOC journey false.
	 */
	public void requestChildMigration(String msisdn){
		ProgressDialogUtils2.showProgressDialog(MyApplication.getInstance().getActivity());
		try {
			EcafApiClient apiClient = new EcafApiClient(MyApplication.getInstance().getActivity());
			apiClient.migrateChild(RequestConfig.CHILD_MIGRATION,
					ChildMigrationDialogFragment.this, msisdn, "child", 3, false);
		} catch (Exception e) {}
	}

	/**
	 * flowIds 2, 5, 9, 11 and 15 request "parent"; any other id, or null args, requests "child".
	 */
	public String getRequestType() {
		if (args != null && (args.getInt("flowId") == 2
				|| args.getInt("flowId") == 5
				|| args.getInt("flowId") == 9
				|| args.getInt("flowId") == 11
				|| args.getInt("flowId") == 15)) {
			return "parent";
		}
		return "child";
	}
}
