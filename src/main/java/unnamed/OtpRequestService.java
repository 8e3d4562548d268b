/*
 * Builds OTP request objects for the cart flow and passes them to CartApiService, returning
 * whatever that suspend call returns through the given continuation. Slot-booking requests go to
 * verifySlotBookingOtp; plan-change and activation requests both go to sendOtp as an
 * OtpCommonsRequest whose extra map carries the numbers and plan ids.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import com.cyvobex.cart.data.models.SlotBookingOtpRequest;
import com.cyvobex.cart.domain.model.OtpCommonsRequest;
import com.cyvobex.cart.domain.model.OtpRequestId;
import com.cyvobex.cart.domain.model.OtpResult;
import com.cyvobex.networking.helpers.ResponseResult;

import java.util.HashMap;
import java.util.UUID;

public final class OtpRequestService {
   private final CartApiService cartRepo;

   public final String generateRequestId() {
      // The id is the random UUID string followed directly by the current epoch milliseconds, with
      // no separator.
      StringBuilder builder = new StringBuilder();
      return builder.append(UUID.randomUUID().toString()).append(System.currentTimeMillis()).toString();
   }

   public final Object requestSlotBookingOtp(String sourceNumber, String requestId, String transactionId, String customerName, String emailId, String message, String channelId, String sourceId, String latitude, String longitude, String orderId, String deviceId, Continuation<? super ResponseResult<OtpResult>> $completion) {
      CartApiService repo = this.cartRepo;
      // Missing coordinates fall back to fixed values and a missing message to an empty string;
      // every other argument is passed through as given, null included.
      String lng = longitude == null ? "82.11" : longitude;
      String lat = latitude == null ? "22.34" : latitude;
      String text = message == null ? "" : message;
      SlotBookingOtpRequest request = new SlotBookingOtpRequest(requestId, orderId, sourceNumber, emailId, lat, lng, transactionId, customerName, text, deviceId, channelId, sourceId);
      return repo.verifySlotBookingOtp(request, $completion);
   }

   public final Object requestPlanChangeOtp(String msisdn, String requestId, String transactionId, String customerName, String emailId, String oldPlanId, String newPlanId, String eidData, String optionalData, Continuation<? super ResponseResult<OtpResult>> $completion) {
      CartApiService repo = this.cartRepo;
      OtpRequestId reqId = new OtpRequestId(requestId, transactionId);
      HashMap eids = new HashMap();
      eids.put("msisdn", msisdn);
      eids.put("previousPlan", oldPlanId);
      eids.put("newPlan", newPlanId);
      eids.put("newPlanDetails", eidData);
      // removedPlanDetails is added only when optionalData is non-null, so the map holds four or
      // five entries.
      if (optionalData != null) {
         eids.put("removedPlanDetails", optionalData);
      }

      // Uses the same fixed coordinates as the slot-booking fallback whatever the caller supplies,
      // with a constant type string and the source Cart.
      OtpCommonsRequest request = new OtpCommonsRequest(reqId, msisdn, customerName, emailId, "22.34", "82.11", null, null, null, null, null, null, null, null, "AIRTEL_BLACK", eids, "Cart", null, null);
      return repo.sendOtp(request, $completion);
   }

   public final Object requestActivationOtp(String senderNumber, String otpRequestId, String otpSource, String customerName, String emailId, Continuation<? super ResponseResult<OtpResult>> $completion) {
      CartApiService repo = this.cartRepo;
      OtpRequestId reqId = new OtpRequestId(otpRequestId, otpSource);
      HashMap eids = new HashMap();
      eids.put("activationMsisdn", senderNumber);
      // Unlike the plan-change request, coordinates are empty strings and the map holds only the
      // activation number.
      OtpCommonsRequest request = new OtpCommonsRequest(reqId, senderNumber, customerName, emailId, "", "", null, null, null, null, null, null, null, null, "toc", eids, "Cart", null, null);
      return repo.sendOtp(request, $completion);
   }

   public OtpRequestService(CartApiService cartRepo) {
      Intrinsics.checkNotNullParameter(cartRepo, "cartRepo");
      this.cartRepo = cartRepo;
   }
}
