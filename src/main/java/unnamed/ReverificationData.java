package unnamed;

import com.zalmevex.agilelab.ekyc.utils.BuildType;

import java.util.List;

/**
 * What the journeys of the new cart and the re-verification module need to know of the logged-in
 * agent and their point of sale (ReverificationDataImpl reads it from the app's preferences and
 * roles).
 */
public interface ReverificationData {

    List<String> getSMSSenderId();

    boolean isJkCircle();

    String getAgentAadhaarNo();

    String getAgentName();

    BuildType getBuildType();

    String getCircleName();

    String getEkycBiometricType();

    String getEkycFType();

    String getPosAddress();

    String getPosCode();

    String getPosEkycStatus();

    String getPosImageInteractionId();

    String getPosMobileNumber();

    String getPosName();

    String getPosUidToken();

    String getStoreId();

    boolean isAutoReadOtpPos();

    boolean isCustomerEkycAuthEnabled();

    boolean isEkycFlowEnabled();

    boolean isEndUserKYCUPCEnabled();

    boolean isFamilyDetailsFormEnabled();

    boolean isPosEkycAuthEnabled();

    boolean isQREnabled();

    Boolean isRTVOTPEnabled();

    boolean isRefereePoaPoiNumberEnabled();

    boolean isTiltCheckEnabled();

    String loginAgentId();
}
