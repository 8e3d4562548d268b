/*
 * Both tests feed hand-built inputs straight to the two helpers, with no screen and no shared
 * state: COCPSmsReceiver.extractOtp gets an SMS, a template and a connection count, and
 * DataMapperKt.mapToDomain gets a pincode response built in code.
 */
package com.zalmevex.cocp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.zalmevex.cocp.helper.COCPSmsReceiver;
import com.zalmevex.reverification.data.DataMapperKt;
import com.zalmevex.reverification.exception.GenericException;
import com.zalmevex.reverification.model.pincode.BaseEslErrorResponse;
import com.zalmevex.reverification.model.pincode.PincodeWrapper;
import com.zalmevex.reverification.model.pincode.PostPaidPinCodeResponse;
import com.zalmevex.reverification.model.pincode.PostPinCodeData;
import com.zalmevex.reverification.model.pincode.PostPinCodeDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * Rules the COCP declaration and the address steps of the re-verification journeys
 * rest on: the OTP is read from the SMS only when the SMS is the expected message,
 * and a pincode answer becomes the places of the pincode or an error with the server's text.
 */
@RunWith(RobolectricTestRunner.class)
public class CocpOtpAndPincodeRulesTest {

    /**
     * The SMS must match this text with {otp} as the code and {noofconnection} as the count passed
     * in; every call here passes "3".
     */
    private static final String TEMPLATE = "{otp} is the OTP to confirm {noofconnection} connections.";

    @Test
    public void otpIsTakenFromTheExpectedSmsOnly() {
        // Traced: the text matches the template with 3 connections, so the digits in place of
        // {otp}, 482913, come back.
        assertEquals("482913",
                COCPSmsReceiver.extractOtp("482913 is the OTP to confirm 3 connections.", TEMPLATE, "3"));
        // Another connection count, another text or a code that is no number give no OTP.
        assertEquals("",
                COCPSmsReceiver.extractOtp("482913 is the OTP to confirm 4 connections.", TEMPLATE, "3"));
        assertEquals("",
                COCPSmsReceiver.extractOtp("482913 is your bank OTP.", TEMPLATE, "3"));
        assertEquals("",
                COCPSmsReceiver.extractOtp("48A913 is the OTP to confirm 3 connections.", TEMPLATE, "3"));
    }

    @Test
    public void pincodeAnswerBecomesPlacesOrError() throws Exception {
        ArrayList<PostPinCodeDetails> places = new ArrayList<>();
        places.add(new PostPinCodeDetails(1L, "110001", 7, "Delhi", "New Delhi", "DL", "Central Delhi"));
        // A success answer: status 200, no error body, the outstation flag set and one place.
        PostPaidPinCodeResponse ok = new PostPaidPinCodeResponse(new PostPinCodeData(true, places), 200, null);

        PincodeWrapper wrapper = DataMapperKt.mapToDomain(ok);
        // Even a success fills the wrapper's error, with the code SUCCESS.
        assertEquals("SUCCESS", wrapper.getError().getErrorCode());
        assertTrue(wrapper.getResult().isIsOutstation());
        assertEquals(1, wrapper.getResult().getCityStates().size());
        assertEquals("New Delhi", wrapper.getResult().getCityStates().get(0).getCity());
        assertEquals("Central Delhi", wrapper.getResult().getCityStates().get(0).getDistrict());
        // Going by the constructor's values, the fourth ("Delhi") becomes the state, the fifth the
        // city and the seventh the district.
        assertEquals("Delhi", wrapper.getResult().getCityStates().get(0).getState());

        // A null outstation flag maps to false instead of failing.
        PincodeWrapper noFlag = DataMapperKt.mapToDomain(
                new PostPaidPinCodeResponse(new PostPinCodeData(null, places), 200, null));
        assertFalse(noFlag.getResult().isIsOutstation());

        try {
            // An error answer has no data and an error body; mapping it throws GenericException
            // carrying the body's text.
            DataMapperKt.mapToDomain(new PostPaidPinCodeResponse(null, 500,
                    new BaseEslErrorResponse(500, "Invalid pincode", "")));
            // The AssertionError from fail is no GenericException, so the catch below lets it
            // through and the test fails.
            fail("an error answer must not map");
        } catch (GenericException e) {
            assertEquals("Invalid pincode", e.getMsg());
        }
    }
}
