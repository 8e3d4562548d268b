/*
 * Groups tariff items into voice, roaming outgoing voice, video and SMS lists by name prefix, then
 * packs the four lists into a ResponseTariffDetails. Within a category, items whose names share
 * the same remainder after the Local or STD prefix merge into one TariffDetails row holding a
 * local price and an STD price. CategoryMatcher picks the category, addTariffItem strips the
 * prefix and merges, and buildResponse assembles the result.
 */
package unnamed;

import com.zalmevex.agilelab.eactivation.beans.ResponseTariffDetails;
import com.zalmevex.agilelab.eactivation.beans.TariffDetails;
import com.zalmevex.agilelab.eactivation.beans.TariffItem;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

@Deprecated
public class TariffMapper {

    /**
     * Each category lists its Local prefix before its STD prefix. The text left after removing the
     * prefix names the row.
     */
    final String[] localVoiceNames = {"Local voice call", "STD voice call"};
    final String[] roamingOutgoingVoiceNames = {"Local Roaming Outgoing voice call", "STD Roaming Outgoing voice call"};
    final String[] videoNames = {"Local video call", "STD video call"};
    final String[] smsNames = {"Local SMS", "STD SMS"};
    final String localKeyword = "Local";

    public ResponseTariffDetails mapTariffs(List<TariffItem> tariffItems) {
        ResponseTariffDetails tariffDetails = new ResponseTariffDetails();
        // Any exception while mapping, such as a null item list, is printed and swallowed, and the
        // method returns the ResponseTariffDetails created above instead of one built from the
        // lists.
        try {
            List<TariffDetails> voiceTariffDetails = new ArrayList<>();
            List<TariffDetails> messageTariffDetails = new ArrayList<>();
            List<TariffDetails> roamingTariffDetails = new ArrayList<>();
            List<TariffDetails> videoTariffDetails = new ArrayList<>();
            CategoryMatcher categoryMatcher = new CategoryMatcher();
            for (TariffItem tariffItem : tariffItems) {
                // Items matching no prefix (-1) fall through the switch and are dropped.
                switch (categoryMatcher.compareTo(tariffItem)) {
                    case 0:
                        addTariffItem(voiceTariffDetails, localVoiceNames, tariffItem);
                        break;
                    case 1:
                        addTariffItem(roamingTariffDetails, roamingOutgoingVoiceNames, tariffItem);
                        break;
                    case 2:
                        addTariffItem(videoTariffDetails, videoNames, tariffItem);
                        break;
                    case 3:
                        addTariffItem(messageTariffDetails, smsNames, tariffItem);
                        break;
                }
            }
            tariffDetails = buildResponse(voiceTariffDetails, messageTariffDetails, roamingTariffDetails, videoTariffDetails);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return tariffDetails;
    }

    /**
     * Tries each prefix in order, removing it case-insensitively, and the first prefix that
     * changes the name decides whether the price is local or STD. For "STD SMS 1 min" priced 2,
     * "Local SMS" leaves the name unchanged, then "STD SMS" strips it to " 1 min", so std = 2.
     */
    private void addTariffItem(List<TariffDetails> currentDetails, String[] categoryName, TariffItem tariffItem) {
        TariffDetails voiceTariff = new TariffDetails();
        String std = "";
        String local = "";
        int index = 0;
        String name = "";
        while (index < categoryName.length) {
            name = StringUtils.removeStartIgnoreCase(tariffItem.getName(), categoryName[index]);
            if (!name.equalsIgnoreCase(tariffItem.getName()) && categoryName[index].contains("Local")) {
                local = tariffItem.getPrice();
                break;
            } else if (!name.equalsIgnoreCase(tariffItem.getName())) {
                std = tariffItem.getPrice();
                break;
            }
            index++;
        }

        voiceTariff.setName(name);
        // Whether an existing row is found depends on how TariffDetails.equals compares a
        // name-only instance. When it matches, that row is updated rather than a duplicate added.
        if (currentDetails.contains(voiceTariff)) {
            voiceTariff = currentDetails.get(currentDetails.indexOf(voiceTariff));
        } else {
            currentDetails.add(voiceTariff);
        }
        // An empty price keeps the row's existing value, so one item never clears the price set by
        // its counterpart. A null price is not empty, so it overwrites.
        voiceTariff.setLocal("".equalsIgnoreCase(local) ? voiceTariff.getLocal() : local);
        voiceTariff.setName(name);
        voiceTariff.setStd("".equalsIgnoreCase(std) ? voiceTariff.getStd() : std);
    }

    private ResponseTariffDetails buildResponse(List<TariffDetails> voiceTariffDetails,
                                                List<TariffDetails> messageTariffDetails,
                                                List<TariffDetails> roamingTariffDetails,
                                                List<TariffDetails> videoTariffDetails) {
        ResponseTariffDetails response = new ResponseTariffDetails();
        response.setVoiceTariffDetails(voiceTariffDetails);
        response.setMessageTariffDetails(messageTariffDetails);
        response.setRoamingTariffDetails(roamingTariffDetails);
        response.setVideoTariffDetails(videoTariffDetails);
        return response;
    }

    /**
     * compareTo is used only as a classifier: 0 for local voice, 1 for roaming outgoing voice, 2
     * for video, 3 for SMS and -1 for none. Checks run in that order and are case-sensitive,
     * unlike the prefix removal.
     */
    public class CategoryMatcher implements Comparable<TariffItem> {
        @Override
        public int compareTo(TariffItem o) {
            if (StringUtils.startsWithAny(o.getName(), localVoiceNames)) {
                return 0;
            } else if (StringUtils.startsWithAny(o.getName(), roamingOutgoingVoiceNames)) {
                return 1;
            } else if (StringUtils.startsWithAny(o.getName(), videoNames)) {
                return 2;
            } else if (StringUtils.startsWithAny(o.getName(), smsNames)) {
                return 3;
            }
            return -1;
        }
    }
}
