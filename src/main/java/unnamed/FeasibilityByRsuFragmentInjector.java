package unnamed;


/**
 * Sets the agent's cart data on a FeasibilityByRsuFragment (the member the feasibility component injects).
 */
public final class FeasibilityByRsuFragmentInjector {
    private FeasibilityByRsuFragmentInjector() {
    }

    public static void injectAgentCartData(FeasibilityByRsuFragment instance, AgentCartData2 agentCartData) {
        instance.feasibilityData = agentCartData;
    }
}
