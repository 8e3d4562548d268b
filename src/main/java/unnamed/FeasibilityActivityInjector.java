package unnamed;

import com.cyvobex.feasibility.presentation.view.FeasibilityBaseActivity;

/**
 * Sets the agent's cart data on a FeasibilityBaseActivity (the member the feasibility component injects).
 */
public final class FeasibilityActivityInjector {
    private FeasibilityActivityInjector() {
    }

    public static void injectAgentCartData(FeasibilityBaseActivity instance, AgentCartData2 agentCartData) {
        instance.feasibilityData = agentCartData;
    }
}
