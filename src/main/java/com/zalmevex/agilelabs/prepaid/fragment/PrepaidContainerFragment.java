/*
 * Hosts a child container that runs one of several form flows: prepaid creation, SIM swap, or the
 * two repush variants, picked by the flow type in the arguments. On view creation it loads static
 * lookup data from the server. In onResume it starts fused location updates, and it stops them in
 * onPause. The start screen opens only once the lookup data is loaded and a valid, non-mock
 * location is known. When location caching is enabled, the last cached location is used if no
 * fresh fix arrives within ten seconds of view creation. Child screens read the shared lists,
 * declarations and location through the public getters, and call back in to upload images, open
 * the submit or CYN screens, or switch from SIM swap to recreation.
 */
package com.zalmevex.agilelabs.prepaid.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.model.ClickToSelectStringItem;
import com.zalmevex.agilelabs.prepaid.model.CustomerDetailsBean;
import com.zalmevex.agilelabs.prepaid.model.KonnectBean;
import com.zalmevex.agilelabs.prepaid.model.NpitBean;
import com.zalmevex.agilelabs.prepaid.model.ProofDocumentData;
import com.zalmevex.agilelabs.prepaid.model.UpdateHeaderEvent;
import com.zalmevex.agilelabs.prepaid.model.UploadImageWrapper;
import com.zalmevex.agilelabs.prepaid.model.appdata.AppDataResponseWrapper;
import com.zalmevex.agilelabs.prepaid.model.cafgen.CafGenResponseWrapper;
import com.zalmevex.agilelabs.prepaid.model.frc.FRPricePoint;
import com.zalmevex.agilelabs.prepaid.model.simswap.CustomerProfileNonAadhaarRequest;
import com.zalmevex.agilelabs.prepaid.model.simswap.RecreationReason;
import com.zalmevex.agilelabs.prepaid.model.simswap.SimSwapStaticDataResponseBean;
import com.zalmevex.agilelabs.prepaid.model.staticdata.CircleList;
import com.zalmevex.agilelabs.prepaid.model.staticdata.Country;
import com.zalmevex.agilelabs.prepaid.model.staticdata.IncomeList;
import com.zalmevex.agilelabs.prepaid.model.staticdata.OperatorList;
import com.zalmevex.agilelabs.prepaid.model.staticdata.PoaPoiList;
import com.zalmevex.agilelabs.prepaid.model.staticdata.RelationList;
import com.zalmevex.agilelabs.prepaid.model.staticdata.SimSwapReason;
import com.zalmevex.agilelabs.prepaid.model.staticdata.StaticDataResponseBean;
import com.zalmevex.agilelabs.prepaid.model.staticdata.VisaList;
import com.zalmevex.agilelabs.prepaid.model.uploadimage.UploadImageResponse;
import com.zalmevex.agilelabs.prepaid.model.uploadimage.UploadImageWhiteBGResponse;
import com.zalmevex.agilelabs.prepaid.network.EcafConstants;
import com.zalmevex.agilelabs.prepaid.network.PrepaidNetworkController;
import com.zalmevex.agilelabs.prepaid.network.WebResponseWrapper;
import com.zalmevex.agilelabs.prepaid.utils.FusedLocationWrapper;
import com.zalmevex.agilelabs.prepaid.utils.IActivityFragmentInteraction;
import com.zalmevex.agilelabs.prepaid.utils.QROCRScanner;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.LocationResult;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import androidx.lifecycle.viewmodel.CreationExtras;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import org.greenrobot.eventbus.EventBus;
import unnamed.ExceptionMessages;
import com.bumptech.glide.Glide;
import com.google.android.gms.location.LocationCallback;
import com.androidnetworking.AndroidNetworking;
import com.bumptech.glide.request.RequestOptions;
import unnamed.ResponseListener2;

public class PrepaidContainerFragment extends BaseFragment {
    /**
     * Flow type values stored under TYPE_FLOW in the arguments. openCafStartScreen switches on
     * them, and any other value opens no screen at all.
     */
    public static final int TYPE_PREPAID = 0;
    public static final int TYPE_SIMSWAP = 1;
    public static final int TYPE_REPUSH = 2;
    public static final int TYPE_NPIT_REPUSH = 3;

    /**
     * KONNECT_DATA and NPIT_DATA hold JSON strings that Gson parses into beans. openPrepaid checks
     * the Konnect bean first, so if both are present the NPIT data is ignored.
     */
    public static final String KONNECT_DATA = "KONNECT_DATA";
    public static final String NPIT_DATA = "NPIT_DATA";
    public static final String TYPE_FLOW = "TYPE_FLOW";

    /**
     * openRepush reads the interaction id, CAF number and failure reason under these keys. It
     * stops with an alert unless the first two are valid strings.
     */
    public static final String INTERACTION_ID = "INTERACTION_ID";
    public static final String CAF_NUMBER = "CAF_NUMBER";
    public static final String FAILURE_REASON = "FAILURE_REASON";
    public static final String SELECTED_MSISDN = "SELECTED_MSISDN";
    public static final String CONNECTION_TYPE = "CONNECTION_TYPE";
    /**
     * These lookup lists come from the static data response and stay null until fetchStaticData
     * succeeds. The start screen is only opened after that, so child screens reading the getters
     * normally see them filled.
     */
    private List<CircleList> circleList;
    private List<OperatorList> operatorList;
    private List<VisaList> visaList;
    private List<Country> countries;
    private List<RelationList> relationLists;
    private List<RelationList> familyRelationList;
    private List<IncomeList> incomeList;
    private List<PoaPoiList> poaList;
    private List<PoaPoiList> poiList;
    private List<ClickToSelectStringItem> customerType;
    private List<ClickToSelectStringItem> professions;
    private List<ClickToSelectStringItem> careOfs;
    /**
     * Filled only by openSimSwap, so in the prepaid and repush flows these getters return null.
     */
    private List<ClickToSelectStringItem> lostStates;
    private List<ClickToSelectStringItem> lastHandset;
    private List<RecreationReason> recreationReasons;
    private List<SimSwapReason> simSwapReasons;
    /**
     * Server-provided property map. The two POS message template getters look up keys in it and
     * fall back to an empty string.
     */
    private HashMap<String, String> additionalParams;
    /**
     * Fallback window in milliseconds, measured from screenStartTime, before the cached last
     * location is used instead of waiting for a fresh fix.
     */
    private static final long DELAY_TIME = 10000;
    /**
     * Non-null only while a delayed cached-location fallback is pending. cancelHandler removes the
     * pending runnable and clears this field.
     */
    private Handler locationHandler;
    /**
     * Set in onViewCreated, before the 500 ms delayed static fetch. The ten-second fallback window
     * therefore counts from view creation, not from the server reply.
     */
    private long screenStartTime;
    /**
     * A random UUID string with the current epoch milliseconds appended. It is regenerated on
     * every successful static data fetch and is null before that.
     */
    private String uniqueId;
    private Location location;
    /**
     * Set once static data is stored. updateLocation needs it to be true before it may open the
     * start screen.
     */
    private boolean isFetchStaticData;
    private String customerDecl;
    private String familyDetailsTnC;
    private String posDecl;
    private int flowType;
    private FusedLocationWrapper fusedLocationWrapper;
    /**
     * Set true once the start screen has been opened. updateLocation checks it so a later fix does
     * not open the start screen again.
     */
    private boolean isFirstTime;
    private String posOnboardingInteractionId;
    /**
     * JSON array of price points from the FRC_PRICE_LIST argument. getFrcPriceList re-parses it
     * each time a child screen is built.
     */
    private String frcPriceListString;
    /**
     * Reactions to location setup problems: a failure is only logged, location turned off prompts
     * for GPS, missing permission links to this app's settings page, and a Play services problem
     * either shows Google's resolution dialog or leaves the module.
     */
    private FusedLocationWrapper.FusedListener fusedListener = new FusedLocationWrapper.FusedListener() {
        @Override
        public void locationRequestFailure(Exception e) {
            e.printStackTrace();
        }

        @Override
        public void locationOff() {
            turnOnLocationAlert();
        }

        @Override
        public void noPermission() {
            showAlert("Please provide location permission.", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", PrepaidModule.get().getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }


                }
            );
        }

        @Override
        public void isGooglePlayServicesAvailable(boolean success, int resultCode, GoogleApiAvailability api) {
            // A false result with code -1 and no api object is treated as Play services being
            // absent. Otherwise, a resolvable error shows Google's own dialog with request code
            // 9000, and anything else leaves the module after the alert.
            if (!success && resultCode == -1 && api == null) {
                showAlert("Google play services not found!", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            PrepaidModule.get().goBack(getActivity());
                        }
                    }
                );
            } else if (api.isUserResolvableError(resultCode)) {
                final int PLAY_SERVICES_RECONNECT_REQUEST = 9000;
                api.getErrorDialog(getActivity(), resultCode, PLAY_SERVICES_RECONNECT_REQUEST).show();
            } else {
                showAlert("Google play services not found!", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            PrepaidModule.get().goBack(getActivity());
                        }
                    }
                );
            }
        }
    };
    /**
     * Passes only the most recent location in each batch to updateLocation and ignores null
     * results.
     */
    private LocationCallback locationUpdateListener = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);
            if (locationResult == null) {
                return;
            }
            updateLocation(locationResult.getLastLocation());
        }
    };

    /**
     * Delayed fallback posted by fetchStaticData. When it fires, it uses the module's cached last
     * location.
     */
    private Runnable locationHandlerRunnable = new Runnable() {
        @Override
        public void run() {
            openScreenWithLastLocation();
        }
    };

    /**
     * Cancels a pending cached-location fallback so that a fresh fix, or a fallback that already
     * ran, is not followed by a second attempt to open the start screen.
     */
    private void cancelHandler() {
        if (locationHandler != null) {
            locationHandler.removeCallbacks(locationHandlerRunnable);
            locationHandler = null;
        }
    }

    /**
     * Wraps each string in a selectable item and keeps the order. A null input gives an empty
     * list, so the three lists built this way are never null after a successful fetch.
     */
    private List<ClickToSelectStringItem> convertStringToClickable(List<String> items) {
        if (items == null) {
            return new ArrayList<>();
        }
        List<ClickToSelectStringItem> clickableItems = new ArrayList<>();
        for (String item : items) {
            clickableItems.add(new ClickToSelectStringItem(item));
        }
        return clickableItems;
    }

    /**
     * Shows the loader and requests static data for the current flow type. On a non-200 status
     * code it toasts the message and leaves the module. On success it stores every lookup list and
     * then decides how to open the start screen, depending on whether a valid location is already
     * known.
     */
    private void fetchStaticData() {
        showLoader();
        PrepaidNetworkController.get().fetchStaticData(flowType, new WebResponseWrapper<StaticDataResponseBean>(this) {
            @Override
            public void onWebserviceSuccess(StaticDataResponseBean response) {
                if (!response.getStatus().getCode().equalsIgnoreCase("200")) {
                    hideLoader();
                    Utils.toast(response.getStatus().getMessage());
                    PrepaidModule.get().goBack(getActivity());
                    return;
                }
                isFetchStaticData = true;
                // For example, a UUID followed by a value like 1700000000000 yields one string
                // that is unique per successful fetch.
                uniqueId = UUID.randomUUID().toString() + System.currentTimeMillis();
                circleList = response.getResult().getCircleList();
                operatorList = response.getResult().getOperatorList();
                visaList = response.getResult().getVisaList();
                countries = response.getResult().getCountries();
                relationLists = response.getResult().getRelationList();
                familyRelationList = response.getResult().getFamilyRelationList();
                incomeList = response.getResult().getIncomeList();
                poaList = response.getResult().getPoaList();
                poiList = response.getResult().getPoiList();
                customerDecl = response.getResult().getCustomerDeclaration();
                posDecl = response.getResult().getPosDeclaration();
                customerType = convertStringToClickable(response.getResult().getCustomerType());
                professions = convertStringToClickable(response.getResult().getProfession());
                careOfs = convertStringToClickable(response.getResult().getCareOf());
                additionalParams = response.getResult().getProperties();
                familyDetailsTnC = response.getResult().getFamilyDeclaration();
                // When the module asks for UID removal, the two Aadhaar document entries are
                // removed in place from both proof lists before any child screen reads them.
                if (PrepaidModule.get().removeUID()) {
                    removeItems(poaList);
                    removeItems(poiList);
                }
                // isFetchStaticData was just set true, so this branch depends only on a valid
                // location having already arrived from updateLocation.
                if (isFetchStaticData && Utils.isValidLocation(location)) {
                    hideLoader();
                    openCafStartScreen();
                    isFirstTime = true;
                }
                else if (PrepaidModule.get().isLocationCachingEnabled()) {
                    // Wait up to DELAY_TIME from screen start for a fresh fix before using the cached location
                    long diff = System.currentTimeMillis() - screenStartTime;
                    // Example: if static data arrives 3,000 ms after screen start, diff is 3,000
                    // and the fallback is posted for 7,000 ms. If it arrives at 12,000 ms, the
                    // cached location is used right away. With caching disabled, nothing opens
                    // here and updateLocation opens the screen on the first valid fix.
                    if (diff >= DELAY_TIME) {
                        openScreenWithLastLocation();
                    } else {
                        locationHandler = new Handler();
                        locationHandler.postDelayed(locationHandlerRunnable, DELAY_TIME - diff);
                    }
                }
            }
        });
    }


    /**
     * Gson returns null for a null string, so child screens get a null list when no price list
     * argument was passed.
     */
    private ArrayList<FRPricePoint> getFrcPriceList() {
        return (ArrayList<FRPricePoint>) Utils.getGson().fromJson(frcPriceListString, new TypeToken<List<FRPricePoint>>(){}.getType());
    }

    /**
     * Returns null when there are no arguments, when the key is absent (Gson gives null for a null
     * string), or when parsing throws, because the exception is swallowed.
     */
    private KonnectBean getKonnectBean() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return null;
        }
        try {
            String konnectString = bundle.getString(KONNECT_DATA);
            return Utils.getGson().fromJson(konnectString, KonnectBean.class);
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Creates and initialises the wrapper lazily. stopLocationUpdates clears it, so every resume
     * works with a newly initialised wrapper.
     */
    private FusedLocationWrapper getManager() {
        if (fusedLocationWrapper == null) {
            fusedLocationWrapper = new FusedLocationWrapper(PrepaidModule.get().getContext(), fusedListener).init();
        }
        return fusedLocationWrapper;
    }

    /**
     * Same rules as getKonnectBean: a missing bundle, missing key or parse exception all give
     * null.
     */
    private NpitBean getNpitBean() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return null;
        }
        try {
            String npitString = bundle.getString(NPIT_DATA);
            return Utils.getGson().fromJson(npitString, NpitBean.class);
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Runs its checks in order: the file must exist, the device must be online, and the image must
     * pass validation unless it is flagged as the same as the POA image. Each failure reports a
     * message through the listener's failure method and sends nothing. On success the listener
     * receives the parsed upload response.
     */
    private void imageUploader(final UploadImageWrapper wrapper, String interactionId, String operation, final WebResponseWrapper listener) {
        File file = new File(wrapper.getImageName());
        if (!file.exists()) {
            listener.onWebserviceFailed("Please Retake " + wrapper.getImageType());
            return;
        }
        if (!Utils.isConnectedToInternet()) {
            listener.onWebserviceFailed("Please check your internet connection & take image again.");
            return;
        }
        if (!wrapper.isSame()) {
            if (!Utils.isValidImage(wrapper.getImageName())) {
                Utils.log("Please Retake " + wrapper.getImageType());
                // Resets the capture view to the upload placeholder so the user sees that the
                // invalid image has to be taken again.
                Glide.with(this).load(R.drawable.fn_upload).apply(new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA)).into(wrapper.getImageView().getImageView());
                listener.onWebserviceFailed("Please Retake " + wrapper.getImageType());
                return;
            }
        } else {
            // For an image marked as the same as the POA image, no captured image is sent. The
            // upload below attaches empty_file.jpg from the app files directory instead.
            Utils.createDummyFile();
        }
        // Uses a dedicated client for uploads with a 30 second connect timeout and 60 second read
        // and write timeouts.
        OkHttpClient okHttpClient = new OkHttpClient()
                .newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        String uploadPath = EcafConstants.ECAF_COMMONS_IMAGE_OPERATION_MULTI_PART_2;
        // Only these four image types can be routed to the non-Aadhaar endpoint, and only when the
        // module is not set to upload to commons. Every other type always goes to the commons
        // endpoint.
        if ("user_image".equalsIgnoreCase(wrapper.getImageType()) || "uncropped_user_image".equalsIgnoreCase(wrapper.getImageType()) || "pos_image".equalsIgnoreCase(wrapper.getImageType()) || "damage_sim_image".equalsIgnoreCase(wrapper.getImageType())) {
            if (!PrepaidModule.get().isUploadToCommons()) {
                uploadPath = EcafConstants.NON_AADHAAR_IMAGE_OPERATION_MULTI_PART_2;
            }
        }
        try {
            Utils.log("url: " + uploadPath);
            Utils.log("wrapper: " + wrapper.toString());
            Utils.log("operation: " + operation);
            Utils.log("interactionId: " + interactionId);
        } catch (Exception e) {

        }
        // Latitude and longitude are rounded to three decimals, or sent empty when the wrapper has
        // no location. The document type is sent under both docType and documentType, and
        // captureTime is the time of sending, not of capture.
        AndroidNetworking.upload(uploadPath)
            .addMultipartFile("imageValue", wrapper.isSame() ? new File(PrepaidModule.get().getContext().getFilesDir(), "empty_file" + ".jpg") : new File(wrapper.getImageName()))
        .addMultipartParameter("interactionId", interactionId).addMultipartParameter("imageType", wrapper.getImageType()).addMultipartParameter("latitude", wrapper.getLocation() == null ? "" : Utils.roundTo3Decimal(wrapper.getLocation().getLatitude())).addMultipartParameter("longitude", wrapper.getLocation() == null ? "" : Utils.roundTo3Decimal(wrapper.getLocation().getLongitude())).addMultipartParameter("imageSameAsPoa", "" + wrapper.isSame()).addMultipartParameter("operation", operation).addMultipartParameter("lob", "prepaid").addMultipartParameter("docType", wrapper.getDocType()).addMultipartParameter("documentType", wrapper.getDocType()).addMultipartParameter("captureTime", "" + System.currentTimeMillis()).addHeaders(PrepaidNetworkController.get().getHeaderParam()).addHeaders("Content-Type", "multipart/form-data").setPriority(Priority.IMMEDIATE).setOkHttpClient(okHttpClient).build().getAsObject(UploadImageResponse.class, new ResponseListener2<UploadImageResponse>() {
            @Override
            public void onError(ANError error) {
                if (error != null) {
                    error.printStackTrace();
                }
                listener.onWebserviceFailed("Please try again");
            }

            // If the listener's success handler throws, the exception is caught here and reported
            // to the same listener as a parsing failure.
            @Override
            public void onResponse(final UploadImageResponse response) {
                try {
                    Utils.log("onResponse: " + Utils.getGson().toJson(response));
                    listener.onWebserviceSuccess(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onWebserviceFailed(ExceptionMessages.getMessage("Parsing Exception"));
                }

            }
        });
    }

    /**
     * Every caller hides the loader before this runs. An unknown flow type therefore leaves an
     * empty container with no loader showing.
     */
    private void openCafStartScreen() {
        Utils.log("openCafStartScreen " + PrepaidModule.get().getUserName());
        switch (flowType) {
            case TYPE_PREPAID:
                openPrepaid();
                break;
            case TYPE_SIMSWAP:
                openSimSwap();
                break;
            case TYPE_REPUSH:
            case TYPE_NPIT_REPUSH:
                openRepush(flowType);
                break;
        }
    }

    /**
     * The parameter shadows the field of the same name but holds the same value. Missing arguments
     * make it return silently, while invalid ids show an alert.
     */
    private void openRepush(final int flowType) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        final String interactionId = bundle.getString(INTERACTION_ID);
        final String cafNumber = bundle.getString(CAF_NUMBER);
        final String serverErrorCode = bundle.getString(FAILURE_REASON);
        if (!Utils.isValidString(interactionId) || !Utils.isValidString(cafNumber)) {
            showAlert("Invalid params. Please try again later");
            return;
        }
        showLoader("Loading user data..");
        PrepaidNetworkController.get().getAppData(interactionId, cafNumber, "INBOX", new WebResponseWrapper<AppDataResponseWrapper>(this) {
            @Override
            public void onWebserviceSuccess(AppDataResponseWrapper response) {
                hideLoader();
                if (response == null || response.getStatus() == null) {
                    Utils.toast("Internal server error. Please try again.");
                    getActivity().onBackPressed();
                    return;
                }
                // A status code other than this success code only toasts the server message. The
                // user stays on the empty container.
                if (!"APPDATA-SUCCESS001".equalsIgnoreCase(response.getStatus().getCode())) {
                    Utils.toast(response.getStatus().getMessage());
                    return;
                }
                if (response.getResult() == null) {
                    Utils.toast("Internal server error. Please try again.");
                    return;
                }
                // Both repush screens get the same arguments, including the app data result
                // serialised back to JSON. Only the fragment class differs.
                if (flowType == TYPE_REPUSH) {
                    loadFragment(RepushCafFragment.get(interactionId, posOnboardingInteractionId, cafNumber, serverErrorCode, Utils.getGson().toJson(response.getResult()), getFrcPriceList()));
                } else {
                    loadFragment(NpitRepushFragment.get(interactionId, posOnboardingInteractionId, cafNumber, serverErrorCode, Utils.getGson().toJson(response.getResult()), getFrcPriceList()));
                }
            }
        });
    }

    /**
     * Runs from the delayed runnable or directly from fetchStaticData. If the module has no cached
     * location, it toasts and keeps the loader visible, and the next valid fix in updateLocation
     * can still open the screen because isFirstTime stays false.
     */
    private void openScreenWithLastLocation() {
        cancelHandler();
        Location location = PrepaidModule.get().getLastLocation();
        if (location == null) {
            Utils.toast("Unable to get location, Please find open ground to get location");
        } else {
            this.location = location;
            Utils.log("onLocationChanged: " + Utils.roundTo3Decimal(this.location.getLatitude()) + "," + Utils.roundTo3Decimal(this.location.getLongitude()));
            hideLoader();
            openCafStartScreen();
            isFirstTime = true;
        }
    }

    /**
     * Loads the SIM swap lists before opening the SIM swap screen. A null response, missing error
     * block or any error code other than SUCCESS leaves the module, using the server message when
     * one is available.
     */
    private void openSimSwap() {
        showLoader("Please wait...");
        PrepaidNetworkController.get().getSimSwapStatic(new WebResponseWrapper<SimSwapStaticDataResponseBean>(this) {
            @Override
            public void onWebserviceSuccess(SimSwapStaticDataResponseBean response) {
                hideLoader();
                if (response == null || response.getError() == null || !"SUCCESS".equalsIgnoreCase(response.getError().getErrorCode())) {
                    Utils.toast(response == null || response.getError() == null ? "Internal server error. Please try again." : response.getError().getErrorMessage());
                    PrepaidModule.get().goBack(getActivity());
                    return;
                }
                lostStates = convertStringToClickable(response.getResult().getStateList());
                lastHandset = convertStringToClickable(response.getResult().getDeviceList());
                recreationReasons = response.getResult().getRecreationReasons();
                simSwapReasons = response.getResult().getSimSwapReasons();
                loadFragment(SimSwapCAFFragment.get(posOnboardingInteractionId));
            }
        });
    }

    /**
     * Matches item ids against the two Aadhaar labels without regard to case and removes them
     * through the iterator, which is needed to delete while looping. The list must not be null.
     */
    private void removeItems(List<PoaPoiList> foundList) {
        Iterator<PoaPoiList> iterator = foundList.iterator();
        while (iterator.hasNext()) {
            PoaPoiList poaPoiList = iterator.next();
            if ("Uid Card (Adhaar Card)".equalsIgnoreCase(poaPoiList.getId()) || "eAadhaar Card".equalsIgnoreCase(poaPoiList.getId())) {
                iterator.remove();
            }
        }
    }

    /**
     * Starts location updates 500 ms after resume rather than immediately.
     */
    private void requestLocationUpdates() {
        Utils.log("requestLocationUpdates");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getManager().startLocationUpdates(locationUpdateListener);
            }
        }, 500);
    }

    /**
     * Clearing the wrapper after stopping makes getManager build and initialise a new one on the
     * next request.
     */
    private void stopLocationUpdates() {
        Utils.log("stopLocationUpdates");
        getManager().stopLocationUpdates(locationUpdateListener);
        fusedLocationWrapper = null;
    }

    /**
     * Hides the loader so the alert is visible. The Turn ON button opens the system location
     * settings.
     */
    private void turnOnLocationAlert() {
        hideLoader();
        showAlert(null, "Please enable GPS by selecting High Accuracy in location settings", null, null, "Turn ON", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        });
    }

    /**
     * The first valid fix wins: later fixes are ignored once a valid location is stored. An
     * invalid fix shows an alert and leaves the module. A mock location stops updates, replaces
     * any open alert and leaves the module. A real fix is stored in the module and locally,
     * cancels any pending fallback, and opens the start screen if static data is ready and the
     * screen has not been opened yet.
     */
    private void updateLocation(Location location) {
        if (getActivity() == null) {
            return;
        }
        if (Utils.isValidLocation(this.location)) {
            return;
        }
        if (!Utils.isValidLocation(location)) {
            showAlert("Unable to get location.", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    PrepaidModule.get().goBack(getActivity());
                }
            });
            return;
        }
        if (Utils.isMockLocation(location)) {
            stopLocationUpdates();
            dismissAlertDialog();
            showAlert("It is illegal to mock location. Turn off Mock location from developer options first to use this app.", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    PrepaidModule.get().goBack(getActivity());
                }
            });
            return;
        }

        Utils.log("onLocationChanged: " + Utils.roundTo3Decimal(location.getLatitude()) + "," + Utils.roundTo3Decimal(location.getLongitude()));
        PrepaidModule.get().updateLocation(location);
        this.location = location;
        cancelHandler();
        if (isFetchStaticData && Utils.isValidLocation(this.location) && !isFirstTime) {
            isFirstTime = true;
            hideLoader();
            openCafStartScreen();
        }
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so without TYPE_FLOW the flow defaults to
     * TYPE_PREPAID.
     */
    void fetchArgs() {
        if (getArguments() != null) {
            flowType = getArguments().getInt(TYPE_FLOW);
            posOnboardingInteractionId = getArguments().getString("posOnboardingInteractionId");
            frcPriceListString = getArguments().getString("FRC_PRICE_LIST");
        }
    }

    /**
     * Returns the SIM swap OTP message template, or an empty string before static data is loaded
     * or when the server omitted the key.
     */
    public String getPOSMessageSSTemplate() {
        if (additionalParams != null && additionalParams.containsKey("simswap.non.aadhaar.otp.send.message")) {
            return additionalParams.get("simswap.non.aadhaar.otp.send.message");
        }
        return "";
    }

    /**
     * Same lookup for the POS OTP message template, with the same empty-string fallback.
     */
    public String getPOSMessageTemplate() {
        if (additionalParams != null && additionalParams.containsKey("non.aadhaar.pos.otp.send.message")) {
            return additionalParams.get("non.aadhaar.pos.otp.send.message");
        }
        return "";
    }

    /**
     * Decodes the image string to a bitmap, writes it to the given path as JPEG at quality 70,
     * then uploads that file to the white background endpoint. The bitmap is recycled in the
     * finally block whether or not the write succeeds. On a write error the upload is skipped.
     */
    public void imageUploaderForWhiteBG(File path, String imageValue, final WebResponseWrapper listener) {
        showLoader();
        if (!Utils.isConnectedToInternet()) {
            listener.onWebserviceFailed("Please check your internet connection & take image again.");
            return;
        }
        Bitmap bm = Utils.stringToBitmap(imageValue);
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(path);
            bm.compress(Bitmap.CompressFormat.JPEG, 70, fOut);
            fOut.flush();
            fOut.close();
        } catch (Exception e) {
            System.gc();
            e.printStackTrace();
            listener.onWebserviceFailed("Unable to create file, Please retry.");
            return;
        } finally {
            bm.recycle();
        }
        OkHttpClient okHttpClient = new OkHttpClient()
                .newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        String uploadPath = EcafConstants.ECAF_COMMONS_IMAGE_WHITE_BG_OPERATION_MULTI_PART;
        AndroidNetworking.upload(uploadPath)
    .addMultipartFile("image", path).addHeaders(PrepaidNetworkController.get().getHeaderParam()).addHeaders("Content-Type", "multipart/form-data").setPriority(Priority.IMMEDIATE).setOkHttpClient(okHttpClient).build().getAsObject(UploadImageWhiteBGResponse.class, new ResponseListener2<UploadImageWhiteBGResponse>() {
            @Override
            public void onError(ANError error) {
                if (error != null) {
                    error.printStackTrace();
                }
                listener.onWebserviceFailed("Please try again");
                hideLoader();
            }

            @Override
            public void onResponse(UploadImageWhiteBGResponse response) {
                // As in imageUploader, an exception from the listener's success handler is
                // reported back to that listener as a parsing failure. The loader is hidden in
                // each branch.
                try {
                    Utils.log("onResponse: " + Utils.getGson().toJson(response));
                    listener.onWebserviceSuccess(response);
                    hideLoader();
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onWebserviceFailed(ExceptionMessages.getMessage("Parsing Exception"));
                    hideLoader();
                }
            }
        });
    }

    /**
     * Updates stop on every pause, so a location is only collected while this screen is in the
     * foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopLocationUpdates();
    }

    /**
     * Without a valid circle id the activity is finished from the alert. Otherwise, if no valid
     * location is known yet, any alert is dismissed and the loader is shown before updates
     * restart.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!Utils.isValid(PrepaidModule.get().getCircleId())) {
            showAlert("Something went wrong. Please restart application.", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    getActivity().finish();
                }
            });
            return;
        }
        if (!Utils.isValidLocation(location)) {
            dismissAlertDialog();
            showLoader();
        }
        requestLocationUpdates();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        screenStartTime = System.currentTimeMillis();
        fetchArgs();
        QROCRScanner.init();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fetchStaticData();
            }
        }, 500);
        System.gc();
    }

    /**
     * Generates a new CAF and opens the recreation screen, passing along the customer, profile
     * request and proof data collected in the SIM swap flow. It also posts a header update event
     * before loading the screen.
     */
    public void openPrepaidFromSimSwap(final CustomerDetailsBean customerDetailsBean, final CustomerProfileNonAadhaarRequest customerProfileNonAadhaarRequest, final ProofDocumentData personalProofDocumentData) {
        showLoader();
        PrepaidNetworkController.get().getCafGeneration(new WebResponseWrapper<CafGenResponseWrapper>(this) {
            @Override
            public void onWebserviceSuccess(CafGenResponseWrapper response) {
                hideLoader();
                if (!"GENCAF-SUCCESS000".equalsIgnoreCase(response.getStatus().getCode())) {
                    Utils.toast(response.getStatus().getMessage());
                    return;
                }
                if (!Utils.isValid(response.getResult())) {
                    Utils.toast("Internal server error. Please try again.");
                    return;
                }
                EventBus.getDefault().post(new UpdateHeaderEvent(22));
                loadFragment(RecreationCAFFragment.get(posOnboardingInteractionId, response.getResult(), getFrcPriceList(), customerDetailsBean, customerProfileNonAadhaarRequest, personalProofDocumentData));
            }
        });
    }

    /**
     * Logs each back stack entry, then pops the top child screen synchronously so the count logged
     * afterwards already reflects the pop.
     */
    public void popBackStack() {
        Utils.log("-----count" + getChildFragmentManager().getBackStackEntryCount());
        FragmentManager fm = getChildFragmentManager();
        for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
            Utils.log("Found fragment: " + fm.getBackStackEntryAt(i).getName());
        }
        getChildFragmentManager().popBackStackImmediate();
        Utils.log("count" + getChildFragmentManager().getBackStackEntryCount());
    }


    /**
     * The loader was already hidden by the caller. The CAF result is handed to the Konnect screen,
     * the reconnection screen or the plain create screen, checked in that order.
     */
    private void openPrepaid() {
        PrepaidNetworkController.get().getCafGeneration(new WebResponseWrapper<CafGenResponseWrapper>(this) {
            @Override
            public void onWebserviceSuccess(CafGenResponseWrapper response) {
                if (!"GENCAF-SUCCESS000".equalsIgnoreCase(response.getStatus().getCode())) {
                    Utils.toast(response.getStatus().getMessage());
                    return;
                }
                if (!Utils.isValid(response.getResult())) {
                    Utils.toast("Internal server error. Please try again.");
                    return;
                }
                if (getKonnectBean() != null) {
                    loadFragment(KonnectCAFFragment.get(posOnboardingInteractionId, response.getResult(), getKonnectBean(), getFrcPriceList()));

                } else if (getNpitBean() != null) {
                    loadFragment(ReconnectionCAFFragment.get(posOnboardingInteractionId, response.getResult(), getNpitBean(), getFrcPriceList()));
                } else {
                    loadFragment(CreateCAFFragment.get(posOnboardingInteractionId, response.getResult(), getFrcPriceList()));
                }
            }
        });
    }

    public HashMap<String, String> getAdditionalParams() {
        return additionalParams;
    }

    public List<ClickToSelectStringItem> getCareOfs() {
        return careOfs;
    }

    public List<CircleList> getCircleList() {
        return circleList;
    }

    public List<Country> getCountries() {
        return countries;
    }

    /**
     * Returns whichever child fragment currently occupies the container, or null if none has been
     * loaded.
     */
    public Fragment getCurrentFragment() {
        return getChildFragmentManager().findFragmentById(R.id.container);
    }

    public String getCustomerDecl() {
        return customerDecl;
    }

    public List<ClickToSelectStringItem> getCustomerType() {
        return customerType;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    public String getFamilyDetailsTnc() {
        return familyDetailsTnC;
    }

    public List<RelationList> getFamilyRelationList() {
        return familyRelationList;
    }

    public List<IncomeList> getIncomeList() {
        return incomeList;
    }

    public List<ClickToSelectStringItem> getLastHandset() {
        return lastHandset;
    }

    /**
     * Null until the first valid fix or the cached-location fallback sets it.
     */
    public Location getLocation() {
        return location;
    }

    public List<ClickToSelectStringItem> getLostStates() {
        return lostStates;
    }

    public List<OperatorList> getOperatorList() {
        return operatorList;
    }

    public List<PoaPoiList> getPoaList() {
        return poaList;
    }

    public List<PoaPoiList> getPoiList() {
        return poiList;
    }

    public String getPosDecl() {
        return posDecl;
    }

    public List<ClickToSelectStringItem> getProfessions() {
        return professions;
    }

    public List<RecreationReason> getRecreationReasons() {
        return recreationReasons;
    }

    public List<RelationList> getRelationList() {
        return relationLists;
    }

    public List<SimSwapReason> getSimSwapReasons() {
        return simSwapReasons;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public List<VisaList> getVisaList() {
        return visaList;
    }

    /**
     * Waits 200 ms, skips the load if the fragment has been detached or the target is null, then
     * replaces the container and adds an unnamed back stack entry. Exceptions from commit, such as
     * a commit after the state has been saved, are caught and only logged.
     */
    @Override
    public void loadFragment(final BaseFragment fragment) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                if (fragment == null) {
                    return;
                }
                try {
                    getChildFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 200);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_prepaid_container, parent, false);
    }

    /**
     * The CYN screen's data is cast to String before being handed to the module's listener, so
     * that screen must deliver a String.
     */
    public void openCynFragment(final PrepaidModule.CynListener cynListener) {
        loadFragment(PrepaidCYNFragment.get().setListner(new IActivityFragmentInteraction() {
            @Override
            public void onData(Object data) {
                cynListener.onComplete((String) data);
            }
        }));
    }

    public void openSubmitFragment(String tagName) {
        loadFragment(SubmitCAFFragment.get(tagName));
    }

    /**
     * An empty operation marks a normal upload. uploadImagesRepush sends "repush" through the same
     * imageUploader path.
     */
    public void uploadImages(UploadImageWrapper wrapper, String interactionId, WebResponseWrapper listener) {
        imageUploader(wrapper, interactionId, "", listener);
    }

    public void uploadImagesRepush(UploadImageWrapper wrapper, String interactionId, WebResponseWrapper listener) {
        imageUploader(wrapper, interactionId, "repush", listener);
    }

}
