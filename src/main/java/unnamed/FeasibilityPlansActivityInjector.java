package unnamed;

import com.cyvobex.feasibility.presentation.view.FeasibilityPlansActivity;

/**
 * Sets the agent's cart data on a FeasibilityPlansActivity (the member the feasibility component injects).
 */
public final class FeasibilityPlansActivityInjector {
    private FeasibilityPlansActivityInjector() {
    }

    public static void injectAgentCartData(FeasibilityPlansActivity instance, AgentCartData2 agentCartData) {
        instance.feasibilityData = agentCartData;
    }
}
