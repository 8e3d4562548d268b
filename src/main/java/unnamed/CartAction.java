/*
 * Defines one abstract CartAction type with five final nested subclasses, each holding strings
 * that name a cart or lead, plus one boolean in CartContactFlag. Constructors check their
 * arguments and assign every field once, and callers read values back only through getters. The
 * base type declares nothing but its constructor, so code that receives a CartAction tells the
 * cases apart by class, for example with instanceof.
 */
package unnamed;

public abstract class CartAction {
    /**
     * Private, so only classes nested in CartAction can call it through super(). A new kind of
     * action has to be declared inside this class.
     */
    private CartAction() {}

    public static final class CartContactFlag extends CartAction {

        private final String cartId;

        private final boolean flag;

        private final String alternateNumber;

        /**
         * Arguments come in the order cartId, alternateNumber, flag, which differs from the field
         * order. The first two are both String, so swapping them still compiles and silently
         * stores the number as the cart id.
         */
        public CartContactFlag(String cartId, String alternateNumber, boolean flag) {
            super();
            // Both strings go through Intrinsics.g with their parameter names before any field is
            // assigned. The boolean is not passed.
            Intrinsics.g(cartId, "cartId");
            Intrinsics.g(alternateNumber, "alternateNumber");
            this.cartId = cartId;
            this.flag = flag;
            this.alternateNumber = alternateNumber;
        }

        public final String getAlternateNumber() {
            return alternateNumber;
        }

        public final String getCartId() {
            return cartId;
        }

        public final boolean isFlag() {
            return flag;
        }
    }

    public static final class LeadDetails2 extends CartAction {

        private final String alternateNumber;

        private final String customerName;

        private final String leadId;

        private final String leadProduct;

        private final String alternateEmail;

        /**
         * All five parameters are String, so the compiler cannot catch a swapped pair. Callers
         * must pass alternateNumber, customerName, leadId, leadProduct, alternateEmail in exactly
         * this order.
         */
        public LeadDetails2(String alternateNumber, String customerName, String leadId, String leadProduct, String alternateEmail) {
            super();
            Intrinsics.g(alternateNumber, "alternateNumber");
            Intrinsics.g(customerName, "customerName");
            Intrinsics.g(leadId, "leadId");
            Intrinsics.g(leadProduct, "leadProduct");
            Intrinsics.g(alternateEmail, "alternateEmail");
            this.alternateNumber = alternateNumber;
            this.customerName = customerName;
            this.leadId = leadId;
            this.leadProduct = leadProduct;
            this.alternateEmail = alternateEmail;
        }

        public final String getAlternateEmail() {
            return alternateEmail;
        }

        public final String getAlternateNumber() {
            return alternateNumber;
        }

        public final String getCustomerName() {
            return customerName;
        }

        public final String getLeadId() {
            return leadId;
        }

        public final String getLeadProduct() {
            return leadProduct;
        }
    }

    public static final class CartLeadUpdate extends CartAction {

        /**
         * Unlike every other field in these classes, this one is not final.
         */
        private String cartId;

        private final String leadId;

        private final String leadProduct;

        private final String detailOne;

        private final String detailTwo;

        private final String alternateEmail;

        /**
         * Six String parameters in a row, so swapped arguments compile. The expected order is
         * cartId, leadId, leadProduct, detailOne, detailTwo, alternateEmail.
         */
        public CartLeadUpdate(String cartId, String leadId, String leadProduct, String detailOne, String detailTwo, String alternateEmail) {
            super();
            Intrinsics.g(cartId, "cartId");
            Intrinsics.g(leadId, "leadId");
            Intrinsics.g(leadProduct, "leadProduct");
            // detailOne and detailTwo are the only arguments not passed to Intrinsics.g.
            Intrinsics.g(alternateEmail, "alternateEmail");
            this.cartId = cartId;
            this.leadId = leadId;
            this.leadProduct = leadProduct;
            this.detailOne = detailOne;
            this.detailTwo = detailTwo;
            this.alternateEmail = alternateEmail;
        }

        public final String getCartId() {
            return cartId;
        }
    }

    public static final class CartLookup extends CartAction {

        private final String cartId;

        public CartLookup(String cartId) {
            super();
            Intrinsics.g(cartId, "cartId");
            this.cartId = cartId;
        }

        public final String getCartId() {
            return cartId;
        }
    }

    public static final class CartReference extends CartAction {

        private final String cartId;

        /**
         * Same shape and checks as CartLookup; only the class distinguishes a reference from a
         * lookup.
         */
        public CartReference(String cartId) {
            super();
            Intrinsics.g(cartId, "cartId");
            this.cartId = cartId;
        }

        public final String getCartId() {
            return cartId;
        }
    }
}
