/*
 * Checks how OVDTypeDef judges typed document numbers and how its static lists and id lookup
 * expose the document types, using JUnit under Robolectric. One test builds a definition for each
 * document type. It feeds each definition's validateOvdNumber a passing number and near-miss
 * numbers. The other test reads the proof-of-identity and proof-of-address lists through the ids
 * helper and resolves ids back to definitions. Each test builds its own definitions, so neither
 * shares objects with the other.
 */
package com.zalmevex.apblib.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zalmevex.apblib.onboarding.dto.OVDTypeDef;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Opening a customer's account without Aadhaar eKYC: the agent picks the customer's
 * proof of identity and types its number, which must fit that document's rules before the proof
 * is uploaded. Aadhaar numbers also pass the Verhoeff check; bills are proof of address only and
 * never pass as identity numbers.
 */
@RunWith(RobolectricTestRunner.class)
public class OvdNumberRulesTest {

    /**
     * Each failing case changes one thing from its document's passing number, so a failure points
     * at the broken rule. For example, 234123412347 differs from 234123412346 only in its last
     * digit, and 23412341234 is that number cut to 11 digits.
     */
    @Test
    public void eachProofOfIdentityNumberFollowsItsDocumentsRules() {
        OVDTypeDef aadhaar = new OVDTypeDef(OVDTypeDef.AADHAAR);
        assertTrue(aadhaar.validateOvdNumber("234123412346"));
        assertFalse("wrong check digit", aadhaar.validateOvdNumber("234123412347"));
        assertFalse("starts with 1", aadhaar.validateOvdNumber("134123412346"));
        assertFalse("too short", aadhaar.validateOvdNumber("23412341234"));

        OVDTypeDef voterId = new OVDTypeDef(OVDTypeDef.VOTER_ID);
        assertTrue("typed in lower case", voterId.validateOvdNumber("abc1234567"));
        // AB12345678 keeps ten characters but has two letters where the passing number has three.
        // ABC12345678 adds an eleventh character. Both are refused.
        assertFalse(voterId.validateOvdNumber("AB12345678"));
        assertFalse(voterId.validateOvdNumber("ABC12345678"));

        OVDTypeDef passport = new OVDTypeDef(OVDTypeDef.PASSPORT);
        assertTrue(passport.validateOvdNumber("A1234567"));
        // Both refusals keep the one-letter, seven-digit shape of A1234567, so they fail on the
        // series letter and on a final 0, not on length.
        assertFalse("Q is no passport series", passport.validateOvdNumber("Q1234567"));
        assertFalse("last digit 0", passport.validateOvdNumber("A1234560"));

        OVDTypeDef licence = new OVDTypeDef(OVDTypeDef.DL);
        assertTrue(licence.validateOvdNumber("MH1220110012345"));
        // MH1220110012345 is 15 characters and passes; the refused number is 17 characters long.
        assertFalse("over 16 characters", licence.validateOvdNumber("MH12201100123456X"));

        // The ten-digit number is refused because the definition is a bill type.
        assertFalse("a bill is no proof of identity",
                new OVDTypeDef(OVDTypeDef.BILL_POSTPAID).validateOvdNumber("9876543210"));
    }

    @Test
    public void theListsOfferAadhaarForIdentityOnlyAndIdsMapBackToTheirDocuments() {
        // The ids helper keeps list order, so index 0 is the first identity document offered; the
        // address-list checks use contains, so order does not matter there.
        assertEquals("AADHAAR", ids(OVDTypeDef.getPoiItemList()).get(0));
        assertFalse(ids(OVDTypeDef.getPoaItemList()).contains("AADHAAR"));
        assertTrue(ids(OVDTypeDef.getPoaItemList()).contains("POSTPAID_BILL"));

        // A known id gives back the definition with its fixed length and display name; an id it
        // does not resolve, such as GAS_BILL, gives null.
        assertEquals(12, OVDTypeDef.getOVDTypeForID("AADHAAR").getFixLength());
        assertEquals("Voter ID", OVDTypeDef.getOVDTypeForID("VOTERID").getOvdTypeName());
        assertNull(OVDTypeDef.getOVDTypeForID("GAS_BILL"));
    }

    /**
     * Maps definitions to their ids in list order.
     */
    private static List<String> ids(List<OVDTypeDef> defs) {
        List<String> ids = new ArrayList<>();
        for (OVDTypeDef def : defs) {
            ids.add(def.getOvdId());
        }
        return ids;
    }
}
