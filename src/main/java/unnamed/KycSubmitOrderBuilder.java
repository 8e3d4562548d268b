/*
 * Builds a CafSubmitOrder from a filled-in KycFormData and sends it through the remote source.
 * Each optional address and proof in the form becomes a typed list entry, and absent ones are
 * skipped. Referee proofs and several form values are written into the referee and
 * additional-details objects returned by the form's getters. Those same getters then feed KycData,
 * so the setters must run before KycData is built. The order combines the addresses, KycData,
 * caller parameters, declarations, and coordinates rounded by roundTo3Decimal.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import com.cyvobex.cart_common.domain.sharedmodels.GSTTaskClob;
import com.cyvobex.kyc.data.models.AdditionalDetails;
import com.cyvobex.kyc.data.models.Address;
import com.cyvobex.kyc.data.models.CafSubmitOrder;
import com.cyvobex.kyc.data.models.KycAddress;
import com.cyvobex.kyc.data.models.KycData;
import com.cyvobex.kyc.data.models.KycFormData;
import com.cyvobex.kyc.data.models.KycProofData;
import com.cyvobex.kyc.data.models.OcrQrDataDto;
import com.cyvobex.kyc.data.models.PoaPoiDetails;
import com.cyvobex.kyc.data.models.PoaPoiRefereeDetails;
import com.cyvobex.kyc.data.models.RefereeDetails;
import com.cyvobex.kyc.data.models.SubmitOrderResponse;
import com.cyvobex.networking.helpers.ResponseResult;
import com.cyvobex.utility.ServiceType;
import com.cyvobex.utility.UtilExtsKt;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class KycSubmitOrderBuilder {
   /**
    * Remote source that receives the finished order; the builder keeps no other state.
    */
   private final KycRemoteSource kycRepository;

   /**
    * Returns whatever kycRepository.submitOrder returns for the built order. accountMappingIds,
    * uniqueCode, channel and appVersion pass unchanged into CafSubmitOrder, and cartType goes to
    * the repository call.
    */
   public final Object submitOrder(String serviceType, String cartType, ArrayList<String> accountMappingIds, KycFormData kycFormData, String uniqueCode, String channel, String appVersion, Continuation<? super ResponseResult<SubmitOrderResponse>> continuation) {
      // Addresses are added in the fixed order POA, LOCAL, REFEREE, BILLING, INSTALLATION, and
      // null ones are skipped. The list therefore holds zero to five entries; for example, a form
      // with only a local and a billing address yields [LOCAL, BILLING]. The second constructor
      // argument is always an empty string.
      ArrayList<KycAddress> addresses = new ArrayList<>();
      Address poaAddress = kycFormData.getPoaAddress();
      if (poaAddress != null) {
         addresses.add(new KycAddress("POA", "", poaAddress.getHouseNumber(), poaAddress.getStreet(),
               poaAddress.getLocality(), poaAddress.getLandmark(), poaAddress.getPinCode(), poaAddress.getCity(),
               poaAddress.getDistrict(), poaAddress.getState()));
      }
      Address localAddress = kycFormData.getLocalAddress();
      if (localAddress != null) {
         addresses.add(new KycAddress("LOCAL", "", localAddress.getHouseNumber(), localAddress.getStreet(),
               localAddress.getLocality(), localAddress.getLandmark(), localAddress.getPinCode(),
               localAddress.getCity(), localAddress.getDistrict(), localAddress.getState()));
      }
      Address refereeAddress = kycFormData.getRefereeAddress();
      if (refereeAddress != null) {
         addresses.add(new KycAddress("REFEREE", "", refereeAddress.getHouseNumber(), refereeAddress.getStreet(),
               refereeAddress.getLocality(), refereeAddress.getLandmark(), refereeAddress.getPinCode(),
               refereeAddress.getCity(), refereeAddress.getDistrict(), refereeAddress.getState()));
      }
      Address billingAddress = kycFormData.getBillingAddress();
      if (billingAddress != null) {
         addresses.add(new KycAddress("BILLING", "", billingAddress.getHouseNumber(), billingAddress.getStreet(),
               billingAddress.getLocality(), billingAddress.getLandmark(), billingAddress.getPinCode(),
               billingAddress.getCity(), billingAddress.getDistrict(), billingAddress.getState()));
      }
      Address installationAddress = kycFormData.getInstallationAddress();
      if (installationAddress != null) {
         addresses.add(new KycAddress("INSTALLATION", "", installationAddress.getHouseNumber(),
               installationAddress.getStreet(), installationAddress.getLocality(),
               installationAddress.getLandmark(), installationAddress.getPinCode(), installationAddress.getCity(),
               installationAddress.getDistrict(), installationAddress.getState()));
      }
      // Holds the customer's proofs, POA first and then POI. Each entry has a null fifth field,
      // and a missing detail is skipped, so a form with only POI details gives a one-element list.
      ArrayList<KycProofData> proofs = new ArrayList<>();
      PoaPoiDetails poaDetails = kycFormData.getPoaDetails();
      if (poaDetails != null) {
         proofs.add(new KycProofData(poaDetails.getExpiryDate(), poaDetails.getIssuingAuthority(),
               poaDetails.getIssueDate(), poaDetails.getIssuePlace(), null, poaDetails.getDocName(),
               poaDetails.getDocNumber(), poaDetails.getDocType()));
      }
      PoaPoiDetails poiDetails = kycFormData.getPoiDetails();
      if (poiDetails != null) {
         proofs.add(new KycProofData(poiDetails.getExpiryDate(), poiDetails.getIssuingAuthority(),
               poiDetails.getIssueDate(), poiDetails.getIssuePlace(), null, poiDetails.getDocName(),
               poiDetails.getDocNumber(), poiDetails.getDocType()));
      }
      // Referee proofs keep only document name, number and type. Issuing authority is set to an
      // empty string and the dates and place are null.
      ArrayList<KycProofData> refereeProofs = new ArrayList<>();
      PoaPoiRefereeDetails poaRefereeDetails = kycFormData.getPoaRefereeDetails();
      if (poaRefereeDetails != null) {
         refereeProofs.add(new KycProofData(null, "", null, null, null, poaRefereeDetails.getDocName(),
               poaRefereeDetails.getDocNumber(), poaRefereeDetails.getDocType()));
      }
      PoaPoiRefereeDetails poiRefereeDetails = kycFormData.getPoiRefereeDetails();
      if (poiRefereeDetails != null) {
         refereeProofs.add(new KycProofData(null, "", null, null, null, poiRefereeDetails.getDocName(),
               poiRefereeDetails.getDocNumber(), poiRefereeDetails.getDocType()));
      }
      // The proof list is attached even when empty. If the form has no referee details, the
      // referee proofs built above are dropped.
      RefereeDetails refereeDetails = kycFormData.getRefereeDetails();
      if (refereeDetails != null) {
         refereeDetails.setKycProofs(refereeProofs);
      }
      RefereeDetails refereeDetails1 = kycFormData.getRefereeDetails();
      if (refereeDetails1 != null) {
         refereeDetails1.setPoiSameAsPoa(kycFormData.isRefreePoiSameAsPoa());
      }
      // Copies the face-match score and the POS interaction id onto the additional details before
      // KycData reads getAdditionalDetails below; when the additional details are null, both
      // values are left out.
      AdditionalDetails additionalDetails = kycFormData.getAdditionalDetails();
      if (additionalDetails != null) {
         additionalDetails.setFaceMatchScore(kycFormData.getFaceMatchScore());
      }
      AdditionalDetails additionalDetails1 = kycFormData.getAdditionalDetails();
      if (additionalDetails1 != null) {
         additionalDetails1.setPosInteractionId(kycFormData.getPosInteractionId());
      }
      // Reads the referee and additional details only after the setters above have run; the
      // customer proofs list goes in here, while the addresses go into the order itself.
      KycData kycData = new KycData(kycFormData.getInteractionId(), kycFormData.getCafNumber(), kycFormData.getCountry(),
            kycFormData.getNationality(), kycFormData.isPoiSameAsPoa(), kycFormData.isLocalAddressSameAsPoa(),
            kycFormData.isBillingAddressSameAsPoa(), kycFormData.isBillingAddressSameAsInstallation(),
            kycFormData.isInstallationAddressSameAsPoa(), kycFormData.getCustomerDetails(), proofs, kycFormData.getRefereeDetails(),
            kycFormData.getAdditionalDetails(), kycFormData.getFamilyDetails(), kycFormData.getGstData(), kycFormData.getPaymentModeDetails(),
            kycFormData.getFnFntData(), kycFormData.getCompanyDetails(), kycFormData.isDNDActivated(), kycFormData.isPWD(),
            kycFormData.isAadhaar(), kycFormData.getUniquePosCode());
      OcrQrDataDto ocrQrDataDto = kycFormData.getOcrQrDataDto();
      GSTTaskClob gstTaskDetails = kycFormData.getGstTaskDetails();
      boolean qRcodeScanned = kycFormData.isQRcodeScanned();
      String posDeclaration = kycFormData.getPosDeclaration();
      String customerDeclaration = kycFormData.getCustomerDeclaration();
      String commonKycConsent = kycFormData.getCommonKycConsent();
      // Latitude and longitude are sent as strings produced by roundTo3Decimal rather than the raw
      // form values.
      String latitude = UtilExtsKt.roundTo3Decimal(kycFormData.getLatitude());
      String longitude = UtilExtsKt.roundTo3Decimal(kycFormData.getLongitude());
      CafSubmitOrder order = new CafSubmitOrder(addresses, accountMappingIds, kycData, uniqueCode, ocrQrDataDto, gstTaskDetails, qRcodeScanned,
            posDeclaration, customerDeclaration, commonKycConsent, channel, appVersion, latitude, longitude);
      // The service type is compared with the broadband type ignoring case; both outcomes pass the
      // same cartType and order to kycRepository.submitOrder.
      if (StringsKt.equals(serviceType, ServiceType.BROADBAND.getServiceType(), true)) {
         return this.kycRepository.submitOrder(cartType, order, continuation);
      }
      return this.kycRepository.submitOrder(cartType, order, continuation);
   }

   public KycSubmitOrderBuilder(KycRemoteSource kycRepository) {
      this.kycRepository = kycRepository;
   }
}
