package com.cyvobex.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyvobex.kyc.data.models.OcrQrDataDto;
import com.cyvobex.kyc.data.models.ScannedAadhaarData;
import com.cyvobex.kyc.helpers.XMLPullParserHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AadhaarDataMapper;

/**
 * Rules the cart KYC rests on when the agent scans the customer's Aadhaar QR code: the QR
 * text becomes the scanned data, and that fills the KYC form, split into name parts.
 */
@RunWith(RobolectricTestRunner.class)
public class AadhaarQrRulesTest {

    private static final String QR = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
            + "<PrintLetterBarcodeData uid=\"9999 8888 7777\" name=\"Ravi Kumar Sharma\" gender=\"M\""
            + " yob=\"1990\" co=\"S/O: Mohan Lal Sharma\" house=\"12\" street=\"MG Road\" lm=\"Near Park\""
            + " loc=\"Sector 5\" vtc=\"Gurgaon\" po=\"Gurgaon\" dist=\"Gurgaon\" subdist=\"Gurgaon\""
            + " state=\"Haryana\" pc=\"122001\" dob=\"1990-05-17\"/>";

    @Test
    public void qrTextBecomesScannedDataOrAnError() {
        ScannedAadhaarData data = XMLPullParserHandler.INSTANCE.parseXml(QR);
        assertEquals(ScannedAadhaarData.STATUS_SUCCESS, data.getStatusCode());
        assertEquals("Ravi Kumar Sharma", data.getName());
        assertEquals("Male", data.getGender());
        // The S/O marker is dropped from care-of, and the date is brought to dd/MM/yyyy.
        assertEquals("Mohan Lal Sharma", data.getCareOf());
        assertEquals("17/05/1990", data.getDob());

        // Twelve digits alone are taken as the Aadhaar number; other text is no QR of an Aadhaar.
        ScannedAadhaarData uidOnly = XMLPullParserHandler.INSTANCE.parseXml("999988887777");
        assertEquals(ScannedAadhaarData.STATUS_SUCCESS, uidOnly.getStatusCode());
        assertEquals("999988887777", uidOnly.getUid());
        assertEquals(ScannedAadhaarData.STATUS_PARSE_ERROR,
                XMLPullParserHandler.INSTANCE.parseXml("not an aadhaar code").getStatusCode());
    }

    @Test
    public void scannedDataFillsTheFormInNameParts() {
        OcrQrDataDto dto = AadhaarDataMapper.Companion.toQrDto(XMLPullParserHandler.INSTANCE.parseXml(QR));
        assertEquals("999988887777", dto.getProofNumber());
        assertEquals("Ravi", dto.getFirstName());
        assertEquals("Kumar", dto.getMiddleName());
        assertEquals("Sharma", dto.getLastName());
        // The father's name comes from care-of.
        assertEquals("Mohan", dto.getFatherFirstName());
        assertEquals("Lal", dto.getFatherMiddleName());
        assertEquals("Sharma", dto.getFatherLastName());
        assertEquals("QR", dto.getScanType());
        // A QR value is fully trusted: score 1 where there is a value, 0 where there is none.
        assertEquals(1.0, dto.getFirstNameScore(), 0.0);
        assertEquals(1.0, dto.getProofNumberThreshold(), 0.0);

        // A form value counts as changed unless it matches the scanned one, case aside.
        assertTrue(AadhaarDataMapper.Companion.isSameValue("SHARMA", "Sharma"));
        assertTrue(AadhaarDataMapper.Companion.isSameValue(null, ""));
        assertFalse(AadhaarDataMapper.Companion.isSameValue("Sharma", ""));
    }
}
