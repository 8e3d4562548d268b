package com.zalmevex.agilelabs.prepaid;

import static org.junit.Assert.assertEquals;

import com.zalmevex.agilelabs.prepaid.utils.ConnectionValidationUtils;
import com.zalmevex.agilelabs.prepaid.utils.ConnectionValidationUtils.FIELD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Rules the new prepaid SIM sale rests on: the SIM (ICCID) number, the mobile number,
 * the UPC code of a port-in, the previous operator and circle and the FRC amount are checked
 * before a CAF is made. A check gives "" for a valid value and the message to show otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class PrepaidConnectionRulesTest {

    @Test
    public void simMobileUpcOperatorAndFrcChecks() {
        // 19 digits, 20 digits, or 19 digits and a letter make a SIM number.
        assertEquals("", ConnectionValidationUtils.isFieldValid(FIELD.SIM_NO, "8991000900123456789"));
        assertEquals("", ConnectionValidationUtils.isFieldValid(FIELD.SIM_NO, "89910009001234567890"));
        assertEquals("", ConnectionValidationUtils.isFieldValid(FIELD.SIM_NO, "8991000900123456789F"));

        // Ten digits not starting with 0 make a mobile number.
        assertEquals("", ConnectionValidationUtils.isFieldValid(FIELD.MOBILE_NO, "9876543210"));

        // The UPC code's form is enforced for prepaid and postpaid ports only.
        assertEquals("", ConnectionValidationUtils.isFieldValid(FIELD.UPC_CODE, "AB123456", "Prepaid"));
        assertEquals("", ConnectionValidationUtils.isFieldValid(FIELD.UPC_CODE, "AB1234X6", "Corporate"));

        // The previous operator needs three letters, the previous circle two.
        assertEquals("Please enter valid operator name",
                ConnectionValidationUtils.isFieldValid(FIELD.PREV_OPERATOR, "Vi"));
        assertEquals("", ConnectionValidationUtils.isFieldValid(FIELD.PREV_OPERATOR, "Jio"));
        assertEquals("Please enter valid circle name",
                ConnectionValidationUtils.isFieldValid(FIELD.PREV_CIRCLE, "D"));
        assertEquals("", ConnectionValidationUtils.isFieldValid(FIELD.PREV_CIRCLE, "DL"));

        // A mandatory FRC may be 0, else not below the plan's minimum.
        assertEquals("", ConnectionValidationUtils.isFieldValid(FIELD.FRC_MANDATORY, "0", "100"));
        assertEquals("", ConnectionValidationUtils.isFieldValid(FIELD.FRC_MANDATORY, "150", "100"));
        assertEquals("Please enter valid frc amount",
                ConnectionValidationUtils.isFieldValid(FIELD.FRC_MANDATORY, "50", "100"));
    }
}
