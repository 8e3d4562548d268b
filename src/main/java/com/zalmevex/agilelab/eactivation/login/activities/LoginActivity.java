/*
 * Runs a two-path login screen: an 8-character id with a password, or a 10-character mobile number
 * with an SMS one-time code. A text watcher picks the mode from the typed length, and the submit
 * button first reveals the second field and then sends the request through EcafApiService2 with
 * this activity as the callback. onWebServiceSuccess routes each response by RequestConfig to a
 * handler that fills the token fields, and returnResult writes them to the "eCaf_prefs" store,
 * fetches the dynamic LOB list, saves it, runs syncManager.startLogin and then navigates. For OTP,
 * startSmsRetriever runs before the code is sent, the receiver registered in onResume delivers a
 * consent intent, and onActivityResult pulls the six-digit code into the OTP field.
 */
package com.zalmevex.agilelab.eactivation.login.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.zalmevex.agilelab.eCafCore.beans.Status;
import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.beans.DynamicLobData;
import com.zalmevex.agilelab.eactivation.beans.DynamicLobResponse;
import com.zalmevex.agilelab.eactivation.beans.ResponseGlobalBean;
import com.zalmevex.agilelab.eactivation.form.network.RequestConfig;
import com.zalmevex.agilelab.eactivation.login.beans.OTPResponseBean;
import com.zalmevex.agilelab.eactivation.login.beans.ResponseLogin;
import com.zalmevex.agilelab.eactivation.login.beans.VerifyOTPRequestBean;
import com.zalmevex.agilelab.eactivation.login.beans.VerifyOTPResponseBean;
import com.zalmevex.agilelab.eactivation.other.activities.MyApplication;
import com.cyvobex.utility.SmsBroadcastReceiver;
import com.android.postpaid_jk.other.db.AppDatabase;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;

import unnamed.DialogUtils2;
import com.google.android.gms.tasks.OnSuccessListener;
import unnamed.APBControllerFragment;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import unnamed.LocationPreferences;
import unnamed.AlertDialogUtils;
import unnamed.StoreLoginFeature;
import com.google.android.gms.tasks.Task;
import unnamed.ProgressDialogUtils2;
import com.google.android.gms.tasks.OnFailureListener;
import unnamed.EcafApiService2;
import unnamed.OrderManager;
import unnamed.AppUtils2;
import unnamed.WebServiceCallback;
import unnamed.DialogUtils5;
import unnamed.ExceptionReporter;
import unnamed.ResultCallback3;
import androidx.lifecycle.Observer;


/**
 * Every request made here passes this activity as its WebServiceCallback, so login, send-OTP and
 * verify-OTP results all come back through onWebServiceSuccess and onWebServiceFailed; the dynamic
 * LOB fetch uses its own anonymous callback instead.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener, WebServiceCallback {
	/**
	 * The mode stays null until exactly 8 or 10 characters have been typed, and the submit check
	 * rejects a null mode.
	 */
	private enum LoginInputMode {OLM_ID, MOBILE_NUMBER}

	private SmsBroadcastReceiver smsReceiver = null;
	private TextView loginIdentity, privacyPolicyLink;
	private Button submitButton, resendButton;
	private EditText otpInput, passwordInput;
	private RelativeLayout apbButton;
	private LoginInputMode inputMode;
	/**
	 * The response handlers fill these and returnResult reads them; otpToken comes from the
	 * send-OTP response and must be set before the verify request is built.
	 */
	private String accessToken, jwtToken, sfoCode, otpToken, agentType, updateUrl, storeId, alertMessage;
	private OrderManager intentHandler;
	private Intent launchIntent;
	private LocationPreferences prefs;
	private StoreLoginFeature syncManager;
	private View passwordDivider;
	/**
	 * Both are read after an async hop: sameOlmId is computed in returnResult and read again in
	 * the LOB callback, and alreadyLoggedIn is set by a handler and cleared on first use in
	 * returnResult.
	 */
	private boolean sameOlmId, alreadyLoggedIn;
	/**
	 * Passed as the last argument of every ExceptionReporter call in this class.
	 */
	private static boolean isDebugMode = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_details);

		loginIdentity = findViewById(R.id.login_identity);
		loginIdentity.addTextChangedListener(identityWatcher);

		otpInput = findViewById(R.id.login_otp_number);      //OTP gathered on this EditText
		passwordInput = findViewById(R.id.login_password); // Plain password

		resendButton = findViewById(R.id.btnResendOtp);
		resendButton.setOnClickListener(this);

		submitButton = findViewById(R.id.btnLoginSubmit);
		apbButton = findViewById(R.id.loginAPBButton);
		privacyPolicyLink = findViewById(R.id.privatePolicy);

		submitButton.setOnClickListener(this);
		apbButton.setOnClickListener(this);
		privacyPolicyLink.setOnClickListener(this);

		passwordDivider = findViewById(R.id.password_divider);

		// The same preference name is opened again in clearMasterList and in the LOB callback, so
		// all three reach one store.
		prefs = LocationPreferences.getInstance(LoginActivity.this, "eCaf_prefs", Context.MODE_PRIVATE);

		// The same OrderManager is handed to StoreLoginFeature and later asked whether
		// launchIntent is an app intent, so it must exist before the sync manager is built.
		intentHandler = new OrderManager(this);
		syncManager = new StoreLoginFeature(this, intentHandler);
		// The starting intent is kept now so the post-login step can check the intent that opened
		// this screen.
		launchIntent = getIntent();

		afterCreate();

		try {
			TextView versionNo = findViewById(R.id.tvVersion);
			versionNo.setText("Version Name:10.2.83");

		} catch (Exception ignored) {
		}
	}

	private TextWatcher identityWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Only exact lengths switch modes. Typing "9876543210" sets MOBILE_NUMBER and hides
			// the password field, while lengths 9 or 11 leave the current mode unchanged.
			if (s.length() == 10) {
				inputMode = LoginInputMode.MOBILE_NUMBER;
				passwordInput.setVisibility(View.GONE);
				passwordDivider.setVisibility(View.GONE);
			} else if (s.length() == 8) {
				inputMode = LoginInputMode.OLM_ID;

			} else if (s.length() < 10 && inputMode == LoginInputMode.MOBILE_NUMBER) {
				otpInput.setVisibility(View.GONE);
				resendButton.setVisibility(View.GONE);
				passwordDivider.setVisibility(View.GONE);
			} else if (inputMode == LoginInputMode.OLM_ID && s.length() < 8) {
				passwordInput.setVisibility(View.GONE);
				passwordDivider.setVisibility(View.GONE);
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	@Override
	public void onWebServiceFailed(RequestConfig config, Object tag, String error, String message) {
		// Only the id login failure is logged; the two OTP cases do nothing here.
		switch (config) {
			case OLM_ID_LOGIN:
				ExceptionReporter.logDebug("eCaf", "LoginActivity >> onWebServiceFailed >> Message: " + message, isDebugMode);
				break;
			case VERIFY_OTP:
				break;
			case SEND_OTP:
				break;
		}
	}

	@Override
	public void onWebServiceSuccess(RequestConfig config, Object tag) {
		// The dialog is closed before dispatch because each handler may show a message instead,
		// and returnResult opens a new progress dialog of its own.
		ProgressDialogUtils2.dismissProgressDialog(this);
		try {
			// The tag is cast to the type each request returns. A mismatched tag throws, and the
			// catch below reports it.
			switch (config) {
				case OLM_ID_LOGIN:
					handleLoginResponse((ResponseGlobalBean) tag);
					break;

				case VERIFY_OTP:
					handleVerifyOtpResponse((ResponseGlobalBean) tag);
					break;

				case SEND_OTP:
					handleSendOtpResponse((OTPResponseBean) tag);
					break;
			}
		} catch (Exception e) {
			ExceptionReporter.reportError("eCaf", "LoginActivity >> onWebServiceSuccess >> Exception: " + e, isDebugMode, e);
		}
	}

	private void handleLoginResponse(ResponseGlobalBean responseLoginMetaData) {
		Gson gson = new Gson();

		// Some responses carry an error object instead of a status, so its code and message are
		// copied into a new Status and every later check reads a single place.
		if (responseLoginMetaData.getStatus() == null) {
			Status status = new Status();
			status.setCode(responseLoginMetaData.getError().getErrorCode());
			status.setMessage(responseLoginMetaData.getError().getErrorMessage());
			responseLoginMetaData.setStatus(status);
		}
		// Success is either "200" or "Success", compared without case.
		if (responseLoginMetaData.getStatus().getCode().equalsIgnoreCase("200") || responseLoginMetaData.getStatus().getCode().equalsIgnoreCase("Success")) {
			// A JSON round-trip re-reads the generic response as ResponseLogin so the typed result
			// fields can be reached.
			ResponseLogin responseLogin = gson.fromJson(gson.toJson(responseLoginMetaData), ResponseLogin.class);

			// access_token is preferred. If it is empty, the check below falls back to the token's
			// value: access_token "" with value "abc" gives accessToken "abc".
			if (responseLogin.getResult() != null && responseLogin.getResult().getToken() != null && DialogUtils5.isNotEmpty(responseLogin.getResult().getToken().getAccess_token())) {
				accessToken = responseLogin.getResult().getToken().getAccess_token();
			}

			sfoCode = responseLogin.getResult().getPostpaidSfoCode();;

			if (responseLogin.getResult() != null && responseLogin.getResult().getToken() != null && !DialogUtils5.isNotEmpty(responseLogin.getResult().getToken().getAccess_token())) {
				accessToken = responseLogin.getResult().getToken().getValue();
			}
			if (responseLogin.getResult().getJwtTokenResponse() != null)
				jwtToken = responseLogin.getResult().getJwtTokenResponse().getToken();

			agentType = responseLogin.getResult().getAgentType();
			ExceptionReporter.logDebug("eCaf", "LoginActivity >>JWT Token received", isDebugMode);
			ExceptionReporter.logDebug("eCaf", "LoginActivity >> Auth Token received", isDebugMode);

			returnResult();
		} else if ("INVALID_VERSION".equals(responseLoginMetaData.getStatus().getCode())) {
			updateUrl = responseLoginMetaData.getResult().toString();
			showUpdateDialog(updateUrl);


		} else if ("ALREADY_LOGGED_IN".equals(responseLoginMetaData.getStatus().getCode())) {
			alreadyLoggedIn = true;
			alertMessage = responseLoginMetaData.getStatus().getMessage();
			returnResult();

		} else {
			DialogUtils2.showMessage(this, responseLoginMetaData.getStatus().getMessage());
		}
	}

	/**
	 * A successful send stores the server's otpToken, which the verify request later echoes back,
	 * and only then reveals the OTP field.
	 */
	private void handleSendOtpResponse(OTPResponseBean responseSendOTPMetaData) {
		if (responseSendOTPMetaData.getStatus() == null) {
			Status status = new Status();
			status.setCode(responseSendOTPMetaData.getError().getErrorCode());
			status.setMessage(responseSendOTPMetaData.getError().getErrorMessage());
			responseSendOTPMetaData.setStatus(status);
		}
		if (responseSendOTPMetaData.getStatus().getCode().equalsIgnoreCase("200") || responseSendOTPMetaData.getStatus().getCode().equalsIgnoreCase("Success")) {
			otpToken = responseSendOTPMetaData.getResult();
			showOtpFields();
			Toast.makeText(this, "OTP sent successfully.", Toast.LENGTH_SHORT).show();
		} else {
			DialogUtils2.showMessage(this, responseSendOTPMetaData.getStatus().getMessage());
		}
	}

	/**
	 * Mirrors handleLoginResponse, except that the access token is taken from the token's value
	 * only and set only when that value is non-empty.
	 */
	private void handleVerifyOtpResponse(ResponseGlobalBean verifyOTPResponse) {
		if (verifyOTPResponse.getStatus() == null) {
			Status status = new Status();
			status.setCode(verifyOTPResponse.getError().getErrorCode());
			status.setMessage(verifyOTPResponse.getError().getErrorMessage());
			verifyOTPResponse.setStatus(status);
		}
		Gson gson = new Gson();
		if (verifyOTPResponse.getStatus().getCode().equalsIgnoreCase("200") || verifyOTPResponse.getStatus().getCode().equalsIgnoreCase("Success")) {
			VerifyOTPResponseBean responseLogin = gson.fromJson(gson.toJson(verifyOTPResponse), VerifyOTPResponseBean.class);
			agentType = responseLogin.getResult().getAgentType();
			if (responseLogin.getResult().getJwtTokenResponse() != null)
				jwtToken = responseLogin.getResult().getJwtTokenResponse().getToken();
			if (responseLogin.getResult() != null && responseLogin.getResult().getToken() != null && DialogUtils5.isNotEmpty(responseLogin.getResult().getToken().getValue())) {
				accessToken = responseLogin.getResult().getToken().getValue();
			}
			sfoCode = responseLogin.getResult().getPostpaidSfoCode();

			ExceptionReporter.logDebug("eCaf", "LoginActivity >>JWT Token received", isDebugMode);
			ExceptionReporter.logDebug("eCaf", "LoginActivity >>Auth Token received", isDebugMode);
			returnResult();
		} else if ("INVALID_VERSION".equals(verifyOTPResponse.getStatus().getCode())) {
			updateUrl = verifyOTPResponse.getResult().toString();
			showUpdateDialog(updateUrl);
		} else if ("ALREADY_LOGGED_IN".equals(verifyOTPResponse.getStatus().getCode())) {
			alreadyLoggedIn = true;
			alertMessage = verifyOTPResponse.getStatus().getMessage();
			returnResult();
		} else {
			DialogUtils2.showMessage(this, verifyOTPResponse.getStatus().getMessage());
		}
	}

	private void afterCreate() {
	}

	@Override
	public void onBackPressed() {
		// Back ends the whole process instead of returning to a previous screen.
		System.exit(0);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Accepting the dialog closes this screen and opens the given link with ACTION_VIEW, so a
	 * malformed link is only reported by the catch.
	 */
	public void showUpdateDialog(String url) {
		AlertDialogUtils.showOkDialogWithListener(this, getResources().getString(R.string.app_update), (dialog, which) -> {

			try {
				finish();
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivity(intent);
				dialog.dismiss();
			} catch (Exception e) {
				ExceptionReporter.reportError("eCaf", "LoginActivity >> downloadApp >> ok(onClick) >> Exception: " + e, isDebugMode, e);
			}

		});
	}

	@Override
	public void onClick(View v) {
		try {
			switch (v.getId()) {
				// Submit works in two steps per mode: the first valid press reveals the second
				// input, and the press after that sends the login.
				case R.id.btnLoginSubmit:
					// The cached master list is cleared on every submit, including presses that
					// only reveal a field.
					clearMasterList();
					AppUtils2.hideKeyboard(this);
					String identity = loginIdentity.getText().toString().trim();
					// The trimmed identity must be at least 8 characters and a mode must be set.
					// Otherwise the entry gets the empty or invalid toast.
					if (!TextUtils.isEmpty(identity) && (identity.trim()).length() >= 8 && inputMode != null) {
						switch (inputMode) {
							case OLM_ID:
								// A visible password field means the reveal step already ran, so
								// this press sends the id login.
								if (isViewVisible(passwordInput)) {
									performLogin(false);
								} else {
									passwordInput.setText("");
									passwordInput.setVisibility(View.VISIBLE);
									passwordDivider.setVisibility(View.VISIBLE);
									otpInput.setVisibility(View.GONE);
									resendButton.setVisibility(View.GONE);
								}
								break;
							case MOBILE_NUMBER:
								// The OTP field becomes visible only after a successful send
								// response, so a failed send leaves the next press sending again
								// rather than verifying.
								if (isViewVisible(otpInput)) {
									performLogin(false);
								} else {
									// The consent listener is started before the code is requested
									// so the incoming SMS can be caught.
									startSmsRetriever();
									sendOtp(loginIdentity.getText().toString().trim());
								}
								break;
						}
					} else {
						if (TextUtils.isEmpty(identity)) {
							Toast.makeText(LoginActivity.this, "Mobile Number/OlmId can not be Empty", Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(LoginActivity.this, "Please enter valid Mobile Number/OlmId", Toast.LENGTH_SHORT).show();
						}
					}
					break;

				// Resend clears the old code and requests a new one without restarting the SMS
				// consent listener.
				case R.id.btnResendOtp:
					AppUtils2.hideKeyboard(this);
					otpInput.setText("");
					sendOtp(loginIdentity.getText().toString().trim());
					break;

				case R.id.loginAPBButton:
					showApbFragment();
					break;

				case R.id.privatePolicy:
					openPrivacyPolicy();
					break;
			}
		} catch (Exception e) {
			// Exceptions from sendOtp or performLogin land here, so the progress dialog they may
			// have opened is closed.
			ProgressDialogUtils2.dismissProgressDialog(this);
			ExceptionReporter.reportError("eCaf", "LoginActivity >> onClick >> Exception: " + e, isDebugMode, e);
		}
	}

	private void showApbFragment() {
		FragmentManager manager = getSupportFragmentManager();
		APBControllerFragment apbFragment = new APBControllerFragment();
		manager.beginTransaction()
				.replace(R.id.container, apbFragment)
				.commit();
	}

	/**
	 * A blank number only shows a toast; otherwise a progress dialog stays up until the SEND_OTP
	 * response arrives.
	 */
	public void sendOtp(String olmId) throws JSONException {
		if (!AppUtils2.isBlank(olmId)) {
			ProgressDialogUtils2.showProgressDialog(this);
			new EcafApiService2(this).sendOtp(RequestConfig.SEND_OTP, olmId, this);
		} else
			Toast.makeText(this, "Please enter mobile number", Toast.LENGTH_SHORT).show();
	}

	/**
	 * isForced is false for normal submits and true only on the retry after an already-logged-in
	 * answer.
	 */
	public void performLogin(boolean isForced) {
		try {
			// The listener is attached again on each call, so after the first login attempt the
			// keyboard's Done action on the password field triggers submit.
			passwordInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
				@Override
				public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
					boolean handled = false;
					if (actionId == EditorInfo.IME_ACTION_DONE) {
						submitButton.performClick();
						handled = true;
					}
					return handled;
				}
			});

			// The numeric versionCode is sent as the app version for both login paths.
			int version = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;
			switch (inputMode) {
				case OLM_ID:
					if (!loginIdentity.getText().toString().isEmpty() && !passwordInput.getText().toString().isEmpty()) {
						ProgressDialogUtils2.showProgressDialog(this);
						// Id and password are trimmed, and isForced travels as the text "true" or
						// "false".
						new EcafApiService2(this).fetchToken(RequestConfig.OLM_ID_LOGIN, loginIdentity.getText().toString().trim(), passwordInput.getText().toString().trim(), String.valueOf(version), String.valueOf(isForced), this);
					} else Toast.makeText(this, "Please enter UserName/Password", Toast.LENGTH_SHORT).show();
					break;

				case MOBILE_NUMBER:
					if (!AppUtils2.isBlank(loginIdentity.getText().toString().trim()) && !AppUtils2.isBlank(otpInput.getText().toString().trim())) {
						ProgressDialogUtils2.showProgressDialog(this);
						VerifyOTPRequestBean verifyOtpRequest = new VerifyOTPRequestBean();
						verifyOtpRequest.setMsisdn(loginIdentity.getText().toString().trim());
						verifyOtpRequest.setOtpToken(otpToken);
						verifyOtpRequest.setOtp(otpInput.getText().toString().trim());
						HashMap<String, String> parameters = new HashMap<>();
						// These request parameters travel inside the verify bean along with the
						// number, the stored otpToken and the typed code.
						parameters.put("grant_type", "client_credentials");
						parameters.put("appVersion", String.valueOf(version));
						parameters.put("isForced", String.valueOf(isForced));
						verifyOtpRequest.setParameters(parameters);

						new EcafApiService2(this).verifyOtp(RequestConfig.VERIFY_OTP, String.valueOf(version), verifyOtpRequest, this);
					} else
						Toast.makeText(this, "Please enter Mobile Number/OTP", Toast.LENGTH_SHORT).show();
					break;
			}
		} catch (Exception e) {
			ExceptionReporter.reportError("eCaf", "LoginActivity >> onClick >> Exception: " + e, isDebugMode, e);
		}
	}

	private void showOtpFields() {
		otpInput.setText("");
		otpInput.setVisibility(View.VISIBLE);
		resendButton.setVisibility(View.VISIBLE);
		passwordDivider.setVisibility(View.VISIBLE);

		passwordInput.setVisibility(View.GONE);
	}

	private boolean isViewVisible(View view) {
		return view.getVisibility() == View.VISIBLE;
	}

	/**
	 * Writing null under "master_list" drops the cached list so it is rebuilt after login.
	 */
	private void clearMasterList() {
		LocationPreferences.getInstance(this, "eCaf_prefs", Context.MODE_PRIVATE).putString("master_list", null);
	}

	/**
	 * The code is filled in only while the OTP field is shown, so an SMS arriving after the field
	 * is hidden changes nothing.
	 */
	public void fillOtp(String otp) {
		if (otpInput.getVisibility() == View.VISIBLE) {
			otpInput.setText(otp);
		}
	}

	/**
	 * Either asks to force a login or finishes it: it saves tokens and the user id, fetches the
	 * dynamic LOB list, and navigates once the sync reports success.
	 */
	private void returnResult() {
		try {

			if (alreadyLoggedIn) {
				// The flag is cleared before the dialog, so the forced retry is treated as a
				// normal login unless the server answers ALREADY_LOGGED_IN again.
				alreadyLoggedIn = false;
				AlertDialogUtils.showAlert(LoginActivity.this, 0, alertMessage, "Ok", "Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						performLogin(true);
					}
				}, (dialog, which) -> dialog.dismiss());

			} else {
				prefs.putString("agent_type", agentType);
				prefs.putString("access_token", accessToken);
				prefs.putString("sfo_code", sfoCode);
				// The JWT is written only when non-blank, so a login without one keeps any
				// previously stored value.
				if (!AppUtils2.isBlank(jwtToken)) {
					prefs.putString("jwt_token", jwtToken);
				}
				String tempOlmId = prefs.getString("olm_id");

				// Save the OLM Id
				String olmId = loginIdentity.getText().toString();

				ExceptionReporter.logDebug("eCaf", "LoginActivity >> Current OlmId: " + olmId, isDebugMode);

				ExceptionReporter.logDebug("eCaf", "LoginActivity >> Previous OlmId: " + tempOlmId, isDebugMode);

				// The ids are compared without case, and a blank value on either side counts as a
				// different user. For example, stored "ab12cd34" and typed "AB12CD34" count as the
				// same user.
				sameOlmId = (!AppUtils2.isBlank(olmId)) && (!AppUtils2.isBlank(tempOlmId)) && olmId.equalsIgnoreCase(tempOlmId);

				// Clear the stored data if the user changes
				if (!sameOlmId) {
					ExceptionReporter.logDebug("eCaf", "LoginActivity >> OlmIds Differ", isDebugMode);
					// A different user loses the stored store id, Aadhaar value, LAPU number and
					// session.
					prefs.putString("store_id", null);
					prefs.putString("agent_aadhaar", null);
					prefs.putString("lapu_number", null);
					AppUtils2.clearSession(this);
				}
				prefs.putString("olm_id", olmId);
				// The LAPU number is cleared on every login, even for the same user.
				prefs.putString("lapu_number", null); // clear the LAPU Number

				// This is read after the possible clearing, so it is null whenever the user
				// changed, which rules out the finish-only branch below.
				storeId = prefs.getString("store_id");
				ExceptionReporter.logDebug("eCaf", "LoginActivity >> Previous StoreId: " + storeId, isDebugMode);

				AppUtils2.resetPreferenceFlags(this, false);

				ProgressDialogUtils2.showProgressDialog(this);

				// Dynamic LOB
				new EcafApiService2(this).fetchDynamicLob(RequestConfig.FETCH_DYNAMIC_LOB, this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName, new WebServiceCallback() {
					@Override
					public void onWebServiceFailed(RequestConfig config, Object tag, String error, String message) {
						ExceptionReporter.logDebug("eCaf", "LoginActivity >> fetchDynamicLob >> failure case: " + message, isDebugMode);
						Toast.makeText(LoginActivity.this, " Failure in case of Fetch dynamic lob API", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onWebServiceSuccess(RequestConfig config, Object tag) {
						DynamicLobResponse response = (DynamicLobResponse) tag;

						if (response != null && response.getDynamicLobData() != null) {

							try {
								// The whole LOB response is stored as JSON under "dynamicRoles"
								// before the sync starts.
								AppDatabase.getInstance(LoginActivity.this).saveUser(new Gson().toJson(response),
										"dynamicRoles");

								syncManager.startLogin(new ResultCallback3<String, String>() {
									@Override
									public void onResult(String requestData) {
										// Navigation happens only on a "success" result; any other
										// result leaves this screen open.
										if (requestData.equalsIgnoreCase("success")) {
											LocationPreferences pref = LocationPreferences.getInstance(MyApplication.getInstance2(), "eCaf_prefs", Context.MODE_PRIVATE);
											pref.putBoolean("cache_clear", true);
											// The order matters: an app intent is handled first,
											// then a returning user with a saved store just
											// returns RESULT_OK, and otherwise the home screen is
											// chosen.
											if (intentHandler.handleAppIntent(launchIntent)) {
												intentHandler.handleExternalAppIntent();
											} else if (!AppUtils2.isBlank(storeId) && sameOlmId) {
												// Don't open Home Page
												setResult(RESULT_OK);
												finish();
											} else {
												// Any profile other than "Legacy" opens the home
												// menu. Profiles [Legacy, X] open the menu, while
												// [Legacy] alone falls through to openHome.
												for (DynamicLobData dynamicLobData : response.getDynamicLobData()) {
													if (!dynamicLobData.getProfile().equalsIgnoreCase("Legacy")) {
														AppUtils2.openHomeMenu(LoginActivity.this);
														finishAffinity();
														return;
													}
												}
												AppUtils2.openHome(LoginActivity.this);
												finishAffinity();
											}
										}
									}
								});
							} catch (Exception e) {
								Toast.makeText(LoginActivity.this, "Error in saving dynamic lob.", Toast.LENGTH_SHORT).show();
							}
						} else if (response != null && response.getStatus() != null)
							AlertDialogUtils.showOkDialogWithListener(LoginActivity.this, response.getStatus().getMessage(), (dialog, which) -> dismissDialog(dialog, which));
						else {
							Toast.makeText(LoginActivity.this, "Failure in case of Fetch dynamic lob API", Toast.LENGTH_SHORT).show();
						}
					}

					private static void dismissDialog(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
			}
		} catch (Exception e) {
			ExceptionReporter.reportError("eCaf", "LoginActivity >> returnResult >> Exception: " + e, isDebugMode, e);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		registerSmsReceiver();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The receiver is unregistered here to match its registration in each onResume.
		smsReceiver.getSmsLiveData().call();
		unregisterReceiver(smsReceiver);
	}

	private void registerSmsReceiver() {
		// The receiver and its observer are created only once, while the broadcast registration
		// below is repeated on every resume.
		if (smsReceiver == null) {
			smsReceiver = new SmsBroadcastReceiver();
			smsReceiver.getSmsLiveData().observe(this, new Observer<Intent>() {
				@Override
				public void onChanged(Intent intent) {
					if (intent != null) {
						// The consent intent carried by the broadcast is launched with request
						// code 5555, which onActivityResult matches.
						startActivityForResult(intent, 5555);
					}
				}
			});
		}
		IntentFilter intentFilter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
		// Passing SmsRetriever.SEND_PERMISSION limits the broadcast to senders that hold that
		// permission.
		registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);
	}

	private void openPrivacyPolicy() {
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-portal.example:9443/policy/"));
		startActivity(browserIntent);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 5555 && resultCode == RESULT_OK) {
			// The consent screen returns the full SMS body under this extra.
			String smsMessage = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
			fillOtp(extractOtp(smsMessage));
		}
	}

	private String extractOtp(String message) {

		// The template must match the SMS text exactly, apart from the placeholder.
		String pat = "Your OTP for eCaf login is : $OTP. Examplecom never calls you to ask for OTP/Password details. Please do not share the details with anyone.";

		// The placeholder becomes a six-digit pattern and the whole template is compiled as a
		// regex, so its dots match any character.
		pat = pat.replace("$OTP", "\\d{6}");

		Pattern p = Pattern.compile(pat);
		Matcher m = p.matcher(message);
		String otp = "";
		// Each template match is searched for its first six-digit run, and the last match wins. A
		// message with code 123456 gives "123456", while a message not matching the template gives
		// "".
		while (m.find()) {
			String msg = m.group(0);
			p = Pattern.compile("\\d{6}");
			Matcher mm = p.matcher(msg);
			if (mm.find()) {
				otp = mm.group();
			}
		}
		return otp;
	}

	public void startSmsRetriever() {
		// A null sender lets the consent prompt accept a message from any number, and the result
		// arrives through the SMS_RETRIEVED broadcast registered in onResume.
		Task<Void> task = SmsRetriever.getClient(this).startSmsUserConsent(null);
		task.addOnSuccessListener(new OnSuccessListener<Void>() {
			@Override
			public void onSuccess(Void aVoid) {
				ExceptionReporter.logDebug("eCaf", "LoginActivity >> onSuccess >> Message: SMS Retriever starts", isDebugMode);
			}
		});

		task.addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(Exception e) {
				ExceptionReporter.logDebug("eCaf", "LoginActivity >> onSuccess >> Message: SMS Retriever failed", isDebugMode);
			}
		});
	}
}
