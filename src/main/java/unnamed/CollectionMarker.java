package unnamed;

/**
 * Marks the collections of this package that report their size through count()
 * (SizedCollection).
 */
public interface CollectionMarker {
}
