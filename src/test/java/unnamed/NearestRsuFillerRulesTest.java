package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.cyvobex.feasibility.domain.datamodel.response.NearestRSUResponse;
import com.cyvobex.feasibility.domain.datamodel.response.common.NetworkElement;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The RSU feasibility asks the eDSL service for the RSU nearest to the agent's location.
 * An answer without network elements is filled with one element whose RSU is "YYY" (the screen
 * then warns "using YYY as RSU" and goes on); an answer with elements is left as it came.
 */
@RunWith(RobolectricTestRunner.class)
public class NearestRsuFillerRulesTest {

    private static NearestRSUResponse answer(String json) {
        return new Gson().fromJson(json, NearestRSUResponse.class);
    }

    @Test
    public void anAnswerWithoutNetworkElementsGetsTheYyyRsu() {
        for (String json : new String[]{
                "{\"addressList\":{},\"networkElementList\":[]}",
                "{\"addressList\":{}}"}) {
            NearestRSUResponse response = answer(json);
            assertSame(response, EmptyNetworkElementFiller.INSTANCE.invoke(response));
            List<NetworkElement> elements = response.getNetworkElementList();
            assertEquals(json, 1, elements.size());
            assertEquals("YYY", elements.get(0).getRsu());
            assertEquals("YYY", elements.get(0).getNeName());
        }

        NearestRSUResponse found = answer("{\"addressList\":{},\"networkElementList\":"
                + "[{\"neName\":\"NE-1\",\"speed\":\"100\",\"rsu\":\"RSU-42\"}]}");
        List<NetworkElement> before = found.getNetworkElementList();
        EmptyNetworkElementFiller.INSTANCE.invoke(found);
        assertSame(before, found.getNetworkElementList());
        assertEquals(1, found.getNetworkElementList().size());
        assertEquals("RSU-42", found.getNetworkElementList().get(0).getRsu());
    }
}
