/*
 * Sends a customer profile update. call() maps the esign block and the biometric capture into one
 * UpdateProfileRequestDTO, serializes it with Gson and queues a PUT through APBRequest2. The
 * request nests AUA details, with device details inside them, plus guardian details, nominee
 * details and a correspondence address under the top-level fields. The outcome is posted on the
 * bus as an UpdateProfileResponse itself, not wrapped in an event object, built from either the
 * JSON reply or the Volley error. The constructor only stores its three inputs; all work happens
 * in call().
 */
package com.zalmevex.apblib.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.AuaDetailsDTO;
import com.zalmevex.apblib.dto.DeviceDetailDTO;
import com.zalmevex.apblib.dto.EsignBlock;
import com.zalmevex.apblib.dto.GuardianDetailDTO;
import com.zalmevex.apblib.dto.NomineeDetailDTO;
import com.zalmevex.apblib.dto.UpdateProfileRequestDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.response.UpdateProfileResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.ImageUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.core.biometric.pidblock.PIDDataClass;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class UpdateProfileTask implements Callable<Void> {

    /**
     * Uses the base IP rather than the base URL used by the token and history tasks, and is fixed
     * at class initialization.
     */
    private static final String BASE_URL = APBLibApp.getBaseIP();
    private static final String ACTION = "api/v1/onboarding/updateProfile";
    private static final String LOG_TAG = "UpdateProfileTask";

    private static final String URL = BASE_URL + ACTION;

    private EsignBlock esignBlock;
    private PIDDataClass pidBean;
    /**
     * Passed through unchanged into the request's aesKey field.
     */
    private String aesKeyString;


    public UpdateProfileTask(EsignBlock esignBlock, PIDDataClass pidBean, String aesKeyString) {
        this.esignBlock = esignBlock;
        this.pidBean = pidBean;
        this.aesKeyString = aesKeyString;
    }

    /**
     * Registered as both the success and the error listener, and also called directly for the
     * offline case.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

        @Override
        public void onErrorResponse(VolleyError error) {

            LogUtils.errorLog(LOG_TAG, "Error : " + error.getMessage());
            BusProvider.getInstance().post(new UpdateProfileResponse(error));

        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, ACTION + ": Response is: " + response.toString());

            BusProvider.getInstance().post(new UpdateProfileResponse(response));
        }
    };

    @Override
    public Void call() throws Exception {
        // The connectivity check comes first, so offline callers get an error response without the
        // inputs being read or any images encoded.
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }


        // esignBlock must be non-null from here on; otherwise the first dereference below throws a
        // NullPointerException out of call() and no response is posted.
        UpdateProfileRequestDTO updateProfileRequestDTO = new UpdateProfileRequestDTO();

        updateProfileRequestDTO.setCustomerDOB(esignBlock.custDOB);
        updateProfileRequestDTO.setCustomerFName(esignBlock.custFname);
        updateProfileRequestDTO.setCustomerMName(esignBlock.custMname);
        updateProfileRequestDTO.setCustomerLName(esignBlock.custLname);

        updateProfileRequestDTO.setAesKey(aesKeyString);
        updateProfileRequestDTO.setUidToken(esignBlock.getUidToken());
        updateProfileRequestDTO.setAccountNumber(esignBlock.getAccountNumber());
        updateProfileRequestDTO.setAadhaarId(esignBlock.getAadhaarId());
        updateProfileRequestDTO.setAgriculturalIncome(esignBlock.getAgriculturalIncome());
        updateProfileRequestDTO.setAnnualIncome(esignBlock.getAnnualIncome());
        updateProfileRequestDTO.setEsign(esignBlock.geteSign());
        updateProfileRequestDTO.setFatherName(esignBlock.getFatherName());
        // The customer id is filled from the esign block's customer MSISDN getter.
        updateProfileRequestDTO.setCustomerId(esignBlock.getCustMsisdn());
        updateProfileRequestDTO.setNonAgriculturalIncome(esignBlock.getNonAgriculturalIncome());
        updateProfileRequestDTO.setPan(esignBlock.getPan());
        updateProfileRequestDTO.setOccupation(esignBlock.getOccupation());
        updateProfileRequestDTO.setMaritalStatus(esignBlock.getMaritalStatus());
        updateProfileRequestDTO.setMotherMaidenName(esignBlock.getMotherName());
        // These four flags are copied as they are; the guardian, nominee and address objects below
        // are attached whatever their values.
        updateProfileRequestDTO.setIncomeRequired(esignBlock.isIncomeRequired());
        updateProfileRequestDTO.setPanRequired(esignBlock.isPanRequired());
        updateProfileRequestDTO.setNomineeRequired(esignBlock.isNomineeRequired());
        updateProfileRequestDTO.setOtherRequired(esignBlock.isOtherRequired());

        // pidBean must also be non-null. Its capture fields are copied unchanged into the AUA
        // details, and its registered-device fields go into a nested DeviceDetailDTO.
        AuaDetailsDTO auaDetailsDTO = new AuaDetailsDTO();
        DeviceDetailDTO deviceDetailDTO = new DeviceDetailDTO();

        auaDetailsDTO.setHmac(pidBean.getHmac());
        auaDetailsDTO.setServiceCode(pidBean.getServiceType());
        auaDetailsDTO.setSkey(pidBean.getSkey());
        auaDetailsDTO.setBiometricData(pidBean.getPid());
        auaDetailsDTO.setAadhaarTimestamp(pidBean.getPidTs());
        auaDetailsDTO.setCertificateIdentifier(pidBean.getCi());
        // The biometric type comes from shared preferences, not from pidBean, and falls back to an
        // empty string when the key b_type was never stored.
        auaDetailsDTO.setBiometricType(APBSharedPrefrenceUtil.getString("b_type", ""));
        deviceDetailDTO.setRegisteredDeviceCode(pidBean.getRegisteredDeviceCode());
        deviceDetailDTO.setRegisteredDeviceModelID(pidBean.getRegisteredDeviceModelID());
        deviceDetailDTO.setRegisteredDeviceProviderCode(pidBean.getRegisteredDeviceProviderCode());
        deviceDetailDTO.setRegisteredDeviceServiceID(pidBean.getRegisteredDeviceServiceID());
        deviceDetailDTO.setUniqueDeviceCode(pidBean.getUdc());
        deviceDetailDTO.setRegisteredDeviceServiceVersion(pidBean.getRegisteredDeviceServiceVersion());
        deviceDetailDTO.setRegisteredDevicePublicKeyCertificate(pidBean.getRegisteredDevicePublicKeyCertificate());

        // Device details are attached inside the AUA details, so they serialize nested under it
        // rather than at the top level.
        auaDetailsDTO.setDeviceDetails(deviceDetailDTO);
        updateProfileRequestDTO.setAuaDetails(auaDetailsDTO);

        // Guardian fields are copied one to one from the esign block.
        GuardianDetailDTO guardianDetailDTO = new GuardianDetailDTO();
        guardianDetailDTO.setGuardianAddress1(esignBlock.getGuardianAddress1());
        guardianDetailDTO.setGuardianAddress2(esignBlock.getGuardianAddress2());
        guardianDetailDTO.setGuardianAddress3(esignBlock.getGuardianAddress3());
        guardianDetailDTO.setGuardianAddress4(esignBlock.getGuardianAddress4());
        guardianDetailDTO.setGuardianCity(esignBlock.getGuardianCity());
        guardianDetailDTO.setGuardianCountry(esignBlock.getGuardianCountry());
        guardianDetailDTO.setGuardianDistrict(esignBlock.getGuardianDistrict());
        guardianDetailDTO.setGuardianName(esignBlock.getGuardianName());
        guardianDetailDTO.setGuardianState(esignBlock.getGuardianState());
        guardianDetailDTO.setGuardianZip(esignBlock.getGuardianZip());
        guardianDetailDTO.setGuardianDateOfBirth(esignBlock.getGuardianDob());
        guardianDetailDTO.setGuardianRelationship(esignBlock.getGuardianRelation());

        updateProfileRequestDTO.setGuardianDetails(guardianDetailDTO);


        // Nominee details follow the same pattern and also carry a nominee id.
        NomineeDetailDTO nomineeDetailDTO = new NomineeDetailDTO();
        nomineeDetailDTO.setNomineeAddress1(esignBlock.getNomineeAddress1());
        nomineeDetailDTO.setNomineeAddress2(esignBlock.getNomineeAddress2());
        nomineeDetailDTO.setNomineeAddress3(esignBlock.getNomineeAddress3());
        nomineeDetailDTO.setNomineeAddress4(esignBlock.getNomineeAddress4());
        nomineeDetailDTO.setNomineeCity(esignBlock.getNomineeCity());
        nomineeDetailDTO.setNomineeName(esignBlock.getNomineeName());
        nomineeDetailDTO.setNomineedateOfBirth(esignBlock.getNomineeDob());
        nomineeDetailDTO.setNomineeDistrict(esignBlock.getNomineeDistrict());
        nomineeDetailDTO.setNomineeRelationship(esignBlock.getNomineeRelationship());
        nomineeDetailDTO.setNomineeZip(esignBlock.getNomineeZip());
        nomineeDetailDTO.setNomineeState(esignBlock.getNomineeState());
        nomineeDetailDTO.setNomineeId(esignBlock.getNomineeId());

        updateProfileRequestDTO.setNomineeDetails(nomineeDetailDTO);


        // The correspondence address is built from the esign block's local address fields, with
        // the postal code going into zip.
        UpdateProfileRequestDTO.Address address = new UpdateProfileRequestDTO.Address();
        address.setLine1(esignBlock.getLocalAddress1());
        address.setLine2(esignBlock.getLocalAddress2());
        address.setLine3(esignBlock.getLocalAddress3());
        address.setLine4(esignBlock.getLocalAddress4());
        address.setZip(esignBlock.getLocalPostalCode());
        address.setCity(esignBlock.getLocalCity());
        address.setDistrict(esignBlock.getLocalDistrict());
        address.setState(esignBlock.getLocalState());

        updateProfileRequestDTO.setCorrespondenceAddress(address);


        // Whether the address is needed is sent as a separate flag; the address object is attached
        // either way.
        updateProfileRequestDTO.setCorrAddrRequired(esignBlock.isCorrespondaceRequired());
        updateProfileRequestDTO.setPoaType(esignBlock.getPoaType());

        // Each of the five proof-of-address photos is converted with
        // ImageUtil.getBase64StringFromImage and stored in the matching PoaPht field. The image
        // conversion therefore runs on the thread calling call(), before the request is queued.
        updateProfileRequestDTO.setPoaPht1Name(ImageUtil.getBase64StringFromImage(esignBlock.getPoaTypePhoto1()));
        updateProfileRequestDTO.setPoaPht2Name(ImageUtil.getBase64StringFromImage(esignBlock.getPoaTypePhoto2()));
        updateProfileRequestDTO.setPoaPht3Name(ImageUtil.getBase64StringFromImage(esignBlock.getPoaTypePhoto3()));
        updateProfileRequestDTO.setPoaPht4Name(ImageUtil.getBase64StringFromImage(esignBlock.getPoaTypePhoto4()));
        updateProfileRequestDTO.setPoaPht5Name(ImageUtil.getBase64StringFromImage(esignBlock.getPoaTypePhoto5()));


        Gson gson = new Gson();
        // Serialization happens once, after every nested object is attached; setters called after
        // this line would not reach the body.
        String requestBody = gson.toJson(updateProfileRequestDTO);


        Request<JSONObject> request = new APBRequest2(Request.Method.PUT, URL, requestBody,
                mListener, mListener, APBLibApp.context);
        // The initial timeout is 50000 ms, shorter than the 120000 ms the other tasks use, with
        // Volley's default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // call() returns right after queuing; subscribers receive the UpdateProfileResponse later
        // from the listener.
        APBLibApp.getInstance().addToRequestQueue(request);

        return null;
    }

}
