/*
 * Shows a customer's account proof card (name, account number, IFSC, photo) with a language
 * spinner, and lets the user download the proof to a file, print it, open the saved file, or
 * finish the host activity. Download and print both go through downloadProof, which checks a
 * storage permission that depends on the SDK level, requires a chosen language, and submits a
 * DownloadCustomerProofTask to a single-thread executor. The result comes back as a
 * DownloadCustomerProofEvent on the Otto bus to onCustProofDownloaded. There, the isProofToPrint
 * flag set before the request decides whether the payload is printed or saved. The fragment is
 * registered on the bus in onCreateView and unregistered in onDestroyView, and
 * Companion.getInstance builds the arguments that init reads.
 */
package com.zalmevex.apblib.physicalproof.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.databinding.FragPhysicalProofBinding;
import com.zalmevex.apblib.physicalproof.data.AuthData;
import com.zalmevex.apblib.physicalproof.data.DownloadCustomerProofRequestDto;
import com.zalmevex.apblib.physicalproof.data.DownloadCustomerProofResponseDto;
import com.zalmevex.apblib.physicalproof.event.DownloadCustomerProofEvent;
import com.zalmevex.apblib.physicalproof.response.DownloadCustomerProofResponse;
import com.zalmevex.apblib.physicalproof.task.DownloadCustomerProofTask;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.ActivityUtils;

import java.io.File;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import com.squareup.otto.Subscribe;
import unnamed.PairFactory;
import androidx.print.PrintHelper;
import kotlin.jvm.internal.Reflection;

/**
 * Handles its own button clicks through onClick, since init registers this fragment as the
 * listener on all four clickable views.
 */
public final class FragmentCustomerProof extends FragmentAPBBase implements View.OnClickListener {

	/**
	 * Holds the argument keys, the language tables and the getInstance factory.
	 */
	public static final Companion Companion = new Companion(null);

	private static final String EXTRA_AUTH_DATE = "customerAccountInfo";
	private static final String EXTRA_CUST_NO = "customerNumber";
	private static final String SUB_FOLDER = "PhysicalProof";
	/**
	 * Maps spinner labels to the language codes sent in the request; Kotlin's mapOf keeps
	 * insertion order, so the key list is English then Hindi.
	 */
	private static final Map<String, String> LANGUAGE_MAP = MapsKt.mapOf(PairFactory.of("English", "EN"), PairFactory.of("Hindi", "HI"));
	/**
	 * Fixes the index order shared by the spinner adapter and downloadProof: position 0 gives
	 * "EN", position 1 gives "HI".
	 */
	private static final List<String> LANGUAGE_KEYS_LIST = CollectionsKt.toList(LANGUAGE_MAP.keySet());
	private FragPhysicalProofBinding _binding;

	/**
	 * Base64 payload cached for printing; null means a print tap must fetch first, and a
	 * download-to-save clears it.
	 */
	private String mProofData;
	/**
	 * Set only after a bitmap reaches PrintHelper; the spinner listener resets it when the
	 * language changes.
	 */
	private boolean isPrinted;
	/**
	 * Set before each request and read when the response event arrives, to route it to print or
	 * save.
	 */
	private boolean isProofToPrint;
	/**
	 * Path returned by saveFileOnDevice; it stays null until the first save.
	 */
	private String mFilePath;
	/**
	 * True after a new spinner selection; saveFile clears it, which blocks repeated downloads of
	 * the same language.
	 */
	private boolean mSelectorPositionChange;
	/**
	 * -1 means no language is selected, and downloadProof then refuses to send a request.
	 */
	private int mSelectedLanguage = -1;
	private String mCustNumber;
	private String mAccountNumber;

	/**
	 * Requests a download only when nothing has been saved yet or the language changed since the
	 * last save. Example: after saving in English, a second tap shows error_aoc_download;
	 * selecting Hindi allows a new download.
	 */
	private final void doDownloadPhysicalProof() {
		// Cleared so that the response is saved rather than printed.
		isProofToPrint = false;
		if (mFilePath == null) {
			downloadProof();
			return;
		}
		if (mSelectorPositionChange) {
			downloadProof();
			return;
		}
		Util.showToastS(getString(R.string.error_aoc_download));
	}

	/**
	 * Reprints the cached payload unless none is cached, or the language changed and nothing has
	 * been printed since. A new language leads to one fetch; after that print succeeds, isPrinted
	 * is true, so later taps reuse mProofData.
	 */
	private final void doPrintPhysicalAddress() {
		if (mProofData == null) {
			isProofToPrint = true;
			downloadProof();
			return;
		}
		if (mSelectorPositionChange && !isPrinted) {
			isProofToPrint = true;
			downloadProof();
			return;
		}
		print();
	}

	/**
	 * Permission depends on the SDK level: READ_MEDIA_IMAGES on 33 and up, READ_EXTERNAL_STORAGE
	 * on 30–32, WRITE_EXTERNAL_STORAGE below 30. Request code 105 links the request to
	 * onRequestPermissionsResult, which calls this method again once the permission is granted.
	 */
	private final void downloadProof() {
		if (Build.VERSION.SDK_INT >= 30) {
			if (Build.VERSION.SDK_INT >= 33) {
				if (!PermissionUtil.checkPermission(getActivity(), "android.permission.READ_MEDIA_IMAGES")) {
					PermissionUtil.getPermission(this, "android.permission.READ_MEDIA_IMAGES", getString(R.string.explain_storage_permission), 105);
					return;
				}
			} else if (!PermissionUtil.checkPermission(getActivity(), "android.permission.READ_EXTERNAL_STORAGE")) {
				PermissionUtil.getPermission(this, "android.permission.READ_EXTERNAL_STORAGE", getString(R.string.explain_storage_permission), 105);
				return;
			}
		} else if (!PermissionUtil.checkPermission(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
			PermissionUtil.getPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE", getString(R.string.explain_storage_permission), 105);
			return;
		}
		int selectedLanguage = mSelectedLanguage;
		String errorText = "Select Language to proceed";
		// With no language chosen, the spinner shows an error and no request is sent.
		if (selectedLanguage == -1) {
			getBinding().include.spinnerCustomerProofCardLanguage.setError(errorText);
			return;
		}
		// String.valueOf turns a missing map entry into the text "null" instead of throwing.
		String language = String.valueOf(LANGUAGE_MAP.get(LANGUAGE_KEYS_LIST.get(mSelectedLanguage)));
		String custNumber = mCustNumber;
		// Kotlin lateinit check; init assigns mCustNumber through String.valueOf, so after init it
		// is never null (a missing argument becomes "null").
		if (mCustNumber == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mCustNumber");
			custNumber = null;
		}
		// True for a download and false for a print, so the request tells the server which use is
		// intended.
		boolean isPhysicalAddressRequired = !isProofToPrint;
		String customerNumber = mCustNumber;
		if (mCustNumber == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mCustNumber");
			customerNumber = null;
		}
		// The customer number fills both the second and the fourth constructor argument.
		DownloadCustomerProofRequestDto requestDTO = new DownloadCustomerProofRequestDto(language, custNumber, isPhysicalAddressRequired, customerNumber);
		requestDTO.setChannel("RAPP");
		requestDTO.setCustType("SBA");
		requestDTO.setFeSessionId(Util.getFeSessionId());
		requestDTO.setVer(Constants.DEFAULT_VERSION);
		// The loading dialog is dismissed in onCustProofDownloaded. The single-thread executor
		// runs taps made in quick succession one after another.
		DialogUtil.showLoadingDialog(getContext());
		ThreadUtils.getSingleThreadedExecutor().submit(new DownloadCustomerProofTask(requestDTO));
	}

	/**
	 * toString() drops the UnderlineSpan, so the returned text is plain; init adds the underline
	 * through the paint flag instead.
	 */
	private final String getViewFileTextUnderline() {
		String data = getString(R.string.apb_view_file);
		Intrinsics.checkNotNullExpressionValue(data, "getString(com.zalmevex.apb\u2026b.R.string.apb_view_file)");
		SpannableString builder = new SpannableString(data);
		builder.setSpan(new UnderlineSpan(), 0, data.length(), 0);
		String spannable = builder.toString();
		Intrinsics.checkNotNullExpressionValue(spannable, "spannedText.toString()");
		return spannable;
	}

	/**
	 * Reads the arguments and fills the card. If AuthData is missing it finishes the activity and
	 * shows a toast, but it keeps going and fills the views with null values.
	 */
	private final void init() {
		Object value;
		Typeface tfBold = Util.getTondoBoldTypeFace(getContext());
		Typeface tfRegular = Util.getTondoRegularTypeFace(getContext());
		Bundle bundle = getArguments();
		String photo = null;
		if (bundle == null) {
			value = null;
		} else {
			value = bundle.getParcelable(EXTRA_AUTH_DATE);
		}
		AuthData authData = (AuthData) value;
		if (authData == null) {
			Activity activity = getActivity();
			if (activity != null) {
				activity.finish();
			}
			Util.showToastS(getString(R.string.something_went_wrong));
		}
		// bundle.getString defaults to an empty string when the key is absent.
		mCustNumber = String.valueOf(bundle == null ? null : bundle.getString(EXTRA_CUST_NO, ""));
		String accountNumber = mCustNumber;
		if (authData == null) {
			value = null;
		} else {
			value = authData.getAccountNumber();
		}
		// Falls back to the customer number when AuthData or its account number is null; the
		// result names the saved file in saveFile.
		if (value == null) {
			accountNumber = mCustNumber;
			if (accountNumber == null) {
				Intrinsics.throwUninitializedPropertyAccessException("mCustNumber");
				accountNumber = null;
			}
		} else {
			accountNumber = authData.getAccountNumber();
		}
		mAccountNumber = accountNumber;
		getBinding().btnCustomerProofDone.setTypeface(tfBold);
		getBinding().include.tvCustomerProofCardTitle.setTypeface(tfBold);
		TextView viewFileText = getBinding().include.tvCustomerProofViewfile;
		viewFileText.setTypeface(tfRegular);
		viewFileText.setText(getViewFileTextUnderline());
		// Sets the underline here because getViewFileTextUnderline returns unstyled text.
		viewFileText.setPaintFlags(viewFileText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		TextView titleText = getBinding().tvCustomerProofTitle;
		titleText.setTypeface(tfBold);
		titleText.setText(getText(R.string.apb_proof_frag_title));
		TextView nameText = getBinding().include.cardCustomerProofData.tvCustomerProofName;
		nameText.setTypeface(tfBold);
		nameText.setText(getString(R.string.apb_cust_name, authData == null ? null : authData.getName()));
		TextView accountNoText = getBinding().include.cardCustomerProofData.tvCustomerProofAccountNo;
		accountNoText.setTypeface(tfRegular);
		accountNoText.setText(getString(R.string.apb_cust_acc_no, authData == null ? null : authData.getAccountNumber()));
		TextView ifscText = getBinding().include.cardCustomerProofData.tvCustomerProofIfsc;
		ifscText.setTypeface(tfRegular);
		ifscText.setText(getString(R.string.apb_cust_ifsc, authData == null ? null : authData.getIfscCode()));
		if (authData != null) {
			photo = authData.getPhoto();
		}
		setCustomerImage(photo);
		getBinding().include.imgbtnCustomerProofPrint.setOnClickListener(this);
		getBinding().include.imgbtnCustomerProofDownload.setOnClickListener(this);
		getBinding().btnCustomerProofDone.setOnClickListener(this);
		getBinding().include.tvCustomerProofViewfile.setOnClickListener(this);
		// The adapter uses LANGUAGE_KEYS_LIST, so spinner positions line up with the map lookup in
		// downloadProof.
		ArrayAdapter arrayAdapter = new ArrayAdapter(requireContext(), R.layout.spinner_item, LANGUAGE_KEYS_LIST);
		getBinding().include.spinnerCustomerProofCardLanguage.setAdapter(arrayAdapter);
		getBinding().include.spinnerCustomerProofCardLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
				// Reselecting the same position is ignored. A new position marks earlier data as
				// stale: it hides the view-file link (8 is GONE) and allows a fresh download or
				// print.
				if (position != FragmentCustomerProof.this.mSelectedLanguage && position >= 0) {
					FragmentCustomerProof.this.mSelectedLanguage = position;
					FragmentCustomerProof.this.mSelectorPositionChange = true;
					FragmentCustomerProof.this.isPrinted = false;
					FragmentCustomerProof.this.getBinding().include.tvCustomerProofViewfile.setVisibility(8);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
				// Going back to -1 makes downloadProof ask for a language again.
				FragmentCustomerProof.this.mSelectedLanguage = -1;
			}
		});
	}

	/**
	 * Does nothing until a file has been saved. It shares the file through FileProvider with flag
	 * 1 (grant read URI permission) so the chosen viewer can open it. Any exception, such as
	 * getUriForFile rejecting a path the provider does not cover, is logged and not rethrown.
	 */
	private final void openPDFFile() {
		String filePath = mFilePath;
		if (filePath != null) {
			try {
				File pdfFile = new File(filePath);
				Uri uri = FileProvider.getUriForFile(APBLibApp.context, Util.getAppAuthority(), pdfFile);
				Intrinsics.checkNotNullExpressionValue(uri, "getUriForFile(APBLibApp.\u2026tAppAuthority(), pdfFile)");
				Intent intent = new Intent();
				intent.setAction("android.intent.action.VIEW");
				intent.setFlags(1);
				intent.setDataAndType(uri, getString(R.string.apb_pdf_application));
				Intent viewerIntent = Intent.createChooser(intent, getString(R.string.apb_chooser_title));
				ActivityUtils activityUtils = ActivityUtils.INSTANCE;
				FragmentActivity requireActivity = requireActivity();
				Intrinsics.checkNotNullExpressionValue(viewerIntent, "viewerIntent");
				activityUtils.startSecureActivity(requireActivity, viewerIntent);
			} catch (Exception e) {
				LogUtils.errorLog(Reflection.getOrCreateKotlinClass(FragmentCustomerProof.class).getSimpleName(), e.toString());
			}
		}
	}

	/**
	 * Decodes mProofData with Base64 flag 0 (DEFAULT) into a bitmap and prints it scaled to fit.
	 * isPrinted is set only when decoding yields a bitmap; bad Base64 input throws and is logged.
	 */
	private final void print() {
		if (requireContext() != null) {
			try {
				PrintHelper pdfPrinter = new PrintHelper(requireContext());
				pdfPrinter.setScaleMode(PrintHelper.SCALE_MODE_FIT);
				byte[] decodedString = Base64.decode(mProofData, 0);
				if (decodedString != null) {
					byte[] bytes = decodedString;
					Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
					if (bmp != null) {
						pdfPrinter.printBitmap(getString(R.string.apb_proof_frag_title), bmp);
						isPrinted = true;
					}
				}
			} catch (Exception e) {
				LogUtils.errorLog(Reflection.getOrCreateKotlinClass(FragmentCustomerProof.class).getSimpleName(), e.getMessage());
			}
		}
	}

	/**
	 * Writes the payload under PhysicalProof as the account number plus ".pdf", so account "1234"
	 * gives "1234.pdf". It then shows the path in a toast, shows the view-file link, and clears
	 * the change flag.
	 */
	private final void saveFile(String pdfBase64) {
		String subFolder = SUB_FOLDER;
		String accountNumber = mAccountNumber;
		if (accountNumber == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mAccountNumber");
			accountNumber = null;
		}
		mFilePath = Util.saveFileOnDevice(subFolder, Intrinsics.stringPlus(accountNumber, ".pdf"), pdfBase64);
		Util.showToastS(getString(R.string.apb_file_location, mFilePath));
		getBinding().include.tvCustomerProofViewfile.setVisibility(0);
		mSelectorPositionChange = false;
	}

	/**
	 * Hides the photo when it is absent or when its bytes do not decode to a bitmap.
	 */
	private final void setCustomerImage(String photoBase64) {
		if (photoBase64 == null) {
			getBinding().include.cardCustomerProofData.imgvCustomerProofCustImg.setVisibility(8);
			return;
		}
		byte[] decodeString = Base64.decode(photoBase64, 0);
		Bitmap bitmap = BitmapFactory.decodeByteArray(decodeString, 0, decodeString.length);
		if (bitmap != null) {
			getBinding().include.cardCustomerProofData.imgvCustomerProofCustImg.setImageBitmap(bitmap);
		} else {
			getBinding().include.cardCustomerProofData.imgvCustomerProofCustImg.setVisibility(8);
		}
	}

	/**
	 * Dispatches on view id: download, print, done finishes the host activity, and view-file opens
	 * the saved file; any other id is ignored.
	 */
	@Override
	public void onClick(View v) {
		if (v != null && v.getId() == R.id.imgbtn_customer_proof_download) {
			doDownloadPhysicalProof();
		} else {
			if (v != null && v.getId() == R.id.imgbtn_customer_proof_print) {
				doPrintPhysicalAddress();
				return;
			}
			if (!(v != null && v.getId() == R.id.btn_customer_proof_done)) {
				if (v != null && v.getId() == R.id.tv_customer_proof_viewfile) {
					openPDFFile();
					return;
				}
				return;
			}
			Activity activity = getActivity();
			if (activity != null) {
				Activity hostActivity = activity;
				hostActivity.finish();
			}
		}
	}

	/**
	 * Registers on the bus before inflating, so the task's event can reach onCustProofDownloaded;
	 * onDestroyView undoes the registration.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		BusProvider.getInstance().register(this);
		this._binding = FragPhysicalProofBinding.inflate(inflater, container, false);
		ConstraintLayout root = getBinding().getRoot();
		Intrinsics.checkNotNullExpressionValue(root, "binding.root");
		return root;
	}

	/**
	 * Dismisses the dialog first and requires a non-null response; checkNotNull throws otherwise.
	 * On failure, or on success without a pdfBase64, it shows the server message or a generic
	 * error toast.
	 */
	@Subscribe
	public final void onCustProofDownloaded(DownloadCustomerProofEvent downloadCustomerProofEvent) {
		Intrinsics.checkNotNullParameter(downloadCustomerProofEvent, "event");
		DialogUtil.dismissLoadingDialog();
		DownloadCustomerProofResponse response = downloadCustomerProofEvent.getResponse();
		Intrinsics.checkNotNull(response);
		if (response.isSuccessful()) {
			DownloadCustomerProofResponseDto responseDto = response.getResponseDto();
			if (responseDto != null && responseDto.getData() != null) {
				String pdfBase64 = responseDto.getData().getPdfBase64();
				if (pdfBase64 != null) {
					// The print path caches the payload so later print taps reuse it; the save
					// path clears the cache, so the next print fetches again.
					if (isProofToPrint) {
						mProofData = pdfBase64;
						print();
					} else {
						mProofData = null;
						saveFile(pdfBase64);
					}
				} else {
					String messageText = response.getMessageText();
					if (messageText == null) {
						messageText = getString(R.string.something_went_wrong);
						Intrinsics.checkNotNullExpressionValue(messageText, "getString(R.string.something_went_wrong)");
					}
					Util.showToastS(messageText);
				}
			} else {
				String messageText = response.getMessageText();
				if (messageText == null) {
					messageText = getString(R.string.something_went_wrong);
					Intrinsics.checkNotNullExpressionValue(messageText, "getString(R.string.something_went_wrong)");
				}
				Util.showToastS(messageText);
			}
		} else {
			String messageText = response.getMessageText();
			if (messageText == null) {
				messageText = getString(R.string.something_went_wrong);
				Intrinsics.checkNotNullExpressionValue(messageText, "getString(R.string.something_went_wrong)");
			}
			Util.showToastS(messageText);
		}
	}

	/**
	 * Calls Util.deleteAOCFileFromDevice, stops receiving bus events, and drops the binding; any
	 * getBinding call after this throws.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		Util.deleteAOCFileFromDevice();
		BusProvider.getInstance().unregister(this);
		this._binding = null;
	}

	/**
	 * A grant (0 is PERMISSION_GRANTED) retries downloadProof. A denial, or an empty result from a
	 * cancelled request, stores a preference flag keyed by the permission name and asks again with
	 * the explanation text.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		Intrinsics.checkNotNullParameter(permissions, "permissions");
		Intrinsics.checkNotNullParameter(grantResults, "grantResults");
		if (requestCode == 105) {
			if (!(grantResults.length == 0)) {
				if (grantResults[0] == 0) {
					downloadProof();
					return;
				}
			}
			if (Build.VERSION.SDK_INT >= 30) {
				if (Build.VERSION.SDK_INT >= 33) {
					APBSharedPrefrenceUtil.putBoolean("android.permission.READ_MEDIA_IMAGES", true);
					PermissionUtil.getPermission(this, "android.permission.READ_MEDIA_IMAGES", getString(R.string.explain_storage_permission), 105);
				} else {
					APBSharedPrefrenceUtil.putBoolean("android.permission.READ_EXTERNAL_STORAGE", true);
					PermissionUtil.getPermission(this, "android.permission.READ_EXTERNAL_STORAGE", getString(R.string.explain_storage_permission), 105);
				}
			} else {
				APBSharedPrefrenceUtil.putBoolean("android.permission.WRITE_EXTERNAL_STORAGE", true);
				PermissionUtil.getPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE", getString(R.string.explain_storage_permission), 105);
			}
		}
	}

	/**
	 * Calls init only after the view exists, because init depends on the binding.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		init();
	}

	/**
	 * Throws a NullPointerException outside the interval between onCreateView and onDestroyView.
	 */
	private final FragPhysicalProofBinding getBinding() {
		FragPhysicalProofBinding fragPhysicalProofBinding = this._binding;
		Intrinsics.checkNotNull(fragPhysicalProofBinding);
		return fragPhysicalProofBinding;
	}

	@Override
	public CreationExtras getDefaultViewModelCreationExtras() {
		return super.getDefaultViewModelCreationExtras();
	}

	/**
	 * Both analytics names are null for this screen.
	 */
	@Override
	public FirebaseJourneyName getEventJourneyName() {
		return null;
	}

	@Override
	public FirebaseScreenName getEventScreenName() {
		return null;
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}

		public final String getEXTRA_AUTH_DATE() {
			return FragmentCustomerProof.EXTRA_AUTH_DATE;
		}

		public final String getEXTRA_CUST_NO() {
			return FragmentCustomerProof.EXTRA_CUST_NO;
		}

		public final String getSUB_FOLDER() {
			return FragmentCustomerProof.SUB_FOLDER;
		}

		public final List<String> getLANGUAGE_KEYS_LIST() {
			return FragmentCustomerProof.LANGUAGE_KEYS_LIST;
		}

		public final Map<String, String> getLANGUAGE_MAP() {
			return FragmentCustomerProof.LANGUAGE_MAP;
		}

		/**
		 * Requires non-null AuthData; customerNumber may be null, and init then stores it as
		 * "null". The keys used here match the ones init reads back.
		 */
		public final FragmentCustomerProof getInstance(AuthData data, String customerNumber) {
			Intrinsics.checkNotNullParameter(data, "data");
			FragmentCustomerProof frag = new FragmentCustomerProof();
			Bundle args = new Bundle();
			args.putParcelable(getEXTRA_AUTH_DATE(), data);
			args.putString(getEXTRA_CUST_NO(), customerNumber);
			frag.setArguments(args);
			return frag;
		}
	}
}
