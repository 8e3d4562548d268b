package com.zalmevex.apblib.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zalmevex.apblib.recharge.dto.FetchBillersResponseDTO;
import com.zalmevex.apblib.recharge.response.FetchBillerResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Recharges: the operator list that the mobile and DTH recharge screens offer is read
 * from the billers reply, with each biller's reference field sent as JSON inside a string, and a
 * good list is kept for the day under the mobile (1006) or DTH (1007) slot.
 */
@RunWith(RobolectricTestRunner.class)
public class FetchBillerRulesTest {

    @Before
    public void setUp() {
        APBSharedPrefrenceUtil.init(RuntimeEnvironment.getApplication(), null, null);
    }

    private static JSONObject reply(String code) throws Exception {
        JSONObject good = new JSONObject()
                .put("billerName", "Operator One").put("billerCode", "OP1")
                .put("reference1", "{\"id\":\"ref1\",\"label\":\"Mobile Number\"}");
        JSONObject broken = new JSONObject()
                .put("billerName", "Operator Two").put("billerCode", "OP2")
                .put("reference1", "not json");
        return new JSONObject().put("code", code).put("messageText", "ok")
                .put("billers", new JSONArray().put(good).put(broken));
    }

    @Test
    public void billersAreReadAndAGoodListIsKeptInItsSlot() throws Exception {
        FetchBillerResponse mobile = new FetchBillerResponse(reply("0"), 1006);
        FetchBillersResponseDTO dto = mobile.getResponseDTO();
        assertEquals(2, dto.getBillers().size());
        FetchBillersResponseDTO.Biller first = findBiller(dto, "OP1");
        assertEquals("Operator One", first.getBillerName());
        assertEquals("Mobile Number", first.getReferenceObject().getLabel());
        // A reference that is not JSON leaves the biller in the list, without a reference.
        assertNull(findBiller(dto, "OP2").getReferenceObject());
        assertEquals(reply("0").toString(), APBSharedPrefrenceUtil.getString("rechargeMobileBiller", ""));
        assertEquals("", APBSharedPrefrenceUtil.getString("rechargeDTHBiller", ""));

        new FetchBillerResponse(reply("0"), 1007);
        assertEquals(reply("0").toString(), APBSharedPrefrenceUtil.getString("rechargeDTHBiller", ""));
    }

    @Test
    public void aFailedListIsNotKept() throws Exception {
        new FetchBillerResponse(reply("1"), 1006);
        assertEquals("", APBSharedPrefrenceUtil.getString("rechargeMobileBiller", ""));
    }

    private static FetchBillersResponseDTO.Biller findBiller(FetchBillersResponseDTO dto, String code) {
        for (FetchBillersResponseDTO.Biller biller : dto.getBillers()) {
            if (code.equals(biller.getBillerCode())) {
                return biller;
            }
        }
        throw new AssertionError("no biller " + code);
    }
}
