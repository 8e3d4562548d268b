package com.cyvobex.feasibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.cyvobex.feasibility.domain.datamodel.response.common.NetworkElement;
import com.cyvobex.feasibility.domain.domainmodels.FeasibilityDataValidationKt;
import com.cyvobex.feasibility.domain.domainmodels.FinalFeasibilityData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;

/**
 * Rules the broadband feasibility check rests on before an installation address is
 * accepted: the address must be complete, point at a real network element and fit in 255
 * characters; the first failing check is the one reported.
 */
@RunWith(RobolectricTestRunner.class)
public class FeasibilityAddressRulesTest {

    private String error;
    private FinalFeasibilityData accepted;

    private FinalFeasibilityData completeAddress() {
        FinalFeasibilityData data = new FinalFeasibilityData();
        data.setPinCode("122001");
        data.setCity("Gurgaon");
        data.setLocality("Sector 5");
        data.setFlatNo("12");
        data.setStreetName("MG Road");
        data.setSelectedNetworkElement(new NetworkElement("GGN-DSLAM-01", "FTTH", "100", "GGN 01", "Sector 5",
                null, "Gurgaon", "FTTH-100", 100, 0, false, 28.46, 77.03, null, "RSU-7", "", "", ""));
        return data;
    }

    private void validate(FinalFeasibilityData data) {
        error = null;
        accepted = null;
        FeasibilityDataValidationKt.validatAddresseOrError(data,
                valid -> { accepted = valid; return Unit.INSTANCE; },
                message -> { error = message; return Unit.INSTANCE; });
    }

    @Test
    public void addressIsAcceptedOnlyWhenCompleteAndOnARealNetworkElement() {
        FinalFeasibilityData data = completeAddress();
        validate(data);
        assertNull(error);
        assertSame(data, accepted);

        // A changed address drops its network element for the placeholder "Other", which is refused.
        data = completeAddress();
        data.resetDataAddressChange();
        validate(data);
        assertEquals("Invalid Network Element", error);
        assertNull(accepted);

        // Checks run in order: the pin code is reported before the missing city.
        data = completeAddress();
        data.setPinCode("");
        data.setCity("");
        validate(data);
        assertEquals("Pin code should not be empty.", error);

        data = completeAddress();
        data.setLocality("");
        validate(data);
        assertEquals("Locality is missing. Please enter locality", error);

        // House number and street are refused when only blanks were typed.
        data = completeAddress();
        data.setFlatNo("   ");
        validate(data);
        assertEquals("House No. cannot be blank", error);

        data = completeAddress();
        data.setStreetName(" ");
        validate(data);
        assertEquals("Street Name cannot be blank", error);

        StringBuilder longStreet = new StringBuilder();
        for (int i = 0; i < 250; i++) longStreet.append('x');
        data = completeAddress();
        data.setStreetName(longStreet.toString());
        validate(data);
        assertEquals("Address length cannot exceed 255 characers", error);
        assertNull(accepted);
    }
}
