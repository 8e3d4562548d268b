/*
 * Extends ItemBase with a single accessor for the author string.
 */
package unnamed;

public interface AuthoredItem extends ItemBase {
    public String getAuthor();
}
