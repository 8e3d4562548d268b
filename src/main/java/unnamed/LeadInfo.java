/*
 * Read-only view of a lead: cart id, product, payload, lead id and OM system.
 */
package unnamed;

public interface LeadInfo {
    String getCartId();

    String getProduct();

    Object getPayload();

    String getLeadId();

    String getOmSystem();
}
