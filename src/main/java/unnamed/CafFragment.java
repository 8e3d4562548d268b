/*
 * Hosts a chain of customer application forms as child fragments in one container and carries
 * their data beans between them. The first form gets the beans from this fragment's arguments.
 * After that, each child reports through the ChildFragmentListener2 callbacks:
 * onChildFragmentSaveData stores the values and forwards a full snapshot to the parent listener.
 * onChildFragmentInteraction stores the values, starts uploads of captured images, and either
 * opens the next form, pops the back stack, or hands the finished data to the parent. Shared state
 * lives in the TransactionBean and TempDetailsBean singletons, and setListener must be called
 * before any child reports, because every forward to the parent goes through that listener.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.AddressBean;
import com.android.postpaid_jk.beans.BaseImageDetailsBean;
import com.android.postpaid_jk.beans.CorporateBean;
import com.android.postpaid_jk.beans.ForeignNationalDetailsBean;
import com.android.postpaid_jk.beans.ImageBean;
import com.android.postpaid_jk.beans.ImageDetailsBean;
import com.android.postpaid_jk.beans.MNPBean;
import com.android.postpaid_jk.beans.PaymentDetailsBean;
import com.android.postpaid_jk.beans.PersonalDetailsBean;
import com.android.postpaid_jk.beans.SelectedMyPlanBean;
import com.android.postpaid_jk.beans.TempDetailsBean;
import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.beans.TransactionMasterRef;
import com.android.postpaid_jk.beans.WatermarkDetailsImageBean;
import com.android.postpaid_jk.customForm.AadhaarAdditionalDetailsButterflyFragment;
import com.android.postpaid_jk.customForm.AadhaarOfficeDetailsButterflyFragment;
import com.android.postpaid_jk.customForm.beans.POIPOADetailsBean;
import com.android.postpaid_jk.customForm.validateForm.CompanyIDButterflyFragment;
import com.android.postpaid_jk.nonadhaarbutterfly.FetchLocationWrapper;
import com.android.postpaid_jk.nonadhaarbutterfly.ImageWrapper;
import com.android.postpaid_jk.nonadhaarbutterfly.NonAadhaarCustomerRelationForm;
import com.android.postpaid_jk.other.Fragments;
import com.library.applicationcontroller.network.bean.ResponseData;

import java.io.File;

/**
 * Acts as the receiver for its child forms' callbacks and as the WebServiceListener handed to each
 * image upload. Both web-service callbacks are empty.
 */
public class CafFragment extends Fragment implements ChildFragmentListener2,WebServiceListener {
	
	/**
	 * Transaction mode snapshot read from TransactionBean in onCreateView; connectionType is read
	 * again at the start of every child interaction.
	 */
	private String connectionType;
	private String planType;
	private boolean aadhaar;
	/**
	 * Form data beans, first taken from this fragment's arguments and then overwritten as children
	 * report back. These fields are the single copy used to build every outgoing bundle.
	 */
	private SelectedMyPlanBean selectedPlan;
	private PersonalDetailsBean personalDetails ;
	private CorporateBean corporateDetails;
	private MNPBean mnpDetails;
	private TransactionMasterRef transactionMasterRef;
	private PaymentDetailsBean paymentDetails;
	private ForeignNationalDetailsBean foreignDetails;
	private AddressBean firstAddress;
	private AddressBean correspondenceAddress;
	private AddressBean referenceAddress;
	private AddressBean secondAddress;
	private AddressBean officeAddress;
	/**
	 * Set only when the Aadhaar personal details form presses next, and passed on to the
	 * additional details form only when it is not blank.
	 */
	private String billingState;
	private POIPOADetailsBean poiDetails;
	private POIPOADetailsBean poaDetails;

	/**
	 * Assigned at the start of startImagesSync; initiateImageSync reads it, so it must run only
	 * after startImagesSync has set it.
	 */
	private TempDetailsBean tempDetails;

	/**
	 * Parent that receives the form snapshots; it is set through setListener and cleared in
	 * onDetach.
	 */
	private ChildFragmentListener2 listener;

	/**
	 * Child manager whose back stack the back buttons pop; every form transition here goes through
	 * it.
	 */
	private FragmentManager childFragmentManager;

	//For location fetch
	private FetchLocationWrapper locationWrapper;

	private View rootView;

	/**
	 * Created in onCreateView with the no-argument constructor, so it is bound to the looper of
	 * the thread that runs onCreateView.
	 */
	private Handler handler;

	private final int fragmentCode = 3;
	private final String logTag = "CAFFrag";
	/**
	 * Every child form is placed into this view id, so each replace swaps out the form currently
	 * shown.
	 */
	private final int containerId = ViewIds9.container;
	/**
	 * Passed to every DebugLog call in this class.
	 */
	private boolean loggable = true;

	 /**
	  * Wraps startImagesSync so the upload pass can be posted to a Handler instead of being called
	  * directly.
	  */
	 private Runnable syncRunnable= new Runnable() {
	     @Override
	     public void run() {
	    	 DebugLog.log("eCaf",logTag+" >> In Runnable",loggable);
	    	 startImagesSync();
	     }
	 };

	/**
	 * Inflates the container layout, copies the argument beans into fields, and shows the first
	 * form. Any exception, such as one from missing arguments, is only logged. The method still
	 * returns rootView, which is null only if inflation itself threw.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		try{
		rootView = inflater.inflate(LayoutIds12.fragment_caf_butterfly,container,false);

		//initialise child fragment manager
		childFragmentManager=getChildFragmentManager();
		
		handler=new Handler();
			
		locationWrapper=new FetchLocationWrapper(getActivity());
		
		// Reads the mode flags from the TransactionBean singleton, so that singleton must already
		// be filled before this fragment is created.
		aadhaar=TransactionBean.getInstance().isAadhaar();		
		connectionType=TransactionBean.getInstance().getConnectionType();
		planType=TransactionBean.getInstance().getPlanType();
		DebugLog.log("eCaf",logTag+" >> onCreateView >>" +
				"\nisAadhaar:"+aadhaar+"," +
				"\nConnectionType: "+connectionType+"," +
				"\nPlanType: "+planType,loggable);
		
		// getArguments() is dereferenced without a check, so the fragment must be created with
		// arguments. Argument keys are used exactly as spelled, including "refrenceAddress", and
		// must match the keys the other forms use.
		selectedPlan=(SelectedMyPlanBean)getArguments().getSerializable("selectedplan");
		personalDetails=(PersonalDetailsBean)getArguments().getSerializable("personaldetails");
		corporateDetails=(CorporateBean)getArguments().getSerializable("corporatedetails");
		mnpDetails=(MNPBean)getArguments().getSerializable("mnpdetails");
		paymentDetails=(PaymentDetailsBean)getArguments().getSerializable("paymentdetails");
		transactionMasterRef=(TransactionMasterRef)getArguments().getSerializable("txnmasterref");
		
		foreignDetails=(ForeignNationalDetailsBean)getArguments().getSerializable("foreigndetails");
		firstAddress=(AddressBean)getArguments().getSerializable("firstaddress");
		correspondenceAddress=(AddressBean)getArguments().getSerializable("correspondenceaddrdetails");
		referenceAddress=(AddressBean)getArguments().getSerializable("refrenceAddress");
		secondAddress=(AddressBean)getArguments().getSerializable("secondaddress");
		
		officeAddress=(AddressBean)getArguments().getSerializable("officeaddrdetails");
		poiDetails=(POIPOADetailsBean)getArguments().getSerializable("poidetails");
		poaDetails=(POIPOADetailsBean)getArguments().getSerializable("poadetails");
		
	
		// The first form gets only the non-null beans, with one exception: txnmasterref is put
		// even when null. The corporate, office, POI and POA values read above are not passed to
		// this form.
		Bundle bundle = new Bundle();
		if (personalDetails != null) {
			bundle.putSerializable("personaldetails",personalDetails);
		}
		if(firstAddress != null) {
			bundle.putSerializable("firstaddress",firstAddress);
		}
		if(correspondenceAddress != null) {
			bundle.putSerializable("correspondenceaddrdetails",correspondenceAddress);
		}
		if(referenceAddress != null) {
			bundle.putSerializable("refrenceAddress",referenceAddress);
		}
		if(secondAddress != null) {
			bundle.putSerializable("secondaddress",secondAddress);
		}
		if(mnpDetails != null) {
			bundle.putSerializable("mnpdetails",mnpDetails);
		}
		bundle.putSerializable("txnmasterref",transactionMasterRef);
		if(paymentDetails != null) {
			bundle.putSerializable("paymentdetails",paymentDetails);
		}
		if(selectedPlan != null) {
			bundle.putSerializable("selectedplan", selectedPlan);
		}
		if(foreignDetails != null) {
			bundle.putSerializable("foreigndetails",foreignDetails);
		}

		// In the retail homes flow, the three customer strings pass straight from this fragment's
		// arguments to the first form.
		if(TransactionFlowChecks.isRetailHomesFlow() &&
				getArguments() != null) {
			bundle.putString("extra_homes_customer_name",getArguments().getString("extra_homes_customer_name"));
			bundle.putString("extra_homes_email_id",getArguments().getString("extra_homes_email_id"));
			bundle.putString("extra_homes_alternate_number",getArguments().getString("extra_homes_alternate_number"));
		}

		// Registering this fragment as the listener is what routes the first form's save and
		// button callbacks back here.
		NonAadhaarCustomerRelationForm nonAadhaarRelationForm= new NonAadhaarCustomerRelationForm();
		nonAadhaarRelationForm.setListener(this);
		FragmentTransactions.replaceFragment(childFragmentManager, containerId, nonAadhaarRelationForm,bundle);

		}catch(Exception e){
			DebugLog.logError("eCaf",logTag+" >> onCreate >> Exception: "+e,loggable,e);
		}
		return rootView;
	}

	/**
	 * Clearing the listener stops the parent from being referenced after detach. Any later child
	 * report then reaches the catch blocks instead of the parent.
	 */
	@Override
	public void onDetach() {
		super.onDetach();
		listener=null;
	}

	/**
	 * Handed to ImageWrapper with each upload. Returning false means the message is not consumed,
	 * so the Handler's own handleMessage still runs.
	 */
	Handler.Callback uploadCallback = new Handler.Callback(){
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    };
	
	/**
	 * Builds one upload request for a captured image and sends it through ImageWrapper, with this
	 * fragment as the result listener. The interaction id, transaction id and migrated-API flag
	 * come from application-wide singletons.
	 */
	public void syncImages(final File file, final String imageId) {
		// The coordinates stay at 0.0 when the watermark location is missing or any lookup in the
		// try block throws, because the exception is swallowed.
		double latitude=0.0;
		double longitude=0.0;
		try{
		latitude=WatermarkDetailsImageBean.getInstance().getWaterMarkLocation().getLatitude();
		longitude=WatermarkDetailsImageBean.getInstance().getWaterMarkLocation().getLongitude();
		}catch (Exception e) {}
		
		ImageWrapper wrapper=new ImageWrapper(getActivity(),MyApplication.getInstance().getPosPaidRequest().disabledMigratedAPI(),uploadCallback);
		ImageBean imgBean=new ImageBean();
		imgBean.setImageType(imageId);
		imgBean.setFilePath(file);
		imgBean.setInteractionId(MyApplication.getInstance().getPosPaidRequest().getInteractionId());
		// Both coordinates pass through AppUtils.formatThreeDecimals before they are set on the
		// bean.
		imgBean.setLatitude(AppUtils.formatThreeDecimals(latitude));
		imgBean.setLongitude(AppUtils.formatThreeDecimals(longitude));
		imgBean.setTransactionId(TransactionBean.getInstance().getTransactionIdParam());
		// Upload results come back to onWebserviceSucess or onWebserviceFailed below, and both
		// ignore them.
		wrapper.uploadImages(imgBean, CafFragment.this);
		
		
	}
	
	/**
	 * Upload responses are not acted on here, so nothing in this class marks an image as synced.
	 */
	@Override
	public void onWebserviceSucess(ResponseData response) {}

	@Override
	public void onWebserviceFailed(int responseCode, String title, Object obj) {}
	
	/**
	 * Goes through a fixed list of image keys in TempDetailsBean's map. It starts an upload only
	 * for entries that exist and are neither synced nor initiated. Marking each started entry as
	 * initiated is what keeps later calls from sending it again. This matters because every next
	 * button below calls this method.
	 */
	private void startImagesSync() {
        DebugLog.log("eCaf",logTag+" >> startImagesSync",loggable);

        tempDetails = TempDetailsBean.getInstance();
		//User Image
		BaseImageDetailsBean userImg = tempDetails.getImageDetailsMap().get("user_image");
		// setInitiated runs even when initiateImageSync sent nothing, for example because the
		// image path was null. Such an entry is not tried again on later calls.
		if (userImg != null && !userImg.isSynced() && !userImg.isInitiated()) {
			initiateImageSync("user_image");
			userImg.setInitiated(true);
		}

		TransactionBean transactionBean = TransactionBean.getInstance();
		// Passport and visa images are checked only for customer types "FN" or "FNT", compared
		// without regard to case. For any other type, those entries are left untouched even if
		// present.
		if(transactionBean.getCustomerType().equalsIgnoreCase("FN")
				|| transactionBean.getCustomerType().equalsIgnoreCase("FNT")) {
			//Passport
			BaseImageDetailsBean passportImg = tempDetails.getImageDetailsMap().get("passport_image");
			if (passportImg != null && !passportImg.isSynced() && !passportImg.isInitiated()) {
				initiateImageSync("passport_image");
				passportImg.setInitiated(true);
			}
			//VISA
			BaseImageDetailsBean visaImg = tempDetails.getImageDetailsMap().get("visa_image");
			if (visaImg != null && !visaImg.isSynced() && !visaImg.isInitiated()) {
				initiateImageSync("visa_image");
				visaImg.setInitiated(true);
			}
			//VISA_BACK
			BaseImageDetailsBean visaBackImg = tempDetails.getImageDetailsMap().get("visa_back_image");
			if (visaBackImg != null && !visaBackImg.isSynced() && !visaBackImg.isInitiated()) {
				initiateImageSync("visa_back_image");
				visaBackImg.setInitiated(true);
			}
		}

		// Proof-of-identity and proof-of-address images have front and back entries, each checked
		// and marked separately.
		BaseImageDetailsBean poiImg = tempDetails.getImageDetailsMap().get("poi_front_image");
		if(poiImg != null && !poiImg.isSynced()
				&& !poiImg.isInitiated()){
			initiateImageSync("poi_front_image");
			poiImg.setInitiated(true);
		}
		
		BaseImageDetailsBean poiImgBack = tempDetails.getImageDetailsMap().get("poi_back_image");
		if(poiImgBack != null && !poiImgBack.isSynced()
				&& !poiImgBack.isInitiated()){
			initiateImageSync("poi_back_image");
			poiImgBack.setInitiated(true);
		}
		
		BaseImageDetailsBean poaImg = tempDetails.getImageDetailsMap().get("poa_front_image");
		if(poaImg != null && !poaImg.isSynced()
				&& !poaImg.isInitiated()){
			initiateImageSync("poa_front_image");
			poaImg.setInitiated(true);
		}

		BaseImageDetailsBean poaImgBack = tempDetails.getImageDetailsMap().get("poa_back_image");
		if(poaImgBack != null && !poaImgBack.isSynced()
				&& !poaImgBack.isInitiated()){
			initiateImageSync("poa_back_image");
			poaImgBack.setInitiated(true);
		}
		
		// COIP front and back images use the same test, so a missing back image does not block the
		// front one.
		BaseImageDetailsBean coipAddrImg = tempDetails.getImageDetailsMap().get("coip_front_image");
		if(coipAddrImg != null && !coipAddrImg.isSynced()
				&& !coipAddrImg.isInitiated()){
			initiateImageSync("coip_front_image");
			coipAddrImg.setInitiated(true);
		}
		
		BaseImageDetailsBean coipIdImg = tempDetails.getImageDetailsMap().get("coip_back_image");
		if(coipIdImg != null && !coipIdImg.isSynced()
				&& !coipIdImg.isInitiated()){
			initiateImageSync("coip_back_image");
			coipIdImg.setInitiated(true);
		}
		
		// The MNP, correspondence and GST images follow the same exists, not-synced, not-initiated
		// test.
		BaseImageDetailsBean mnpImg = tempDetails.getImageDetailsMap().get("mnp_image");
		if(mnpImg != null && !mnpImg.isSynced()
				&& !mnpImg.isInitiated()){
			initiateImageSync("mnp_image");
			mnpImg.setInitiated(true);
		}
		
		BaseImageDetailsBean correspondenceImgFront = tempDetails.getImageDetailsMap().get("correspondence_front_image");
		if(correspondenceImgFront != null && !correspondenceImgFront.isSynced()
				&& !correspondenceImgFront.isInitiated()){
			initiateImageSync("correspondence_front_image");
			correspondenceImgFront.setInitiated(true);
		}

		BaseImageDetailsBean correspondenceImgBack = tempDetails.getImageDetailsMap().get("correspondence_back_image");
		if(correspondenceImgBack != null && !correspondenceImgBack.isSynced()
				&& !correspondenceImgBack.isInitiated()){
			initiateImageSync("correspondence_back_image");
			correspondenceImgBack.setInitiated(true);
		}	
		
		BaseImageDetailsBean gstImg = tempDetails.getImageDetailsMap().get("gst_image");
		if(gstImg != null && !gstImg.isSynced()
				&& !gstImg.isInitiated()){
			initiateImageSync("gst_image");
			gstImg.setInitiated(true);
		}
		
		//POA
		BaseImageDetailsBean rfPoaFrontImg = tempDetails.getImageDetailsMap().get("referee_poa_front_image");
		// Referee proof-of-address and proof-of-identity images, front and back, are the last
		// identity documents checked.
		if (rfPoaFrontImg != null && !rfPoaFrontImg.isSynced() && !rfPoaFrontImg.isInitiated()) {
			initiateImageSync("referee_poa_front_image");
			rfPoaFrontImg.setInitiated(true);
		}
		BaseImageDetailsBean rfPoaBackImg = tempDetails.getImageDetailsMap().get("referee_poa_back_image");
		if (rfPoaBackImg != null && !rfPoaBackImg.isSynced() && !rfPoaBackImg.isInitiated()) {
			initiateImageSync("referee_poa_back_image");
			rfPoaBackImg.setInitiated(true);
		}
		//POI
		BaseImageDetailsBean rfPoiFrontImg = tempDetails.getImageDetailsMap().get("referee_poi_front_image");
		if (rfPoiFrontImg != null && !rfPoiFrontImg.isSynced() && !rfPoiFrontImg.isInitiated()) {
			initiateImageSync("referee_poi_front_image");
			rfPoiFrontImg.setInitiated(true);
		}
		BaseImageDetailsBean rfPoiBackImg = tempDetails.getImageDetailsMap().get("referee_poi_back_image");
		if (rfPoiBackImg != null && !rfPoiBackImg.isSynced() && !rfPoiBackImg.isInitiated()) {
			initiateImageSync("referee_poi_back_image");
			rfPoiBackImg.setInitiated(true);
		}

		//Corporate Letter Image
		BaseImageDetailsBean corLetterImg = tempDetails.getImageDetailsMap().get("corporate_letter_image");
		// Corporate letter and reconnection letter images close the list; any key not named in
		// this method is never uploaded by it.
		if (corLetterImg != null && !corLetterImg.isSynced() && !corLetterImg.isInitiated()) {
			initiateImageSync("corporate_letter_image");
			corLetterImg.setInitiated(true);
		}

		BaseImageDetailsBean reconnBaseImageDetailsBean = tempDetails.getImageDetailsMap().get("reconnection_letter_image");
		if (reconnBaseImageDetailsBean != null && !reconnBaseImageDetailsBean.isSynced() && !reconnBaseImageDetailsBean.isInitiated()) {
			initiateImageSync("reconnection_letter_image");
			reconnBaseImageDetailsBean.setInitiated(true);
		}

	}

	/**
	 * Looks up the entry again and casts it to ImageDetailsBean to reach its file path. The cast
	 * sits outside the try, so only failures from the path check onward are swallowed. A null path
	 * means nothing is uploaded.
	 */
	private void initiateImageSync(String imageId){
		ImageDetailsBean imageDetailsBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get(imageId);
		try{
			if(imageDetailsBean.getImagePath() != null) {
				syncImages(imageDetailsBean.getImagePath(),imageId);	
			}
		}catch (Exception e) {}
	}
	
	/**
	 * Must be called before any child form reports, because both callbacks forward their results
	 * through this listener.
	 */
	public void setListener(ChildFragmentListener2 listener) {
        this.listener=listener;
	}

	/**
	 * Stores the fields belonging to the reporting form, then forwards a bundle with all thirteen
	 * beans to the parent as GET_FORM_READY_FRAGMENT. getSerializable returns null for a missing
	 * key, so a form that omits a key clears that field. The outgoing bundle does not include
	 * selectedplan.
	 */
	@Override
	public void onChildFragmentSaveData(Fragments fragment, Bundle data) {
		DebugLog.log("eCaf",logTag+" >> onChildFragmentSaveData",loggable);
		try {
			switch (fragment) {
				// The Aadhaar personal details form is the only case that also replaces the
				// selected plan, payment details and transaction reference.
				case AADHAAR_CAF_PERSONAL_DETAILS_FRAGMENT: {
					selectedPlan = (SelectedMyPlanBean) data.getSerializable("selectedplan");
					personalDetails = (PersonalDetailsBean) data.getSerializable("personaldetails");
					firstAddress = (AddressBean) data.getSerializable("firstaddress");
					correspondenceAddress = (AddressBean) data.getSerializable("correspondenceaddrdetails");
					referenceAddress = (AddressBean) data.getSerializable("refrenceAddress");
					secondAddress = (AddressBean) data.getSerializable("secondaddress");
					paymentDetails = (PaymentDetailsBean) data.getSerializable("paymentdetails");
					mnpDetails = (MNPBean) data.getSerializable("mnpdetails");
					transactionMasterRef = (TransactionMasterRef) data.getSerializable("txnmasterref");
				}
				break;
				// The Aadhaar and non-Aadhaar office forms report the same two beans.
				case AADHAAR_CAF_OFFICE_DETAILS_FRAGMENT: {
					corporateDetails = (CorporateBean) data.getSerializable("corporatedetails");
					officeAddress = (AddressBean) data.getSerializable("officeaddrdetails");
				}
				break;
				case CAF_COMP_ID_FRAGMENT: {
					corporateDetails = (CorporateBean) data.getSerializable("corporatedetails");
				}
				break;
				case AADHAAR_CAF_ADDITIONAL_DETAILS_FRAGMENT: {
					personalDetails = (PersonalDetailsBean) data.getSerializable("personaldetails");
					corporateDetails = (CorporateBean) data.getSerializable("corporatedetails");
				}
				break;
				case CAF_PERSONAL_DETAILS_FRAGMENT: {
					personalDetails = (PersonalDetailsBean) data.getSerializable("personaldetails");
					firstAddress = (AddressBean) data.getSerializable("firstaddress");
					secondAddress = (AddressBean) data.getSerializable("secondaddress");
					mnpDetails = (MNPBean) data.getSerializable("mnpdetails");
				}
				break;
				case CAF_OFFICE_DETAILS_FRAGMENT: {
					corporateDetails = (CorporateBean) data.getSerializable("corporatedetails");
					officeAddress = (AddressBean) data.getSerializable("officeaddrdetails");
				}
				break;
				// Foreign-national details are saved only through this case here; the Aadhaar
				// personal details form's next button handles them in onChildFragmentInteraction.
				case CAF_ADDITIONAL_DETAILS_FRAGMENT: {
					personalDetails = (PersonalDetailsBean) data.getSerializable("personaldetails");
					foreignDetails = (ForeignNationalDetailsBean) data.getSerializable("foreigndetails");
				}
				break;
				case CAF_POI_FRAGMENT: {
					poiDetails = (POIPOADetailsBean) data.getSerializable("poidetails");
				}
				break;
				case CAF_POA_FRAGMENT: {
					poaDetails = (POIPOADetailsBean) data.getSerializable("poadetails");
				}
				break;
			}

			// Every key is put even when its value is null, so the parent sees cleared fields as
			// well as filled ones.
			Bundle bundle = new Bundle();
			bundle.putSerializable("personaldetails", personalDetails);
			bundle.putSerializable("corporatedetails", corporateDetails);
			bundle.putSerializable("mnpdetails", mnpDetails);
			bundle.putSerializable("txnmasterref", transactionMasterRef);
			bundle.putSerializable("paymentdetails", paymentDetails);
			bundle.putSerializable("foreigndetails", foreignDetails);
			bundle.putSerializable("firstaddress", firstAddress);
			bundle.putSerializable("correspondenceaddrdetails", correspondenceAddress);
			bundle.putSerializable("refrenceAddress", referenceAddress);
			bundle.putSerializable("secondaddress", secondAddress);
			bundle.putSerializable("officeaddrdetails", officeAddress);
			bundle.putSerializable("poidetails", poiDetails);
			bundle.putSerializable("poadetails", poaDetails);

			listener.onChildFragmentSaveData(Fragments.GET_FORM_READY_FRAGMENT, bundle);
		} catch (Exception e) {
			DebugLog.logError("eCaf",logTag+" >> onChildFragmentSaveData >> Exception: "+e,loggable,e);
		}
	}

	/**
	 * Handles next and back presses from the child forms. It stores what each form returns, starts
	 * image uploads, and either shows the next form or hands the full data to the parent. v must
	 * not be null, because its id selects the action. In the non-Aadhaar flow it then caches the
	 * current beans to files, unless the switch threw.
	 */
	@Override
	public void onChildFragmentInteraction(Fragments fragment, View v, Bundle data) {

		try {
			connectionType = TransactionBean.getInstance().getConnectionType();
			int id = v.getId();

			switch (fragment) {
				// The Aadhaar personal details next button stores its values, including billing
				// state, and starts the image upload pass. It then branches on connection type:
				// COIP and dongle connections go to the office details form, and all others go to
				// the additional details form.
				case AADHAAR_CAF_PERSONAL_DETAILS_FRAGMENT: {
					if (id == ViewIds9.nextbtn) {
						try {
							selectedPlan = (SelectedMyPlanBean) data.getSerializable("selectedplan");
							personalDetails = (PersonalDetailsBean) data.getSerializable("personaldetails");
							firstAddress = (AddressBean) data.getSerializable("firstaddress");
							correspondenceAddress = (AddressBean) data.getSerializable("correspondenceaddrdetails");
							referenceAddress = (AddressBean) data.getSerializable("refrenceAddress");
							secondAddress = (AddressBean) data.getSerializable("secondaddress");
							foreignDetails = (ForeignNationalDetailsBean) data.getSerializable("foreigndetails");
							paymentDetails = (PaymentDetailsBean) data.getSerializable("paymentdetails");
							mnpDetails = (MNPBean) data.getSerializable("mnpdetails");
							transactionMasterRef = (TransactionMasterRef) data.getSerializable("txnmasterref");
							billingState = (String) data.getString("billingstate");

							startImagesSync();

							Bundle formArgs = new Bundle();
							if (TransactionFlowChecks.isCoipOrDongleConnection()) {
								// When the parent details were edited, the stored corporate and
								// office values are dropped so the office form opens empty. The
								// flag is reset so this happens only once per edit.
								if (selectedPlan != null && selectedPlan.isParentDetailsEdited()) {
									corporateDetails = null;
									officeAddress= null;
									selectedPlan.setParentDetailsEdited(false);
								}
								if (selectedPlan != null) {
									formArgs.putSerializable("selectedplan", selectedPlan);
								}
								if (corporateDetails != null) {
									formArgs.putSerializable("corporatedetails", corporateDetails);
								}
								if (officeAddress != null) {
									formArgs.putSerializable("officeaddrdetails", officeAddress);
								}
								
								AadhaarOfficeDetailsButterflyFragment officeDetailsForm = new AadhaarOfficeDetailsButterflyFragment();
								officeDetailsForm.setListener(CafFragment.this);
								FragmentTransactions.replaceFragment(childFragmentManager, containerId, officeDetailsForm, formArgs);
							} else {
								if (selectedPlan != null) {
									formArgs.putSerializable("selectedplan", selectedPlan);
								}
								if (personalDetails != null) {
									formArgs.putSerializable("personaldetails", personalDetails);
								}
								if (corporateDetails != null) {
									formArgs.putSerializable("corporatedetails", corporateDetails);
								}
								if(!AppUtils.isBlank(billingState)) {
                                    formArgs.putString("billingstate", billingState);
                                }
								AadhaarAdditionalDetailsButterflyFragment additionalDetailsForm = new AadhaarAdditionalDetailsButterflyFragment();
                                additionalDetailsForm.setListener(CafFragment.this);
								FragmentTransactions.replaceFragment(childFragmentManager, containerId, additionalDetailsForm, formArgs);
							}
						} catch (Exception e) {
							DebugLog.logError("eCaf", logTag + " >> onChildFragmentInteraction(AADHAAR_CAF_PERSONAL_DETAILS_FRAGMENT) >> Exception: " + e, loggable, e);
						}
					} else if (id == ViewIds9.backbtn) {
						childFragmentManager.popBackStack();
					}
				}
				break;

				// The office form's next button keeps its corporate and office values and opens
				// the additional details form. This transition uses addFragment where the others
				// use replaceFragment.
				case AADHAAR_CAF_OFFICE_DETAILS_FRAGMENT: {
					if (id == ViewIds9.nextbtn) {
						corporateDetails = (CorporateBean) data.getSerializable("corporatedetails");
						officeAddress = (AddressBean) data.getSerializable("officeaddrdetails");
						Bundle formArgs = new Bundle();
						if (selectedPlan != null) {
							formArgs.putSerializable("selectedplan", selectedPlan);
						}
						if (personalDetails != null) {
							formArgs.putSerializable("personaldetails", personalDetails);
						}
						if (corporateDetails != null) {
							formArgs.putSerializable("corporatedetails", corporateDetails);
						}
						if(!AppUtils.isBlank(billingState)) {
                            formArgs.putString("billingstate", billingState);
                        }
						AadhaarAdditionalDetailsButterflyFragment additionalDetailsForm = new AadhaarAdditionalDetailsButterflyFragment();
                        additionalDetailsForm.setListener(CafFragment.this);
						FragmentTransactions.addFragment(childFragmentManager, containerId, additionalDetailsForm, formArgs);
					} else if (id == ViewIds9.backbtn) {
						// On back, the office form's current values are kept before
						// the child back stack is popped.
						if (data != null) {
							corporateDetails = (CorporateBean) data.getSerializable("corporatedetails");
							officeAddress = (AddressBean) data.getSerializable("officeaddrdetails");
						}
						childFragmentManager.popBackStack();
					}
				}
				break;

				// The additional details next button stores the plan, personal and corporate beans
				// and starts the image upload pass. COIP and dongle connections continue to the
				// company ID form. All other connections finish the user details and hand the data
				// to the parent.
				case AADHAAR_CAF_ADDITIONAL_DETAILS_FRAGMENT: {
					if (id == ViewIds9.nextbtn) {
						try {
							selectedPlan = (SelectedMyPlanBean) data.getSerializable("selectedplan");
							personalDetails = (PersonalDetailsBean) data.getSerializable("personaldetails");
							corporateDetails = (CorporateBean) data.getSerializable("corporatedetails");

							startImagesSync();

						if (TransactionFlowChecks.isCoipOrDongleConnection()) {
							// companyArgs stays null when there is no corporate bean, so the
							// company ID form opens without arguments.
							Bundle companyArgs=null;
							if (corporateDetails != null) {
								companyArgs=new Bundle();
								companyArgs.putSerializable("corporatedetails", corporateDetails);
							}
								CompanyIDButterflyFragment companyIdForm = new CompanyIDButterflyFragment();
                            	companyIdForm.setListener(CafFragment.this);
								FragmentTransactions.replaceFragment(childFragmentManager, containerId, companyIdForm, companyArgs);
						} else {
							// This handoff leaves out selectedplan, unlike the company ID handoff
							// below. The parent's callback gets a null view, and isuserdetailsdone
							// is true.
							Bundle cafBundle = new Bundle();
							cafBundle.putSerializable("personaldetails", personalDetails);
							cafBundle.putSerializable("corporatedetails", corporateDetails);
							cafBundle.putSerializable("mnpdetails", mnpDetails);
							cafBundle.putSerializable("txnmasterref", transactionMasterRef);
							cafBundle.putSerializable("paymentdetails", paymentDetails);
							cafBundle.putSerializable("foreigndetails", foreignDetails);
							cafBundle.putSerializable("firstaddress", firstAddress);
							cafBundle.putSerializable("correspondenceaddrdetails", correspondenceAddress);
							cafBundle.putSerializable("refrenceAddress", referenceAddress);
							cafBundle.putSerializable("secondaddress", secondAddress);
							cafBundle.putSerializable("officeaddrdetails", officeAddress);
							cafBundle.putSerializable("poidetails", poiDetails);
							cafBundle.putSerializable("poadetails", poaDetails);
							cafBundle.putBoolean("isuserdetailsdone", true);
							listener.onChildFragmentInteraction(Fragments.GET_FORM_READY_FRAGMENT,null,cafBundle);
						}

					} catch (Exception e) {
						DebugLog.logError("eCaf",logTag+" >> onChildFragmentInteraction(AADHAAR_CAF_ADDITIONAL_DETAILS_FRAGMENT) >> Exception: "+e,loggable,e);
					}
				} else if (id == ViewIds9.backbtn) {
					// Back from additional details keeps the form's personal and corporate values
					// before popping, when the form sent any.
					if (data != null) {
						personalDetails = (PersonalDetailsBean) data.getSerializable("personaldetails");
						corporateDetails = (CorporateBean) data.getSerializable("corporatedetails");
					}
					childFragmentManager.popBackStack();
				}
			}
			break;

			// The company ID next button stores the corporate bean, starts the image upload pass,
			// and hands every bean, including the selected plan, to the parent with
			// isuserdetailsdone true.
			case CAF_COMP_ID_FRAGMENT: {
				if (id == ViewIds9.nextbtn) {
					try {
					corporateDetails = (CorporateBean) data.getSerializable("corporatedetails");

					startImagesSync();

					Bundle cafBundle = new Bundle();
					cafBundle.putSerializable("selectedplan", selectedPlan);
					cafBundle.putSerializable("personaldetails", personalDetails);
					cafBundle.putSerializable("mnpdetails", mnpDetails);
					cafBundle.putSerializable("txnmasterref", transactionMasterRef);
					cafBundle.putSerializable("paymentdetails", paymentDetails);
					cafBundle.putSerializable("foreigndetails", foreignDetails);
					cafBundle.putSerializable("firstaddress", firstAddress);
					cafBundle.putSerializable("correspondenceaddrdetails", correspondenceAddress);
					cafBundle.putSerializable("refrenceAddress", referenceAddress);
					cafBundle.putSerializable("secondaddress", secondAddress);
					cafBundle.putSerializable("corporatedetails", corporateDetails);
					cafBundle.putSerializable("officeaddrdetails", officeAddress);
					cafBundle.putSerializable("poidetails", poiDetails);
					cafBundle.putSerializable("poadetails", poaDetails);
					cafBundle.putBoolean("isuserdetailsdone",true);
					listener.onChildFragmentInteraction(Fragments.GET_FORM_READY_FRAGMENT, null, cafBundle);

					} catch (Exception e) {
						DebugLog.logError("eCaf",logTag+" >> onChildFragmentInteraction(CAF_COMP_ID_FRAGMENT) >> Exception: "+e,loggable,e);
					}
				} else if (id == ViewIds9.backbtn) {
					childFragmentManager.popBackStack();
				}
			}
			break;
		}

		} catch (Exception e) {
			// Returning here skips the file caching below, so a failed interaction leaves the
			// earlier cached copies in place.
			DebugLog.logError("eCaf",logTag+" >> onChildFragmentInteraction >> Exception: "+e,loggable,e);
			return;
		}
		// In the non-Aadhaar flow, each non-null bean and the image details map are written to
		// named cache files after every handled interaction. A null bean leaves its earlier cache
		// file as it was, and a failed write is only logged.
		try {
			if (TransactionFlowChecks.isNonAadhaarFlow()) {
				if (TransactionBean.getInstance() != null) {
					AppUtils.writeObjectToFile(getActivity(), "transactiondetailscache", TransactionBean.getInstance());
				}
				if (personalDetails != null) {
					AppUtils.writeObjectToFile(getActivity(), "personaldetailscache", personalDetails);
				}
				if (foreignDetails != null) {
					AppUtils.writeObjectToFile(getActivity(), "foreigndetailscache", foreignDetails);
				}
				if (corporateDetails != null) {
					AppUtils.writeObjectToFile(getActivity(), "corporatedetailscache", corporateDetails);
				}
				if (mnpDetails != null) {
					AppUtils.writeObjectToFile(getActivity(), "mnpdetailscache", mnpDetails);
				}
				if (firstAddress != null) {
					AppUtils.writeObjectToFile(getActivity(), "firstaddrdetailscache", firstAddress);
				}
				if (secondAddress != null) {
					AppUtils.writeObjectToFile(getActivity(), "secondaddrdetailscache", secondAddress);
				}
				if (officeAddress != null) {
					AppUtils.writeObjectToFile(getActivity(), "officeaddrdetailscache", officeAddress);
				}
				if (poiDetails != null) {
					AppUtils.writeObjectToFile(getActivity(), "poidetailscache", poiDetails);
				}
				if (poaDetails != null) {
					AppUtils.writeObjectToFile(getActivity(), "poadetailscache", poaDetails);
				}
				if (TempDetailsBean.getInstance() != null) {
					AppUtils.writeObjectToFile(getActivity(), "imagedetailscache", TempDetailsBean.getInstance().getImageDetailsMap());
				}
			}
		}catch (Exception e){
			DebugLog.logError("eCaf",logTag+" >> onChildFragmentInteraction >> Exception: "+e,loggable,e);
		}
	}
}
