/*
 * Extends AgentCartData with an agent type and with eligibility and rechargeable flags.
 */
package unnamed;

public interface AgentCartData2 extends AgentCartData {
    String getAgentType();

    boolean isEligible();

    boolean isRechargeable();
}
