/*
 * Declares the data an agent's cart session exposes on top of CartCommonData: agent, store,
 * customer and circle identifiers, the channel and LAPU number, and on/off switches for cart
 * features such as plan change, SIM swap and soft bundles.
 */
package unnamed;

import com.cyvobex.cart_common.domain.CartCommonData;

public interface AgentCartData extends CartCommonData {

    String getAgentName();

    String getCircleName();

    String getStoreId();

    String getAgentId();

    String getAgentType();

    String getCustomerId();

    String getComSystemChannel();

    String getLapuNumber();

    String getCircleId();

    boolean isNullSlotBookingAllowed();

    boolean isPlanChangeEnabled();

    boolean isXsafeAddToBillEnabled();

    boolean isHomesCancellationEnabled();

    boolean isSimswapEnable();

    boolean isSoftBundleEnabled();

    boolean isPlanChangePhase2Enabled();

}
