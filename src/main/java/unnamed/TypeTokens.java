/*
 * Passes an anonymous sg3 subclass and sg3.class to l41.i.
 */
package unnamed;

public class TypeTokens {
    public static l41<?> createSgTypeToken() {
        return l41.i(new sg3() {}, sg3.class);
    }
}
