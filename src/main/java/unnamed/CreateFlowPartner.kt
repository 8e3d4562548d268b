package unnamed

/**
 * The partner side of the cart's create flow. Dagger hands it to [CartViewModel]; no code in the
 * tree calls a member of it yet.
 */
class CreateFlowPartner
