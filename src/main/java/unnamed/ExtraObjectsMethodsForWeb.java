package unnamed;

/**
 * The empty base class of the null-safe equality helpers (NullSafeEquality, NullSafeObjects2);
 * it adds no members.
 */
public abstract class ExtraObjectsMethodsForWeb {
}
