/*
 * Read-only settings source that declares several URL strings, agent and point-of-sale
 * identifiers, JWT header entries as a String map, interaction ids, the app version name and code,
 * and boolean switches for individual features.
 */
package unnamed;

import java.util.Map;

public interface AppConfig {

    String ecafCartUrl();

    String ecafButterflyUrl();

    String ecafButterflyPostActivationUrl();

    String ecafButterflyPostPaidUrl();

    String commonUrl();


    String getLapuNo();

    String getAgentName();

    String getPosName();

    String getPosCode();

    String getPosNumber();

    Map<String, String> getJwtTokenHeader();

    String getInteractionId();
    String getPostInteractionId();

    boolean enableFaceAuth();

    boolean isEndUserKYCEnabled();

    String getAppVersionName();

    String getAppVersionCode();

    boolean isAutomationBuild();

    boolean emailVerification();

    boolean enableWhiteBackground();

    boolean isNewWaterMarkEnabled();

    boolean isPosOTPAutoReadDisabled();

}
