/*
 * Declares two String lookups: one by a name argument and one by prefix.
 */
package unnamed;

public interface AttributeSource {

    String getAttribute(String pns);

    String lookup(String prefix);
}
