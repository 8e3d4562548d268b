package unnamed;

import com.cyvobex.feasibility.presentation.view.XsafeFeasibilityActivity;

/**
 * Sets the agent's cart data on a XsafeFeasibilityActivity (the member the feasibility component injects).
 */
public final class XsafeFeasibilityActivityInjector {
    private XsafeFeasibilityActivityInjector() {
    }

    public static void injectAgentCartData(XsafeFeasibilityActivity instance, AgentCartData2 agentCartData) {
        instance.pendingRequest = agentCartData;
    }
}
