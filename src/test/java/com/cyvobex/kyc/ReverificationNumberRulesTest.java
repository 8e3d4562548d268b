package com.cyvobex.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.cyvobex.kyc.data.models.reverification.VerifyMsisdnResponse;
import com.cyvobex.kyc.data.models.reverification.VerifyNumberResult;
import com.cyvobex.networking.helpers.GenericException;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ResponseMappersKt;

/**
 * The rule the customer re-verification screens (CustomerReverificationActivity) rest on when
 * the server answers the number check: only status 200 with a body lets the number through, any
 * other answer becomes an error carrying the server's message, or the generic one.
 */
@RunWith(RobolectricTestRunner.class)
public class ReverificationNumberRulesTest {

    @Test
    public void verifyAnswerIsAcceptedOnlyWithStatus200AndData() {
        Gson gson = new Gson();
        VerifyNumberResult ok = ResponseMappersKt.toVerifyNumberResult(new VerifyMsisdnResponse(200, "OK",
                "{\"result\":{\"reverificationStatus\":true,\"customerName\":\"Asha Rao\"}}"), gson);
        assertTrue(ok.getResult().getReverificationStatus());
        assertEquals("Asha Rao", ok.getResult().getCustomerName());

        try {
            ResponseMappersKt.toVerifyNumberResult(new VerifyMsisdnResponse(400, "Number not eligible", null), gson);
            fail("a refused number must not pass");
        } catch (Exception e) {
            assertTrue(e instanceof GenericException);
            assertEquals("Number not eligible", e.getMessage());
        }
        try {
            ResponseMappersKt.toVerifyNumberResult(new VerifyMsisdnResponse(200, null, null), gson);
            fail("an answer without data must not pass");
        } catch (Exception e) {
            assertTrue(e instanceof GenericException);
            assertEquals("Something went wrong. Please try again.", e.getMessage());
        }
    }
}
