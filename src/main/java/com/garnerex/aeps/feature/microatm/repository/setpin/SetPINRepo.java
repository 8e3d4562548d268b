/*
 * Declares suspend calls for setting a customer PIN from a PID block string, validating biometric
 * data, validating customer details and posting an MPIN. It also supplies default builders for
 * three request bodies, which delegate to static helpers in DefaultImpls. getSetPINReq takes every
 * field except the client id from the shared MAtmTxnDataSingelton instance, so those fields must
 * be filled earlier in the transaction. The other two builders use only their arguments plus
 * values from MAtmUtils.
 */
package com.garnerex.aeps.feature.microatm.repository.setpin;

import com.garnerex.aeps.feature.microatm.api.MAtmResult;
import com.garnerex.aeps.feature.microatm.data.MAtmTxnDataSingelton;
import com.garnerex.aeps.feature.microatm.modal.request.customerdetails.CustomerDetailsReq;
import com.garnerex.aeps.feature.microatm.modal.request.setpin.SetPINReq;
import com.garnerex.aeps.feature.microatm.modal.request.txn.MPinRequest;
import com.garnerex.aeps.feature.microatm.modal.request.txn.MPinScope;
import com.garnerex.aeps.feature.microatm.modal.response.biometric.BioMetricDataRes;
import com.garnerex.aeps.feature.microatm.modal.response.customerdetails.CustomerDetailsRes;
import com.garnerex.aeps.feature.microatm.modal.response.mpin.MPinResponse;
import com.garnerex.aeps.feature.microatm.modal.response.setpin.SetPINRes;
import com.garnerex.aeps.feature.microatm.others.util.MAtmUtils;
import com.garnerex.core.biometric.pidblock.PIDDataClass;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface SetPINRepo{

    Object setCustomerPIN(String pidBlock,
                          Continuation<? super Flow<? extends MAtmResult<SetPINRes>>> continuation);

    /**
     * Takes no arguments: the body reflects whatever the transaction singleton holds at the moment
     * of the call.
     */
    default SetPINReq getSetPINReq() {
        return DefaultImpls.getSetPINReq(this);
    }

    /**
     * The Continuation receives a Flow of MAtmResult<BioMetricDataRes>; the three strings are
     * passed alongside the already built PIDDataClass.
     */
    Object validateBiometric(String ksn,
                             String biometricData,
                             String n5Data,
                             PIDDataClass pidDataClass,
                             Continuation<? super Flow<? extends MAtmResult<BioMetricDataRes>>> continuation);

    Object validateCustomerDetails(String mobileNumber, String maskedCardNumber,
                                   Continuation<? super Flow<? extends MAtmResult<CustomerDetailsRes>>> continuation);

    /**
     * Builds only the body; the network call is validateCustomerDetails.
     */
    default CustomerDetailsReq getValidateCustomerReq(String number, String cardNumber) {
        return DefaultImpls.getValidateCustomerReq(this, number, cardNumber);
    }

    Object postMPin(String pin, String mobileNumber,
                    String requestId,
                    Continuation<? super Flow<? extends MAtmResult<MPinResponse>>> continuation);

    default MPinRequest getMPinRequest(String mPin, String mobileNumber, MPinScope scope) {
        return DefaultImpls.getMPinRequest(this, mPin, mobileNumber, scope);
    }

    public static final class DefaultImpls {
        /**
         * Nine values in SetPINReq constructor order, each read through getInstance() at call
         * time. Nothing here checks that any of them has been set, so unset singleton fields go
         * into the request as they are.
         */
        public static SetPINReq getSetPINReq(SetPINRepo setPINRepo) {
            return new SetPINReq(((MAtmTxnDataSingelton.INSTANCE)).getInstance().getAgentId(),
                    ((MAtmTxnDataSingelton.INSTANCE)).getInstance().getCardNo(),
                    ((MAtmTxnDataSingelton.INSTANCE)).getInstance().getMaskCardNo(),
                    ((MAtmTxnDataSingelton.INSTANCE)).getInstance().getKsn(),
                    ((MAtmTxnDataSingelton.INSTANCE)).getInstance().getPinData(),
                    ((MAtmTxnDataSingelton.INSTANCE)).getInstance().getMobileNumber(),
                    ((MAtmUtils.INSTANCE).getClientId()),
                    ((MAtmTxnDataSingelton.INSTANCE)).getInstance().getTerminalId(),
                    ((MAtmTxnDataSingelton.INSTANCE)).getInstance().getRequestId());
        }

        /**
         * Unlike the OTP builders, this uses the auth service id instead of the plain service id.
         * It stamps the current date-time on each call and passes the caller's scope through
         * unchanged.
         */
        public static MPinRequest getMPinRequest(SetPINRepo setPINRepo, String mPin, String mobileNumber, MPinScope scope) {
            return new MPinRequest(mPin, (MAtmUtils.INSTANCE).getClientId(),
                    (MAtmUtils.INSTANCE).getClientSecret(),
                    (MAtmUtils.INSTANCE).getAuthServiceId(), (MAtmUtils.INSTANCE).getDateAndTime(),
                    mobileNumber,  scope);
        }

        /**
         * Pairs the two values only, with no client credentials or timestamp, unlike the other
         * builders here.
         */
        public static CustomerDetailsReq getValidateCustomerReq(SetPINRepo setPINRepo, String mobileNumber, String maskedCardNumber) {
            return new CustomerDetailsReq(mobileNumber, maskedCardNumber);
        }
    }
}
