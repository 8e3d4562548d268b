package com.zalmevex.agilelabs.simswap;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.zalmevex.agilelabs.simswap.utility.ConnectionValidationUtils;
import com.zalmevex.agilelabs.simswap.utility.ConnectionValidationUtils.FIELD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Rules the SIM swap rests on: the customer's number is checked before it is verified,
 * the new SIM's ICCID, IMSI and eSIM EID before the SIM is validated, and the names and the
 * alternate number of the customer's details. A check gives "" for a valid value and the message
 * to show otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class SimswapValidationRulesTest {

    private final ConnectionValidationUtils rules = ConnectionValidationUtils.INSTANCE;

    @Test
    public void numberAndSimChecks() {
        Context context = RuntimeEnvironment.getApplication();
        String badMobile = "Please enter a valid mobile number";
        assertEquals("", rules.isFieldValid(context, FIELD.MOBILE_NO, "9876543210"));
        assertEquals(badMobile, rules.isFieldValid(context, FIELD.MOBILE_NO, "0876543210"));
        assertEquals(badMobile, rules.isFieldValid(context, FIELD.MOBILE_NO, "98765"));
        assertEquals(badMobile, rules.isFieldValid(context, FIELD.MOBILE_NO, "  "));

        // 19 digits, 20 digits, or 19 digits and a letter make an ICCID.
        String badSim = "Please enter a valid SIM number";
        assertEquals("", rules.isFieldValid(context, FIELD.SIM_NO, "8991000900123456789"));
        assertEquals("", rules.isFieldValid(context, FIELD.SIM_NO, "89910009001234567890"));
        assertEquals("", rules.isFieldValid(context, FIELD.SIM_NO, "8991000900123456789F"));
        assertEquals(badSim, rules.isFieldValid(context, FIELD.SIM_NO, "899100090012345678"));
        assertEquals(badSim, rules.isFieldValid(context, FIELD.SIM_NO, "899100090012345678FF"));
        assertEquals(badSim, rules.isFieldValid(context, FIELD.SIM_NO, "899100090012345678901"));

        assertEquals("", rules.isFieldValid(context, FIELD.IMSI_NO, "404450123456789"));
        assertEquals("Please enter a valid IMSI number", rules.isFieldValid(context, FIELD.IMSI_NO, "40445012345678"));

        // An eSIM's EID has exactly 32 characters.
        String eid = "89049032004008882600000000012345";
        assertEquals("", rules.isFieldValid(context, FIELD.EID_NO, eid));
        assertEquals("Please enter a valid 32 character EID number",
                rules.isFieldValid(context, FIELD.EID_NO, eid.substring(1)));
    }

    @Test
    public void customerDetailChecks() {
        Context context = RuntimeEnvironment.getApplication();
        String invalidName = "Please enter a valid customer name";
        assertEquals("", rules.isFieldValid(context, FIELD.CUSTOMER_NAME, "Asha Rao"));
        assertEquals("Please enter the customer name", rules.isFieldValid(context, FIELD.CUSTOMER_NAME, " "));
        assertEquals(invalidName, rules.isFieldValid(context, FIELD.CUSTOMER_NAME, " Asha"));
        assertEquals(invalidName, rules.isFieldValid(context, FIELD.CUSTOMER_NAME, "Asha  Rao"));
        // Spaces do not count towards the three letters a name needs.
        assertEquals(invalidName, rules.isFieldValid(context, FIELD.CUSTOMER_NAME, "A B"));

        // The alternate number may be left empty unless it is compulsory; a partial one fails.
        String badAlternate = "Please enter a valid alternate mobile number";
        assertEquals("", rules.isFieldValid(context, FIELD.ALTERNATE_NUM, "", "false"));
        assertEquals(badAlternate, rules.isFieldValid(context, FIELD.ALTERNATE_NUM, "", "TRUE"));
        assertEquals(badAlternate, rules.isFieldValid(context, FIELD.ALTERNATE_NUM, "98765", "false"));
        assertEquals("", rules.isFieldValid(context, FIELD.ALTERNATE_NUM, "9876543210", "true"));

        // Fields without a rule of their own pass.
        assertEquals("", rules.isFieldValid(context, FIELD.FRC, "anything"));
    }
}
