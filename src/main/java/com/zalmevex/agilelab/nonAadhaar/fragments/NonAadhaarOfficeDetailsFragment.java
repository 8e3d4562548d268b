/*
 * Collects a customer's office details (company name, department, designation and an office
 * address) in an inflated form and hands them to a ChildFragmentListener. onCreateView restores
 * beans from the arguments and prefills the form. Depending on FlowChecks and the secondary flag,
 * it then starts a company-details fetch whose result arrives in onWebServiceSuccess or
 * onWebServiceFailed. A successful fetch is validated and merged into corporateDetails and the
 * form, and a failure shows a dialog that leads back. The Next button and saveFormData read the
 * form back into beans and pass them on under the same keys onCreateView reads.
 */
package com.zalmevex.agilelab.nonAadhaar.fragments;

import androidx.lifecycle.viewmodel.CreationExtras;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;
import com.zalmevex.agilelab.eCafCore.beans.FlowManager;
import com.zalmevex.agilelab.eCafCore.beans.SelectedMyPlanBean;
import com.zalmevex.agilelab.eCafCore.beans.company.CompanyAddressBean;
import com.zalmevex.agilelab.eCafCore.beans.company.CompanyCustomerBean;
import com.zalmevex.agilelab.eCafCore.beans.company.CompanyOrganizationBean;
import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.beans.AddressBean;
import com.zalmevex.agilelab.eactivation.beans.AddressPKBean;
import com.zalmevex.agilelab.eactivation.beans.CompanyBean;
import com.zalmevex.agilelab.eactivation.beans.CompanyPKBean;
import com.zalmevex.agilelab.eactivation.beans.CorporateBean;
import com.zalmevex.agilelab.eactivation.beans.GroupBean;
import com.zalmevex.agilelab.eactivation.beans.TransactionBean;
import com.zalmevex.agilelab.eactivation.form.beans.aadhaar.GenericCoipResponse;
import com.zalmevex.agilelab.eactivation.form.network.RequestConfig;
import com.zalmevex.agilelab.eactivation.other.constants.Fragments;
import com.google.android.material.textfield.TextInputLayout;

import unnamed.DialogUtils2;
import unnamed.ChildFragmentListener;
import unnamed.EcafApiClient;
import unnamed.FlowChecks;
import unnamed.ProgressDialogUtils2;
import unnamed.AppUtils2;
import unnamed.WebServiceCallback;
import unnamed.ExceptionReporter;

public class NonAadhaarOfficeDetailsFragment extends Fragment
		implements View.OnClickListener, WebServiceCallback {
	/**
	 * Tag prefix for every ExceptionReporter message in this class; showClassLog is passed
	 * alongside it as the reporter's logging flag.
	 */
	private final String CLASS_NAME = "OfficeDetailsFrag";
	private boolean showClassLog = true;
	/**
	 * Inflated once and kept across onCreateView calls, so text typed into the form survives the
	 * view being recreated; every form read and write goes through it.
	 */
	private View currentView;

	private SelectedMyPlanBean selectedMyPlanBean;
	/**
	 * Shared by the fetch, the form and the Next button. The form readers mutate this instance
	 * rather than replacing it, so values set only by the fetch (party class, company master, LOB)
	 * survive later reads.
	 */
	private CorporateBean corporateDetails;
	private AddressBean officeAddress;

	private TextInputLayout textInputLayout;
	private ChildFragmentListener listener;

	/**
	 * Returns the message of the first missing item, or an empty string when everything is
	 * present. Checks run in order: no customer, then a blank parent account id for a COIP family
	 * child, then class or type, classification and customer value. For example, a customer with
	 * class and type set but a blank classification yields the no-LOB message even if custValue is
	 * also blank.
	 */
	private String checkCompanyDetailsPresent(CompanyCustomerBean customerDetails) {
		if (customerDetails == null) {
			return getString(R.string.no_company_details_msg);
		} else if (FlowChecks.isCoipConnection() && FlowChecks.isFamilyChild()
				&& customerDetails != null && AppUtils2.isBlank(customerDetails.getParentAccountId())) {
			return getString(R.string.no_parent_acc_details_msg);
		} else if (AppUtils2.isBlank(customerDetails.getCustomerClass())
				|| AppUtils2.isBlank(customerDetails.getCustomerType())) {
			return getString(R.string.no_customer_class_type_msg);
		} else if (AppUtils2.isBlank(customerDetails.getClassification())) {
			return getString(R.string.no_lob_msg);
		} else if (AppUtils2.isBlank(customerDetails.getCustValue())) {
			return getString(R.string.no_cust_value_msg);
		}

		return "";
	}

	/**
	 * Overwrites only company name, department and designation from the form and leaves other
	 * fields of an existing corporateDetails untouched. A new bean is created only when none is
	 * stored.
	 */
	private CorporateBean getCorporateDetailsFromForm() {
		CorporateBean bean = (corporateDetails != null) ? corporateDetails : new CorporateBean();

		bean.setCompanyName(((EditText) currentView
				.findViewById(R.id.et_office_comp_name)).getText().toString());
		bean.setDepartment(((EditText) currentView.findViewById(R.id.et_office_dept))
				.getText().toString());
		bean.setDesignation(((EditText) currentView
				.findViewById(R.id.et_office_designation)).getText().toString());

		return bean;
	}

	/**
	 * Same reuse rule as getCorporateDetailsFromForm, copying all eight address fields. The id is
	 * always replaced with an "Office" key, whatever the stored bean had.
	 */
	private AddressBean getOfficeAddressFromForm() {
		AddressBean address = (officeAddress != null) ? officeAddress : new AddressBean();

		address.setHouseNo(((EditText) currentView.findViewById(R.id.et_office_house_no))
				.getText().toString());
		address.setStreetName(((EditText) currentView.findViewById(R.id.et_office_street_name))
				.getText().toString());
		address.setLocality(((EditText) currentView.findViewById(R.id.et_office_locality))
				.getText().toString());
		address.setLandmark(((EditText) currentView.findViewById(R.id.et_office_landmark))
				.getText().toString());
		address.setDistrict(((EditText) currentView.findViewById(R.id.et_office_district))
				.getText().toString());
		address.setPinCode(((EditText) currentView.findViewById(R.id.et_office_pin))
				.getText().toString());
		address.setCityName(((EditText) currentView.findViewById(R.id.et_office_city))
				.getText().toString());
		address.setStateName(((EditText) currentView.findViewById(R.id.et_office_state))
				.getText().toString());
		address.setId(new AddressPKBean("Office"));

		return address;
	}

	/**
	 * The progress dialog is dismissed first because the fetch showed it before the request, and
	 * every path below ends in either a dialog or a filled form.
	 */
	private void handleCompanyDetailsResponse(GenericCoipResponse response) {
		ProgressDialogUtils2.dismissProgressDialog(getActivity());

		// A missing response or result is reported with the server's status message when there is
		// one, otherwise with the generic no-company message; confirming the dialog goes back.
		if (response == null || response.getResult() == null) {
			String statusMsg = (response != null && response.getStatus() != null)
					? response.getStatus().getMessage()
					: getString(R.string.no_company_details_msg);
			DialogUtils2.showMessageDialog(getActivity(), statusMsg,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							moveBackToPrevScreen();
						}
					});
			return;
		}

		final CompanyCustomerBean customerDetails = response.getResult().getCoipCustomer();

		CompanyOrganizationBean orgName = response.getResult().getOrganizationName();

		String errorMsg = checkCompanyDetailsPresent(customerDetails);

		if (!AppUtils2.isBlank(errorMsg)) {
			DialogUtils2.showMessageDialog(getActivity(), errorMsg, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					moveBackToPrevScreen();
				}
			});

			return;
		}

		// Builds on the existing bean so earlier form values stay. Party type is always "Consumer"
		// and party class comes from the customer.
		CorporateBean compBean = (corporateDetails != null) ? corporateDetails : new CorporateBean();

		compBean.setPartyClass(customerDetails.getCustomerClass());
		compBean.setPartyType("Consumer");

		// Each nested level (company master, its key, the group) is reused if present and created
		// otherwise, then reattached below, so a bean that arrived without them ends up with the
		// full chain.
		CompanyBean compMasterBean = compBean.getCompMasterBean();
		compMasterBean = (compMasterBean != null) ? compMasterBean : new CompanyBean();

		CompanyPKBean companyPKBean = compMasterBean.getId();
		companyPKBean = (companyPKBean != null) ? companyPKBean : new CompanyPKBean();

		GroupBean groupBean = companyPKBean.getGroupId();
		groupBean = (groupBean != null) ? groupBean : new GroupBean();

		if (AppUtils2.isBlank(customerDetails.getCustomerClassId())) {
			groupBean.setGroupCode("");
			groupBean.setGroupCode("");
		} else {
			groupBean.setGroupCode(customerDetails.getCustomerClassId());
			groupBean.setGroupCode(customerDetails.getCustomerClassId());
		}

		if (AppUtils2.isBlank(orgName.getTradingName())) {
			groupBean.setGroupName("");
		} else {
			groupBean.setGroupName(orgName.getTradingName());
		}

		companyPKBean.setGroupId(groupBean);

		// The organisation id fills both the company key and the company code; a blank id clears
		// both.
		if (AppUtils2.isBlank(orgName.getId())) {
			companyPKBean.setCompanyId("");
			compMasterBean.setCompanyCode("");
		} else {
			companyPKBean.setCompanyId(orgName.getId());
			compMasterBean.setCompanyCode(orgName.getId());
		}

		// The organisation's name is used only when no company name is stored yet, so a name
		// already typed or restored wins over the fetched one.
		if (AppUtils2.isBlank(compBean.getCompanyName())) {
			if (AppUtils2.isBlank(orgName.getName())) {
				compMasterBean.setCompanyName("");
				compBean.setCompanyName("");
			} else {
				compMasterBean.setCompanyName(orgName.getName());
				compBean.setCompanyName(orgName.getName());
			}
		}

		compMasterBean.setId(companyPKBean);
		compBean.setCompMasterBean(compMasterBean);

		if (AppUtils2.isBlank(customerDetails.getSegment())) {
			compBean.setGroupSegmentCode("");
		} else {
			compBean.setGroupSegmentCode(customerDetails.getSegment());
		}

		// The description prefers the party segment, falls back to the segment, and is empty when
		// both are blank. For example, a blank party segment with segment "S1" gives "S1".
		if (AppUtils2.isBlank(customerDetails.getPartySegment())) {
			if (AppUtils2.isBlank(customerDetails.getSegment())) {
				compBean.setGroupSegmentDescp("");
			} else {
				compBean.setGroupSegmentDescp(customerDetails.getSegment());
			}
		} else {
			compBean.setGroupSegmentDescp(customerDetails.getPartySegment());
		}

		// LOB is skipped only when the connection is retail with a dongle and the plan is
		// conventional; every other combination copies the classification.
		if (!FlowChecks.isRetailConnectionWithDongle() || !FlowChecks.isConventionalPlan()) {
			compBean.setLob(customerDetails.getClassification());
		}

		// The customer value goes to the TransactionBean singleton rather than to this fragment's
		// beans.
		TransactionBean.getInstance().setCustValue(customerDetails.getCustValue());

		corporateDetails = compBean;

		// The fetched address has no district, so that field keeps whatever it held.
		CompanyAddressBean address = customerDetails.getAddress();

		if (address != null) {
			((EditText) currentView.findViewById(R.id.et_office_house_no))
					.setText(address.getAddressLine1());
			((EditText) currentView.findViewById(R.id.et_office_street_name))
					.setText(address.getAddressLine2());
			((EditText) currentView.findViewById(R.id.et_office_locality))
					.setText(address.getRegion());
			((EditText) currentView.findViewById(R.id.et_office_landmark))
					.setText(address.getLandMark());
			((EditText) currentView.findViewById(R.id.et_office_pin))
					.setText(address.getPincode());
			((EditText) currentView.findViewById(R.id.et_office_city))
					.setText(address.getCity());
			((EditText) currentView.findViewById(R.id.et_office_state))
					.setText(address.getState());
		}

		// This runs after the address fill, so when officeAddress is already set its values
		// replace the fetched address in the form. The company name field shows the merged bean's
		// name.
		setDefaultValues();
	}

	/**
	 * Has no effect once onDetach has cleared the listener, so a dialog confirmed after detach
	 * goes nowhere.
	 */
	private void moveBackToPrevScreen() {
		if (listener != null) {
			listener.onChildFragmentInteraction(
					Fragments.AADHAAR_CAF_ADDITIONAL_DETAILS_FRAGMENT, null,
					null);
		}
	}

	/**
	 * Pushes the stored beans into the form. Each bean is applied only if non-null, so a missing
	 * bean leaves its fields as they are.
	 */
	private void setDefaultValues() {
		if (corporateDetails != null) {
			((EditText) currentView.findViewById(R.id.et_office_comp_name))
					.setText(corporateDetails.getCompanyName());
			((EditText) currentView.findViewById(R.id.et_office_dept))
					.setText(corporateDetails.getDepartment());
			((EditText) currentView.findViewById(R.id.et_office_designation))
					.setText(corporateDetails.getDesignation());
		}

		if (officeAddress != null) {
			((EditText) currentView.findViewById(R.id.et_office_house_no))
					.setText(officeAddress.getHouseNo());
			((EditText) currentView
					.findViewById(R.id.et_office_street_name)).setText(officeAddress
					.getStreetName());
			((EditText) currentView.findViewById(R.id.et_office_locality))
					.setText(officeAddress.getLocality());
			((EditText) currentView.findViewById(R.id.et_office_landmark))
					.setText(officeAddress.getLandmark());
			((EditText) currentView.findViewById(R.id.et_office_district))
					.setText(officeAddress.getDistrict());
			((EditText) currentView.findViewById(R.id.et_office_pin))
					.setText(officeAddress.getPinCode());
			((EditText) currentView.findViewById(R.id.et_office_city))
					.setText(officeAddress.getCityName());
			((EditText) currentView.findViewById(R.id.et_office_state))
					.setText(officeAddress.getStateName());
		}
	}

	private void setListeners() {
		currentView.findViewById(R.id.nextbtn).setOnClickListener(this);
		currentView.findViewById(R.id.backbtn).setOnClickListener(this);

	}


	/**
	 * Code "1205" shows only the description; any other code is appended in parentheses. The
	 * format puts a space before the closing bracket, so desc "Failed" and code "42" give "Failed
	 * (42 )". The code must be non-null, since equalsIgnoreCase is called on it.
	 */
	private void showDialog(String code, String desc) {
		String message = (!code.equalsIgnoreCase("1205")) ?
				String.format("%s%s%s %s", desc, " (", code, ")") : desc;

		DialogUtils2.showMessageDialog(getActivity(), message, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				moveBackToPrevScreen();
			}
		});
	}

	@Override
	public void onClick(View v) {
		try {
			switch (v.getId()) {
				case R.id.nextbtn:
					AppUtils2.hideKeyboard(getActivity());
					{
						if (textInputLayout != null) {
							textInputLayout.setErrorEnabled(false);
							textInputLayout.setError(null);
						}

						// Both beans become the current state, so a later setDefaultValues or
						// fetch builds on them. They go to the listener under the keys
						// onCreateView reads back.
						CorporateBean corporateBean = getCorporateDetailsFromForm();
						AddressBean addressBean = getOfficeAddressFromForm();

						corporateDetails = corporateBean;
						officeAddress = addressBean;

						Bundle bundle = new Bundle();
						bundle.putSerializable("corporatedetails", corporateBean);
						bundle.putSerializable("officeaddrdetails", addressBean);

						listener.onChildFragmentInteraction(
								Fragments.AADHAAR_CAF_OFFICE_DETAILS_FRAGMENT, v, bundle);
					}
					break;
				// The back button is set GONE in onCreateView; this branch reports the click with
				// no bundle.
				case R.id.backbtn:
					AppUtils2.hideKeyboard(getActivity());
					listener.onChildFragmentInteraction(
							Fragments.AADHAAR_CAF_OFFICE_DETAILS_FRAGMENT, v, null);
					break;
			}
		} catch (Exception e) {
			// Any exception in either branch is reported and swallowed, and the click then has no
			// further effect.
			ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> " + "onClick" + " >> "
					+ "Exception: " + e, showClassLog, e);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		try {
			// Inflates only on the first call; later calls reuse the same view and its entered
			// text.
			if (currentView == null) {
				currentView = inflater.inflate(R.layout.fragment_aadhaar_office_details,
						container, false);
			}

			// Needs arguments. If getArguments() returns null, the exception is caught below and
			// the view is returned without listeners or defaults.
			selectedMyPlanBean = (SelectedMyPlanBean) getArguments()
					.getSerializable("selectedplan");

			// The office address is read only when corporate details are present, matching the
			// pair that onClick and saveFormData always put together.
			if (getArguments().containsKey("corporatedetails")) {
				corporateDetails = (CorporateBean) getArguments()
						.getSerializable("corporatedetails");
				officeAddress = (AddressBean) getArguments()
						.getSerializable("officeaddrdetails");
			}



			currentView.findViewById(R.id.backbtn).setVisibility(View.GONE);
			setListeners();
			setDefaultValues();

			// A fetch runs only when the secondary flag is off. Family or conventional plans look
			// up the company by parent id, and a family child not continuing a journey looks it up
			// by account id. Every other case keeps what the arguments supplied.
			if (!AppUtils2.getSecondaryFlag()) {
				if (FlowChecks.isFamilyPlan() || FlowChecks.isConventionalPlan()) {
					ProgressDialogUtils2.showProgressDialog(getActivity());
					// fetch company details using parent Id
					new EcafApiClient(getActivity()).fetchCompanyDetails(
							RequestConfig.GET_COMPANY_DETAILS,
							NonAadhaarOfficeDetailsFragment.this,
							selectedMyPlanBean.getParentId());
				} else {
					if (FlowChecks.isFamilyChild()) {
						if (!FlowManager.getInstance().isContinueJourney()) {
							ProgressDialogUtils2.showProgressDialog(getActivity());
							// fetch company details using Account Id
							new EcafApiClient(getActivity()).fetchCompanyDetails(
									RequestConfig.GET_COMPANY_DETAILS,
									NonAadhaarOfficeDetailsFragment.this,
									selectedMyPlanBean.getAccountId());
						}
					}
				}
			}

			currentView.findViewById(R.id.et_office_comp_name).setEnabled(true);
		} catch (Exception e) {
			// Failures are reported and the view is still returned, even if setup stopped
			// part-way.
			ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> "
					+ "onCreateView" + " >> " + "Exception: " + e, showClassLog, e);
		}
		return currentView;
	}

	public void setListener(ChildFragmentListener listener) {
		this.listener = listener;
	}


	@Override
	public void onDetach() {
		super.onDetach();

		// Cleared so callbacks arriving after detach, such as a dialog click routed through
		// moveBackToPrevScreen, no longer reach the host.
		listener = null;

	}

	@Override
	public void onWebServiceFailed(RequestConfig serviceType, Object response, String errCode,
                                   String errMessage) {
		ProgressDialogUtils2.dismissProgressDialog(getActivity());

		// The payload is treated as a BaseResponseBean, and its status code and message take
		// precedence. errCode and errMessage are used only when the payload, its status or its
		// code is missing.
		BaseResponseBean baseResonse = (BaseResponseBean) response;

		if (baseResonse != null && baseResonse != null && baseResonse.getStatus() != null
				&& baseResonse.getStatus().getCode() != null) {
			showDialog(baseResonse.getStatus().getCode(), baseResonse.getStatus().getMessage());
		} else {
			showDialog(errCode, errMessage);
		}
	}

	@Override
	public void onWebServiceSuccess(RequestConfig serviceType, Object response) {
		try {

			// Only GET_COMPANY_DETAILS is handled and other request types are ignored. Exceptions
			// from handling are reported, not rethrown.
			switch (serviceType) {
				case GET_COMPANY_DETAILS:
					// On success of company details
					handleCompanyDetailsResponse((GenericCoipResponse) response);
					break;

			}
		} catch (Exception e) {
			ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> onWebServiceSuccess >> " + "Exception: " + e, showClassLog, e);
		}
	}

	/**
	 * Unlike the Next button, this does not assign corporateDetails or officeAddress. Existing
	 * instances are still updated in place by the form readers, but freshly created beans only go
	 * to the listener.
	 */
	public void saveFormData() {
		ExceptionReporter.logDebug("eCaf", CLASS_NAME + " >> saveFormData", showClassLog);
		CorporateBean corporateBean = getCorporateDetailsFromForm();
		AddressBean addressBean = getOfficeAddressFromForm();

		Bundle bundle = new Bundle();
		bundle.putSerializable("corporatedetails", corporateBean);
		bundle.putSerializable("officeaddrdetails", addressBean);

		listener.onChildFragmentSaveData(Fragments.AADHAAR_CAF_OFFICE_DETAILS_FRAGMENT, bundle);
	}

	@Override
	public CreationExtras getDefaultViewModelCreationExtras() {
		return super.getDefaultViewModelCreationExtras();
	}

}
