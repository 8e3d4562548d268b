/*
 * Marker interface that adds no members beyond XmlContract.
 */
package unnamed;

public interface RowContract extends XmlContract
{
}
