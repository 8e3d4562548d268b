package unnamed;

import com.cyvobex.feasibility.presentation.view.CommercialTaskActivity;

/**
 * Sets the agent's cart data on a CommercialTaskActivity (the member the feasibility component injects).
 */
public final class CommercialTaskActivityInjector {
    private CommercialTaskActivityInjector() {
    }

    public static void injectAgentCartData(CommercialTaskActivity instance, AgentCartData2 agentCartData) {
        instance.agentCartData = agentCartData;
    }
}
