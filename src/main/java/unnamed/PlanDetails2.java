/*
 * XmlBeans-backed plan details: a name, primary and secondary plans, and charges.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface PlanDetails2 extends XmlObject {
    String getName();

    PlanValue getPrimaryPlan();

    PlanValue getSecondaryPlan();

    ChargeList getCharges();
}
