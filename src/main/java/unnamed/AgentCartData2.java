package unnamed;

import com.cyvobex.cart_common.domain.CartCommonData;

/**
 * Adds agent type, eligibility and rechargeability to the shared cart data.
 */
public interface AgentCartData2 extends CartCommonData {
    String getAgentType();

    boolean isEligible();

    boolean isRechargeable();
}
