/*
 * Converts a postal-code lookup response into the domain PincodeWrapper. mapToDomain accepts only
 * an HTTP 200 response that carries a success body, and it builds the wrapper from that body,
 * using convertList to copy each city, district and state. Any other response becomes a
 * GenericException carrying the server's error description or a generic retry message.
 */
package com.zalmevex.reverification.data;

import com.zalmevex.reverification.exception.GenericException;
import com.zalmevex.reverification.model.pincode.BaseEslErrorResponse;
import com.zalmevex.reverification.model.pincode.CityState;
import com.zalmevex.reverification.model.pincode.Error;
import com.zalmevex.reverification.model.pincode.PincodeWrapper;
import com.zalmevex.reverification.model.pincode.PostPaidPinCodeResponse;
import com.zalmevex.reverification.model.pincode.PostPinCodeData;
import com.zalmevex.reverification.model.pincode.PostPinCodeDetails;
import com.zalmevex.reverification.model.pincode.Result;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DataMapperKt {
    public static final PincodeWrapper mapToDomain(PostPaidPinCodeResponse pinCodeResponse)  throws GenericException {
        // Kotlin null check on the receiver-style parameter, so a null response throws before any
        // mapping.
        Intrinsics.checkNotNullParameter(pinCodeResponse, "<this>");
        String my_msg;
        if ((pinCodeResponse.getHttpStatusCode() == 200)) {
            PostPinCodeData data = pinCodeResponse.getSuccessResponse();
            if (data != null) {
                // Successful mappings still carry an Error object marked with code SUCCESS, so
                // callers read the same error field in every outcome.
                Error error = (new Error());
                error.setErrorCode("SUCCESS");

                Result result = (new Result());
                Boolean isOutstation = data.getOutstation();
                // A missing outstation flag counts as false.
                result.setIsOutstation(isOutstation != null ? isOutstation.booleanValue() : false);


                result.setCityStates(convertList(data.getPinCodeList()));

                PincodeWrapper pincodeWrapper = new PincodeWrapper();
                pincodeWrapper.setError(error);
                pincodeWrapper.setResult(result);


                return pincodeWrapper;
            }
            else {
                // A 200 status without a success body is treated as a failure, the same as a
                // non-200 status.
                BaseEslErrorResponse errorResponse=pinCodeResponse.getErrorResponse();
                if(errorResponse!=null&&errorResponse.getDescription()!=null) my_msg=errorResponse.getDescription();
                else{my_msg="Something went wrong. Please try again.";}
                throw new GenericException(my_msg);
            }
        }
        else {
            BaseEslErrorResponse errorResponse=pinCodeResponse.getErrorResponse();
            if(errorResponse!=null&&errorResponse.getDescription()!=null) my_msg=errorResponse.getDescription();
            else{my_msg="Something went wrong. Please try again.";}
            throw new GenericException(my_msg);

        }
    }
    /**
     * Returns a new list with one CityState per detail in input order, and null or empty input
     * yields an empty list rather than null.
     */
    public static final List<CityState> convertList(ArrayList<PostPinCodeDetails> pinCodeDetailsList) {
        boolean isNullOrEmpty;
        ArrayList citiesStates = new ArrayList();
        if (pinCodeDetailsList == null || pinCodeDetailsList.isEmpty()) {
            isNullOrEmpty = true;
        } else {
            isNullOrEmpty = false;
        }
        if (isNullOrEmpty) {
            return citiesStates;
        }
        for (PostPinCodeDetails detail : pinCodeDetailsList) {
            CityState cityState = new CityState();
            cityState.setCity(detail.getCityName());
            cityState.setDistrict(detail.getDistrict());
            cityState.setState(detail.getStateName());
            citiesStates.add(cityState);
        }
        return citiesStates;
    }
}
